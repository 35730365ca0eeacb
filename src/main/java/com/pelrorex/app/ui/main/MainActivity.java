/*
 * Runs the app's main screen: a four-page ViewPager2 switched only through a TabLayout, plus a
 * navigation drawer whose contents MainDrawerObserver manages as a lifecycle observer. onCreate
 * registers with EventBus, inflates the layout and builds the tabs. It also fetches the odds/video
 * display flags into AppConfig and requests the push token. EventBus events open or close the
 * drawer, flag a sport-order change that onResume turns into a restart, or restart the screen at
 * once. Back presses go first to the "all" container fragment, so its stacked child pages pop
 * before the activity itself closes.
 */
package com.pelrorex.app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.base.app.R;
import com.devin.util.DensityUtils;
import com.devin.util.Logger;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lib.common.activity.BaseActivity;
import com.lib.common.data.BaseRequest;
import com.lib.common.util.SpUtil;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.entity.DisplayCfg;
import com.pelrorex.app.bean.event.MainFinishEvent;
import com.pelrorex.app.bean.event.OperateDrawerEvent;
import com.pelrorex.app.bean.event.SportOrderChangeEvent;
import com.pelrorex.app.service.MyFirebaseMessagingService;
import com.pelrorex.app.ui.main.adapter.MainTabAdapter;
import com.pelrorex.app.util.AppConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Static registry of live MainActivity instances: each one adds itself in onCreate and removes
     * itself in onDestroy, so an entry holds its activity until that activity is destroyed.
     */
    public static Set<Activity> activitySet = new HashSet<>();
    DrawerLayout drawerLayout;
    TabLayout tabLayout;
    ViewPager2 viewPager2;
    List<Fragment> fragmentList;
    MainTabAdapter contentPagerAdapter;

    MainViewModel mainViewModel;

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Parallel to tabStringArray and indexed by tab position, so both must follow the fragment
     * order built in initTab (0 all, 1 live, 2 favorites, 3 leagues).
     */
    int[] tabDrawableArray = {R.drawable.main_tab_all, R.drawable.main_tab_in_play, R.drawable.main_tab_collect, R.drawable.main_tab_data};
    int[] tabStringArray = {R.string.res_all_competition, R.string.res_live, R.string.res_favorites, R.string.res_leagues};
    /**
     * Set only by SportOrderChangeEvent and read in onResume; it is never cleared because the
     * instance finishes as soon as the flag is acted on.
     */
    boolean mOrderChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySet.add(this);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Unregistered in onDestroy, so the drawer and order-change handlers stay active for the
        // whole life of this instance, including while it is in the background.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_main);

        initView();
        // Must come after setContentView and initView: the observer's constructor looks up the
        // drawer views with findViewById, which would return null before the layout is set.
        getLifecycle().addObserver(new MainDrawerObserver(this));

        MyFirebaseMessagingService.getPushToken();
        FirebaseAnalytics.getInstance(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending order change finishes this MainActivity and starts a fresh one, so everything
        // set up in onCreate is rebuilt. It finishes first: MainActivity is singleTask, and a start
        // while this one stands would only hand it the intent.
        if (mOrderChange) {
            finish();
            startMainActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activitySet.remove(this);
        EventBus.getDefault().unregister(this);
    }

    void initView() {
        viewPager2 = findViewById(R.id.viewPager2_main);
        tabLayout = findViewById(R.id.tabLayout_main);
        initTab();

        drawerLayout = findViewById(R.id.drawerLayout_main);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        // The response arrives after the tabs are already built, so the fragments are created
        // before AppConfig gets these flags; a null config leaves the previous AppConfig values
        // untouched.
        mainViewModel.getOddsDisplay(this, new BaseRequest()).subscribe(new CommonObserver<DisplayCfg>() {
            @Override
            public void onSuccess(DisplayCfg displayCfg) {
                if (displayCfg != null) {
                    AppConfig.setShowOdds(displayCfg.showOdds);
                    AppConfig.setShowLive(displayCfg.showVideo);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
        // Returns true for every item, so all menu selections are consumed here; only the home
        // (up) button has an effect, opening the drawer from the start edge.
        return true;
    }

    void initTab() {
        fragmentList = new ArrayList<>();
        fragmentList.add(MainTabAllContainerFragment.newInstance());
        fragmentList.add(MainTabLiveFragment.newInstance());
        fragmentList.add(MainTabCollectFragment.newInstance());
        fragmentList.add(MainTabDataFragment.newInstance());

        contentPagerAdapter = new MainTabAdapter(MainActivity.this, fragmentList);
        // With saving disabled the pager does not restore its page state, so the fragments freshly
        // created in fragmentList are the ones shown after a recreation.
        viewPager2.setSaveEnabled(false);
        viewPager2.setAdapter(contentPagerAdapter);
        // Swiping is turned off, so pages change only through tab taps or selectTab.
        viewPager2.setUserInputEnabled(false);

        // The mediator calls onConfigureTab once for each adapter position, 0 to 3, which is why
        // the two resource arrays need exactly four entries in fragment order.
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(StringLanguageUtil.getString(tabStringArray[position]));
                tab.setIcon(tabDrawableArray[position]);
                // Assumes child 0 of the tab view's root is the icon ImageView with margin layout
                // params; if the hierarchy differs, the cast or null access throws and is only
                // logged, and the tab keeps its text and icon with the default spacing.
                try {
                    ViewGroup rootView = (ViewGroup) tab.view.getRootView();
                    ImageView iv = (ImageView) rootView.getChildAt(0);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv.getLayoutParams();
                    // 2dp converted to pixels for the gap below the icon, for example about 6px on
                    // a screen with density 3.
                    layoutParams.bottomMargin = DensityUtils.dip2px(2.0F);
                    iv.setLayoutParams(layoutParams);
                } catch (Throwable e) {
                    Logger.e(TAG, e.getMessage());
                }
            }
        }).attach();
        selectTab();
    }

    void selectTab() {
        // The stored primary-tab index defaults to 1, the live tab; a stored value must lie within
        // 0 to 3 for getTabAt to find a tab.
        int type = SpUtil.getInt("KEY_PRIMARY_TAB", 1);
        tabLayout.selectTab(tabLayout.getTabAt(type));
    }

    public void refreshBallCount() {
        // Depends on position 1 holding the live fragment; changing the order in initTab would
        // make this cast fail.
        MainTabLiveFragment fragment = (MainTabLiveFragment) fragmentList.get(1);
        fragment.getBallCount();
    }

    @Override
    public void onBackPressed() {
        // The container gets the first chance to pop one of its stacked child pages; the
        // activity's default back runs only when it reports nothing was popped.
        if (fragmentList.size() > 0 && fragmentList.get(0) instanceof MainTabAllContainerFragment) {
            boolean handle = ((MainTabAllContainerFragment) fragmentList.get(0)).onBackPressed();
            if (!handle)
                super.onBackPressed();
        } else
            super.onBackPressed();
    }

    /**
     * MainDrawerObserver posts open=false on every drawer tap, and the favorites title bar posts
     * this event to open the drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenDrawer(OperateDrawerEvent e) {
        if (e.open) {
            drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderChangeEvent(SportOrderChangeEvent e) {
        // Only flags the change; the restart waits for onResume, so it takes effect when this
        // screen is next in front.
        mOrderChange = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderChangeEvent(MainFinishEvent e) {
        // Unlike SportOrderChangeEvent, this acts at once instead of waiting for onResume. As
        // MainActivity is singleTask, the start reaches this instance (closing the screens above
        // it) before it finishes, so the settings' own start (jump2Main) makes the one new main.
        Intent intent = new Intent(currActivity, MainActivity.class);
        currActivity.startActivity(intent);
        finish();
    }

    private void testCrash() {
        Button button = new Button(this);
        button.setText("Test Crash");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                throw new RuntimeException("Test Crash"); // Force a crash
            }
        });

        addContentView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
