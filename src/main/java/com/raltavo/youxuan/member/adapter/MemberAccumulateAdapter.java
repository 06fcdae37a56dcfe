/*
 * Binds one row per year of the accumulate data: each row shows the year label and hosts a nested
 * vertical list whose MemberAccumulateItemAdapter renders that year's months. The year string goes
 * to the nested adapter so that month taps can carry it.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.bean.MemberllAccumulateBean;

import java.util.List;

public class MemberAccumulateAdapter extends BaseAdapter {

    public MemberAccumulateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_accumulate_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberllAccumulateBean.EntityBean.YearListBean> list=data;
        TextView tvYear=view.findViewById(R.id.tv_member_accumulate_year);
        RecyclerView recyclerView=view.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and month adapter are made on every bind, so a recycled row never
        // keeps the months of the year it showed before.
        MemberAccumulateItemAdapter adapter=new MemberAccumulateItemAdapter(context,list.get(postion).getYear());
        recyclerView.setAdapter(adapter);
        adapter.addData(list.get(postion).getMonths());
        tvYear.setText(list.get(postion).getYear());

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {

    }
}
