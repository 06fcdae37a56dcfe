/*
 * Shows the search history in a RecyclerView: each row inflates history_layout, displays the
 * History name, and a tap reports the row position to the onClickHistoryListener supplied by the
 * caller. The list is held by reference, not copied here, so changes the owner makes show once it
 * calls notifyDataSetChanged.
 */
package com.raltavo.youxuan.history;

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
        // With a null parent, the layout_ attributes of the row's root element are not applied
        // when inflating.
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_layout,null);
        MyHistoryViewHolder myHistoryViewHolder = new MyHistoryViewHolder(view);
        return myHistoryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHistoryViewHolder myHistoryViewHolder, final int i ) {
        myHistoryViewHolder.tv_history_id.setText(mHistory.get(i).getName());

        myHistoryViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position bound for this row goes out; SeekActivity uses it to index
                // into the same list it handed to this adapter.
                mHistoryListener.onClickHistoryListener( i );

            }
        });

    }

    @Override
    public int getItemCount() {
        return mHistory.size();
    }
}
