/*
 * Renders withdrawal records showing requested amount, approved amount, apply time, payment number
 * and arrival status. The status text color is chosen by the inherited userType.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.bean.MemberCashBean;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class MemberGetCashAdpter extends BaseAdapter {

    public MemberGetCashAdpter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_membergetcash_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        // Unchecked use of the raw list; its elements must be WithdrawVOListBean.
        List<MemberCashBean.EntityBean.WithdrawVOListBean> beans = data;
        TextView tvMoney = view.findViewById(R.id.tv_member_getcash_money);
        TextView tvAccount = view.findViewById(R.id.tv_member_getcash_actualtoaccount);
        TextView tvTime = view.findViewById(R.id.tv_member_getcash_time);
        TextView tvWeChat = view.findViewById(R.id.tv_tv_member_getcash_wechat);
        TextView tvType = view.findViewById(R.id.tv_member_getcash_type);
        // Amounts are stored in cents, e.g. an approved 9950 becomes 99.5 before ToolUtils.twoWei
        // formats it.
        tvAccount.setText("¥" + ToolUtils.twoWei((float) beans.get(postion).getApproved_amount() / 100));
        tvTime.setText(ToolUtils.parseDate("yyyy-MM-dd HH:mm:ss", beans.get(postion).getApply_date()));
        // Concatenating with an empty string turns the payment number into text whatever its type.
        tvWeChat.setText("" + beans.get(postion).getPayment_no());
        tvMoney.setText("¥" + ToolUtils.twoWei((float) beans.get(postion).getApply_amount() / 100));
        int type = beans.get(postion).getType();
        // Only the statuses 0 and 1 are mapped to labels.
        if (type == 0) {
            tvType.setText("未到账");
        } else if (type == 1) {
            tvType.setText("已到账");
        }
        // equals is called on userType, so it must be non-null. The value "plus" picks one color
        // and every other value picks the second.
        if (userType.equals("plus")) {
            tvType.setTextColor(Color.parseColor("#E3B161"));
        } else {
            tvType.setTextColor(Color.parseColor("#FF8C41"));
        }

    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
    }
}
