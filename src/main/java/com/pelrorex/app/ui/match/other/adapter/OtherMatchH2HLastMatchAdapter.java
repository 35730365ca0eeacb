/*
 * Lists each team's recent matches with a win, draw or loss icon from that team's point of view.
 * Each outer row is a MatchWrap: its teamId picks the side counted as ours, its filterData feeds a
 * nested SubAdapter, and its scoreDesc fills an optional summary line; isJiaoFeng hides the team
 * header on every row. SubAdapter is an inner class because it reads the outer matchViewModel's
 * ballType. That value decides whether scores come from plain fields (esports) or from a JSON
 * period map.
 */
package com.pelrorex.app.ui.match.other.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.response.match.other.TennisMatchH2HResponse;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.LinkedHashMap;
import java.util.List;

public class OtherMatchH2HLastMatchAdapter extends BaseQuickAdapter<OtherMatchH2HLastMatchAdapter.MatchWrap, BaseViewHolder> {
	/**
	 * Fixed at construction. When true, every row hides the team logo and name block.
	 */
	private boolean isJiaoFeng;
	private OtherMatchViewModel matchViewModel;

	public OtherMatchH2HLastMatchAdapter(List<MatchWrap> data, boolean isJiaoFeng, OtherMatchViewModel matchViewModel) {
		super(R.layout.item_match_other_analysis, data);
		this.isJiaoFeng = isJiaoFeng;
		this.matchViewModel = matchViewModel;
	}

	@Override
	protected void convert(BaseViewHolder holder, MatchWrap bean) {
		if (isJiaoFeng) {
			holder.getView(R.id.ll_team_info).setVisibility(View.GONE);
		} else {
			holder.getView(R.id.ll_team_info).setVisibility(View.VISIBLE);
			CommonImageLoader.load(bean.teamLogo, holder.getView(R.id.iv_team_flag));
			holder.setText(R.id.tv_team_name, bean.teamName);
		}
		// Hiding the summary when it is empty also resets rows recycled from a wrap that had one.
		if (TextUtils.isEmpty(bean.scoreDesc)) {
			holder.getView(R.id.tv_team_score_desc).setVisibility(View.GONE);
		} else {
			holder.getView(R.id.tv_team_score_desc).setVisibility(View.VISIBLE);
			holder.setText(R.id.tv_team_score_desc, bean.scoreDesc);
		}
		RecyclerView rv_list = holder.getView(R.id.rv_list);
		List<TennisMatchH2HResponse.MatchesBean> filterData = bean.filterData;
		// bean.teamId becomes SubAdapter's homeTeamId, the side whose score counts as ours. A new
		// SubAdapter on every bind keeps recycled rows in step with their wrap.
		SubAdapter subAdapter = new SubAdapter(filterData, bean.teamId);
		subAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// filterData is the same list given to SubAdapter, so position maps to the tapped
				// match.
				JumpHelper.jump2MatchDetail((Activity) view.getContext(), matchViewModel.ballType, filterData.get(position).id);
			}
		});
		rv_list.setAdapter(subAdapter);
	}

	/**
	 * Holder shared with OtherMatchH2HFutureMatchAdapter: that adapter lists data, this one lists
	 * filterData, and scoreDesc is shown only here.
	 */
	public static class MatchWrap {
		public String teamLogo;
		public String teamName;
		public String teamId;
		public List<TennisMatchH2HResponse.MatchesBean> data;
		public List<TennisMatchH2HResponse.MatchesBean> filterData;
		public String scoreDesc;
	}

	class SubAdapter extends BaseQuickAdapter<TennisMatchH2HResponse.MatchesBean, BaseViewHolder> {
		/**
		 * Compared with each match's homeTeam.id. It holds the wrap's teamId, and that team may
		 * have played away.
		 */
		private CharSequence homeTeamId;

		public SubAdapter(List<TennisMatchH2HResponse.MatchesBean> data, CharSequence homeTeamId) {
			super(R.layout.item_match_other_analysis_sub, data);
			this.homeTeamId = homeTeamId;
		}

		@Override
		protected void convert(BaseViewHolder holder, TennisMatchH2HResponse.MatchesBean bean) {
			holder.setText(R.id.tv_date, DateUtils.getFormatDate("yyyy/MM/dd", bean.matchTime * 1000L));
			if (bean.uniqueTournament != null) {
				holder.setText(R.id.tv_season_name, bean.uniqueTournament.name);
			} else if (bean.tournament != null) {
				holder.setText(R.id.tv_season_name, bean.tournament.name);
			} else {
				holder.setText(R.id.tv_season_name, "");
			}

			CommonImageLoader.load(bean.homeTeam.logo, holder.getView(R.id.iv_home_team_flag));
			CommonImageLoader.load(bean.awayTeam.logo, holder.getView(R.id.iv_away_team_flag));

			holder.setText(R.id.tv_home_team_name, bean.homeTeam.name);
			holder.setText(R.id.tv_away_team_name, bean.awayTeam.name);

			// When false, the home and away scores swap roles below, so the icon always reflects
			// our team's result.
			boolean isHomeScore = TextUtils.equals(bean.homeTeam.id, homeTeamId);
			if (TextUtils.equals(matchViewModel.ballType, "esports")) {
				// Esports shows homeScore and awayScore directly as strings; the same strings are
				// parsed as ints for the comparison.
				holder.setText(R.id.tv_home_team_score, bean.homeScore + "");
				holder.setText(R.id.tv_away_team_score, bean.awayScore + "");

				String our = isHomeScore ? bean.homeScore : bean.awayScore;
				String opp = isHomeScore ? bean.awayScore : bean.homeScore;
				int ourScore = Integer.parseInt(our);
				int oppScore = Integer.parseInt(opp);
				if (ourScore > oppScore) {
					holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_w);
				} else if (ourScore == oppScore) {
					holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_d);
				} else {
					holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_l);
				}
			} else {
				// scores is a JSON map of period name to [home, away]; "ft" holds the final score
				String scores = bean.scores;
				// A new Gson is built on every bind. The map keeps period order, but only the "ft"
				// entry is read.
				Gson gson = new Gson();
				LinkedHashMap<String, List<String>> periods = gson.fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
				}.getType());
				List<String> scoreList = periods.get("ft");
				// Example: scores {"p1":["6","4"],"ft":["2","1"]} with our team away gives our = 1
				// and opp = 2, so the loss icon shows.
				if (scoreList != null && !scoreList.isEmpty()) {
					holder.setText(R.id.tv_home_team_score, scoreList.get(0));
					holder.setText(R.id.tv_away_team_score, scoreList.get(1));

					String our = isHomeScore ? scoreList.get(0) : scoreList.get(1);
					String opp = isHomeScore ? scoreList.get(1) : scoreList.get(0);
					int ourScore = Integer.parseInt(our);
					int oppScore = Integer.parseInt(opp);
					if (ourScore > oppScore) {
						holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_w);
					} else if (ourScore == oppScore) {
						holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_d);
					} else {
						holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_l);
					}
				} else {
					// With no "ft" entry or an empty list, both scores show "-" and the draw icon
					// is set, so a recycled row does not keep an old result.
					holder.setText(R.id.tv_home_team_score, "-");
					holder.setText(R.id.tv_away_team_score, "-");
					holder.setImageResource(R.id.iv_match_result, R.drawable.icon_match_d);
				}
			}
		}
	}
}
