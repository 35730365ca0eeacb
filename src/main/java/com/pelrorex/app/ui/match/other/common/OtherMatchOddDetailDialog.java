/*
 * Shows one company's odds history in a full-width dialog anchored to the bottom of the screen.
 * The constructor inflates the layout and binds the views, so setData can be called right after
 * construction. setData shows the company name, takes the first entry of data.companyOdds and
 * hands its odds list to the inner adapter. The adapter prints each odds change as a row with its
 * time and two of its values.
 */
package com.pelrorex.app.ui.match.other.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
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
import com.pelrorex.app.ui.match.adapter.ItemPeiLvAdapter;
import com.pelrorex.app.util.NumberHelper;

import java.util.List;

public class OtherMatchOddDetailDialog extends Dialog {
    private TextView tvCompanyName;
    private ImageView ivClose;
    private RecyclerView rvList;


    public OtherMatchOddDetailDialog(@NonNull Context context) {
        // FullScreenDialogStyle plus the window settings below give a sheet that fills the width,
        // wraps its height and sits at the bottom.
        super(context, R.style.FullScreenDialogStyle);
        setContentView(R.layout.dialog_other_match_odd_detail);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Must follow setContentView, because findViewById looks in the inflated layout.
        initView();
    }

    private void initView() {
        tvCompanyName = findViewById(R.id.tv_company_name);
        ivClose = findViewById(R.id.iv_close);
        rvList = findViewById(R.id.rv_list);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(MatchOddsResponse.MatchOdd data) {
        tvCompanyName.setText(ItemPeiLvAdapter.getCompanyName(data.companyId));

        // Only the first companyOdds entry is shown, and a null first entry leaves the list
        // without an adapter.
        MatchOddsResponse.CompanyOdd companyOdd = data.companyOdds.get(0);
        if (companyOdd != null) {
            List<OddEntity> odds = companyOdd.odds;
            rvList.setAdapter(new PeiLvDetailAdapter(odds));
        }
    }

    /**
     * Binds each OddEntity to one row of item_other_match_odd_detail.
     */
    class PeiLvDetailAdapter extends BaseQuickAdapter<OddEntity, BaseViewHolder> {

        public PeiLvDetailAdapter(@Nullable List<OddEntity> data) {
            super(R.layout.item_other_match_odd_detail, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OddEntity item) {
            // changeTime is multiplied by 1000L into milliseconds, and the long literal keeps the
            // product from overflowing. Example: 1700000000 seconds gives 1700000000000 ms, which
            // is then formatted as MM/dd/yy HH:mm.
            helper.setText(R.id.tv_column_1, DateUtils.getFormatDate("MM/dd/yy HH:mm", item.changeTime * 1000L));
            // Columns two and three show oddsData entries 0 and 2, each rounded to two decimals
            // and then formatted as odds. Entry 1 is not shown.
            helper.setText(R.id.tv_column_2, NumberHelper.getOddsNumber(NumberHelper.getTwoDotNumber(item.oddsData.get(0))));
            helper.setText(R.id.tv_column_3, NumberHelper.getOddsNumber(NumberHelper.getTwoDotNumber(item.oddsData.get(2))));
        }

    }

}
