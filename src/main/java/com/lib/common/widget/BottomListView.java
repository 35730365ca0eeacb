/*
 * Bottom-sheet style content that shows a list of strings with a cancel button underneath. The
 * constructor inflates the layout into this LinearLayout and builds a RecyclerView adapter over
 * the caller's list. Taps on a row or on cancel go to whatever Listener is set at the moment of
 * the tap.
 */
package com.lib.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.R;

import java.util.List;

public class BottomListView extends LinearLayout {

	public interface Listener {
		public void onSelect(int index);

		public void onCancel();
	}

	RecyclerView rvBottom;
	TextView tvCancel;
	public Listener listener;
	List<String> dataList;

	/**
	 * dataList must be assigned before initBottomView runs, because the adapter is built from it
	 * there.
	 */
	public BottomListView(Context context, List<String> dataList) {
		super(context);
		this.dataList = dataList;
		LayoutInflater
				.from(context)
				.inflate(R.layout.layout_bottom_notification_match, this);
		initBottomView(this);
	}

	void initBottomView(View rootView){
		rvBottom = rootView.findViewById(R.id.rv_bottom);
		tvCancel = rootView.findViewById(R.id.tv_cancel);
		// Rows are stacked vertically by a plain LinearLayoutManager, one string per row in list
		// order.
		rvBottom.setLayoutManager(new LinearLayoutManager(getContext()));
		BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String
				, BaseViewHolder>(R.layout.item_bottom_text, dataList) {
			@Override
			protected void convert(BaseViewHolder helper, String item) {
				helper.setText(R.id.tv_item_title, item);
			}
		};
		rvBottom.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// position is the adapter position, so 0 is the first string in dataList; with no
				// listener set the tap is dropped.
				if (listener != null)
					listener.onSelect(position);
			}
		});
		tvCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel only notifies the listener; the view does not hide or remove itself.
				if (listener != null)
					listener.onCancel();
			}
		});
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
