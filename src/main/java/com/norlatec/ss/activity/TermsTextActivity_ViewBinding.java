/*
 * Binds TermsTextActivity's title and content TextViews and its back click with Butter Knife.
 * unbind() clears both fields, detaches the listener and may run only once.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class TermsTextActivity_ViewBinding implements Unbinder {
  private TermsTextActivity target;

  /**
   * Kept so unbind() can remove its click listener. The activity has no field for it.
   */
  private View backLlView;

  @UiThread
  public TermsTextActivity_ViewBinding(TermsTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsTextActivity_ViewBinding(final TermsTextActivity target, View source) {
    this.target = target;

    // title is bound to the terms_title id, not to a view named title. Each lookup throws if the
    // id is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.terms_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    backLlView = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    // The anonymous listener forwards the back view to target.onClick, which closes the activity.
    backLlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsTextActivity target = this.target;
    // Throws on a repeat call, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
