/*
 * Shows one ball type's league directory as a single list: a popular section of hot competitions,
 * then a leagues section of category and country regions. The ViewModel is created in onCreate,
 * the RecyclerView and adapter in onViewCreated, and loading starts in onLoadData. The country
 * list response is posted into a per-ball-type LiveData whose observer saves countries and
 * categories and only then requests hot competitions, so both lists are present when
 * handleResponse builds the rows. All rows go into dataList, which the adapter shares, and tapping
 * a league row opens its detail screen.
 */
package com.pelrorex.app.ui.main.data;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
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
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.response.home.GetCountryListResponse;
import com.pelrorex.app.bean.response.home.GetHotCompetitionResponse;
import com.pelrorex.app.bean.vo.DataLeagueVo;
import com.pelrorex.app.bean.vo.DataRegionLeagueVo;
import com.pelrorex.app.bean.vo.DataRegionVo;
import com.pelrorex.app.bean.vo.DataTitleVo;
import com.pelrorex.app.bean.vo.DataTopCardVo;
import com.pelrorex.app.bean.vo.DataTopVo;
import com.pelrorex.app.ui.main.data.adapter.DataContentAdapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.List;

public class MainTabDataContentFragment extends BaseFragment {
    MainLeagueViewModel leagueViewModel;
    RecyclerView rvContent;
    DataContentAdapter adapter;
    List<DataTopCardVo> topList;
    /**
     * The same list instance is handed to the adapter, so rows are added here in place and shown
     * after notifyDataSetChanged.
     */
    List<MultiItemEntity> dataList;
    List<SimpleCompetitionEntity> hotCompetitionList;
    public List<CountryEntity> countryList, categoryList;

    public MainTabDataContentFragment() {
    }

    /**
     * Stores ballType in the arguments under the key "ballType", so it travels with the fragment.
     */
    public static MainTabDataContentFragment newInstance(String ballType) {
        Bundle args = new Bundle();
        args.putString("ballType", ballType);
        MainTabDataContentFragment fragment = new MainTabDataContentFragment();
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
        // Scoped to this fragment, so the ViewModel and its countryListResponseMap survive
        // configuration changes and are not shared with sibling fragments.
        leagueViewModel = new ViewModelProvider(this).get(MainLeagueViewModel.class);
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
        // dataList and topList must exist before the adapter is built, and handleResponse later
        // relies on both the adapter and dataList set here.
        adapter = new DataContentAdapter(this, dataList, topList, leagueViewModel.ballType);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes dataList directly because the adapter displays that list; only
                // DataLeagueVo rows navigate, and only when JumpHelper allows it for this ball
                // type.
                MultiItemEntity obj = dataList.get(position);
                if (obj instanceof DataLeagueVo) {
                    DataLeagueVo leagueData = (DataLeagueVo) obj;
                    if (JumpHelper.canJump2LeagueDetail(leagueViewModel.ballType, leagueData)) {
                        JumpHelper.jump2LeagueDetail(getActivity(), leagueViewModel.ballType, leagueData.id);
                    }
                }
            }
        });
    }

    void getCountryList() {
        // Replaces any earlier LiveData for this ball type, so each load starts from an empty
        // holder and never replays a previous response.
        leagueViewModel.countryListResponseMap.put(leagueViewModel.ballType, new MutableLiveData<>());
        // Observed with the view lifecycle, so values arrive only while the view is active and the
        // observer is dropped when the view is destroyed; a null value is ignored and does not
        // start the hot list request.
        leagueViewModel.countryListResponseMap.get(leagueViewModel.ballType).observe(getViewLifecycleOwner(), response -> {
            if (response != null) {
                countryList = response.countries;
                categoryList = response.categories;
                getHotCompetitionList();
            }
        });
        leagueViewModel.getCountryList(getRxActivity())
                .subscribe(new CommonObserver<GetCountryListResponse>() {
                    @Override
                    public void onSuccess(GetCountryListResponse response) {
                        Logger.e(TAG, "getCountryList " + new Gson().toJson(response));
                        // postValue hands the response to the main thread, where the observer
                        // above stores it and chains the hot competition request.
                        leagueViewModel.countryListResponseMap.get(leagueViewModel.ballType).postValue(response);
                    }
                });
    }

    void getHotCompetitionList() {
        leagueViewModel.getHotCompetitionList(getRxActivity())
                .subscribe(new CommonObserver<GetHotCompetitionResponse>() {
                    @Override
                    public void onSuccess(GetHotCompetitionResponse response) {
                        // A null response leaves the list unchanged.
                        if (response == null) return;
                        hotCompetitionList = response.competitions;
                        Logger.e(TAG, "getHotCompetitionList " + new Gson().toJson(response));
                        handleResponse();
                    }
                });
    }

    /**
     * Appends rows without clearing dataList. Example: 2 hot competitions, 1 category and 3
     * countries give title, 2 league rows, title, 1 category region and 3 country regions, 8 rows
     * in total.
     */
    void handleResponse() {
        if (hotCompetitionList != null) {
            dataList.add(new DataTitleVo(StringLanguageUtil.getString(R.string.res_popular)));
            for (SimpleCompetitionEntity entity : hotCompetitionList) {
                dataList.add(DataLeagueVo.createFromParent(entity));
            }
        }

        if (categoryList != null) {
            dataList.add(new DataTitleVo(StringLanguageUtil.getString(R.string.tab_leagues)));
            for (CountryEntity entity : categoryList) {
                dataList.add(DataRegionVo.createFromParent(entity, DataRegionVo.TYPE_CATEGORY));
            }
            // Countries sit inside the category check, so when categoryList is null neither the
            // leagues title nor any country row is added.
            if (countryList != null) {
                for (CountryEntity entity : countryList) {
                    dataList.add(DataRegionVo.createFromParent(entity, DataRegionVo.TYPE_COUNTRY));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    void testData() {
        dataList.add(new DataTopVo());

        dataList.add(new DataTitleVo("title"));

        dataList.add(new DataLeagueVo());
        dataList.add(new DataLeagueVo());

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
