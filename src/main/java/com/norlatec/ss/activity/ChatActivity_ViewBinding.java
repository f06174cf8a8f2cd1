/*
 * Binds ChatActivity's seven view fields from a root view and routes clicks from five views to
 * target.onClick and touches on voice_text to target.onTouch. Views that get listeners are kept,
 * so unbind can detach them after clearing the activity's fields. unbind may run only once.
 */
package com.norlatec.ss.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and also used as the guard against a second unbind.
   */
  private ChatActivity target;

  /**
   * These six views are stored only so unbind can remove their listeners.
   */
  private View voiceOrTextView;
  private View voiceTextView;
  private View picView;
  private View backLlView;
  private View moreView;
  private View btnSendView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Searches the window's decor view, so setContentView must run before binding; ChatActivity's
    // onCreate keeps that order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Suppresses the lint warning about setting a touch listener without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click handler; castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.voice_or_text, "field 'voice' and method 'onClick'");
    target.voice = Utils.castView(view, R.id.voice_or_text, "field 'voice'", ImageView.class);
    voiceOrTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.voice_text, "field 'voice_text' and method 'onTouch'");
    target.voice_text = Utils.castView(view, R.id.voice_text, "field 'voice_text'", TextView.class);
    voiceTextView = view;
    // The touch path is not debounced, and the target's return value is passed through, so
    // returning true keeps the whole gesture coming to onTouch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toName = Utils.findRequiredViewAsType(source, R.id.to_name, "field 'toName'", TextView.class);
    target.textLl = Utils.findRequiredViewAsType(source, R.id.text_ll, "field 'textLl'", LinearLayout.class);
    // back_ll, more and btn_send have no field in the activity; they are looked up only to attach
    // the click handler.
    view = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    btnSendView = view;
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
    // A local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is nulled.
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.voice = null;
    target.editText = null;
    target.voice_text = null;
    target.pic = null;
    target.toName = null;
    target.textLl = null;

    // Each view loses the kind of listener it was given: voice_text had a touch listener, and the
    // others had click listeners.
    voiceOrTextView.setOnClickListener(null);
    voiceOrTextView = null;
    voiceTextView.setOnTouchListener(null);
    voiceTextView = null;
    picView.setOnClickListener(null);
    picView = null;
    backLlView.setOnClickListener(null);
    backLlView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
