/*
 * Connects WantSeeDialog's fields to the views of its layout and routes clicks on the three sex
 * views and btnConfirm to the dialog's onClick. Each clickable view is also kept in a field of its
 * own, so unbind can first null the dialog's fields and then detach every click listener. All
 * lookups are required, so a missing id or a view of the wrong type throws when binding.
 */
package com.norlatec.ss.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.norlatec.ss.R;

public class WantSeeDialog_ViewBinding implements Unbinder {
  private WantSeeDialog target;

  private View sexBoyView;

  private View sexGirlView;

  private View sexUnlimitedView;

  private View btnConfirmView;

  @UiThread
  public WantSeeDialog_ViewBinding(WantSeeDialog target) {
    // When no source is given, the search runs in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WantSeeDialog_ViewBinding(final WantSeeDialog target, View source) {
    this.target = target;

    View view;
    target.maxDistance = Utils.findRequiredViewAsType(source, R.id.max_distance, "field 'maxDistance'", TextView.class);
    target.maxDistanceBar = Utils.findRequiredViewAsType(source, R.id.max_distance_bar, "field 'maxDistanceBar'", RangeSeekBar.class);
    target.ageRange = Utils.findRequiredViewAsType(source, R.id.age_range, "field 'ageRange'", TextView.class);
    target.ageRangeBar = Utils.findRequiredViewAsType(source, R.id.age_range_bar, "field 'ageRangeBar'", RangeSeekBar.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", Switch.class);
    // Each sex view is found once and used both as the dialog field and as the click target.
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.sex_boy, "field 'sexBoy' and method 'onClick'");
    target.sexBoy = Utils.castView(view, R.id.sex_boy, "field 'sexBoy'", TextView.class);
    sexBoyView = view;
    // Debouncing drops a repeated tap that arrives before the previous one is handled, which
    // prevents a double confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_girl, "field 'sexGirl' and method 'onClick'");
    target.sexGirl = Utils.castView(view, R.id.sex_girl, "field 'sexGirl'", TextView.class);
    sexGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_unlimited, "field 'sexUnlimited' and method 'onClick'");
    target.sexUnlimited = Utils.castView(view, R.id.sex_unlimited, "field 'sexUnlimited'", TextView.class);
    sexUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnConfirm has no field in the dialog; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
    btnConfirmView = view;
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
    WantSeeDialog target = this.target;
    // Only the first unbind succeeds; later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maxDistance = null;
    target.maxDistanceBar = null;
    target.ageRange = null;
    target.ageRangeBar = null;
    target.switchBtn = null;
    target.sexBoy = null;
    target.sexGirl = null;
    target.sexUnlimited = null;

    // Removing the listeners stops clicks on the detached views from reaching the dialog after
    // unbind.
    sexBoyView.setOnClickListener(null);
    sexBoyView = null;
    sexGirlView.setOnClickListener(null);
    sexGirlView = null;
    sexUnlimitedView.setOnClickListener(null);
    sexUnlimitedView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
