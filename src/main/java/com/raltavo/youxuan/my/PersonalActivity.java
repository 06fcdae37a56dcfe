/*
 * Shows the user's profile and routes taps to edit screens, a version check and the
 * BackAppPopwindow popup. Profile data is fetched through getAddressPresenter on every onResume
 * when a token exists, and again after request 18 returns RESULT_OK. The version check goes
 * through getAppVersionPresenter. Both presenters are given this activity, and Sucess dispatches
 * on the runtime type of each result to setPersionInfo or setAppUpdate. userExpand1 caches the
 * last profile so the WeChat edit screen can start from the current account.
 */
package com.raltavo.youxuan.my;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.activity.UpdateNickActivity;
import com.raltavo.youxuan.activity.WeChatNumberActivity;
import com.raltavo.youxuan.bean.PersionInfoBean;
import com.raltavo.youxuan.bean.UpdateAppBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.model.GlideCircleTransform;
import com.raltavo.youxuan.presenter.getAddressPresenter;
import com.raltavo.youxuan.presenter.getAppVersionPresenter;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.BackAppPopwindow;
import com.raltavo.youxuan.view.UpDateAppPopow;

import java.util.List;

public class PersonalActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.tv_persion_wechat)
    TextView tvPersionWechat;
    @BindView(R.id.tv_persion_nick)
    TextView tvPersionNick;
    @BindView(R.id.tv_pesion_vserion)
    TextView tvPersionVersion;
    @BindView(R.id.iv_persion_avator)
    ImageView ivPersionAvator;
    private PersionInfoBean.EntityBean.UserAddressListBean userAddressListBean;
    @BindView(R.id.ll_conn)
    LinearLayout llConn;
    @BindView(R.id.ll_persion_avator)
    LinearLayout llPersionAvator;
    @BindView(R.id.ll_persion_nick)
    LinearLayout llPersionNick;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    /**
     * Null until the first profile result arrives; it is read when the WeChat edit screen is
     * opened.
     */
    private PersionInfoBean.EntityBean.UserExpandBean userExpand1;

    @Override
    protected int getContentId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        setTitle("个人信息",title);
        tvPersionVersion.setText("v1.0.0");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.ll_persion_avator, R.id.ll_persion_wechat, R.id.ll_persion_nick, R.id.iv_back,R.id.ll_person_update, R.id.bt_persion_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_persion_wechat:
                Intent intent2 = new Intent(PersonalActivity.this, WeChatNumberActivity.class);
                // Before any profile has loaded, userExpand1 is null, so an empty string is passed
                // instead.
                intent2.putExtra("wechat", userExpand1 == null ? "" : userExpand1.getWx_account());
                startActivity(intent2);
                break;
            case R.id.ll_persion_nick:
                Intent intent3 = new Intent(PersonalActivity.this, UpdateNickActivity.class);


                // Passes the text currently displayed, which is the app name when the stored
                // nickname looks like a mobile number.
                intent3.putExtra("nick", tvPersionNick.getText().toString());
                startActivity(intent3);
                break;
            case R.id.ll_person_update:
                // The integer package code is sent as text; for example, 12 becomes "12".
                getAppVersion(ToolUtils.getPackageCode(this) + "");
                break;
            case R.id.bt_persion_back:
                BackAppPopwindow.show(this, llConn,UserUtils.token());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 18 with RESULT_OK reloads the profile; any other result only reaches
        // the superclass.
        if (requestCode == 18 && resultCode == RESULT_OK) {
            getAddress();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void getAddress() {
        getAddressPresenter presenter = new getAddressPresenter(this, iRetrofit);
        presenter.getAddress(UserUtils.token());
    }

    @Override
    protected void onResume() {
        // No fetch happens when the token is empty or null, so previously shown data stays in
        // place.
        if (!TextUtils.isEmpty(UserUtils.token())) {
            getAddress();
        }
        super.onResume();
    }

    public void getAppVersion(String version) {
        getAppVersionPresenter getAppVersionPresenter = new getAppVersionPresenter(this, UserUtils.userId(), this);
        getAppVersionPresenter.getAppVersion(version);
    }

    @Override
    public void Sucess(Object object) {
        // Two separate instanceof checks route each result type; any other object is ignored.
        if (object instanceof PersionInfoBean.EntityBean) {
            setPersionInfo((PersionInfoBean.EntityBean) object);
        }
        if (object instanceof UpdateAppBean.EntityBean) {
            setAppUpdate((UpdateAppBean.EntityBean) object);
        }


    }

    private void setAppUpdate(UpdateAppBean.EntityBean object) {
        if (!isViewBound) {
            return;
        }
        // Clearing forceUpdate first means the popup always receives forceUpdate false, whatever
        // the server sent.
        object.setForceUpdate(false);
        if (object.isHasUpdate()) {
            UpDateAppPopow.show(this, llConn, object);
        } else {
            ToastUtils.showShortToast(this, "已是最新版本");
        }
    }

    private void setPersionInfo(PersionInfoBean.EntityBean object) {
        if (!isViewBound) {
            return;
        }
        userExpand1 = object.getUserExpand();
        // An empty or null WeChat account is shown as a placeholder label instead of a blank.
        tvPersionWechat.setText(TextUtils.isEmpty(userExpand1.getWx_account()) ? "未填写" : userExpand1.getWx_account());
        String nickname = object.getUserExpand().getNickname();
        // ToolUtils.isMobileNO decides whether the nickname is shown as is or replaced by the app
        // name below.
        boolean mobileNO = ToolUtils.isMobileNO(nickname);
        RequestOptions options = new RequestOptions();
        // The default avatar covers both loading and a failed load, and GlideCircleTransform is
        // applied to the loaded image.
        options.placeholder(R.mipmap.img_default_avator).error(R.mipmap.img_default_avator);
        GlideCircleTransform glideCircleTransform = new GlideCircleTransform(this);
        options.transform(glideCircleTransform);
        List<PersionInfoBean.EntityBean.UserAddressListBean> userAddressList = object.getUserAddressList();
        // Keeps only the first address. An empty list leaves any earlier value untouched, while a
        // null list makes size() throw.
        if (userAddressList.size() != 0) {
            userAddressListBean = userAddressList.get(0);
        }
        if (mobileNO) {
            tvPersionNick.setText(getResources().getString(R.string.app_name));
        } else {
            tvPersionNick.setText(object.getUserExpand().getNickname());
        }
        if (this != null)
            Glide.with(this).load(object.getUserExpand().getAvatar()).apply(options).into(ivPersionAvator);

    }

    /**
     * Failure reports are ignored, so the screen keeps whatever it last showed.
     */
    @Override
    public void Fail(Object message) {

    }
}
