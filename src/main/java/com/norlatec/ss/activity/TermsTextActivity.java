/*
 * Shows a title from the "title" extra with matching text from DataModel. There is a back button
 * that closes the screen.
 */
package com.norlatec.ss.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.model.DataModel;

/**
 * 协议页: the user agreement, or the privacy policy, under the "title" extra.
 */
public class TermsTextActivity extends BaseActivity {

    @BindView(R.id.terms_title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_text);
        ButterKnife.bind(this);
        String titleText = getIntent().getStringExtra("title");
        title.setText(titleText);
        // Only the exact text "User agreement" selects the agreement. Any other title, or a
        // missing extra, shows the privacy text.
        content.setText("User agreement".equals(titleText) ? DataModel.getAgreement() : DataModel.getPrivacy());
    }

    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }
}
