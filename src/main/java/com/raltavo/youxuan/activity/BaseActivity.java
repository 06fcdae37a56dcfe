/*
 * Every screen's onCreate runs one fixed sequence here: set the subclass layout, bind its
 * annotated views, mark them bound, build the request interface, then call the three subclass
 * hooks. isViewBound is the flag that network replies check, because a reply can arrive after
 * onDestroy has cleared it. The other helpers are shared screen chores: the back button, the
 * sign-in gate, the cutout height, the error toast and stopping a refresh spinner.
 */
package com.raltavo.youxuan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.NetWorkIsAvaible;
import com.raltavo.youxuan.net.RetriftUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: binds the layout of getContentId(), then runs initView, setListener
 * and loadData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Built once per screen in onCreate, before any hook runs, so loadData implementations can use
     * it.
     */
    protected IRetrofit iRetrofit;
    /**
     * True from binding in onCreate until the start of onDestroy; reply callbacks return early
     * when it is false.
     */
    protected boolean isViewBound;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because bind looks up the annotated
        // views inside this content.
        setContentView(getContentId());
        unbinder = ButterKnife.bind(this);
        isViewBound = true;
        iRetrofit = RetriftUtils.getInstance().create(IRetrofit.class);
        // The hooks run in this order, so listeners can rely on the views set up in initView, and
        // the first request in loadData starts with both in place.
        initView();
        setListener();
        loadData();
    }

    protected abstract int getContentId();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void loadData();

    public void setTitle(String title, TextView textView) {
        textView.setText(title);
    }

    public void setBack(View back) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the sign-in screen when nobody is signed in; true means it did.
     */
    public boolean loginActivity() {
        // An empty or missing token counts as signed out.
        if (TextUtils.isEmpty(UserUtils.token())) {
            startActivity(new Intent(this, WeChatLoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Height of the display cutout at the top, 0 without one.
     */
    public int getLiuHaiHeight() {
        if (Build.VERSION.SDK_INT >= 28) {
            // getRootWindowInsets is null while the decor view is not attached, for example during
            // onCreate, so this method returns 0 then.
            WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                return insets.getDisplayCutout().getSafeInsetTop();
            }
        }
        return 0;
    }

    public void netIsAvailble() {
        // If the network is reachable, the failure came from the server, so each case gets its own
        // toast.
        if (NetWorkIsAvaible.getIsAvailable(YouxuanApp.getContext())) {
            ToastUtils.showToast(this, "服务器开小差了");
        } else {
            ToastUtils.showToast(this, "网络连接不可用");
        }
    }

    public void finishRereshOrLoading(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Both are finished because the caller may not know whether a pull-to-refresh or a
            // load-more is running; a null layout does nothing.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first so that replies arriving during or after teardown leave the unbound views
        // alone.
        isViewBound = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Screens such as the sign-in screen register themselves with EventBus; the check lets
        // screens that never registered pass through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
