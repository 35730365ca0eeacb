/*
 * Follow toggle: a FrameLayout holding one TextView whose label reads either the follow or the
 * followed string. isFollow is the only state; setFollow changes it and the label together, and a
 * tap flips it before telling the Listener the new value.
 */
package com.lib.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lib.common.R;
import com.lib.common.util.StringLanguageUtil;

/**
 * 拥有关注功能的View
 * 可以显示 "关注" 或 "已关注"
 */
public class FollowView extends FrameLayout {

	View rootView;
	TextView tvFollow;
	boolean isFollow;
	Listener listener;

	public FollowView(Context context) {
		super(context);
		init(null);
	}

	public FollowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public FollowView(Context context, AttributeSet attrs, int defStyleAttr, int
			defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	void init(AttributeSet attrs) {
		rootView = LayoutInflater.from(getContext()).inflate(R.layout
				.common_follow_view, this, true);
		tvFollow = rootView.findViewById(R.id.tv_follow);
		// Starting at false gives the label its follow text at once, before any caller sets the
		// state.
		setFollow(false);
		tvFollow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is flipped before the listener runs, so a view showing follow (false)
				// reports true on tap.
				setFollow(!isFollow);
				if (listener != null)
					listener.onClick(isFollow);
			}
		});
	}

	public boolean isFollow() {
		return isFollow;
	}

	/**
	 * Called from code this updates state and label without notifying the listener; only taps do
	 * that.
	 */
	public void setFollow(boolean follow) {
		isFollow = follow;
		if (isFollow) {
			tvFollow.setText(StringLanguageUtil.getString(R.string
					.res_followed));
		} else {
			tvFollow.setText(StringLanguageUtil.getString(R.string
					.res_follow));
		}
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onClick(boolean isFollow);
	}
}
