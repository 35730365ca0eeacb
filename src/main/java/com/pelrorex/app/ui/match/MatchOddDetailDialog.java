/*
 * Bottom-anchored, full-width dialog that lists one company's odds rows for a single odds type.
 * The caller constructs it and then calls setData with a match odd entry and the type. setData
 * picks the CompanyOdd of that type and hands its rows to the inner PeiLvDetailAdapter. While
 * binding each row, that adapter reads the stored oddType to decide how the middle column is
 * formatted.
 */
package com.pelrorex.app.ui.match;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.util.DateUtils;
import com.pelrorex.app.bean.entity.OddEntity;
import com.pelrorex.app.bean.response.match.MatchOddsResponse;
import com.pelrorex.app.util.NumberHelper;
import com.pelrorex.app.ui.match.adapter.ItemPeiLvAdapter;

import java.util.List;

public class MatchOddDetailDialog extends Dialog {
    private TextView tvCompanyName;
    private ImageView ivClose;
    private RecyclerView rvList;
    private String oddType;

    public MatchOddDetailDialog(@NonNull Context context) {
        // The full-screen style together with the window settings below makes the dialog span the
        // width and sit at the bottom.
        super(context, R.style.FullScreenDialogStyle);
        setContentView(R.layout.dialog_match_odd_detail);
        Window window = getWindow();
        // Width matches the screen and height wraps the content, so a short list gives a short
        // sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        tvCompanyName = findViewById(R.id.tv_company_name);
        ivClose = findViewById(R.id.iv_close);
        rvList = findViewById(R.id.rv_list);

        ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Must be called before show(); it is the only place the adapter is attached and oddType is
     * stored.
     */
    public void setData(MatchOddsResponse.MatchOdd matchOdd, String oddType) {
        // The company title comes from the static helper of the list adapter, so the dialog and
        // the list show the same name.
        tvCompanyName.setText(ItemPeiLvAdapter.getCompanyName(matchOdd.companyId));
        this.oddType = oddType;

        MatchOddsResponse.CompanyOdd companyOdd = null;
        // The first CompanyOdd whose oddsType equals the requested type wins; later entries with
        // the same type are ignored.
        for (MatchOddsResponse.CompanyOdd odd : matchOdd.companyOdds) {
            if (TextUtils.equals(odd.oddsType, oddType)) {
                companyOdd = odd;
                break;
            }
        }

        // With no entry of that type no adapter is set and the list stays empty under the company
        // name.
        if (null != companyOdd) {
            List<OddEntity> oddEntities = companyOdd.odds;
            rvList.setAdapter(new PeiLvDetailAdapter(oddEntities));
        }
    }


    /**
     * Inner class so that convert can read the enclosing dialog's oddType.
     */
    class PeiLvDetailAdapter extends BaseQuickAdapter<OddEntity, BaseViewHolder> {

        public PeiLvDetailAdapter(@Nullable List<OddEntity> data) {
            super(R.layout.item_match_odd_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OddEntity item) {
            int matchStatus = item.matchStatus;
            TextView tvColumn1 = helper.getView(R.id.tv_column_1);
            View viewDivider = helper.getView(R.id.view_1);
            TextView tvColumn2 = helper.getView(R.id.tv_column_2);
            // Both branches set visibility and weight, because rows are recycled and would
            // otherwise keep the other branch's layout.
            if (matchStatus > 1) {
                tvColumn1.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvColumn2.getLayoutParams();
                // With column 1 visible, column 2 gets weight 1; when column 1 is hidden it takes
                // weight 2 to fill the freed space.
                layoutParams2.weight = 1;

                if (TextUtils.isEmpty(item.timeOfMatch)) {
                    tvColumn1.setText("-");
                } else {
                    // A minute value such as "35" is shown as "35'"; an empty value shows "-".
                    tvColumn1.setText(item.timeOfMatch + "'");
                }
                tvColumn2.setText(item.ratio);
            } else {
                tvColumn1.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tvColumn2.getLayoutParams();
                layoutParams2.weight = 2;

                // changeTime is in seconds and is multiplied by 1000 to milliseconds before
                // formatting, for example 1 becomes 1000 ms.
                tvColumn2.setText(DateUtils.getFormatDate("MM/dd/yy HH:mm", item.changeTime * 1000L));
            }
            // Columns 3 and 5 are always formatted as prices through NumberHelper.
            helper.setText(R.id.tv_column_3, NumberHelper.getOddsNumber(item.getOdds(0)));
            // Only the 1X2 ("eu") middle value is a price; the other types show their line there.
            helper.setText(R.id.tv_column_4, "eu".equals(oddType) ? NumberHelper.getOddsNumber(item.getOdds(1)) : item.getOdds(1));
            helper.setText(R.id.tv_column_5, NumberHelper.getOddsNumber(item.getOdds(2)));
        }
    }
}
