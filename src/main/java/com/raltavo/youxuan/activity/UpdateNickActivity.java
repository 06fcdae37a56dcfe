/*
 * Single-field profile editor: initView fills the box from the intent extra named by extra, and
 * the save click sends the trimmed text under key. Subclasses change only the three fields, and
 * they must be set before onCreate, because initView reads them.
 */
package com.raltavo.youxuan.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.UpDateWeChatPresenter;
import com.raltavo.youxuan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Edits one profile field (here the nickname of the "nick" extra) and saves it to the profile.
 */
public class UpdateNickActivity extends BaseActivity implements NetWorkListener {
    /**
     * extra names the intent extra that fills the box, key names the request field, and name is
     * the label used in the title and the empty-input toast.
     */
    protected String extra = "nick", key = "nickname", name = "昵称";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.et_update_nick)
    EditText etUpdateNick;

    @Override
    protected int getContentId() {
        return R.layout.activity_update_nick;
    }

    @Override
    protected void initView() {
        setTitle("修改" + name, title);
        setBack(ivBack);
        String value = getIntent().getStringExtra(extra);
        // A missing extra leaves the box empty instead of showing null.
        etUpdateNick.setText(value == null ? "" : value);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
    }

    @OnClick(R.id.tv_update_nick_save)
    public void onClick() {
        String value = etUpdateNick.getText().toString().trim();
        // Text made only of spaces trims to empty and is refused, so no request is sent.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showToast(this, name + "不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        new UpDateWeChatPresenter(this).getData(map);
    }

    @Override
    public void Sucess(Object o) {
        ToastUtils.showToast(this, "修改成功");
        // The screen closes only on success; Fail leaves it open with the typed text so the user
        // can try again.
        finish();
    }

    @Override
    public void Fail(Object message) {
        ToastUtils.showToast(this, message + "");
    }
}
