/*
 * Butter Knife binding that assigns the fragment's coverFlow from the cover_flow view and clears
 * it again on unbind.
 */
package com.raltavo.youxuan.member.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavo.youxuan.R;
import com.raltavo.youxuan.member.view.RecyclerCoverFlow;

public class MemberPostFragment_ViewBinding implements Unbinder {
  private MemberPostFragment target;

  @UiThread
  public MemberPostFragment_ViewBinding(MemberPostFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerCoverFlow.
    target.coverFlow = Utils.findRequiredViewAsType(source, R.id.cover_flow, "field 'coverFlow'", RecyclerCoverFlow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPostFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverFlow = null;
  }
}
