/*
 * Supplies only a row layout. Binding writes nothing into the row and taps have no handler, so
 * each row shows the layout's own content.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;

import java.util.List;

public class MemberInvitePlusMoneyAdapter extends BaseAdapter {

    public MemberInvitePlusMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_member_invite_plus_money_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
    }
}
