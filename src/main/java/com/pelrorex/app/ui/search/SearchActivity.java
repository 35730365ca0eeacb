/*
 * onCreate fixes the ball type from the main tab position, wires the list to resultList and a text
 * watcher, and starts both competition requests. Each answer is merged into competitionMap, where
 * the first entity seen for an id stays. search() then rebuilds resultList from the map and the
 * current text. The adapter, the click handler and search() all share resultList, which is only
 * cleared and refilled in place, never replaced.
 */
package com.pelrorex.app.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.event.TabChangeEvent;
import com.pelrorex.app.bean.po.BallTabEntity;
import com.pelrorex.app.bean.request.home.GetCompetitionListByCountryRequest;
import com.pelrorex.app.bean.response.home.GetCompetitionListByCountryResponse;
import com.pelrorex.app.bean.response.home.GetHotCompetitionResponse;
import com.pelrorex.app.ui.main.MainViewModel;
import com.pelrorex.app.ui.main.data.MainLeagueViewModel;
import com.pelrorex.app.ui.search.adapter.SearchCompetitionAdapter;
import com.pelrorex.app.util.JumpHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Searches the competitions of the sport the main tabs show by name. There is no search endpoint:
 * the popular competitions and the full competition list (competition/query with no country or
 * category) are loaded once, and the typed text is matched against their names here.
 */
public class SearchActivity extends BaseActivity {

    private ImageView ivBack;
    private EditText etSearch;
    private TextView tvHint;
    private RecyclerView rvSearch;

    MainLeagueViewModel leagueViewModel;
    SearchCompetitionAdapter adapter;
    /**
     * Handed to the adapter in initView; search() refills this same list, so a position in it
     * matches the row on screen.
     */
    List<SimpleCompetitionEntity> resultList = new ArrayList<>();
    /**
     * Every loaded competition, keyed by id, so one in both lists is shown once.
     */
    Map<String, SimpleCompetitionEntity> competitionMap = new LinkedHashMap<>();

    public static void startSearchActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ballType is fixed before the views and requests exist, and the row click reads it later.
        leagueViewModel = new ViewModelProvider(this).get(MainLeagueViewModel.class);
        // The sport the main tabs show: TabChangeEvent's position in the sports order.
        List<BallTabEntity> sports = new MainViewModel().getBallTabEntityList();
        // The tab position indexes the sports list directly: position 0 takes the first entry's
        // type, and a position past the list's end throws.
        leagueViewModel.ballType = sports.get(TabChangeEvent.getTabSelectPosition()).type;
        setContentView(R.layout.activity_search);

        initView();
        initData();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        etSearch = findViewById(R.id.et_search);
        tvHint = findViewById(R.id.tv_search_hint);
        rvSearch = findViewById(R.id.rv_search);

        etSearch.setHint(StringLanguageUtil.getString(R.string.search_input_hint));

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchCompetitionAdapter(resultList);
        rvSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position counts rows of resultList, the adapter's own data, so it picks the
                // tapped competition; a row that JumpHelper refuses opens nothing.
                SimpleCompetitionEntity competition = resultList.get(position);
                if (JumpHelper.canJump2LeagueDetail(leagueViewModel.ballType, competition)) {
                    JumpHelper.jump2LeagueDetail(SearchActivity.this, leagueViewModel.ballType, competition.id);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the text, typed or deleted, reruns the full scan over
                // competitionMap.
                search();
            }
        });
        // Run once before any list arrives, so the empty-query hint shows from the start.
        search();
    }

    private void initData() {
        // The two requests run independently and may answer in either order; only onSuccess adds
        // anything, so a failed or null answer leaves the map as it was.
        leagueViewModel.getHotCompetitionList(this)
                .subscribe(new CommonObserver<GetHotCompetitionResponse>() {
                    @Override
                    public void onSuccess(GetHotCompetitionResponse response) {
                        if (response != null) {
                            addCompetitions(response.competitions);
                        }
                    }
                });
        leagueViewModel.getCompetitionByCountry(this, new GetCompetitionListByCountryRequest())
                .subscribe(new CommonObserver<GetCompetitionListByCountryResponse>() {
                    @Override
                    public void onSuccess(GetCompetitionListByCountryResponse response) {
                        if (response != null) {
                            addCompetitions(response.competitions);
                        }
                    }
                });
    }

    /**
     * Entries that are null or have no id are skipped, and an id already in the map keeps its
     * first entity. Example: if the popular list arrives first with id c1 and the full list brings
     * c1 again, the popular entity stays. c1 also keeps its place near the front, since a
     * LinkedHashMap keeps insertion order.
     */
    void addCompetitions(List<SimpleCompetitionEntity> competitions) {
        if (competitions == null) {
            return;
        }
        for (SimpleCompetitionEntity entity : competitions) {
            if (entity != null && entity.id != null && !competitionMap.containsKey(entity.id)) {
                competitionMap.put(entity.id, entity);
            }
        }
        // Lists that arrive after typing started are matched against the current text.
        search();
    }

    /**
     * An empty query shows no rows, only the hint; otherwise every competition whose name contains
     * the text (ignoring case) is listed.
     */
    void search() {
        // The text is trimmed and lower-cased with Locale.ROOT, the same rule applied to names
        // below, so "  cup " becomes "cup" and matches "Open Cup". A query of only spaces counts
        // as empty. Locale.ROOT keeps the case rules independent of the device language.
        String query = etSearch.getText().toString().trim().toLowerCase(Locale.ROOT);
        // Cleared first in both branches, so an empty query also removes the rows left from the
        // last one.
        resultList.clear();
        if (TextUtils.isEmpty(query)) {
            tvHint.setText(StringLanguageUtil.getString(R.string.search_empty_hint));
            tvHint.setVisibility(View.VISIBLE);
        } else {
            // Results follow the map's insertion order, which is the order the competitions first
            // arrived; an entity without a name never matches.
            for (SimpleCompetitionEntity entity : competitionMap.values()) {
                if (entity.name != null && entity.name.toLowerCase(Locale.ROOT).contains(query)) {
                    resultList.add(entity);
                }
            }
            if (resultList.isEmpty()) {
                tvHint.setText(StringLanguageUtil.getString(R.string.search_no_result));
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }
        }
        // Called in every branch, including the empty one, so rows removed by clear() also leave
        // the screen.
        adapter.notifyDataSetChanged();
    }
}
