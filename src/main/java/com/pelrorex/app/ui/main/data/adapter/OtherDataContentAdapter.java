/*
 * Binds the same four-row-kind list as the league screen, but for OtherDataRegionVo and
 * OtherDataLeagueVo rows, using MainOtherLeagueViewModel and OtherCategoryRegionHelper. A region
 * header tap either toggles the vo's showLeague flag or first loads its tournaments through the
 * view model, and then calls notifyDataSetChanged so convert redraws the rows from the vo state.
 * The view model is taken from the fragment's ViewModelProvider on the first region or top-strip
 * bind and is then shared by every row. Top-card taps open team details and nested league taps
 * open league details through JumpHelper.
 */
package com.pelrorex.app.ui.main.data.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.activity.BaseActivity;
import com.lib.common.fragment.BaseFragment;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.UniqueTournament;
import com.pelrorex.app.bean.request.home.GetCompetitionListByCountryRequest;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListByCountryResponse;
import com.pelrorex.app.bean.vo.DataRegionVo;
import com.pelrorex.app.bean.vo.DataTitleVo;
import com.pelrorex.app.bean.vo.DataTopCardVo;
import com.pelrorex.app.bean.vo.OtherDataLeagueVo;
import com.pelrorex.app.bean.vo.OtherDataRegionVo;
import com.pelrorex.app.ui.main.data.MainOtherLeagueViewModel;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.OtherCategoryRegionHelper;

import java.util.ArrayList;
import java.util.List;

public class OtherDataContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Backs every type-0 strip; card clicks index into it by position.
     */
    List<DataTopCardVo> topVoList;
    MainOtherLeagueViewModel leagueViewModel;
    /**
     * Supplies the ViewModelProvider scope and the Rx activity used for loads.
     */
    BaseFragment fragment;
    /**
     * Used for league jumps; top-card jumps read ballType from the view model instead.
     */
    String ballType;

    public OtherDataContentAdapter(BaseFragment fragment, List<MultiItemEntity> data, List<DataTopCardVo> topVoList, String ballType) {
        super(data);

        this.fragment = fragment;
        this.topVoList = topVoList;
        this.ballType = ballType;

        // item types: 0 top cards, 1 title, 2 league, 3 region
        addItemType(0, R.layout.item_data_top);
        addItemType(1, R.layout.item_data_title);
        addItemType(2, R.layout.item_data_league);
        addItemType(3, R.layout.item_data_region);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each cast assumes the reported type matches the class, e.g. type 2 must be an
        // OtherDataLeagueVo, otherwise a ClassCastException is thrown.
        switch (item.getItemType()) {
            case 0:
                initRvTop(helper);
                break;

            case 1:
                DataTitleVo vo = (DataTitleVo) item;
                helper.setText(R.id.tv_item_title, vo.title);
                break;

            case 3:
                OtherDataRegionVo objects = (OtherDataRegionVo) item;
                ImageView ivRegion = helper.getView(R.id.iv_item);
                helper.setText(R.id.tv_item_region, objects.name);
                // Region rows pass the vo as the second argument and null as the third.
                OtherCategoryRegionHelper.showRegionImage(ivRegion, objects, null);
                initRegion(helper, objects);
                break;

            case 2:
                OtherDataLeagueVo uniqueTournament = (OtherDataLeagueVo) item;
                helper.setText(R.id.tv_item_league, uniqueTournament.name);
                ImageView ivLeague = helper.getView(R.id.iv_item);
                helper.setText(R.id.tv_item_league, uniqueTournament.name);
                // League rows pass category first and country second.
                OtherCategoryRegionHelper.showRegionImage(ivLeague, uniqueTournament.category, uniqueTournament.country);
                break;
        }
    }

    /**
     * Re-runs on every bind, setting the listener, the expand state and a fresh nested adapter, so
     * a recycled holder carries nothing over from the region it showed before.
     */
    void initRegion(BaseViewHolder helper, OtherDataRegionVo regionVo) {
        RecyclerView recyclerView = helper.getView(R.id.rv_region_league);
        BaseActivity context = (BaseActivity) recyclerView.getContext();
        // Created on the first bind that needs it and scoped to the fragment, so all rows share one
        // instance.
        if (leagueViewModel == null) {
            leagueViewModel = new ViewModelProvider(fragment).get(MainOtherLeagueViewModel.class);
        }
        OtherDataRegionLeagueAdapter regionLeagueAdapter;

        helper.getView(R.id.rl_region).setOnClickListener(v -> {
            GetCompetitionListByCountryRequest request = new GetCompetitionListByCountryRequest();
            // Compares against DataRegionVo.TYPE_COUNTRY, so both region classes share that type
            // code. Countries set countryId and all other types set categoryId.
            if (regionVo.type == DataRegionVo.TYPE_COUNTRY) {
                request.countryId = regionVo.id;
            } else {
                request.categoryId = regionVo.id;
            }
            getCompetitionByCountry(request, regionVo);
        });

        // Expanded shows the nested list, hides the divider and points the arrow up; collapsed
        // does the reverse.
        if (regionVo.showLeague) {
            recyclerView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.view_divider, false);
            helper.setImageResource(R.id.iv_region_arrow, R.drawable.ic_arrow_top_16dp);
        } else {
            recyclerView.setVisibility(View.GONE);
            helper.setVisible(R.id.view_divider, true);
            helper.setImageResource(R.id.iv_region_arrow, R.drawable.ic_arrow_bottom_16dp);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Wraps the list present at bind time; a list loaded later appears only after
        // notifyDataSetChanged rebinds this row.
        regionLeagueAdapter = new OtherDataRegionLeagueAdapter(regionVo.leagueVoList);
        recyclerView.setAdapter(regionLeagueAdapter);

        regionLeagueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes regionVo.leagueVoList, which the nested adapter shows in
                // the same order.
                if (JumpHelper.canJump2LeagueDetail(ballType, regionVo.leagueVoList.get(position))) {
                    JumpHelper.jump2LeagueDetail((AppCompatActivity) view.getContext(), ballType, regionVo.leagueVoList.get(position).id);
                }
            }
        });
    }


    /**
     * Makes a new DataTopAdapter over the shared topVoList on each bind of the strip.
     */
    void initRvTop(BaseViewHolder helper) {
        RecyclerView rv = helper.getView(R.id.rv_top);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(llm);
        DataTopAdapter adapter = new DataTopAdapter(topVoList);
        rv.setAdapter(adapter);
        // Fetched at bind time, before the listener is attached, so the click handler below reads
        // ballType without its own null check.
        if (leagueViewModel == null) {
            leagueViewModel = new ViewModelProvider(fragment).get(MainOtherLeagueViewModel.class);
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpHelper.jump2TeamDetail((Activity) view.getContext(), leagueViewModel.ballType, topVoList.get(position).id);
            }
        });
    }

    // Toggles the region if its leagues are already loaded, otherwise loads them first
    void getCompetitionByCountry(GetCompetitionListByCountryRequest request, OtherDataRegionVo regionVo) {
        // A non-empty cached list toggles without a request. A null or empty list is requested
        // again on every tap.
        if (regionVo.leagueVoList != null && regionVo.leagueVoList.size() != 0) {
            regionVo.showLeague = !regionVo.showLeague;
            notifyDataSetChanged();
            return;
        }
        leagueViewModel.getCompetitionByCountry(fragment.getRxActivity(), request).subscribe(new CommonObserver<GetOtherCompetitionListByCountryResponse>() {
            @Override
            public void onSuccess(GetOtherCompetitionListByCountryResponse response) {
                // The list is replaced, not appended to. Each UniqueTournament becomes one
                // OtherDataLeagueVo in response order, so two tournaments give two nested rows.
                regionVo.leagueVoList = new ArrayList<>();
                for (UniqueTournament entity : response.uniqueTournaments) {
                    regionVo.leagueVoList.add(OtherDataLeagueVo.createFromParent(entity));
                }
                // Toggled rather than set, so a first load on a collapsed region expands it.
                regionVo.showLeague = !regionVo.showLeague;
                notifyDataSetChanged();

            }
        });
    }


}
