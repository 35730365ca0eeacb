/*
 * Shows one basketball player's detail screen: a header with name, avatar and team/position, a
 * follow toggle, and a three-tab pager. The player id arrives as an intent extra and is stored
 * with a fixed ball type on an activity-scoped PlayerViewModel, which every later step reads.
 * onCreate sets those fields, then binds views (which also wires the follow state and starts the
 * header request), then builds the tabs. The header response is posted to the view model's
 * LiveData as well as drawn into the header views.
 */
package com.pelrorex.app.ui.player.basketball;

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
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerBaseRequest;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerHeaderResponse;
import com.pelrorex.app.ui.player.vm.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;

public class BasketballPlayerDetailActivity extends BaseActivity {
    /**
     * Obtained with this activity as owner, so anything asking ViewModelProvider for
     * PlayerViewModel with the same owner receives this instance and its LiveData.
     */
    PlayerViewModel viewModel;

    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivPlayerAvatar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvName;
    private TextView tvDesc;
    private ImageView ivCountry;
    private SwipeRefreshLayout srfl;

    /**
     * Order here must match the order of titles passed to the pager adapter, since both are
     * indexed by page position.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        // Must be set before initView, because initFavorite and getHeader both read playerId and
        // ballType.
        viewModel.playerId = getIntent().getStringExtra("playerId");
        viewModel.ballType = "basketball";
        setContentView(R.layout.activity_player_detail);
        // Runs before initFragment, which needs tabLayout and viewPager to be already found.
        initView();
        initFragment();
    }

    /**
     * 页面跳转
     *
     * @param activity
     * @param playerId 运动员id
     */
    public static void startPlayerDetailActivity(Activity activity, String playerId) {
        Intent intent = new Intent(activity, BasketballPlayerDetailActivity.class);
        // The key must stay identical to the one read in onCreate, or playerId arrives as null.
        intent.putExtra("playerId", playerId);
        activity.startActivity(intent);
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        ivPlayerAvatar = findViewById(R.id.iv_player_avatar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        tvName = findViewById(R.id.tv_name);
        tvDesc = findViewById(R.id.tv_desc);
        ivCountry = findViewById(R.id.iv_country);

        initFavorite();

        ivBack.setOnClickListener(v -> finish());

        getHeader();
    }

    void initFavorite() {
        // Initial state comes from the locally stored favourite list for this ball type, so it
        // reflects earlier toggles without a network call.
        FollowView followView = findViewById(R.id.follow_view);
        // 设置收藏状态
        if (LocalFavoriteManager.getFavoritePlayerList(viewModel.ballType).contains(viewModel.playerId))
            followView.setFollow(true);
        else
            followView.setFollow(false);

        // Each toggle writes straight to local storage under the same ball type and player id that
        // decided the initial state.
        followView.setListener(new FollowView.Listener() {
            @Override
            public void onClick(boolean follow) {
                if (follow) {
                    LocalFavoriteManager.favoritePlayer(viewModel.ballType, viewModel.playerId);
                } else {
                    LocalFavoriteManager.cancelFavoritePlayer(viewModel.ballType, viewModel.playerId);
                }
            }
        });
    }

    private void initFragment() {
        // Three titles for three fragments; a title's index selects the fragment at the same index
        // in fragmentList.
        String[] titles = {
                StringLanguageUtil.getString(R.string.res_overview),
                StringLanguageUtil.getString(R.string.matches),
                StringLanguageUtil.getString(R.string.res_tab_honors)};
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);   //均分

        fragmentList.add(new BasketballPlayerGaiKuangFragment());
        fragmentList.add(new BasketballPlayerMatchesFragment());
        fragmentList.add(new BasketballPlayerHonorFragment());

        MainPagerAdapter adapter = new MainPagerAdapter(
                getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // With only three pages, a limit equal to the list size keeps every tab retained instead
        // of being recreated on swipe.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    void getHeader() {
        // The second argument is passed through unchanged to the request.
        GetBasketballPlayerBaseRequest request = new GetBasketballPlayerBaseRequest(viewModel.playerId, 1);
        viewModel.getBasketballHeader(this, request)
                .subscribe(new CommonObserver<GetBasketballPlayerHeaderResponse>() {
                    @Override
                    public void onSuccess(GetBasketballPlayerHeaderResponse response) {
                        // postValue delivers on the main thread later, so observers of these
                        // LiveData fields get the values after this callback returns.
                        viewModel.playerLiveData.postValue(response.player);
                        viewModel.teamLiveData.postValue(response.team);
                        viewModel.basketballPlayerHeaderResponseLiveData.postValue(response);

                        PlayerEntity player = response.player;

                        tvName.setText(player.name);
                        CommonImageLoader.loadCircle(BasketballPlayerDetailActivity.this, player.logo, ivPlayerAvatar);
                        // The country flag is always hidden, whatever the response holds.
                        ivCountry.setVisibility(View.GONE);

                        // Built as team short name, a slash, then position; a short name of "LAL"
                        // and position "G" gives "LAL/G".
                        String desc = (response.team == null ? null : response.team.shortName) + "/" + player.position;
                        tvDesc.setText(desc);
                    }
                });
    }
}
