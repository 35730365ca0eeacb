/*
 * Loads a player's honor groups when the fragment's data load starts and shows them in a list. The
 * player id comes from a view model shared with the host activity, while the honor request goes
 * through a view model scoped to this fragment. A non-empty group list becomes the adapter's data;
 * an empty or null one shows the empty view instead.
 */
package com.pelrorex.app.ui.player.football;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.response.player.GetPlayerHonorResponse;
import com.pelrorex.app.ui.player.adapter.PlayerHonorAdapter;
import com.pelrorex.app.ui.player.vm.PlayerHonorViewModel;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;

public class PlayerHonorFragment extends BaseFragment {

    PlayerViewModel viewModel;
    PlayerHonorViewModel honorViewModel;

    private RecyclerView rvList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity so the playerId set by the host is visible here; the honor view
        // model below is per fragment.
        viewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        honorViewModel = new ViewModelProvider(this).get(PlayerHonorViewModel.class);
    }


    @Override
    protected void onLoadData() {
        initView(flContainer);
    }

    // 初始化控件
    private void initView(View view) {
        // 获取控件
        rvList = view.findViewById(R.id.rv_list);
        // The request is sent only after rvList is looked up, because onSuccess writes into it.
        getData();
    }

    void getData() {
        honorViewModel.getHonor(getRxActivity(), new GetPlayerBaseRequest(viewModel.playerId)).subscribe(new CommonObserver<GetPlayerHonorResponse>() {
            @Override
            public void onSuccess(GetPlayerHonorResponse response) {
                // Null and empty lists are handled alike: both show the empty view and no adapter
                // is set.
                if (response.getGroupList() != null && response.getGroupList().size() != 0) {
                    rvList.setAdapter(new PlayerHonorAdapter(response.getGroupList()));
                } else {
                    getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_honor;
    }

}
