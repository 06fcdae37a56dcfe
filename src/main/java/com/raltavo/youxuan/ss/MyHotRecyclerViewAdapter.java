/*
 * Shows the hot-keyword entities in a RecyclerView as hot_layout items, each displaying its
 * keyword. A tap passes the item's position to the same listener type the history adapter uses.
 * The list is held by reference and refreshed by the owner.
 */
package com.raltavo.youxuan.ss;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.SearchBean;

import java.util.List;

public class MyHotRecyclerViewAdapter extends RecyclerView.Adapter<MyHotViewHolder> {
    private Context mContext;
    private List<SearchBean.EntityBean> mHot;
    private onClickHistoryListener mHistoryListener;

    public MyHotRecyclerViewAdapter(Context context, List<SearchBean.EntityBean> hot, onClickHistoryListener historyListener) {
        mContext = context;
        mHot = hot;
        mHistoryListener = historyListener;
    }

    @NonNull
    @Override
    public MyHotViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A null parent here means the root layout parameters of hot_layout are ignored, as in the
        // history adapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hot_layout, null);
        MyHotViewHolder myHotViewHolder = new MyHotViewHolder(view);
        return myHotViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHotViewHolder myHotViewHolder, final int position) {
        myHotViewHolder.tv_hot_id.setText(mHot.get(position).getKeyword());
        myHotViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position refers to the hot list, so the listener must index mHot and not the
                // history list.
                mHistoryListener.onClickHistoryListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHot.size();
    }
}
