/*
 * Routes a match-detail request to the detail screen for one sport. Callers use
 * startOtherMatchDispatchActivity to send an implicit intent, addressed by an action string and
 * carrying matchId and ballType extras. onCreate then reads ballType, picks the matching detail
 * activity class, points that same intent at it and finishes. The dispatcher therefore closes
 * itself as soon as it has routed the request.
 */
package com.pelrorex.app.ui.match.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.devin.util.Logger;
import com.devin.util.ToastUtils;
import com.lib.common.activity.BaseActivity;
import com.pelrorex.app.ui.match.other.am_football.AMFootballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.badminton.BadmintonMatchDetailActivity;
import com.pelrorex.app.ui.match.other.baseball.BaseballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.cricket.CricketMatchDetailActivity;
import com.pelrorex.app.ui.match.other.esports.ESportsMatchDetailActivity;
import com.pelrorex.app.ui.match.other.handball.HandballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.hockey.HockeyMatchDetailActivity;
import com.pelrorex.app.ui.match.other.snooker.SnookerMatchDetailActivity;
import com.pelrorex.app.ui.match.other.tabletennis.TableTennisMatchDetailActivity;
import com.pelrorex.app.ui.match.other.tennis.TennisMatchDetailActivity;
import com.pelrorex.app.ui.match.other.volleyball.VolleyballMatchDetailActivity;
import com.pelrorex.app.ui.match.other.water_polo.WaterPoloMatchDetailActivity;

public class OtherMatchDispatchActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// TextUtils.equals is null-safe, so a missing ballType extra matches none of the branches
		// below.
		String ballType = intent.getStringExtra("ballType");
		// Stays null for any ballType not listed, for example "football", and in that case nothing
		// is started.
		Class<?> cls = null;
		if (TextUtils.equals(ballType, "tennis")) {
			cls = TennisMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "tabletennis")) {
			cls = TableTennisMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "baseball")) {
			cls = BaseballMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "ice-hockey")) {
			cls = HockeyMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "amfootball")) {
			cls = AMFootballMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "badminton")) {
			cls = BadmintonMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "volleyball")) {
			cls = VolleyballMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "esports")) {
			cls = ESportsMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "handball")) {
			cls = HandballMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "snooker")) {
			cls = SnookerMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "cricket")) {
			cls = CricketMatchDetailActivity.class;
		} else if (TextUtils.equals(ballType, "waterpolo")) {
			cls = WaterPoloMatchDetailActivity.class;
		}
		if (cls != null) {
			// Reusing the received intent keeps the matchId extra and any other extras for the
			// detail screen. setClass turns it into an explicit intent for the chosen class.
			intent.setClass(currActivity, cls);
			startActivity(intent);
		}
		// Runs whether or not a target was found, so an unknown sport just closes this screen
		// without showing anything.
		finish();
	}

	public static void startOtherMatchDispatchActivity(Activity activity, String ballType, String matchId) {
		Intent intent = new Intent();
		// Only this action string addresses the intent; no component is set here.
		intent.setAction("com.igscore.android.other_match");
		intent.putExtra("matchId", matchId);
		intent.putExtra("ballType", ballType);
		// An empty or null matchId only shows a toast; the intent is still logged and started.
		if (TextUtils.isEmpty(matchId)) {
			ToastUtils.show("match is empty");
		}
		Logger.w("", "startMatchDetailActivity " + intent.toURI());
		activity.startActivity(intent);
	}
}
