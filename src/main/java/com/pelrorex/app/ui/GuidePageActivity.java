/*
 * Shows a swipeable set of full-screen guide images on the first launch, then sends the user to
 * the main or login screen. Once the first-open flag is cleared, onCreate skips the guide and
 * jumps straight away. The ViewPager records the shown page in currentItem. A GestureDetector fed
 * from dispatchTouchEvent watches for a leftward fling on the last page. Such a fling calls jump,
 * which clears the first-open flag, picks the next screen from the login state and finishes this
 * activity.
 */
package com.pelrorex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.app.R;
import com.devin.util.DeviceInfo;
import com.lib.common.activity.BaseActivity;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.ui.login.LoginActivity;
import com.pelrorex.app.ui.main.MainActivity;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.UserInfoManager;

public class GuidePageActivity extends BaseActivity {
    /**
     * Page images in display order. The adapter's page count and the last-page check both come
     * from this array's length.
     */
    final int[] imgResId = {
            R.drawable.view_img_bg_1,
            R.drawable.view_img_bg_2,
            R.drawable.view_img_bg_3
    };
    private GestureDetector mGestureDetector;
    /**
     * Minimum leftward fling distance in pixels, one fifth of the screen width, so 216 px on a
     * 1080 px wide screen.
     */
    private int flaggingWidth;
    private int currentItem;

    public static void startGuidePageActivity(Activity activity) {
        Intent intent = new Intent(activity, GuidePageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus();
        // Returning before setContentView means no layout, pager or gesture detector is set up
        // when the guide is skipped.
        if (!AppConfig.isFirstOpenApp()) {
            jump();
            return;
        }
        setContentView(R.layout.activity_guide_page);

        flaggingWidth = DeviceInfo.getScreenWidth() / 5;
        slipToMain();
        ViewPager viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(new GuideAdapter());
        // A limit equal to the page count keeps all three pages built, so swiping back never
        // reloads an image.
        viewPager.setOffscreenPageLimit(imgResId.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void slipToMain() {
        mGestureDetector = new GestureDetector(this,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                           float velocityY) {
                        if (currentItem == imgResId.length - 1) {
                            //向左滑动
                            if ((e1.getRawX() - e2.getRawX()) >= flaggingWidth) {
                                jump();
                                return true;
                            }
                        }
                        return false;
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the ViewPager does. When it reports the exit fling,
        // the event is turned into a cancel so the pager drops the gesture instead of handling it
        // as well.
        if (mGestureDetector.onTouchEvent(ev)) {
            //修改motion事件，改为cancel
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void jump() {
        // Clearing the flag first means the next launch, from the splash screen or from here, goes
        // past the guide.
        AppConfig.saveIsFirstOpen();
        if (UserInfoManager.getInstance().isLogin()) {
            MainActivity.startMainActivity(this);
        } else {
            LoginActivity.startLoginActivity(this);
        }
        finish();
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgResId.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(getApplication());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            CommonImageLoader.loadDrawableRes(getApplication(), imgResId[position], iv);
            // Each page fills the pager. Because the view itself is returned as the page key,
            // destroyItem removes that same view and isViewFromObject matches it by identity.
            container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
