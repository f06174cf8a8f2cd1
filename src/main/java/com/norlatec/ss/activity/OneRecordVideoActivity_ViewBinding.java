/*
 * Binds OneRecordVideoActivity's tips, record image, cover image and re-record layout, and sends
 * clicks on record and btn_up_data to its onClick. record is both a field and a click target, so
 * it is found once as a plain View, cast to ImageView for the field and kept for unbind.
 * btn_up_data is kept only as a click source. unbind nulls every field before clearing both
 * listeners, and it throws if called twice.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class OneRecordVideoActivity_ViewBinding implements Unbinder {
  private OneRecordVideoActivity target;

  private View recordView;

  private View btnUpDataView;

  @UiThread
  public OneRecordVideoActivity_ViewBinding(OneRecordVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneRecordVideoActivity_ViewBinding(final OneRecordVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tipOne = Utils.findRequiredViewAsType(source, R.id.tip_one, "field 'tipOne'", TextView.class);
    target.tipTwo = Utils.findRequiredViewAsType(source, R.id.tip_two, "field 'tipTwo'", TextView.class);
    // The description names both uses, so the error raised for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onClick'");
    // castView fails if the view with this id is not an ImageView.
    target.record = Utils.castView(view, R.id.record, "field 'record'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordTip = Utils.findRequiredViewAsType(source, R.id.record_tip, "field 'recordTip'", TextView.class);
    target.recordImg = Utils.findRequiredViewAsType(source, R.id.record_img, "field 'recordImg'", ImageView.class);
    target.reRecordVideoLl = Utils.findRequiredViewAsType(source, R.id.re_record_video_ll, "field 'reRecordVideoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_up_data, "method 'onClick'");
    btnUpDataView = view;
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
    OneRecordVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the null check above.
    this.target = null;

    target.tipOne = null;
    target.tipTwo = null;
    target.record = null;
    target.recordTip = null;
    target.recordImg = null;
    target.reRecordVideoLl = null;

    recordView.setOnClickListener(null);
    recordView = null;
    btnUpDataView.setOnClickListener(null);
    btnUpDataView = null;
  }
}
