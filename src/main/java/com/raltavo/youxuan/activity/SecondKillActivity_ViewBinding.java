/*
 * Connects SecondKillActivity's annotated view fields to views found under a root view, and routes
 * clicks on the back image to onViewClicked. The constructor must run before the activity uses
 * those fields. unbind reverses the work by nulling each field and removing the click listener,
 * and it may be called only once.
 */
package com.raltavo.youxuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class SecondKillActivity_ViewBinding implements Unbinder {
    private SecondKillActivity target;

    private View imgSecondKillBackView;

    @UiThread
    public SecondKillActivity_ViewBinding(SecondKillActivity target) {
        // Uses the window's decor view as the root, so each lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecondKillActivity_ViewBinding(final SecondKillActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.img_second_kill_back, "field 'imgSecondKillBack' and method 'onViewClicked'");
        target.imgSecondKillBack = Utils.castView(view, R.id.img_second_kill_back, "field 'imgSecondKillBack'", ImageView.class);
        // Kept so unbind can detach the click listener.
        imgSecondKillBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlSecondKillTitle = Utils.findRequiredViewAsType(source, R.id.rl_second_kill_title, "field 'rlSecondKillTitle'", RelativeLayout.class);
        target.llSecondKillTime = Utils.findRequiredViewAsType(source, R.id.ll_second_kill_time, "field 'llSecondKillTime'", LinearLayout.class);
        target.recyclerSecondKill = Utils.findRequiredViewAsType(source, R.id.recycler_second_kill, "field 'recyclerSecondKill'", RecyclerView.class);
        target.tvtime4 = Utils.findRequiredViewAsType(source, R.id.tvtime4, "field 'tvtime4'", TextView.class);
        target.tvtime5 = Utils.findRequiredViewAsType(source, R.id.tvtime5, "field 'tvtime5'", TextView.class);
        target.tvtime6 = Utils.findRequiredViewAsType(source, R.id.tvtime6, "field 'tvtime6'", TextView.class);
        target.llKillTime = Utils.findRequiredViewAsType(source, R.id.ll_kill_time, "field 'llKillTime'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondKillActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSecondKillBack = null;
        target.rlSecondKillTitle = null;
        target.llSecondKillTime = null;
        target.recyclerSecondKill = null;
        target.tvtime4 = null;
        target.tvtime5 = null;
        target.tvtime6 = null;
        target.llKillTime = null;

        imgSecondKillBackView.setOnClickListener(null);
        imgSecondKillBackView = null;
    }
}
