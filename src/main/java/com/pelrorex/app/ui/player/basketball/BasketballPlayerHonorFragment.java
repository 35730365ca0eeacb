/*
 * Shows a player's honors as a grouped list. The player id comes from the activity-scoped
 * PlayerViewModel. The honor ViewModel is scoped to this fragment and gets its ball type copied on
 * creation. When loading starts, the list is bound and one honor request runs. A non-empty group
 * list gets a PlayerHonorAdapter; otherwise the empty view is shown.
 */
package com.pelrorex.app.ui.player.basketball;

import android.os.Bundle;
import android.view.View;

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

public class BasketballPlayerHonorFragment extends BaseFragment {

    PlayerViewModel viewModel;
    PlayerHonorViewModel honorViewModel;
    private RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        honorViewModel = new ViewModelProvider(this).get(PlayerHonorViewModel.class);
        honorViewModel.ballType = viewModel.ballType;
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
    }

    private void initView(View v) {

        rvList = v.findViewById(R.id.rv_list);
        getData();
    }

    void getData() {
        honorViewModel.getHonor(getRxActivity(), new GetPlayerBaseRequest(viewModel.playerId)).subscribe(new CommonObserver<GetPlayerHonorResponse>() {
            @Override
            public void onSuccess(GetPlayerHonorResponse data) {
                // A null or empty group list leaves rvList without an adapter and reveals
                // emptyView. emptyView is looked up from the fragment's root view rather than from
                // flContainer.
                if(data.getGroupList() != null && data.getGroupList().size() != 0) {
                    rvList.setAdapter(new PlayerHonorAdapter(data.getGroupList()));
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
