/*
 * A full-width dialog at the bottom of the screen with three choices. Camera or album hands the
 * activity to RxPhotoTool, and every choice, cancel included, then closes the dialog.
 */
package com.norlatec.ss.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;

/**
 * 选择图片: camera, album or cancel.
 */
public class DialogChooseImage extends RxDialog {
    /**
     * Kept because the RxPhotoTool calls take an Activity rather than the dialog's context.
     */
    private final Activity activity;

    public DialogChooseImage(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_image);
        // Full width and bottom gravity are set on the layout params held by RxDialog.
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        // Binding after setContentView ensures the three views exist when they are looked up.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.choose_camera, R.id.choose_album, R.id.choose_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_camera:
                RxPhotoTool.openCameraImage(activity);
                break;
            case R.id.choose_album:
                RxPhotoTool.openLocalImage(activity);
                break;
        }
        // Runs for all three ids. For cancel this is the only effect.
        cancel();
    }
}
