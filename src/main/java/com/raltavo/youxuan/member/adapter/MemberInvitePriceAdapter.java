/*
 * Renders a list of fans, each with a circular avatar, a name, a date and a total amount, and
 * stretches each row to the window width. Avatars load through Glide with a circle transform,
 * using the default avatar as both the placeholder and the error image.
 */
package com.raltavo.youxuan.member.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.member.bean.MemberFansListBean;
import com.raltavo.youxuan.model.GlideCircleTransform;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToolUtils;

import java.util.List;

public class MemberInvitePriceAdapter extends BaseAdapter {
    private String dateFomate = "yyyy-MM-dd";

    public MemberInvitePriceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.laout_member_price_item;
    }

    @Override
    public void bindView(int postion, List data, Context context, View view) {
        List<MemberFansListBean.EntityBean.FunsBean> beans = data;
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // Width is reset on each bind so the row spans the full window.
        layoutParams.width = DensityUtil.getWindowWidth(context);
        llContent.setLayoutParams(layoutParams);
        ImageView ivLogo = view.findViewById(R.id.iv_member_price_logo);
        // A fresh options object and circle transform are built on every bind.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_default_avator)
                .error(R.mipmap.img_default_avator);
        GlideCircleTransform glideCircleTransform = new GlideCircleTransform(context);
        options.transform(glideCircleTransform);
        // Glide is bound to the given context, so each load follows that context's lifecycle.
        Glide.with(context)
                .load(beans.get(postion).getImgUrl())
                .apply(options)
                .into(ivLogo);
        TextView tvName = view.findViewById(R.id.tv_member_price_name);
        TextView tvTime = view.findViewById(R.id.tv_member_price_time);
        TextView tvPrice = view.findViewById(R.id.tv_member_price_total);
        // The amount is in cents: 4580 becomes 45.8 before ToolUtils.twoWei formats it.
        tvPrice.setText("¥" + ToolUtils.twoWei((float) beans.get(postion).getAmount() / 100));
        tvName.setText(beans.get(postion).getName());
        // A null date clears the time view, so a reused row shows no older date.
        if (beans.get(postion).getDate() != null) {
            tvTime.setText(beans.get(postion).getDate());
        } else {
            tvTime.setText("");
        }
    }

    @Override
    public void setOnItemClickListener(int postion, List data) {
    }
}
