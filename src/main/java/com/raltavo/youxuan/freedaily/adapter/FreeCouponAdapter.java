/*
 * Binds coupon rows through bindData and BaseViewHolder; bindView is left empty. Two externally
 * set modes drive each row. The type set by setType chooses the visibilities for unused, used or
 * expired coupons. The couponType and orderSn set by setCouponType decide what the use button
 * does. In bind mode, the button opens a FreeSingleTicketPopWindow that removes the row on
 * success. Otherwise it posts the coupon code on the EventBus and finishes the hosting Activity.
 * The coupon's code string also picks the button colours and the logo, with grey logos for any
 * type other than 0.
 */
package com.raltavo.youxuan.freedaily.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.BaseAdapter;
import com.raltavo.youxuan.adapter.BaseViewHolder;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.freedaily.bean.FreeCouponBean;
import com.raltavo.youxuan.freedaily.dialog.FreeSingleTicketPopWindow;
import com.raltavo.youxuan.utils.ShapeUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FreeCouponAdapter extends BaseAdapter<FreeCouponBean.EntityBean.ListBean> {
    private int couponType;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-HH-mm");
    private int type;
    private String orderSn;

    public FreeCouponAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_freecoupon_item;
    }

    @Override
    public void bindView(int postion, List<FreeCouponBean.EntityBean.ListBean> data, Context context, View inflate) {

    }

    @Override
    public void bindData(final int postion, final List<FreeCouponBean.EntityBean.ListBean> data, final Context context, final View view, final BaseViewHolder holder) {
        super.bindData(postion, data, context, view, holder);

        // Only couponType 1 gets the bind label; every other value shows the use label.
        if (couponType == 1)
            holder.getTextView(R.id.tv_freedaily_use).setText("立即绑定");
        else
            holder.getTextView(R.id.tv_freedaily_use).setText("立即使用");
        // Each known type sets all four toggled views. A type outside 0 to 2 leaves them as the
        // previous bind of a reused row left them.
        if (type == 0) {
            //未使用

            holder.getView(R.id.tv_freedaily_use).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_freedaily_order).setVisibility(View.GONE);
            holder.getView(R.id.iv_have_use).setVisibility(View.GONE);
            holder.getView(R.id.iv_freedaily_upordown).setVisibility(View.GONE);
        } else if (type == 1) {
            //已使用
            holder.getView(R.id.ll_freedaily_order).setVisibility(View.GONE);
            holder.getView(R.id.iv_freedaily_upordown).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_have_use).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_freedaily_use).setVisibility(View.GONE);

        } else if (type == 2) {
            //过期
            holder.getView(R.id.ll_freedaily_order).setVisibility(View.GONE);
            holder.getView(R.id.iv_freedaily_upordown).setVisibility(View.GONE);
            holder.getView(R.id.iv_have_use).setVisibility(View.GONE);
            holder.getView(R.id.tv_freedaily_use).setVisibility(View.GONE);

        }
        holder.setText(R.id.tv_good_name, "" + data.get(postion).getGoods_name());
        holder.setText(R.id.tv_freedaily_order_no, "订单号" + data.get(postion).getOrder_sn());
        // The arrow's selected state doubles as the expanded flag. Selected shows the order-number
        // block, and unselected hides it again.
        holder.getView(R.id.iv_freedaily_upordown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getView(R.id.iv_freedaily_upordown).isSelected()) {
                    holder.getView(R.id.iv_freedaily_upordown).setSelected(false);
                    holder.getView(R.id.ll_freedaily_order).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_freedaily_upordown).setSelected(true);
                    holder.getView(R.id.ll_freedaily_order).setVisibility(View.VISIBLE);
                }
            }
        });

        // The listener reads couponType when it is clicked, not when the row is bound. A later
        // setCouponType call therefore changes the behaviour of rows already on screen.
        holder.getView(R.id.tv_freedaily_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponType == 1) {
                    //绑定到订单
                    FreeSingleTicketPopWindow singleTicketFragmetDialog = new FreeSingleTicketPopWindow();
                    // The pop-up reports a position back, and that item is removed before the
                    // whole list is redrawn.
                    singleTicketFragmetDialog.setListener(new FreeSingleTicketPopWindow.SucessListener() {
                        @Override
                        public void Sucess(int postion) {
                            remove(postion);
                            notifyDataSetChanged();
                        }
                    });
                    // A request map is built with this coupon's id and the orderSn stored by
                    // setCouponType. It is handed to the pop-up after show.
                    singleTicketFragmetDialog.setType(1, "");
                    Map<String, Object> map = new HashMap<>();
                    map.put("coupon_id", data.get(postion).getId());
                    map.put("order_sn", orderSn);
                    // The name view here resolves to the bindData parameter, so the position tag
                    // and the pop-up anchor are the row view, not the field.
                    view.setTag(postion);
                    singleTicketFragmetDialog.show(view, context);
                    singleTicketFragmetDialog.setMap(map);
                } else {
                    //直接使用，发送券码并关闭页面
                    String code = data.get(postion).getCode();
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setMessage(code);
                    // The coupon code is delivered to subscribers as the message of a
                    // MessageEvent. The following cast requires the context to be an Activity, or
                    // it throws ClassCastException.
                    EventBus.getDefault().post(messageEvent);
                    ((Activity) context).finish();
                }
            }
        });
        FreeCouponBean.EntityBean.ListBean bean = data.get(postion);
        holder.setText(R.id.tv_freedaily_title, bean.getDesc());
        // Keeps the first ten characters of the expiration string, for example the date part of a
        // yyyy-MM-dd HH:mm:ss value. A shorter string throws StringIndexOutOfBoundsException.
        String endTime = bean.getExpiration_time().substring(0, 10);
        holder.setText(R.id.tv_freedaily_date, "有效期至" + endTime);
        ImageView imageView = holder.getImageView(R.id.iv_freedaily_logo);
        // Codes are compared with equals on the bean's value, so a null code throws
        // NullPointerException. An unmatched code leaves the button styling from the row's
        // previous bind.
        if (bean.getCode().equals("coupon_new")) {

            TextView textView = holder.getTextView(R.id.tv_freedaily_use);
            textView.setTextColor(Color.parseColor("#7763FA"));
            textView.setBackgroundDrawable(ShapeUtils.drawShape(2, "#7763FA", "#ffffff", 10));
        } else if (bean.getCode().equals("coupon_plus_invite")) {
            TextView textView = holder.getTextView(R.id.tv_freedaily_use);
            textView.setTextColor(Color.parseColor("#E4A945"));
            textView.setBackgroundDrawable(ShapeUtils.drawShape(2, "#E4A945", "#ffffff", 10));

        } else if (bean.getCode().equals("coupon_nomal_invite")) {
            TextView textView = holder.getTextView(R.id.tv_freedaily_use);
            textView.setTextColor(Color.parseColor("#FD6D29"));
            textView.setBackgroundDrawable(ShapeUtils.drawShape(1, "#FD6D29", "#ffffff", 10));
        }


        // Type 0 uses the coloured logos, and types 1 and 2 use the grey versions of the same
        // three codes.
        if (type == 0) {
            if (bean.getCode().equals("coupon_new")) {
                imageView.setImageResource(R.mipmap.img_freedaily_newcoupon);
            } else if (bean.getCode().equals("coupon_plus_invite")) {
                imageView.setImageResource(R.mipmap.img_freedaily_pluscoupon);
            } else if (bean.getCode().equals("coupon_nomal_invite")) {
                imageView.setImageResource(R.mipmap.img_freedaily_membercoupon);
            }
        } else {
            if (bean.getCode().equals("coupon_new")) {
                imageView.setImageResource(R.mipmap.img_freedaily_newsgray);
            } else if (bean.getCode().equals("coupon_plus_invite")) {
                imageView.setImageResource(R.mipmap.img_freedaily_plusgray);
            } else if (bean.getCode().equals("coupon_nomal_invite")) {
                imageView.setImageResource(R.mipmap.img_freedailymembergray);
            }
        }
    }

    @Override
    public void setOnItemClickListener(int postion, List<FreeCouponBean.EntityBean.ListBean> data) {

    }

    /**
     * Stored by setType but not read in bindData, where the parameter with the same name takes
     * precedence.
     */
    private View view;

    /**
     * type:
     * 0 未使用
     * 1 已使用
     * 2 过期
     */
    public void setType(int type, View view) {
        // Nothing is redrawn here; the new type applies on the next bind.
        this.type = type;
        this.view = view;

    }

    /**
     * couponType 为 1 时点击将券绑定到 orderSn 对应的订单，否则直接使用
     */
    public void setCouponType(int couponType, String orderSn) {
        // Both values are read only when a use button is clicked.
        this.couponType = couponType;
        this.orderSn = orderSn;
    }


}
