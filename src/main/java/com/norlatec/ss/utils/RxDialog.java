package com.norlatec.ss.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * A dialog whose window attributes, mLayoutParams, may be changed by subclasses until it starts.
 */
public class RxDialog extends Dialog {
    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context) {
        super(context);
        mLayoutParams = getWindow().getAttributes();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setAttributes(mLayoutParams);
    }
}
