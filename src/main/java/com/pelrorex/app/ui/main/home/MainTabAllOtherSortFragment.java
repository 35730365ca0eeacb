/*
 * Shows one day's competitions for a ball type as a flat list: each competition row is followed by
 * its match rows, and tapping a match opens its detail screen. The date comes from the fragment
 * arguments. `setData` loads that date and shows its day number. The date picker reloads the list
 * for another day, within 30 days either side of now. Each response is sorted, and each match gets
 * a status bucket before it is shown.
 */
package com.pelrorex.app.ui.main.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.OtherCompetitionEntity;
import com.pelrorex.app.bean.entity.OtherMatchEntity;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListResponse;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.adapter.MatchContentAdapter;
import com.pelrorex.app.ui.main.adapter.OtherMatchContentAdapter;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.OtherBallStatusHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainTabAllOtherSortFragment extends BaseFragment implements View.OnClickListener {

    public static final String DATE_KEY = "DATE_KEY";
    /**
     * Date string sent as the request's date filter. It starts as the argument value and is
     * replaced by each later query.
     */
    public String mDateString;

    TextView tvTitle;
    ImageView ivBack;
    TextView tvDate;
    RecyclerView recyclerView;
    /**
     * Backing list that the adapter shares. It is refilled in place, so the adapter must be
     * notified after each change.
     */
    List<MultiItemEntity> dataList = new ArrayList<>();
    OtherMatchContentAdapter adapter;
    MainViewModel mainViewModel;
    HomeViewModel homeViewModel;
    RelativeLayout rlDate;

    public static MainTabAllOtherSortFragment newInstance(String ballType, String dateString) {
        Bundle args = new Bundle();
        args.putString("ballType", ballType);
        args.putString(DATE_KEY, dateString);
        MainTabAllOtherSortFragment fragment = new MainTabAllOtherSortFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_all_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeViewModel.ballType = getBallType();
        Bundle arguments = getArguments();
        mDateString = arguments.getString(DATE_KEY);
    }

    @Override
    protected void onLoadData() {
    }

    /**
     * A value of -1 means no date has been picked yet. Only the year is tested for this, and all
     * three are set together.
     */
    int lastSelectedYear = -1;
    int lastSelectedMonth = -1;
    int lastSelectedDay = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTitle = view.findViewById(R.id.tv_title);
        tvDate = view.findViewById(R.id.tv_date_select);
        rlDate = view.findViewById(R.id.rl_date_select);
        ivBack = view.findViewById(R.id.ib_title_left);
        recyclerView = view.findViewById(R.id.rv_home_match);
        tvTitle.setText(StringLanguageUtil.getString(R.string.res_all_competition));
        ivBack.setOnClickListener(this);
        rlDate.setOnClickListener(this);
        dataList = new ArrayList<>();
        // The adapter is built on the new `dataList`, so later `clear`/`add` calls on this field
        // reach it.
        adapter = new OtherMatchContentAdapter(dataList, MatchContentAdapter.TYPE_LIVE, homeViewModel.ballType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // This listener checks for `MatchContentVo`, but `setData` runs right after and replaces
        // it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity multiItemEntity = dataList.get(position);
                if (multiItemEntity instanceof MatchContentVo) {
                    MatchContentVo matchContentVo = (MatchContentVo) multiItemEntity;
                    JumpHelper.jump2MatchDetail(getActivity(),
                            homeViewModel.ballType, matchContentVo.matchId);
                }
            }
        });
        setData();
    }


    /**
     * Clears the list, starts the request for `mDateString` and shows the day part of the date.
     * The request result arrives later through `handleResponse`.
     */
    public void setData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Replaces the earlier listener. The rows built by `handleResponse` are
        // `OtherCompetitionEntity` and `OtherMatchEntity`, so this check matches the match rows,
        // and competition rows are ignored.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity multiItemEntity = dataList.get(position);
                if (multiItemEntity instanceof OtherMatchEntity) {
                    OtherMatchEntity matchContentVo = (OtherMatchEntity) multiItemEntity;
                    JumpHelper.jump2MatchDetail(getActivity(),
                            homeViewModel.ballType, matchContentVo.matchId);
                }
            }
        });
        getCompetitionList(mDateString);
        // Takes the two characters after the last '-'. For a value ending in "-07 18:30" this is
        // "07". At least two characters must follow the dash, or `substring` throws.
        int lastIndexDate = mDateString.lastIndexOf("-");
        String day = mDateString.substring(lastIndexDate + 1, lastIndexDate + 3);
        tvDate.setText(day);
    }

    /**
     * Stores the date first, so `mDateString` always holds the most recently requested day,
     * including ones chosen in the picker.
     */
    void getCompetitionList(String date) {
        mDateString = date;
        GetCompetitionListRequest request = new GetCompetitionListRequest();
        request.listType = 1;
        request.dateFilter = mDateString;

        homeViewModel.getOtherCompetitionList(getRxActivity(), request, true)
                .subscribe(new CommonObserver<GetOtherCompetitionListResponse>() {
                    @Override
                    public void onSuccess(GetOtherCompetitionListResponse data) {
                        handleResponse(data.matchGroups);
                    }
                });
    }

    /**
     * Rebuilds the flat list from the response groups. Each group is added, then its matches in
     * order.
     */
    void handleResponse(List<OtherCompetitionEntity> data) {
        dataList.clear();
        adapter.notifyDataSetChanged();
        // Groups with a null or empty match list sort after non-empty ones, because
        // `Boolean.compare(true, false)` is 1. Two empty groups compare equal. Non-empty groups
        // sort ascending by their first match's time: 1000 against 900 returns 100, so the 900
        // group comes first.
        Collections.sort(data, new Comparator<OtherCompetitionEntity>() {
            @Override
            public int compare(OtherCompetitionEntity o1, OtherCompetitionEntity o2) {
                boolean empty1 = o1.matches == null || o1.matches.size() <= 0;
                boolean empty2 = o2.matches == null || o2.matches.size() <= 0;
                if (empty1 || empty2) {
                    return Boolean.compare(empty1, empty2);
                }
                return o1.matches.get(0).matchTime - o2.matches.get(0).matchTime;
            }
        });

        for (OtherCompetitionEntity match : data) {
            dataList.add(match);
            for (OtherMatchEntity matchEntity : match.matches) {
                // The end check runs before the not-started check. Whatever matches neither counts
                // as in progress: 0 means ended, 2 means not started, 1 means in progress.
                if (OtherBallStatusHelper.isEnd(homeViewModel.ballType, matchEntity.matchStatus)) {//结束
                    matchEntity.statusType = 0;
                } else if (OtherBallStatusHelper.isNotStart(homeViewModel.ballType, matchEntity.matchStatus)) {//未开始
                    matchEntity.statusType = 2;
                } else {
                    matchEntity.statusType = 1;
                }
                dataList.add(matchEntity);
            }
        }

        adapter.notifyDataSetChanged();
    }

    public void onClickLeft() {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_title_left) {
            onClickLeft();
        } else if (id == R.id.rl_date_select) {
            showDateDialog();
        }
    }

    /**
     * Opens the picker on today's date until a date has been chosen, then on the last chosen date.
     * Month values are zero-based, as `Calendar` uses them.
     */
    void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = lastSelectedYear;
        int month = 0;
        int day = 0;
        if (lastSelectedYear == -1) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            month = lastSelectedMonth;
            day = lastSelectedDay;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), 0, (view, year1, month1, dayOfMonth) -> {
            // Starts from the current instant, so the chosen day keeps the current time of day
            // before `getApiTime` formats it.
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.YEAR, year1);
            calendar1.set(Calendar.MONTH, month1);
            calendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            lastSelectedYear = year1;
            lastSelectedMonth = month1;
            lastSelectedDay = dayOfMonth;
            // Shows the day without zero padding, for example "7", unlike the two-character value
            // that `setData` shows.
            tvDate.setText(dayOfMonth + "");
            // 查询日期
            getCompetitionList(DateTimeHelper.getApiTime(calendar1.getTime()));
        }, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();

        // `DAY_IN_MILLIS` is a long, so the 30-day offset is computed in long arithmetic without
        // overflow.
        datePicker.setMinDate(System.currentTimeMillis() - 30 * DateUtils.DAY_IN_MILLIS);
        datePicker.setMaxDate(System.currentTimeMillis() + 30 * DateUtils.DAY_IN_MILLIS);

        datePickerDialog.show();
    }

}
