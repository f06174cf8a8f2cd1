/*
 * Shows the user agreement or the privacy policy from DataModel in the dialog_terms layout. type 1
 * selects the agreement title and text view; any other value selects the privacy ones. Pressing OK
 * closes this dialog and then opens a PrivacyTermsDialog of type 2, so the agreement is always
 * followed by the privacy policy.
 */
package com.norlatec.ss.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlatec.ss.R;
import com.norlatec.ss.model.DataModel;

public class AgreementTermsDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.OK)
    TextView OK;

    private int type = 1;
    private Activity activity;

    public AgreementTermsDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
        // The context must be an Activity, or this cast throws ClassCastException. The activity
        // becomes the context of the follow-up privacy dialog.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_terms);
        // Must follow setContentView so the views exist, and must come before init, which uses the
        // bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                //弹出PrivacyTermsDialog dialog
                new PrivacyTermsDialog(activity, 2).show();
            }
        });
        // Both texts are always filled; only their visibility depends on type.
        title.setText(type == 1 ? "User agreement" : "Privacy policy");
        agreement.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        agreement.setText(DataModel.getAgreement());

        privacy.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        privacy.setText(DataModel.getPrivacy());


    }
}
