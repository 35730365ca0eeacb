/*
 * Lists the user's favorite teams for the selected sport, built like the league and player tabs.
 * It sends FavoriteManager's stored team ids for currBallType through getSubscribeTeamList. The
 * entities it gets back replace the contents of dataList, which FavoriteTeamV2Adapter was built
 * on, and each is flagged as a favorite. A tap on a row opens team detail for the sport of the
 * chip at currPosition.
 */
package com.pelrorex.app.ui.main.favorite;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.favorite.GetSubscribeLeagueListRequest;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.favorite.adapter.FavoriteTeamV2Adapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class MainFavoriteTeamFragment extends BaseFavoriteFragment {
    RecyclerView recyclerView;

    /**
     * The adapter keeps this same list object, so updates go through clear and addAll rather than
     * a new list.
     */
    List<TeamEntity> dataList;
    FavoriteTeamV2Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_team;
    }


    public static MainFavoriteTeamFragment newInstance() {
        Bundle args = new Bundle();
        MainFavoriteTeamFragment fragment = new MainFavoriteTeamFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first so the chip list read in the click handler below is already built.
        initView(view);
    }

    void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = new ArrayList<>();
        adapter = new FavoriteTeamV2Adapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                TeamEntity teamEntity = dataList.get(position);
                // currPosition and currBallType change together on a tap, so this sport matches
                // the loaded teams.
                JumpHelper.jump2TeamDetail(getActivity(), tabEntityList.get(currPosition).type, teamEntity.id);
            }
        });
    }


    @Override
    public void getSubscribeList(String ballType) {
        // The request type is shared with leagues and players; here it carries the stored team ids
        // for the sport.
        GetSubscribeLeagueListRequest request = new GetSubscribeLeagueListRequest(ballType, FavoriteManager.getFavoriteTeamList(currBallType));
        favoriteViewModel.getSubscribeTeamList(getRxActivity(), request).subscribe(new CommonObserver<List<TeamEntity>>() {
            @Override
            public void onSuccess(List<TeamEntity> teamList) {
                // Leaves everything unchanged when the view no longer exists, for example after
                // the user navigates away before the reply.
                if (getView() == null) {
                    return;
                }
                // The adapter's sport is set on arrival, together with the rows that need it.
                adapter.ballType = currBallType;
                dataList.clear();
                if (teamList == null) {
                    teamList = new ArrayList<>();
                }
                // An empty or null result ends with an empty adapter and a visible empty view.
                if (teamList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    showEmptyView();
                    return;
                }
                for (TeamEntity team : teamList) {
                    // Each team came from the stored favorite ids, so every row shows as
                    // favorited.
                    team.isFavorite = true;
                }
                getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
                dataList.addAll(teamList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error keeps whatever rows were already in dataList and shows emptyView.
                showEmptyView();
            }
        });

    }
}
