/*
 * The screen has no layout: onCreate hands its intent to the shared WeChat API object, which calls
 * back onReq or onResp, and then finishes at once. onResp turns a pay reply into a MessageEvent on
 * the default EventBus.
 */
package com.raltavo.youxuan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

// WeChat sends its pay answer here; PaymentActivity hears it as "sucess", "cancel" or "fail".
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YouxuanApp.getWxInstance().handleIntent(getIntent(), this);
        // Finishing right away keeps this invisible screen from staying on the back stack.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of any other type are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MessageEvent event = new MessageEvent();
            // Every error code other than success and user cancel counts as fail; listeners must
            // match these exact strings, spelling included.
            event.setMessage(resp.errCode == BaseResp.ErrCode.ERR_OK ? "sucess" : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "cancel" : "fail");
            EventBus.getDefault().post(event);
        }
    }
}
