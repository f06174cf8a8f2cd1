/*
 * Hosts four fragments behind a bottom navigation bar and makes Back exit only when pressed twice
 * quickly. onCreate inflates the layout and binds mEasyBar, then init builds the fragment list and
 * passes it, with titles and icons, to the bar's builder. The title array, both icon arrays and
 * the fragment list are matched by position, so each must hold four entries in the same order. The
 * time field carries the moment of the last counted Back press from one press to the next.
 */
package com.norlatec.ss.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.fragment.CircleFragment;
import com.norlatec.ss.fragment.IndexFragment;
import com.norlatec.ss.fragment.MessageFragment;
import com.norlatec.ss.fragment.MyFragment;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    @BindView(R.id.mEasyBar)
    EasyNavigationBar mEasyBar;

    private String[] tabText = {"home page", "circle", "news", "my"};

    //未选中icon
    private int[] normalIcon = {R.drawable.index_n, R.drawable.circle_n, R.drawable.message_n, R.drawable.my_n};
    //选中时icon
    private int[] selectIcon = {R.drawable.index_s, R.drawable.circle_s, R.drawable.message_s, R.drawable.my_s};
    //fragment列表
    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init, since init dereferences mEasyBar right away.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        fragments = new ArrayList<>();
        IndexFragment indexFragment = new IndexFragment();
        CircleFragment circleFragment = new CircleFragment();
        MessageFragment messageFragment = new MessageFragment();
        MyFragment myFragment = new MyFragment();
        fragments.add(indexFragment);
        fragments.add(circleFragment);
        fragments.add(messageFragment);
        fragments.add(myFragment);

        mEasyBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(20)
                .normalTextColor(Color.parseColor("#888888"))
                .selectTextColor(Color.parseColor("#FF2F57"))
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .smoothScroll(true)
                .anim(Anim.ZoomIn)
                .build();
    }

    /*双击退出界面*/
    private long time = 0;

    /**
     * Back is acted on only through exit(); every other key goes on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // exit runs only for the down action of Back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
        }
        // Returning true for Back keeps the framework from finishing the activity on its own, so
        // only the timing in exit can close the app.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    //退出
    private void exit() {
        // Example: with time at 0, a press at 10000 ms gives 10000 > 2000, so time becomes 10000
        // and the toast shows; a press at 11500 gives 1500, so removeALLActivity runs; a press at
        // 12500 instead would give 2500 and show the toast again.
        if ((System.currentTimeMillis() - time) > 2000) {
            time = System.currentTimeMillis();
            showToast("Click again to exit the application");
        } else {
            removeALLActivity();
        }
    }
}
