/*
 * Binds the three choice views of DialogChooseImage to its onClick, and detaches them again on
 * unbind. The dialog has no bound fields, so only the listeners and the kept views are managed.
 */
package com.norlatec.ss.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class DialogChooseImage_ViewBinding implements Unbinder {
  private DialogChooseImage target;

  private View chooseCameraView;
  private View chooseAlbumView;
  private View chooseCancelView;

  @UiThread
  public DialogChooseImage_ViewBinding(DialogChooseImage target) {
    // Looks views up from the dialog window's decor view, so it must run after setContentView.
    // Otherwise the required views are missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogChooseImage_ViewBinding(final DialogChooseImage target, View source) {
    this.target = target;

    // One debouncing listener instance serves all three views. onClick tells them apart by id, and
    // a fast double tap is handled once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // A missing id throws, and the message names the method the view is needed for.
    chooseCameraView = Utils.findRequiredView(source, R.id.choose_camera, "method 'onClick'");
    chooseCameraView.setOnClickListener(listener);
    chooseAlbumView = Utils.findRequiredView(source, R.id.choose_album, "method 'onClick'");
    chooseAlbumView.setOnClickListener(listener);
    chooseCancelView = Utils.findRequiredView(source, R.id.choose_cancel, "method 'onClick'");
    chooseCancelView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The dialog has no fields to clear, so unbind only checks target and nulls it. A second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the views' references back to the dialog.
    chooseCameraView.setOnClickListener(null);
    chooseCameraView = null;
    chooseAlbumView.setOnClickListener(null);
    chooseAlbumView = null;
    chooseCancelView.setOnClickListener(null);
    chooseCancelView = null;
  }
}
