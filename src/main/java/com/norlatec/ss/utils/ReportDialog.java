/*
 * Sets the report layout as a full-width sheet pinned to the bottom of the screen, and binds
 * report_confirm to onClick through ButterKnife.
 */
package com.norlatec.ss.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;

/**
 * 举报: the user picks a reason; confirm thanks the user and closes.
 */
public class ReportDialog extends RxDialog {

    public ReportDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        // These edits take effect because RxDialog writes mLayoutParams to the window in onStart,
        // which runs after onCreate.
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.report_confirm)
    public void onClick(View view) {
        Toast.makeText(getContext(), "Thank you for your report", Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
