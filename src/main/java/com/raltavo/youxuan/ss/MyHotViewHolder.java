/*
 * Caches a hot-keyword item's root view, which receives the click, and its tv_hot_id text view,
 * found once per holder.
 */
package com.raltavo.youxuan.ss;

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
