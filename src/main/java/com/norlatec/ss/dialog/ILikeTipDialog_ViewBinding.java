/*
 * Routes clicks on the know view of ILikeTipDialog to its onClick through a debouncing listener.
 * The view is kept in a field so that unbind can detach that listener.
 */
package com.norlatec.ss.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class ILikeTipDialog_ViewBinding implements Unbinder {
  private ILikeTipDialog target;

  private View knowView;

  @UiThread
  public ILikeTipDialog_ViewBinding(ILikeTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ILikeTipDialog_ViewBinding(final ILikeTipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.know, "method 'onClick'");
    knowView = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous click has
    // been handled.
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
    // A second unbind throws; the first one drops the target and then removes the click listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    knowView.setOnClickListener(null);
    knowView = null;
  }
}
