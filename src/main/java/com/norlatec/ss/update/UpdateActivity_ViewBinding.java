/*
 * Binds UpdateActivity's background, title, description and button views, and routes taps on the
 * button to onClick. unbind clears all four fields and detaches the listener, and it may run only
 * once.
 */
package com.norlatec.ss.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  /**
   * Kept so unbind can detach the listener after the updateBtn field has been cleared.
   */
  private View updateBtnView;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Looks views up from the window's decor view, so it must run after setContentView. Otherwise
    // every required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.updateBg = Utils.findRequiredViewAsType(source, R.id.update_bg, "field 'updateBg'", ImageView.class);
    target.updateTitle = Utils.findRequiredViewAsType(source, R.id.update_title, "field 'updateTitle'", TextView.class);
    target.updateDescription = Utils.findRequiredViewAsType(source, R.id.update_description, "field 'updateDescription'", TextView.class);
    // One lookup serves both the updateBtn field and the click binding. The cast checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", TextView.class);
    updateBtnView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one tap opens one viewer.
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
    UpdateActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateBg = null;
    target.updateTitle = null;
    target.updateDescription = null;
    target.updateBtn = null;

    // Detaching the listener removes the button's reference back to the activity.
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
  }
}
