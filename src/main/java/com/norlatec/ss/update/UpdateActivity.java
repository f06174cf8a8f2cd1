/*
 * Shows an update screen whose title, description, button color and background image come from
 * intent extras, and opens the download URL when the button is tapped. jump writes the extras
 * under the keys that onCreate and onClick read back. The download URL is read again from the
 * intent at click time.
 */
package com.norlatec.ss.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;

/**
 * 更新页
 */
public class UpdateActivity extends BaseActivity {

    @BindView(R.id.update_bg)
    ImageView updateBg;
    @BindView(R.id.update_title)
    TextView updateTitle;
    @BindView(R.id.update_description)
    TextView updateDescription;
    @BindView(R.id.update_btn)
    TextView updateBtn;

    /**
     * Opens the update screen; the context need not be an activity, so it starts a new task.
     */
    public static void jump(Context context, String title, String description, String downUrl, String color, String backgroundImg) {
        Intent intent = new Intent(context, UpdateActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("downUrl", downUrl);
        intent.putExtra("color", color);
        intent.putExtra("backgroundImg", backgroundImg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        updateTitle.setText(intent.getStringExtra("title"));
        updateDescription.setText(intent.getStringExtra("description"));
        // Color.parseColor throws when the extra is missing or is not a color string such as
        // "#FF5722" or "#80FF5722".
        updateBtn.setBackgroundColor(Color.parseColor(intent.getStringExtra("color")));
        // Glide.with(this) ties the background load to this activity's lifecycle.
        Glide.with(this).load(intent.getStringExtra("backgroundImg")).into(updateBg);
    }

    @OnClick(R.id.update_btn)
    public void onClick(View view) {
        // ACTION_VIEW lets the system choose an app for the URL. startActivity throws
        // ActivityNotFoundException when no app can handle it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("downUrl"))));
    }
}
