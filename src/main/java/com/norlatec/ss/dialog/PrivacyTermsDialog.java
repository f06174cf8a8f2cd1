/*
 * Shows the user agreement or the privacy policy from DataModel in the same dialog_terms layout
 * used by AgreementTermsDialog. type 1 selects the agreement and any other value selects privacy.
 * OK only dismisses, so this dialog ends the sequence that AgreementTermsDialog starts with type
 * 2. Any Context is accepted, because no Activity is needed here.
 */
package com.norlatec.ss.dialog;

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

public class PrivacyTermsDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.OK)
    TextView OK;

    private int type = 1;

    public PrivacyTermsDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_terms);
        // Binding has to follow setContentView, and init relies on the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both texts are set on every call; type only decides the title and which text view is
        // visible.
        title.setText(type == 1 ? "User agreement" : "Privacy policy");
        agreement.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        agreement.setText(DataModel.getAgreement());

        privacy.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        privacy.setText(DataModel.getPrivacy());


    }
}
