/*
 * Shows the user's community QR code image and lets them save it. loadData asks
 * ReceiveCommunityPresenter for the image of type weixinQrcodeImage. Sucess keeps the first
 * returned entity, loads its image and switches the status layout to content; Fail shows the error
 * state and a toast. The save button downloads the same image URL, but only after an entity has
 * arrived.
 */
package com.raltavo.youxuan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.bean.ReceiveCommunityBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.ReceiveCommunityPresenter;
import com.raltavo.youxuan.utils.DownLoadUtils;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.Map;

//我的社群
public class MyCommunityActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code_logo)
    ImageView ivCodeLogo;
    @BindView(R.id.bt_save_code)
    Button btSaveCode;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;
    @BindView(R.id.ll_content)
    LinearLayout lineContent;
    @BindView(R.id.iv_title_bar)
    ImageView ivTitleBar;
    /**
     * First entity of the last reply; null until one arrives, and while null the save button does
     * nothing.
     */
    private ReceiveCommunityBean.EntityBean entityBean;


    @Override
    protected int getContentId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void initView() {

        // The status layout wraps lineContent and switches between it and the loading or error
        // views.
        loadStaus.setContentView(lineContent);
        setTitle("我的社群", title);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        ReceiveCommunityPresenter receiveCommunityPresenter = new ReceiveCommunityPresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("imageType", "weixinQrcodeImage");
        receiveCommunityPresenter.getData(map);
    }


    @OnClick({R.id.iv_back, R.id.bt_save_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save_code:
                if (entityBean != null) {
                    // Uses the same host prefix plus relative path as the displayed image.
                    DownLoadUtils.downLoad("http://img.example/" + entityBean.getImagesUrl(), this);

                }
                break;

        }

    }

    @Override
    public void Sucess(Object bean) {
        if (isViewBound) {
            setCommunity(bean);
            // The content state is shown even when setCommunity returns early on an empty list,
            // which leaves the QR view blank.
            loadStaus.showNoEmpty();
        }

    }

    private void setCommunity(Object bean) {
        ReceiveCommunityBean receiveCommunityBean = (ReceiveCommunityBean) bean;
        // On a null or empty entity list, entityBean keeps its previous value.
        if (receiveCommunityBean.getEntity() == null) {
            return;
        }
        if (receiveCommunityBean.getEntity() == null || receiveCommunityBean.getEntity().size() == 0) {
            return;
        }
        // Only the first of several entries is used.
        entityBean = receiveCommunityBean.getEntity().get(0);
        // The server returns a relative path, and the image host is prefixed here and for the download.
        GlideUtils.getInstance(this, "http://img.example/" + entityBean.getImagesUrl(), ivCodeLogo, null);

    }

    @Override
    public void Fail(Object message) {
        if (isViewBound)
            loadStaus.showError();
        // The toast is shown whether or not views are bound; string concatenation turns a null
        // message into the text "null".
        ToastUtils.showToast(this, message + "");
    }
}
