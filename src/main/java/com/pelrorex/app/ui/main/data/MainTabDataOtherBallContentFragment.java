/*
 * Shows the league directory for the other ball types through the other-sport ViewModel and
 * adapter, in the same shape as the primary data tab: popular tournaments first, then category and
 * country regions. Loading starts in onLoadData with the country list; its success callback stores
 * countries and categories directly in fields and then requests the hot tournaments, whose success
 * calls handleResponse to append rows to dataList and refresh the adapter. The RecyclerView,
 * adapter and dataList are built in onViewCreated, and tapping an OtherDataLeagueVo row opens its
 * league detail.
 */
package com.pelrorex.app.ui.main.data;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.devin.util.Logger;
import com.google.gson.Gson;
import com.lib.common.fragment.BaseFragment;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.CountryEntity;
import com.pelrorex.app.bean.entity.UniqueTournament;
import com.pelrorex.app.bean.response.home.GetCountryListResponse;
import com.pelrorex.app.bean.response.other.GetOtherHotCompetitionResponse;
import com.pelrorex.app.bean.vo.DataRegionLeagueVo;
import com.pelrorex.app.bean.vo.DataRegionVo;
import com.pelrorex.app.bean.vo.DataTitleVo;
import com.pelrorex.app.bean.vo.DataTopCardVo;
import com.pelrorex.app.bean.vo.DataTopVo;
import com.pelrorex.app.bean.vo.OtherDataLeagueVo;
import com.pelrorex.app.bean.vo.OtherDataRegionVo;
import com.pelrorex.app.ui.main.data.adapter.OtherDataContentAdapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class MainTabDataOtherBallContentFragment extends BaseFragment {
    MainOtherLeagueViewModel leagueViewModel;
    RecyclerView rvContent;
    OtherDataContentAdapter adapter;
    List<DataTopCardVo> topList;
    /**
     * Shared by reference with OtherDataContentAdapter; rows added here show once
     * notifyDataSetChanged runs.
     */
    List<MultiItemEntity> dataList;
    List<UniqueTournament> hotCompetitionList;
    public List<CountryEntity> countryList, categoryList;

    public MainTabDataOtherBallContentFragment() {
    }

    /**
     * Puts ballType in the arguments under "ballType", the same key the primary data tab uses.
     */
    public static MainTabDataOtherBallContentFragment newInstance(String ballType) {
        Bundle args = new Bundle();
        args.putString("ballType", ballType);
        MainTabDataOtherBallContentFragment fragment = new MainTabDataOtherBallContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_data_content;
    }

    @Override
    protected void onLoadData() {
        getCountryList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment and takes its ballType from getBallType before
        // any request uses it.
        leagueViewModel = new ViewModelProvider(this).get(MainOtherLeagueViewModel.class);
        leagueViewModel.ballType = getBallType();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    void initView(View v) {
        rvContent = v.findViewById(R.id.rv_home_content);
        initRvContent();
    }

    void initRvContent() {
        dataList = new ArrayList<>();
        topList = new ArrayList<>();
        // Creates dataList and topList before the adapter, which keeps these references;
        // handleResponse needs both the adapter and dataList from here.
        adapter = new OtherDataContentAdapter(this, dataList, topList, leagueViewModel.ballType);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position maps straight into dataList; only OtherDataLeagueVo rows navigate, and
                // only when JumpHelper accepts the row for this ball type.
                MultiItemEntity obj = dataList.get(position);
                if (obj instanceof OtherDataLeagueVo) {
                    OtherDataLeagueVo leagueData = (OtherDataLeagueVo) obj;
                    if (JumpHelper.canJump2LeagueDetail(leagueViewModel.ballType, leagueData)) {
                        JumpHelper.jump2LeagueDetail(getActivity(), leagueViewModel.ballType, leagueData.id);
                    }
                }
            }
        });
    }

    void getCountryList() {
        // Unlike the primary tab, no LiveData is used: the country result is kept in fields and
        // the hot tournament request is chained in the callback, so it always follows a successful
        // country response.
        leagueViewModel.getCountryList(getRxActivity())
                .subscribe(new CommonObserver<GetCountryListResponse>() {
                    @Override
                    public void onSuccess(GetCountryListResponse response) {
                        Logger.e(TAG, "getCountryList " + new Gson().toJson(response));
                        countryList = response.countries;
                        categoryList = response.categories;
                        // Categories and countries must be stored before this call, since
                        // handleResponse reads them when the hot list arrives.
                        getHotCompetitionList();
                    }
                });
    }

    void getHotCompetitionList() {
        leagueViewModel.getHotCompetitionList(getRxActivity())
                .subscribe(new CommonObserver<GetOtherHotCompetitionResponse>() {
                    @Override
                    public void onSuccess(GetOtherHotCompetitionResponse response) {
                        // A null response stops here, so neither popular rows nor regions are
                        // added.
                        if (response == null) return;
                        hotCompetitionList = response.uniqueTournaments;
                        Logger.e(TAG, "getHotCompetitionList " + new Gson().toJson(response));
                        handleResponse();
                    }
                });
    }

    /**
     * Appends without clearing. Example: 3 tournaments, 2 categories and no countries give title,
     * 3 league rows, title and 2 category regions, 7 rows; a null tournament list drops the
     * popular title.
     */
    void handleResponse() {
        if (hotCompetitionList != null) {
            dataList.add(new DataTitleVo(StringLanguageUtil.getString(R.string.res_popular)));
            for (UniqueTournament entity : hotCompetitionList) {
                dataList.add(OtherDataLeagueVo.createFromParent(entity));
            }
        }
        if (categoryList != null) {
            dataList.add(new DataTitleVo(StringLanguageUtil.getString(R.string.tab_leagues)));
            for (CountryEntity entity : categoryList) {
                // Region rows use OtherDataRegionVo but take their type constants from
                // DataRegionVo.
                dataList.add(OtherDataRegionVo.createFromParent(entity, DataRegionVo.TYPE_CATEGORY));
            }
            // Countries are only added inside the category branch, so a null categoryList hides
            // them too.
            if (countryList != null) {
                for (CountryEntity entity : countryList) {
                    dataList.add(OtherDataRegionVo.createFromParent(entity, DataRegionVo.TYPE_COUNTRY));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    void testData() {
        dataList.add(new DataTopVo());

        dataList.add(new DataTitleVo("title"));

        dataList.add(new OtherDataLeagueVo());
        dataList.add(new OtherDataLeagueVo());

        dataList.add(new DataTitleVo("title"));

        DataRegionVo regionVo = new DataRegionVo();
        List<DataRegionLeagueVo> rvLeagueList1 = new ArrayList<>();
        rvLeagueList1.add(new DataRegionLeagueVo());
        rvLeagueList1.add(new DataRegionLeagueVo());
        regionVo.leagueVoList = rvLeagueList1;
        dataList.add(regionVo);

        DataRegionVo regionVo2 = new DataRegionVo();
        List<DataRegionLeagueVo> rvLeagueList2 = new ArrayList<>();
        rvLeagueList2.add(new DataRegionLeagueVo());
        rvLeagueList2.add(new DataRegionLeagueVo());
        regionVo2.leagueVoList = rvLeagueList2;
        dataList.add(regionVo2);

        topList.add(new DataTopCardVo());
        topList.add(new DataTopCardVo());
        topList.add(new DataTopCardVo());
        topList.add(new DataTopCardVo());
    }
}
