/*
 * Tracking list adapter: the constructor loads the steps once, and bindData writes each step's
 * station and time into its row; bindView and item clicks do nothing.
 */
package com.raltavo.youxuan.adapter;

import android.content.Context;
import android.view.View;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.WuLiuBean;

import java.util.List;

/**
 * Rows of a parcel's tracking steps: where it was and when.
 */
public class WuLiuAdapter extends TBaseAdapter<WuLiuBean.TracesBean> {

    public WuLiuAdapter(List<WuLiuBean.TracesBean> traces, Context context) {
        super(context);
        // A null trace list leaves the adapter empty instead of failing.
        if (traces != null) {
            addData(traces);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wuliu_trace;
    }

    @Override
    public void bindView(int postion, List<WuLiuBean.TracesBean> data, Context context, View view) {
    }

    @Override
    public void bindData(int postion, List<WuLiuBean.TracesBean> data, Context context, View view, BaseViewHolder holder) {
        // Rows follow the order of the trace list as given; nothing is sorted.
        holder.setText(R.id.tv_wuliu_station, data.get(postion).getAcceptStation());
        holder.setText(R.id.tv_wuliu_time, data.get(postion).getAcceptTime());
    }

    @Override
    public void setOnItemClickListener(int postion, List<WuLiuBean.TracesBean> data) {
    }
}
