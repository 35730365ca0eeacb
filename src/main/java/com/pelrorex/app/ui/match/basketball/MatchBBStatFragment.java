/*
 * Shows a basketball match's team statistics as rows of home value, title and away value, and
 * fetches them again whenever a live message for the same match brings stats. onLoadData runs the
 * steps in order: it creates the view model, finds the views, fills the tab list, makes the first
 * fetch and then registers the broadcast receiver, which onDestroy unregisters. Each successful
 * fetch either shows the empty view or rebuilds llInfo from scratch. The two teams are split into
 * home and away by comparing the first entry's team id with the header's home team id.
 */
package com.pelrorex.app.ui.match.basketball;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.devin.util.DensityUtils;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.basketball.MatchBBTeamStatResponse;
import com.pelrorex.app.mqtt.BasketballMatchMsg;
import com.pelrorex.app.ui.match.BaseMatchFragment;
import com.pelrorex.app.ui.match.vm.MatchStatisticsViewModel;
import com.pelrorex.app.util.LocalBroadCastUtils;
import com.pelrorex.app.util.NumberUtil;

import java.util.Arrays;
import java.util.List;

public class MatchBBStatFragment extends BaseMatchFragment {

  private RecyclerView rvType;
  private LinearLayout llInfo;
  private View emptyView;
  MatchStatisticsViewModel statisticsViewModel;

  @Override protected int getLayoutId() {
    return R.layout.fragment_match_bb_statistics;
  }

  @Override protected void onLoadData() {
    // The view model is scoped to this fragment, so it does not share state with matchViewModel;
    // only ballType is copied over from it.
    statisticsViewModel = new ViewModelProvider(this).get(MatchStatisticsViewModel.class);

    statisticsViewModel.ballType = matchViewModel.ballType;
    // Must run before initData and getMatchStatistics, because both read rvType, llInfo or
    // emptyView, which stay null until found here.
    initView(flContainer);

    initData();
    getMatchStatistics();
    // Registered with currActivity; onDestroy unregisters it with the same activity and the same
    // receiver instance.
    registerLocalReceiver();
  }

  private void initView(View view) {
    rvType = view.findViewById(R.id.rv_type);
    llInfo = view.findViewById(R.id.ll_info);
    emptyView = view.findViewById(R.id.emptyView);
  }

  private void registerLocalReceiver() {
    LocalBroadCastUtils.registerLocalReceiver(currActivity, broadcastReceiver, new IntentFilter("action_mqtt_basketball_match_msg"));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    LocalBroadCastUtils.unRegisterLocalReceiver(currActivity, broadcastReceiver);
  }

  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (TextUtils.equals(intent.getAction(), "action_mqtt_basketball_match_msg")) {
        //接收广播消息
        BasketballMatchMsg matchMsg = (BasketballMatchMsg) intent.getSerializableExtra("msgContent");
        if (matchMsg == null) {
          return;
        }
        // Skips messages for other matches, since the same action carries messages for every
        // basketball match.
        if (!TextUtils.equals(matchMsg.data.id, matchViewModel.matchId)) {
          return;
        }
        // Only messages that carry stats trigger work. Their content is not shown directly; it
        // only causes a full refetch from the server.
        if (matchMsg.data.stats == null || matchMsg.data.stats.isEmpty()) {
          return;
        }
        getMatchStatistics();
      }
    }
  };

  private void initData() {
    // There is a single tab, so a click only moves the selection highlight and redraws the list;
    // it never changes which stats are shown.
    List<String> typeList = Arrays.asList("Matches");
    ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(typeList);
    typeAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        typeAdapter.setSelectIndex(position);
        adapter.notifyDataSetChanged();
      }
    });

    rvType.setAdapter(typeAdapter);
  }

  /**
   * Leaves the shown stats unchanged; they change only through getMatchStatistics.
   */
  @Override
  protected void refresh() {
  }

  private void getMatchStatistics() {
    GetMatchHeaderRequest request = new GetMatchHeaderRequest();
    request.matchId = matchViewModel.matchId;
    statisticsViewModel.getMatchBBStatistics(getRxActivity(), request)
        .subscribe(new CommonObserver<MatchBBTeamStatResponse>() {
          @Override public void onSuccess(MatchBBTeamStatResponse response) {
            // A null or empty list shows the empty view but does not clear llInfo, so rows from an
            // earlier fetch stay in place beneath it.
            if (response.teamStats == null || response.teamStats.isEmpty()) {
              emptyView.setVisibility(View.VISIBLE);
              return;
            }
            emptyView.setVisibility(View.GONE);
            updateView(response);
          }
        });
  }

  private void updateView(MatchBBTeamStatResponse response) {
    MatchBBTeamStatResponse.TeamStatsBean homeStats;
    MatchBBTeamStatResponse.TeamStatsBean awayStats;

    // Needs at least two entries and a loaded headerResponse. For a list of [away, home], the
    // first id differs from the home id, so homeStats becomes get(1) and awayStats becomes get(0).
    MatchBBTeamStatResponse.TeamStatsBean  teamStatsBean = response.teamStats.get(0);
    if (TextUtils.equals(teamStatsBean.team.id,matchViewModel.headerResponse.homeTeam.id)) {
      homeStats = teamStatsBean;
      awayStats = response.teamStats.get(1);
    } else {
      homeStats = response.teamStats.get(1);
      awayStats = teamStatsBean;
    }
    // Clears the old rows first, so each refetch replaces the rows instead of adding a second set
    // below them.
    llInfo.removeAllViews();
    llInfo.addView(getItemView("Field Goal",
        homeStats.fieldGoalsScored + "/" + homeStats.fieldGoalsTotal,
        awayStats.fieldGoalsScored + "/" + awayStats.fieldGoalsTotal));
    // Each percentage row uses the same scored and total pair as the count row above it, so the
    // two rows always agree.
    llInfo.addView(getItemView("Field Goal %", NumberUtil.getBaiFenBi_1Dot(homeStats.fieldGoalsScored, homeStats.fieldGoalsTotal),
        NumberUtil.getBaiFenBi_1Dot(awayStats.fieldGoalsScored, awayStats.fieldGoalsTotal)));
    llInfo.addView(getItemView("3-Point",
        homeStats.threePointersScored + "/" + homeStats.threePointersTotal,
        awayStats.threePointersScored + "/" + awayStats.threePointersTotal));
    llInfo.addView(getItemView("3-Point %", NumberUtil.getBaiFenBi_1Dot(homeStats.threePointersScored, homeStats.threePointersTotal),
        NumberUtil.getBaiFenBi_1Dot(awayStats.threePointersScored, awayStats.threePointersTotal)));
    llInfo.addView(getItemView("Free Throws",
        homeStats.freeThrowsScored + "/" + homeStats.freeThrowsTotal,
        awayStats.freeThrowsScored + "/" + awayStats.freeThrowsTotal));
    llInfo.addView(getItemView("Free Throws %", NumberUtil.getBaiFenBi_1Dot(homeStats.freeThrowsScored, homeStats.freeThrowsTotal),
        NumberUtil.getBaiFenBi_1Dot(awayStats.freeThrowsScored, awayStats.freeThrowsTotal)));

    // Spacer between groups: shooting rows, then rebounds, then the remaining counts.
    llInfo.addView(getLineView());

    // Appending "" turns each numeric field into the string that getItemView needs.
    llInfo.addView(getItemView("Rebounds",
        homeStats.rebounds + "",
        awayStats.rebounds + ""));
    llInfo.addView(getItemView("Offensive Rebounds",
        homeStats.offensiveRebounds + "",
        awayStats.offensiveRebounds + ""));
    llInfo.addView(getItemView("Defensive Rebounds",
        homeStats.defensiveRebounds + "",
        awayStats.defensiveRebounds + ""));

    llInfo.addView(getLineView());

    llInfo.addView(getItemView("Assists",
        homeStats.assists + "",
        awayStats.assists + ""));
    llInfo.addView(getItemView("Blocks",
        homeStats.blocks + "",
        awayStats.blocks + ""));
    llInfo.addView(getItemView("Steals",
        homeStats.steals + "",
        awayStats.steals + ""));
    llInfo.addView(getItemView("Turnovers",
        homeStats.turnovers + "",
        awayStats.turnovers + ""));
    llInfo.addView(getItemView("Fouls",
        homeStats.totalFouls + "",
        awayStats.totalFouls + ""));

  }

  /**
   * Builds a full-width spacer, 10dp tall after DensityUtils converts it to pixels, filled with
   * the color_E6E6E6 resource.
   */
  private View getLineView() {
    View view = new View(currActivity);
    LinearLayout.LayoutParams lineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        DensityUtils.dip2px(10));
    view.setLayoutParams(lineLayoutParams);
    view.setBackgroundResource(R.color.color_E6E6E6);
    return view;
  }

  private View getItemView(String title, String homeValue, String awayValue) {
    // Inflated without a parent, so the root's layout attributes are not applied as LayoutParams;
    // when it is added, llInfo gives it its default params.
    View teamStatisticItem = View.inflate(currActivity, R.layout.item_match_stat, null);
    TextView homeTextView = teamStatisticItem.findViewById(R.id.tv_home);
    TextView titleTextView = teamStatisticItem.findViewById(R.id.tv_title);
    TextView awayTextView = teamStatisticItem.findViewById(R.id.tv_away);
    homeTextView.setText(homeValue);
    titleTextView.setText(title);
    awayTextView.setText(awayValue);
    return teamStatisticItem;
  }

  /**
   * Holds one row's title with its home and away values, the same three strings that getItemView
   * takes.
   */
  class StatVO {
    public String title;
    public String homeValue;
    public String awayValue;

    public StatVO(String title, String homeValue, String awayValue) {
      this.title = title;
      this.homeValue = homeValue;
      this.awayValue = awayValue;
    }
  }
}
