/*
 * Lists the user's subscribed matches for one sport, grouped under league header rows. Unlike the
 * other favorites tabs it extends BaseFragment directly and builds its own chip row, but it
 * filters tabs the same way. The flow runs from onResume to getDataList, which calls
 * getSubscribeList only when AccountAgent reports a login; otherwise it empties the list. Each
 * successful response is flattened into header and match rows and also records that sport's match
 * ids in FavoriteManager.ballMatchIds. The fragment subscribes to EventBus from onViewCreated
 * until onDestroy, and onFinishChange adds or removes the rows for finished matches.
 */
package com.pelrorex.app.ui.main.favorite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ball.third.util.AccountAgent;
import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.data.TabEntity;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.enums.BallType;
import com.pelrorex.app.bean.event.MatchFinishChangeEvent;
import com.pelrorex.app.bean.request.favorite.GetSubscribeListRequest;
import com.pelrorex.app.bean.response.favorite.GetSubscribeListResponse;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchHideEndVo;
import com.pelrorex.app.bean.vo.MatchLeagueVo;
import com.pelrorex.app.bean.vo.MatchShowEndVo;
import com.pelrorex.app.bean.vo.MatchStatusVo;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.adapter.MatchContentAdapter;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFavoriteMatchFragment extends BaseFragment {
    RecyclerView rvType;
    RecyclerView rvContent;
    MainViewModel mainViewModel;
    MainFavoriteViewModel favoriteViewModel;
    List<MultiItemEntity> dataList;
    /**
     * Rows that onFinishChange inserts at the top or removes, always as one group.
     */
    List<MultiItemEntity> finishedDataList = new ArrayList<>();
    MatchContentAdapter contentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_match;
    }

    @Override
    protected void onLoadData() {

    }

    public static MainFavoriteMatchFragment newInstance() {
        Bundle args = new Bundle();
        MainFavoriteMatchFragment fragment = new MainFavoriteMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // Scoped to this fragment, so this is a separate instance from the activity-scoped one
        // used by the other favorites tabs.
        favoriteViewModel = new ViewModelProvider(this).get(MainFavoriteViewModel.class);
        // onViewCreated can run again while the fragment lives, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onViewCreated, so the fragment keeps receiving
        // events while its view is destroyed but the fragment still exists.
        EventBus.getDefault().unregister(this);
    }

    void initView(View view) {
        rvType = view.findViewById(R.id.rv_type);
        rvContent = view.findViewById(R.id.rv_favorite);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataList = new ArrayList<>();
        // initTab sets ballType to the sport of the chip at currPosition; a tap in the tab row
        // changes it.
        contentAdapter = new MatchContentAdapter(dataList, MatchContentAdapter.TYPE_FAVORITE, "football");
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // dataList mixes header rows with match rows, and only rows that are MatchEntity
                // open match detail.
                MultiItemEntity multiPackageItem = dataList.get(position);
                if (multiPackageItem instanceof MatchEntity) {
                    MatchEntity matchContent = (MatchEntity) multiPackageItem;
                    JumpHelper.jump2MatchDetail(getActivity(), tabEntityList.get(currPosition).type, matchContent.matchId);
                }
            }
        });
        // Called last because initTab writes contentAdapter.ballType, so the adapter must exist
        // first.
        initTab();
    }

    /**
     * Index into the filtered tabEntityList below. It is kept as a field so the next onResume
     * reloads the last chosen sport.
     */
    int currPosition = 0;
    List<TabEntity> tabEntityList;

    void initTab() {
        tabEntityList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (TabEntity tabEntity : mainViewModel.getShowTabEntityList()) {
            if (BallType.isMainBall(tabEntity.type)) {
                tabEntityList.add(tabEntity);
                titleList.add(tabEntity.title);
            }
        }
        // The adapter's sport is set before any data loads, so the first rows are drawn for the
        // chip at currPosition.
        contentAdapter.ballType = tabEntityList.get(currPosition).type;
        ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(titleList);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                currPosition = position;
                typeAdapter.setSelectIndex(position);
                typeAdapter.notifyDataSetChanged();
                // The adapter's sport switches before the request, so rows still on screen are
                // redrawn under the new sport until the response arrives.
                contentAdapter.ballType = tabEntityList.get(position).type;
                getSubscribeList(tabEntityList.get(position).type);
            }
        });
        rvType.setAdapter(typeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDataList();
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        // A logged-out user gets an empty list and no request.
        if (AccountAgent.isLogin()) {
            getSubscribeList(tabEntityList.get(currPosition).type);
        } else {
            showEmptyView();
            dataList.clear();
            contentAdapter.notifyDataSetChanged();
        }
    }

    void getSubscribeList(String ballId) {
        GetSubscribeListRequest request = new GetSubscribeListRequest(ballId);
        // The request carries its own uid field. When that is empty, no call is made and the
        // current rows stay under the empty view.
        if (TextUtils.isEmpty(request.uid)) {
            showEmptyView();
            return;
        }
        favoriteViewModel.getSubscribeList(getRxActivity(), request).subscribe(new CommonObserver<GetSubscribeListResponse>() {
            @Override
            public void onSuccess(GetSubscribeListResponse res) {
                // A null response shows the empty view without clearing, so the previous rows
                // remain in dataList.
                if (res == null) {
                    showEmptyView();
                    return;
                }
                dataList.clear();
                List<CompetitionEntity> competitionList = res.competitions;
                if (competitionList == null) {
                    competitionList = new ArrayList<>();
                }
                // An empty competition list clears the rows, refreshes, and then shows the empty
                // view.
                if (competitionList.size() == 0) {
                    contentAdapter.notifyDataSetChanged();
                    showEmptyView();
                    return;
                }
                if (getView() != null) {
                    getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
                }
                // Only this sport's entry is replaced; the other sports keep their ids.
                if (FavoriteManager.ballMatchIds.containsKey(ballId)) {
                    FavoriteManager.ballMatchIds.remove(ballId);
                }
                // A set, so a match id listed under two leagues is stored once.
                Set<String> matchIds = new HashSet<>();
                for (CompetitionEntity league : competitionList) {
                    dataList.add(MatchLeagueVo.createFromParent(league));
                    // Sorts league.matches in place before its rows are added, so the row order
                    // follows MatchHelper.sortMatchByTime.
                    MatchHelper.sortMatchByTime(league.matches);
                    // Example: leagues A with two matches and B with one give rows [A, A1, A2, B,
                    // B1], and the stored set holds three ids.
                    for (MatchEntity matchContent : league.matches) {
                        MatchContentVo matchContentVo = MatchContentVo.createFromParent(matchContent);
                        dataList.add(matchContentVo);
                        matchIds.add(matchContent.matchId);
                    }
                }
                // Together with the removal above, this replaces only this sport's set of ids.
                FavoriteManager.ballMatchIds.put(ballId, matchIds);
                contentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showEmptyView();
            }
        });
    }

    /**
     * Same guard as in BaseFavoriteFragment: a late callback after the view is destroyed does
     * nothing.
     */
    private void showEmptyView() {
        if (getView() == null) {
            return;
        }
        getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
    }

    MatchShowEndVo showEndVo;

    void testData() {
        finishedDataList.add(new MatchHideEndVo());
        finishedDataList.add(new MatchLeagueVo());
        finishedDataList.add(new MatchContentVo());
        showEndVo = new MatchShowEndVo();
        dataList.add(showEndVo);
        dataList.add(new MatchStatusVo(""));
        dataList.add(new MatchLeagueVo());
        dataList.add(new MatchContentVo());
        dataList.add(new MatchLeagueVo());
        dataList.add(new MatchContentVo());

    }

    /**
     * Delivered on the main thread, so dataList and the adapter can be changed directly. Events
     * for other list types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishChange(MatchFinishChangeEvent matchFinishChangeEvent) {
        if (matchFinishChangeEvent.type != MatchContentAdapter.TYPE_FAVORITE) {
            return;
        }
        // Showing moves the placeholder row out and puts finishedDataList at the top. Hiding
        // removes those rows by equals and puts the placeholder back at index 0.
        if (matchFinishChangeEvent.showFinished) {
            dataList.remove(showEndVo);
            dataList.addAll(0, finishedDataList);
        } else {
            dataList.removeAll(finishedDataList);
            dataList.add(0, showEndVo);
        }
        contentAdapter.notifyDataSetChanged();
    }
}
