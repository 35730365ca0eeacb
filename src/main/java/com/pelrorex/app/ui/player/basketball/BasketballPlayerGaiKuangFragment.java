/*
 * Shows a basketball player's overview tab: profile fields, five headline figures with their
 * ranks, and two statistics tables. The first table holds per-season averages; the second holds
 * per-season totals followed by a career row. Loading starts two flows. Player data from the
 * activity-scoped PlayerViewModel fills the profile. A selector request fills a competition
 * spinner, and each competition choice fills a scope spinner. Each scope choice registers an
 * observer on teamLiveData, so the statistics request runs whenever a team value is emitted. The
 * response is sorted newest season first, split into left name columns and right value columns,
 * and summed into career totals.
 */
package com.pelrorex.app.ui.player.basketball;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.devin.util.DensityUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.BaseSurveyFragment;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerStatisticAllRequest;
import com.pelrorex.app.bean.response.player.basketball.GetBasketPlayerSelectorResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerHeaderResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerStatisticAllResponse;
import com.pelrorex.app.ui.player.adapter.BasketPlayerStatsLeftAdapter;
import com.pelrorex.app.ui.player.adapter.BasketPlayerStatsRightAdapter;
import com.pelrorex.app.ui.player.adapter.BasketPlayerStatsRightTotalAdapter;
import com.pelrorex.app.ui.player.vm.PlayerOverviewViewModel;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;
import com.pelrorex.app.ui.player.vo.BasketballPlayerLeftContentVo;
import com.pelrorex.app.ui.player.vo.BasketballPlayerLeftTitleVo;
import com.pelrorex.app.ui.player.vo.BasketballPlayerRightContentVo;
import com.pelrorex.app.ui.player.vo.BasketballPlayerRightTitleVo;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.NumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements OnClickListener only for the glossary label. All view fields are bound in initView,
 * so they stay null until onLoadData has run.
 */
public class BasketballPlayerGaiKuangFragment extends BaseSurveyFragment implements View.OnClickListener {

    TextView tvSeason;
    TextView tvStats;
    TextView tvGlossary;
    private TextView tvPpg;
    private TextView tvOpg;
    private TextView tvRpg;
    private TextView tvApg;
    private TextView tvFg;
    private TextView tvPpgRank;
    private TextView tvOpgRank;
    private TextView tvRpgRank;
    private TextView tvApgRank;
    private TextView tvFgRank;
    private AppCompatSpinner spinnerSeason;
    private AppCompatSpinner spinner2;
    private LinearLayout llStats;
    private RecyclerView rvLeft;
    private RecyclerView rvLeftTotal;
    private RecyclerView rvRight;
    private RecyclerView rvRightTotal;
    TextView tvBirthday;
    TextView tvFoot;
    TextView tvHeight;
    TextView tvMarketValue;
    TextView tvStrength;
    TextView tvWeak;
    TextView tvShirtNum;
    TextView tvCurrMarketValue;
    TextView tvHighMarketValue;
    private LinearLayout llBaseInfoList;
    RelativeLayout ll1;
    RelativeLayout ll2;
    RelativeLayout ll3;
    RelativeLayout ll4;
    RelativeLayout ll5;
    PlayerViewModel viewModel;
    PlayerOverviewViewModel overviewViewModel;
    RelativeLayout ll6;

    /**
     * Backing lists for the four tables. Each list is cleared and refilled on every statistics
     * response, then handed to freshly built adapters.
     */
    List<MultiItemEntity> leftDataList = new ArrayList<>();
    List<MultiItemEntity> leftDataListTotal = new ArrayList<>();
    List<MultiItemEntity> rightDataList = new ArrayList<>();
    List<MultiItemEntity> rightDataListTotal = new ArrayList<>();
    List<Integer> scopeList = Arrays.asList(5, 4, 6);
    /**
     * These are the current observers on teamLiveData. They are kept so that each new registration
     * can first remove the previous one instead of stacking.
     */
    private Observer<TeamEntity> teamObserver;
    private Observer<TeamEntity> statsObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity scope shares playerId, ballType and the player and team LiveData with
        // sibling tabs. The overview ViewModel is private to this fragment and only needs the ball
        // type copied in.
        viewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        overviewViewModel = new ViewModelProvider(this).get(PlayerOverviewViewModel.class);
        overviewViewModel.ballType = viewModel.ballType;
    }


    @Override
    protected void onLoadData() {
        // Binds views against flContainer, which comes from the base class, and then starts data
        // loading through initData.
        initView(flContainer);
    }


    private void initView(View v) {
        tvSeason = v.findViewById(R.id.tv_season);
        tvStats = v.findViewById(R.id.tv_stats);
        tvGlossary = v.findViewById(R.id.tv_glossary);
        tvGlossary.setOnClickListener(this);
        // 多语言
        tvStats.setText(StringLanguageUtil.getString(R.string.stats));
        tvGlossary.setText("  " + StringLanguageUtil.getString(R.string.glossary));
        tvPpg = v.findViewById(R.id.tv_ppg);
        tvOpg = v.findViewById(R.id.tv_opg);
        tvRpg = v.findViewById(R.id.tv_rpg);
        tvApg = v.findViewById(R.id.tv_apg);
        tvFg = v.findViewById(R.id.tv_fg);
        tvPpgRank = v.findViewById(R.id.tv_ppg_rank);
        tvOpgRank = v.findViewById(R.id.tv_opg_rank);
        tvRpgRank = v.findViewById(R.id.tv_rpg_rank);
        tvApgRank = v.findViewById(R.id.tv_apg_rank);
        tvFgRank = v.findViewById(R.id.tv_fg_rank);
        spinnerSeason = v.findViewById(R.id.spinner_player);
        spinner2 = v.findViewById(R.id.spinner_player_2);
        llStats = v.findViewById(R.id.ll_stats);
        rvLeft = v.findViewById(R.id.rv_left);
        rvLeftTotal = v.findViewById(R.id.rv_left_total);
        rvRight = v.findViewById(R.id.rv_right);
        rvRightTotal = v.findViewById(R.id.rv_right_total);
        tvBirthday = v.findViewById(R.id.tv_birthday);
        tvFoot = v.findViewById(R.id.tv_foot);
        tvHeight = v.findViewById(R.id.tv_height);
        tvMarketValue = v.findViewById(R.id.tv_market_value);
        tvStrength = v.findViewById(R.id.tv_strength);
        tvWeak = v.findViewById(R.id.tv_weak);
        tvShirtNum = v.findViewById(R.id.tv_shirt_number);
        tvCurrMarketValue = v.findViewById(R.id.tv_market_value_curr);
        tvHighMarketValue = v.findViewById(R.id.tv_market_value_high);
        llBaseInfoList = v.findViewById(R.id.ll_base_info_list);
        ll1 = v.findViewById(R.id.ll_1);
        ll2 = v.findViewById(R.id.ll_2);
        ll3 = v.findViewById(R.id.ll_3);
        ll4 = v.findViewById(R.id.ll_4);
        ll5 = v.findViewById(R.id.ll_5);
        ll6 = v.findViewById(R.id.ll_6);
        // Nested scrolling is turned off for the two per-season lists, so they scroll with the
        // enclosing layout rather than on their own.
        rvLeft.setNestedScrollingEnabled(false);
        rvRight.setNestedScrollingEnabled(false);
        initData();
    }

    void initData() {
        // Cleared up front, so no rows show until the team observer set up in showPlayerData adds
        // them.
        llBaseInfoList.removeAllViews();
        viewModel.basketballPlayerHeaderResponseLiveData.observe(this, new Observer<GetBasketballPlayerHeaderResponse>() {
            @Override
            public void onChanged(GetBasketballPlayerHeaderResponse response) {
            }
        });
        // LiveData delivers its current value on observe, so a player that is already loaded fills
        // the profile at once. Each later emission refills it.
        viewModel.playerLiveData.observe(this, new Observer<PlayerEntity>() {
            @Override
            public void onChanged(PlayerEntity playerEntity) {
                showPlayerData(playerEntity);
            }
        });
        // The selector request runs independently of the player observer. Its result drives both
        // spinners and, through them, the statistics tables.
        getBasketSelector();
    }

    void getBasketSelector() {
        overviewViewModel.getBasketSelector(getRxActivity(), new GetPlayerBaseRequest(viewModel.playerId))
                .subscribe(new CommonObserver<GetBasketPlayerSelectorResponse>() {
                    @Override
                    public void onSuccess(GetBasketPlayerSelectorResponse response) {
                        // With no competitions, the whole stats section is hidden and neither
                        // spinner gets an adapter.
                        if (response.competitions != null && response.competitions.size() != 0) {
                            handleSelectorResponse(response);
                        } else {
                            llStats.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void handleSelectorResponse(GetBasketPlayerSelectorResponse response) {
        // Each label is placed at its item's list position, so spinner position n matches
        // response.competitions.get(n). The listener relies on this when it passes pos on.
        String[] spinnerItems = new String[response.competitions.size()];
        for (GetBasketPlayerSelectorResponse.SelectorItem item : response.competitions) {
            spinnerItems[response.competitions.indexOf(item)] = item.competitionName;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_standing_spinner, spinnerItems);
        adapter.setDropDownViewResource(R.layout.item_standing_spinner);
        spinnerSeason.setAdapter(adapter);
        // The listener is registered before setSelection(0), so selecting the first competition
        // builds its scope spinner.
        spinnerSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                handleSpinner2(response, pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerSeason.setSelection(0);
    }

    /**
     * Rebuilds the scope spinner for the chosen competition. Each scope code is a 1-based index
     * into allSpinnerItems, so scopes [1, 5, 6] show season, regular season and playoffs.
     */
    private void handleSpinner2(GetBasketPlayerSelectorResponse response, int selectPosition) {
        String[] allSpinnerItems = {
                StringLanguageUtil.getString(R.string.season),
                StringLanguageUtil.getString(R.string.qualifier),
                StringLanguageUtil.getString(R.string.group_stage),
                StringLanguageUtil.getString(R.string.preseason),
                StringLanguageUtil.getString(R.string.regular_season) ,
                StringLanguageUtil.getString(R.string.playoffs)};

        List<Integer> scopes = response.competitions.get(selectPosition).scopes;
        String[] spinnerItems = new String[scopes.size()];
        for (Integer integer : scopes) {
            // Scope codes are expected to lie in 1..6; integer - 1 turns code 4 into index 3,
            // which is preseason.
            spinnerItems[scopes.indexOf(integer)] = allSpinnerItems[integer - 1];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_standing_spinner, spinnerItems);
        adapter.setDropDownViewResource(R.layout.item_standing_spinner);
        spinner2.setAdapter(adapter);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Passes the raw scope code, not its label, to the statistics request.
                // selectPosition is captured from the competition choice that built this spinner.
                getBasketballStatisticsAll(response.competitions.get(selectPosition), scopes.get(pos));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner2.setSelection(0);
    }

    private void showPlayerData(PlayerEntity player) {
        // birthday is in seconds. Casting to long before multiplying by 1000 matters because a
        // value such as 900000000 s, times 1000, exceeds int's range on the way to milliseconds.
        tvBirthday.setText(DateTimeHelper.getMDY(((long) player.birthday) * 1000));
        tvFoot.setText("" + player.position);
        tvHeight.setText(player.height + "cm/" + player.weight + "kg");
        String marketValue = "-";
        // A null salary shows "-". Otherwise the value is truncated to int and formatted by
        // NumberUtil with a leading "$".
        if(player.salary!=null) {
            marketValue = "$" + NumberUtil.getShowMarketValue(player.salary.intValue());
        }
        tvMarketValue.setText(marketValue);
        tvShirtNum.setText("" + player.shirtNumber);
        // Each team emission replaces llBaseInfoList with one club row and one draft row.
        if (teamObserver != null) {
            // showPlayerData runs on every player emission. Without this removal, older observers
            // holding a previous player would also run on each team change.
            viewModel.teamLiveData.removeObserver(teamObserver);
        }
        teamObserver = new Observer<TeamEntity>() {
            @Override
            public void onChanged(TeamEntity team) {
                llBaseInfoList.removeAllViews();
                llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.club), team.shortName, team.logo)); // 多语言
                // player is captured from the enclosing call, so the draft row reflects the player
                // that registered this observer.
                llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.draft_info), player.drafted)); // 多语言
            }
        };
        viewModel.teamLiveData.observe(this, teamObserver);
        // Each headline figure is shown as the player field holds it, paired with the rank from
        // the matching getter.
        tvPpg.setText(player.pointPerGame);
        tvPpgRank.setText("" + player.getPointPerGameRank());
        tvOpg.setText("" + player.reboundsPerGame);
        tvOpgRank.setText("" + player.getReboundsPerGameRank());
        tvRpg.setText(player.assistsPerGame);
        tvRpgRank.setText("" + player.getAssistsPerGameRank());
        tvApg.setText(player.blocks);
        tvApgRank.setText("" + player.getBlocksRank());
        tvFg.setText(player.steals);
        tvFgRank.setText("" + player.getStealsRank());
    }


    /**
     * Binds the request to teamLiveData instead of sending it directly. LiveData delivers its
     * current value to a new active observer, so if a team is already set, the request fires at
     * once. Every later team change repeats it with this competition and scope. Removing the
     * previous observer keeps older spinner choices from firing too.
     */
    private void getBasketballStatisticsAll(GetBasketPlayerSelectorResponse.SelectorItem competition, int scope) {
        if (statsObserver != null) {
            viewModel.teamLiveData.removeObserver(statsObserver);
        }
        statsObserver = team -> getBasketballStatisticsAllInner(scope, competition.competitionId);
        viewModel.teamLiveData.observe(this, statsObserver);
    }

    private void getBasketballStatisticsAllInner(int scope, String competitionId) {
        GetBasketballPlayerStatisticAllRequest request = new GetBasketballPlayerStatisticAllRequest();
        request.playerId = viewModel.playerId;
        request.competitionId = competitionId;
        request.scope = scope;
        // The request carries the shared playerId together with the chosen competition and scope.
        // A successful response rebuilds all four tables.
        overviewViewModel.getBasketballStatisticsAll(getRxActivity(), request)
                .subscribe(new CommonObserver<GetBasketballPlayerStatisticAllResponse>() {
                    @Override
                    public void onSuccess(GetBasketballPlayerStatisticAllResponse response) {
                        handleStatsResponse(response);
                    }
                });
    }

    /**
     * These adapters are rebuilt on every statistics response rather than updated in place.
     */
    BasketPlayerStatsLeftAdapter leftAdapter;
    BasketPlayerStatsRightAdapter rightAdapter;
    BasketPlayerStatsLeftAdapter leftAdapterTotal;
    BasketPlayerStatsRightTotalAdapter rightAdapterTotal;

    /**
     * Builds four tables from one response. Each table starts with a title row, and each season
     * then adds one row to all four. The totals side ends with a career title on the left and the
     * summed values on the right. As a result, each table's left and right lists get the same
     * number of rows.
     */
    private void handleStatsResponse(GetBasketballPlayerStatisticAllResponse response) {
        leftDataList.clear();
        rightDataList.clear();
        leftDataListTotal.clear();
        rightDataListTotal.clear();
        leftDataList.add(new BasketballPlayerLeftTitleVo(StringLanguageUtil.getString(R.string.averages))); // 平均
        leftDataListTotal.add(new BasketballPlayerLeftTitleVo(StringLanguageUtil.getString(R.string.totals))); // 合计
        // The averages header has 16 columns, while the totals header has 12, matching the 12 sums
        // built below.
        rightDataList.add(new BasketballPlayerRightTitleVo(createRightTitleVo()));
        rightDataListTotal.add(new BasketballPlayerRightTitleVo(createRightTotalTitleVo()));
        List<Integer> totalList = new ArrayList<>();
        // Sorting before the loop orders the rows newest season first.
        sortBySeason(response);
        for (GetBasketballPlayerStatisticAllResponse.StatisticItem item : response.stats) {
            // create is called once per table rather than sharing one result between the averages
            // and totals lists.
            BasketballPlayerLeftContentVo leftItem = BasketballPlayerLeftContentVo.create(item);
            BasketballPlayerLeftContentVo leftItem2 = BasketballPlayerLeftContentVo.create(item);
            BasketballPlayerRightContentVo rightItem = BasketballPlayerRightContentVo.create(item);
            BasketballPlayerRightContentVo rightItem2 = BasketballPlayerRightContentVo.create(item);
            leftDataList.add(leftItem);
            leftDataListTotal.add(leftItem2);
            rightDataList.add(rightItem);
            rightDataListTotal.add(rightItem2);
            // Only a season flagged isCurrent == 1 sets the season label. If several are flagged,
            // the last one in sorted order wins. If none is flagged, the label keeps its previous
            // text.
            if(item.season.isCurrent == 1) {
                tvSeason.setText(item.season.year);
            }
            handleItemTotal(item, totalList, response.stats);
        }
        leftDataListTotal.add(new BasketballPlayerLeftTitleVo(StringLanguageUtil.getString(R.string.career))); // 生涯
        // For the career row, two seasons with 1000 and 800 points leave totalList[0] at 1800,
        // which shows as "1800" under the points column.
        rightDataListTotal.add(new BasketballPlayerRightTitleVo(parse2StringList(totalList)));

        leftAdapter = new BasketPlayerStatsLeftAdapter(leftDataList);
        leftAdapterTotal = new BasketPlayerStatsLeftAdapter(leftDataListTotal);
        rightAdapter = new BasketPlayerStatsRightAdapter(rightDataList);
        rightAdapterTotal = new BasketPlayerStatsRightTotalAdapter(rightDataListTotal);

        rvLeft.setAdapter(leftAdapter);
        rvLeftTotal.setAdapter(leftAdapterTotal);
        rvRight.setAdapter(rightAdapter);
        rvRightTotal.setAdapter(rightAdapterTotal);
    }

    /**
     * Converts each sum to a string by concatenation. An empty stats list leaves totalList empty,
     * so the career row gets no values.
     */
    private List<String> parse2StringList(List<Integer> totalList) {
        List<String> result = new ArrayList<>();
        for (Integer integer : totalList) {
            result.add("" + integer);
        }
        return result;
    }

    // Accumulates the item's 12 counting stats into totalList (career totals)
    private void handleItemTotal(GetBasketballPlayerStatisticAllResponse.StatisticItem item, List<Integer> totalList,
                                 List<GetBasketballPlayerStatisticAllResponse.StatisticItem> list) {
        int indexOf = list.indexOf(item);
        // The first call pads totalList to 12 zeros. Later calls find it already full and skip the
        // padding.
        for (int i = totalList.size(); i < 12; i++) {
            totalList.add(0);
        }
        // Index i pairs with getPropertyValue's case i and with position i in
        // createRightTotalTitleVo, so all three must keep the same order.
        for (int i = 0; i < 12; i++) {
            Integer currProperty = totalList.get(i);
            int property = getPropertyValue(item, i);
            totalList.set(i, currProperty + property);
        }
    }

    /**
     * Maps a totals column index to the item's field, following the header order of
     * createRightTotalTitleVo. Any index outside 0..11 yields 0.
     */
    private int getPropertyValue(GetBasketballPlayerStatisticAllResponse.StatisticItem item, int index) {
        int value = 0;
        switch (index) {
            case 0:
                value = item.points;
                break;
            case 1:
                value = item.rebounds;
                break;
            case 2:
                value = item.assists;
                break;
            case 3:
                value = item.blocks;
                break;
            case 4:
                value = item.steals;
                break;
            case 5:
                value = item.fieldGoalsTotal;
                break;
            case 6:
                value = item.threePointersTotal;
                break;
            case 7:
                value = item.freeThrowsTotal;
                break;
            case 8:
                value = item.offensiveRebounds;
                break;
            case 9:
                value = item.defensiveRebounds;
                break;
            case 10:
                value = item.turnovers;
                break;
            case 11:
                value = item.personalFouls;
                break;
        }
        return value;
    }

    /**
     * Sorts stats in place, descending, by the number after the first "-" in season.year. For
     * example, "5-7" keys on 7 and comes before "4-6". A year with no "-" keys on the whole
     * string, since indexOf gives -1 and substring(0) keeps everything. A key that is not an
     * integer makes parseInt throw.
     */
    private void sortBySeason(GetBasketballPlayerStatisticAllResponse data) {
        Collections.sort(data.stats, new Comparator<GetBasketballPlayerStatisticAllResponse.StatisticItem>() {
            @Override
            public int compare(GetBasketballPlayerStatisticAllResponse.StatisticItem o1, GetBasketballPlayerStatisticAllResponse.StatisticItem o2) {
                String before = o1.season.year.substring(o1.season.year.indexOf("-") + 1);
                String after = o2.season.year.substring(o2.season.year.indexOf("-") + 1);
                int b = Integer.parseInt(after);
                int a = Integer.parseInt(before);
                return b - a;
            }
        });
    }

    /**
     * Returns sixteen column headers for the averages table. These include percentage and
     * assist/turnover columns that have no counterpart in the totals table.
     */
    private @NonNull
    List<String> createRightTitleVo() {
        List<String> result = new ArrayList<>();
        result.add(StringLanguageUtil.getString(R.string.player_gp)); // 场次
        result.add(StringLanguageUtil.getString(R.string.player_gs)); // 首发
        result.add(StringLanguageUtil.getString(R.string.player_min)); // 时间
        result.add(StringLanguageUtil.getString(R.string.player_pts)); // 得分
        result.add(StringLanguageUtil.getString(R.string.player_reb)); // 篮板
        result.add(StringLanguageUtil.getString(R.string.player_ast)); // 助攻
        result.add(StringLanguageUtil.getString(R.string.player_blk)); // 盖帽
        result.add(StringLanguageUtil.getString(R.string.player_stl)); // 抢断
        result.add(StringLanguageUtil.getString(R.string.player_fg_accu)); // 投篮准确率
        result.add(StringLanguageUtil.getString(R.string.player_3pt_accu)); // 3分准确率
        result.add(StringLanguageUtil.getString(R.string.player_ft_accu)); // 罚球准确率
        result.add(StringLanguageUtil.getString(R.string.player_oreb)); // 前篮板
        result.add(StringLanguageUtil.getString(R.string.player_dreb)); // 后篮板
        result.add(StringLanguageUtil.getString(R.string.player_tov)); // 失误
        result.add(StringLanguageUtil.getString(R.string.player_a_and_t)); // 助攻/失误比
        result.add(StringLanguageUtil.getString(R.string.player_pf)); // 犯规
        return result;
    }

    /**
     * Column headers of the totals table, in display order. This list has 12 entries.
     */
    private @NonNull
    List<String> createRightTotalTitleVo() {
        List<String> result = new ArrayList<>();
        result.add(StringLanguageUtil.getString(R.string.player_pts)); // 得分
        result.add(StringLanguageUtil.getString(R.string.player_reb)); // 篮板
        result.add(StringLanguageUtil.getString(R.string.player_ast)); // 助攻
        result.add(StringLanguageUtil.getString(R.string.player_blk)); // 盖帽
        result.add(StringLanguageUtil.getString(R.string.player_stl)); // 抢断
        result.add(StringLanguageUtil.getString(R.string.player_fg)); // 投篮
        result.add(StringLanguageUtil.getString(R.string.player_3pt)); // 三分
        result.add(StringLanguageUtil.getString(R.string.player_ft)); // 罚球
        result.add(StringLanguageUtil.getString(R.string.player_oreb)); // 前篮板
        result.add(StringLanguageUtil.getString(R.string.player_dreb)); // 后篮板
        result.add(StringLanguageUtil.getString(R.string.player_tov)); // 失误
        result.add(StringLanguageUtil.getString(R.string.player_pf)); // 犯规
        return result;
    }

    /**
     * Inflates a 23dp square position badge with a selected or unselected background. Direction 1
     * centres it horizontally and 2 aligns it to the parent's end. Any other value adds no rule,
     * leaving RelativeLayout's default placement.
     */
    protected View createPositionInfoItem(String positionName, boolean isDefault, int direction) {
        View v = View.inflate(getContext(), R.layout.layout_player_position_item, null);
        if (isDefault) {
            Drawable drawable = getResources().getDrawable(R.drawable.shape_default_player_position_bg);
            v.setBackground(drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.shape_default_player_position_bg_unselect);
            v.setBackground(drawable);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(23), DensityUtils.dip2px(23));
        if (direction == 1) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (direction == 2) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        }
        v.setLayoutParams(layoutParams);
        TextView tvPosition = v.findViewById(R.id.tv_item_position);
        tvPosition.setText(positionName);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Only the glossary label is registered with this listener in the shown code.
        if (v.getId() == R.id.tv_glossary) {
            showDescDialog();
        }
    }

    /**
     * Shows the glossary text in a one-button dialog. The button only dismisses it.
     */
    private void showDescDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder
                .setMessage(StringLanguageUtil.getString(R.string.player_glossary_desc)) // 多语言
                .setPositiveButton(StringLanguageUtil.getString(R.string.ok), new DialogInterface.OnClickListener() { // 多语言
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_gai_kuang_baketball;
    }
}
