/*
 * Renders a share poster into a Bitmap by inflating a layout that is never attached to a window,
 * filling it from a ShareBean and taking a snapshot of it. The content area is forced to 375 by
 * 667 dp. Prices and the coupon row are filled in, and the title gets an inline image chosen by
 * share type. A QR code built from the bean's URL goes into iv_code before
 * ToolUtils.getsnapShotScroll is called with the same 375 and 667.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.ShareBean;

public class ViewToImageUtils {

    /**
     * 通过View生成图片
     */
    public static Bitmap getShareCode(Context context, ShareBean shareBean) {
        View view = View.inflate(context, R.layout.item_share_code, null);
        LinearLayout ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        ViewGroup.LayoutParams layoutParams = ll_content.getLayoutParams();
        // The view has no parent to size it, so these explicit layout params fix the content size.
        // They match the 375 and 667 passed to getsnapShotScroll at the end.
        layoutParams.width = DensityUtil.dp2px(context, 375);
        layoutParams.height = DensityUtil.dp2px(context, 667);
        ll_content.setLayoutParams(layoutParams);
        ImageView iv_code = (ImageView) view.findViewById(R.id.iv_code);
        TextView tv_share_old_price = (TextView) view.findViewById(R.id.tv_share_old_price);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_share_money);
        TextView tv_quan_price = (TextView) view.findViewById(R.id.tv_quan_price);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_share_title);

        ImageView iv_logo = (ImageView) view.findViewById(R.id.iv_share_logo);
        LinearLayout ll_share_quan = (LinearLayout) view.findViewById(R.id.ll_share_quan);
        GlideUtils.getInstance(context, shareBean.getImageUrl(), iv_logo, null);
        // The bean's bitmap is set directly right after the GlideUtils call, so iv_logo already
        // holds an image when the snapshot is taken.
        iv_logo.setImageBitmap(shareBean.getImageBitmap());
        tv_money.setText(shareBean.getNowPrice() + "");
        // The coupon row appears only when the coupon price is non-empty and is not the string
        // "0.00". For example, "5.00" fills tv_quan_price, while "" or "0.00" hides the whole row
        // with GONE.
        if (!TextUtils.isEmpty(shareBean.getQuanPrice()) && !shareBean.getQuanPrice().equals("0" +

                ".00")) {
            tv_quan_price.setText(shareBean.getQuanPrice());
        } else {
            ll_share_quan.setVisibility(View.GONE);
        }
        tv_share_old_price.setText("¥" + shareBean.getOldPrice());
        // setFlags replaces all paint flags with the strike-through flag alone rather than adding
        // it to the existing ones.
        tv_share_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // An empty share type, "TM" and "TB" each pass a different inline image tag to
        // ToolUtils.getSpanner. Any other value leaves tv_title as the layout defines it.
        if (TextUtils.isEmpty(shareBean.getShareType())) {
            tv_title.setText(ToolUtils.getSpanner(shareBean.getGoodName(),
                    context, "<img src=\"img_pinduoduo_icon_small\"/>"));
        } else if (TextUtils.equals(shareBean.getShareType(), "TM")) {
            tv_title.setText(ToolUtils.getSpanner(shareBean.getGoodName(),
                    context, "<img src=\"img_taobao_tao_tmicon\"/>"));
        } else if (TextUtils.equals(shareBean.getShareType(), "TB")) {
            tv_title.setText(ToolUtils.getSpanner(shareBean.getGoodName(),
                    context, "<img src=\"img_taobao_tao_icon\"/>"));
        }

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
        Bitmap bitmap = QrCodeUtil.createQRCode(shareBean.getUrl());

        // 绘制二维码
        iv_code.setImageBitmap(bitmap);
        // The snapshot is taken last, after every field and the QR image are set, so it captures
        // the filled poster.
        Bitmap bm = ToolUtils.getsnapShotScroll(view, context, 375, 667);
        return bm;
    }
}
