/*
 * Collects feedback text of at least ten characters and submits it, with the numeric user id,
 * through updatefeed. The screen closes when the server reports success. loadData builds the
 * Retrofit client stored in mApi, and commitFeed needs that client, so loadData must run before
 * any submission.
 */
package com.raltavo.youxuan.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.bean.CollectionBean;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OpinionActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    /**
     * Assigned only in loadData; commitFeed dereferences it.
     */
    private IRetrofit mApi;
    @BindView(R.id.bt_persdion_feedback)
    Button btPersdionFeedback;
    @BindView(R.id.et_persion_feedback)
    EditText etPersionFeedback;

    @Override
    protected int getContentId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈",title);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.shop.example/").build();

        mApi = retrofit.create(IRetrofit.class);
    }

    @OnClick(R.id.bt_persdion_feedback)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_persdion_feedback:
                // Counts the characters in the editable text, spaces included. For example, a
                // 9-character entry is rejected and a 10-character entry is sent.
                if (etPersionFeedback.getText().length() < 10) {
                    ToastUtils.showToast(this, "请至少输入10个字符");
                    return;
                }
                // userId must be a decimal long string; otherwise Long.parseLong throws
                // NumberFormatException before any request is made.
                commitFeed(etPersionFeedback.getText().toString(),Long.parseLong(UserUtils.userId()));
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    public void commitFeed(String feed,long useId) {
        Call<CollectionBean> updatefeed = mApi.updatefeed(feed, useId);
        updatefeed.enqueue(new retrofit2.Callback<CollectionBean>() {
            @Override
            public void onResponse(Call<CollectionBean> call, Response<CollectionBean> response) {
                // Replies that arrive after isViewBound turns false are ignored, so neither finish
                // nor the toast runs.
                if (!isViewBound) {
                    return;
                }
                if (response.isSuccessful()) {
                    CollectionBean body = response.body();
                    if (body.isSuccess()){
                        // finish does not end this method, so the server message below is toasted
                        // on success as well as on rejection.
                        finish();
                    }
                    ToastUtils.showToast(OpinionActivity.this, body.getMessage());

                }
            }

            @Override
            public void onFailure(Call<CollectionBean> call, Throwable t) {
            }
        });
    }
}
