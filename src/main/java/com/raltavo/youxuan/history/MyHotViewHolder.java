/*
 * Holds one hot-keyword row: the root view that takes clicks and the tv_hot_id TextView, found
 * once when the holder is created.
 */
package com.raltavo.youxuan.history;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;

class MyHotViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView tv_hot_id;

    public MyHotViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        tv_hot_id = (TextView) rootView.findViewById(R.id.tv_hot_id);
    }
}
