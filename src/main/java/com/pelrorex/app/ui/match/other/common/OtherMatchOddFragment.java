/*
 * Shows the odds list on a match detail screen. It reads the match id, ball type and header status
 * from the view model shared with the host activity, requests odds through its own fragment-scoped
 * view model, and fills a list whose rows open a detail dialog. onLoadData runs the steps in a
 * fixed order: views first, then the adapter, then the request, because the success callback
 * touches both the adapter and the empty view. Pushed messages are ignored, so the list only shows
 * the response to that one request.
 */
package com.pelrorex.app.ui.match.other.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchOddsResponse;
import com.pelrorex.app.ui.match.other.adapter.ItemOtherMatchOddAdapter;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchFragment;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.ui.match.vm.MatchOddsViewModel;
import com.pelrorex.app.util.AdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 赛事详情——赔率
 */
public class OtherMatchOddFragment extends BaseOtherMatchFragment {

    private LinearLayout llDataView;
    private RecyclerView rvType;
    private RecyclerView rvList;
    private View emptyView;

    OtherMatchViewModel matchViewModel;
    MatchOddsViewModel oddsViewModel;


    private ItemOtherMatchOddAdapter peiLvAdapter;
    private final List<MatchOddsResponse.MatchOdd> matchOddData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_other_odd;
    }

    @Override
    protected void onLoadData() {
        // Activity scope returns the same model the detail activity filled, so headerResponse must
        // already be set here, since initData reads its statusId; the odds model is scoped to this
        // fragment only.
        matchViewModel = new ViewModelProvider(getActivity()).get(OtherMatchViewModel.class);
        oddsViewModel = new ViewModelProvider(this).get(MatchOddsViewModel.class);
        // Copied before getMatchOdds is called, so the odds model carries the host's ball type.
        oddsViewModel.ballType = matchViewModel.ballType;

        initView(flContainer);
        initData();
        getMatchOdds();
    }

    private void initView(@NonNull final View view) {
        llDataView = view.findViewById(R.id.ll_data_view);
        rvType = view.findViewById(R.id.rv_type);
        rvList = view.findViewById(R.id.rv_list);
        emptyView = view.findViewById(R.id.emptyView);

        // The other views come from flContainer, but the banner is looked up in the fragment's
        // root view.
        AdHelper.showAd(getRxActivity(), (ImageView) getView().findViewById(R.id.iv_banner), "matchOddsBottom");
    }

    private void initData() {
        // The type selector is not used on this screen and stays hidden.
        rvType.setVisibility(View.GONE);

        peiLvAdapter = new ItemOtherMatchOddAdapter(matchOddData);
        peiLvAdapter.setMatchStatus(matchViewModel.headerResponse.statusId);
        peiLvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                OtherMatchOddDetailDialog dialog = new OtherMatchOddDetailDialog(currActivity);
                // position indexes the same list the adapter shows, so the dialog gets the tapped
                // row's odds.
                dialog.setData(matchOddData.get(position));
                dialog.show();
            }
        });
        rvList.setAdapter(peiLvAdapter);
    }

    private void getMatchOdds() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        oddsViewModel.getMatchOdds(getRxActivity(), request).subscribe(new CommonObserver<MatchOddsResponse>() {
            @Override
            public void onSuccess(MatchOddsResponse response) {
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter was built on this same list object.
                matchOddData.clear();
                matchOddData.addAll(response.matchOdds);
                peiLvAdapter.notifyDataSetChanged();

                // An empty response swaps the data layout for the empty view and a non-empty one
                // swaps back, so the two never show together.
                if (matchOddData.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    llDataView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    llDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Left empty, so pushed messages never refresh the odds.
     */
    @Override
    protected void mqttCallback(String mqttPayload) {

    }
}
