package com.norlatec.ss.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;

/**
 * Tells the user that a liked video is kept under "I like"; know closes it.
 */
public class ILikeTipDialog extends Dialog {

    public ILikeTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_i_like_tip);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.know)
    public void onClick(View view) {
        dismiss();
    }
}
