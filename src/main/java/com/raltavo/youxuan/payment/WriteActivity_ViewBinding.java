/*
 * Connects WriteActivity's layout to its fields for ButterKnife: the constructor looks up seven
 * TextViews by id and stores them in the activity, and wires the iv_back view to the activity's
 * no-argument onClick. unbind clears those fields, removes the click listener and can run only
 * once.
 */
package com.raltavo.youxuan.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;

public class WriteActivity_ViewBinding implements Unbinder {
    private WriteActivity target;

    /**
     * Keeps the iv_back view so that unbind can remove its click listener.
     */
    private View view2131296514;

    @UiThread
    public WriteActivity_ViewBinding(WriteActivity target) {
        // Without an explicit source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WriteActivity_ViewBinding(final WriteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when a view is missing or has another type, so a layout
        // change that drops one of these ids fails here.
        target.tvGoodPrcie = Utils.findRequiredViewAsType(source, R.id.tv_good_prcie, "field 'tvGoodPrcie'", TextView.class);
        target.weiteTvNumber = Utils.findRequiredViewAsType(source, R.id.weite_tv_number, "field 'weiteTvNumber'", TextView.class);
        target.weiteTvNumber2 = Utils.findRequiredViewAsType(source, R.id.weite_tv_number2, "field 'weiteTvNumber2'", TextView.class);
        target.writeSite = Utils.findRequiredViewAsType(source, R.id.write_site, "field 'writeSite'", TextView.class);
        target.writeName = Utils.findRequiredViewAsType(source, R.id.write_name, "field 'writeName'", TextView.class);
        target.writePhone = Utils.findRequiredViewAsType(source, R.id.write_phone, "field 'writePhone'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296514 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so onClick()
        // does not run twice for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WriteActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodPrcie = null;
        target.weiteTvNumber = null;
        target.weiteTvNumber2 = null;
        target.writeSite = null;
        target.writeName = null;
        target.writePhone = null;
        target.title = null;

        view2131296514.setOnClickListener(null);
        view2131296514 = null;
    }
}
