/*
 * Binds EditInformationActivity's six edit fields and its back and save clicks with Butter Knife.
 * The constructor stores each EditText in the activity. It then gives back_ll and save one shared
 * listener that calls target.onClick. unbind() clears those fields, detaches both listeners and
 * may run only once.
 */
package com.norlatec.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
  private EditInformationActivity target;

  /**
   * Kept so unbind() can remove their listeners. Neither view has a field on the activity.
   */
  private View backLlView;
  private View saveView;

  @UiThread
  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an EditText. The description
    // string names the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", EditText.class);
    target.editJob = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'editJob'", EditText.class);
    target.editSchool = Utils.findRequiredViewAsType(source, R.id.edit_school, "field 'editSchool'", EditText.class);
    target.editIntroduction = Utils.findRequiredViewAsType(source, R.id.edit_introduction, "field 'editIntroduction'", EditText.class);
    // One listener serves both buttons. onClick switches on the tapped view's id to choose between
    // closing and saving.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    backLlView = Utils.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    backLlView.setOnClickListener(listener);
    saveView = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInformationActivity target = this.target;
    // Guards against a second unbind(). target is set to null right after, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editAge = null;
    target.editCity = null;
    target.editJob = null;
    target.editSchool = null;
    target.editIntroduction = null;

    // Detaching the listeners releases their reference to the activity before the view references
    // are dropped.
    backLlView.setOnClickListener(null);
    backLlView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
