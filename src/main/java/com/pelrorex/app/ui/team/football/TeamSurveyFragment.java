/*
 * Builds a team overview screen from one shared team and several independent network calls.
 * onLoadData reads the team id, ball type and cached header from the activity-scoped
 * TeamViewModel, copies the ball type into three fragment-scoped view models, binds the views,
 * then starts five requests. Each request's callback fills or hides its own section: recent
 * results, next match, base info, transfers and most valuable player. The callbacks can arrive in
 * any order. The base info list is shared: initData puts the average-age row there first, and the
 * team-info callback later inserts the coach above it and appends the venue rows.
 */
package com.pelrorex.app.ui.team.football;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.devin.util.DateUtils;
import com.devin.util.DensityUtils;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.BaseSurveyFragment;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.request.team.GetTeamMatchRequest;
import com.pelrorex.app.bean.response.team.GetTeamHeaderResponse;
import com.pelrorex.app.bean.response.team.GetTeamInfoResponse;
import com.pelrorex.app.bean.response.team.GetTeamMatchResponse;
import com.pelrorex.app.bean.response.team.GetTeamSquadResponse;
import com.pelrorex.app.bean.response.team.GetTransfersResponse;
import com.pelrorex.app.ui.player.football.PlayerDetailActivity;
import com.pelrorex.app.ui.team.vm.TeamMatchViewModel;
import com.pelrorex.app.ui.team.vm.TeamSquadViewModel;
import com.pelrorex.app.ui.team.vm.TeamSurveyViewModel;
import com.pelrorex.app.ui.team.vm.TeamViewModel;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.NumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 概览fragment
 */
public class TeamSurveyFragment extends BaseSurveyFragment {
    
    /**
     * Foreign/local player split, filled only from the cached header response in initData.
     */
    private TextView tvForeignPlayers;
    private TextView tvLocalPlayers;
    private ProgressBar pbPlayers;
    private LinearLayout llFeaturedMatch;
    private TextView tvMatchTime;
    private TextView tvInDay;
    private ImageView ivHomeTeamFlag;
    private TextView tvHomeTeamName;
    private ImageView ivAwayTeamFlag;
    private TextView tvAwayTeamName;
    private LinearLayout llMvpContainer;
    private ImageView ivMvpAvatar;
    private TextView tvMvpName;
    private ImageView ivMvpCountryFlag;
    private TextView tvMvpCountryName;
    private TextView tvPlayerValuable;
    private LinearLayout llBaseInfoList;
    private LinearLayout llLastMatch;
    private LinearLayout llLastMatchList;
    
    /**
     * TeamViewModel is shared with the host activity; the other three are created per fragment and
     * only carry requests and ballType.
     */
    TeamSurveyViewModel surveyViewModel;
    TeamViewModel teamViewModel;
    TeamMatchViewModel matchViewModel;
    TeamSquadViewModel squadViewModel;

    private LinearLayout llTransferContainer;
    private LinearLayout llTransferArrivalsContainer;
    private TextView tvArrivalsTitle;
    private LinearLayout llTransferArrivals;

    private LinearLayout llTransferDeparturesContainer;
    private TextView tvDeparturesTitle;
    private LinearLayout llTransferDepartures;

    /**
     * Wrapper around llBaseInfoList; made visible by either the average-age row or a team-info
     * response with a venue.
     */
    private LinearLayout llInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_gai_kuang;
    }

    @Override
    protected void onLoadData() {

        // Activity scope lets this fragment read the team id and header response the host activity
        // already holds; the others use this fragment as owner.
        teamViewModel = new ViewModelProvider(getActivity()).get(TeamViewModel.class);
        surveyViewModel = new ViewModelProvider(this).get(TeamSurveyViewModel.class);
        matchViewModel = new ViewModelProvider(this).get(TeamMatchViewModel.class);
        squadViewModel = new ViewModelProvider(this).get(TeamSquadViewModel.class);
        // The ball type is copied before any request starts; matchViewModel's copy is what a tap
        // on a recent match passes to the match detail screen.
        surveyViewModel.ballType = teamViewModel.ballType;
        matchViewModel.ballType = teamViewModel.ballType;
        squadViewModel.ballType = teamViewModel.ballType;

        // Views must be bound before initData and before any callback writes to them. initData
        // also clears llBaseInfoList before getTeamInfo is requested, so the info rows that
        // callback adds are not wiped.
        initView(flContainer);
        initData();
        // The five requests do not depend on each other, and nothing waits for one to finish
        // before starting the next.
        getTeamMatch();
        getNextMatch();
        getTeamInfo();
        getTransfers();
        getTeamSquad();
    }


    /**
     * Looks up every section view once inside flContainer, the inflated fragment_team_gai_kuang
     * layout, so the callbacks can update them later.
     */
    private void initView(View view) {
        tvForeignPlayers = view.findViewById(R.id.tv_foreign_players);
        tvLocalPlayers = view.findViewById(R.id.tv_local_players);
        pbPlayers = view.findViewById(R.id.pb_players);
        llFeaturedMatch = view.findViewById(R.id.ll_featured_match);
        tvMatchTime = view.findViewById(R.id.tv_match_time);
        tvInDay = view.findViewById(R.id.tv_in_day);
        ivHomeTeamFlag = view.findViewById(R.id.iv_home_team_flag);
        tvHomeTeamName = view.findViewById(R.id.tv_home_team_name);
        ivAwayTeamFlag = view.findViewById(R.id.iv_away_team_flag);
        tvAwayTeamName = view.findViewById(R.id.tv_away_team_name);
        llMvpContainer = view.findViewById(R.id.ll_mvp_container);
        ivMvpAvatar = view.findViewById(R.id.iv_mvp_avatar);
        tvMvpName = view.findViewById(R.id.tv_mvp_name);
        ivMvpCountryFlag = view.findViewById(R.id.iv_mvp_country_flag);
        tvMvpCountryName = view.findViewById(R.id.tv_mvp_country_name);
        tvPlayerValuable = view.findViewById(R.id.tv_player_valuable);
        llBaseInfoList = view.findViewById(R.id.ll_base_info_list);
        llLastMatch = view.findViewById(R.id.ll_last_match);
        llLastMatchList = view.findViewById(R.id.ll_last_match_list);

        llTransferContainer = view.findViewById(R.id.ll_transfer_container);
        llTransferArrivalsContainer = view.findViewById(R.id.ll_transfer_arrivals_container);
        tvArrivalsTitle = view.findViewById(R.id.tv_arrivals_title);
        llTransferArrivals = view.findViewById(R.id.ll_transfer_arrivals);
        llTransferDeparturesContainer = view.findViewById(R.id.ll_transfer_departures_container);
        tvDeparturesTitle = view.findViewById(R.id.tv_departures_title);
        llTransferDepartures = view.findViewById(R.id.ll_transfer_departures);

        llInfo = view.findViewById(R.id.ll_info);
    }
    
    
    private void initData() {

        // Without a header response, the player split and info section are left as the layout
        // defines them.
        GetTeamHeaderResponse response = teamViewModel.headerResponse;
        if (response == null) {
            return;
        }

        tvForeignPlayers.setText(String.format(StringLanguageUtil.getString(R.string._foreign_players),response.foreignPlayers));
        // The local count is the total minus foreign: 28 total and 9 foreign gives "19" local, and
        // the bar shows progress 9 of max 28.
        tvLocalPlayers.setText(String.format(StringLanguageUtil.getString(R.string._local_players),response.totalPlayers - response.foreignPlayers));
        pbPlayers.setMax(response.totalPlayers);
        pbPlayers.setProgress(response.foreignPlayers);

        // Cleared so the age row is not added twice.
        llBaseInfoList.removeAllViews();
        if(!TextUtils.isEmpty(response.avgAge)){
            llInfo.setVisibility(View.VISIBLE);
            // A non-empty avgAge is parsed as a double before formatting and suffixed with the
            // localized years word.
            llBaseInfoList.addView(createBaseInfoItem(StringLanguageUtil.getString(R.string.average_age),NumberUtil.get1Dot(Double.parseDouble(response.avgAge))+" "+ StringLanguageUtil.getString(R.string.years)));
        }

    }


    /**
     * Shows the team's next fixture. It sends the same team id and current year-month string as
     * getTeamMatch; only externalType differs ("0" here, "1" there).
     */
    private void getNextMatch() {

        long currTime = System.currentTimeMillis();
        // Year-month text derived from the device clock at call time.
        String matchTime = DateTimeHelper.getDateYmString(currTime);
        GetTeamMatchRequest request = new GetTeamMatchRequest(teamViewModel.teamId, matchTime);
        request.externalType = "0";

        matchViewModel.getTeamMatch(getRxActivity(), request)
                .subscribe(new CommonObserver<GetTeamMatchResponse>() {
                    @Override
                    public void onSuccess(GetTeamMatchResponse response) {

                        // A null response leaves the section's visibility unchanged; only an empty
                        // or missing list hides it.
                        if (response == null) {
                            return;
                        }
                        List<MatchEntity> matchList = response.matchList;
                        if (matchList == null || matchList.size() == 0) {
                            llFeaturedMatch.setVisibility(View.GONE);
                            return;
                        }

                        llFeaturedMatch.setVisibility(View.VISIBLE);
                        // Only the first entry is shown, in the order the server returned; this
                        // list is not sorted.
                        MatchEntity matchEntity = matchList.get(0);
                        // matchTime is in seconds; multiplying by 1000L makes the product a long,
                        // because 1,700,000,000 × 1000 would overflow an int.
                        tvMatchTime.setText(DateTimeHelper.getMDY_HM(matchEntity.matchTime * 1000L));
                        // The relative-day label is always hidden for this card.
                        tvInDay.setVisibility(View.GONE);

                        CommonImageLoader.load(matchEntity.homeTeam.logo, ivHomeTeamFlag);
                        tvHomeTeamName.setText(matchEntity.homeTeam.name);

                        CommonImageLoader.load(matchEntity.awayTeam.logo, ivAwayTeamFlag);
                        tvAwayTeamName.setText(matchEntity.awayTeam.name);

                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        llFeaturedMatch.setVisibility(View.GONE);
                    }
                });
    }
    
    /**
     * Renders recent results as a row of equal-width cells, one per returned match. Each cell
     * shows date, win/draw/loss badge, opponent logo and score, and opens the match detail on tap.
     */
    protected void getTeamMatch() {


        long currTime = System.currentTimeMillis();
        String matchTime = DateTimeHelper.getDateYmString(currTime);
        GetTeamMatchRequest request = new GetTeamMatchRequest(teamViewModel.teamId,matchTime);
        request.externalType = "1";
        matchViewModel.getTeamMatch(getRxActivity(), request)
                .subscribe(new CommonObserver<GetTeamMatchResponse>() {
                    @Override
                    public void onSuccess(GetTeamMatchResponse response) {

                        // Null response, empty list and failure all hide the whole section.
                        if (response == null) {
                            llLastMatch.setVisibility(View.GONE);
                            return;
                        }
                        List<MatchEntity> matchList = response.matchList;
                        if (matchList == null || matchList.size() == 0) {
                            llLastMatch.setVisibility(View.GONE);
                            return;
                        }
                        llLastMatch.setVisibility(View.VISIBLE);

                        // Cleared so a repeated callback does not append a second set of cells.
                        llLastMatchList.removeAllViews();

                        // Sorts the response list in place, ascending by matchTime, so the oldest
                        // match is leftmost.
                        matchList.sort(new Comparator<MatchEntity>() {
                            @Override
                            public int compare(MatchEntity entity, MatchEntity t1) {
                                return Integer.compare(entity.matchTime, t1.matchTime);
                            }
                        });

                        int size = matchList.size();
                        // The weight sum equals the number of cells and each cell has weight 1, so
                        // five matches give each cell one fifth of the row.
                        llLastMatchList.setWeightSum(size);
                        for (MatchEntity matchEntity : matchList) {
                            View view = View.inflate(getContext(), R.layout.item_team_last_match, null);
                            TextView tvDate = view.findViewById(R.id.tv_match_date);
                            View tvWin = view.findViewById(R.id.tv_match_win);
                            View tvPinju = view.findViewById(R.id.tv_match_pinju);
                            TextView tvLost = view.findViewById(R.id.tv_match_lost);
                            ImageView ivOterTeamLogo = view.findViewById(R.id.iv_other_team_logo);
                            TextView tvMatchScore = view.findViewById(R.id.tv_match_score);

                            // The team counts as home when the home team id matches teamId; this
                            // decides which score is "own".
                            boolean isHomeTeam = TextUtils.equals(matchEntity.homeTeam.id, teamViewModel.teamId);

                            tvDate.setText(DateUtils.getFormatDate("MM/dd",matchEntity.matchTime * 1000L));

                            // Only the first entry of each score list is used, so both lists need
                            // at least one element.
                            int ownScore = isHomeTeam ? matchEntity.homeScores.get(0) : matchEntity.awayScores.get(0);
                            int otherScore = isHomeTeam ? matchEntity.awayScores.get(0) : matchEntity.homeScores.get(0);

                            // Exactly one badge is shown; the others are INVISIBLE, not GONE, so
                            // cell sizes stay equal. Example: playing away and winning 1-2 gives
                            // ownScore 2 and otherScore 1, so the win badge shows.
                            if (ownScore > otherScore) {//赢
                                tvWin.setVisibility(View.VISIBLE);
                                tvPinju.setVisibility(View.INVISIBLE);
                                tvLost.setVisibility(View.INVISIBLE);
                            } else if (ownScore == otherScore) {//平
                                tvWin.setVisibility(View.INVISIBLE);
                                tvPinju.setVisibility(View.VISIBLE);
                                tvLost.setVisibility(View.INVISIBLE);
                            } else {//输
                                tvWin.setVisibility(View.INVISIBLE);
                                tvPinju.setVisibility(View.INVISIBLE);
                                tvLost.setVisibility(View.VISIBLE);
                            }

                            // The logo shown is always the opponent's, whichever side this team
                            // played on.
                            MatchEntity.HomeTeam otherTeam = isHomeTeam ? matchEntity.awayTeam : matchEntity.homeTeam;
                            CommonImageLoader.load(otherTeam.logo, ivOterTeamLogo);


                            // The score is always written home-away, so that away win reads "1-2".
                            tvMatchScore.setText(matchEntity.homeScores.get(0) + "-" + matchEntity.awayScores.get(0));

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.weight = 1;
                            llLastMatchList.addView(view, lp);

                            // matchEntity is a fresh variable each iteration, so each listener
                            // opens its own match.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    JumpHelper.jump2MatchDetail(currActivity,matchViewModel.ballType,matchEntity.matchId);
                                }
                            });

                        }

                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        llLastMatch.setVisibility(View.GONE);
                    }
                });

    }


    /**
     * Fills the coach and venue rows of the base info list.
     */
    private void getTeamInfo() {
        GetTeamBaseRequest request = new GetTeamBaseRequest(teamViewModel.teamId);
        surveyViewModel.getTeamInfo(getRxActivity(),request)
                .subscribe(new CommonObserver<GetTeamInfoResponse>() {
                    @Override
                    public void onSuccess(GetTeamInfoResponse response) {


                        if (response == null) {
                            return;
                        }
                        // Without a venue nothing is added, not even the coach, and llInfo keeps
                        // its current visibility.
                        if(response.venue == null){
                            return;
                        }
                        llInfo.setVisibility(View.VISIBLE);
                        if(response.coach != null){
                            // Index 0 puts the coach above the average-age row that initData may
                            // already have added.
                            View coachItem = createBaseInfoItem(StringLanguageUtil.getString(R.string.res_coach), response.coach.name);
                            llBaseInfoList.addView(coachItem, 0);
                        }
                        // Always true here because of the earlier venue check.
                        if(response.venue != null){

                            View stadiumItem = createBaseInfoItem(StringLanguageUtil.getString(R.string.stadium), response.venue.name);
                            llBaseInfoList.addView(stadiumItem);

                            View capacityItem = createBaseInfoItem(StringLanguageUtil.getString(R.string.capacity), response.venue.capacity);
                            llBaseInfoList.addView(capacityItem);

                            // The city row needs the header's country and reads as "City,Country";
                            // it is skipped when no header is cached.
                            if(teamViewModel.headerResponse != null){
                                View cityItem = createBaseInfoItem(StringLanguageUtil.getString(R.string.city), response.venue.city+","+teamViewModel.headerResponse.country.name);
                                llBaseInfoList.addView(cityItem);
                            }

                        }

                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        // Hides the section only if it has no rows, because the average-age row
                        // from initData may already be visible.
                        super.onFailed(e);
                        if(llBaseInfoList.getChildCount() == 0){
                            llInfo.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Picks the squad's highest-valued player for the featured player card.
     */
    private void getTeamSquad() {

        GetTeamBaseRequest request = new GetTeamBaseRequest(teamViewModel.teamId);
        squadViewModel.getTeamSquad(getRxActivity(),request)
                .subscribe(new CommonObserver<GetTeamSquadResponse>() {
                    @Override
                    public void onSuccess(GetTeamSquadResponse response) {
                        if (response == null) {
                            return;
                        }

                        // Every list in the map is merged into one list; the keys are not used.
                        Map<String, List<PlayerEntity>> squad = response.squad;
                        if (squad == null || squad.size() == 0) {
                            llMvpContainer.setVisibility(View.GONE);
                            return;
                        }
                        llMvpContainer.setVisibility(View.VISIBLE);

                        List<PlayerEntity> playerEntityList = new ArrayList<>();
                        Set<Map.Entry<String, List<PlayerEntity>>> entries = squad.entrySet();
                        Iterator<Map.Entry<String, List<PlayerEntity>>> iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            List<PlayerEntity> value = iterator.next().getValue();
                            playerEntityList.addAll(value);
                        }

                        // The arguments are reversed, so the sort is descending: values 5M, 20M
                        // and 12M order as 20M, 12M, 5M, and index 0 is the most valuable.
                        playerEntityList.sort(new Comparator<PlayerEntity>() {
                            @Override
                            public int compare(PlayerEntity playerEntity, PlayerEntity t1) {
                                return Long.compare(t1.marketValue,playerEntity.marketValue);
                            }
                        });

                        PlayerEntity playerEntity = playerEntityList.get(0);
                        CommonImageLoader.loadCircle(playerEntity.logo,ivMvpAvatar);
                        tvMvpName.setText(playerEntity.name);

                        CommonImageLoader.loadCircle(playerEntity.nationalLogo,ivMvpCountryFlag);
                        tvMvpCountryName.setText(playerEntity.nationality);

                        // Formatted value with the currency string appended directly, with no
                        // space between them.
                        tvPlayerValuable.setText(NumberUtil.getShowMarketValue(playerEntity.marketValue)+playerEntity.marketValueCurrency);

                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        super.onFailed(e);
                        llMvpContainer.setVisibility(View.GONE);
                    }
                });

    }


    /**
     * Shows up to three recent arrivals and departures, each with a title that opens the full list
     * in TransferActivity.
     */
    private void getTransfers() {


        GetTeamBaseRequest request = new GetTeamBaseRequest(teamViewModel.teamId);
        surveyViewModel.getTransfers(getRxActivity(),request)
                .subscribe(new CommonObserver<GetTransfersResponse>() {
                    @Override
                    public void onSuccess(GetTransfersResponse response) {
                        if (response == null) {
                            return;
                        }
                        List<GetTransfersResponse.TeamTransfersDTO> teamTransfers = response.teamTransfers;
                        if(teamTransfers == null || teamTransfers.size() == 0){
                            llTransferContainer.setVisibility(View.GONE);
                            return;
                        }

                        // Only the first transfer group is used; TransferActivity reads the same
                        // entry.
                        GetTransfersResponse.TeamTransfersDTO teamTransfersDTO = teamTransfers.get(0);
                        if(teamTransfersDTO == null){
                            llTransferContainer.setVisibility(View.GONE);
                            return;
                        }

                        List<GetTransfersResponse.TeamTransfersDTO.TransferDTO> arrivals = teamTransfersDTO.transferIn;
                        List<GetTransfersResponse.TeamTransfersDTO.TransferDTO> deapartures = teamTransfersDTO.transferOut;

                        // The container is hidden only when both directions are empty; otherwise
                        // each half is shown or hidden on its own.
                        if((arrivals == null || arrivals.size() == 0)
                                && (deapartures == null || deapartures.size() == 0)){
                            llTransferContainer.setVisibility(View.GONE);
                            return;
                        }

                        llTransferContainer.setVisibility(View.VISIBLE);

                        //到达
                        if(arrivals == null || arrivals.size() == 0){
                            llTransferArrivalsContainer.setVisibility(View.GONE);
                        }else{
                            llTransferArrivalsContainer.setVisibility(View.VISIBLE);
                            // The count covers the whole list, for example "(7)", even though at
                            // most three players are shown below it.
                            tvArrivalsTitle.setText(StringLanguageUtil.getString(R.string.arrivals) + "("+arrivals.size()+")");
                            addTransferView(arrivals,llTransferArrivals);
                            tvArrivalsTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Passes the whole response; true selects the arrivals tab
                                    // there.
                                    TransferActivity.startTransferActivity(currActivity,response,true);
                                }
                            });
                        }

                        //离开
                        if(deapartures == null || deapartures.size() == 0){
                            llTransferDeparturesContainer.setVisibility(View.GONE);
                        }else{
                            llTransferDeparturesContainer.setVisibility(View.VISIBLE);
                            tvDeparturesTitle.setText(StringLanguageUtil.getString(R.string.departures) + "("+deapartures.size()+")");
                            addTransferView(deapartures,llTransferDepartures);
                            tvDeparturesTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    TransferActivity.startTransferActivity(currActivity,response,false);
                                }
                            });
                        }


                    }

                    // Sorts the list in place with the newest transferTime first, then shows the
                    // first three. The sort runs before any title can be tapped, so the response
                    // handed to TransferActivity carries the sorted lists.
                    private void addTransferView(List<GetTransfersResponse.TeamTransfersDTO.TransferDTO> list, LinearLayout parent) {
                        list.sort(new Comparator<GetTransfersResponse.TeamTransfersDTO.TransferDTO>() {
                            @Override
                            public int compare(GetTransfersResponse.TeamTransfersDTO.TransferDTO o1, GetTransfersResponse.TeamTransfersDTO.TransferDTO o2) {
                                return Integer.compare(o2.transferTime, o1.transferTime);
                            }
                        });
                        parent.removeAllViews();
                        // The weight sum is fixed at 3, so one or two items each take a third of
                        // the row instead of stretching.
                        parent.setWeightSum(3);
                        // At most three items; fewer if the list is shorter.
                        int len = Math.min(3,list.size());
                        for (int i = 0; i < len; i++) {

                            View itemView = View.inflate(currActivity, R.layout.item_team_survey_transfer, null);
                            ImageView ivPlayerAvatar = itemView.findViewById(R.id.iv_player_avatar);
                            TextView tvPlayerName = itemView.findViewById(R.id.tv_player_name);

                            GetTransfersResponse.TeamTransfersDTO.TransferDTO transferDTO = list.get(i);
                            CommonImageLoader.load(transferDTO.player.logo,ivPlayerAvatar);
                            tvPlayerName.setText(transferDTO.player.name);



                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.weight = 1;
                            // A 10dp gap sits between items, with none before the first.
                            if(i != 0){
                                lp.leftMargin = DensityUtils.dip2px(10);
                            }
                            // transferDTO is scoped to the iteration, so each item opens its own
                            // player.
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PlayerDetailActivity.startPlayerDetailActivity(currActivity,transferDTO.player.id);
                                }
                            });
                            parent.addView(itemView,lp);


                        }

                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        // On failure the whole transfer section is hidden.
                        llTransferContainer.setVisibility(View.GONE);
                    }
                });

    }


}
