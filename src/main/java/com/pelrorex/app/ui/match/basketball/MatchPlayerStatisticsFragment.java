/*
 * Shows a basketball box score for one team of a match, with a toggle between the home and away
 * team. Once the fragment loads, it fetches every player's stats through the statistics view model
 * and splits them by team and by starter or bench into four cached lists. It then builds a
 * two-part table by hand: player and team names go in the left column, and the stat cells go in
 * the right-hand container. The two parts must keep the same row count and row height so that each
 * name lines up with its stats.
 */
package com.pelrorex.app.ui.match.basketball;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.devin.util.DialogUtils;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBPlayerStatResponse;
import com.pelrorex.app.ui.match.BaseMatchFragment;
import com.pelrorex.app.ui.match.vm.MatchStatisticsViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on matchViewModel, flContainer and currActivity, which are inherited because none of them
 * is declared here.
 */
public class MatchPlayerStatisticsFragment extends BaseMatchFragment {
    /**
     * The team toggle. Whichever of its two buttons is checked decides whether the home lists or
     * the away lists are rendered.
     */
    private RadioGroup RadioGroup;
    private RadioButton rbHomeTeam;
    private RadioButton rbAwayTeam;
    private TextView tvGlossary;
    private LinearLayout llLeft;
    private LinearLayout llHsvRight;
    /**
     * Made visible when the response has no players, or when the selected team has neither
     * starters nor bench players. It is hidden whenever a table is drawn.
     */
    private View emptyView;
    /**
     * Stays null until onLoadData creates it, so nothing may call initData before that point.
     */
    MatchStatisticsViewModel statisticsViewModel;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_player_statistics;
    }


    /**
     * The order here matters. The view model must exist and carry the ball type before initData
     * requests data. initView must run first because initData writes to the radio buttons and to
     * emptyView.
     */
    @Override
    protected void onLoadData() {
        statisticsViewModel = new ViewModelProvider(this).get(MatchStatisticsViewModel.class);
        statisticsViewModel.ballType = matchViewModel.ballType;
        initView(flContainer);
        initData();
    }


    /**
     * Left empty, so a refresh from the base class neither refetches nor redraws. The table
     * changes only when the first load completes or when the team toggle is switched.
     */
    @Override
    protected void refresh() {
    }



    /**
     * Binds the views inside the fragment container and wires two listeners. It builds no table
     * rows itself.
     */
    private void initView(View view) {
        RadioGroup = view.findViewById(R.id.RadioGroup);
        rbHomeTeam = view.findViewById(R.id.rb_home_team);
        rbAwayTeam = view.findViewById(R.id.rb_away_team);
        tvGlossary = view.findViewById(R.id.tv_glossary);
        emptyView = view.findViewById(R.id.emptyView);
        llLeft = view.findViewById(R.id.ll_left);
        llHsvRight = view.findViewById(R.id.ll_hsv_right);

        tvGlossary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dialog with the localized glossary text and a single "OK" button whose
                // listener is null.
                DialogUtils.createDialog(currActivity, StringLanguageUtil.getString(R.string.glossary_desc), "OK", null).show();
            }
        });

        // Redraws from the cached lists without refetching. If this fires before data arrives, all
        // four lists are still empty, so updateList only shows emptyView.
        RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbHomeTeam.isChecked()) {
                    updateList(homeStartedAllBean, homeBenchAllBean, true);
                } else {
                    updateList(awayStartedAllBean, awayBenchAllBean, false);
                }

            }
        });
    }


    /**
     * Labels the toggle with the team names and then requests the player stats. It assumes
     * headerResponse and both of its teams are already set, and a null at this point would throw.
     */
    private void initData() {
        MatchHeaderResponse headerResponse = matchViewModel.headerResponse;
        rbHomeTeam.setText(headerResponse.homeTeam.name);
        rbAwayTeam.setText(headerResponse.awayTeam.name);

        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        // Only onSuccess is overridden here. The table is built solely from a successful response.
        statisticsViewModel.getMatchPlayerStat(getRxActivity(), request).subscribe(new CommonObserver<MatchBBPlayerStatResponse>() {
            @Override
            public void onSuccess(MatchBBPlayerStatResponse data) {
                List<MatchBBPlayerStatResponse.AllBean> all = data.all;
                // A null list and an empty list are handled the same way. The empty view is shown
                // and the method returns before the cached lists are cleared, so any table already
                // drawn stays in the views.
                if (all == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                if (all.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                emptyView.setVisibility(View.GONE);

                // Clearing first means a second successful response replaces the cached players
                // instead of adding duplicates.
                homeStartedAllBean.clear();
                homeBenchAllBean.clear();
                awayStartedAllBean.clear();
                awayBenchAllBean.clear();

                // Each player is sorted by matching teamId against the header's team ids. A player
                // whose teamId matches neither team is dropped. If both team ids were equal, the
                // home branch would win.
                for (MatchBBPlayerStatResponse.AllBean allBean : all) {
                    if (TextUtils.equals(allBean.teamId, headerResponse.homeTeam.id)) {
                        // Only the exact string "1" marks a bench player. Any other value,
                        // including null, counts as a starter.
                        if (!TextUtils.equals("1", allBean.isSubstitute)) {
                            homeStartedAllBean.add(allBean);
                        } else {
                            homeBenchAllBean.add(allBean);
                        }
                    } else if (TextUtils.equals(allBean.teamId, headerResponse.awayTeam.id)) {
                        if (!TextUtils.equals("1", allBean.isSubstitute)) {
                            awayStartedAllBean.add(allBean);
                        } else {
                            awayBenchAllBean.add(allBean);
                        }
                    }
                }

                // Draws whichever team is selected at the moment, so the table matches the toggle
                // even if the user switched teams while the request was pending.
                if (rbHomeTeam.isChecked()) {
                    updateList(homeStartedAllBean, homeBenchAllBean, true);
                } else {
                    updateList(awayStartedAllBean, awayBenchAllBean, false);
                }


            }
        });


    }


    /**
     * These lists are shared between the network callback and the toggle listener. Only onSuccess
     * fills them, and updateList reads them without changing them.
     */
    List<MatchBBPlayerStatResponse.AllBean> homeStartedAllBean = new ArrayList<>();
    List<MatchBBPlayerStatResponse.AllBean> homeBenchAllBean = new ArrayList<>();
    List<MatchBBPlayerStatResponse.AllBean> awayStartedAllBean = new ArrayList<>();
    List<MatchBBPlayerStatResponse.AllBean> awayBenchAllBean = new ArrayList<>();


    /**
     * Builds the base cell used in both columns: 30dp high, full width, 11sp, single line with an
     * ending ellipsis. The fixed height is what keeps the left and right rows aligned.
     */
    private TextView getCommonTextView() {
        int height = DensityUtils.dip2px(30);
        TextView textView = new TextView(currActivity);
        textView.setTextSize(11);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.color_333333));
        textView.setPadding(DensityUtils.dip2px(10), 0, DensityUtils.dip2px(3), 0);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return textView;
    }

    /**
     * Turns the common cell into a stat cell that is 45dp wide, centred, bold and unpadded. The
     * 30dp height is kept so stat rows line up with name rows.
     */
    private TextView getRightTextView() {
        TextView textView = getCommonTextView();
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPadding(0, 0, 0, 0);
        // This edits the same LayoutParams object set in getCommonTextView, so changing the width
        // takes effect without another call to setLayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = DensityUtils.dip2px(45);
        return textView;
    }

    /**
     * Rebuilds both columns from scratch for one team. The left column has: "Started" label, one
     * row per starter, "Bench" label, one row per bench player, "Team" label, team name. The right
     * column has: header, starter rows, header, bench rows, totals header, totals row. Both
     * therefore have starters + bench + 4 rows, for example 5 + 7 + 4 = 16.
     */
    private void updateList(List<MatchBBPlayerStatResponse.AllBean> matchGameStartedList, List<MatchBBPlayerStatResponse.AllBean> matchGameBenchList, boolean isHome) {
        // Old rows are removed first, because every row below is added with addView and would
        // otherwise pile up under the previous team.
        llLeft.removeAllViews();
        llHsvRight.removeAllViews();

        // A team with no players at all shows only the empty view and no headers or totals. The
        // columns were already emptied just above.
        if (matchGameStartedList.isEmpty() && matchGameBenchList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        emptyView.setVisibility(View.GONE);

        TextView startedTextView = getCommonTextView();
        startedTextView.setText(R.string.Started);
        startedTextView.setTypeface(Typeface.DEFAULT_BOLD);
        llLeft.addView(startedTextView);
        for (MatchBBPlayerStatResponse.AllBean allBean : matchGameStartedList) {
            TextView playerTextView = getCommonTextView();
            playerTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            // Uses the short name when it is non-empty and falls back to the full name. A null
            // player object would throw here.
            playerTextView.setText(TextUtils.isEmpty(allBean.player.shortName) ? allBean.player.name : allBean.player.shortName);
            playerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // The lambda captures this row's own bean, so tapping the name opens that player's
                // detail page.
                JumpHelper.jump2PlayerDetail(currActivity,matchViewModel.ballType,allBean.playerId);
                }
            });
            // Shading is based on the player's position in the list as found by indexOf. Positions
            // 0, 2, 4 are shaded, so the first player row always gets the shaded background.
            if (matchGameStartedList.indexOf(allBean) % 2 == 0) {
                playerTextView.setBackgroundResource(R.color.color_F5F5F5);
            }

            llLeft.addView(playerTextView);
        }

        TextView benchTextView = getCommonTextView();
        benchTextView.setText(R.string.Bench);
        benchTextView.setTypeface(Typeface.DEFAULT_BOLD);
        llLeft.addView(benchTextView);
        for (MatchBBPlayerStatResponse.AllBean benchBean : matchGameBenchList) {
            TextView playerTextView = getCommonTextView();
            playerTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            playerTextView.setText(TextUtils.isEmpty(benchBean.player.shortName) ? benchBean.player.name : benchBean.player.shortName);
            playerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump2PlayerDetail(currActivity, matchViewModel.ballType, benchBean.playerId);
                }
            });
            if (matchGameBenchList.indexOf(benchBean) % 2 == 0) {
                playerTextView.setBackgroundResource(R.color.color_F5F5F5);
            }
            // Bench rows restart their own striping at position 0, matching the striping of the
            // bench stat rows on the right.
            llLeft.addView(playerTextView);
        }

        // The "Team" label sits on the same row as the totals header on the right.
        TextView team = getCommonTextView();
        team.setText(R.string.team);
        team.setTypeface(Typeface.DEFAULT_BOLD);
        llLeft.addView(team);
        MatchHeaderResponse headerResponse = matchViewModel.headerResponse;
        MatchHeaderResponse.HomeTeamBean teamBean;
        if (isHome) {
            teamBean = headerResponse.homeTeam;
        } else {
            teamBean = headerResponse.awayTeam;
        }

        // The team name row is always shaded, like the totals row it lines up with. Tapping it
        // opens the detail page for whichever team is being shown.
        TextView teamName = getCommonTextView();
        teamName.setText(TextUtils.isEmpty(teamBean.shortName)?teamBean.name:teamBean.shortName);
        teamName.setTextColor(getResources().getColor(R.color.colorPrimary));
        teamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.jump2TeamDetail(currActivity, matchViewModel.ballType, teamBean.id);
            }
        });
        teamName.setBackgroundResource(R.color.color_F5F5F5);
        llLeft.addView(teamName);


        // There are 15 column titles. Their order must match the 15 values added per player below,
        // or the cells would sit under the wrong headings.
        String[] titleArray = {"POS", "MIN", "PTS", "REB", "AST", "BLK", "STL", "FG", "3PT", "FT", "OREB", "DREB", "TOV", "PF", "+/-"};
        LinearLayout headLayout = new LinearLayout(currActivity);
        headLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (String title : titleArray) {
            TextView textView = getRightTextView();
            textView.setText(title);
            headLayout.addView(textView);
        }

        llHsvRight.addView(headLayout);

        // One horizontal row per starter, built in list order, so row k on the right lines up with
        // starter k on the left.
        for (MatchBBPlayerStatResponse.AllBean allBean : matchGameStartedList) {
            LinearLayout linearLayout = new LinearLayout(currActivity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            List<String> valueList = new ArrayList<>();
            valueList.add(allBean.player.position);
            // Each stat is turned into text by string concatenation. The three shooting columns
            // are shown as made-attempted, for example 4 and 9 become "4-9".
            valueList.add("" + allBean.minutesPlayed);
            valueList.add("" + allBean.points);
            valueList.add("" + allBean.rebounds);
            valueList.add("" + allBean.assists);
            valueList.add("" + allBean.blocks);
            valueList.add("" + allBean.steals);
            valueList.add(allBean.fieldGoalsScored + "-" + allBean.fieldGoalsTotal);
            valueList.add(allBean.threePointsScored + "-" + allBean.threePointsTotal);
            valueList.add(allBean.freeThrowsScored + "-" + allBean.freeThrowsTotal);
            valueList.add("" + allBean.offensiveRebounds);
            valueList.add("" + allBean.defensiveRebounds);
            valueList.add("" + allBean.turnovers);
            valueList.add("" + allBean.personalFouls);
            valueList.add("" + allBean.plusValue);
            for (String value : valueList) {
                TextView textView = getRightTextView();
                textView.setText(value);
                linearLayout.addView(textView);
            }

            // Uses the same parity rule as the starter name rows, so a name and its stats share
            // the same shading.
            if (matchGameStartedList.indexOf(allBean) % 2 == 0) {
                linearLayout.setBackgroundResource(R.color.color_F5F5F5);
            }

            llHsvRight.addView(linearLayout);
        }

        // This second header lines up with the "Bench" label on the left, which is why the header
        // is repeated rather than shared.
        String[] titleArray2 = {"POS", "MIN", "PTS", "REB", "AST", "BLK", "STL", "FG", "3PT", "FT", "OREB", "DREB", "TOV", "PF", "+/-"};
        LinearLayout headLayout2 = new LinearLayout(currActivity);
        headLayout2.setOrientation(LinearLayout.HORIZONTAL);
        for (String title : titleArray2) {
            TextView textView = getRightTextView();
            textView.setText(title);
            headLayout2.addView(textView);
        }
        llHsvRight.addView(headLayout2);

        // Bench stat rows are built in the same way and in the same column order as starter rows.
        for (MatchBBPlayerStatResponse.AllBean allBean : matchGameBenchList) {
            LinearLayout linearLayout = new LinearLayout(currActivity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            List<String> valueList = new ArrayList<>();
            valueList.add(allBean.player.position);
            valueList.add("" + allBean.minutesPlayed);
            valueList.add("" + allBean.points);
            valueList.add("" + allBean.rebounds);
            valueList.add("" + allBean.assists);
            valueList.add("" + allBean.blocks);
            valueList.add("" + allBean.steals);
            valueList.add(allBean.fieldGoalsScored + "-" + allBean.fieldGoalsTotal);
            valueList.add(allBean.threePointsScored + "-" + allBean.threePointsTotal);
            valueList.add(allBean.freeThrowsScored + "-" + allBean.freeThrowsTotal);
            valueList.add("" + allBean.offensiveRebounds);
            valueList.add("" + allBean.defensiveRebounds);
            valueList.add("" + allBean.turnovers);
            valueList.add("" + allBean.personalFouls);
            valueList.add("" + allBean.plusValue);
            for (String value : valueList) {
                TextView textView = getRightTextView();
                textView.setText(value);
                linearLayout.addView(textView);
            }
            if (matchGameBenchList.indexOf(allBean) % 2 == 0) {
                linearLayout.setBackgroundResource(R.color.color_F5F5F5);
            }

            llHsvRight.addView(linearLayout);
        }

        //计算总数
        String[] totalTitleArray = {"", "", "PTS", "REB", "AST", "BLK", "STL", "FG", "3PT", "FT", "OREB", "DREB", "TOV", "PF", "+/-"};
        // The totals header lines up with the "Team" label. Its first two titles are blank because
        // position and minutes are not totalled.
        LinearLayout totalHeadLayout = new LinearLayout(currActivity);
        totalHeadLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (String title : totalTitleArray) {
            TextView textView = getRightTextView();
            textView.setText(title);
            totalHeadLayout.addView(textView);
        }
        llHsvRight.addView(totalHeadLayout);

        LinearLayout totalLinearLayout = new LinearLayout(currActivity);
        totalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Always shaded, to match the team name row on the left.
        totalLinearLayout.setBackgroundResource(R.color.color_F5F5F5);

        // The two empty strings fill the POS and MIN columns, so the totals row keeps all 15 cells
        // and its columns stay aligned with the rows above.
        List<String> stringList = new ArrayList<>();
        stringList.add("");
        stringList.add("");
        int points = 0;
        int rebounds = 0;
        int assists = 0;
        int blocks = 0;
        int steals = 0;
        int fieldGoalsScored = 0;
        int fieldGoalsTotal = 0;
        int threePointsScored = 0;
        int threePointsTotal = 0;
        int freeThrowsScored = 0;
        int freeThrowsTotal = 0;
        int offensiveRebounds = 0;
        int defensiveRebounds = 0;
        int turnovers = 0;
        int personalFouls = 0;
        int plusValue = 0;

        // Every stat except position and minutes is summed over starters and then bench players.
        // For example, points of 10 and 12 for starters and 5 for the bench give 27. The int
        // accumulators require each field to be numeric.
        for (MatchBBPlayerStatResponse.AllBean allBean : matchGameStartedList) {
            points += allBean.points;
            rebounds += allBean.rebounds;
            assists += allBean.assists;
            blocks += allBean.blocks;
            steals += allBean.steals;
            fieldGoalsScored += allBean.fieldGoalsScored;
            fieldGoalsTotal += allBean.fieldGoalsTotal;
            threePointsScored += allBean.threePointsScored;
            threePointsTotal += allBean.threePointsTotal;
            freeThrowsScored += allBean.freeThrowsScored;
            freeThrowsTotal += allBean.freeThrowsTotal;
            offensiveRebounds += allBean.offensiveRebounds;
            defensiveRebounds += allBean.defensiveRebounds;
            turnovers += allBean.turnovers;
            personalFouls += allBean.personalFouls;
            plusValue += allBean.plusValue;

        }
        // Adds the bench players to the same running totals, so the totals row covers the whole
        // team.
        for (MatchBBPlayerStatResponse.AllBean allBean : matchGameBenchList) {
            points += allBean.points;
            rebounds += allBean.rebounds;
            assists += allBean.assists;
            blocks += allBean.blocks;
            steals += allBean.steals;
            fieldGoalsScored += allBean.fieldGoalsScored;
            fieldGoalsTotal += allBean.fieldGoalsTotal;
            threePointsScored += allBean.threePointsScored;
            threePointsTotal += allBean.threePointsTotal;
            freeThrowsScored += allBean.freeThrowsScored;
            freeThrowsTotal += allBean.freeThrowsTotal;
            offensiveRebounds += allBean.offensiveRebounds;
            defensiveRebounds += allBean.defensiveRebounds;
            turnovers += allBean.turnovers;
            personalFouls += allBean.personalFouls;
            plusValue += allBean.plusValue;

        }
        stringList.add("" + points);
        stringList.add("" + rebounds);
        stringList.add("" + assists);
        stringList.add("" + blocks);
        stringList.add("" + steals);
        // Made and attempted shots are summed separately before joining. For example, "3-7" and
        // "2-4" give "5-11", not an average of the two ratios.
        stringList.add(fieldGoalsScored + "-" + fieldGoalsTotal);
        stringList.add(threePointsScored + "-" + threePointsTotal);
        stringList.add(freeThrowsScored + "-" + freeThrowsTotal);
        stringList.add("" + offensiveRebounds);
        stringList.add("" + defensiveRebounds);
        stringList.add("" + turnovers);
        stringList.add("" + personalFouls);
        stringList.add("" + plusValue);

        // Adds the 15 total cells in the same column order as the header, then appends the row as
        // the last row of the right-hand container.
        for (String value : stringList) {
            TextView textView = getRightTextView();
            textView.setText(value);
            totalLinearLayout.addView(textView);
        }
        llHsvRight.addView(totalLinearLayout);
    }
}
