/*
 * Placeholder view for an empty state. Every constructor runs init, which inflates the empty-view
 * layout into this FrameLayout and sets its description to the no-data string. tvDesc is public so
 * a caller can replace that text after construction.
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

public class EmptyView extends FrameLayout {

	View rootView;
	public TextView tvDesc;
	boolean isFollow;
	Listener listener;

	public EmptyView(Context context) {
		super(context);
		init(null);
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int
			defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	void init(AttributeSet attrs) {
		// Passing true attaches the inflated layout to this view, and the returned root is this
		// FrameLayout, so findViewById searches the inflated children.
		rootView = LayoutInflater.from(getContext()).inflate(R.layout
				.common_empty_view, this, true);
		tvDesc = rootView.findViewById(R.id.tv_desc);
		// The text is fetched through StringLanguageUtil.getString with the resource id rather
		// than through getContext().getString.
		tvDesc.setText(StringLanguageUtil.getString(R.string.res_no_data));
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public interface Listener {
		void onClick(boolean isFollow);
	}
}
