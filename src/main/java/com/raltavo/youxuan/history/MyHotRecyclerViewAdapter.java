/*
 * Shows the hot keywords, SearchBean.EntityBean entries, in a RecyclerView: each row inflates
 * hot_layout, displays the entry's keyword, and a tap passes the row position to the given
 * onClickHistoryListener, the same callback type the history list uses. The list is kept by
 * reference, so entries SeekActivity adds after its network reply appear once it calls
 * notifyDataSetChanged.
 */
package com.raltavo.youxuan.history;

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
        // With a null parent, the layout_ attributes of the row's root element are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hot_layout,null);
        MyHotViewHolder myHotViewHolder = new MyHotViewHolder(view);
        return myHotViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHotViewHolder myHotViewHolder, final int i) {
        myHotViewHolder.tv_hot_id.setText(mHot.get(i).getKeyword());
        myHotViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the keyword from its own reference to the same list.
                mHistoryListener.onClickHistoryListener(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mHot.size();
    }
}
