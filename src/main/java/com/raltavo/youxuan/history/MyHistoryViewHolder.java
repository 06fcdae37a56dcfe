/*
 * Holds one history row: the root view, which takes the click listener, and its tv_history_id
 * TextView, found once when the holder is created.
 */
package com.raltavo.youxuan.history;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;

class MyHistoryViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView tv_history_id;

    public MyHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView=itemView;
        tv_history_id = (TextView) rootView.findViewById(R.id.tv_history_id);
    }
}
