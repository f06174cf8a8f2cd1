/*
 * Binds ILikeActivity's empty-state layout and its list view from a view tree and sends clicks on
 * back_ll to the activity's onClick, while unbind undoes all three. The one-argument constructor
 * searches the window's decor view. unbind works once only: a second call finds target null and
 * throws.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class ILikeActivity_ViewBinding implements Unbinder {
  private ILikeActivity target;

  private View backLlView;

  @UiThread
  public ILikeActivity_ViewBinding(ILikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ILikeActivity_ViewBinding(final ILikeActivity target, View source) {
    this.target = target;

    View view;
    target.noLikeLl = Utils.findRequiredViewAsType(source, R.id.no_like_ll, "field 'noLikeLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    // The clicked view is kept here so unbind can later detach its listener.
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ILikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noLikeLl = null;
    target.recyclerView = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
