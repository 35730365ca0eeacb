/*
 * Static helpers for basketball match rows. They read a count from a list, sort matches by start
 * time and bind a match's teams, scores, status and time into a row view. Binding first resets
 * typefaces and visibility, then sets them again from the match, so recycled rows do not keep a
 * previous match's styling.
 */
package com.pelrorex.app.ui.league.basketball.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.vo.league.BasketballMatchContentVo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BasketballLeagueMatchHelper {

    /**
     * Returns the element at index 2 when the list has at least three entries, else 0; for example
     * [3, 1, 2] gives 2, and [3, 1] or null gives 0.
     */
    public static int getRedCount(List<Integer> list) {
        if (list != null && list.size() > 2) {
            return list.get(2);
        }
        return 0;
    }

    public static void sortMatchByTime(List<BasketballMatchContentVo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Collections.sort(list, new Comparator<BasketballMatchContentVo>() {
            @Override
            public int compare(BasketballMatchContentVo o1, BasketballMatchContentVo o2) {
                // Earlier matchTime sorts first; for example 1000 against 1600 gives -600, so o1
                // goes first.
                int i = o1.matchTime - o2.matchTime;
                if (i == 0) {
                    // On equal times, ties are broken by the two home team names compared without
                    // regard to case, so both matches need a non-null home team.
                    String mHomeName = o1.homeTeam.name.toUpperCase();
                    String mAwayName = o2.homeTeam.name.toUpperCase();
                    return mHomeName.compareTo(mAwayName);
                }
                return i;
            }
        });
    }

    public static void showItemData(BaseViewHolder helper, MatchEntity item, String ballTypeLeague) {
        showItemData(helper, item, ballTypeLeague, true);
    }
    /**
     * Team name and logo are bound only when that team is present; scores, status and time read
     * matchVo without a null check, so matchVo must be set.
     */
    public static void showItemData(BaseViewHolder helper, MatchEntity item, String ballTypeLeague, boolean isShowRedCard) {
        if (item.homeTeam != null) {
            helper.setText(R.id.tv_team_1, item.homeTeam.name);
            ImageView imageView = helper.getView(R.id.iv_team_1);
            CommonImageLoader.load(imageView.getContext(), item.homeTeam.logo, R.drawable.ic_default_common, imageView);
        }
        if (item.awayTeam != null) {
            helper.setText(R.id.tv_team_2, item.awayTeam.name);
            ImageView imageView = helper.getView(R.id.iv_team_2);
            CommonImageLoader.load(imageView.getContext(), item.awayTeam.logo, R.drawable.ic_default_common, imageView);
        }

        TextView tvTeam1 = helper.getView(R.id.tv_team_1);
        TextView tvTeam2 = helper.getView(R.id.tv_team_2);

        // Resetting to shown and normal weight first matters because rows are recycled and may
        // still hold the previous match's bold name or hidden status.
        helper.setGone(R.id.ll_time_status, false);
        tvTeam1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTeam2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        helper.setText(R.id.tv_home_score, "" + item.matchVo.homeScore);
        helper.setText(R.id.tv_away_score, "" + item.matchVo.awayScore);
        if (item.matchVo.statusString != null) {
            helper.setText(R.id.tv_item_quarter, item.matchVo.statusString);
        } else {
            helper.setGone(R.id.ll_time_status, true);
        }
        // With matchStatus 10 the higher score is shown in bold; a tie bolds the away team because
        // only a strictly greater home score bolds the home team.
        if (item.matchStatus == 10) {
            if (item.matchVo.homeScore > item.matchVo.awayScore) {
                tvTeam1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTeam2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

        helper.setText(R.id.tv_item_time, item.matchVo.dateString);

        // Status 10 gives dark score text and hides ll_score_default; any other status gives the
        // red score color and shows it.
        if (item.matchStatus == 10) {
            helper.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_333333));
            helper.setGone(R.id.ll_score_default, true);
        } else {
            helper.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
            helper.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
            helper.setGone(R.id.ll_score_default, false);
        }

    }
}
