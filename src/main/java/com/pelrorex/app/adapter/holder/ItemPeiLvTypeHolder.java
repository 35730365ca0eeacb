/*
 * A bare RecyclerView view holder that only wraps the given row view and adds no fields.
 */
package com.pelrorex.app.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemPeiLvTypeHolder extends RecyclerView.ViewHolder {
    public ItemPeiLvTypeHolder(View itemView) {
        super(itemView);
    }
}
