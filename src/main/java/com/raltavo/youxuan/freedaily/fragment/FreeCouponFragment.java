/*
 * Shows one tab's paged list of free-order coupons. FreeCouponPresenter fetches the data and
 * reports back through Sucess or Fail, since this fragment is its NetWorkListener. The shared page
 * counter drives paging: a pull-to-refresh or a "freerefresh" event resets it to 1, and a
 * successful non-empty response moves it on. StausLayout shows the loading, empty and error states
 * and calls back into refresh and jump. The "postion", "type" and "couponId" arguments must be set
 * before initViews runs.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.LoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.freedaily.adapter.FreeCouponAdapter;
import com.raltavo.youxuan.freedaily.bean.FreeCouponBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.presenter.FreeCouponPresenter;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.StausLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeCouponFragment extends BaseFragment implements StausLayout.CallBack, NetWorkListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.load_staus)
    StausLayout loadStaus;
    private FreeCouponAdapter freeCouponAdapter;
    /**
     * Tab index taken from the arguments; the request sends it as postion + 1, so tab 0 asks for
     * type 1.
     */
    private int postion;
    private int type;
    private String couponId = "";
    /**
     * Number of the next page to request; it starts at 1 and only grows after a page arrives with
     * at least one item.
     */
    private int page = 1;
    private Animation animation;

    @Override
    protected void initViews(View root) {
        // Registered so that Event receives MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        postion = getArguments().getInt("postion");
        type = getArguments().getInt("type");
        // Bundle.getString returns null when the key is absent, which replaces the "" default; the
        // TextUtils.isEmpty check in setViewData handles both cases.
        couponId = getArguments().getString("couponId");
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        freeCouponAdapter = new FreeCouponAdapter(getActivity());
        recycleview.setAdapter(freeCouponAdapter);
        loadStaus.setRecyclerView(recycleview);
        freeCouponAdapter.setType(postion, getView());
        freeCouponAdapter.setCouponType(type, couponId);
        loadStaus.showLoading();
        loadStaus.setButtonVisiably(true);
        //没有数据时显示样式
        loadStaus.setEmptyInfo("您还没有可使用的免单券", "快去邀请好友，大家一起享受天天免单 ～", R.mipmap.img_freedaily_getcoupon, 0);
        loadStaus.setCallBack(this);
        loadStaus.setContentView(smartRefresh);
    }

    @Override
    protected void setViewListeners() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves page alone and requests the page already advanced by the last
                // success; after page 1 returns items, page is 2, so this asks for page 2.
                setViewData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes setFreeCoupon clear the old items before adding the fresh
                // first page.
                page = 1;
                setViewData();
            }
        });
    }

    @Override
    protected void setViewData() {
        // A new presenter is built for each request, with this fragment as its result listener.
        FreeCouponPresenter freeCouponPresenter = new FreeCouponPresenter(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", postion + 1);
        map.put("page", page);
        // order_sn is only sent for the first tab, and only when a couponId was passed in.
        if (postion == 0 && !TextUtils.isEmpty(couponId)) {
            map.put("order_sn", couponId);
        }
        freeCouponPresenter.getData(map);

    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_home_free_coupon;
    }

    /**
     * StausLayout callback; page is not reset here, so this re-requests the current page number.
     */
    @Override
    public void refresh() {
        //刷新
        setViewData();
    }

    /**
     * With a stored token, opens the invite page in WebNormalActivity with the token appended and
     * type 2; without one, opens LoginActivity.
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
            Intent login = new Intent(getActivity(), LoginActivity.class);
            startActivity(login);

        }
    }

    @Override
    public void Sucess(Object o) {
        // Responses are only applied while isBoundView is true.
        if (isBoundView) {
            if (o instanceof FreeCouponBean) {
                setFreeCoupon(o);

            }
        }
    }

    private void setFreeCoupon(Object o) {
        FreeCouponBean bean = (FreeCouponBean) o;
        // A missing entity or list leaves both the items and page unchanged and only notifies the
        // adapter.
        if (bean.getEntity()!= null&&bean.getEntity().getList()!=null) {
            if (page == 1) {
                freeCouponAdapter.cleanData();
            }
            if (bean.getEntity().getList().size() != 0) {
                // An empty page does not advance the counter, so the next load-more asks for the
                // same page again.
                page++;
            }
            freeCouponAdapter.addData(bean.getEntity().getList());

        } else {
            freeCouponAdapter.notifyDataSetChanged();
        }
        finishRereshOrLoading(smartRefresh);
        // Cancels the animation handed in through refreshData, if any.
        if (animation != null)
            animation.cancel();
    }

    @Override
    public void Fail(Object message) {
        if (isBoundView) {
            finishRereshOrLoading(smartRefresh);
            // The error state only replaces the list when the adapter holds nothing; otherwise the
            // existing items stay and only the refresh indicator stops.
            if (freeCouponAdapter.getData() == null || (freeCouponAdapter.getData() != null && freeCouponAdapter.getData().size() == 0)) {
                loadStaus.showErrorInfo(message + "");
                loadStaus.showError();
            }

        }
    }

    /**
     * "freerefresh" reloads from page 1; "freecouponbind" shows a toast and finishes the host
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("freerefresh")) {
            page = 1;
            setViewData();
        } else if (messageEvent.getMessage().equals("freecouponbind")) {
            ToastUtils.showToast(getActivity(), "绑定成功");
            getActivity().finish();


        }
    }

    /**
     * Stores the animation so that setFreeCoupon can cancel it once data arrives; page is not
     * reset.
     */
    public void refreshData(Animation animation) {
        this.animation = animation;
        setViewData();
    }
}
