/*
 * Shows one ball type's competitions for a chosen day, plus a separate live list, in a single
 * RecyclerView with a five-day strip and a date picker above it. After the view is built it
 * requests today's list. Day taps, date picks, swipe-to-refresh and favorite-change events all
 * lead to getCompetitionList or getLiveList. Their responses rebuild dataList or liveDataList in
 * place and notify the adapter that owns that list. switchLiveMode swaps which adapter the
 * RecyclerView shows and records this in mLiveMode, which refresh reads to choose the request to
 * repeat. Item taps post a MainHomeChangePageEvent on EventBus instead of opening a page here.
 */
package com.pelrorex.app.ui.main.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.MyDatePickerDialog;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.event.FavoriteChangeEvent;
import com.pelrorex.app.bean.event.MainHomeChangePageEvent;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.response.home.GetCompetitionListResponse;
import com.pelrorex.app.bean.vo.HomeContentContentVo;
import com.pelrorex.app.bean.vo.HomeContentTitle1Vo;
import com.pelrorex.app.bean.vo.HomeContentTitle2Vo;
import com.pelrorex.app.bean.vo.HomeContentTitleSortVo;
import com.pelrorex.app.bean.vo.HomeWeekVo;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.home.adapter.HomeContentAdapter;
import com.pelrorex.app.ui.main.home.adapter.HomeWeekAdapter;
import com.pelrorex.app.util.DateTimeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves one ball type, which newInstance stores under the "ballType" argument.
 * initView must run before initRvWeek, because handleWeekData writes to tvDate.
 */
public class MainTabAllHomeContentFragment extends BaseFragment implements View.OnClickListener {
    TextView tvDate;
    RecyclerView rvContent;
    RecyclerView rvWeek;
    HomeWeekAdapter weekAdapter;
    HomeContentAdapter contentAdapter;
    /**
     * Second adapter over liveDataList, flagged as live mode. It is attached to rvContent only
     * while mLiveMode is true.
     */
    HomeContentAdapter liveContentAdapter;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout llLive;

    /**
     * Always five entries after handleWeekData, for two days back through two days ahead, with
     * index 2 as today. The same list instance backs weekAdapter, so it is cleared and refilled
     * rather than replaced.
     */
    List<HomeWeekVo> weekVoList = new ArrayList<>();
    /**
     * Backing list of contentAdapter, which is built on this same instance. It is edited in place
     * and then notified, and click positions index into it directly.
     */
    List<MultiItemEntity> dataList;
    List<MultiItemEntity> liveDataList;
    /**
     * Date of the last day-list request, empty before the first one. refresh repeats it, and
     * content and sort-row taps forward it.
     */
    String mDateString = "";
    /**
     * Parallel to weekVoList, position for position. reSelectWeekChecked uses it to map a picked
     * date back to a strip index.
     */
    List<Calendar> calendarList = new ArrayList<>();
    HomeViewModel homeViewModel;
    MainViewModel mainViewModel;
    /**
     * Starts false to match rvContent getting contentAdapter in initView.
     */
    boolean mLiveMode = false;

    /**
     * A value of -1 means no date has been picked yet, so the dialog opens on today. The month is
     * zero-based, as the picker reports it.
     */
    int lastSelectedYear = -1;
    int lastSelectedMonth = -1;
    int lastSelectedDay = -1;

    public static MainTabAllHomeContentFragment newInstance(String ballType) {
        Bundle args = new Bundle();
        args.putString("ballType", ballType);
        MainTabAllHomeContentFragment fragment = new MainTabAllHomeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MainViewModel is scoped to the activity and shared with sibling pages. The
        // HomeViewModel is scoped to this fragment, so each ball-type page keeps its own. ballType
        // is set here, before initView copies it into both adapters.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.ballType = getBallType();

        // Registration spans onCreate to onDestroy, matching the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_home_content;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        // Index 2 is today, so the first load shows today's list. This relies on initView having
        // filled weekVoList.
        getCompetitionList(DateTimeHelper.getApiTime(weekVoList.get(2).calendar.getTime()));
    }

    @Override
    protected void onLoadData() {

    }

    void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        llLive = view.findViewById(R.id.ll_live);
        rvContent = view.findViewById(R.id.rv_home_content);
        rvWeek = view.findViewById(R.id.rv_home_week);
        view.findViewById(R.id.rl_date_select).setOnClickListener(this);
        tvDate = view.findViewById(R.id.tv_date_select);

        dataList = new ArrayList<>();
        liveDataList = new ArrayList<>();
        contentAdapter = new HomeContentAdapter(dataList);
        liveContentAdapter = new HomeContentAdapter(liveDataList);
        liveContentAdapter.isLiveMode = true;
        contentAdapter.ballType = homeViewModel.ballType;
        liveContentAdapter.ballType = homeViewModel.ballType;
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(contentAdapter);
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is enabled only when no row is attached or the first attached
                // row's top is not above the list's top edge. For example, a first row at top -12
                // px disables it, so a downward drag mid-list scrolls instead of refreshing.
                swipeRefreshLayout.setEnabled(recyclerView.getChildCount() == 0 ? true : (recyclerView.getChildAt(0).getTop() < 0 ? false : true));
            }
        });

        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Only content rows and the sort header respond to taps; section title rows are
                // ignored. A content row forwards its competition and stage with the day currently
                // shown.
                MultiItemEntity itemEntity = dataList.get(position);
                if (itemEntity instanceof HomeContentContentVo) {
                    HomeContentContentVo homeContentContentVo = (HomeContentContentVo) itemEntity;
                    EventBus.getDefault().post(new MainHomeChangePageEvent(homeViewModel.ballType, homeContentContentVo.competitionId, homeContentContentVo.competitionName, mDateString, homeContentContentVo.curStageId));
                }else if(itemEntity instanceof  HomeContentTitleSortVo){
                    HomeContentTitleSortVo homeContentTitleSortVo = (HomeContentTitleSortVo) itemEntity;
                    EventBus.getDefault().post(new MainHomeChangePageEvent(homeViewModel.ballType,2,mDateString));
                }
            }
        });

        liveContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                MultiItemEntity itemEntity = liveDataList.get(position);
                if (itemEntity instanceof HomeContentContentVo) {
                    HomeContentContentVo homeContentContentVo = (HomeContentContentVo) itemEntity;
                    // Live taps pass today's date instead of mDateString, because getLiveList
                    // always requests today.
                    EventBus.getDefault().post(new MainHomeChangePageEvent(homeViewModel.ballType, homeContentContentVo.competitionId, homeContentContentVo.competitionName, DateTimeHelper.getApiTime(new Date()), homeContentContentVo.curStageId));
                }
            }
        });

        initRvWeek();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        llLive.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChange(FavoriteChangeEvent favoriteChangeEvent){
        if(favoriteChangeEvent.type == 0 && favoriteChangeEvent.ballType.equals(homeViewModel.ballType)){
            refresh();
        }
    }

    void refresh() {
        if (mLiveMode) {
            getLiveList();
        } else {
            getCompetitionList(mDateString);
        }
    }

    /**
     * mDateString is stored before the request is sent, so refresh and item taps use this date
     * whether or not the call succeeds. The loading indicator is shown only while dataList is
     * empty, that is, on the first load. Later reloads rely on the swipe spinner.
     */
    void getCompetitionList(String date) {
        mDateString = date;
        GetCompetitionListRequest getCompetitionListRequest = new GetCompetitionListRequest();
        // listType 1 asks for the dated list, while getLiveList sends 0.
        getCompetitionListRequest.listType = 1;
        getCompetitionListRequest.dateFilter = mDateString;

        boolean showLoading = dataList.size() == 0;

        homeViewModel.getCompetitionList(getRxActivity(), getCompetitionListRequest, showLoading)
                .subscribe(new CommonObserver<GetCompetitionListResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionListResponse data) {
                        if (data == null) {
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);
                        if (data != null && data.competitions != null) {
                            handleResponse(data.competitions);
                        }
                    }
                });
    }

    /**
     * Always asks for today's date with listType 0 and never shows the loading indicator.
     */
    void getLiveList() {
        GetCompetitionListRequest getCompetitionListRequest = new GetCompetitionListRequest();
        getCompetitionListRequest.listType = 0;
        getCompetitionListRequest.dateFilter = DateTimeHelper.getApiTime(new Date());

        homeViewModel.getCompetitionList(getRxActivity(), getCompetitionListRequest, false)
                .subscribe(new CommonObserver<GetCompetitionListResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionListResponse data) {
                        if(data == null){
                            return;
                        }

                        swipeRefreshLayout.setRefreshing(false);

                        if(data.competitions == null){
                            // A missing list is replaced with an empty one, so handleLiveResponse
                            // still clears the old rows and shows the section header.
                            data.competitions = new ArrayList<>(0);
                        }

                        handleLiveResponse(data.competitions);
                    }
                });
    }

    /**
     * Rebuilds liveDataList as a single section header followed by one content row per
     * competition. The old rows are cleared and notified first, so the adapter never shows stale
     * positions.
     */
    private void handleLiveResponse(List<CompetitionEntity> competitions){
        if (competitions == null) {
            return;
        }

        if (competitions != null) {
            liveDataList.clear();
            liveContentAdapter.notifyDataSetChanged();
        }

        String otherLeague = StringLanguageUtil.getString(R.string.res_other_leagues);
        // Sorting and the "[A-Z]" suffix apply only when the localized string is exactly "Other
        // Leagues". For any other translation the server order is kept.
        if ("Other Leagues".equals(otherLeague)) {
            otherLeague += "[A-Z]";
            sortCompetitions(competitions);
        }
        liveDataList.add(new HomeContentTitle2Vo(otherLeague));
        for (CompetitionEntity competitionEntity : competitions) {
            HomeContentContentVo homeContentContentVo = HomeContentContentVo.createFromParent(competitionEntity);
            liveDataList.add(homeContentContentVo);
        }

        liveContentAdapter.notifyDataSetChanged();
    }

    /**
     * Builds dataList as a sort header carrying the match totals, then an optional favorites
     * section, then every remaining competition. The competitions list passed in is modified,
     * because favorites are removed from it.
     */
    private void handleResponse(List<CompetitionEntity> competitions) {
        if (competitions != null) {
            dataList.clear();
            contentAdapter.notifyDataSetChanged();
        }

        HomeContentTitleSortVo titleSortVo = new HomeContentTitleSortVo();
        dataList.add(titleSortVo);

        // favorite leagues are moved out of the list and shown in their own section
        List<CompetitionEntity> favoriteCompetitions = new ArrayList<>();
        List<String> favoriteLeagues = FavoriteManager.getFavoriteLeagueList(homeViewModel.ballType);
        // The loop walks backwards so that remove(i) never shifts an index not yet visited.
        // Inserting at 0 restores server order among favorites. For example, with [A, B, C] and B
        // a favorite: C stays, B moves to the favorites list, A stays, leaving [A, C] and
        // favorites [B].
        for(int i = competitions.size() - 1;i >= 0;i--){
            CompetitionEntity competitionEntity = competitions.get(i);
            if(favoriteLeagues.contains(competitionEntity.competitionId)){
                competitions.remove(i);
                favoriteCompetitions.add(0, competitionEntity);
            }

            // The counts are added after any removal, so favorites still count toward the header
            // totals.
            titleSortVo.totalCount += competitionEntity.getTotalMatchCount();
            titleSortVo.liveCount += competitionEntity.getLiveMatchCount(homeViewModel.ballType);
        }

        // The favorites header is added only when at least one listed competition is a favorite,
        // and it is marked with isFavorite.
        if(favoriteCompetitions.size() > 0){
            HomeContentTitle2Vo titleVo = new HomeContentTitle2Vo(StringLanguageUtil.getString(R.string.favorite_leagues));
            titleVo.isFavorite = true;
            dataList.add(titleVo);

            for (CompetitionEntity competitionEntity : favoriteCompetitions) {
                HomeContentContentVo homeContentContentVo = HomeContentContentVo.createFromParent(competitionEntity);
                dataList.add(homeContentContentVo);
            }
        }

        String otherLeague = StringLanguageUtil.getString(R.string.res_other_leagues);
        if ("Other Leagues".equals(otherLeague)) {
            otherLeague += "[A-Z]";
            sortCompetitions(competitions);
        }
        dataList.add(new HomeContentTitle2Vo(otherLeague));
        for (CompetitionEntity competitionEntity : competitions) {
            HomeContentContentVo homeContentContentVo = HomeContentContentVo.createFromParent(competitionEntity);
            dataList.add(homeContentContentVo);
        }

        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Sorts in place by region name, then by competition name, comparing upper-cased forms so case
     * does not matter. For example, region "england" sorts before "France". Competitions with no
     * region get "" and sort first.
     */
    private void sortCompetitions(List<CompetitionEntity> competitions) {
        Collections.sort(competitions, new Comparator<CompetitionEntity>() {
            @Override
            public int compare(CompetitionEntity o1, CompetitionEntity o2) {
                String leftName = getRegionName(o1);
                String rightName = getRegionName(o2);
                if (leftName.equalsIgnoreCase(rightName) == false) {
                    return leftName.toUpperCase().compareTo(rightName.toUpperCase());
                }

                leftName = o1.competitionName;
                rightName = o2.competitionName;
                if (leftName.equalsIgnoreCase(rightName) == false) {
                    return leftName.toUpperCase().compareTo(rightName.toUpperCase());
                }
                return 0;
            }
        });
    }

    /**
     * Returns the country name if it is non-empty, otherwise the category name if that is
     * non-empty, otherwise "".
     */
    String getRegionName(CompetitionEntity competitionEntity) {
        if (competitionEntity.country != null && TextUtils.isEmpty(competitionEntity.country.name) == false) {
            return competitionEntity.country.name;
        } else if (competitionEntity.category != null && TextUtils.isEmpty(competitionEntity.category.name) == false) {
            return competitionEntity.category.name;
        }
        return "";
    }

    /**
     * A five-column grid puts all five days in one row. Today, at index 2, starts selected,
     * matching the first request in onViewCreated. A tap first leaves live mode, then loads that
     * day and highlights it.
     */
    void initRvWeek() {
        handleWeekData();

        weekAdapter = new HomeWeekAdapter(weekVoList);
        rvWeek.setAdapter(weekAdapter);
        rvWeek.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        weekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                switchLiveMode(false);
                HomeWeekVo homeWeekVo = weekVoList.get(position);
                getCompetitionList(DateTimeHelper.getApiTime(homeWeekVo.calendar.getTime()));
                weekAdapter.setSelect(position);
            }
        });

        weekAdapter.setSelect(2);
    }

    /**
     * Rebuilds both lists from the current time. The five calendars are shifted by -2 to +2 days.
     */
    void handleWeekData() {

        calendarList.clear();
        weekVoList.clear();
        for (int i = 0; i < 5; i++) {
            calendarList.add(Calendar.getInstance());
        }

        // Calendar is lenient by default, so an out-of-range day rolls into the neighbouring
        // month. For example, on 1 March, day 1 - 2 = -1 becomes 27 February in a non-leap year.
        calendarList.get(0).set(Calendar.DAY_OF_MONTH, calendarList.get(0).get(Calendar.DAY_OF_MONTH) - 2);
        calendarList.get(1).set(Calendar.DAY_OF_MONTH, calendarList.get(1).get(Calendar.DAY_OF_MONTH) - 1);
        calendarList.get(2).set(Calendar.DAY_OF_MONTH, calendarList.get(2).get(Calendar.DAY_OF_MONTH));
        calendarList.get(3).set(Calendar.DAY_OF_MONTH, calendarList.get(3).get(Calendar.DAY_OF_MONTH) + 1);
        calendarList.get(4).set(Calendar.DAY_OF_MONTH, calendarList.get(4).get(Calendar.DAY_OF_MONTH) + 2);

        for (int i = 0; i < 5; i++) {
            Calendar calendar = calendarList.get(i);
            HomeWeekVo homeWeekVo = new HomeWeekVo(calendar);
            homeWeekVo.handleDay();

            // The middle entry is labeled with the localized "today" text, and its day number
            // seeds tvDate. The other entries get labels from handleDate.
            if (i == 2) {
                homeWeekVo.date = StringLanguageUtil.getString(R.string.res_today);
                tvDate.setText("" + calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                homeWeekVo.handleDate();
            }
            weekVoList.add(homeWeekVo);
        }
    }

    void testData() {
        dataList.add(new HomeContentTitle1Vo());
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());

        dataList.add(new HomeContentTitle2Vo(""));
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());
    }

    /**
     * The live button fetches only when liveDataList is empty, so rows already loaded are shown
     * again without a request; swipe-to-refresh reloads them. The switch to the live adapter
     * happens immediately, before any response arrives.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_date_select) {
            showDateDialog();
        } else if (id == R.id.ll_live) {
            if (liveDataList.size() == 0) {
                getLiveList();
            }
            switchLiveMode(true);
        }
    }

    void showDateDialog2() {
        Calendar calendar = Calendar.getInstance();
        int year = lastSelectedYear;
        int month = lastSelectedMonth;
        int day = lastSelectedDay;
        if (year == -1) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), 0, (datePicker, i, i1, i2) -> {
            Calendar c2 = Calendar.getInstance();
            c2.set(Calendar.YEAR, i);
            c2.set(Calendar.MONTH, i1);
            c2.set(Calendar.DAY_OF_MONTH, i2);

            lastSelectedYear = i;
            lastSelectedMonth = i1;
            lastSelectedDay = i2;

            tvDate.setText("" + i2);
            switchLiveMode(false);
            getCompetitionList(DateTimeHelper.getApiTime(c2.getTime()));
            reSelectWeekChecked(c2);
        }, year, month, day);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L);
        datePicker.setMaxDate(System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L);

        datePickerDialog.show();
    }

    /**
     * Opens on the last picked date, or on today if none has been picked. On a pick, it remembers
     * the date, shows its day number, leaves live mode, loads that day, and highlights the
     * matching strip cell if one exists.
     */
    void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = lastSelectedYear;
        int month = lastSelectedMonth;
        int day = lastSelectedDay;
        if (year == -1) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // The callback receives the year, the zero-based month and the day of month. c2 starts
        // from the current time, so only its date fields change.
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog(getActivity(), (datePicker, i, i1, i2) -> {
            Calendar c2 = Calendar.getInstance();
            c2.set(Calendar.YEAR, i);
            c2.set(Calendar.MONTH, i1);
            c2.set(Calendar.DAY_OF_MONTH, i2);

            lastSelectedYear = i;
            lastSelectedMonth = i1;
            lastSelectedDay = i2;

            tvDate.setText("" + i2);
            switchLiveMode(false);
            getCompetitionList(DateTimeHelper.getApiTime(c2.getTime()));
            reSelectWeekChecked(c2);
        }, year, month, day, false);

        DatePicker datePicker = datePickerDialog.mDatePicker;
        // The range is 30 days either side of now. The L suffix makes the multiplication by 1000
        // happen in long: 2,592,000 × 1000 = 2,592,000,000 ms, which would overflow an int.
        datePicker.setMinDate(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L);
        datePicker.setMaxDate(System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L);

        datePickerDialog.show();
    }

    /**
     * Finds the strip position whose calendar falls on the same date as the one given. A date
     * outside the five-day window yields -1, which clears the strip highlight. Returns whether a
     * match was found.
     */
    boolean reSelectWeekChecked(Calendar calendar) {
        int select = -1;
        for (Calendar c : calendarList) {
            if (DateTimeHelper.isSameDate(c.getTime(), calendar.getTime())) {
                select = calendarList.indexOf(c);
            }
        }

        weekAdapter.setSelect(select);
        return select != -1;
    }

    /**
     * Does nothing when already in the requested mode. Entering live mode clears the strip
     * highlight. Leaving it does not restore a highlight, so callers set the selection themselves
     * afterwards.
     */
    void switchLiveMode(boolean isLive) {
        if (mLiveMode == isLive) {
            return;
        }
        if (isLive) {
            rvContent.setAdapter(liveContentAdapter);
            llLive.setBackgroundResource(R.drawable.shape_home_live_select);
            weekAdapter.setSelect(-1);
        } else {
            rvContent.setAdapter(contentAdapter);
            llLive.setBackgroundResource(R.drawable.shape_home_live_unselect);
        }

        mLiveMode = isLive;
    }
}
