/*
 * Renders a ranked list of members, each row showing a rank marker, a mobile number and an amount,
 * in a display mode chosen by setType. Rows at positions 0 to 2 get medal images and empty marker
 * text. Later rows show the entry's own seq number on a transparent background. Mode 1 uses one
 * image set and formats the amount from cents. Mode 2 shows the raw amount with the second image
 * set. Any other value combines the cents format with the second image set.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.bean.MemberBoundBean;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class MemberBountyListAdapter extends BaseAdapter {
    /**
     * Display mode read on every bind. It defaults to 0, so setType has to be called before rows
     * are bound for a mode to apply.
     */
    private int type;

    public MemberBountyListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_memberbountylist_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberBoundBean.EntityBean.ValueObjectBean> beans = data;
        LinearLayout conn = view.findViewById(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = conn.getLayoutParams();
        // Width is reset on each bind so the row spans the full window.
        layoutParams.width = DensityUtil.getWindowWidth(context);
        conn.setLayoutParams(layoutParams);
        TextView ivLogo = view.findViewById(R.id.iv_member_bounty_logo);
        TextView tvPhone = view.findViewById(R.id.iv_member_bounty_phone);
        TextView tvMoney = view.findViewById(R.id.iv_member_bounty_money);
        // Mode 2 shows the amount unscaled. Other modes treat it as cents, e.g. 1250 becomes 12.5
        // before ToolUtils.twoWei formats it.
        if (type == 2) {
            tvMoney.setText("" + beans.get(postion).getAmount());
        } else {
            tvMoney.setText("¥" + ToolUtils.twoWei((float) beans.get(postion).getAmount() / 100));
        }
        tvPhone.setText(beans.get(postion).getMobile());
        // Each branch sets both the marker's background and its text, so a recycled row shows none
        // of its earlier medal or seq number.
        if (postion == 0) {
            if (type == 1) {
                ivLogo.setBackgroundResource(R.mipmap.img_meber_money_one);
            } else {
                ivLogo.setBackgroundResource(R.mipmap.img_bound_one);
            }
            ivLogo.setText("");
        } else if (postion == 1) {
            ivLogo.setText("");
            if (type == 1) {
                ivLogo.setBackgroundResource(R.mipmap.img_meber_money_two);
            } else {
                ivLogo.setBackgroundResource(R.mipmap.img_bound_two);
            }
        } else if (postion == 2) {
            ivLogo.setText("");
            if (type == 1) {
                ivLogo.setBackgroundResource(R.mipmap.img_meber_money_three);
            } else {
                ivLogo.setBackgroundResource(R.mipmap.img_bound_three);
            }
        } else {
            // The transparent background replaces any medal image left over from a top-three row.
            ivLogo.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            ivLogo.setText("" + beans.get(postion).getSeq());
        }
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
    }

    /**
     * Only stores the mode; rows already on screen keep their look until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }
}
