/*
 * Shows the free-order records for one order category, chosen by the "postion" argument, in a
 * single unpaged request. FreeRecordPresenter reports back through Sucess and Fail, and every
 * successful load replaces the adapter's contents. StausLayout's retry runs only when
 * loginActivity() returns false. EventBus messages for login, binding or "exit" either reload the
 * list or clear it and show an expiry message.
 */
package com.raltavo.youxuan.freedaily.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.freedaily.adapter.FreeRecordAdapter;
import com.raltavo.youxuan.freedaily.bean.FreeRecordBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.FreeRecordPresenter;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeRecordFragment extends BaseFragment implements StausLayout.CallBack, NetWorkListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;
    private FreeRecordAdapter freeRecordAdapter;
    /**
     * Category index from the arguments, sent as postion + 1 in each request.
     */
    private int postion;
    private Animation animation;

    @Override
    protected void initViews(View root) {
        EventBus.getDefault().register(this);
        postion = getArguments().getInt("postion");
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        freeRecordAdapter = new FreeRecordAdapter(getActivity());
        recycleview.setAdapter(freeRecordAdapter);
        freeRecordAdapter.setPostion(postion);
        // Only pull-to-refresh is enabled because each response carries the whole list.
        smartRefresh.setEnableLoadMore(false);
        loadStaus.setRecyclerView(recycleview);
        loadStaus.setContentView(smartRefresh);
        loadStaus.setButtonVisiably(true);
        //没有数据时显示样式
        loadStaus.setEmptyInfo("您还没有任何免单记录", "快去邀请好友，大家一起享受天天免单 ～", R.mipmap.img_freedaily_getcoupon, 0);
        loadStaus.setCallBack(this);

    }


    @Override
    protected void setViewListeners() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setViewData();
            }
        });
    }

    @Override
    protected void setViewData() {
        loadData();
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home_free_recoder;
    }

    /**
     * If loginActivity() returns true, the error view is shown instead of a request being made.
     */
    @Override
    public void refresh() {
        //刷新

        if (!loginActivity()) {
            loadData();

        } else {
            loadStaus.showError();
        }


    }

    /**
     * Same as the coupon list's jump, except that without a token it opens WeChatLoginActivity.
     */
    @Override
    public void jump() {
        //无数据跳页面
        if (!TextUtils.isEmpty(UserUtils.token())) {
            Intent webIntent = new Intent(getActivity(), WebNormalActivity.class);
            webIntent.putExtra("url_detail", "https://shop.example//plus/inviteGifts.html?token=" + UserUtils.token());
            webIntent.putExtra("type", 2);
            startActivity(webIntent);

        } else {
            Intent login = new Intent(getActivity(), WeChatLoginActivity.class);
            startActivity(login);

        }
    }

    public void loadData() {
        FreeRecordPresenter freeRecordPresenter = new FreeRecordPresenter(this);
        Map<String, Object> map = new HashMap<>();
        // Sends only the type; there is no page parameter.
        map.put("type", postion + 1);
        freeRecordPresenter.getData(map);
    }

    @Override
    public void Sucess(Object o) {
        if (isBoundView) {
            if (o instanceof FreeRecordBean) {
                setFreeRecord(o);
            }
            // The refresh indicator stops on every success, whether or not the result was a
            // FreeRecordBean.
            finishRereshOrLoading(smartRefresh);
        }
    }

    private void setFreeRecord(Object o) {
        FreeRecordBean bean = (FreeRecordBean) o;
        // Clearing first makes each load a full replacement; a refresh that returns 3 records
        // after 5 leaves 3.
        freeRecordAdapter.cleanData();
        // The entity itself is passed to the adapter as the list of records.
        freeRecordAdapter.addData(bean.getEntity());


    }

    @Override
    public void Fail(Object message) {
        if (isBoundView) {
            // The error state is only switched on when no records are shown.
            if (freeRecordAdapter.getData() == null || (freeRecordAdapter.getData() != null && freeRecordAdapter.getData().size() == 0)) {
                loadStaus.showError();
            }
            // Fail is where an animation passed to refresh(Animation) gets cancelled.
            if (animation != null)
                animation.cancel();
            // After the state switch, the error view is given the image resource and the message
            // text.
            loadStaus.hideError(R.mipmap.img_freedaily_getcoupon);
            loadStaus.showErrorInfo(message + "");
        }
        // Runs on every failure, outside the isBoundView check.
        finishRereshOrLoading(smartRefresh);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // "bindsucess" and "login" reload through setViewData, "freecouponbind" reloads directly,
        // and "exit" empties the list and shows the re-login message.
        if (messageEvent.getMessage().equals("bindsucess") || messageEvent.getMessage().equals("login")) {
            setViewData();
        } else if (messageEvent.getMessage().equals("freecouponbind")) {
            loadData();
        } else if (messageEvent.getMessage().equals("exit")) {
            freeRecordAdapter.cleanData();
            freeRecordAdapter.notifyDataSetChanged();
            loadStaus.showError();
            loadStaus.hideError(R.mipmap.img_freedaily_getcoupon);
            loadStaus.showErrorInfo("认证过期,请重新登录");
        }
    }

    /**
     * Called by the parent pager for the page currently on screen.
     */
    public void refresh(Animation animation) {
        this.animation = animation;
        loadData();
    }
}
