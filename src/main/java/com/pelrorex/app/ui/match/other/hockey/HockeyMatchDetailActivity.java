/*
 * Shows the header of a hockey match: it loads the match header through the shared
 * OtherMatchViewModel, fills title, logos and team names, and derives the status line and scores
 * from the header's statusId and its scores JSON. Each successful load stores the response on the
 * view model, redraws the header, rebuilds the tab fragments and subscribes to MQTT while
 * isSubscribeMqtt is still false; an MQTT message for this match triggers a fresh load. Before
 * kick-off a main-thread Handler ticks a countdown every second, and both updateMatchState and
 * onDestroy clear it. The static score helpers read the ft, ot and ap entries of the scores JSON
 * and are also used by HockeyOverviewFragment.
 */
package com.pelrorex.app.ui.match.other.hockey;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;
import com.pelrorex.app.ui.match.MatchChatFragment;
import com.pelrorex.app.ui.match.MatchUtils;
import com.pelrorex.app.ui.match.other.base.BaseOtherMatchActivity;
import com.pelrorex.app.ui.match.other.common.OtherMatchH2HFragment;
import com.pelrorex.app.ui.match.other.common.OtherMatchOddFragment;
import com.pelrorex.app.ui.match.other.vm.BaseOtherMatchViewModel;
import com.pelrorex.app.ui.match.other.vm.OtherMatchViewModel;
import com.pelrorex.app.util.AppConfig;
import com.pelrorex.app.util.OtherBallStatusHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nullable;

public class HockeyMatchDetailActivity extends BaseOtherMatchActivity {
    /**
     * Bound to the main looper so countdown ticks run on the UI thread and may touch views; the
     * only runnable this class posts is the countdown, which is why clearing all callbacks is how
     * it is stopped.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OtherMatchViewModel matchViewModel;

    @Override
    protected BaseOtherMatchViewModel createOtherMatchViewModel() {
        // Assigns the field as a side effect so the rest of the class can use the concrete
        // OtherMatchViewModel; the provider is scoped to this activity, so HockeyOverviewFragment
        // gets the same instance.
        return matchViewModel = new ViewModelProvider(this).get(OtherMatchViewModel.class);
    }

    @Override
    protected void getHeaderData(GetMatchHeaderRequest request, boolean isFirst) {
        matchViewModel.getMatchHeader(this, request, isFirst)
                .subscribe(new CommonObserver<TennisMatchResponse>() {
                    @Override
                    public void onSuccess(TennisMatchResponse response) {
                        // Stored before the redraw because updateMatchState reads statusId, scores
                        // and matchTime from the view model, not from this argument.
                        matchViewModel.headerResponse = response;
                        handleHeader(response);
                        updateMatchState(false);
                        // Runs on every successful load, including those started by mqttCallback.
                        addFragment();
                        if (!isSubscribeMqtt)
                            subscribeMqtt(matchViewModel.ballType, matchViewModel.matchId);
                    }
                });
    }

    private void handleHeader(TennisMatchResponse response) {
        tvTitle.setText(response.uniqueTournament.name + "\n" + MatchUtils.getMatchTime(currActivity, response.matchTime));
        CommonImageLoader.load(currActivity, response.homeTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagLeft);
        tvTeamNameLeft.setText(response.homeTeam.name);
        CommonImageLoader.load(currActivity, response.awayTeam.logo, R.drawable.shape_default_circle_bg, ivTeamFlagRight);
        tvTeamNameRight.setText(response.awayTeam.name);
        // An mlive value of 1 shows tvDonghua; any other value hides it.
        tvDonghua.setVisibility(response.mlive == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the status and score views and redraws them from headerResponse: status 1 gets a
     * countdown, live and ended statuses get the total plus, when live, the current period score,
     * a fixed set of other statuses get the total only, and anything else hides both score views.
     */
    private void updateMatchState(boolean isNeedRequestData) {
        // Stops any countdown left from an earlier call before a new one may be posted, so ticks
        // never stack up.
        handler.removeCallbacksAndMessages(null);
        tvMatchStatus.setText("");
        tvScore1.setText("");
        tvScore2.setText("");

        int statusId = matchViewModel.headerResponse.statusId;
        String scores = matchViewModel.headerResponse.scores;

        String statusStr = OtherBallStatusHelper.getStatusDesc(matchViewModel.ballType, statusId);

        // Reposts itself every second while it stays queued; statusId is captured from this call,
        // so a status change only takes effect when updateMatchState runs again and clears the
        // queue.
        Runnable matchRunnable = new Runnable() {
            @Override
            public void run() {
                if (statusId == 1) {
                    // Seconds until kick-off, with matchTime in epoch seconds; at zero or below
                    // the text is left as it was.
                    int countdown = matchViewModel.headerResponse.matchTime - (int) (System.currentTimeMillis() / 1000);
                    if (countdown > 0) {
                        int tianshu = (int) (countdown / (24 * 60 * 60));
                        if (tianshu >= 1) {
                            // Whole days are rounded up by adding one: 90000 seconds is 1 full day
                            // and shows "in 2 days".
                            tvScore1.setText("in " + (tianshu + 1) + " days");
                        } else {
                            // Splits into hours, minutes and seconds, each padded to two digits:
                            // 3725 seconds gives 62 minutes, then 1 hour and 2 minutes, with 5
                            // seconds left, shown as 01:02:05.
                            int fenzhong = countdown / 60;
                            int shi = fenzhong / 60;
                            fenzhong = fenzhong % 60;
                            int miao = countdown % 60;
                            String shiStr = shi >= 10 ? shi + "" : "0" + shi;
                            String fenStr = fenzhong >= 10 ? fenzhong + "" : "0" + fenzhong;
                            String miaoStr = miao >= 10 ? miao + "" : "0" + miao;
                            tvScore1.setText(shiStr + ":" + fenStr + ":" + miaoStr);
                        }
                    }
                }

                handler.postDelayed(this, 1000);
            }
        };

        if (statusId == 1) {
            tvMatchStatus.setVisibility(View.GONE);
        } else {
            tvMatchStatus.setVisibility(View.VISIBLE);
            tvMatchStatus.setText(statusStr);
        }

        if (statusId == 1) {
            tvScore1.setVisibility(View.VISIBLE);
            tvScore2.setVisibility(View.GONE);
            // The first tick runs after one second, so tvScore1 stays blank until then.
            handler.postDelayed(matchRunnable, 1000);
        } else if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId) ||
                OtherBallStatusHelper.isEnd(matchViewModel.ballType, statusId)) {
            // Parsed here only to check that the scores JSON yields a map; if it doesn't, the
            // method returns with both score texts cleared and their earlier visibility kept.
            LinkedHashMap<String, List<String>> map = new Gson().fromJson(scores,
                    new TypeToken<LinkedHashMap<String, List<String>>>() {
                    }.getType());
            if (map == null)
                return;
            tvScore1.setVisibility(View.VISIBLE);
            String[] score = getTotalScore(scores);
            tvScore1.setText(score[0] + " - " + score[1]);
            if (OtherBallStatusHelper.isLive(matchViewModel.ballType, statusId)) {
                // Groups live status ids by period: 30 or 331 is period 1, 31 or 332 period 2, 32
                // period 3.
                List<List<Integer>> matchStatusList = Arrays.asList(
                        Arrays.asList(30, 331),
                        Arrays.asList(31, 332),
                        Arrays.asList(32)
                );
                // 1-based period the current status belongs to, 1 if none matches
                int index = 1;
                for (int i = 0; i < matchStatusList.size(); i++) {
                    if (matchStatusList.get(i).contains(statusId)) {
                        index = i + 1;
                        break;
                    }
                }
                // Period scores sit under keys p1, p2 and p3; the entry is read as home then away
                // and must hold two values.
                List<String> list = map.get("p" + index);
                if (list != null) {
                    tvScore2.setVisibility(View.VISIBLE);
                    tvScore2.setText(list.get(0) + " : " + list.get(1));
                } else {
                    tvScore2.setVisibility(View.GONE);
                }
            } else {
                tvScore2.setVisibility(View.GONE);
            }
        } else if (statusId == 6 || statusId == 10 || statusId == 105 || statusId == 8 || statusId == 13 || statusId == 110) {
            tvScore1.setVisibility(View.VISIBLE);
            String[] score = getTotalScore(scores);
            tvScore1.setText(score[0] + " - " + score[1]);
            tvScore2.setVisibility(View.GONE);
        } else {
            tvScore1.setVisibility(View.GONE);
            tvScore2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addFragment() {
        // Titles and fragments are added in pairs so each title index matches its fragment:
        // Overview, Chat, Odds only when AppConfig.isShowOdds(), then Analysis.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        titleList.add(StringLanguageUtil.getString(R.string.res_overview));
        fragmentList.add(new HockeyOverviewFragment());
        titleList.add(StringLanguageUtil.getString(R.string.res_chat));
        fragmentList.add(MatchChatFragment.newInstance(matchViewModel.matchId, matchViewModel.ballType));
        if (AppConfig.isShowOdds()) {
            titleList.add(StringLanguageUtil.getString(R.string.res_Odds));
            fragmentList.add(new OtherMatchOddFragment());
        }
        titleList.add(StringLanguageUtil.getString(R.string.res_analysis));
        fragmentList.add(new OtherMatchH2HFragment());

        initFragment(fragmentList, titleList);
    }


    @Override
    protected void mqttCallback(String publishValue) {
        // Each message carries a match id; messages for other matches are ignored, and a match
        // reloads the header with isFirst false.
        if (!TextUtils.equals(publishValue, matchViewModel.matchId)) {
            return;
        }
        getHeaderData(createRequest(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the runnable stops touching this activity's views once
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns an overtime winner marker, {"1","0"} for home, {"0","1"} for away or {"0","0"} when
     * equal, by comparing how much each side's ot value exceeds its ft value; null when the JSON
     * gives no map or lacks ot or ft. For ft [2,2] and ot [3,2] the gains are 1 and 0, so the
     * result is {"1","0"}.
     */
    @Nullable
    public static String[] getOTScore(String scores) {
        LinkedHashMap<String, List<String>> map = new Gson()
                .fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
                }.getType());
        if (map != null) {
            List<String> ot = map.get("ot");
            if (ot != null) {
                int otHome = 0;
                int otAway = 0;
                int ftHome = 0;
                int ftAway = 0;
                // Each value is parsed on its own, so an unparseable entry or a list shorter than
                // two counts as 0 without stopping the others.
                try {
                    otHome = Integer.parseInt(ot.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    otAway = Integer.parseInt(ot.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> ft = map.get("ft");
                if (ft != null) {
                    try {
                        ftHome = Integer.parseInt(ft.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ftAway = Integer.parseInt(ft.get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int diffHome = otHome - ftHome;
                    int diffAway = otAway - ftAway;
                    if (diffHome > diffAway) {
                        return new String[]{"1", "0"};
                    } else if (diffHome == diffAway) {
                        return new String[]{"0", "0"};
                    } else {
                        return new String[]{"0", "1"};
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same marker as getOTScore, comparing each side's gain from ot to ap, and null unless both ap
     * and ot are present, so callers must check for null. For ot [2,2] and ap [4,3] the gains are
     * 2 and 1, giving {"1","0"}.
     */
    public static String[] getSOScore(String scores) {
        LinkedHashMap<String, List<String>> map = new Gson()
                .fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
                }.getType());
        if (map != null) {
            List<String> ap = map.get("ap");
            if (ap != null) {
                int apHome = 0;
                int apAway = 0;
                int otHome = 0;
                int otAway = 0;
                try {
                    apHome = Integer.parseInt(ap.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    apAway = Integer.parseInt(ap.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> ot = map.get("ot");
                if (ot != null) {
                    try {
                        otHome = Integer.parseInt(ot.get(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        otAway = Integer.parseInt(ot.get(1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int diffHome = apHome - otHome;
                    int diffAway = apAway - otAway;
                    if (diffHome > diffAway) {
                        return new String[]{"1", "0"};
                    } else if (diffHome == diffAway) {
                        return new String[]{"0", "0"};
                    } else {
                        return new String[]{"0", "1"};
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the displayed total: the ft values, 0 when missing or unparseable, plus one point for
     * the overtime or shootout winner. With ot present, unequal ot values take the bonus from
     * getOTScore, equal ones from getSOScore. Example: ft [2,2], ot [2,2], ap [4,3] takes the
     * shootout path, gains 2 and 1, so the total is 3 - 2. A JSON that yields no map, such as
     * null, gives 0 and 0.
     */
    public static String[] getTotalScore(String scores) {
        LinkedHashMap<String, List<String>> map = new Gson()
                .fromJson(scores, new TypeToken<LinkedHashMap<String, List<String>>>() {
                }.getType());
        int home = 0;
        int away = 0;
        if (map != null) {
            List<String> ft = map.get("ft");
            if (ft != null) {
                try {
                    home = Integer.parseInt(ft.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    away = Integer.parseInt(ft.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            List<String> ot = map.get("ot");
            if (ot != null) {
                int otHome = 0;
                int otAway = 0;
                try {
                    otHome = Integer.parseInt(ot.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    otAway = Integer.parseInt(ot.get(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unequal ot values mean overtime decided the match; equal ones leave it tied
                // after overtime, so the shootout entry decides.
                if (otHome != otAway) {
                    String[] otScore = getOTScore(scores);
                    if (otScore != null) {
                        // The helper markers are only "0" or "1", so these parses cannot fail.
                        home = home + Integer.parseInt(otScore[0]);
                        away = away + Integer.parseInt(otScore[1]);
                    }
                } else {
                    String[] apScore = getSOScore(scores);
                    if (apScore != null) {
                        home = home + Integer.parseInt(apScore[0]);
                        away = away + Integer.parseInt(apScore[1]);
                    }
                }

            }
        }
        return new String[]{home + "", away + ""};
    }
}
