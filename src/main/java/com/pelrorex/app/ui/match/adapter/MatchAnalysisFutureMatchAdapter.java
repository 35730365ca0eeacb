/*
 * Lists upcoming matches grouped by team. Each outer row shows a team's logo and name and holds a
 * nested list built from the wrapper's data list, not from filterData. Tapping a nested item opens
 * match detail with the ball type from the shared view model and that item's id. SubAdapter shows
 * each match's date, competition, both teams and the days left until it starts.
 */
package com.pelrorex.app.ui.match.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.DateUtils;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.response.match.MatchAnalysisResponse;
import com.pelrorex.app.ui.match.vm.MatchViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.List;

public class MatchAnalysisFutureMatchAdapter extends BaseQuickAdapter<MatchAnalysisLastMatchAdapter.MatchWrap, BaseViewHolder> {
    private MatchViewModel matchViewModel;

    public MatchAnalysisFutureMatchAdapter(List<MatchAnalysisLastMatchAdapter.MatchWrap> data, MatchViewModel matchViewModel) {
        super(R.layout.item_match_analysis_future, data);
        this.matchViewModel = matchViewModel;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MatchAnalysisLastMatchAdapter.MatchWrap bean) {
        CommonImageLoader.load(bean.teamLogo, (ImageView) baseViewHolder.getView(R.id.iv_team_flag));
        baseViewHolder.setText(R.id.tv_team_name, bean.teamName);

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_list);
        // A new sub-adapter is created on every bind, including when a recycled row is rebound.
        SubAdapter subAdapter = new SubAdapter(bean.data);
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes bean.data, the same list the sub-adapter was given, so taps
                // line up with the items shown.
                JumpHelper.jump2MatchDetail((Activity) view.getContext(), matchViewModel.ballType, bean.data.get(position).id);
            }
        });
        recyclerView.setAdapter(subAdapter);
    }


    static class SubAdapter extends BaseQuickAdapter<MatchAnalysisResponse.MatchBean, BaseViewHolder> {
        public SubAdapter(List<MatchAnalysisResponse.MatchBean> data) {
            super(R.layout.item_match_analysis_future_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchAnalysisResponse.MatchBean item) {
            // matchTime is in seconds and is cast to long before multiplying, so the millisecond
            // value cannot overflow int.
            helper.setText(R.id.tv_date, DateUtils.getFormatDate("yyyy/MM/dd", (long) item.matchTime * 1000));
            helper.setText(R.id.tv_season_name, item.competition.name);
            // The home and away team objects are cast to TeamEntity, so they must hold that type.
            CommonImageLoader.load(((TeamEntity) item.homeTeam).logo, (ImageView) helper.getView(R.id.iv_home_team_flag));
            helper.setText(R.id.tv_home_team_name, ((TeamEntity) item.homeTeam).name);
            CommonImageLoader.load(((TeamEntity) item.awayTeam).logo, (ImageView) helper.getView(R.id.iv_away_team_flag));
            helper.setText(R.id.tv_away_team_name, ((TeamEntity) item.awayTeam).name);

            long currentTime = System.currentTimeMillis() / 1000L;

            long matchTime = item.matchTime;
            // Integer division truncates toward zero, and one is added before "days" is appended.
            // A match 36 hours away gives 1 and shows "2days". A match 10 hours away, or one that
            // started 10 hours ago, gives 0 and shows "1days".
            long dayNum = (matchTime - currentTime) / (24 * 60 * 60);
            helper.setText(R.id.tv_days, dayNum + 1+"days");

        }
    }
}
