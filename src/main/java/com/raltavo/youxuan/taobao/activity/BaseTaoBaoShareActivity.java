package com.raltavo.youxuan.taobao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.BaseActivity;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.TaoBaoGoodPresenter;
import com.raltavo.youxuan.presenter.TaoBaoShrarePresenter;
import com.raltavo.youxuan.taobao.bean.TaoBaoGoodDetailBean;
import com.raltavo.youxuan.taobao.bean.TaoBaoShareBean;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Share text (name and share blurb) of the Taobao goods of the "goods_id" extra, with the user's
 * estimated earning; the text can be edited and copied. Subclasses style it and wire the option
 * rows, which append the download link and invite code of the share reply.
 */
public class BaseTaoBaoShareActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.rl_taoba_descript)
    RelativeLayout rlTaobaDescript;
    @BindView(R.id.ll_taobao_copy)
    LinearLayout llTaobaoCopy;
    @BindView(R.id.tv_share_earn)
    TextView tvShareEarn;
    @BindView(R.id.ll_taobao_choice)
    LinearLayout llTaobaoChoice;
    @BindView(R.id.tv_hua)
    EditText tv_hua;
    protected TaoBaoShareBean.EntityBean entity;

    @Override
    protected int getContentId() {
        return R.layout.activity_taobao_share_text;
    }

    @Override
    protected void initView() {
        setTitle("创建分享", title);
        setBack(ivBack);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", getIntent().getLongExtra("goods_id", 0));
        new TaoBaoGoodPresenter(this).getData(map);
        new TaoBaoShrarePresenter(this).getData(new HashMap<>(map));
    }

    @OnClick(R.id.ll_taobao_copy)
    public void onClick(View view) {
        ToolUtils.copy(this, tv_hua.getText().toString());
    }

    @Override
    public void Sucess(Object o) {
        if (isViewBound && o instanceof TaoBaoShareBean) {
            entity = ((TaoBaoShareBean) o).getEntity();
        } else if (isViewBound && o instanceof TaoBaoGoodDetailBean && ((TaoBaoGoodDetailBean) o).getEntity() != null) {
            TaoBaoGoodDetailBean.EntityBean goods = ((TaoBaoGoodDetailBean) o).getEntity();
            tv_hua.setText(goods.getGoods_name() + "\n" + goods.getShare_info());
            float earn = UserUtils.isPlus() ? goods.getPlusAmount() : goods.getAwardAmount();
            tvShareEarn.setText("预估赚 ¥" + ToolUtils.twoWei(earn / 100));
        }
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            ToastUtils.showToast(this, message + "");
        }
    }
}
