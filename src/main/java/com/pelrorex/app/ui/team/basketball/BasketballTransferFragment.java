/*
 * Shows a team's basketball transfers, newest first, in a list whose rows open the player detail
 * screen. newInstance stores the transfer list and an in/out flag in the fragment arguments. When
 * the base class calls onLoadData, the list view is looked up first. initData then reads the
 * arguments, sorts the list in place and hands it with the flag to TransferAdapter.
 */
package com.pelrorex.app.ui.team.basketball;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.fragment.BaseFragment;
import com.pelrorex.app.bean.response.team.GetTransfersResponse;
import com.pelrorex.app.ui.player.basketball.BasketballPlayerDetailActivity;
import com.pelrorex.app.ui.team.adapter.TransferAdapter;

import java.util.ArrayList;
import java.util.Comparator;

public class BasketballTransferFragment extends BaseFragment {
    private RecyclerView rvList;

    /**
     * The transfers and flag travel in the arguments Bundle under the keys "list" and
     * "isTransferIn", which initData reads back. The list must be an ArrayList so it can be stored
     * as Serializable.
     */
    public static BasketballTransferFragment newInstance(ArrayList<GetTransfersResponse.TeamTransfersDTO.TransferDTO> list, boolean isTransferIn) {
        BasketballTransferFragment transferFragment = new BasketballTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putBoolean("isTransferIn", isTransferIn);
        transferFragment.setArguments(bundle);
        return transferFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer;
    }

    @Override
    protected void onLoadData() {
        // rvList has to be found before initData runs, because initData attaches the adapter to
        // it.
        initView(flContainer);
        initData();
    }

    private void initView(View view) {
        rvList = view.findViewById(R.id.rv_list);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<GetTransfersResponse.TeamTransfersDTO.TransferDTO> list = (ArrayList<GetTransfersResponse.TeamTransfersDTO.TransferDTO>) bundle.getSerializable("list");
            list.sort(new Comparator<GetTransfersResponse.TeamTransfersDTO.TransferDTO>() {
                @Override
                public int compare(GetTransfersResponse.TeamTransfersDTO.TransferDTO o1, GetTransfersResponse.TeamTransfersDTO.TransferDTO o2) {
                    // Swapping the operands sorts by transferTime, latest first. For items with
                    // times 100 and 200, compare(item100, item200) returns Integer.compare(200,
                    // 100) = 1, so the 200 item is placed first.
                    return Integer.compare(o2.transferTime, o1.transferTime);
                }
            });
            boolean isTransferIn = bundle.getBoolean("isTransferIn");
            TransferAdapter adapter = new TransferAdapter(list, isTransferIn);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The adapter was built from this same sorted list, so the clicked position
                    // indexes the right transfer, whose player id opens the detail screen.
                    BasketballPlayerDetailActivity.startPlayerDetailActivity(currActivity, list.get(position).player.id);
                }
            });
            rvList.setAdapter(adapter);

        }
    }
}
