/*
 * Shared base for the app's fragments. onCreateView inflates the subclass layout, binds views with
 * ButterKnife, creates the Retrofit service and then calls the subclass hooks; onDestroyView
 * undoes the binding. isBoundView is true only between those two calls, so asynchronous callbacks
 * in subclasses check it before touching views. It also gives helpers for sending a user with no
 * token to the login screen, reading the top cutout inset, choosing an error toast and ending a
 * refresh layout's refresh and load-more states.
 */
package com.raltavo.youxuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltavo.youxuan.activity.WeChatLoginActivity;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.NetWorkIsAvaible;
import com.raltavo.youxuan.net.RetriftUtils;
import com.raltavo.youxuan.utils.ToastUtils;
import com.raltavo.youxuan.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments: inflates and binds getContentId(), then runs initViews,
 * setViewListeners and setViewData in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected boolean isBoundView;
    protected IRetrofit iRetrofit;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentId(), container, false);
        // context is the host activity, and nothing here clears it when the view is destroyed.
        context = getActivity();
        unbinder = ButterKnife.bind(this, view);
        isBoundView = true;
        // This must run before the hooks, because setViewData may call iRetrofit straight away.
        initRequst();
        initViews(view);
        setViewListeners();
        setViewData();
        return view;
    }

    protected abstract int getContentId();

    protected abstract void initViews(View view);

    protected abstract void setViewListeners();

    protected abstract void setViewData();

    public void initRequst() {
        iRetrofit = RetriftUtils.getInstance().create(IRetrofit.class);
    }

    /**
     * Returns true when no token is stored and the login screen was opened, so callers can stop
     * their action; false means a token exists.
     */
    public boolean loginActivity() {
        if (TextUtils.isEmpty(UserUtils.token())) {
            startActivity(new Intent(getActivity(), WeChatLoginActivity.class));
            return true;
        }
        return false;
    }

    public boolean loginActivity(int requestCode) {
        if (TextUtils.isEmpty(UserUtils.token())) {
            startActivityForResult(new Intent(getActivity(), WeChatLoginActivity.class), requestCode);
            return true;
        }
        return false;
    }

    /**
     * Returns the top cutout height in pixels on API 28 and above; it returns 0 on older devices,
     * when no activity is attached, or before the window has insets.
     */
    public int getLiuHaiHeight() {
        if (Build.VERSION.SDK_INT >= 28 && getActivity() != null) {
            WindowInsets insets = getActivity().getWindow().getDecorView().getRootWindowInsets();
            if (insets != null && insets.getDisplayCutout() != null) {
                return insets.getDisplayCutout().getSafeInsetTop();
            }
        }
        return 0;
    }

    public void netIsAvailble(Context context) {
        if (context == null) {
            return;
        }
        // A reachable network means the request failed on the server side, so this toast differs
        // from the no-connection one.
        if (NetWorkIsAvaible.getIsAvailable(context)) {
            ToastUtils.showToast(context, "服务器开小差了");
        } else {
            ToastUtils.showToast(context, "网络连接不可用");
        }
    }

    public void finishRereshOrLoading(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is cleared before unbinding, so callbacks that arrive later see it and skip the
        // views that are gone.
        isBoundView = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Subclasses registered with EventBus are unregistered here, so they need not do it in
        // their own teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
