/*
 * Odds tab for one match. A row of four type tabs sits above a list of per-company odds entries.
 * Selecting a tab changes the odds type shown by ItemPeiLvAdapter, and tapping an entry opens
 * MatchOddDetailDialog for that company with the same type. Match id, ball type and status come
 * from the matchViewModel inherited from BaseMatchFragment. The odds are fetched once in
 * onLoadData into matchOddData, the list the adapter is built on.
 */
package com.pelrorex.app.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchOddsResponse;
import com.pelrorex.app.ui.match.adapter.ItemPeiLvAdapter;
import com.pelrorex.app.ui.match.vm.MatchOddsViewModel;
import com.pelrorex.app.util.AdHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 赔率页
 */
public class MatchOddsFragment extends BaseMatchFragment {

    private RecyclerView rvType;
    private RecyclerView rvList;
    private LinearLayout llDataView;
    private ItemPeiLvAdapter peiLvAdapter;
    /**
     * The same list instance is passed to peiLvAdapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private final List<MatchOddsResponse.MatchOdd> matchOddData = new ArrayList<>();
    private View emptyView;
    MatchOddsViewModel oddsViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_pei_lv;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oddsViewModel = new ViewModelProvider(this).get(MatchOddsViewModel.class);
        // Reads matchViewModel right after super.onCreate, so the parent must have set it by then
        // or this line throws.
        oddsViewModel.ballType = matchViewModel.ballType;
    }

    @Override
    protected void onLoadData() {
        // View lookup, then adapter setup, then the request; getMatchOdds relies on peiLvAdapter
        // and the empty and data views already being assigned.
        initView(flContainer);
        initData();
        getMatchOdds();
    }

    private void initView(View view) {
        rvType = view.findViewById(R.id.rv_type);
        rvList = view.findViewById(R.id.rv_list);
        llDataView = view.findViewById(R.id.ll_data_view);
        emptyView = view.findViewById(R.id.emptyView);

        //广告
        AdHelper.showAd(getRxActivity(), (ImageView) getView().findViewById(R.id.iv_banner), "matchOddsBottom");
    }

    private void initData() {
        // Four tabs; a tab position is turned into an odds type only through
        // ItemPeiLvAdapter.getOddType.
        List<String> list = Arrays.asList(StringLanguageUtil.getString(R.string.res_odds_eu), StringLanguageUtil.getString(R.string.res_odds_asia), StringLanguageUtil.getString(R.string.res_odds_bs), StringLanguageUtil.getString(R.string.corner));
        ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(list);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selection is stored on the tab adapter, which both the list and the detail
                // dialog read back from.
                typeAdapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
                // Changing the type does not refetch; the already-loaded entries are rebound with
                // the new type.
                peiLvAdapter.setOddType(ItemPeiLvAdapter.getOddType(typeAdapter.getSelectIndex()));
                peiLvAdapter.notifyDataSetChanged();
            }
        });
        rvType.setAdapter(typeAdapter);

        peiLvAdapter = new ItemPeiLvAdapter(matchOddData);
        peiLvAdapter.setOddType(ItemPeiLvAdapter.getOddType(typeAdapter.getSelectIndex()));
        // The match status is copied once at setup, so headerResponse must already be loaded when
        // onLoadData runs.
        peiLvAdapter.setMatchStatus(matchViewModel.headerResponse.statusId);
        peiLvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MatchOddDetailDialog dialog = new MatchOddDetailDialog(currActivity);
                // The position indexes matchOddData directly, which holds because the adapter was
                // built on that same list.
                dialog.setData(matchOddData.get(position), ItemPeiLvAdapter.getOddType(typeAdapter.getSelectIndex()));
                dialog.show();
            }
        });
        rvList.setAdapter(peiLvAdapter);
    }

    /**
     * 获取赔率数据
     */
    private void getMatchOdds() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;
        oddsViewModel.getMatchOdds(getRxActivity(), request).subscribe(new CommonObserver<MatchOddsResponse>() {
            @Override
            public void onSuccess(MatchOddsResponse response) {
                // Clearing before adding means a repeated call replaces the data instead of
                // duplicating entries.
                matchOddData.clear();
                matchOddData.addAll(response.matchOdds);
                peiLvAdapter.notifyDataSetChanged();
                // Exactly one of the empty view and the data view is visible, chosen by whether
                // any odds came back.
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

    @Override
    protected void refresh() {

    }
}
