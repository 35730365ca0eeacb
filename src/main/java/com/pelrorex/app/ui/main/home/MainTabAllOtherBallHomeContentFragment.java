/*
 * Shows one ball type's competitions, either for a day chosen from a five-day strip or date
 * picker, or as a separate live list. A daily request stores its date in mDateString, and the view
 * model's response is posted to otherMatchGroupsLiveData. The observer set up in initView then
 * rebuilds dataList through handleResponse. The live request goes straight to handleLiveResponse
 * instead. switchLiveMode swaps which of the two adapters the content RecyclerView shows, and
 * pull-to-refresh reloads whichever list is on screen. initView must run before onLoadData,
 * because onLoadData reads the strip's middle entry (today), which initRvWeek creates.
 */
package com.pelrorex.app.ui.main.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.devin.util.Logger;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.OtherCompetitionEntity;
import com.pelrorex.app.bean.event.MainHomeChangePageEvent;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListResponse;
import com.pelrorex.app.bean.vo.HomeContentContentVo;
import com.pelrorex.app.bean.vo.HomeContentTitle1Vo;
import com.pelrorex.app.bean.vo.HomeContentTitle2Vo;
import com.pelrorex.app.bean.vo.HomeContentTitleSortVo;
import com.pelrorex.app.bean.vo.HomeOtherContentContentVo;
import com.pelrorex.app.bean.vo.HomeWeekVo;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.home.adapter.HomeOtherContentAdapter;
import com.pelrorex.app.ui.main.home.adapter.HomeWeekAdapter;
import com.pelrorex.app.util.DateTimeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainTabAllOtherBallHomeContentFragment extends BaseFragment implements View.OnClickListener{
    RecyclerView rvWeek;

    HomeViewModel homeViewModel;
    MainViewModel mainViewModel;

    HomeWeekAdapter weekAdapter;
    /**
     * One entry per strip column, built in handleWeekData in the same order as calendarList, so an
     * index means the same day in both lists.
     */
    List<HomeWeekVo> weekVoList = new ArrayList<>();

    //当前日期String
    String mDateString = "";
    //页面上面5个日期   星期
    List<Calendar> calendarList = new ArrayList<>();

    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvDate;

    LinearLayout llLive;

    RecyclerView rvContent;
    HomeOtherContentAdapter liveContentAdapter;
    HomeOtherContentAdapter contentAdapter;

    /**
     * Rows for the daily view: a sort header, a title, then one row per competition group; given
     * to contentAdapter once, then cleared and refilled in place before each notifyDataSetChanged.
     */
    List<MultiItemEntity> dataList;
    List<MultiItemEntity> liveDataList;

    /**
     * True while rvContent shows liveContentAdapter; it decides what a pull-to-refresh reloads.
     */
    boolean mLiveMode = false;

    /**
     * -1 means the date picker has not been used yet; after a pick these three keep the chosen
     * year, zero-based month and day so the dialog reopens on that date.
     */
    int lastSelectedYear = -1;
    int lastSelectedMonth = -1;
    int lastSelectedDay = -1;

    /**
     * Puts the type under the "ballType" argument key; the type is not otherwise stored here.
     */
    public static MainTabAllOtherBallHomeContentFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("ballType", type);
        MainTabAllOtherBallHomeContentFragment fragment = new MainTabAllOtherBallHomeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mainViewModel is scoped to the activity and shared with it, while homeViewModel is
        // scoped to this fragment, so each tab instance keeps its own ball type and match data.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        homeViewModel = new ViewModelProvider(MainTabAllOtherBallHomeContentFragment.this).get(HomeViewModel.class);
        homeViewModel.ballType = getBallType();
    }

    @Override
    protected void onLoadData() {
        // Index 2 is today, so the first load asks for today's list; weekVoList must already hold
        // five entries or get(2) throws.
        getCompetitionList(DateTimeHelper.getApiTime(weekVoList.get(2).calendar.getTime()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(getClass().getSimpleName(), "ballType" + ":" + homeViewModel.ballType);
        Logger.d(getClass().getSimpleName(), "onResume" + ":" + hashCode());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_home_content;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    void initView(View contentView) {
        swipeRefreshLayout = contentView.findViewById(R.id.swipe);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        llLive = contentView.findViewById(R.id.ll_live);

        rvContent = contentView.findViewById(R.id.rv_home_content);
        rvWeek = contentView.findViewById(R.id.rv_home_week);
        contentView.findViewById(R.id.rl_date_select).setOnClickListener(this);
        tvDate = contentView.findViewById(R.id.tv_date_select);

        dataList = new ArrayList<>();
        liveDataList = new ArrayList<>();
        contentAdapter = new HomeOtherContentAdapter(dataList);
        liveContentAdapter = new HomeOtherContentAdapter(liveDataList);
        liveContentAdapter.isLiveMode = true;
        contentAdapter.ballType = homeViewModel.ballType;
        liveContentAdapter.ballType = homeViewModel.ballType;

        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(contentAdapter);
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only while the list is empty or its first laid-out
                // child's top edge has not moved above the list's top, so swiping down mid-list
                // scrolls instead of refreshing.
                swipeRefreshLayout.setEnabled(recyclerView.getChildCount() == 0 || recyclerView.getChildAt(0).getTop() >= 0);
            }
        });

        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly because it is the same list the adapter
                // displays; row types not matched below ignore the click.
                MultiItemEntity data = dataList.get(position);
                if (data instanceof HomeContentContentVo) {
                    HomeContentContentVo vo = (HomeContentContentVo) data;
                    // The event carries mDateString, so the next page opens on the day whose list
                    // is showing.
                    EventBus.getDefault()
                            .post(new MainHomeChangePageEvent(homeViewModel.ballType, vo.competitionId, vo.competitionName, mDateString, vo.curStageId));
                    return;
                }

                if (data instanceof HomeContentTitleSortVo) {
                    HomeContentTitleSortVo vo = (HomeContentTitleSortVo) data;
                    EventBus.getDefault()
                            .post(new MainHomeChangePageEvent(homeViewModel.ballType, 2, mDateString));
                    return;
                }
            }
        });

        liveContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity data = liveDataList.get(position);
                if (data instanceof HomeContentContentVo) {
                    HomeContentContentVo vo = (HomeContentContentVo) data;
                    EventBus.getDefault()
                            .post(new MainHomeChangePageEvent(homeViewModel.ballType, vo.competitionId, vo.competitionName, mDateString, vo.curStageId));
                    return;
                }
            }
        });

        initRvWeek();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the list on screen; the daily list repeats the last requested
                // date, not necessarily today.
                if(mLiveMode) {
                    getLiveList();
                }
                else {
                    getCompetitionList(mDateString);
                }
            }
        });

        llLive.setOnClickListener(this);

        // Bound to the view lifecycle, so handleResponse runs only while the view exists and its
        // getView() lookup for the empty view has a view to search.
        homeViewModel.otherMatchGroupsLiveData.observe(getViewLifecycleOwner(), matchGroups -> {
            handleResponse(matchGroups);
        });
    }

    void getCompetitionList(String dateString) {
        // Stored before the request so refresh and click events use this date even while the
        // response is still pending.
        mDateString = dateString;
        GetCompetitionListRequest request = new GetCompetitionListRequest();
        request.listType = 1;
        request.dateFilter = mDateString;

        // The loading indicator is requested only when no rows are shown yet, so the first load
        // shows it but refreshes and day switches rely on the list already on screen.
        boolean needLoading = (dataList.size() == 0);
        homeViewModel.getOtherCompetitionList(getRxActivity(), request, needLoading)
                .subscribe(new CommonObserver<GetOtherCompetitionListResponse>() {
                    @Override
                    public void onSuccess(GetOtherCompetitionListResponse competitionListResponse) {
                        if (competitionListResponse == null) {
                            return;
                        }
                        // A null response returns before this call, so the refresh spinner is only
                        // stopped on a non-null result.
                        swipeRefreshLayout.setRefreshing(false);

                        // The groups go through LiveData rather than straight to handleResponse,
                        // so delivery waits for an active view lifecycle.
                        homeViewModel.otherMatchGroupsLiveData.postValue(competitionListResponse.matchGroups);
                    }
                });
    }

    void getLiveList() {
        GetCompetitionListRequest request = new GetCompetitionListRequest();
        request.listType = 0;
        // The live list is always requested for the current date and listType 0, and it leaves
        // mDateString untouched.
        request.dateFilter = DateTimeHelper.getApiTime(new Date());

        homeViewModel.getOtherCompetitionList(getRxActivity(), request, false)
                .subscribe(new CommonObserver<GetOtherCompetitionListResponse>() {
                    @Override
                    public void onSuccess(GetOtherCompetitionListResponse competitionListResponse) {
                        if (competitionListResponse == null) {
                            return;
                        }
                        swipeRefreshLayout.setRefreshing(false);

                        handleLiveResponse(competitionListResponse.matchGroups);
                    }
                });
    }
    private void handleLiveResponse(List<OtherCompetitionEntity> matchGroups) {
        liveDataList.clear();

        String otherLeagues = StringLanguageUtil.getString(R.string.res_other_leagues);
        // Only when the localized title is the English text is "[A-Z]" appended and the groups
        // sorted alphabetically; other languages keep the server's order.
        if("Other Leagues".equals(otherLeagues)) {
            otherLeagues = otherLeagues + "[A-Z]";
            sortCompetitions(matchGroups);
        }

        liveDataList.add(new HomeContentTitle2Vo(otherLeagues));
        // A null group list still leaves the title row, so the live list is never fully empty
        // after a response.
        if (matchGroups != null) {
            for(OtherCompetitionEntity c : matchGroups) {
                liveDataList.add(HomeOtherContentContentVo.createFromParent(c));
            }
        }
        liveContentAdapter.notifyDataSetChanged();
    }

    private void handleResponse(List<OtherCompetitionEntity> matchGroups) {
        dataList.clear();

        // The sort header is added first and its counts are filled in by the loop below; the
        // adapter is notified only after the loop, so it shows the final totals.
        HomeContentTitleSortVo vo = new HomeContentTitleSortVo();
        dataList.add(vo);

        String otherLeagues = StringLanguageUtil.getString(R.string.res_other_leagues);
        if("Other Leagues".equals(otherLeagues)) {
            otherLeagues = otherLeagues + "[A-Z]";
            sortCompetitions(matchGroups);
        }

        dataList.add(new HomeContentTitle2Vo(otherLeagues));
        if (matchGroups != null) {
            for(OtherCompetitionEntity c : matchGroups) {
                dataList.add(HomeOtherContentContentVo.createFromParent(c));
                // Totals add up across groups, e.g. two groups with 3 and 5 matches give
                // totalCount 8; liveCount is counted for this fragment's ball type.
                vo.totalCount += c.getTotalMatchCount();
                vo.liveCount += c.getLiveMatchCount(homeViewModel.ballType);
            }
        }

        contentAdapter.notifyDataSetChanged();

        // The empty view depends on the group list, not on dataList, which still holds the two
        // header rows when there are no groups.
        if (matchGroups == null || matchGroups.size() == 0) {
            getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.emptyView).setVisibility(View.GONE);
        }


    }

    private void sortCompetitions(List<OtherCompetitionEntity> matchGroups) {
        // Any exception while sorting is logged and swallowed, so the list is shown in whatever
        // order it was left.
        try {
            sortCompetitionsInner(matchGroups);
        } catch(Exception e) {
            Log.e("sortCompetitions", e.getMessage());
        }
    }

    private void sortCompetitionsInner(List<OtherCompetitionEntity> matchGroups) {
        Collections.sort(matchGroups, new Comparator<OtherCompetitionEntity>(){
            @Override
            public int compare(OtherCompetitionEntity entity1, OtherCompetitionEntity entity2) {
                // Groups lacking a tournament compare as equal to everything; Collections.sort is
                // stable, so they keep their relative order there.
                if(entity1.uniqueTournament == null || entity2.uniqueTournament == null) {
                    return 0;
                }
                // Orders by category name first, ignoring case by comparing upper-cased text, e.g.
                // "england" before "Spain"; equal categories, or a missing one, fall through to
                // the tournament name.
                if(entity1.uniqueTournament.category != null && entity2.uniqueTournament.category != null) {
                    String value1 = entity1.uniqueTournament.category.name;
                    String value2 = entity2.uniqueTournament.category.name;
                    if(!value1.equalsIgnoreCase(value2)) {
                        return value1.toUpperCase().compareTo(value2.toUpperCase());
                    }
                }
                String value1 = entity1.uniqueTournament.name;
                String value2 = entity2.uniqueTournament.name;
                if(!value1.equalsIgnoreCase(value2)) {
                    return value1.toUpperCase().compareTo(value2.toUpperCase());
                }
                return 0;
            }
        });
    }

    String getRegionName(CompetitionEntity entity) {
        // Prefers the country name, then the category name, and returns an empty string when
        // neither has text.
        if (entity.country != null && !TextUtils.isEmpty(entity.country.name)) {
            return entity.country.name;
        }
        if (entity.category != null && !TextUtils.isEmpty(entity.category.name)) {
            return entity.category.name;
        }
        return "";
    }

    void initRvWeek() {
        // handleWeekData must run first because the adapter is built on weekVoList, and it also
        // writes into tvDate, which initView finds before calling this.
        handleWeekData();
        weekAdapter = new HomeWeekAdapter(weekVoList);
        rvWeek.setAdapter(weekAdapter);
        // Five grid columns put all five days in one row.
        rvWeek.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        weekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing a day leaves live mode, loads that day and highlights it.
                switchLiveMode(false);
                HomeWeekVo vo = weekVoList.get(position);
                getCompetitionList(DateTimeHelper.getApiTime(vo.calendar.getTime()));
                weekAdapter.setSelect(position);
            }
        });
        // Index 2 is today, matching the date onLoadData requests.
        weekAdapter.setSelect(2);
    }

    void handleWeekData() {
        // All five start as the current moment and are then shifted by -2 to +2 days.
        for (int i = 0; i < 5; i++) {
            calendarList.add(Calendar.getInstance());
        }
        // Calendar is lenient by default, so an out-of-range day rolls into the next or previous
        // month when read, e.g. on March 1 a day of -1 becomes February 27 in a non-leap year.
        calendarList.get(0).set(Calendar.DAY_OF_MONTH, calendarList.get(0).get(Calendar.DAY_OF_MONTH) - 2);
        calendarList.get(1).set(Calendar.DAY_OF_MONTH, calendarList.get(1).get(Calendar.DAY_OF_MONTH) - 1);
        calendarList.get(2).set(Calendar.DAY_OF_MONTH, calendarList.get(2).get(Calendar.DAY_OF_MONTH));
        calendarList.get(3).set(Calendar.DAY_OF_MONTH, calendarList.get(3).get(Calendar.DAY_OF_MONTH) + 1);
        calendarList.get(4).set(Calendar.DAY_OF_MONTH, calendarList.get(4).get(Calendar.DAY_OF_MONTH) + 2);

        for (int i = 0; i < 5; i++) {
            Calendar calendar = calendarList.get(i);
            HomeWeekVo vo = new HomeWeekVo(calendar);
            vo.handleDay();
            // Only the middle entry is labelled with the localized "today" text, and its day
            // number also seeds the date selector's label.
            if (i == 2) {
                vo.date = StringLanguageUtil.getString(R.string.res_today);
                tvDate.setText("" + calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                vo.handleDate();
            }
            weekVoList.add(vo);
        }
    }

    void testData() {
        // Fills dataList with a first-style title, three content rows, a second title with empty
        // text and three more content rows.
        dataList.add(new HomeContentTitle1Vo());
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentTitle2Vo(""));
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());
        dataList.add(new HomeContentContentVo());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_date_select) {
            showDateDialog();
        } else if (id == R.id.ll_live) {
            // The live list is fetched only the first time; later taps show the rows already
            // loaded, and pull-to-refresh reloads them.
            if(liveDataList.size() == 0) {
                getLiveList();
            }
            switchLiveMode(true);
        }
    }

    void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        final int year;
        final int month;
        final int day;

        // The first time, the dialog opens on the current date; after a pick it reopens on the
        // last chosen date.
        if (lastSelectedYear == -1) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            year = lastSelectedYear;
            month = lastSelectedMonth; //这里需要按下标传
            day = lastSelectedDay;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                0, (datePicker, year1, month1, dayOfMonth) -> {
            // Only year, month and day are set, so the chosen date keeps the current time of day.
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.set(Calendar.YEAR, year1);
            selectCalendar.set(Calendar.MONTH, month1);
            selectCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            lastSelectedYear = year1;
            lastSelectedMonth = month1;
            lastSelectedDay = dayOfMonth;

            tvDate.setText("" + dayOfMonth);
            // Leaves live mode before loading so the new daily list is the one on screen.
            switchLiveMode(false);
            getCompetitionList(DateTimeHelper.getApiTime(selectCalendar.getTime()));
            // Highlights the strip column if the picked date is one of its five days, otherwise
            // clears the highlight.
            reSelectWeekChecked(selectCalendar);
        }, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // 前后30天
        datePicker.setMinDate(System.currentTimeMillis() - 2592000000L);
        datePicker.setMaxDate(System.currentTimeMillis() + 2592000000L);
        datePickerDialog.show();
    }

    boolean reSelectWeekChecked(Calendar selectCalendar) {
        int selectIndex = -1;
        // Compares by calendar date only; since the five days differ, at most one matches, and
        // setSelect(-1) clears the highlight when none does.
        for (Calendar calendar : calendarList) {
            if (DateTimeHelper.isSameDate(calendar.getTime(), selectCalendar.getTime())) {
                selectIndex = calendarList.indexOf(calendar);
            }
        }
        weekAdapter.setSelect(selectIndex);
        return selectIndex != -1;
    }

    void switchLiveMode(boolean isLiveMode) {
        // Returns early when the mode is unchanged, so repeated taps do not reattach the same
        // adapter.
        if(mLiveMode == isLiveMode) {
            return;
        }

        if(isLiveMode) {
            rvContent.setAdapter(liveContentAdapter);
            llLive.setBackgroundResource(R.drawable.shape_home_live_select);
            // Entering live mode clears the day highlight; leaving it does not restore one, so
            // callers that leave live mode select a day themselves.
            weekAdapter.setSelect(-1);
        }
        else {
            rvContent.setAdapter(contentAdapter);
            llLive.setBackgroundResource(R.drawable.shape_home_live_unselect);
        }
        mLiveMode = isLiveMode;
    }
}
