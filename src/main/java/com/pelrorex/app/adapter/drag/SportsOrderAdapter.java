/*
 * Displays sport tabs in a RecyclerView, one row per entry with its title and icon drawable,
 * inflated from item_setting_sports_order. The adapter keeps a reference to the list it was given,
 * not a copy, so edits to that list show once the adapter is notified.
 */
package com.pelrorex.app.adapter.drag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.pelrorex.app.bean.po.BallTabEntity;

import java.util.List;

public class SportsOrderAdapter extends RecyclerView.Adapter<SportsOrderAdapter.MyViewHolder> {

    private List<BallTabEntity> mList;

    public SportsOrderAdapter(List<BallTabEntity> list) {
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_sports_order,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BallTabEntity ballTabEntity = mList.get(position);
        holder.setTvTitle(ballTabEntity.title);
        holder.setImage(ballTabEntity.drawableRes);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBall;
        TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivBall = itemView.findViewById(R.id.iv_item);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
        }

        public void setTvTitle(String title) {
            tvTitle.setText(title);
        }

        public void setImage(int resId) {
            ivBall.setImageResource(resId);
            // Every icon is set selected, so a state-list drawable shows its selected state on
            // each row.
            ivBall.setSelected(true);
        }
    }
}
