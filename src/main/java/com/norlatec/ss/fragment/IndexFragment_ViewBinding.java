/*
 * Binds IndexFragment's recycler view and want-see text view from the layout, and routes taps on
 * the want-see view to the fragment's onClick. unbind clears both fields and detaches the
 * listener, and it may run only once.
 */
package com.norlatec.ss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's field has
   * been cleared.
   */
  private View wantSeeView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once and then cast, so the field and the click handler share one view.
    // A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.want_see, "field 'wantSee' and method 'onClick'");
    target.wantSee = Utils.castView(view, R.id.want_see, "field 'wantSee'", TextView.class);
    wantSeeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap opens one dialog.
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
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.wantSee = null;

    // Detaching the listener drops the view's reference back to the fragment.
    wantSeeView.setOnClickListener(null);
    wantSeeView = null;
  }
}
