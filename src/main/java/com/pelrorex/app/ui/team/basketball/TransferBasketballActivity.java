/*
 * Shows a team's transfers as two tabs, arrivals then departures. Callers go through
 * startTransferActivity, which puts the response and a direction flag into the intent. onCreate
 * inflates the layout, binds the views and reads those extras in initData to build the pages and
 * pick the tab that opens first.
 */
package com.pelrorex.app.ui.team.basketball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.adapter.MainPagerAdapter;
import com.pelrorex.app.bean.response.team.GetTransfersResponse;

import java.util.ArrayList;
import java.util.List;

public class TransferBasketballActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TabLayout tabLayout;
    private ViewPager vp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        initView();
        initData();
    }

    private void initView() {

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransferBasketballActivity.this.finish();
            }
        });
    }

    /**
     * The keys "response" and "isTransferIn" must match the ones initData reads. The response
     * travels as a serialized extra and is read back with getSerializableExtra.
     */
    public static void startTransferActivity(Activity activity, GetTransfersResponse response, boolean isTransferIn) {
        Intent intent = new Intent(activity, TransferBasketballActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("isTransferIn", isTransferIn);
        activity.startActivity(intent);
    }

    private void initData() {
        GetTransfersResponse response = (GetTransfersResponse) getIntent().getSerializableExtra("response");
        // When the flag is absent it defaults to true, so the arrivals tab opens.
        boolean isTransferIn = getIntent().getBooleanExtra("isTransferIn", true);
        // Only the first teamTransfers entry is shown. An empty list throws
        // IndexOutOfBoundsException here.
        GetTransfersResponse.TeamTransfersDTO teamTransfers = response.teamTransfers.get(0);
        List<Fragment> data = new ArrayList<>();
        // Fragment order has to match tabTitles: index 0 is arrivals and index 1 is departures.
        data.add(BasketballTransferFragment.newInstance(teamTransfers.transferIn, true));
        data.add(BasketballTransferFragment.newInstance(teamTransfers.transferOut, false));
        String[] tabTitles = new String[]{
                StringLanguageUtil.getString(R.string.arrivals),
                StringLanguageUtil.getString(R.string.departures),
        };
        tabLayout.setupWithViewPager(vp);
        vp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), data, tabTitles));
        // Index 1 is the departures page, opened when the caller asked for transfers out.
        if (!isTransferIn) {
            vp.setCurrentItem(1);
        }
    }
}
