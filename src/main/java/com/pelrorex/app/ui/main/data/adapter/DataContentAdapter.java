/*
 * Binds one list that mixes four row kinds: a horizontal strip of top cards, section titles,
 * standalone league rows and expandable region rows. Each region row holds its own nested vertical
 * list, backed by the leagues stored on its DataRegionVo. Tapping a region header either flips
 * that vo's showLeague flag or, when no leagues are cached, asks MainLeagueViewModel for them and
 * then flips it. Each toggle ends in notifyDataSetChanged, so convert redraws the rows from the vo
 * state. The view model is fetched lazily from the fragment's ViewModelProvider and is shared by
 * the region rows and the top-card clicks.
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
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.request.home.GetCompetitionListByCountryRequest;
import com.pelrorex.app.bean.response.home.GetCompetitionListByCountryResponse;
import com.pelrorex.app.bean.vo.DataLeagueVo;
import com.pelrorex.app.bean.vo.DataRegionLeagueVo;
import com.pelrorex.app.bean.vo.DataRegionVo;
import com.pelrorex.app.bean.vo.DataTitleVo;
import com.pelrorex.app.bean.vo.DataTopCardVo;
import com.pelrorex.app.ui.main.data.MainLeagueViewModel;
import com.pelrorex.app.util.CategoryRegionHelper;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class DataContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The same list backs every type-0 strip, and card clicks index into it by position.
     */
    List<DataTopCardVo> topVoList;
    /**
     * Null until the first region bind or top-card click. getCompetitionByCountry dereferences it
     * without a check; this works because it is only reached from a header listener that
     * initRegion attaches after setting this field.
     */
    MainLeagueViewModel leagueViewModel;
    BaseFragment fragment;
    /**
     * Passed to JumpHelper for league jumps, while top-card jumps read ballType from the view
     * model instead.
     */
    String ballType;

    public DataContentAdapter(BaseFragment fragment, List<MultiItemEntity> data, List<DataTopCardVo> topVoList, String ballType) {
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
        // Each cast assumes the entity's reported type matches its class, e.g. type 3 must be a
        // DataRegionVo; a mismatch throws ClassCastException.
        switch (item.getItemType()) {
            case 0:
                initRvTop(helper);
                break;

            case 1:
                DataTitleVo vo = (DataTitleVo) item;
                helper.setText(R.id.tv_item_title, vo.title);
                break;

            case 3:
                DataRegionVo regionVo = (DataRegionVo) item;
                ImageView ivRegion = helper.getView(R.id.iv_item);
                helper.setText(R.id.tv_item_region, regionVo.name);
                // Region rows pass null as the country and the vo itself as the third argument,
                // while league rows below pass country and category.
                CategoryRegionHelper.showRegionImage(ivRegion, null, regionVo);

                initRegion(helper, regionVo);
                break;

            case 2:
                DataLeagueVo dataLeagueVo = (DataLeagueVo) item;
                helper.setText(R.id.tv_item_league, dataLeagueVo.name);
                ImageView ivLeague = helper.getView(R.id.iv_item);
                // The region text gets a trailing colon, so a region text X shows as "X:" before
                // the league name.
                helper.setText(R.id.tv_item_region, CategoryRegionHelper.getRegionText(dataLeagueVo.country, dataLeagueVo.category) + ":");
                helper.setText(R.id.tv_item_league, dataLeagueVo.name);
                CategoryRegionHelper.showRegionImage(ivLeague, dataLeagueVo.country, dataLeagueVo.category);
                break;
        }
    }

    /**
     * Runs on every bind and sets the listener, the expand state and a fresh nested adapter again,
     * so a recycled holder never keeps another region's leagues or click handling.
     */
    void initRegion(BaseViewHolder helper, DataRegionVo regionVo) {
        RecyclerView recyclerView = helper.getView(R.id.rv_region_league);
        BaseActivity context = (BaseActivity) recyclerView.getContext();
        // Created on first use and scoped to the fragment, so all rows share one
        // instance.
        if (leagueViewModel == null) {
            leagueViewModel = new ViewModelProvider(fragment).get(MainLeagueViewModel.class);
        }
        DataRegionLeagueAdapter regionLeagueAdapter;

        // The lambda captures this bind's regionVo, so a tap acts on the vo most recently bound to
        // this holder.
        helper.getView(R.id.rl_region).setOnClickListener(v -> {
            GetCompetitionListByCountryRequest request = new GetCompetitionListByCountryRequest();
            // Country regions filter by countryId and every other type by categoryId; only one of
            // the two is set on the request.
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
        // The nested adapter wraps the vo's list as it is at bind time. A list loaded later only
        // shows up once notifyDataSetChanged rebinds this row.
        regionLeagueAdapter = new DataRegionLeagueAdapter(regionVo.leagueVoList);
        recyclerView.setAdapter(regionLeagueAdapter);

        regionLeagueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the vo's list, which the nested adapter shows in the same
                // order. Leagues that JumpHelper rejects for this ball type do nothing on tap.
                if (JumpHelper.canJump2LeagueDetail(ballType, regionVo.leagueVoList.get(position))) {
                    JumpHelper.jump2LeagueDetail((AppCompatActivity) view.getContext(), ballType, regionVo.leagueVoList.get(position).id);
                }
            }
        });
    }


    /**
     * Builds a new DataTopAdapter on each bind of the strip, always over the same topVoList.
     */
    void initRvTop(BaseViewHolder helper) {
        RecyclerView rv = helper.getView(R.id.rv_top);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(llm);
        DataTopAdapter adapter = new DataTopAdapter(topVoList);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The strip can be tapped before any region row was bound, so the view model is
                // fetched here on demand as well.
                if (leagueViewModel == null) {
                    leagueViewModel = new ViewModelProvider(fragment).get(MainLeagueViewModel.class);
                }
                JumpHelper.jump2TeamDetail((Activity) view.getContext(), leagueViewModel.ballType, topVoList.get(position).id);
            }
        });
    }

    // Toggles the region if its leagues are already loaded, otherwise loads them first
    void getCompetitionByCountry(GetCompetitionListByCountryRequest request, DataRegionVo regionVo) {
        // A non-empty cached list means a plain toggle with no request. A null or empty list, e.g.
        // from an earlier load that returned no competitions, is requested again on every tap.
        if (regionVo.leagueVoList != null && regionVo.leagueVoList.size() != 0) {
            regionVo.showLeague = !regionVo.showLeague;
            notifyDataSetChanged();
            return;
        }
        leagueViewModel.getCompetitionByCountry(fragment.getRxActivity(), request).subscribe(new CommonObserver<GetCompetitionListByCountryResponse>() {
            @Override
            public void onSuccess(GetCompetitionListByCountryResponse response) {
                // A null response leaves both the list and the flag as they were, so the next tap
                // retries the request.
                if (response == null) {
                    return;
                }
                // The list is replaced, not appended to. Each competition becomes one
                // DataRegionLeagueVo in response order, so three competitions give three nested
                // rows.
                regionVo.leagueVoList = new ArrayList<>();
                for (SimpleCompetitionEntity entity : response.competitions) {
                    regionVo.leagueVoList.add(DataRegionLeagueVo.createFromParent(entity));
                }
                // Toggled rather than set to true, so a first successful load on a collapsed
                // region expands it.
                regionVo.showLeague = !regionVo.showLeague;
                notifyDataSetChanged();

            }
        });
    }


}
