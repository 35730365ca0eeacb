/*
 * Lists the user's favorite leagues for the selected sport. The request pairs the sport key with
 * the league ids that FavoriteManager keeps for that sport, and MainFavoriteViewModel turns them
 * into full league entities. The result replaces the contents of dataList in place, and the
 * adapter was built on that same list. A tapped row opens league detail for the sport of the
 * current chip.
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
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.request.favorite.GetSubscribeLeagueListRequest;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.favorite.adapter.FavoriteLeagueV2Adapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class MainFavoriteLeagueFragment extends BaseFavoriteFragment {

    RecyclerView recyclerView;

    /**
     * The adapter holds this exact list object, so it is cleared and refilled in place and never
     * reassigned after initView.
     */
    List<SimpleCompetitionEntity> dataList;
    FavoriteLeagueV2Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_team;
    }


    public static MainFavoriteLeagueFragment newInstance() {
        Bundle args = new Bundle();
        MainFavoriteLeagueFragment fragment = new MainFavoriteLeagueFragment();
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
        // Runs after super, which sets up the view models and chips that the click listener here
        // relies on.
        initView(view);
    }

    void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = new ArrayList<>();
        adapter = new FavoriteLeagueV2Adapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SimpleCompetitionEntity simpleCompetitionEntity = dataList.get(position);
                // The chip at currPosition gives the sport, which matches currBallType because a
                // tap updates both together.
                JumpHelper.jump2LeagueDetail(getActivity(), tabEntityList.get(currPosition).type, simpleCompetitionEntity.id);
            }
        });

    }


    @Override
    public void getSubscribeList(String ballType) {
        // Every call from the base class passes currBallType as ballType, so the sport key and the
        // stored id list refer to the same sport.
        GetSubscribeLeagueListRequest request = new GetSubscribeLeagueListRequest(ballType, FavoriteManager.getFavoriteLeagueList(currBallType));
        favoriteViewModel.getSubscribeLeagueList(getRxActivity(), request).subscribe(new CommonObserver<List<SimpleCompetitionEntity>>() {
            @Override
            public void onSuccess(List<SimpleCompetitionEntity> leagueList) {
                // The adapter's sport is set when data arrives, not on the tap, so it changes
                // together with the rows it draws.
                adapter.ballType = currBallType;
                // The list is cleared before the empty check, so an empty answer still removes the
                // previous sport's rows.
                dataList.clear();
                if (leagueList == null) {
                    leagueList = new ArrayList<>();
                }
                if (leagueList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    showEmptyView();
                    return;
                }
                for (SimpleCompetitionEntity team : leagueList) {
                    // Each returned league came from the stored favorite ids, so every row is
                    // drawn as favorited.
                    team.isFavorite = true;
                }
                // The view may already be gone when the response lands, so it is checked before
                // the empty view is hidden.
                View root = getView();
                if (root != null) {
                    root.findViewById(R.id.emptyView).setVisibility(View.GONE);
                }
                dataList.addAll(leagueList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure dataList stays as it was; only emptyView is made visible.
                showEmptyView();
            }
        });


    }
}
