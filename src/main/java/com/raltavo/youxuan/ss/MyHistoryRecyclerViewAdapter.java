/*
 * Shows History entries in a RecyclerView as history_layout items, each displaying the entry's
 * name. A tap passes the item's position to the supplied listener. The adapter keeps the caller's
 * list by reference, so the caller must call notifyDataSetChanged after changing it.
 */
package com.raltavo.youxuan.ss;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltavo.youxuan.R;

import java.util.ArrayList;

public class MyHistoryRecyclerViewAdapter extends RecyclerView.Adapter<MyHistoryViewHolder> {
    private Context mContext;
    private ArrayList<History> mHistory;
    private onClickHistoryListener mHistoryListener;

    public MyHistoryRecyclerViewAdapter(Context context, ArrayList<History> history, onClickHistoryListener historyListener) {
        mContext = context;
        mHistory = history;
        mHistoryListener = historyListener;
    }

    @NonNull
    @Override
    public MyHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the inflater ignores the layout parameters on the root of
        // history_layout. The RecyclerView's layout manager then supplies its own.
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_layout, null);
        MyHistoryViewHolder myHistoryViewHolder = new MyHistoryViewHolder(view);
        return myHistoryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHistoryViewHolder myHistoryViewHolder, final int position) {
        myHistoryViewHolder.tv_history_id.setText(mHistory.get(position).getName());
        myHistoryViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the item is bound, so it indexes the list as it
                // stood then. The listener uses it to read from the same list.
                mHistoryListener.onClickHistoryListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHistory.size();
    }

}
