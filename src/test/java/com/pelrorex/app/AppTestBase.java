package com.pelrorex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.base.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import com.pelrorex.app.bean.event.TabChangeEvent;
import com.pelrorex.app.ui.main.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against this machine's servers, which {@link DeviceIdPlugin}
 * starts before the application does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Each test is a new app process: state the app keeps in static fields starts over. */
    @Before
    public void newProcess() {
        TabChangeEvent.setTabSelectPosition(0);
        MainActivity.activitySet.clear();
    }

    /** Runs the main looper until the condition holds, giving background work time to answer. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher activity, found through the package manager as a launcher finds it. */
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, main).setup();
    }

    /** Starts the activity that the given one last started, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(resolve(intent))) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    /** The whole answer of the API stand-in to a JSON POST, asked as the app asks it. */
    public static String post(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("api.port", 18080) + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The result in the API stand-in's answer, which must say "A00000". */
    public static JsonObject api(String path, String body) {
        JsonObject envelope = JsonParser.parseString(post(path, body)).getAsJsonObject();
        assertEquals(envelope.toString(), "A00000", envelope.get("code").getAsString());
        return envelope.get("result").isJsonObject() ? envelope.getAsJsonObject("result") : new JsonObject();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the main screen's bottom tab and lets its pager come to rest. */
    public static void tab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tabLayout_main)).getTabAt(index).view.performClick();
        settle(main.findViewById(R.id.viewPager2_main));
    }

    /** A pager slides to its new page over animation time: the paused clock moves on until it rests. */
    public static void settle(ViewPager2 pager) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE;
        });
    }

    /** The titles of the screen's tab strip (R.id.tabLayout). */
    public static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return out;
    }

    /** Taps the screen's tab and waits until its page shows every text. */
    public static View shows(Activity activity, String tab, String... texts) {
        waitUntil(() -> tabs(activity).contains(tab));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(tabs(activity).indexOf(tab)).view.performClick();
        // lets the pager's scroll to the page run to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            waitUntil(() -> currentPage(activity) != null && texts(currentPage(activity)).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(tab + " shows " + (currentPage(activity) == null ? null : texts(currentPage(activity))), e);
        }
        return currentPage(activity);
    }

    /** The page the screen's pager shows now. */
    public static View currentPage(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null && f.getView().getParent() instanceof ViewPager) {
                return f.getView();
            }
        }
        return null;
    }

    /** The view of the screen's fragment of the type, once it has one. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        waitUntil(() -> find(activity.getSupportFragmentManager(), type) != null
                && find(activity.getSupportFragmentManager(), type).getView() != null);
        return find(activity.getSupportFragmentManager(), type).requireView();
    }

    /** The first fragment of the type under the manager, its children's fragments included. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Pull to refresh: the swipe layout (R.id.swipe) hands the gesture to its listener. */
    public static void pull(View page) {
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        waitUntil(() -> !swipe.isRefreshing());
    }

    /** The innermost shown list row (a RecyclerView child) under the view that shows the text. */
    public static View row(View root, String text) {
        View found = inner(root, text);
        if (found == null) {
            throw new AssertionError("no row shows " + text + ": " + texts(root));
        }
        return found;
    }

    private static View inner(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = inner(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.getParent() instanceof RecyclerView && texts(view).contains(text) ? view : null;
    }

    /** True when the view shows these texts in this order (whatever else it shows). */
    public static boolean order(View view, List<String> texts) {
        List<String> shown = new ArrayList<>(texts(view));
        shown.retainAll(texts);
        return shown.equals(texts);
    }

    /** Taps the text as a user does: the nearest view under the finger that takes clicks. */
    public static void click(View root, String text) {
        View v = textView(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitUntil(() -> true);
    }

    /** A finger's tap at the view's centre: the window hands it to whatever lies on top there. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }

    /** The visible text view under root that shows the text. */
    public static TextView textView(View root, String text) {
        TextView found = findText(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        return found;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
