/*
 * Fills AgreementTermsDialog's four TextView fields from the dialog's views and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type throws when
 * binding instead of leaving a null field.
 */
package com.norlatec.ss.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlatec.ss.R;

public class AgreementTermsDialog_ViewBinding implements Unbinder {
  private AgreementTermsDialog target;

  @UiThread
  public AgreementTermsDialog_ViewBinding(AgreementTermsDialog target) {
    // Without an explicit source view, the search runs in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementTermsDialog_ViewBinding(AgreementTermsDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    target.OK = Utils.findRequiredViewAsType(source, R.id.OK, "field 'OK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementTermsDialog target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.agreement = null;
    target.privacy = null;
    target.OK = null;
  }
}
