/*
 * Shows one ball type's live matches as a single flat RecyclerView list, with collapsible
 * finished-results and scheduled sections that are fetched on demand. A refresh clears dataList
 * and requests list type 0. handleResponse(0) then builds a show-finished placeholder, a status
 * header, each live group followed by its matches (plus an ad after the third group), and a
 * show-schedule placeholder. OtherMatchFinishChangeEvent and OtherMatchScheduleFinishChangeEvent
 * arrive through EventBus on the main thread and expand or collapse those sections: the first
 * expansion requests list type 3 or 2, and later ones reuse the cached item lists. Scheduled
 * matches also receive odds from a second request before their section is inserted.
 */
package com.pelrorex.app.ui.main.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.OtherCompetitionEntity;
import com.pelrorex.app.bean.entity.OtherMatchEntity;
import com.pelrorex.app.bean.event.OtherMatchFinishChangeEvent;
import com.pelrorex.app.bean.event.OtherMatchScheduleFinishChangeEvent;
import com.pelrorex.app.bean.request.home.GetAdListRequest;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.request.home.GetOddsRequest;
import com.pelrorex.app.bean.response.home.GetAdListResponse;
import com.pelrorex.app.bean.response.other.GetOddsResponse;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListResponse;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchHideEndVo;
import com.pelrorex.app.bean.vo.MatchLeagueVo;
import com.pelrorex.app.bean.vo.MatchScheduleHideEndVo;
import com.pelrorex.app.bean.vo.MatchSheduleShowEndVo;
import com.pelrorex.app.bean.vo.MatchShowEndVo;
import com.pelrorex.app.bean.vo.MatchStatusVo;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.adapter.MatchContentAdapter;
import com.pelrorex.app.ui.main.adapter.OtherMatchContentAdapter;
import com.pelrorex.app.util.AdHelper;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabOtherBallLiveContentFragment extends BaseFragment implements View.OnClickListener {

    MainViewModel mainViewModel;
    MainLiveViewModel liveViewModel;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvContent;
    ImageView ivHide;

    OtherMatchContentAdapter contentAdapter;

    /**
     * Backing list of the adapter: initView assigns a fresh list right before passing it to
     * OtherMatchContentAdapter, and afterwards it is only mutated in place. Every clear/add/remove
     * here followed by notifyDataSetChanged is therefore what the adapter shows, and reassigning
     * it after initView would detach it from the adapter.
     */
    List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Cached finished section: element 0 is the MatchHideEndVo header, reset by each live load,
     * followed by groups and matches once list type 3 has arrived. A size of 1 therefore means
     * results have not been fetched yet.
     */
    List<MultiItemEntity> finishedDataList = new ArrayList<>();
    /**
     * Same layout for the scheduled section, with a MatchScheduleHideEndVo header at index 0.
     */
    List<MultiItemEntity> scheduledDataList = new ArrayList<>();

    List<OtherCompetitionEntity> liveList = new ArrayList<>();
    List<OtherMatchEntity> liveDataList = new ArrayList<>();
    List<OtherCompetitionEntity> finishedList = new ArrayList<>();
    List<OtherCompetitionEntity> scheduledList = new ArrayList<>();

    /**
     * Placeholder rows are kept as single instances so they can be found and removed by identity:
     * showEndVo sits at index 0 while results are collapsed, and showSheduleEndVo sits at the end
     * while the schedule is collapsed.
     */
    MatchShowEndVo showEndVo;
    MatchSheduleShowEndVo showSheduleEndVo;
    Timer timer;
    TimerTask timeTask;
    GetAdListResponse adListResponse;

    /**
     * The ballType argument is read back through getBallType() in onCreate and decides which
     * sport's lists, events and match details this instance handles.
     */
    public static MainTabOtherBallLiveContentFragment newInstance(String ballType){
        Bundle args = new Bundle();
        args.putString("ballType",ballType);
        MainTabOtherBallLiveContentFragment fragment = new MainTabOtherBallLiveContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        // MainViewModel is scoped to the activity and shared, while MainLiveViewModel is scoped to
        // this fragment, so each ball-type instance gets its own and can set its own ballType
        // before any request is made.
        liveViewModel = new ViewModelProvider(this).get(MainLiveViewModel.class);
        liveViewModel.ballType = getBallType();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_live_content;
    }

    @Override
    protected void onLoadData() {
        getAdList();
        getCompetitionList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when the same subscriber registers twice, and onViewCreated can run
        // again for the same fragment instance, hence the check; unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        AdHelper.showAd((RxAppCompatActivity) getContext(),view.findViewById(R.id.iv_banner),"liveBottom");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Stops any timer started by startTimer so its task stops posting refresh messages.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    void initView(View view){
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        rvContent = view.findViewById(R.id.rv_home_content);
        ivHide = view.findViewById(R.id.iv_live_hide);
        ivHide.setOnClickListener(this);
        dataList = new ArrayList<>();

        contentAdapter = new OtherMatchContentAdapter(dataList, MatchContentAdapter.TYPE_LIVE,liveViewModel.ballType);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(contentAdapter);
        // Swipe-to-refresh is enabled only while the list is empty or the top of its first visible
        // child is at or below the list top, so pulling down mid-list scrolls instead of
        // refreshing.
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动到顶部才开启下拉刷新
                swipeRefreshLayout.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });
        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only match rows open the detail screen; headers, placeholders and ad rows are
                // ignored. Position indexes dataList directly because the adapter is built on that
                // same list.
                MultiItemEntity entity = dataList.get(position);
                if(entity instanceof OtherMatchEntity){
                    OtherMatchEntity matchEntity = (OtherMatchEntity) entity;
                    JumpHelper.jump2MatchDetail(getActivity(),liveViewModel.ballType,matchEntity.matchId);
                }
            }
        });

        initRvWeek();

//刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh rebuilds the list from scratch with both sections collapsed, so the
                // collapse button is hidden. MainActivity is also asked to refreshBallCount, which
                // is skipped when getActivity() returns null.
                getCompetitionList();
                ivHide.setVisibility(View.GONE);
                MainActivity activity = (MainActivity)getActivity();
                if(activity != null){
                    activity.refreshBallCount();
                }
            }
        });
    }

    void initRvWeek(){
    }

    void getCompetitionList() {
        // Clearing and notifying before the request keeps the adapter in step with the empty list
        // while waiting. handleResponse(0) appends to dataList rather than clearing it, so this
        // clear is what stops rows from doubling.
        dataList.clear();
        contentAdapter.notifyDataSetChanged();
        getCompetitionListInner(0);
    }

    void getAdList(){
        // The response is only stored here and is read by handleResponse(0), so an ad appears only
        // if this request has finished before the live list is built.
        GetAdListRequest request = new GetAdListRequest("liveMatch");
        liveViewModel.getAdList(getRxActivity(),request)
                .subscribe(new CommonObserver<GetAdListResponse>() {
                    @Override
                    public void onSuccess(GetAdListResponse response) {
                        if(response == null ) return;
                        adListResponse = response;
                    }
                });
    }

    void getCompetitionListInner(int listType){
        GetCompetitionListRequest request = new GetCompetitionListRequest();
        request.listType = listType;
        request.dateFilter = DateTimeHelper.getApiTime(new Date());

        // The loading flag, and so the dialog, is set only while no live groups are held. After a
        // successful first load, refreshes and the section requests (types 3 and 2) run without
        // it.
        boolean loading = liveList.size() == 0;
        liveViewModel.getOtherCompetitionList(getRxActivity(),request,loading)
                .subscribe(new CommonObserver<GetOtherCompetitionListResponse>() {
                    @Override
                    public void onSuccess(GetOtherCompetitionListResponse response) {
                        if(response == null) return;
                        // Each list type fills its own group list, replacing the previous
                        // contents: 0 is live, 3 is finished and 2 is scheduled. Only type 0 ends
                        // the swipe refresh, since only the refresh path requests it.
                        if(listType == 0){
                            swipeRefreshLayout.setRefreshing(false);
                            liveList.clear();
                            liveList.addAll(response.matchGroups);
                        }
                        else if(listType == 3){
                            finishedList.clear();
                            finishedList.addAll(response.matchGroups);
                        }
                        else if(listType == 2){
                            scheduledList.clear();
                            scheduledList.addAll(response.matchGroups);
                        }
                        handleResponse(listType);
                    }
                });
    }

    void handleResponse(int listType){
        // Type 0 builds the base list. finishedDataList and scheduledDataList are reset to their
        // header only, so the next expansion of either section fetches fresh data.
        if(listType == 0){
            finishedDataList.clear();
            finishedDataList.add(new MatchHideEndVo());
            if(showEndVo == null)
                showEndVo = new MatchShowEndVo();
            // Example: with groups G1..G4 of two matches each and an ad loaded, dataList becomes
            // showEndVo, status, G1, m, m, G2, m, m, G3, m, m, ad, G4, m, m, showSheduleEndVo,
            // which is 16 rows.
            dataList.add(showEndVo);
            dataList.add(new MatchStatusVo(StringLanguageUtil.getString(R.string.res_live)));

            if(liveList == null) return;
            // i counts groups. The ad (first element of adListResponse) is inserted right after
            // the third group's matches, and not at all when there are fewer than three groups.
            int i = 0;
            for(OtherCompetitionEntity groupEntity: liveList){
                dataList.add(groupEntity);
                for (OtherMatchEntity match:groupEntity.matches) {
                    match.statusType = 1;
                    liveDataList.add(match);
                    dataList.add(match);
                }
                i++;
                if(i == 3){
                    if(adListResponse != null && adListResponse.size() > 0)
                        dataList.add(adListResponse.get(0));
                }
            }


            scheduledDataList.clear();
            scheduledDataList.add(new MatchScheduleHideEndVo());
            if(showSheduleEndVo == null)
                showSheduleEndVo = new MatchSheduleShowEndVo();
            dataList.add(dataList.size(), showSheduleEndVo);
        }
        else if(listType == 3){
            // Finished groups are appended after the header left by the last type 0 load;
            // statusType 0 marks their matches as finished for the adapter.
            for(OtherCompetitionEntity groupEntity: finishedList){
                finishedDataList.add(groupEntity);
                for(OtherMatchEntity matchEntity:groupEntity.matches){
                    matchEntity.statusType = 0;
                    finishedDataList.add(matchEntity);
                }
            }
            // The results section replaces the show-finished placeholder at the top: for example
            // [header, F1, m] with [showEndVo, status, ...] becomes [header, F1, m, status, ...].
            dataList.remove(showEndVo);
            dataList.addAll(0, finishedDataList);
        }

        else if(listType == 2){
            //获取赔率
            List<String> list = new ArrayList<>();
            // Scheduled matches get statusType 2, and their ids are collected in list order for a
            // single odds request.
            for(OtherCompetitionEntity groupEntity: scheduledList){
                scheduledDataList.add(groupEntity);
                for(OtherMatchEntity matchEntity: groupEntity.matches){
                    matchEntity.statusType = 2;
                    scheduledDataList.add(matchEntity);
                    list.add(matchEntity.matchId);
                }
            }
            GetOddsRequest oddsRequest = new GetOddsRequest();
            oddsRequest.matchIds = list;
            liveViewModel.getOdds(getRxActivity(),oddsRequest)
                    .subscribe(new CommonObserver<GetOddsResponse>() {
                        @Override
                        public void onSuccess(GetOddsResponse response) {
                            if(response == null) return;
                            // Odds are looked up in matchRecentOdds by matchId and stored on each
                            // match object. These are the same objects already placed in
                            // scheduledDataList, so the rows pick them up.
                            for(OtherCompetitionEntity group: scheduledList){
                                for(OtherMatchEntity match: group.matches){
                                    match.matchOdds = response.matchRecentOdds.get(match.matchId);
                                }
                            }

                            // The scheduled section replaces the end placeholder only here, after
                            // odds have been assigned.
                            dataList.remove(showSheduleEndVo);
                            dataList.addAll(dataList.size(), scheduledDataList);
                            contentAdapter.notifyDataSetChanged();
                        }
                    });
        }

        // Runs for every list type; for type 2 it fires before the odds response, while the list
        // still shows the placeholder.
        contentAdapter.notifyDataSetChanged();
    }

    void testData(){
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

    //设置赛况
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishChange(OtherMatchFinishChangeEvent event) {
        // Every registered instance of this fragment receives the event, so each acts only when
        // the event targets the live list and its own ball type.
        if (event.type != MatchContentAdapter.TYPE_LIVE || !liveViewModel.ballType.equals(event.ballType))
            return;

        if (event.showFinished) {
            //显示赛果
            ivHide.setVisibility(View.VISIBLE);
            // A size of 1 means only the header is cached, so results are fetched and
            // handleResponse(3) inserts them; otherwise the cached rows replace showEndVo
            // directly.
            if (finishedDataList.size() <= 1) {
                getCompetitionListInner(3);
            } else {
                dataList.remove(showEndVo);
                dataList.addAll(0, finishedDataList);
            }
            contentAdapter.notifyDataSetChanged();
        } else {
            //隐藏赛果
            hideFinish();
        }
    }
    //设置赛况
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishChange(OtherMatchScheduleFinishChangeEvent event) {
        if (event.type != MatchContentAdapter.TYPE_LIVE || !liveViewModel.ballType.equals(event.ballType))
            return;

        if (event.showFinished) {
            ivHide.setVisibility(View.VISIBLE);
            // Same logic for the schedule: fetch type 2 when only the header is cached, otherwise
            // append the cached rows in place of showSheduleEndVo.
            if (scheduledDataList.size() <= 1) {
                getCompetitionListInner(2);
            } else {
                dataList.remove(showSheduleEndVo);
                dataList.addAll(dataList.size(), scheduledDataList);
            }
            contentAdapter.notifyDataSetChanged();
        } else {
            hideFinishSchedule();
        }
    }

    /**
     * Removes every finished row and restores showEndVo at the top if it is missing. It hides the
     * collapse button only when the schedule is also collapsed, i.e. when showSheduleEndVo is back
     * in the list.
     */
    void hideFinish(){
        dataList.removeAll(finishedDataList);
        if(!dataList.contains(showEndVo))
            dataList.add(0,showEndVo);
        contentAdapter.notifyDataSetChanged();
        if(dataList.contains(showSheduleEndVo))
            ivHide.setVisibility(View.GONE);
    }

    void hideFinishSchedule(){
        // Collapses both sections at once: removes finished and scheduled rows, then puts each
        // placeholder back at its end of the list unless it is already present. The cached lists
        // stay filled, so a later expansion reuses them.
        ivHide.setVisibility(View.GONE);
        dataList.removeAll(finishedDataList);
        dataList.removeAll(scheduledDataList);
        if(!dataList.contains(showEndVo))
            dataList.add(0,showEndVo);
        if(!dataList.contains(showSheduleEndVo))
            dataList.add(dataList.size(),showSheduleEndVo);

        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The collapse button folds both sections.
        if(v.getId() == R.id.iv_live_hide){
            hideFinishSchedule();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //每秒刷新一次列表
    public void startTimer(){
        // Returns early if a timer exists, so only one runs. The task fires after 1 s and then
        // every 1 s, and it hands off to handler because a TimerTask runs on the Timer's own
        // thread.
        if(timer != null) return;
        timer = new Timer();
        timeTask = new TimerTask() {
            @Override
            public void run() {
                if(!liveViewModel.ballType.equals("football")){
                    liveViewModel.ballType.equals("basketball");
                }
                handler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timeTask,1000,1000);
    }

    /**
     * Handler on the main looper: message 0 from the timer task triggers a full adapter rebind on
     * the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                contentAdapter.notifyDataSetChanged();
            }
        }
    };

    List<MultiItemEntity> transferResponse2List(GetOtherCompetitionListResponse response){
        return null;
    }
}
