/*
 * Binds MyHomePageActivity's video player and name label, and wires back_ll and edit to the
 * activity's single onClick, which tells them apart by view id. Both clicked views are kept so
 * that unbind can clear their listeners after nulling the activity's fields. A second unbind
 * throws because target is already null.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.norlatec.ss.R;

public class MyHomePageActivity_ViewBinding implements Unbinder {
  private MyHomePageActivity target;

  private View backLlView;

  private View editView;

  @UiThread
  public MyHomePageActivity_ViewBinding(MyHomePageActivity target) {
    // With no explicit source, views are searched in the whole window through the decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHomePageActivity_ViewBinding(final MyHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.jzVideoPlay = Utils.findRequiredViewAsType(source, R.id.jz_video_play, "field 'jzVideoPlay'", JZVideoPlayerStandard.class);
    target.nameAge = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'onClick'");
    editView = view;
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
    MyHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideoPlay = null;
    target.nameAge = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
