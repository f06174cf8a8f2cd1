/*
 * Binds a CircleItemInfoActivity's views and clicks, using Butter Knife's helpers. The constructor
 * looks up each view by id under a root view and stores it in the activity's field. The back,
 * more, like and send views all get one listener that forwards the tapped view to target.onClick.
 * unbind() undoes this once: it clears the activity's fields and detaches the listeners.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class CircleItemInfoActivity_ViewBinding implements Unbinder {
  private CircleItemInfoActivity target;

  /**
   * These four views are kept here, not only on the activity, because unbind() must remove their
   * click listeners. backLl and btnSend have no activity field at all.
   */
  private View backLlView;
  private View moreView;
  private View likeImgView;
  private View btnSendView;

  @UiThread
  public CircleItemInfoActivity_ViewBinding(CircleItemInfoActivity target) {
    // With no root given, the whole window's decor view is searched. Any id anywhere in the
    // activity's content can then be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleItemInfoActivity_ViewBinding(final CircleItemInfoActivity target, View source) {
    this.target = target;

    // This one listener serves every clickable view. target.onClick gets the tapped view and tells
    // the views apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.headPhoto = Utils.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // likeImg is a field and a click target, so it is first found as a plain View. castView then
    // checks its type before the field is set. The same View is kept for the listener.
    likeImgView = Utils.findRequiredView(source, R.id.like_img, "field 'likeImg' and method 'onClick'");
    target.likeImg = Utils.castView(likeImgView, R.id.like_img, "field 'likeImg'", ImageView.class);
    likeImgView.setOnClickListener(listener);
    target.likeText = Utils.findRequiredViewAsType(source, R.id.like_text, "field 'likeText'", TextView.class);
    moreView = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(moreView, R.id.more, "field 'more'", LinearLayout.class);
    moreView.setOnClickListener(listener);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.headPhotoComment = Utils.findRequiredViewAsType(source, R.id.head_photo_comment, "field 'headPhotoComment'", ImageView.class);
    target.nameComment = Utils.findRequiredViewAsType(source, R.id.name_comment, "field 'nameComment'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
    // back_ll and btn_send are only click targets. They are found but never stored on the
    // activity, and the description names just the method.
    backLlView = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlView.setOnClickListener(listener);
    btnSendView = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    btnSendView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleItemInfoActivity target = this.target;
    // A second unbind() call finds target already null and throws. That means the clearing runs
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headPhoto = null;
    target.name = null;
    target.sex = null;
    target.time = null;
    target.likeImg = null;
    target.likeText = null;
    target.more = null;
    target.photo = null;
    target.content = null;
    target.headPhotoComment = null;
    target.nameComment = null;
    target.comment = null;
    target.inputEdit = null;

    // Removing each listener drops the listener's reference to the activity. This happens before
    // the stored view reference is cleared.
    backLlView.setOnClickListener(null);
    backLlView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    likeImgView.setOnClickListener(null);
    likeImgView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
