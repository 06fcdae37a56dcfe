/*
 * Binds order records through bindData, with bindView left empty. A type chosen by setPostion
 * decides which parts show: 0 shows the bind area, 1 hides the bind button, and 2 marks the order
 * invalid and shows its reason. Each row's bind button reflects whether a coupon is already bound.
 * Tapping it either sends a logged-out user to login, or opens FreeDailyMainActivity in mode 1
 * carrying the order number.
 */
package com.raltavo.youxuan.freedaily.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.BaseViewHolder;
import com.raltavo.youxuan.freedaily.activity.FreeDailyMainActivity;
import com.raltavo.youxuan.freedaily.bean.FreeRecordBean;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.List;

public class FreeRecordAdapter extends BaseAdapter<FreeRecordBean.EntityBean> {
    private int type;


    public FreeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_freerecoder_item;
    }

    @Deprecated
    @Override
    public void bindView(int postion, List<FreeRecordBean.EntityBean> data, Context context, View inflate) {

    }

    @Override
    public void setOnItemClickListener(int postion, List<FreeRecordBean.EntityBean> data) {

    }

    @Override
    public void bindData(final int postion, final List<FreeRecordBean.EntityBean> list, final Context context, View inflate, final BaseViewHolder holder) {
        super.bindData(postion, list, context, inflate, holder);


        TextView tvReason = holder.getTextView(R.id.tv_fail_reason);
        if (type == 0) {
            tvReason.setVisibility(View.GONE);
        } else if (type == 1) {
            tvReason.setVisibility(View.GONE);
            holder.getView(R.id.tv_bind).setVisibility(View.GONE);
        } else if (type == 2) {
            //无效订单
            tvReason.setVisibility(View.VISIBLE);
            // The reason comes from cs_desc, prefixed with a fixed label.
            tvReason.setText("无效原因:  "+list.get(postion).getCs_desc() );
            holder.getView(R.id.ll_bind).setVisibility(View.GONE);
            holder.getView(R.id.iv_invalid).setVisibility(View.VISIBLE);
        }

        // The label check runs at click time, so it sees the text set further down by the
        // coupon_id branch, not the text at listener creation.
        holder.getView(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去绑定
                //事件 去绑定或者 已经绑定
                if (TextUtils.isEmpty(UserUtils.token())) {

                    Intent intent = new Intent(context, WeChatLoginActivity.class);
                    context.startActivity(intent);
                } else {

                    // Only the unbound label leads anywhere; tapping the already-bound label does
                    // nothing.
                    if (holder.getTextView(R.id.tv_bind).getText().toString().equals("去绑定")) {
                        Intent intent = new Intent(context, FreeDailyMainActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("ordersn", list.get(postion).getOrder_sn());
                        //跳转到免单精选

                        context.startActivity(intent);
                    }
                }
            }
        });
        FreeRecordBean.EntityBean entityBean = list.get(postion);
        // order_amount is in cents; for example, 2590 becomes 25.9 before formatting.
        holder.setText(R.id.tv_retuen_price, ToolUtils.twoWei(entityBean.getOrder_amount() / 100.0F));
        holder.setText(R.id.tv_staus, "订单状态：" + entityBean.getOrder_status_desc());
        // Creation time is in seconds. Multiplying by 1000L promotes to long milliseconds, so
        // values like 1,600,000,000 seconds do not overflow int.
        holder.setText(R.id.tv_date, "下单时间：" + ToolUtils.formatDate("yyyy-MM-dd:HH:mm:ss", entityBean.getOrder_create_time() * 1000L));
        holder.setText(R.id.tv_no, "订单编号：" + entityBean.getOrder_sn());
        holder.getTextView(R.id.tv_name).setText(ToolUtils.getSpanner(entityBean.getGoods_name(), context, "<img src=\"img_pinduoduo_icon_small\"/>"));

        GlideUtils.getInstance(context, entityBean.getGoods_thumbnail_url(), holder.getImageView(R.id.iv_logo), null);


        // A coupon_id of 0 means no free-order coupon is bound yet. Both branches set the text,
        // colour and background, so reused rows are restyled fully.
        if (entityBean.getCoupon_id() == 0) {
            //未绑定免单券 去绑定
            holder.getTextView(R.id.tv_bind).setText("去绑定");
            holder.getTextView(R.id.tv_return_staus).setText("应返¥");
            holder.getTextView(R.id.tv_bind).setTextColor(Color.parseColor("#FFFFFF"));
            holder.getTextView(R.id.tv_bind).setBackgroundResource(R.mipmap.img_freedaily_gobind);
        } else {
            holder.getTextView(R.id.tv_return_staus).setText("应返¥");
            holder.getTextView(R.id.tv_bind).setText("已绑定免单券");
            holder.getTextView(R.id.tv_bind).setTextColor(Color.parseColor("#F40009"));
            holder.getTextView(R.id.tv_bind).setBackgroundResource(R.mipmap.img_freedaily_havebind);
        }

    }

    /**
     * 设置切换类型
     */
    public void setPostion(int pos) {
        // This only stores the type and does not redraw; rows already bound keep their old
        // visibilities until they are bound again.
        type = pos;
    }
}
