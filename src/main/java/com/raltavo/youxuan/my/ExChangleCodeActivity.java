/*
 * Redeems a code the user types in. loadData builds a Retrofit client into mApi. onClick2 checks
 * the field, then sends the user id, token and code through changleKey and handles the reply
 * asynchronously. On an accepted reply it shows the server message, posts a cart refresh event and
 * closes the screen; on a rejected reply it only shows the message. mApi is assigned only in
 * loadData, so loadData must have run before onClick2 is called.
 */
package com.raltavo.youxuan.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExChangleCodeActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Retrofit service built with a Gson converter in loadData; it is null until then.
     */
    IRetrofit mApi;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getContentId() {
        return R.layout.activity_cdkey;
    }

    @Override
    protected void initView() {
        setTitle("兑换码兑换",title);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.shop.example/").build();
        mApi = retrofit.create(IRetrofit.class);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    public void onClick2(View view) {
        // TextUtils.isEmpty treats null and zero-length text alike, so no request is sent for an
        // empty field, while input made only of spaces still passes.
        if (TextUtils.isEmpty(etName.getText())) {
            ToastUtils.showShortToast(this, "兑换码不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.userId());
        map.put("token", UserUtils.token());
        map.put("cdkey", etName.getText().toString());
        Call<CollectionBean> cartBannerBeanCall = mApi.changleKey(map);
        cartBannerBeanCall.enqueue(new retrofit2.Callback<CollectionBean>() {
            @Override
            public void onResponse(Call<CollectionBean> call, Response<CollectionBean> response) {

                // When isViewBound is false the reply is dropped, so the callback touches neither
                // the views nor the activity.
                if (!isViewBound) {
                    return;
                }
                // A non-2xx status or a missing body falls through with nothing shown, and
                // onFailure below does nothing either.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        ToastUtils.showShortToast(ExChangleCodeActivity.this, response.body().getMessage());

                        MessageEvent messageEvent = new MessageEvent();
                        // The text "cartrefresh" is the only payload, so any subscriber that tells
                        // events apart must compare against this exact string.
                        messageEvent.setMessage("cartrefresh");
                        EventBus.getDefault().post(messageEvent);

                        finish();
                    } else {
                        // Rejections use the app's own ToastUtils, not the citylist ToastUtils
                        // used for the success message.
                        com.raltavo.youxuan.utils.ToastUtils.showToast(ExChangleCodeActivity.this, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionBean> call, Throwable t) {

            }
        });
    }
}
