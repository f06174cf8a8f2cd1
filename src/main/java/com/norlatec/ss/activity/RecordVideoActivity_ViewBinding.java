/*
 * Connects RecordVideoActivity's record and photo buttons to its onClick with Butter Knife. No
 * fields are bound on the activity. unbind() detaches both listeners once.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class RecordVideoActivity_ViewBinding implements Unbinder {
  private RecordVideoActivity target;

  /**
   * Kept only so unbind() can remove their click listeners.
   */
  private View recordVideoView;
  private View takePhotoView;

  @UiThread
  public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
    this.target = target;

    // One listener for both buttons. onClick picks video or photo capture by the tapped view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    recordVideoView = Utils.findRequiredView(source, R.id.record_video, "method 'onClick'");
    recordVideoView.setOnClickListener(listener);
    takePhotoView = Utils.findRequiredView(source, R.id.take_photo, "method 'onClick'");
    takePhotoView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws. The listeners are detached only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
