/*
 * Fills a football player's overview tab from the activity-scoped PlayerViewModel and one transfer
 * request. Each player value posted by the activity sets the basic info, the strength and weakness
 * text and the position badges, and it replaces the team observer that draws the club and contract
 * rows. Independently, getTransfer fetches the transfer history, which is filtered and sorted
 * before it reaches the list adapter. The position map puts each position code into one of six
 * rows, and the code's index within its row picks its horizontal alignment.
 */
package com.pelrorex.app.ui.player.football;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.BaseSurveyFragment;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TransferEntity;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.response.player.GetPlayerTransferResponse;
import com.pelrorex.app.ui.player.adapter.PlayerTransferHistoryAdapter;
import com.pelrorex.app.ui.player.vm.PlayerOverviewViewModel;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.NumberUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PlayerGaiKuangFragment extends BaseSurveyFragment {

    private RecyclerView rvList;
    private LinearLayout llBaseInfoList;

    /**
     * Shared with PlayerDetailActivity, which posts playerLiveData and teamLiveData after its
     * header request.
     */
    PlayerViewModel viewModel;
    PlayerOverviewViewModel overviewViewModel;

    TextView tvBirthday;
    TextView tvFoot;
    TextView tvHeight;
    TextView tvMarketValue;

    TextView tvStrength;
    TextView tvWeak;
    TextView tvShirtNum;
    TextView tvCurrMarketValue;
    TextView tvHighMarketValue;
    /**
     * ll1 to ll6 receive the badges for positionList1 to positionList6 respectively.
     */
    RelativeLayout ll1, ll2, ll3, ll4, ll5, ll6;

    /**
     * Each list is one row of the position map, and a code's index (0, 1 or 2) becomes the
     * alignType in createPositionInfoItem. For example, ST is at index 1, so its badge is centered
     * in ll1, while RW at index 2 is aligned to the end.
     */
    List<String> positionList1 = Arrays.asList("LW", "ST", "RW");
    List<String> positionList2 = Arrays.asList("XX", "AM", "");
    List<String> positionList3 = Arrays.asList("ML", "MC", "MR");
    List<String> positionList4 = Arrays.asList("XX", "DM", "XX");
    List<String> positionList5 = Arrays.asList("DL", "DC", "DR");
    List<String> positionList6 = Arrays.asList("XX", "GK", "XX");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        overviewViewModel = new ViewModelProvider(this).get(PlayerOverviewViewModel.class);
        // Copied once at creation from the activity's view model.
        overviewViewModel.ballType = viewModel.ballType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_gai_kuang;
    }

    @Override
    protected void onLoadData() {
        initView(flContainer);
    }

    private void initView(View v) {
        rvList = v.findViewById(R.id.rv_list);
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

        rvList.setNestedScrollingEnabled(false);
        initData();
    }

    void initData() {
        // Cleared before observing so the base info rows start empty; the team observer clears it
        // again on each of its values.
        llBaseInfoList.removeAllViews();

        // Observed with this fragment as owner. The early return leaves every view unchanged when
        // the activity posts a null player.
        viewModel.playerLiveData.observe(this, playerEntity -> {
            if (playerEntity == null) {
                return;
            }
            // Birthday is in seconds. Multiplying by 1000L makes the product a long, so a value
            // such as 2,000,000,000 seconds converts to milliseconds without overflowing int.
            tvBirthday.setText(DateTimeHelper.getMDY(playerEntity.birthday * 1000L));
            tvFoot.setText(getFootString(playerEntity.preferredFoot) + "");
            tvHeight.setText(playerEntity.height + "cm/" + playerEntity.weight + "kg");
            tvMarketValue.setText(NumberUtil.getShowMarketValue(playerEntity.marketValue) + playerEntity.marketValueCurrency);
            // Both market value views show the same current value followed by the currency.
            tvCurrMarketValue.setText(NumberUtil.getShowMarketValue(playerEntity.marketValue) + playerEntity.marketValueCurrency);
            tvShirtNum.setText(playerEntity.shirtNumber + "");

            // Nested so the club and contract rows use this player's contractUntil. Each player
            // emission replaces the earlier team observer and its rows.
            viewModel.teamLiveData.removeObservers(this);
            viewModel.teamLiveData.observe(this, teamEntity -> {
                llBaseInfoList.removeAllViews();
                if (teamEntity != null) {
                    llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.club), teamEntity.name, teamEntity.logo));
                }
                // The contract row is added even when no team has been posted, so in that case it
                // appears alone.
                llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.contract_expires), DateTimeHelper.getMDY(playerEntity.contractUntil * 1000L)));
            });

            // Strength text and position badges depend only on the player, so they run outside the
            // team observer.
            setStrength(playerEntity);
            handlePositionMap(playerEntity);
        });

        // Runs once per initData call, separately from the LiveData observers, using only the
        // playerId.
        overviewViewModel.getTransfer(getRxActivity(), new GetPlayerBaseRequest(viewModel.playerId)).subscribe(new CommonObserver<GetPlayerTransferResponse>() {
            @Override
            public void onSuccess(GetPlayerTransferResponse getPlayerTransferResponse) {
                // Transfers missing either the source or the destination team are removed in place
                // through the iterator, before sorting and display.
                for (Iterator<TransferEntity> iterator = getPlayerTransferResponse.playerTransfers.iterator(); iterator.hasNext();) {
                    TransferEntity transferEntity = iterator.next();
                    if (transferEntity.toTeam == null || transferEntity.fromTeam == null) {
                        iterator.remove();
                    }
                }
                // NumberUtil.getCompareResult on transferTime sets the order, and this sorted list
                // is the one handed to the adapter.
                Collections.sort(getPlayerTransferResponse.playerTransfers, new Comparator<TransferEntity>() {
                    @Override
                    public int compare(TransferEntity transferEntity, TransferEntity t1) {
                        return NumberUtil.getCompareResult(transferEntity.transferTime, t1.transferTime);
                    }
                });
                rvList.setAdapter(new PlayerTransferHistoryAdapter(getPlayerTransferResponse.playerTransfers));
            }
        });
    }

    private void setStrength(PlayerEntity playerEntity) {
        // Resource array of characteristic names; the data refers to its entries by 1-based
        // number.
        String[] characteristic = StringLanguageUtil.getStringArray(R.array.player_football_characteristics);

        // Element 0 holds the strengths and element 1 the weaknesses. Each entry's first value is
        // a 1-based index into characteristic, so it must lie between 1 and the array length.
        List<List<List<Integer>>> parsedCharacteristics = playerEntity.parsedCharacteristics;

        String strengthText = "";
        String weakText = "";
        if (parsedCharacteristics != null) {
            if (playerEntity.parsedCharacteristics.size() > 0 && playerEntity.parsedCharacteristics.get(0).size() > 0) {
                for (List<Integer> list : playerEntity.parsedCharacteristics.get(0)) {
                    if (!TextUtils.isEmpty(strengthText)) {
                        strengthText += "\n";
                    }
                    // A newline goes only between entries. Example: strengths [[3], [1]] give
                    // characteristic[2], a newline, then characteristic[0].
                    strengthText += characteristic[list.get(0) - 1];
                }
            }

            if (playerEntity.parsedCharacteristics.size() > 1 && playerEntity.parsedCharacteristics.get(1).size() > 0) {
                for (List<Integer> list : playerEntity.parsedCharacteristics.get(1)) {
                    if (!TextUtils.isEmpty(weakText)) {
                        weakText += "\n";
                    }
                    weakText += characteristic[list.get(0) - 1];
                }
            }
        }
        // With no data, both fields are set to empty text, which clears anything shown before.
        tvStrength.setText(strengthText);
        tvWeak.setText(weakText);
    }

    String getFootString(int footType) {
        String footName = StringLanguageUtil.getString(R.string.unknown);
        // 1 is left, 2 is right and 3 is both; any other value keeps the unknown text.
        if (footType == 1) {
            footName = StringLanguageUtil.getString(R.string.foot_left);
        } else if (footType == 2) {
            footName = StringLanguageUtil.getString(R.string.foot_right);
        } else if (footType == 3) {
            footName = StringLanguageUtil.getString(R.string.foot_both);
        }
        return footName;
    }

    void handlePositionMap(PlayerEntity playerEntity) {
        // The main position is drawn first with the selected background, then each secondary one
        // in list order with the unselected background.
        String mainPos = playerEntity.parsedPositions.mainLocation;
        List<String> secPositionList = playerEntity.parsedPositions.secondaryLocations;

        // A null main position is contained in no list, so no badge is added for it.
        handleItemPosition(mainPos, true);

        if (secPositionList != null && secPositionList.size() > 0) {
            for (String item : secPositionList) {
                handleItemPosition(item, false);
            }
        }
    }

    void handleItemPosition(String positionItem, boolean isMainPos) {
        // Lists are tried from positionList1 to positionList6, and only the first list containing
        // the code gets the badge, aligned by the code's index in that list.
        if (positionList1.contains(positionItem)) {
            View itemView = createPositionInfoItem(positionItem, isMainPos, positionList1.indexOf(positionItem));
            ll1.addView(itemView);
        } else if (positionList2.contains(positionItem)) {
            View itemView = createPositionInfoItem(positionItem, isMainPos, positionList2.indexOf(positionItem));
            ll2.addView(itemView);
        } else if (positionList3.contains(positionItem)) {
            View itemView = createPositionInfoItem(positionItem, isMainPos, positionList3.indexOf(positionItem));
            ll3.addView(itemView);
        } else if (positionList4.contains(positionItem)) {
            View itemView = createPositionInfoItem(positionItem, isMainPos, positionList4.indexOf(positionItem));
            ll4.addView(itemView);
        } else if (positionList5.contains(positionItem)) {
            View itemView = createPositionInfoItem(positionItem, isMainPos, positionList5.indexOf(positionItem));
            ll5.addView(itemView);
        } else if (positionList6.contains(positionItem)) {
            View itemView = createPositionInfoItem(positionItem, isMainPos, positionList6.indexOf(positionItem));
            ll6.addView(itemView);
        }
    }

    /**
     * @param alignType 0：靠左，1：居中，2：靠右
     */
    protected View createPositionInfoItem(String posInfo, boolean isMainPos, int alignType) {
        // Inflated without a parent; the caller adds it to the row layout. Main positions get the
        // selected background, and all others get the unselected one.
        View view = View.inflate(getContext(), R.layout.layout_player_position_item, null);
        if (isMainPos) {
            view.setBackground(getResources().getDrawable(R.drawable.shape_default_player_position_bg));
        } else {
            view.setBackground(getResources().getDrawable(R.drawable.shape_default_player_position_bg_unselect));
        }

        // Each badge is a 23dp square. alignType 0 adds no rule, leaving RelativeLayout's default
        // top-left placement.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DensityUtils.dip2px(23), DensityUtils.dip2px(23));
        if (alignType == 1) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        } else if (alignType == 2) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        }

        view.setLayoutParams(layoutParams);
        TextView tvItemPos = view.findViewById(R.id.tv_item_position);
        tvItemPos.setText(posInfo);
        return view;
    }


}
