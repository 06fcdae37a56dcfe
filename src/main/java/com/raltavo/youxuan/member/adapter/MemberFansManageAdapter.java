/*
 * Shows a list of fans, each with a nickname, inviter name, fan count, level badge and avatar, and
 * opens a profit popup for the tapped fan. Binding is done in bindData through the BaseViewHolder,
 * while bindView stays empty. The popup is keyed by the fan's user id and shown with the inherited
 * context.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.BaseViewHolder;
import com.raltavo.youxuan.member.bean.MemberFansManageBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.view.MemberFansProfitPopWindow;

import java.util.List;

public class MemberFansManageAdapter extends BaseAdapter {


    public MemberFansManageAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_fans_manage;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {

    }


    @Override
    public void bindData(int postion, List data, Context context, View view, BaseViewHolder holder) {
        // The base bindData runs first, before this row's own fields are written.
        super.bindData(postion, data, context, view, holder);
        // Casts the element directly, so data must hold FansBean objects or the cast throws.
        MemberFansManageBean.EntityBean.FansBean beans = (MemberFansManageBean.EntityBean.FansBean) data.get(postion);
        TextView tvInvateName = holder.getTextView(R.id.tv_fans_invate_nick);
        TextView tvFansName = holder.getTextView(R.id.tv_fans_nick);
        TextView tvFansCount = holder.getTextView(R.id.tv_fans_count);
        TextView tvFansType = holder.getTextView(R.id.tv_fans_type);
        ImageView ivvFansType = holder.getImageView(R.id.iv_fans_type);
        ImageView tvFansInvateLogo = holder.getImageView(R.id.iv_fans_invate_logo);
        tvFansName.setText(beans.getNickname());
        tvInvateName.setText("邀请人: " + beans.getSuperiorName());
        tvFansCount.setText("粉丝数" + String.valueOf(beans.getTotal()));
        // Level 0 shows the text label and hides the image badge, and any other level does the
        // reverse. Both views are set in both branches so a recycled row never shows both.
        if (beans.getLevel() == 0) {
            tvFansType.setVisibility(View.VISIBLE);
            ivvFansType.setVisibility(View.GONE);
            tvFansType.setText("普通会员");
        } else {
            tvFansType.setVisibility(View.GONE);
            ivvFansType.setVisibility(View.VISIBLE);
        }
        // The fan's avatar is loaded into the view with the inviter-logo id, with
        // img_default_avator passed as the default resource.
        GlideUtils.getCircleInstance(context, beans.getAvatar(), tvFansInvateLogo, R.mipmap.img_default_avator);
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
        MemberFansManageBean.EntityBean.FansBean beans = (MemberFansManageBean.EntityBean.FansBean) data.get(postion);
        // A new popup object is built on every tap rather than reused.
        MemberFansProfitPopWindow profitPopWindow = new MemberFansProfitPopWindow();
        profitPopWindow.show(context, beans.getUserId());
    }
}
