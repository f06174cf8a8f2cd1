/*
 * Attaches a debouncing click listener on report_confirm that calls the dialog's onClick, and
 * detaches it in unbind.
 */
package com.norlatec.ss.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View reportConfirmView;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    // Looks the view up in the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    reportConfirmView = Utils.findRequiredView(source, R.id.report_confirm, "method 'onClick'");
    reportConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reportConfirmView.setOnClickListener(null);
    reportConfirmView = null;
  }
}
