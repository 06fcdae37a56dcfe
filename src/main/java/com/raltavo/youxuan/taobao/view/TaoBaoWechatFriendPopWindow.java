/*
 * Provides two sharing helpers. The first is a centered popup that dims the activity and offers to
 * launch the app with package com.tencent.mm. The second sends a list of image URIs straight to
 * that app's timeline share screen. The popup restyles its images and buttons for users for whom
 * UserUtils.isPlus is true. The dimming, the restore on dismiss and the app launch all cast the
 * context to Activity, so callers of show must pass one.
 */
package com.raltavo.youxuan.taobao.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.utils.AppUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.BasePopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TaoBaoWechatFriendPopWindow extends BasePopWindow {
    /**
     * 打开微信提示弹窗
     *
     * @param context
     */
    public void show(final Context context, List<File> files, String sharePlatom) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_taobao_wechatfriend, null);

        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_openWechat = (TextView) view.findViewById(R.id.tv_openwechat);
        ImageView iv_save_picture = (ImageView) view.findViewById(R.id.iv_save_picture);
        ImageView iv_share_content = (ImageView) view.findViewById(R.id.iv_share_content);

        close(tv_close);
        // The popup is 320 by 230 dp in pixels and focusable, so outside taps and back presses
        // dismiss it, which triggers the alpha restore below.
        popupWindow = new PopupWindow(view, DensityUtil.dp2px(context, 320), DensityUtil.dp2px(context, 230), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindowView(context), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.3f, (Activity) context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);
            }
        });
        tv_openWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed after either branch, so when the app is missing it still
                // closes after the toast.
                if (ToolUtils.isWeixinAvilible(context)) {
                    AppUtils.startApp("com.tencent.mm", (Activity) context);
                } else {
                    ToastUtils.showToast(context, "请安装微信app");
                }
                popupWindow.dismiss();
            }
        });
        // Runs after showAtLocation, but it changes the same view objects the popup already holds,
        // so plus users get the alternate images, gold close text and button backgrounds.
        if (UserUtils.isPlus()) {
            iv_save_picture.setImageResource(R.mipmap.img_taobao_tao_pchoice);
            iv_share_content.setImageResource(R.mipmap.img_taobao_tao_pchoice);
            tv_close.setTextColor(Color.parseColor("#E3B161"));
            tv_close.setBackgroundResource(R.mipmap.img_taobao_tao_pluscancel);
            tv_openWechat.setBackgroundResource(R.mipmap.img_taobao_tao_plusopenchat);
        }

    }

    /**
     * 直接分享
     *
     * @param context
     * @param fileList
     */
    public void shareWeChatMoment(Context context, ArrayList<Uri> fileList) {
        // The explicit ComponentName below targets one screen in com.tencent.mm, so only that
        // activity can receive the intent; the grant flags let it read and write the shared
        // content URIs.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        // Below Android N the whole list goes as a multiple send; from N on, a multiple send also
        // carries the list under EXTRA_STREAM.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);//发送图片的关键
            intent.setType("image/*");//分享图片的关键
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileList);
        } else {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileList);
            intent.putExtra("Kdescription", "测试");
        }

        context.startActivity(Intent.createChooser(intent, "选择"));
    }
}
