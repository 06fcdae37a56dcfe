/*
 * Row adapter for the fans-touch list: it supplies its item layout through getLayoutId and, on
 * each bind, looks up the row's logo, title, description and price views.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;

import java.util.List;

public class MemberTouchOfFansAdapter extends BaseAdapter {
    TextView tvMemberTouchFansPrice;

    public MemberTouchOfFansAdapter(Context context) {
        super(context);
    }

    /**
     * Row layout id that BaseAdapter receives through this override.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_member_touch_fans_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        ImageView ivLogo= (ImageView) view.findViewById(R.id.iv_member_touch_fans_logo);
        TextView tvTitle= (TextView) view.findViewById(R.id.tv_member_touch_fans_title);
        TextView tvDescript= (TextView) view.findViewById(R.id.tv_member_touch_fans_descript);
        TextView tvPrice= (TextView) view.findViewById(R.id.tv_member_touch_fans_price);

    }

    /**
     * Empty override, so no per-item click action is defined by this adapter.
     */
    @Override
    public void setOnItemClickListener(int postion, List data) {

    }
}
