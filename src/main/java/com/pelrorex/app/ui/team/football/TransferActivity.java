/*
 * Shows a team's transfers in two tabs, arrivals then departures. startTransferActivity packs the
 * whole transfer response as a serializable extra together with a direction flag. onCreate binds
 * the views, then initData reads those extras, builds one TransferFragment per direction from the
 * first transfer group, and selects the tab the flag asks for.
 */
package com.pelrorex.app.ui.team.football;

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

public class TransferActivity extends BaseActivity {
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
        tvTitle.setText(StringLanguageUtil.getString(R.string.Latest_transfers));
        tabLayout = findViewById(R.id.tabLayout);
        vp = findViewById(R.id.vp);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



    /**
     * The extra keys "response" and "isTransferIn" must match the keys initData reads back.
     */
    public static void startTransferActivity(Activity activity,GetTransfersResponse response,boolean isArrivals){

        Intent intent = new Intent(activity,TransferActivity.class);
        intent.putExtra("response",response);
        intent.putExtra("isTransferIn",isArrivals);
        activity.startActivity(intent);

    }

    private void initData() {

        GetTransfersResponse response = (GetTransfersResponse) getIntent().getSerializableExtra("response");
        // Defaults to true, so a missing flag opens the arrivals tab.
        boolean isTransferIn = getIntent().getBooleanExtra("isTransferIn",true);

        // Reads the first transfer group, the same one the overview screen summarised.
        GetTransfersResponse.TeamTransfersDTO teamTransfersDTO = response.teamTransfers.get(0);

        List<Fragment> list = new ArrayList<>();
        list.add(TransferFragment.newInstance(teamTransfersDTO.transferIn,true));
        list.add(TransferFragment.newInstance(teamTransfersDTO.transferOut,false));

        // Tab titles are in the same order as the fragment list: index 0 is arrivals and index 1
        // is departures.
        String[] tabs = new String[]{StringLanguageUtil.getString(R.string.arrivals),StringLanguageUtil.getString(R.string.departures)};

        tabLayout.setupWithViewPager(vp);
        vp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(),list,tabs));

        // Index 1 is departures; otherwise the pager stays on index 0.
        if(!isTransferIn){
            vp.setCurrentItem(1);
        }

    }
}
