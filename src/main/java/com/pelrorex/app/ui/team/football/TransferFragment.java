/*
 * Shows one team's transfers in a RecyclerView, newest first, and opens a player's detail screen
 * when a row is tapped. Callers build it through newInstance, which stores the list and the in/out
 * flag in the fragment arguments. When the base class calls onLoadData, the list view is bound
 * first. Then initData reads the arguments back, sorts the list, and attaches the adapter with its
 * click handler.
 */
package com.pelrorex.app.ui.team.football;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.pelrorex.app.bean.response.team.GetTransfersResponse.TeamTransfersDTO.TransferDTO;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.adapter.TransferAdapter;

import java.util.ArrayList;
import java.util.Comparator;

public class TransferFragment extends BaseFragment {
    private RecyclerView rvList;

    /**
     * The keys "list" and "isTransferIn" must match the ones initData reads. Keeping the data in
     * the arguments Bundle lets Android hand it back if the fragment is recreated.
     */
    public static TransferFragment newInstance(ArrayList<TransferDTO> list, boolean isTransferIn) {
        TransferFragment fragment = new TransferFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putBoolean("isTransferIn", isTransferIn);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onLoadData() {
        // initView must run before initData, because initData calls setAdapter on rvList.
        initView(flContainer);
        initData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer;
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<TransferDTO> list = (ArrayList<TransferDTO>) args.getSerializable("list");
            // Newest transfers first
            list.sort(new Comparator<TransferDTO>() {
                @Override
                public int compare(TransferDTO o1, TransferDTO o2) {
                    // The arguments are swapped so the sort is descending. For transferTime 200
                    // and 100, Integer.compare(200, 100) returns 1, so the 200 entry comes first.
                    return Integer.compare(o2.transferTime, o1.transferTime);
                }
            });
            boolean isTransferIn = args.getBoolean("isTransferIn");
            TransferAdapter adapter = new TransferAdapter(list, isTransferIn);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // Position i indexes the same sorted list that was handed to the adapter, so
                    // the player id comes from the tapped row.
                    PlayerDetailActivity.startPlayerDetailActivity(currActivity, list.get(i).player.id);
                }
            });
            rvList.setAdapter(adapter);
        }
    }
}
