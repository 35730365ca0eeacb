/*
 * Builds and maintains the live-match list for one ball type, with optional sections of finished
 * and not-started matches that fold in above and below it. The live list comes from a competition
 * request with listType 0, which flattens leagues and matches into `dataList`, the list the
 * adapter shows. The finished (3) and scheduled (2) lists are fetched lazily when EventBus toggle
 * events ask for them. MQTT match messages arrive as local broadcasts and are queued per match id.
 * A one-second Timer and a LiveData observer then drain those queues on the main thread and
 * refresh the rows in place.
 */
package com.pelrorex.app.ui.main.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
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
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.event.MatchFinishChangeEvent;
import com.pelrorex.app.bean.event.MatchScheduleFinishChangeEvent;
import com.pelrorex.app.bean.request.favorite.GetSubscribeListRequest;
import com.pelrorex.app.bean.request.home.GetAdListRequest;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.response.favorite.GetSubscribeListResponse;
import com.pelrorex.app.bean.response.home.GetAdListResponse;
import com.pelrorex.app.bean.response.home.GetCompetitionListResponse;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchHideEndVo;
import com.pelrorex.app.bean.vo.MatchLeagueVo;
import com.pelrorex.app.bean.vo.MatchScheduleHideEndVo;
import com.pelrorex.app.bean.vo.MatchSheduleShowEndVo;
import com.pelrorex.app.bean.vo.MatchShowEndVo;
import com.pelrorex.app.bean.vo.MatchStatusVo;
import com.pelrorex.app.mqtt.BasketballMatchMsg;
import com.pelrorex.app.mqtt.FootballMatchMsg;
import com.pelrorex.app.mqtt.MQTTHelper;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.adapter.MatchContentAdapter;
import com.pelrorex.app.ui.main.favorite.MainFavoriteViewModel;
import com.pelrorex.app.util.AdHelper;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.LeagueHelper;
import com.pelrorex.app.util.LocalBroadCastUtils;
import com.pelrorex.app.util.MatchHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Row order in `dataList` is: the finished toggle (or the finished block), a live status header,
 * league and match rows with at most one ad row after the third league, and then the scheduled
 * toggle (or the scheduled block).
 */
public class MainTabLiveContentFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView rvContent;
    MatchContentAdapter contentAdapter;
    MainLiveViewModel liveViewModel;
    MainViewModel mainViewModel;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView ivHide;
    /**
     * Reassigned in initView before the adapter is built; the adapter is handed this instance, so
     * every later add or remove goes straight through `dataList` followed by notifyDataSetChanged.
     */
    List<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * The first element is a MatchHideEndVo marker, followed by finished league and match rows; a
     * size of 1 or less means the finished list has not been fetched since the last live reload.
     */
    List<MultiItemEntity> finishedDataList = new ArrayList<>();
    /**
     * Same layout as `finishedDataList` but for not-started matches, headed by a
     * MatchScheduleHideEndVo marker.
     */
    List<MultiItemEntity> scheduledDataList = new ArrayList<>();
    List<CompetitionEntity> liveList = new ArrayList<>();
    /**
     * A copy-on-write list, because the Timer thread iterates it every second while the main
     * thread appends to it in handleResponse.
     */
    List<MatchContentVo> liveDataList = new CopyOnWriteArrayList<>();
    /**
     * Maps matchId to the row object shown in `dataList`; MQTT messages are applied only to ids
     * found here, and an ended match is removed so its later messages get discarded.
     */
    Map<String, MatchContentVo> liveHashMap = new HashMap<>();
    List<CompetitionEntity> finishedList = new ArrayList<>();
    List<CompetitionEntity> scheduledList = new ArrayList<>();
    /**
     * The Timer thread posts here; the observer in initView runs on the main thread, which makes
     * it the single place where queued MQTT data is applied and the adapter refreshed.
     */
    MutableLiveData<Boolean> mRvNotifyLiveData = new MutableLiveData<>();
    /**
     * Collapsed-section toggles, reused across reloads so that later remove and contains calls can
     * find the same row objects in `dataList`.
     */
    MatchShowEndVo showEndVo;
    MatchSheduleShowEndVo showSheduleEndVo;
    GetAdListResponse adListResponse;
    Timer timer;
    TimerTask timeTask;
    /**
     * True while the list is being dragged or is settling; timer ticks skip posting refreshes
     * during that time, so rows are not rebound mid-scroll.
     */
    boolean mIsScrolling;

    /**
     * Stores the ball type under the "ballType" argument key; the rest of the code compares the
     * view model's ballType against "football" and "basketball".
     */
    public static MainTabLiveContentFragment newInstance(String ballType) {
        Bundle args = new Bundle();
        args.putString("ballType", ballType);
        MainTabLiveContentFragment fragment = new MainTabLiveContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainViewModel is scoped to the activity and shared with other fragments, while
        // MainLiveViewModel is scoped to this fragment so that each ball-type tab keeps its own
        // ballType.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        liveViewModel = new ViewModelProvider(this).get(MainLiveViewModel.class);
        liveViewModel.ballType = this.getBallType();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_live_content;
    }

    @Override
    protected void onLoadData() {
        // Both requests are asynchronous, so the ad list may not have arrived yet when
        // handleResponse(0) runs; in that case that pass inserts no ad row.
        getAdList();
        getCompetitionList();
        subscribeMqtt();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and unregistering happens only
        // in onDestroy, so a recreated view must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        AdHelper.showAd((RxAppCompatActivity) getContext(), view.findViewById(R.id.iv_banner), "liveBottom");
    }

    @Override
    public void onDestroy() {
        // Undoes registrations made elsewhere: the EventBus subscription, the MQTT topic and local
        // receiver, and the Timer, whose task would otherwise keep posting every second.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unsubscribeMqtt();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    void initRvWeek() {

    }

    void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        rvContent = view.findViewById(R.id.rv_home_content);
        ivHide = view.findViewById(R.id.iv_live_hide);
        ivHide.setOnClickListener(this);
        dataList = new ArrayList<>();
        contentAdapter = new MatchContentAdapter(dataList, MatchContentAdapter.TYPE_LIVE, liveViewModel.ballType);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(contentAdapter);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list is at its top: either no children,
                // or the first visible child is not scrolled above the top edge.
                boolean enable = recyclerView.getChildCount() == 0 || (recyclerView.getChildAt(0).getTop() >= 0);
                swipeRefreshLayout.setEnabled(enable);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mIsScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mIsScrolling = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mIsScrolling = true;
                        break;
                }
            }
        });

        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Guards against a click position that is past the current end of `dataList`.
                if (position >= dataList.size()) {
                    return;
                }
                MultiItemEntity entity = dataList.get(position);
                // Only match rows open a detail screen; league headers, toggles, status and ad
                // rows are ignored.
                if (entity instanceof MatchContentVo) {
                    MatchContentVo vo = (MatchContentVo) entity;
                    JumpHelper.jump2MatchDetail(getActivity(), liveViewModel.ballType, vo.matchId);
                }
            }
        });
        initRvWeek();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload rebuilds the list with both sections collapsed, so the hide button is
                // cleared along with it; the activity is also asked to refresh its ball counts.
                getCompetitionList();
                ivHide.setVisibility(View.GONE);
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.refreshBallCount();
                }
            }
        });
        getSubscribeList();

        mRvNotifyLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            // Drains the MQTT queue for this fragment's ball type into the row objects, then
            // redraws only while getUserVisibleHint() is true; hidden tabs still apply updates and
            // redraw once shown.
            if(liveViewModel.ballType.equals("football")){
                updateFootListByMqtt();
            }else if(liveViewModel.ballType.equals("basketball")){
                updateBasketListByMqtt();
            }
            if(getUserVisibleHint()){
                contentAdapter.notifyDataSetChanged();
            }
        });
    }


    void getCompetitionList() {
        // Clears and redraws right away so that stale rows disappear while the request is in
        // flight; handleResponse(0) then appends the fresh rows to the emptied list.
        dataList.clear();
        contentAdapter.notifyDataSetChanged();
        getCompetitionListInner(0);
    }

    void getCompetitionListInner(int listType) {
        GetCompetitionListRequest request = new GetCompetitionListRequest();
        request.listType = listType;
        String date = DateTimeHelper.getApiTime(new Date());
        request.dateFilter = date;
        // The loading indicator is shown only while no live competitions have been loaded yet, so
        // refreshes and section fetches stay silent.
        boolean showLoading = liveList.size() == 0;
        liveViewModel.getCompetitionList(getRxActivity(), request, showLoading).subscribe(new CommonObserver<GetCompetitionListResponse>() {
            @Override
            public void onSuccess(GetCompetitionListResponse result) {
                if (result == null) {
                    return;
                }
                // Null competitions become an empty list, so handleResponse still adds the toggle
                // rows even when nothing is live.
                if (result.competitions == null) {
                    result.competitions = new ArrayList<>();
                }
                LeagueHelper.sortByTime(result.competitions);
                // listType 0 is the live list, 3 is finished and 2 is scheduled; only the live
                // request ends the swipe-refresh spinner, because only it is started from a
                // refresh.
                if (listType == 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    liveList.clear();
                    liveList.addAll(result.competitions);
                } else if (listType == 3) {
                    finishedList.clear();
                    finishedList.addAll(result.competitions);
                } else if (listType == 2) {
                    scheduledList.clear();
                    scheduledList.addAll(result.competitions);
                }

                handleResponse(listType);
            }
        });
    }

    void getAdList() {
        GetAdListRequest request = new GetAdListRequest("liveMatch");
        liveViewModel.getAdList(getRxActivity(), request).subscribe(new CommonObserver<GetAdListResponse>() {
            @Override
            public void onSuccess(GetAdListResponse result) {
                // Kept for handleResponse(0), which inserts only the first ad of this response.
                adListResponse = result;
            }
        });
    }

    void handleResponse(int listType) {
        // For listType 0, rows are appended to `dataList`, which getCompetitionList has just
        // cleared; for 3 and 2, the matching block replaces its toggle row. Example with leagues
        // A, B, C and D and one ad: finished toggle, status, A rows, B rows, C rows, ad, D rows,
        // scheduled toggle.
        if (listType == 0) {
            //1.隐藏已完场的显示按钮
            finishedDataList.clear();
            // Resetting to just the marker gives the list a size of 1, so the next "show finished"
            // event fetches fresh data instead of reinserting old rows.
            contentAdapter.notifyDataSetChanged();
            finishedDataList.add(new MatchHideEndVo());
            if (showEndVo == null) {
                showEndVo = new MatchShowEndVo();
            }
            dataList.add(showEndVo);
            //2.进行中
            dataList.add(new MatchStatusVo(StringLanguageUtil.getString(R.string.res_live)));
            List<CompetitionEntity> competitionEntityList = liveList;
            if (competitionEntityList == null) {
                return;
            }
            int count = 0;
            for (CompetitionEntity entity : competitionEntityList) {
                dataList.add(MatchLeagueVo.createFromParent(entity));
                // Matches are sorted within each league before their rows are created, while
                // leagues were already sorted in onSuccess.
                MatchHelper.sortMatchByTime(entity.matches);
                for (MatchEntity match : entity.matches) {
                    MatchContentVo vo = MatchContentVo.createFromParent(match);
                    // The same object goes into all three collections, so the timer's and MQTT's
                    // in-place changes appear in `dataList` on the next notify.
                    liveDataList.add(vo);
                    liveHashMap.put(vo.matchId, vo);
                    dataList.add(vo);
                }
                count++;
                // The ad is inserted only once, right after the third league's matches; with fewer
                // than three leagues, no ad row appears.
                if(count == 3){
                    if(adListResponse !=null && adListResponse.size() > 0) {
                        dataList.add(adListResponse.get(0));
                    }
                }
            }

            //隐藏未开赛的显示按钮
            scheduledDataList.clear();
            contentAdapter.notifyDataSetChanged();
            scheduledDataList.add(new MatchScheduleHideEndVo());
            if (showSheduleEndVo == null) {
                showSheduleEndVo = new MatchSheduleShowEndVo();
            }
            // Inserting at index size() appends, which keeps the scheduled toggle as the last row.
            dataList.add(dataList.size(), showSheduleEndVo);
            // Creates the ticking timer on the first live load only; later reloads keep the
            // existing one.
            startTimer();

        } else if (listType == 3) {
            //3.已完场
            for (CompetitionEntity entity : finishedList) {
                finishedDataList.add(MatchLeagueVo.createFromParent(entity));
                for (MatchEntity match : entity.matches) {
                    MatchContentVo vo = MatchContentVo.createFromParent(match);
                    finishedDataList.add(vo);
                }
            }
            dataList.remove(showEndVo);
            dataList.addAll(0, finishedDataList);
        } else if (listType == 2) {
            //4.未开赛
            for (CompetitionEntity entity : scheduledList) {
                scheduledDataList.add(MatchLeagueVo.createFromParent(entity));
                for (MatchEntity match : entity.matches) {
                    MatchContentVo vo = MatchContentVo.createFromParent(match);
                    scheduledDataList.add(vo);
                }
            }
            dataList.remove(showSheduleEndVo);
            dataList.addAll(dataList.size(), scheduledDataList);
        }
        contentAdapter.notifyDataSetChanged();
    }

    List<MultiItemEntity> transferResponse2List(GetCompetitionListResponse result) {
        return null;
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishChange(MatchFinishChangeEvent event) {
        // Toggle events are shared across tabs and ball types, so only those for the live list of
        // this fragment's ball type are handled.
        if (event.type != MatchContentAdapter.TYPE_LIVE) {
            return;
        }
        if (!liveViewModel.ballType.equals(event.ballType)) {
            return;
        }
        if (event.showFinished) {
            ivHide.setVisibility(View.VISIBLE);
            // Only the marker present means the section was never fetched, or was reset by a
            // reload, so the list is requested; otherwise the cached block is reinserted without a
            // network call.
            if (finishedDataList.size() <= 1) {
                getCompetitionListInner(3);
            } else {
                dataList.remove(showEndVo);
                dataList.addAll(0, finishedDataList);
            }
            contentAdapter.notifyDataSetChanged();
        } else {
            hideFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishChange(MatchScheduleFinishChangeEvent event) {
        if (event.type != MatchContentAdapter.TYPE_LIVE) {
            return;
        }
        if (!liveViewModel.ballType.equals(event.ballType)) {
            return;
        }
        if (event.showFinished) {
            ivHide.setVisibility(View.VISIBLE);
            // Same rule as for the finished section: fetch when only the marker is present,
            // otherwise reinsert the cached scheduled block.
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
     * Collapses the finished block back to its toggle at the top; the hide button is cleared only
     * if the scheduled section is also collapsed, which is indicated by its toggle being present.
     */
    void hideFinish() {
        dataList.removeAll(finishedDataList);
        if (!dataList.contains(showEndVo)) {
            dataList.add(0, showEndVo);
        }
        contentAdapter.notifyDataSetChanged();
        if (dataList.contains(showSheduleEndVo)) {
            ivHide.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses both sections at once and restores each missing toggle at its end of the list; the
     * cached blocks are kept for quick reinsertion.
     */
    void hideFinishSchedule() {
        ivHide.setVisibility(View.GONE);
        dataList.removeAll(finishedDataList);
        dataList.removeAll(scheduledDataList);
        if (!dataList.contains(showEndVo)) {
            dataList.add(0, showEndVo);
        }
        if (!dataList.contains(showSheduleEndVo)) {
            dataList.add(dataList.size(), showSheduleEndVo);
        }
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_live_hide) {
            hideFinishSchedule();
        }
    }

    /********************************* mqtt start ***************************************/
    private boolean isSubscribeMqtt;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    void subscribeMqtt() {
        // The flag lets unsubscribeMqtt skip its work when onLoadData never ran.
        isSubscribeMqtt = true;
        if(liveViewModel.ballType.equals("football")) {
            // The "+" wildcard subscribes to every match under the topic; matches not in the list
            // are filtered out later by matchId.
            MQTTHelper.getInstance().subscribe("football/match/+");
        } else if(liveViewModel.ballType.equals("basketball")){
            MQTTHelper.getInstance().subscribe("basketball/match/+");
        }
        registerLocalReceiver();
    }

    private void registerLocalReceiver() {
        IntentFilter mFilter = new IntentFilter();
        if(liveViewModel.ballType.equals("football")) {
            mFilter.addAction("action_mqtt_football_match_msg");
        } else if(liveViewModel.ballType.equals("basketball")){
            mFilter.addAction("action_mqtt_basketball_match_msg");
        }
        // Registered on `currActivity` and paired with unRegisterLocalReceiver in unsubscribeMqtt.
        LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, mFilter);
    }

    /**
     * Messages carrying neither a score nor a status are dropped here; the rest are only queued,
     * and rows change later during the main-thread drain.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (TextUtils.equals(action, "action_mqtt_football_match_msg")) {
                FootballMatchMsg msg = (FootballMatchMsg) intent.getSerializableExtra("msgContent");
                if (msg == null) {
                    return;
                }

                if(msg.data.score == null && msg.data.matchStatus == null){
                    return;
                }
                updateStatusByMqtt(msg);
            } else if (TextUtils.equals(action, "action_mqtt_basketball_match_msg")) {
                BasketballMatchMsg msg = (BasketballMatchMsg) intent.getSerializableExtra("msgContent");
                if (msg == null) {
                    return;
                }
                if(msg.data.score == null && msg.data.matchStatus == null){
                    return;
                }
                updateBasketballMatch(msg);
            }
        }
    };

    /**
     * Per-match FIFO queues keyed by match id; concurrent collections because producers and the
     * drain may run on different threads.
     */
    Map<String, Queue<FootballMatchMsg>> footballMatchMsgList = new ConcurrentHashMap<>();
    Map<String, Queue<BasketballMatchMsg>> basketballMatchMsgList = new ConcurrentHashMap<>();
    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //msg.what这个是对应的是发送消息时的消息的标志
            //msg.what=0时，就更新ui
            if(msg.what==0){
                if (!mIsScrolling){
                    mRvNotifyLiveData.postValue(true);
                }
            }
        }
    };

    /**
     * Football messages are queued only for matches currently in `liveHashMap`, so messages for
     * finished, scheduled or unknown matches never build up.
     */
    private void updateStatusByMqtt(FootballMatchMsg match) {
        FootballMatchMsg.DataDTO data = match.data;
        //FootballMatchMsg上发送的比赛未添加到当前的比赛列表中时不处理
        MatchContentVo matchContentVo = liveHashMap.get(data.id);
        if (matchContentVo == null) {
            return;
        }
        //同一场比赛存入同一个队列中
        Queue<FootballMatchMsg> matchQueue;
        // The first message for a match id creates its queue; later ones append, which keeps the
        // arrival order for the drain.
        if((matchQueue = footballMatchMsgList.get(match.data.id)) == null){
            matchQueue = new LinkedBlockingDeque<>();
            footballMatchMsgList.put(match.data.id,matchQueue);
        }
        matchQueue.add(match);
    }

    /**
     * Runs on the main thread from the LiveData observer, so it can safely change `dataList` via
     * removeVo.
     */
    private void updateFootListByMqtt(){
        //遍历执行同一场比赛队列中得mqtt数据
        Iterator<Map.Entry<String, Queue<FootballMatchMsg>>> iterator = footballMatchMsgList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Queue<FootballMatchMsg>> entry = iterator.next();
            String id = entry.getKey();
            Queue<FootballMatchMsg> footballMatchMsgs = entry.getValue();
            MatchContentVo matchContentVo = liveHashMap.get(id);//同一场比赛已不存在，则移除掉队列
            if (matchContentVo == null) {
                // ConcurrentHashMap iterators support remove, so stale entries are dropped during
                // the walk.
                iterator.remove();
                continue;
            }
            if (footballMatchMsgs == null || footballMatchMsgs.isEmpty()) {//同一场比赛队列中没有数据，直接移除掉整个队列
                iterator.remove();
                continue;
            }
            //同一场比赛，循环消费掉队列中的数据
            Iterator<FootballMatchMsg> iterator1 = footballMatchMsgs.iterator();
            // Messages are applied oldest first and removed as they are consumed; a match ended
            // partway through still has its remaining messages applied to the detached row.
            while (iterator1.hasNext()) {
                FootballMatchMsg next = iterator1.next();
                updateFootItemByMqtt(matchContentVo,next);
                iterator1.remove();
            }
        }
    }

    private void updateFootItemByMqtt(MatchContentVo matchContentVo, FootballMatchMsg msg){
        // A status-only message passes the receiver's filter but is ignored here, because the
        // scores below are always overwritten from the message.
        if(msg.data.score == null){
            return;
        }
        MatchContentVo vo = matchContentVo;
        if (vo == null) {
            return;
        }
        FootballMatchMsg.DataDTO data = msg.data;

        if(data.matchStatus != null){
            vo.matchStatus = data.matchStatus;
        }

        vo.homeScores = data.getHomeScores();
        vo.awayScores = data.getAwayScores();

        // A kickoff time of 0 means there is none; otherwise it goes to the first-half field when
        // the current status is 2, and to the second-half field for any other status.
        if (data.kickOffTime != 0) {
            if (vo.matchStatus == 2) {
                vo.firstHalfKickOffTime = data.kickOffTime;
            }else{
                vo.secondHalfKickOffTime =  data.kickOffTime;
            }
        }

        // Status 8 takes the match out of `liveHashMap`, so its queue is discarded on the next
        // drain, and out of the visible list.
        if (vo.matchStatus == 8) {
            liveHashMap.remove(vo.matchId);
            removeVo(vo);
        }
    }

    private void updateBasketListByMqtt(){
        //遍历执行同一场比赛队列中得mqtt数据
        Iterator<Map.Entry<String, Queue<BasketballMatchMsg>>> iterator = basketballMatchMsgList.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Queue<BasketballMatchMsg>> entry = iterator.next();
            String id = entry.getKey();
            Queue<BasketballMatchMsg> matchMsgList = entry.getValue();
            MatchContentVo matchContentVo = liveHashMap.get(id);//同一场比赛已不存在，则移除掉队列
            if (matchContentVo == null) {
                iterator.remove();
                continue;
            }
            if (matchMsgList == null || matchMsgList.isEmpty()) {//同一场比赛队列中没有数据，直接移除掉整个队列
                iterator.remove();
                continue;
            }
            //同一场比赛，循环消费掉队列中的数据
            Iterator<BasketballMatchMsg> iterator1 = matchMsgList.iterator();
            while (iterator1.hasNext()) {
                BasketballMatchMsg next = iterator1.next();
                updateBasketItemByMqtt(matchContentVo,next);
                iterator1.remove();
            }
        }
    }

    /**
     * Unlike the football path, basketball messages are queued without checking `liveHashMap`; ids
     * not in the list are dropped when the queue is drained.
     */
    private void updateBasketballMatch(BasketballMatchMsg msg){
        if(msg.data.score == null){
            return;
        }
        Queue<BasketballMatchMsg> matchQueue;
        if((matchQueue = basketballMatchMsgList.get(msg.data.id)) == null){
            matchQueue = new LinkedBlockingDeque<>();
            basketballMatchMsgList.put(msg.data.id,matchQueue);
        }
        matchQueue.add(msg);
    }

    /**
     * Missing data keeps the current values: a null status, null or empty score lists, and a
     * remainSeconds of 0 all leave the row unchanged.
     */
    private void updateBasketItemByMqtt(MatchContentVo matchContentVo, BasketballMatchMsg msg){
        BasketballMatchMsg.DataBean data = msg.data;
        MatchContentVo vo = matchContentVo;
        if (vo == null) {
            return ;
        }

        if(data.matchStatus != null){
            vo.matchStatus = data.matchStatus ;
        }

        List<Integer> homeScores = data.getHomeScores();
        if(homeScores != null && homeScores.size() != 0) {
            vo.homeScores = homeScores;
        }
        List<Integer> awayScores = data.getAwayScores();
        if(awayScores != null && awayScores.size() != 0) {
            vo.awayScores = awayScores;
        }
        if(data.remainSeconds != 0) {
            vo.remainSeconds = data.remainSeconds;
        }

        // Status 10 removes the match in the same way that status 8 does for football.
        if (vo.matchStatus == 10) {
            liveHashMap.remove(vo.matchId);
            removeVo(vo);
        }
    }

    /**
     * Also removes the league header when this match was its only row. Example: [League X, m,
     * League Y, ...]; removing m also removes League X, because the row after m is not a match.
     * The header is checked only when the match is neither the first nor the last row.
     */
    private void removeVo(MatchContentVo vo) {
        int contentIndex = dataList.indexOf(vo);
        int nextIndex = contentIndex+1;
        if(contentIndex > 0 && nextIndex<dataList.size()){
            MultiItemEntity preEntity = dataList.get(contentIndex-1);
            MultiItemEntity nextEntity = dataList.get(nextIndex);
            if(preEntity instanceof MatchLeagueVo && !(nextEntity instanceof MatchContentVo)){
                dataList.remove(preEntity);
            }
        }
        dataList.remove(vo);
    }

    private void unsubscribeMqtt() {
        if (!isSubscribeMqtt) {
            return;
        }
        // Mirrors subscribeMqtt: the same topic for the same ball type, plus the local receiver.
        if(liveViewModel.ballType.equals("football")) {
            MQTTHelper.getInstance().unsubscribe("football/match/+");
        } else if(liveViewModel.ballType.equals("basketball")){
            MQTTHelper.getInstance().unsubscribe("basketball/match/+");
        }
        LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
    }

    /******************************* mqtt end ****************************************/
    void getSubscribeList() {
        // Builds the set of favorited match ids for this ball type and stores it in
        // FavoriteManager.ballMatchIds; an empty response stores an empty set, which clears
        // earlier favorites.
        GetSubscribeListRequest request = new GetSubscribeListRequest(liveViewModel.ballType);
        MainFavoriteViewModel favoriteViewModel = new MainFavoriteViewModel();
        favoriteViewModel.getSubscribeList(getRxActivity(), request).subscribe(new CommonObserver<GetSubscribeListResponse>() {
            @Override
            public void onSuccess(GetSubscribeListResponse result) {
                if (result == null) {
                    return;
                }
                List<CompetitionEntity> competitions = result.competitions;
                if (competitions == null) {
                    competitions = new ArrayList<>();
                }
                Set<String> matchIds = new HashSet<>();
                if (competitions.size() == 0) {
                    FavoriteManager.ballMatchIds.put(liveViewModel.ballType, matchIds);
                    return;
                }
                for (CompetitionEntity competition : competitions) {
                    List<MatchEntity> matches = competition.matches;
                    for (MatchEntity match : matches) {
                        matchIds.add(match.matchId);
                        FavoriteManager.ballMatchIds.put(liveViewModel.ballType, matchIds);
                    }
                }
            }
        });
    }

    /**
     * Runs on the Timer's background thread. Football rows have their millisFlag toggled each
     * second. Basketball rows with a positive remainSeconds count down by one and stop at 0 (for
     * example 3, 2, 1, 0, then 0). postValue hands the refresh to the main thread.
     */
    public void startTimer(){
        if(timer!=null){
            return;
        }
        timer = new Timer();
        timeTask = new TimerTask() {
            @Override
            public void run() {
                if(liveViewModel.ballType.equals("football")){
                    for (MatchContentVo vo : liveDataList) {
                        vo.millisFlag = !vo.millisFlag;
                    }
                }else if(liveViewModel.ballType.equals("basketball")){
                    for (MatchContentVo vo : liveDataList) {
                        if(vo.remainSeconds!=null && vo.remainSeconds > 0){
                            vo.remainSeconds--;
                        }
                    }
                }
                if (!mIsScrolling){

                    mRvNotifyLiveData.postValue(true);
                }
            }
        };
        // The first tick is one second after the start, and the task then repeats every second
        // until onDestroy cancels the timer.
        timer.schedule(timeTask,1000,1000);
    }
}
