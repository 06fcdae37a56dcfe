/*
 * Lists the rush-buy goods under a header image and a rules image. loadData asks RushBuyPresenter
 * for data with an empty map. While views are bound, Sucess loads both images and replaces the
 * adapter's list with the goods. Fail shows the status layout's error state and a toast, and the
 * layout's refresh callback repeats loadData.
 */
package com.raltavo.youxuan.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.RushBuyAdpter;
import com.raltavo.youxuan.bean.RushBuyBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.RushBuyPresenter;
import com.raltavo.youxuan.utils.GlideUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.Map;

//新人礼包
public class NewGiftActivity extends BaseActivity implements NetWorkListener, StausLayout.CallBack {

    @BindView(R.id.iv_back)
    LinearLayout ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;
    @BindView(R.id.iv_new_gift_logo)
    ImageView ivNewGiftLogo;
    @BindView(R.id.iv_new_gift_regular)
    ImageView ivNewGiftRegular;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private RushBuyAdpter adpter;

    @Override
    protected int getContentId() {
        return R.layout.activity_new_gift;
    }

    @Override
    protected void initView() {
        setTitle("0元购 抢免单", title);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        adpter = new RushBuyAdpter(this);
        recycleview.setAdapter(adpter);
        // With nested scrolling off, the list scrolls together with the NestedScrollView that
        // holds the images instead of on its own.
        recycleview.setNestedScrollingEnabled(false);
        // The status layout gets both the list and the scroll container it shows or hides.
        loadStaus.setRecyclerView(recycleview);
        loadStaus.setContentView(nestedScrollView);
        loadStaus.setCallBack(this);
    }

    @Override
    protected void setListener() {
        setBack(ivBack);
    }

    @Override
    protected void loadData() {
        RushBuyPresenter rushBuyPresenter = new RushBuyPresenter(this);
        Map<String, Object> map = new HashMap<>();
        rushBuyPresenter.getData(map);
    }

    @Override
    public void Sucess(Object bean) {
        if (isViewBound) {
            setRushBuy(bean);
        }

    }

    private void setRushBuy(Object bean) {
        // Beans of any other type are ignored.
        if (bean instanceof RushBuyBean) {
            RushBuyBean rushBuyBean = (RushBuyBean) bean;
            String notesUrl = rushBuyBean.getEntity().getNotesUrl();
            String bg_image = rushBuyBean.getEntity().getBg_image();
            // The rules image has no placeholder, while the header falls back to img_busy_buy_lg.
            GlideUtils.getInstance(this, "http://img.example/" + notesUrl, ivNewGiftRegular, null);
            GlideUtils.getInstance(this, "http://img.example/" + bg_image, ivNewGiftLogo, R.mipmap.img_busy_buy_lg);
            // Clearing first makes a refresh replace the list rather than append a second copy.
            adpter.cleanData();
            adpter.addData(rushBuyBean.getEntity().getGoods_list());

        }
    }

    @Override
    public void Fail(Object message) {
        if (isViewBound) {
            loadStaus.showError();
        }
        ToastUtils.showToast(NewGiftActivity.this, message + "");
    }

    @Override
    public void refresh() {
        loadData();

    }

    @Override
    public void jump() {

    }
}
