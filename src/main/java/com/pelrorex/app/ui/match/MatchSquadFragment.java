/*
 * Fetches a match's lineup and builds it into two pitch views and two bench lists, inflating and
 * adding player views at runtime. onLoadData creates the fragment-scoped MatchLineupViewModel,
 * copies the ball type, binds the views with initView and then requests the lineup. initView has
 * to run first because the success callback writes into those fields. handleLineupResponse fills
 * the team headers, passes each side's "1" player list to setTeamLineup for the pitch and each "0"
 * list to substitute for the bench. Both builders use the same rating colour rules and open player
 * detail on tap.
 */
package com.pelrorex.app.ui.match;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.devin.util.Logger;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchLineupResponse;
import com.pelrorex.app.ui.match.vm.MatchLineupViewModel;
import com.pelrorex.app.util.JumpHelper;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 阵容
 */
public class MatchSquadFragment extends BaseMatchFragment {

    /**
     * Views bound in initView; the fields with Tb in their name belong to the bench section, the
     * others to the pitch section.
     */
    private LinearLayout llHomeLineup,llAwayLineup,llTbHomePlayer,llTbAwayPlayer;
    private TextView tvHomeScore,tvAwayScore,tvTbHomeTeamName,tvTbAwayTeamName,tvHomeCoach,tvAwayCoach;
    private RelativeLayout rlLineup;
    private ImageView ivBg,ivHomeTeamFlag,ivTbHomeTeamFlag,ivAwayTeamFlag,ivTbAwayTeamFlag;
    private TextView tvHomeTeamName,tvAwayTeamName;
    MatchLineupViewModel matchLineupViewModel;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_squad;
    }

    @Override
    protected void onLoadData() {
        // The view model is scoped to this fragment, and ballType is copied from the shared
        // matchViewModel before any request is made.
        matchLineupViewModel = new ViewModelProvider(this).get(MatchLineupViewModel.class);
        matchLineupViewModel.ballType = matchViewModel.ballType;

        // Views are looked up inside flContainer before getMatchLineup, because its success
        // callback writes into them.
        initView(flContainer);
        getMatchLineup();
    }


    private void initView(View view) {
        ivBg = view.findViewById(R.id.iv_bg);
        ivHomeTeamFlag = view.findViewById(R.id.iv_home_team_flag);
        tvHomeTeamName = view.findViewById(R.id.tv_home_team_name);
        tvHomeCoach = view.findViewById(R.id.tv_home_coach);
        ivAwayTeamFlag = view.findViewById(R.id.iv_away_team_flag);
        tvAwayTeamName = view.findViewById(R.id.tv_away_team_name);
        tvAwayCoach = view.findViewById(R.id.tv_away_coach);
        tvHomeScore = view.findViewById(R.id.tv_home_score);
        llHomeLineup = view.findViewById(R.id.ll_home_lineup);
        llAwayLineup = view.findViewById(R.id.ll_away_lineup);
        tvAwayScore = view.findViewById(R.id.tv_away_score);
        ivTbHomeTeamFlag = view.findViewById(R.id.iv_tb_home_team_flag);
        tvTbHomeTeamName = view.findViewById(R.id.tv_tb_home_team_name);
        llTbHomePlayer = view.findViewById(R.id.ll_tb_home_player);
        ivTbAwayTeamFlag = view.findViewById(R.id.iv_tb_away_team_flag);
        tvTbAwayTeamName = view.findViewById(R.id.tv_tb_away_team_name);
        llTbAwayPlayer = view.findViewById(R.id.ll_tb_away_player);
        rlLineup = view.findViewById(R.id.rl_lineup);
    }

    private void getMatchLineup() {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchViewModel.matchId;

        matchLineupViewModel.getMatchLineup(getRxActivity(), request)
                .subscribe(new CommonObserver<MatchLineupResponse>() {
                    @Override
                    public void onSuccess(MatchLineupResponse result) {
                        handleLineupResponse(result);
                    }

                    @Override
                    public void onFailed(HttpRespException e) {
                        // Failure only runs the base observer handling, so the lineup views keep
                        // whatever the layout or an earlier response left in them.
                        super.onFailed(e);
                    }
                });
    }

    private void handleLineupResponse(MatchLineupResponse result) {
        // Any exception thrown while filling views is caught and only its message is logged, for
        // example a NumberFormatException from a rating that cannot be parsed. Rendering stops at
        // that point, and views filled before it stay as they are.
        try{
            handleLineupResponseInner(result);
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
    }
    private void  handleLineupResponseInner(MatchLineupResponse result){
        // The whole lineup block is hidden when there is no response or when either side lacks a
        // formation string. In those cases nothing below runs, so the bench lists are not filled
        // either.
        if(result == null){
            rlLineup.setVisibility(View.GONE);
            return;
        }
        if(TextUtils.isEmpty(result.homeFormation) || TextUtils.isEmpty(result.awayFormation)){
            rlLineup.setVisibility(View.GONE);
            return;
        }


        //主队
        CommonImageLoader.load(((TeamEntity) result.homeTeam).logo,  ivHomeTeamFlag);
        tvHomeTeamName.setText(((TeamEntity) result.homeTeam).name);
        // The coach line is set only when a name is present, as the localized coach label, a colon
        // and the name. Otherwise the text view keeps its existing text.
        if(!TextUtils.isEmpty(result.homeTeam.coachName)){
            tvHomeCoach.setText(StringLanguageUtil.getString(R.string.res_coach)+":"+result.homeTeam.coachName);
        }
        //客队
        CommonImageLoader.load(((TeamEntity) result.awayTeam).logo,  ivAwayTeamFlag);
        tvAwayTeamName.setText(((TeamEntity) result.awayTeam).name);
        if(!TextUtils.isEmpty(result.awayTeam.coachName)) {
            tvAwayCoach.setText(StringLanguageUtil.getString(R.string.res_coach) + ":" + result.awayTeam.coachName);
        }
        if(TextUtils.isEmpty(result.homeFormation)){
            tvHomeScore.setVisibility(View.GONE);
        }else{
            tvHomeScore.setVisibility(View.VISIBLE);
            // The formation string goes into the score text view, and only the "1" player list
            // from the lineup map is laid out on the pitch.
            tvHomeScore.setText(result.homeFormation);
            setTeamLineup(result.homeLineup.get("1"),llHomeLineup,true);
        }
        if(TextUtils.isEmpty(result.awayFormation)){
            tvAwayScore.setVisibility(View.GONE);
        }else{
            tvAwayScore.setVisibility(View.VISIBLE);
            // The away side passes false, so its rows and players are inserted in reverse and
            // mirror the home layout.
            tvAwayScore.setText(result.awayFormation);
            setTeamLineup(result.awayLineup.get("1"),llAwayLineup,false);
        }
        if(TextUtils.isEmpty(result.homeFormation) && TextUtils.isEmpty(result.awayFormation)){
            rlLineup.setVisibility(View.GONE);
        }else{
            rlLineup.setVisibility(View.VISIBLE);
        }


        //主队
        CommonImageLoader.load(((TeamEntity) result.homeTeam).logo,  ivTbHomeTeamFlag);
        tvTbHomeTeamName.setText(((TeamEntity) result.homeTeam).name);
        //替补球员
        if(result.homeLineup != null && result.homeLineup.size()>0) {
            substitute(result.homeLineup.get("0"), llTbHomePlayer);
        }
        //客队
        CommonImageLoader.load(((TeamEntity) result.awayTeam).logo,  ivTbAwayTeamFlag);
        tvTbAwayTeamName.setText(((TeamEntity) result.awayTeam).name);
        if(result.awayLineup != null && result.awayLineup.size()>0) {
            substitute(result.awayLineup.get("0"), llTbAwayPlayer);
        }
    }

    /**
     * Groups players into rows by y. A new horizontal row starts at the first player and whenever
     * y differs from the previous player's, so equal y values must already be adjacent in the
     * list. For home, rows and players are appended; for away they are inserted at index 0, which
     * reverses both. Example with y values 1, 2, 2, 3 for players A, B, C, D: home rows are [A],
     * [B, C], [D]; away rows are [D], [C, B], [A]. A null list leaves the container untouched.
     */
    private void setTeamLineup(List<PlayerEntity> list, LinearLayout llTeamLineup, boolean isHome){
        if(list == null){
            return;
        }

        //第几排
        llTeamLineup.removeAllViews();
        LinearLayout layout = null;
        for(int i=0;i<list.size(); i++){
            PlayerEntity playerEntity = list.get(i);
            //动态创建一排
            if(i==0 || playerEntity.y != list.get(i-1).y){
                layout = new LinearLayout(currActivity);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
                if (isHome){
                    llTeamLineup.addView(layout,layoutParams);
                }else{
                    llTeamLineup.addView(layout,0,layoutParams);
                }
            }else{
                if (isHome){
                    // When y matches the previous player's, the player joins the row just created.
                    // That row is the last child for home and the first child for away, because
                    // away rows are inserted at index 0.
                    layout = (LinearLayout) llTeamLineup.getChildAt(llTeamLineup.getChildCount()-1);
                }else{
                    layout = (LinearLayout) llTeamLineup.getChildAt(0);
                }
            }
            //创建球员itemView
            View itemView = View.inflate(currActivity, R.layout.item_match_lineup_player, null);
            ImageView ivPlayerAvatar = itemView.findViewById(R.id.iv_player_avatar);
            LinearLayout llLeftTop = itemView.findViewById(R.id.ll_left_top);
            TextView tvLeftTop = itemView.findViewById(R.id.tv_left_top);
            TextView tvRating = itemView.findViewById(R.id.tv_rating);
            LinearLayout llBottom = itemView.findViewById(R.id.ll_bottom);
            TextView tvPlayerName = itemView.findViewById(R.id.tv_player_name);
            ImageView ivCaptain = itemView.findViewById(R.id.iv_captain);
            //球员头像
            CommonImageLoader.loadCircle(playerEntity.logo,ivPlayerAvatar);
            //球员姓名
            tvPlayerName.setText(playerEntity.shirtNumber+" "+playerEntity.name);
            //队长
            if(TextUtils.equals("1",playerEntity.captain)){
                ivCaptain.setVisibility(View.VISIBLE);
                ivCaptain.setImageResource(isHome?R.drawable.icon_home_captain : R.drawable.icon_away_captain);
            }else{
                ivCaptain.setVisibility(View.GONE);
            }
            //球员评分颜色
            double rating = 0;
            if (!TextUtils.isEmpty(playerEntity.rating)){
                rating = Double.parseDouble(String.format(Locale.ROOT, "%.1f",Double.parseDouble(playerEntity.rating)));
            }
            if (rating ==0){
                tvRating.setVisibility(View.INVISIBLE);
            }else {
                tvRating.setVisibility(View.VISIBLE);
                tvRating.setText("" + rating);
                int bg = 0;
                // Colour bands by rounded rating: up to 6 uses color_fe2802, above 6 up to 6.5
                // uses color_fe6502, above 6.5 and below 8 uses color_fbb215, and 8 or more uses
                // color_2a9442. For example, 7.5 gets color_fbb215 and 6.2 gets color_fe6502.
                if (rating <= 6){
                    bg = R.color.color_fe2802;
                }else if (rating <= 6.5){
                    bg = R.color.color_fe6502;
                }else if (rating <= 7.0 || rating<8){
                    bg = R.color.color_fbb215;
                }else {
                    bg = R.color.color_2a9442;
                }
                tvRating.setBackgroundResource(bg);
            }
            //下排信息
            Map<String, List<PlayerEntity.IncidentValue>> incidents = playerEntity.incidents;
            //换人时间
            List<PlayerEntity.IncidentValue> incidentValues = incidents.get("9");
            if(incidentValues!=null){
                llLeftTop.setVisibility(View.VISIBLE);
                tvLeftTop.setText(incidentValues.get(0).minute+"'");
            }else{
                llLeftTop.setVisibility(View.GONE);
            }
            addLineupPlayerBottomType(llBottom,incidents);

            // Weight 1 on each item makes the players in one row share its width equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            layoutParams.gravity=Gravity.CENTER;
            if (isHome){
                layout.addView(itemView,layoutParams);
            }else{
                layout.addView(itemView,0,layoutParams);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping opens player detail for the current ball type, but only when the
                    // player has an id.
                    if(!TextUtils.isEmpty(playerEntity.id)){
                        JumpHelper.jump2PlayerDetail(currActivity, matchViewModel.ballType,playerEntity.id);
                    }
                }
            });
        }
    }

    /**
     * Clears the container, then adds one 12dp icon per incident for each key found in the fixed
     * key-to-drawable map. Incident keys outside the map are ignored. Icons are grouped by key in
     * the map's iteration order, not in the order the incidents occur. For example, two entries
     * under "3" and one under "9" give three icons.
     */
    private void addLineupPlayerBottomType(LinearLayout llBottom, Map<String, List<PlayerEntity.IncidentValue>> incidents) {
        llBottom.removeAllViews();
        final ArrayMap<String, Integer> typeIconMap = new ArrayMap<>();
        typeIconMap.put("1", R.drawable.icon_lineup_type_1);
        typeIconMap.put("2", R.drawable.icon_corner);
        typeIconMap.put("3", R.drawable.ic_match_event_card_yellow);
        typeIconMap.put("4", R.drawable.ic_match_event_card_red);
        typeIconMap.put("8", R.drawable.icon_penalty);
        typeIconMap.put("9", R.drawable.icon_substitution);
        typeIconMap.put("16", R.drawable.icon_penalty_missed);
        typeIconMap.put("17", R.drawable.icon_lineup_type_17);

        for(Map.Entry<String,Integer> entry : typeIconMap.entrySet()){
            List<PlayerEntity.IncidentValue> incidentValues = incidents.get(entry.getKey());
            if(incidentValues!=null){
                for(PlayerEntity.IncidentValue incidentValue : incidentValues){
                    Integer icon = typeIconMap.get(entry.getKey());
                    if(icon!=null){
                        int size = DensityUtils.dip2px(12);
                        ImageView imageView = new ImageView(currActivity);
                        imageView.setImageResource(icon);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size,size);
                        llBottom.addView(imageView,layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Appends one inflated row per player to llteam without clearing it first; a null list adds
     * nothing. Each row shows the shirt number, the avatar loaded with ig_score_default as its
     * default image, the name, the rating badge and the substitution minute, using the same rules
     * as setTeamLineup.
     */
    private void substitute(List<PlayerEntity> list, LinearLayout llteam) {
        if(list == null){
            return;
        }
        for(PlayerEntity playerEntity : list){
            //创建自己的大View
            View root = View.inflate(currActivity, R.layout.item_match_substitute_player, null);
            TextView tvShirtNumber = root.findViewById(R.id.tv_shirtNumber);
            ImageView ivPlayerAvatar = root.findViewById(R.id.iv_player_avatar);
            TextView tvRightTop = root.findViewById(R.id.tv_right_top);
            TextView tvPlayerName = root.findViewById(R.id.tv_player_name);
            LinearLayout llLeftTop = root.findViewById(R.id.ll_left_top);
            TextView tvLeftTop = root.findViewById(R.id.tv_left_top);
            //球员 球衣号码
            tvShirtNumber.setText(playerEntity.shirtNumber);
            //球员头像logo
            CommonImageLoader.loadCircle(currActivity, playerEntity.logo, R.drawable.ig_score_default, ivPlayerAvatar);
            //球员名字
            tvPlayerName.setText(playerEntity.name);
            //球员评分
            double rating = 0;
            if (!TextUtils.isEmpty(playerEntity.rating)) {
                rating = Double.parseDouble(String.format(Locale.ROOT, "%.1f",Double.parseDouble(playerEntity.rating)));
            }
            if (rating ==0){
                tvRightTop.setVisibility(View.INVISIBLE);
            }else {
                //球员评分颜色
                tvRightTop.setVisibility(View.VISIBLE);
                tvRightTop.setText("" + rating);
                int bg = 0;
                // Same colour bands as on the pitch: for example, 5.9 gets color_fe2802 and 8.0
                // gets color_2a9442.
                if (rating <= 6) {
                    bg = R.color.color_fe2802;
                } else if (rating <= 6.5) {
                    bg = R.color.color_fe6502;
                } else if (rating <= 7.0 || rating < 8) {
                    bg = R.color.color_fbb215;
                } else {
                    bg = R.color.color_2a9442;
                }
                tvRightTop.setBackgroundResource(bg);
            }
                //换人时间
                Map<String, List<PlayerEntity.IncidentValue>> incidents = playerEntity.incidents;
                // Only the first "9" incident's minute is used, and the block is removed from the
                // layout when that key is absent.
                List<PlayerEntity.IncidentValue> incidentValues = incidents.get("9");
                if (incidentValues != null) {
                    llLeftTop.setVisibility(View.VISIBLE);
                    tvLeftTop.setText(incidentValues.get(0).minute + "'");
                } else {
                    llLeftTop.setVisibility(View.GONE);
                }
                llteam.addView(root);
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(playerEntity.id)) {
                            JumpHelper.jump2PlayerDetail(currActivity, matchViewModel.ballType, playerEntity.id);
                        }
                    }
                });
            }
        }



    @Override
    protected void refresh() {

    }
}
