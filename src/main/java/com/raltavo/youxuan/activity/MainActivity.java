/*
 * Hosts the app's three main pages in a pager and keeps the bottom tab bar, the status bar style
 * and the current page in step. initView fills the fragment list with the home page at index 0,
 * the free-sheet page at 1 and the personal page at 2. Later code casts fragments.get(0), get(1)
 * and get(2) back to those types, so the order must stay fixed. Taps and EventBus messages both
 * move the pager and call setSelect together. When the window attaches, a version check and a
 * new-gift request start, and their replies come back through Sucess. They may open a coupon
 * popup, a delayed update popup or, on focus, a search popup, and each popup checks the others so
 * they don't stack.
 */
package com.raltavo.youxuan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.adapter.MainViewPagerAdapter;
import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.bean.MessageEvent;
import com.raltavo.youxuan.bean.NewGiftBean;
import com.raltavo.youxuan.bean.UpdateAppBean;
import com.raltavo.youxuan.bean.VersionBean;
import com.raltavo.youxuan.fragment.HomeFragment;
import com.raltavo.youxuan.fragment.HomeFreeSheetFragment;
import com.raltavo.youxuan.fragment.HomeJinXuanFragment1;
import com.raltavo.youxuan.fragment.MyFragment;
import com.raltavo.youxuan.freedaily.dialog.FreeReceiveCouponPopWindow;
import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.presenter.NewGiftPresenter;
import com.raltavo.youxuan.presenter.getAppVersionPresenter;
import com.raltavo.youxuan.utils.CommonUtils;
import com.raltavo.youxuan.utils.ToolUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.raltavo.youxuan.view.NoScrollViewPager;
import com.raltavo.youxuan.view.SearchPopWindow;
import com.raltavo.youxuan.view.UpDateAppPopow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements NetWorkListener {
    @BindView(R.id.pager)
    NoScrollViewPager pager;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.conn)
    RelativeLayout conn;
    @BindView(R.id.iv_freeevery)
    ImageView ivFreeevery;
    @BindView(R.id.rb_main_good)
    TextView rbMainGood;
    @BindView(R.id.tv_free_count)
    TextView tvFreeCount;
    @BindView(R.id.rb_main_me)
    TextView rbMainMe;
    /**
     * Each entry is checked in requestPermisson, which runs only on API 23 and up.
     */
    String[] permissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.READ_PHONE_STATE"
    };
    /**
     * Refilled by requestPermisson with the entries not yet granted; only its size decides whether
     * a request is made.
     */
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Matched in onRequestPermissionsResult so results from other requests are ignored there.
     */
    private final int mRequestCode = 100;
    /**
     * Time of the previous back press; ToolUtils.exitApp receives it and returns the value to keep
     * for the next press.
     */
    private long fristTime;
    private MainViewPagerAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Update popup returned by updateApp, kept so showSearch can dismiss it before opening the
     * search popup.
     */
    private PopupWindow show;
    private FragmentManager fm;
    IRetrofit mApi;
    /**
     * Set once the window is attached; showSearch dismisses the update popup only after that.
     */
    private boolean attachWindow;
    /**
     * Coupon popup from setNewGift; while it is showing, neither the delayed update popup nor the
     * search popup opens.
     */
    private FreeReceiveCouponPopWindow packetPopwindow;

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initView() {
        fm = getSupportFragmentManager();
         // The list must be created and filled before the adapter receives it; showFragment also
         // hands tvFreeCount to HomeFragment, so views must already be bound here.
         fragments = new ArrayList<>();
        showFragment();
        adapter = new MainViewPagerAdapter(fm, this, fragments);
        pager.setAdapter(adapter);
        pager.setNoScroll(true);
        CommonUtils.setStatusBarFullTransparent(getWindow());
        // A limit of 5 is above the three pages, so no page is torn down when another is selected,
        // and the casts in Event and the refresh helpers reach live fragments.
        pager.setOffscreenPageLimit(5);
        // Starts on the home tab so the tab bar matches the pager's initial item 0.
        setSelect(0);
        // Runtime permission requests exist only from API 23; below that, permissions are granted
        // at install.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermisson();
        }
        // Registered here and unregistered in onDestroy; Event runs on the main thread, so it can
        // touch views directly.
        EventBus.getDefault().register(this);

    }



    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * The order of the add calls defines indices 0, 1 and 2, which Event, refreshCart, refreshHome
     * and setSelect cast back to these types.
     */
    public void showFragment() {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setFreeCount(tvFreeCount);
        HomeFreeSheetFragment homeFreeSheetFragment = new HomeFreeSheetFragment();
        MyFragment myFragment = new MyFragment();
        fragments.add(homeFragment);
        fragments.add(homeFreeSheetFragment);
        fragments.add(myFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }





    /**
     * conn is the anchor view; when it is null, nothing opens and show keeps its old value.
     */
    public void updateApp(UpdateAppBean.EntityBean entityBean) {
        if (conn != null) {
            show = UpDateAppPopow.show(MainActivity.this, conn, entityBean);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Sends the installed version code as a string; a reply of type UpdateAppBean.EntityBean
     * reaches setAppUpdate through Sucess.
     */
    public void getAppVersion(String currentCode) {
        getAppVersionPresenter getAppVersionPresenter = new getAppVersionPresenter(this, UserUtils.userId(), this);
        getAppVersionPresenter.getAppVersion(currentCode);
    }





    /**
     * Collects the permissions not yet granted. If at least one is missing, the whole permissions
     * array is passed with code 100, and the system prompts only for those still ungranted.
     */
    public void requestPermisson() {
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                //权限被拒绝时不做处理
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                }
            }
        }
    }

    /**
     * Dispatches on the message string, and unknown strings are ignored. For example, "coupon_new"
     * while on page 0 selects tab 1 and moves the pager there; if page 1 is already current,
     * nothing happens, so setFristPostion doesn't run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("9")) {
            pager.setCurrentItem(0);
            setSelect(0);
        } else if (messageEvent.getMessage().equals("bindsucess")) {
            // For "bindsucess", the personal page reloads by having its onResume called directly,
            // and then the cart and home data are refreshed.
            MyFragment fragment = (MyFragment) fragments.get(2);
            fragment.onResume();
            refreshCart();
            refreshHome();
        } else if (messageEvent.getMessage().equals("exit")) {
            // For "exit", the personal page is cleared through exit() and the cart is refreshed,
            // but the home list is not.
            MyFragment myFragment = (MyFragment) fragments.get(2);
            myFragment.exit();
            refreshCart();
        } else if (messageEvent.getMessage().equals("login")) {
            refreshCart();
            refreshHome();
        } else if (messageEvent.getMessage().equals("paysucess")) {
            // After "paysucess", only the personal page reloads.
            MyFragment myFragment = (MyFragment) fragments.get(2);
            myFragment.refreshData(true);
        } else if (messageEvent.getMessage().equals("userType")) {
            refreshCart();
            refreshHome();
        } else if (messageEvent.getMessage().equals("coupon_new") ||
                messageEvent.getMessage().equals("coupon_nomal_invite") ||
                messageEvent.getMessage().equals("coupon_plus_invite")) {
            if (pager.getCurrentItem() != 1) {
                setSelect(1);
                pager.setCurrentItem(1);
            }
        }
    }

    private void refreshCart() {
        // Relies on index 2 holding the MyFragment added by showFragment.
        MyFragment fragment = (MyFragment) fragments.get(2);
        fragment.refreshCart();
    }

    private void refreshHome() {
        // Tells HomeFragment to reload, then each child page it reports; every child is cast to
        // HomeJinXuanFragment1, so that list must hold only that type.
        HomeFragment homeFragment = (HomeFragment) fragments.get(0);
        homeFragment.changleData();
        // This local list shadows the field: it holds HomeFragment's own child pages, not the
        // three main pages.
        List<Fragment> fragments = homeFragment.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            HomeJinXuanFragment1 jinXuanFragment = (HomeJinXuanFragment1) fragments.get(i);
            jinXuanFragment.dataChangle();
        }
    }

    //设置底部标签的选中状态
    public void setSelect(int current) {
        //设置被选中的状态，其余恢复
        if (current == 1) {
            // llTabs child 1 is skipped by both loops below; the centre tab's state lives on
            // ivFreeevery instead, which is selected only for current 1.
            ivFreeevery.setSelected(true);
        } else {
            ivFreeevery.setSelected(false);
        }
        // Every tab except 1 is reset, then the target is marked. For current 0, tab 0 hides its
        // text and selects its icon, and tab 2 shows unselected text. For current 2, tab 0 stays
        // reset with visible text, and tab 2 gets both icon and text selected.
        if (current != 1) {
            for (int i = 0; i < llTabs.getChildCount(); i++) {
                LinearLayout layout = null;
                //遍历底部的线性布局
                layout = (LinearLayout) llTabs.getChildAt(i);
                // Each tab child is cast to a LinearLayout whose child 0 is the icon and child 1
                // is the text.
                if (i != 1) {
                    //图标
                    ImageView imageView = (ImageView) layout.getChildAt(0);
                    //文本
                    TextView textView = (TextView) layout.getChildAt(1);
                    //恢复原来的状态
                    imageView.setSelected(false);
                    textView.setSelected(false);
                    textView.setVisibility(View.VISIBLE);
                    if (current == 0) {
                        if (i == 0) {
                            textView.setVisibility(View.GONE);
                            imageView.setSelected(true);
                        } else if (i == 1) {
                            textView.setVisibility(View.VISIBLE);
                            imageView.setSelected(false);
                        }
                    }

                    if (current >= 1) {
                        if (current == i) {
                            textView.setVisibility(View.VISIBLE);
                            imageView.setSelected(true);
                            textView.setSelected(true);
                        }
                    }

                    //reset后调用刷新
                    imageView.requestLayout();
                }
            }
        } else {
            // For the centre tab, every side tab is only reset, so none of them is highlighted.
            for (int i = 0; i < llTabs.getChildCount(); i++) {
                //遍历底部的线性布局
                LinearLayout layout = (LinearLayout) llTabs.getChildAt(i);
                if (i != 1) {
                    //图标
                    ImageView imageView = (ImageView) layout.getChildAt(0);
                    //文本
                    TextView textView = (TextView) layout.getChildAt(1);
                    //恢复原来的状态
                    imageView.setSelected(false);
                    textView.setSelected(false);
                    textView.setVisibility(View.VISIBLE);
                    //reset后调用刷新
                    imageView.requestLayout();
                }
            }
        }
        // Choosing page 1 also resets the free-sheet page's position each time, through
        // setFristPostion.
        if (current == 1) {
            HomeFreeSheetFragment homeFreeSheetFragment = (HomeFreeSheetFragment) fragments.get(1);
            homeFreeSheetFragment.setFristPostion();
        }

    }

    /**
     * Each branch pairs a pager move with setSelect and its own status bar mode: light for the
     * free sheet, fully transparent for home, and the Write variant for the personal page.
     */
    @OnClick({R.id.ll_main_good, R.id.ll_main_me, R.id.iv_freeevery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main_mingpin:
            case R.id.iv_freeevery:
                pager.setCurrentItem(1);
                setSelect(1);
                CommonUtils.setStatusBarLightMode(getWindow());
                break;
            case R.id.ll_main_good:
                pager.setCurrentItem(0);
                setSelect(0);
                CommonUtils.setStatusBarFullTransparent(getWindow());
                break;
            case R.id.ll_main_me:
                pager.setCurrentItem(2);
                setSelect(2);
                CommonUtils.setStatusBarFullTransparentWrite(getWindow());
                break;

        }

    }

    /**
     * Replies are told apart by type, and any other type is ignored; the two replies can arrive in
     * either order.
     */
    @Override
    public void Sucess(Object bean) {

        if (bean instanceof NewGiftBean) {
            setNewGift(bean);
        }
        if (bean instanceof UpdateAppBean.EntityBean) {
            setAppUpdate((UpdateAppBean.EntityBean) bean);
        }


    }

    /**
     * The coupon popup opens only when the entity's isShow is true, and a null entity shows
     * nothing. It is anchored on the decor root view rather than on a bound view.
     */
    private void setNewGift(Object bean) {
        NewGiftBean newGiftBean = (NewGiftBean) bean;
        NewGiftBean.EntityBean entityBean = newGiftBean.getEntity();
        if (entityBean != null) {

            boolean isShow = entityBean.isIsShow();
            if (isShow) {
                packetPopwindow = new FreeReceiveCouponPopWindow();
                packetPopwindow.show(getWindow().getDecorView().getRootView(), this, entityBean);
            }
        }
    }

    private void setAppUpdate(UpdateAppBean.EntityBean entityBean) {
        // Runs only while views are bound. The VersionBean, pairing the installed package code
        // with the server's versionNo, is stored in the app singleton whether or not hasUpdate is
        // true.
        if (isViewBound) {
            boolean hasUpdate = entityBean.isHasUpdate();
            String versionNo = entityBean.getVersionNo();
            VersionBean versionBean = new VersionBean();
            versionBean.setCurentVersion(ToolUtils.getPackageCode(this) + "");//当前版本号
            versionBean.setOldVersion(versionNo);
            YouxuanApp.getYouxuanApp().setVersionBean(versionBean);
            // The update popup is queued only when an update exists and ToolUtils.getCopy returns
            // empty text; with non-empty text, showSearch opens the search popup instead.
            if (hasUpdate && TextUtils.isEmpty(ToolUtils.getCopy(this))) {
                Message message = Message.obtain();
                message.obj = entityBean;
                // Delayed by 3000 ms. If the coupon popup is showing when the message arrives, the
                // update popup is dropped, not retried.
                handler.sendMessageDelayed(message, 3000);
            }
        }
    }

    /**
     * Bound to the main looper so the popup is built on the UI thread; each message carries the
     * update entity in obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            UpdateAppBean.EntityBean entityBean = (UpdateAppBean.EntityBean) msg.obj;
            if (packetPopwindow == null || packetPopwindow.getPopupWindow() == null || !packetPopwindow.getPopupWindow().isShowing()) {
                updateApp(entityBean);
            }


            super.handleMessage(msg);
        }
    };

    /**
     * Failures of both requests are ignored, so neither popup appears.
     */
    @Override
    public void Fail(Object message) {
    }


    @Override
    public void onBackPressed() {
        // super is not called, so leaving is handled entirely by ToolUtils.exitApp, which gets a
        // 2000 ms window and the previous press time.
        fristTime = ToolUtils.exitApp(2000, this, fristTime);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachWindow = true;
        // Both requests start here rather than in loadData, once per attach, so the anchor window
        // exists before any popup can open.
        getAppVersion(ToolUtils.getPackageCode(this) + "");
        getNewGift();

    }

    /**
     * With empty ToolUtils.getCopy text, this does nothing. Otherwise it closes the update popup,
     * clears any existing search popup and opens a new one anchored on conn.
     */
    public void showSearch() {
        if (!TextUtils.isEmpty(ToolUtils.getCopy(this))) {
            if (attachWindow && show != null) {
                show.dismiss();
            }
            if (conn != null) {
                SearchPopWindow.dissmiss(this);
                SearchPopWindow.SearchPopWindow(this, conn);
            }

        }
    }

    @Override
    public Resources getResources() {//还原字体大小
        // Runs on every resource lookup. A fresh default Configuration, with font scale 1.0, is
        // applied before returning, so the system font-size setting doesn't scale text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * super is not called, so nothing is written to outState, and view and fragment state are not
     * saved for recreation.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs and other activities close, so the search check repeats each
        // time, but it is skipped while the coupon popup is showing.
        if (hasFocus) {
            if (packetPopwindow == null || packetPopwindow.getPopupWindow() == null || !packetPopwindow.getPopupWindow().isShowing()) {
                showSearch();
            }

        }
    }

    /**
     * Sends an empty parameter map; the reply reaches setNewGift as a NewGiftBean through Sucess.
     */
    private void getNewGift() {
        NewGiftPresenter presenter = new NewGiftPresenter(this);
        Map<String, Object> map = new HashMap<>();
        presenter.getData(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever the request or result code, lands the user on the
        // personal page at index 2.
        pager.setCurrentItem(2);
        setSelect(2);
    }
}
