/*
 * Shows one row per month of ranking data, labelled with the entry's year and month, and hands the
 * tapped month's entry to a registered listener. The row container is stretched to the window
 * width whenever the data list is non-empty. Taps are forwarded only after setListener has been
 * called.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.bean.MemberMonthBean;
import com.raltavo.youxuan.utils.DensityUtil;

import java.util.List;

public class MemberBoudDateAdapter extends BaseAdapter {
    /**
     * Optional callback that stays null until setListener is called; taps are dropped while it is
     * null.
     */
    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public MemberBoudDateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bound_date;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberMonthBean.EntityBean> beans = data;
        LinearLayout linearLayout = view.findViewById(R.id.ll_member_bound_choice);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        TextView tvMonth = view.findViewById(R.id.tv_member_boud_month);
        if (data != null && data.size() != 0) {
            layoutParams.width = DensityUtil.getWindowWidth(context);
            linearLayout.setLayoutParams(layoutParams);
        }
        // Reads the entry at postion directly, so postion must be a valid index into data. The
        // label is the year, 年, the month, 月 and a fixed suffix.
        tvMonth.setText(beans.get(postion).getYear() + "年" + beans.get(postion).getMonth() + "月" + "赏金排行榜");

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        List<MemberMonthBean.EntityBean> beans = data;
        if (listener != null) {
            // Passes the whole entry rather than just its month, so the listener can read any of
            // its fields.
            listener.Click(beans.get(postion));
        }
    }


    public interface onItemClickListener {
        void Click(MemberMonthBean.EntityBean bean);
    }
}
