/*
 * Shows upcoming matches grouped by team. Each outer row takes a MatchWrap, the type shared with
 * OtherMatchH2HLastMatchAdapter, draws the team logo and name, and fills a nested list from its
 * data field through a fresh SubAdapter. Tapping a nested match opens its detail through
 * JumpHelper, using the sport held in the shared OtherMatchViewModel.
 */
package com.pelrorex.app.ui.match.other.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.DateUtils;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.response.match.other.TennisMatchH2HResponse;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.List;

public class OtherMatchH2HFutureMatchAdapter extends BaseQuickAdapter<OtherMatchH2HLastMatchAdapter.MatchWrap, BaseViewHolder> {
	/**
	 * Its ballType is read at click time, so the jump uses the view model's current sport.
	 */
	private OtherMatchViewModel matchViewModel;

	public OtherMatchH2HFutureMatchAdapter(List<OtherMatchH2HLastMatchAdapter.MatchWrap> data, OtherMatchViewModel matchViewModel) {
		super(R.layout.item_match_analysis_future, data);
		this.matchViewModel = matchViewModel;
	}

	@Override
	protected void convert(BaseViewHolder holder, OtherMatchH2HLastMatchAdapter.MatchWrap bean) {
		CommonImageLoader.load(bean.teamLogo, holder.getView(R.id.iv_team_flag));
		holder.setText(R.id.tv_team_name, bean.teamName);
		RecyclerView rvList = holder.getView(R.id.rv_list);
		// A new SubAdapter is built on each bind, so a recycled row shows the list of the wrap it
		// is now bound to. This adapter lists data, not filterData.
		SubAdapter subAdapter = new SubAdapter(bean.data);
		subAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// position indexes bean.data, the same list the SubAdapter was built with, so the
				// id belongs to the tapped match. The view's context is cast to Activity for the
				// jump.
				JumpHelper.jump2MatchDetail((Activity) view.getContext(), matchViewModel.ballType, bean.data.get(position).id);
			}
		});
		rvList.setAdapter(subAdapter);
	}

	static class SubAdapter extends BaseQuickAdapter<TennisMatchH2HResponse.MatchesBean, BaseViewHolder> {

		public SubAdapter(List<TennisMatchH2HResponse.MatchesBean> data) {
			super(R.layout.item_match_analysis_future_sub, data);
		}

		@Override
		protected void convert(BaseViewHolder holder, TennisMatchH2HResponse.MatchesBean bean) {
			// matchTime is in seconds, hence the multiply by 1000 to give the formatter
			// milliseconds.
			holder.setText(R.id.tv_date, DateUtils.getFormatDate("yyyy/MM/dd", bean.matchTime * 1000L));
			// Prefers uniqueTournament's name, then tournament's. The empty fallback clears text
			// left over from a recycled row.
			if (bean.uniqueTournament != null) {
				holder.setText(R.id.tv_season_name, bean.uniqueTournament.name);
			} else if (bean.tournament != null) {
				holder.setText(R.id.tv_season_name, bean.tournament.name);
			} else {
				holder.setText(R.id.tv_season_name, "");
			}
			CommonImageLoader.load(bean.homeTeam.logo, holder.getView(R.id.iv_home_team_flag));
			holder.setText(R.id.tv_home_team_name, bean.homeTeam.name);
			CommonImageLoader.load(bean.awayTeam.logo, holder.getView(R.id.iv_away_team_flag));
			holder.setText(R.id.tv_away_team_name, bean.awayTeam.name);
			// Whole days until the match, rounded down by integer division, plus one. A match 36
			// hours away gives 129600 / 86400 = 1, shown as "2days"; one 2 hours away gives 0 and
			// shows "1days".
			holder.setText(R.id.tv_days, ((bean.matchTime - (System.currentTimeMillis() / 1000L)) / (24 * 60 * 60) + 1) + "days");
		}
	}
}
