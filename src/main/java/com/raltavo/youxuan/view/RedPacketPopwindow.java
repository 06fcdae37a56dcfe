/*
 * Shows a full-screen red-packet popup and reveals the packet's amount when the user taps it.
 * showRedPacket builds the window and wires the clicks, then setRedPacket loads the first image,
 * stores that drawable in resource, shows the maximum amount and dims the activity. The first
 * logged-in tap on the logo either reveals the second image from the given bean (type 1) or asks
 * the server through OpenRedPacketPresenter, whose answer comes back in Sucess or Fail. The next
 * tap dismisses the window. Sucess, Fail and setRedPacket take their context from popupWindow, so
 * showRedPacket must run before any of them.
 */
package com.raltavo.youxuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.bean.RedPacketBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.activity.MemberGetCashActivity;
import com.raltavo.youxuan.presenter.OpenRedPacketPresenter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class RedPacketPopwindow extends BasePopWindow implements NetWorkListener{
    private ImageView ivLogo;
    private PopupWindow popupWindow;
    private TextView tvRedPacket,tvRedPacketType;
    /**
     * Drawable from the first image load, used as the placeholder while the opened image loads; it
     * is null until that load finishes.
     */
    private Drawable resource;
    private ImageView ivClose;
    /**
     * Set to true on the first logged-in tap whether or not the request or image load succeeds, so
     * the next logged-in tap takes the dismiss branch.
     */
    private boolean isopen=false;
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
    /**
     * context must be an Activity, because the dismiss listener and the first image callback cast
     * it to one.
     */
    public void showRedPacket(View view, final Context context, final RedPacketBean redPacketBean){
        View redpacket_pop_item = LayoutInflater.from(context).inflate(R.layout.redpacket_pop_item, null);
        ivLogo = redpacket_pop_item.findViewById(R.id.iv_redpacket_logo);
        tvRedPacket = redpacket_pop_item.findViewById(R.id.tv_redpacketmoney);
        tvRedPacketType = redpacket_pop_item.findViewById(R.id.tv_redpacket_type);
        ivClose = redpacket_pop_item.findViewById(R.id.iv_redpacket_close);
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a token the user is sent to WeChat login, and the popup stays open with
                // isopen unchanged. Setting the bean's type to 0 makes a later tap take the
                // server-request branch instead of the local type-1 reveal.
                String token = UserUtils.token();
                if(TextUtils.isEmpty(token)){
                    redPacketBean.setType(0);
                    Intent intent = new Intent(context, WeChatLoginActivity.class);
                    context.startActivity(intent);
                    return;
                }
                // first tap opens the packet, a second tap closes the window
                if(!isopen){
                    // Type 1 packets already carry their amount in the bean, so no request is
                    // made. The second image loads with the first as its placeholder, and the
                    // amount text changes only once that image is ready.
                    if(redPacketBean.getType()==1){
                        RequestOptions options = new RequestOptions();
                        options.placeholder(resource);
                           Glide.with(getPopupWindow().getContentView().getContext())
                                   .asDrawable().apply(options)
                                .load("http://img.shop.example/" + redPacketBean.getEntity().getImage_twourl())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // The amount is divided by 100 in float before ToolUtils.twoWei
                                // formats it, e.g. 1234 becomes 12.34f.
                                tvRedPacket.setText("" + ToolUtils.twoWei(redPacketBean.getEntity().getRed_packet() / 100.0f));
                                ivLogo.setImageDrawable(resource);
                            }
                        });
                    }else {
                        // Every other type asks the server; the reply arrives asynchronously in
                        // Sucess or Fail.
                        getredPacket();
                    }
                    isopen=true;

                }else {
                    // Only an entity type of RED_PACKET_0 opens the cash screen, but the window is
                    // dismissed for every type.
                    if(TextUtils.equals(redPacketBean.getEntity().getType(),"RED_PACKET_0")){
                        Intent intent = new Intent(context, MemberGetCashActivity.class);
                        context.startActivity(intent);
                    }
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }


            }
        });

        // Created after the click listeners but before setRedPacket, which reads its context from
        // this window.
        popupWindow = new PopupWindow(redpacket_pop_item, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Every dismissal, including the close button and the image-failure path, resets the
        // activity alpha to 1.0f.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f,(Activity)context);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }
            }
        });
        // Runs last because its Glide call needs popupWindow, which is only assigned above.
        setRedPacket(redPacketBean.getEntity());
    }
    /**
     * Sends an empty parameter map without setting a presenter type, unlike getredPacket. The
     * reply comes back to this object.
     */
    public void openRedPacket(){
        Map<String, Object> integer = new HashMap<>();
        OpenRedPacketPresenter redpacketPresenter = new OpenRedPacketPresenter(this);
        redpacketPresenter.getData(integer);
    }
    @Override
    public void Sucess(Object sucess) {
        if(sucess instanceof RedPacketBean){
            RedPacketBean bearing= (RedPacketBean) sucess;
            final RedPacketBean.EntityBean redPacketBean = bearing.getEntity();
            // When is_show is false, the toast says the packet was already received and the window
            // closes without showing an amount.
            if(!redPacketBean.isIs_show()){
                ToastUtils.showToast(getPopupWindow().getContentView().getContext(), "您已领取过该红包");
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return;
            }

            // The same reveal as the type-1 branch, but it reads the image and amount from the
            // server's entity rather than from the bean that was shown.
            RequestOptions options = new RequestOptions();
            options.placeholder(resource);
            Glide.with(getPopupWindow().getContentView().getContext())
                    .asDrawable()
                    .load("http://img.shop.example/" + redPacketBean.getImage_twourl())
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        tvRedPacket.setText(""+ToolUtils.twoWei(redPacketBean.getRed_packet()/100.0f));
                        ivLogo.setImageDrawable(resource);

                    }
                });

        }
    }
    @Override
    public void Fail(Object fail) {
        // "" + fail prints a null failure as "null". isopen stays true, so the next tap dismisses
        // the window.
        ToastUtils.showToast(getPopupWindow().getContentView().getContext(), ""+fail);
    }

    private void setRedPacket(final RedPacketBean.EntityBean bean) {
        Log.i("ewewew", "http://img.shop.example/"+bean.getImage_oneurl());
        Glide.with(getPopupWindow().getContentView().getContext())
        .asDrawable()
                .load( "http://img.shop.example/"+bean.getImage_oneurl())
                .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                RedPacketPopwindow.this.resource=resource;
                // The close button, the amount text and the dimming appear only once the first
                // image is ready. Until then the popup shows no close control.
                ivClose.setVisibility(View.VISIBLE);
                tvRedPacketType.setText("元");
                // The maximum amount is divided by 100 with no twoWei formatting, unlike the
                // opened amount.
                tvRedPacket.setText(""+bean.getMax_red_packet()/100);
                ivLogo.setImageDrawable(resource);
                backgroundAlpha(0.3f,(Activity) getPopupWindow().getContentView().getContext());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If the first image fails, the popup closes, and its dismiss listener still sets
                // the alpha to 1.0f.
                super.onLoadFailed(errorDrawable);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }
    public void getredPacket(){
        Map<String, Object> integer = new HashMap<>();
        OpenRedPacketPresenter redpacketPresenter = new OpenRedPacketPresenter(this);
        // The same request as openRedPacket, but with the presenter's type set to 0 first.
        redpacketPresenter.setType(0);
        redpacketPresenter.getData(integer);
    }
}
