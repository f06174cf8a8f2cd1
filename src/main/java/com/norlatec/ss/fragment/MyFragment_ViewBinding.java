package com.norlatec.ss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

/**
 * Binds MyFragment's photo and name views and sends taps on the home-page and like views to
 * onClick, which tells them apart by view id. unbind clears the fields and detaches both
 * listeners, and it may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These two views have no fields in the fragment. They are kept here only so unbind can detach
   * their listeners.
   */
  private View myHomePageView;
  private View iLikeView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // One debouncing listener instance serves both views. onClick receives the tapped view and
    // switches on its id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // The message names the method, because this view is needed only for the click binding. A
    // missing id throws.
    myHomePageView = Utils.findRequiredView(source, R.id.my_home_page, "method 'onClick'");
    myHomePageView.setOnClickListener(listener);
    iLikeView = Utils.findRequiredView(source, R.id.i_like, "method 'onClick'");
    iLikeView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPhoto = null;
    target.name = null;

    // Detaching the listeners drops the views' references back to the fragment through this
    // binding.
    myHomePageView.setOnClickListener(null);
    myHomePageView = null;
    iLikeView.setOnClickListener(null);
    iLikeView = null;
  }
}
