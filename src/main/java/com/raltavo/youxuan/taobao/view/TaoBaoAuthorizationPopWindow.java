/*
 * Shows a centered, focusable popup that dims the host activity. When its authorize button is
 * tapped, it signs the user out of the MemberSDK login service, runs that service's auth flow, and
 * on success opens TaoBaoAutoWebViewActivity with a URL built from the app token. Control passes
 * through nested callbacks, so each step starts only after the previous one reports success. The
 * context must be an Activity, because it is cast both for the dimming and for restoring it on
 * dismissal.
 */
package com.raltavo.youxuan.taobao.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.net.APP_URL;
import com.raltavo.youxuan.taobao.activity.TaoBaoAutoWebViewActivity;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.BasePopWindow;

public class TaoBaoAuthorizationPopWindow extends BasePopWindow {
    private String url = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=http://www.redirect.example/&state=1212&view=wap";

    /**
     * 淘宝授权弹窗
     *
     * @param context
     */
    public void show(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_taobao_authorization, null);
        View tv_authorization = view.findViewById(R.id.tv_authorization);
        close(view.findViewById(R.id.iv_close));
        // The popup is 250 by 360 dp, converted to pixels for the device, and the true argument
        // makes it focusable so it receives touches and back presses.
        popupWindow = new PopupWindow(view, DensityUtil.dp2px(context, 250), DensityUtil.dp2px(context, 360), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindowView(context), Gravity.CENTER, 0, 0);
        // Dims the activity to 30 percent alpha. The dismiss listener below sets it back to 1, so
        // every way of closing the popup restores the screen.
        backgroundAlpha(0.3f, (Activity) context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f, (Activity) context);
            }
        });
        //授权
        tv_authorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dimming is undone before the SDK's own screens appear.
                popupWindow.dismiss();
                LoginService loginService = MemberSDK.getService(LoginService.class);
                // Auth runs only from the logout success callback; onFailure below is empty, so a
                // failed logout ends the flow with no message.
                loginService.logout(new LogoutCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("qwwewewe", "成功");
                        LoginService loginService = MemberSDK.getService(LoginService.class);
                        loginService.auth(new LoginCallback() {
                            @Override
                            public void onSuccess(Session session) {
                                Intent intent = new Intent(context, TaoBaoAutoWebViewActivity.class);
                                // APP_URL.TAOBAOAUTH is used as a format string whose placeholder
                                // is filled with the current user token, and the result is passed
                                // under the url_detail key.
                                intent.putExtra("url_detail", String.format(APP_URL.TAOBAOAUTH, UserUtils.token()));
                                context.startActivity(intent);
                            }


                            @Override
                            public void onFailure(int i, String s) {
                                // Every auth failure, whatever its code and message, ends here and
                                // is shown as the same toast.
                                ToastUtils.showToast(context, "淘宝授权失败用户取消登录");
                            }
                        });
                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
            }
        });

    }
}
