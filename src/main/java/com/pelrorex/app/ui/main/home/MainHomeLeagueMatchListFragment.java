/*
 * Shows one league's matches within a window of 30 days either side of now, grouped under date
 * headers, with a title bar that toggles the league as a favorite. newInstance stores the page
 * event as JSON in the arguments, and onViewCreated parses it back, copies its ball type into the
 * view model, builds the adapter and calls setData. setData clears the shared dataList and
 * requests matches. handleResponse then sorts them, inserts a header per calendar day, refreshes
 * the adapter and scrolls to the latest header not after today. The standing entry and the
 * favorite icon both read the same parsed page event.
 */
package com.pelrorex.app.ui.main.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.TitleBar;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.event.FavoriteChangeEvent;
import com.pelrorex.app.bean.event.MainHomeChangePageEvent;
import com.pelrorex.app.bean.request.competition.GetCompetitionMatchRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchStatusVo;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.ui.main.home.adapter.HomeLeagueMatchAdapter;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainHomeLeagueMatchListFragment extends BaseFragment implements TitleBar.TitleListener, View.OnClickListener {
    TitleBar titleBar;
    RecyclerView recyclerView;
    HomeViewModel homeViewModel;

    /**
     * Backing list shared with the adapter by reference, so every add or clear here must be
     * followed by notifyDataSetChanged; holds date header rows and match rows mixed.
     */
    List<MultiItemEntity> dataList = new ArrayList<>();

    HomeLeagueMatchAdapter adapter;

    public static final String PAGE_EVENT_KEY = "pageEvent";

    /**
     * Half-width of the match window in days; 30 days is 2,592,000 seconds in
     * getCompetitionDetailMatch.
     */
    public static final int DAY_DELAY = 30;

    MainHomeChangePageEvent pageEvent;

    /**
     * The fragment must be created through this method, because onViewCreated reads PAGE_EVENT_KEY
     * from the arguments and parses it with Gson.
     */
    public static MainHomeLeagueMatchListFragment newInstance(MainHomeChangePageEvent pageEvent) {
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_EVENT_KEY, (new Gson()).toJson(pageEvent));
        MainHomeLeagueMatchListFragment fragment = new MainHomeLeagueMatchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_match_list;
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        Bundle args = getArguments();
        // The ball type must reach the view model before the adapter is built and before any
        // request, since both read homeViewModel.ballType.
        pageEvent = new Gson().fromJson(args.getString(PAGE_EVENT_KEY), MainHomeChangePageEvent.class);
        homeViewModel.ballType = pageEvent.ballType;

        titleBar = view.findViewById(R.id.titleBar);
        titleBar.setListener(this);

        view.findViewById(R.id.ll_standing).setOnClickListener(this);

        // The standing entry is shown only when the page event carries a current stage id.
        if (TextUtils.isEmpty(pageEvent.currStageId)){
            view.findViewById(R.id.ll_standing).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ll_standing).setVisibility(View.VISIBLE);
        }

        recyclerView = view.findViewById(R.id.rv_home_match);

        adapter = new HomeLeagueMatchAdapter(dataList, homeViewModel.ballType);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Header rows share the list with matches, so only MatchContentVo rows open match
                // detail; tapping a date header does nothing.
                MultiItemEntity item = dataList.get(position);
                if (item instanceof MatchContentVo) {
                    MatchContentVo contentVo = (MatchContentVo) item;
                    JumpHelper.jump2MatchDetail(getActivity(), homeViewModel.ballType, contentVo.matchId);
                }
            }
        });
        setData();
    }

    /**
     * Clearing before the request keeps handleResponse from appending onto old rows, since it only
     * adds to dataList. The favorite icon is set from the stored favorite list independently of
     * the network result.
     */
    public void setData() {
        titleBar.setTitle(pageEvent.competitionName);
        dataList.clear();
        adapter.notifyDataSetChanged();

        getCompetitionDetailMatch();

        List<String> favoriteCompetitionList = FavoriteManager.getFavoriteLeagueList(pageEvent.ballType);
        if (favoriteCompetitionList.contains(pageEvent.competitionId)) {
            titleBar.ivRight2.setImageResource(R.drawable.icon_favorited);
        } else {
            titleBar.ivRight2.setImageResource(R.drawable.icon_favorite);
        }

    }

    protected void getCompetitionDetailMatch() {
        GetCompetitionMatchRequest request = new GetCompetitionMatchRequest();

        request.competitionId = pageEvent.competitionId;
        // The window spans both sides of now in epoch seconds, plus one extra second at each end;
        // with nowSeconds = 1,000,000,000, from = 997,407,999 and to = 1,002,592,001.
        int nowSeconds = Integer.parseInt(System.currentTimeMillis() / 1000 + "");
        request.from = nowSeconds - 60 * 60 * 24 * DAY_DELAY - 1;
        request.to = nowSeconds + 60 * 60 * 24 * DAY_DELAY + 1;

        homeViewModel.getCompetitionDetailMatch(getRxActivity(), request)
                .subscribe(new CommonObserver<GetCompetitionResponseMatch>() {
                    @Override
                    public void onSuccess(GetCompetitionResponseMatch value) {
                        // A null response leaves the list empty, as setData already cleared it.
                        if (value == null) {
                            return;
                        }
                        handleResponse(value.matches);
                    }
                });
    }

    /**
     * Sorts the given list in place by ascending matchTime so that same-day matches are adjacent.
     * The loop can then start a new header only when the day changes from the previous match.
     */
    public void handleResponse(List<MatchEntity> matches) {

        Collections.sort(matches, new Comparator<MatchEntity>() {
            @Override
            public int compare(MatchEntity o1, MatchEntity o2) {
                return o1.matchTime - o2.matchTime;
            }
        });

        int currentYMD = Integer.parseInt(DateTimeHelper.getDateYmdString((new Date()).getTime()));
        int todayReferencePosition = -1;

        Calendar tagDate = null;

        for (MatchEntity match : matches) {
            MatchContentVo contentVo = MatchContentVo.createFromParent(match);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(match.matchTime * 1000L));

            // A new header is added at the first match and whenever a match falls on a different
            // calendar day from the current header's day.
            if (tagDate == null || !DateTimeHelper.isSameDate(calendar.getTime(), tagDate.getTime())) {
                tagDate = calendar;

                String showDate = getDate(tagDate);
                MatchStatusVo statusVo = new MatchStatusVo(showDate);
                dataList.add(statusVo);

                int currentCardYMD = Integer.parseInt(DateTimeHelper.getDateYmdString((tagDate.getTime()).getTime()));
                // Headers dated after today are skipped; every header on or before today
                // overwrites the position. Since headers come in ascending order, the final value
                // is the last one not after today. For headers on yesterday, today and tomorrow,
                // it ends at today's header; if every match is in the future it stays -1 and no
                // scroll happens.
                if (currentYMD == -1 || currentYMD < currentCardYMD) {

                } else {
                    todayReferencePosition = dataList.indexOf(statusVo);
                }
            }
            dataList.add(contentVo);
        }
        adapter.notifyDataSetChanged();
        if (todayReferencePosition != -1) {
            recyclerView.scrollToPosition(todayReferencePosition);
        }
    }

    /**
     * Builds a header label of "Today", "Tomorrow" or "week,month day,year" from localized string
     * arrays.
     */
    public String getDate(Calendar tagDate) {
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so the index is 0 to 6 and the week array is read from
        // Sunday first; MONTH is already 0 to 11.
        int weekIndex = tagDate.get(Calendar.DAY_OF_WEEK) - 1;
        String[] weeks = StringLanguageUtil.getStringArray(R.array.res_week_whole);
        String week = weeks[weekIndex];

        int day = tagDate.get(Calendar.DAY_OF_MONTH);
        int monthIndex = tagDate.get(Calendar.MONTH);
        String[] months = StringLanguageUtil.getStringArray(R.array.res_month_whole);
        String month = months[monthIndex];

        int year = tagDate.get(Calendar.YEAR);

        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Setting day-of-month to today plus one relies on the default lenient Calendar rolling
        // over, so the 31st plus one becomes the 1st of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) + 1);

        String showDateStr;
        if (DateTimeHelper.isSameDate(tagDate.getTime(), today.getTime())) {
            showDateStr = StringLanguageUtil.getString(R.string.res_today_small);
        } else if (DateTimeHelper.isSameDate(tagDate.getTime(), calendar.getTime())) {
            showDateStr = StringLanguageUtil.getString(R.string.res_tomorrow);
        } else {
            showDateStr = week + "," + month + " " + day + "," + year;
        }
        return showDateStr;
    }

    @Override
    public void onClickLeft() {
        getActivity().onBackPressed();
    }

    @Override
    public void onClickRight2() {
        List<String> favoriteCompetitionList = FavoriteManager.getFavoriteLeagueList(pageEvent.ballType);
        if (favoriteCompetitionList.contains(pageEvent.competitionId)) {
            FavoriteManager.cancelFavoriteLeague(pageEvent.ballType, pageEvent.competitionId);
            titleBar.ivRight2.setImageResource(R.drawable.icon_favorite);
            EventBus.getDefault().post(new FavoriteChangeEvent(homeViewModel.ballType, pageEvent.competitionId, false));
        } else {
            FavoriteManager.favoriteLeague(pageEvent.ballType, pageEvent.competitionId);
            titleBar.ivRight2.setImageResource(R.drawable.icon_favorited);
            EventBus.getDefault().post(new FavoriteChangeEvent(homeViewModel.ballType, pageEvent.competitionId, true));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_standing: {
                if (pageEvent == null) {
                    return;
                }
                // The entity is filled only with the stage id, which is the one value passed here
                // to the jump check before opening league detail.
                SimpleCompetitionEntity competitionEntity = new SimpleCompetitionEntity();
                competitionEntity.curStageId = pageEvent.currStageId;
                if (JumpHelper.canJump2LeagueDetail(homeViewModel.ballType, competitionEntity)) {
                    JumpHelper.jump2LeagueDetail(getActivity(), pageEvent.ballType, pageEvent.competitionId);
                }
                break;
            }
        }
    }
}
