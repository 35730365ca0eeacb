/*
 * Binds one row per odds provider: a logo chosen by provider id, plus three values from the
 * provider entry whose odds type equals the type set with setOddType. convert reads oddsType and
 * statusId, so both setters must run before rows are bound. When statusId is 1 the last odds entry
 * is used, otherwise the first. getOddType maps a numeric index from 0 to 3 to the type strings
 * that rows are matched against.
 */
package com.pelrorex.app.ui.match.adapter;

import android.text.TextUtils;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.OddEntity;
import com.pelrorex.app.bean.response.match.MatchOddsResponse;
import com.pelrorex.app.util.NumberHelper;

import java.util.List;

public class ItemPeiLvAdapter extends BaseQuickAdapter<MatchOddsResponse.MatchOdd, BaseViewHolder> {

    private String oddsType;
    private int statusId;

    public ItemPeiLvAdapter(List<MatchOddsResponse.MatchOdd> data) {
        super(R.layout.item_pei_lv, data);
    }

    public void setOddType(String oddsType) {
        this.oddsType = oddsType;
    }

    public void setMatchStatus(int statusId) {
        this.statusId = statusId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchOddsResponse.MatchOdd item) {
        // For an unknown id, getCompanyLogo returns -1 and that value is passed here as the image
        // resource.
        helper.setImageResource(R.id.iv_company_name, getCompanyLogo(item.companyId));

        MatchOddsResponse.CompanyOdd targetCompanyOdd = null;
        // The first entry with an equal type wins. While oddsType is still null, only entries
        // whose type is also null match.
        for (MatchOddsResponse.CompanyOdd companyOdd : item.companyOdds) {
            if (TextUtils.equals(companyOdd.oddsType, oddsType)) {
                targetCompanyOdd = companyOdd;
                break;
            }
        }

        if (targetCompanyOdd != null) {
            OddEntity oddEntity = null;
            // The odds list must not be empty. Status 1 takes its last element and any other
            // status takes its first.
            if (statusId == 1) {
                oddEntity = (OddEntity) targetCompanyOdd.odds.get(targetCompanyOdd.odds.size() - 1);
            } else {
                oddEntity = (OddEntity) targetCompanyOdd.odds.get(0);
            }
            // Columns 1 and 3 always go through NumberHelper.
            helper.setText(R.id.tv_column_1, NumberHelper.getOddsNumber(oddEntity.getOdds(0)));
            // Only the 1X2 ("eu") middle value is a price; the other types show their line there.
            helper.setText(R.id.tv_column_2, "eu".equals(oddsType) ? NumberHelper.getOddsNumber(oddEntity.getOdds(1)) : oddEntity.getOdds(1));
            helper.setText(R.id.tv_column_3, NumberHelper.getOddsNumber(oddEntity.getOdds(2)));
        } else {
            helper.setText(R.id.tv_column_1, "-");
            helper.setText(R.id.tv_column_2, "-");
            helper.setText(R.id.tv_column_3, "-");
        }
    }

    /**
     * Returns -1 for any id other than "2", "3", "4" or "21". Ids "3" and "4" share one logo,
     * although getCompanyName gives them different names.
     */
    public static int getCompanyLogo(String companyId) {
        if (TextUtils.equals(companyId, "2")) {
            return R.drawable.icon_odd_company_bet365;
        } else if (TextUtils.equals(companyId, "3") || TextUtils.equals(companyId, "4")) {
            return R.drawable.icon_odd_company_188bet;
        } else if (TextUtils.equals(companyId, "21")) {
            return R.drawable.icon_odd_company_crownbet;
        }
        return -1;
    }

    /**
     * Any other id gives an empty string.
     */
    public static String getCompanyName(String companyId) {
        if (TextUtils.equals(companyId, "2")) {
            return "bet365";
        } else if (TextUtils.equals(companyId, "3")) {
            return "188BET";
        } else if (TextUtils.equals(companyId, "4")) {
            return "1XBET";
        } else if (TextUtils.equals(companyId, "21")) {
            return "CrownBet";
        }
        return "";
    }

    /**
     * Any value outside 0 to 3 gives an empty string.
     */
    public static String getOddType(int type) {
        if (type == 0) {
            return "eu";
        } else if (type == 1) {
            return "asia";
        } else if (type == 2) {
            return "bs";
        } else if (type == 3) {
            return "cr";
        }
        return "";
    }
}
