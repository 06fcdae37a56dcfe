/*
 * Runs a daily free-coupon page that shows a top banner, a marquee of user messages, two coupon
 * counts, a rule text that expands and collapses, and three coupon-goods lists. setViewData starts
 * three requests (activity data, banner, marquee users), each through a new presenter that is
 * given this fragment as its NetWorkListener. Sucess sorts each reply by its bean type and fills
 * the matching part of the page. Pull-to-refresh, refresh(Animation) and the "bindsucess", "login"
 * and "exit" events all rerun setViewData. Other EventBus messages scroll the NestedScrollView to
 * the rule or to a coupon section, and after a section scroll the pager given to setFristPostion
 * goes back to page 0.
 */
package com.raltavo.youxuan.freedaily.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raltavo.youxuan.R;
import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.activity.WebNormalActivity;
import com.raltavo.youxuan.activtymanage.ActivityManager;
import com.raltavo.youxuan.bean.BannerBean;
import com.raltavo.youxuan.bean.FreeActivtyBean;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.fragment.BaseFragment;
import com.raltavo.youxuan.freedaily.activity.FreeDailyMainActivity;
import com.raltavo.youxuan.freedaily.adapter.FreeActivityAdapter;
import com.raltavo.youxuan.freedaily.bean.FreeShowUserBean;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.member.bean.MarueeBean;
import com.raltavo.youxuan.presenter.BannerMainDanPresenter;
import com.raltavo.youxuan.presenter.FreeActivtyPresenter;
import com.raltavo.youxuan.presenter.FreeShowUserPresenter;
import com.raltavo.youxuan.utils.BannerUtils;
import com.raltavo.youxuan.utils.DensityUtil;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.MarqueeImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeActivityFragment extends BaseFragment implements NetWorkListener {
    @BindView(R.id.iv_freedaily_top)
    Banner banner;
    @BindView(R.id.tv_freedaily_banner)
    MarqueeImageView tvFreedailyBanner;
    @BindView(R.id.ll_member_marquee)
    LinearLayout llMemberMarquee;
    @BindView(R.id.iv_freedaily_count)
    TextView ivFreedailyCount;
    @BindView(R.id.iv_freedaily_owncount)
    TextView ivFreedailyOwncount;
    @BindView(R.id.ll_freedaily_more)
    LinearLayout llFreedailyMore;
    @BindView(R.id.recycleview_news)
    RecyclerView recycleviewNews;
    @BindView(R.id.recycleview_memeber)
    RecyclerView recycleviewMemeber;
    @BindView(R.id.recycleview_plus)
    RecyclerView recycleviewPlus;
    @BindView(R.id.ll_have_coupon)
    LinearLayout llHaveCoupon;
    @BindView(R.id.tv_align_top)
    TextView tvAlignTop;
    @BindView(R.id.tv_lookdetail)
    TextView tvLookdetail;
    @BindView(R.id.iv_upordown)
    ImageView ivUpordown;
    @BindView(R.id.ll_look_detail)
    LinearLayout llLookDetail;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_free_news)
    LinearLayout llFreeNews;
    @BindView(R.id.ll_free_member)
    LinearLayout llFreeMember;
    @BindView(R.id.ll_free_plus)
    LinearLayout llFreePlus;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Starts true, which matches the short rule that setFreeActivity writes into tvAlignTop.
     */
    private boolean detail = true;
    /**
     * The last activity reply, kept for the rule toggle in onClick; it is null until the first
     * reply arrives.
     */
    private FreeActivtyBean bean;
    /**
     * The animation passed to refresh(); it is cancelled when activity data or any failure
     * arrives, and the field keeps pointing at it afterwards.
     */
    private Animation refresh;
    /**
     * Stays null until setFristPostion is called, and Event checks for that before using it.
     */
    private ViewPager pager;
    /**
     * Read only by the banner click listener, which does nothing while this is null.
     */
    private List<BannerBean.EntityBean> entity;

    @Override
    protected void initViews(View view) {
        // Registration lets Event receive MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        // Nested scrolling is switched off so that the three lists scroll with the surrounding
        // NestedScrollView instead of scrolling on their own.
        recycleviewPlus.setNestedScrollingEnabled(false);
        recycleviewNews.setNestedScrollingEnabled(false);
        recycleviewMemeber.setNestedScrollingEnabled(false);
        // The page has pull-to-refresh only and no paging, because each reply replaces the whole
        // page.
        smartRefresh.setEnableLoadMore(false);
        //会员
        LinearLayoutManager layoutManaermemeber = new LinearLayoutManager(getActivity());
        final FreeActivityAdapter adaptermemeber = new FreeActivityAdapter(getActivity());
        //新人
        final FreeActivityAdapter adapterNews = new FreeActivityAdapter(getActivity());
        //PLUS会员
        final FreeActivityAdapter adapterplus = new FreeActivityAdapter(getActivity());
        recycleviewMemeber.setLayoutManager(layoutManaermemeber);
        recycleviewMemeber.setAdapter(adaptermemeber);
        adaptermemeber.setView(getActivity().getWindow().getDecorView());
        adapterNews.setView(getActivity().getWindow().getDecorView());
        adapterplus.setView(getActivity().getWindow().getDecorView());

        // Only the RecyclerViews keep the adapters, and setFreeActivity reads them back with
        // getAdapter and a cast, so each one must stay a FreeActivityAdapter.
        recycleviewNews.setLayoutManager( new LinearLayoutManager(getActivity()));
        recycleviewNews.setAdapter(adapterNews);

        recycleviewPlus.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleviewPlus.setAdapter(adapterplus);
    }

    @Override
    protected void setViewListeners() {
        // A pull reruns all three requests, and the first reply or failure stops the refresh
        // header through finishRereshOrLoading.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setViewData();
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is used as a direct index into entity, so entity must hold at least
                // position + 1 items.
                if (entity != null) {
                    ActivityManager.Advertising(entity.get(position).getLinkAddress(),
                            entity.get(position).getPreviewUrl(), getActivity(),entity.get(position).getTitle(),""+entity.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void setViewData() {
        // The three requests are independent, so their replies can arrive in any order. Each goes
        // through Sucess or Fail, and the empty map sends no parameters.
        FreeActivtyPresenter presenter = new FreeActivtyPresenter(FreeActivityFragment.this);
        presenter.getData(new HashMap<String, Object>());
        getBanner();
        getShowUser();
    }


    @Override
    protected int getContentId() {
        return R.layout.fragment_home_freedaily;
    }


    @OnClick({R.id.ll_look_detail, R.id.ll_have_coupon, R.id.ll_freedaily_more})
    public void onClick(View view) {
        switch (view.getId()) {
            //邀好友领优惠券
            case R.id.ll_freedaily_more:
                // A non-empty token counts as logged in: the invite page opens with the token
                // appended to its query and type 2. Without a token the login screen opens
                // instead.
                if (!TextUtils.isEmpty(UserUtils.token())) {
                    Intent intent = new Intent(getActivity(), WebNormalActivity.class);
                    intent.putExtra("url_detail", "https://invite.example//plus/inviteGifts.html?token=" + UserUtils.token());
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WeChatLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_have_coupon:
                // Uses the same token check: the coupon screen opens only when logged in, and the
                // login screen opens otherwise.
                if (!TextUtils.isEmpty(UserUtils.token())) {
                    Intent intent = new Intent(getActivity(), FreeDailyMainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WeChatLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_look_detail:
                // Taps before the first activity reply do nothing, because the rule texts come
                // from bean.
                if (bean != null) {
                    // detail flips on each tap; true means the short rule is showing, so the tap
                    // shows the long rule with the "收起" label.
                    if (!detail) {
                        detail = true;
                        tvLookdetail.setText("点击查看详情");
                        tvAlignTop.setText(Html.fromHtml(bean.getEntity().getRule()));
                        ivUpordown.setImageResource(R.mipmap.img_freedaily_godetail);
                    } else {
                        detail = false;
                        tvAlignTop.setText(Html.fromHtml(bean.getEntity().getRule_more()));
                        tvLookdetail.setText("收起");
                        ivUpordown.setImageResource(R.mipmap.img_freedaily_detailup);
                    }
                }
                break;
        }
    }

    @Override
    public void Sucess(Object bean) {
        // Replies that arrive after the views are unbound are dropped, since unbind sets every
        // bound field to null.
        if (isBoundView) {
            finishRereshOrLoading(smartRefresh);
            // The checks are separate ifs rather than else-ifs, and a bean of any other type only
            // finishes the refresh.
            if (bean instanceof FreeActivtyBean) {
                setFreeActivity(bean);
            }
            if (bean instanceof BannerBean) {
                setBanner(bean);
            }
            if (bean instanceof FreeShowUserBean) {
                setFreeShowUser(bean);
            }
        }
    }

    /**
     * Copies each item's content and image URL into a MarueeBean and restarts the marquee with the
     * new list. An empty value list produces an empty list.
     */
    private void setFreeShowUser(Object bean) {
        FreeShowUserBean showUserBean = (FreeShowUserBean) bean;
        List<MarueeBean> list = new ArrayList<MarueeBean>();
        for (int i = 0; i < showUserBean.getEntity().getValueObject().size(); i++) {
            MarueeBean marueeBean = new MarueeBean();
            marueeBean.setTitle(showUserBean.getEntity().getValueObject().get(i).getContent());
            marueeBean.setImageurl(showUserBean.getEntity().getValueObject().get(i).getImgUrl());
            list.add(marueeBean);
        }
        tvFreedailyBanner.startWithList(list);
    }

    private void setBanner(Object bean) {
        BannerBean entity = (BannerBean) bean;
        BannerUtils.banner(banner,entity,getActivity());
    }

    private void setFreeActivity(Object bean) {
        FreeActivtyBean beans = (FreeActivtyBean) bean;
        this.bean = beans;
        // Appending "" turns the count into text. If the count is an int, this also avoids
        // TextView.setText(int), which treats its argument as a string resource id.
        ivFreedailyCount.setText(beans.getEntity().getTotalCouponNumber() + "");
        ivFreedailyOwncount.setText(beans.getEntity().getSelfCouponNumber() + "");
        // Sets the short rule to match the default detail == true state; detail itself is not
        // reset, so after a refresh the toggle may be one step out of step with the text.
        tvAlignTop.setText(Html.fromHtml(beans.getEntity().getRule()));

        // Each list gets the user's own coupon count and is cleared before the new goods are
        // added, so a refresh replaces the items instead of appending to them.
        FreeActivityAdapter adapterNews = (FreeActivityAdapter) recycleviewNews.getAdapter();
        adapterNews.setCouponCount(beans.getEntity().getSelfCouponNumber());
        adapterNews.cleanData();
        adapterNews.addData(beans.getEntity().getCoupon_new_goods());


        FreeActivityAdapter adaptermemeber = (FreeActivityAdapter) recycleviewMemeber.getAdapter();
        adaptermemeber.setCouponCount(beans.getEntity().getSelfCouponNumber());
        adaptermemeber.cleanData();
        adaptermemeber.addData(beans.getEntity().getCoupon_nomal_invite_goods());

        FreeActivityAdapter adapterplus = (FreeActivityAdapter) recycleviewPlus.getAdapter();
        adapterplus.cleanData();
        adapterplus.setCouponCount(beans.getEntity().getSelfCouponNumber());
        adapterplus.addData(beans.getEntity().getCoupon_plus_invite_goods());
        // Stops the animation that the caller of refresh() supplied, once the activity data has
        // been shown.
        if (refresh != null){
            refresh.cancel();
        }
    }

    @Override
    public void Fail(Object error) {
        if (isBoundView) {
            finishRereshOrLoading(smartRefresh);
            if (refresh != null){
                refresh.cancel();
            }
            // The error is turned into text by concatenation, so a null error shows as "null".
            ToastUtils.showToast(getActivity(), error + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // These three messages each reload the whole page.
        if (event.getMessage().equals("bindsucess")) {
            setViewData();
        }else if(event.getMessage().equals("login")){
            setViewData();
        }else if(event.getMessage().equals("exit")){
            setViewData();
        } else if (event.getMessage().equals("rule")) {
            // The target is llRule's y plus the window height, minus getLiuHaiHeight() and minus
            // 124dp. For example, with y 1500, window 1920, 0 from getLiuHaiHeight() and density
            // 3, the target is 1500 + 1920 − 372 = 3048. NestedScrollView clamps the target to its
            // scroll range.
            float y = llRule.getY();
            int windowHeight = DensityUtil.getWindowHeight(context);
            nestedScrollView.smoothScrollTo(0,(int)y+windowHeight-getLiuHaiHeight()-DensityUtil.dp2px(getActivity(),124));
        }else{
            // The coupon sections add 32dp instead of subtracting 124dp. For example, with y 800,
            // window 1920, 80 from getLiuHaiHeight() and density 3, the target is 800 + 1920 − 80
            // + 96 = 2736.
            if (event.getMessage().equals("coupon_new")) {
                int windowHeight = DensityUtil.getWindowHeight(context);
                float y = llFreeNews.getY();
                nestedScrollView.smoothScrollTo(0,(int)y+windowHeight-getLiuHaiHeight()+DensityUtil.dp2px(getActivity(),32));
            }else if(event.getMessage().equals("coupon_nomal_invite")){
                float y = llFreeMember.getY();
                int windowHeight = DensityUtil.getWindowHeight(context);
                nestedScrollView.smoothScrollTo(0,(int)y+windowHeight-getLiuHaiHeight()+DensityUtil.dp2px(getActivity(),32));
            }else if(event.getMessage().equals("coupon_plus_invite")){
                float y = llFreePlus.getY();
                int windowHeight = DensityUtil.getWindowHeight(context);
                nestedScrollView.smoothScrollTo(0,(int)y+windowHeight-getLiuHaiHeight()+DensityUtil.dp2px(getActivity(),32));
            }else{
                // An unknown message returns here, so it neither scrolls nor resets the pager.
                return;
            }
            // Runs only after a coupon-section scroll, and only if setFristPostion gave a pager.
            if (pager != null) {
                pager.setCurrentItem(0);
            }
        }
    }

    /**
     * Uses a fresh presenter with empty parameters, and its reply reaches Sucess as a BannerBean.
     */
    void getBanner() {
        BannerMainDanPresenter presenter = new BannerMainDanPresenter(FreeActivityFragment.this);
        presenter.getData(new HashMap<String, Object>());

    }

    /**
     * Its reply reaches Sucess as a FreeShowUserBean and feeds the marquee.
     */
    void getShowUser() {
        FreeShowUserPresenter presenter = new FreeShowUserPresenter(FreeActivityFragment.this);
        presenter.getData(new HashMap<String, Object>());
    }
    /**
     * The animation is cancelled only by the activity reply or by a failure, not by the banner or
     * marquee replies.
     */
    public void refresh(Animation animation) {
        this.refresh =animation;
        setViewData();
    }

    /**
     * Stores the pager that coupon-section scroll events reset to page 0.
     */
    public void setFristPostion(ViewPager pager) {
        this.pager = pager;
    }
}
