/*
 * Binds one row of odds per company: a logo plus two numbers taken from that company's odds, with
 * statusId choosing which odds entry is read. The static helpers map company id strings to a logo
 * drawable or display name, and odd-type ints to short codes. The helpers keep no state and are
 * callable without an adapter instance.
 */
package com.pelrorex.app.ui.match.other.adapter;

import android.text.TextUtils;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.OddEntity;
import com.pelrorex.app.bean.response.match.MatchOddsResponse;
import com.pelrorex.app.util.NumberHelper;

import java.util.List;

public class ItemOtherMatchOddAdapter extends BaseQuickAdapter<MatchOddsResponse.MatchOdd, BaseViewHolder> {
	/**
	 * Read by convert on every bind. Set it through setMatchStatus before rows bind; it defaults
	 * to 0, which makes convert read the first odds entry.
	 */
	private int statusId;

	public ItemOtherMatchOddAdapter(List<MatchOddsResponse.MatchOdd> data) {
		super(R.layout.item_other_match_pei_lv, data);
	}

	public void setMatchStatus(int statusId) {
		this.statusId = statusId;
	}

	@Override
	protected void convert(BaseViewHolder holder, MatchOddsResponse.MatchOdd bean) {
		holder.setImageResource(R.id.iv_company_name, getCompanyLogo(bean.companyId));

		// Only the first company entry of each row is shown.
		MatchOddsResponse.CompanyOdd item = bean.companyOdds.get(0);
		if (item != null) {
			OddEntity oddEntity;
			// status 1 takes the latest odds entry, otherwise the first one
			if (statusId == 1) {
				oddEntity = item.odds.get(item.odds.size() - 1);
			} else {
				oddEntity = item.odds.get(0);
			}
			// Column 1 shows oddsData index 0 and column 2 shows index 2; index 1 is not
			// displayed. Each value passes through getTwoDotNumber and then getOddsNumber.
			holder.setText(R.id.tv_column_1, NumberHelper.getOddsNumber(NumberHelper.getTwoDotNumber(oddEntity.oddsData.get(0))));
			holder.setText(R.id.tv_column_2, NumberHelper.getOddsNumber(NumberHelper.getTwoDotNumber(oddEntity.oddsData.get(2))));
		} else {
			holder.setText(R.id.tv_column_1, "-");
			holder.setText(R.id.tv_column_2, "-");
		}
	}

	/**
	 * Ids "3" and "4" share one drawable. Any other id, including null, ends at -1 rather than the
	 * value set on the first line.
	 */
	public static int getCompanyLogo(String companyId) {
		int logoRes = R.drawable.icon_odd_company_188bet;
		if (TextUtils.equals(companyId, "2")) {
			logoRes = R.drawable.icon_odd_company_bet365;
		} else if (TextUtils.equals(companyId, "3") || TextUtils.equals(companyId, "4")) {
			logoRes = R.drawable.icon_odd_company_188bet;
		} else if (TextUtils.equals(companyId, "21")) {
			logoRes = R.drawable.icon_odd_company_crownbet;
		} else {
			logoRes = -1;
		}
		return logoRes;
	}

	/**
	 * Returns an empty string for any id not listed, including null.
	 */
	public static String getCompanyName(String companyId) {
		String companyName = "";

		if (TextUtils.equals(companyId, "2")) {
			companyName = "bet365";
		} else if (TextUtils.equals(companyId, "3")) {
			companyName = "188BET";
		} else if (TextUtils.equals(companyId, "4")) {
			companyName = "1XBET";
		} else if (TextUtils.equals(companyId, "21")) {
			companyName = "CrownBet";
		}
		return companyName;
	}

	/**
	 * Values outside 0 to 3 give an empty string.
	 */
	public static String getOddType(int oddType) {
		if (oddType == 0) {
			return "eu";
		} else if (oddType == 1) {
			return "asia";
		} else if (oddType == 2) {
			return "bs";
		} else if (oddType == 3) {
			return "cr";
		}
		return "";
	}
}
