/*
 * Supplies a row layout whose bindView looks up the money, time, source and detail text views
 * without writing to them, and whose tap handler does nothing.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;

import java.util.List;

public class MemberCashInTransitAdapter extends BaseAdapter {


    public MemberCashInTransitAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_membercashintransit_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // The lookups walk the row's view tree on each bind. The views keep whatever text the
        // layout or an earlier bind left in them.
        TextView tvMoney = view.findViewById(R.id.tv_member_cashintransit_money);
        TextView tvTime = view.findViewById(R.id.tv_member_cashintransit_time);
        TextView tvSource = view.findViewById(R.id.tv_member_cashintransit_source);
        TextView tvDetail = view.findViewById(R.id.tv_member_cashintransit_detail);

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
    }
}
