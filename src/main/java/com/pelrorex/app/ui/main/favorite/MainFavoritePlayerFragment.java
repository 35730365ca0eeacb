/*
 * Lists the user's favorite players for the selected sport, in the same way as the league tab. It
 * sends the sport key with FavoriteManager's stored player ids, reusing the league request type,
 * to getSubscribePlayerList. It then refills dataList in place for FavoritePlayerV2Adapter, which
 * was built on that list. Each row is marked favorite, and a tap opens player detail for the sport
 * of the current chip.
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
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.request.favorite.GetSubscribeLeagueListRequest;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.favorite.adapter.FavoritePlayerV2Adapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class MainFavoritePlayerFragment extends BaseFavoriteFragment {
    RecyclerView recyclerView;

    /**
     * Shared by reference with the adapter, so it is only ever cleared and refilled, never
     * replaced.
     */
    List<PlayerEntity> dataList;
    FavoritePlayerV2Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_team;
    }

    public static MainFavoritePlayerFragment newInstance() {
        Bundle args = new Bundle();
        MainFavoritePlayerFragment fragment = new MainFavoritePlayerFragment();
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
        // Called after super has built the view models and chips, because the item click below
        // reads tabEntityList.
        initView(view);
    }

    void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = new ArrayList<>();
        adapter = new FavoritePlayerV2Adapter(dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PlayerEntity playerEntity = dataList.get(position);
                // The sport comes from the current chip, the same one whose players were last
                // requested.
                JumpHelper.jump2PlayerDetail(getActivity(), tabEntityList.get(currPosition).type, playerEntity.id);
            }
        });

    }


    @Override
    public void getSubscribeList(String ballType) {
        // The base class always passes currBallType, so ballType and the key used for the stored
        // player ids agree.
        GetSubscribeLeagueListRequest request = new GetSubscribeLeagueListRequest(ballType, FavoriteManager.getFavoritePlayerList(currBallType));
        favoriteViewModel.getSubscribePlayerList(getRxActivity(), request).subscribe(new CommonObserver<List<PlayerEntity>>() {
            @Override
            public void onSuccess(List<PlayerEntity> playerList) {
                // This return comes before any change, so a response that lands after the view is
                // destroyed leaves dataList and the adapter untouched.
                if (getView() == null) {
                    return;
                }
                // The adapter's sport is updated together with the rows, at the time the data
                // arrives.
                adapter.ballType = currBallType;
                // Cleared first, so an empty result for a new sport does not leave the old sport's
                // players on screen.
                dataList.clear();
                if (playerList == null) {
                    playerList = new ArrayList<>();
                }
                if (playerList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    showEmptyView();
                    return;
                }
                for (PlayerEntity player : playerList) {
                    // Every player here came from the stored favorite ids, so each row is drawn as
                    // favorited.
                    player.isFavorite = true;
                }
                getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
                dataList.addAll(playerList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the previous rows stay in dataList and only emptyView becomes
                // visible.
                showEmptyView();
            }
        });


    }
}
