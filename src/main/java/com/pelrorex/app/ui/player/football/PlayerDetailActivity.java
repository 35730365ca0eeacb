/*
 * Hosts the football player detail screen. It stores the intent's playerId and a fixed ballType in
 * an activity-scoped PlayerViewModel, binds the header and follow toggle, and pages four tab
 * fragments. getHeader fetches the player and team, fills the header views and posts both values
 * to the view model's LiveData, which the tab fragments observe through the same ViewModel
 * instance. onCreate sets the view model fields before the fragments are created, so their own
 * onCreate can read them.
 */
package com.pelrorex.app.ui.player.football;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.LocalFavoriteManager;
import com.lib.common.util.StringLanguageUtil;
import com.lib.common.widget.FollowView;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.adapter.MainPagerAdapter;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.response.player.GetPlayerHeaderResponse;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlayerDetailActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    List<Fragment> fragmentList = new ArrayList<>();

    PlayerViewModel viewModel;

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivPlayerAvatar;
    private TextView tvName;
    private TextView tvDesc;
    private ImageView ivCountry;
    private SwipeRefreshLayout srfl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activity scope: the tab fragments obtain this same instance with
        // ViewModelProvider(getActivity()).
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        viewModel.playerId = getIntent().getStringExtra("playerId");
        // Fixed to football here. It keys the local favorites list and is copied into the
        // fragments' own view models.
        viewModel.ballType = "football";
        setContentView(R.layout.activity_player_detail);
        initView();
        initFragment();
    }

    public static void startPlayerDetailActivity(Activity activity, String playerId) {
        Intent intent = new Intent(activity, PlayerDetailActivity.class);
        // The extra key must match the one read in onCreate.
        intent.putExtra("playerId", playerId);
        activity.startActivity(intent);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = findViewById(R.id.tv_title);

        ivPlayerAvatar = findViewById(R.id.iv_player_avatar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        tvName = findViewById(R.id.tv_name);
        tvDesc = findViewById(R.id.tv_desc);
        ivCountry = findViewById(R.id.iv_country);

        // Both need viewModel.playerId, so initView has to run after onCreate has set it.
        initFavorite();
        getHeader();
    }

    void initFavorite() {
        FollowView followView = findViewById(R.id.follow_view);
        // The initial follow state comes only from the locally stored favorites for this ballType,
        // and toggling writes back only to that local store.
        List<String> playerList = LocalFavoriteManager.getFavoritePlayerList(viewModel.ballType);
        if (playerList.contains(viewModel.playerId)) {
            followView.setFollow(true);
        } else {
            followView.setFollow(false);
        }
        followView.setListener(new FollowView.Listener() {
            @Override
            public void onClick(boolean isFollow) {
                if (isFollow) {
                    LocalFavoriteManager.favoritePlayer(viewModel.ballType, viewModel.playerId);
                } else {
                    LocalFavoriteManager.cancelFavoritePlayer(viewModel.ballType, viewModel.playerId);
                }
            }
        });
    }

    private void initFragment() {
        // Titles are matched by position and must stay in the same order as fragmentList below:
        // overview, statistics, matches, honors.
        String[] tabTitles = {StringLanguageUtil.getString(R.string.res_overview),
                StringLanguageUtil.getString(R.string.res_tab_statistics), StringLanguageUtil.getString(R.string.matches),
                StringLanguageUtil.getString(R.string.res_tab_honors)};

        // The tabs take their titles from the pager adapter that is set on viewPager below.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        fragmentList.add(new PlayerGaiKuangFragment());
        fragmentList.add(new PlayerStatisticsFragment());
        fragmentList.add(new PlayerMatchesFragment());
        fragmentList.add(new PlayerHonorFragment());

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(adapter);
        // The limit equals the fragment count, four here, so every tab stays created once the
        // pager builds it and its LiveData observers keep receiving header updates.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    void getHeader() {
        final GetPlayerBaseRequest request = new GetPlayerBaseRequest(viewModel.playerId);
        viewModel.getHeader(this, request).subscribe(new CommonObserver<GetPlayerHeaderResponse>() {
            @Override
            public void onSuccess(GetPlayerHeaderResponse getPlayerHeaderResponse) {
                // Both values are posted before the null check, so observers in the tabs also
                // receive a null player and must handle it.
                viewModel.playerLiveData.postValue(getPlayerHeaderResponse.player);
                viewModel.teamLiveData.postValue(getPlayerHeaderResponse.team);
                PlayerEntity player = getPlayerHeaderResponse.player;
                if (player == null) {
                    return;
                }
                tvName.setText(player.name);
                CommonImageLoader.loadCircle(PlayerDetailActivity.this, player.logo, ivPlayerAvatar);
                String desc = "";
                // Three cases: country and team give "country/team/position" plus the flag image;
                // team only gives "team/position"; otherwise the description stays empty.
                if (player.countryDto != null && getPlayerHeaderResponse.team != null) {
                    desc = player.countryDto.name + "/" + getPlayerHeaderResponse.team.name + "/" + player.position;
                    CommonImageLoader.loadCircle(PlayerDetailActivity.this, player.countryDto.logo, ivCountry);
                } else if (getPlayerHeaderResponse.team != null) {
                    desc = getPlayerHeaderResponse.team.name + "/" + player.position;
                }
                tvDesc.setText(desc);
            }
        });
    }
}
