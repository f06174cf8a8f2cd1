/*
 * Shows the current user's name, age and video. init reads the user id saved under "phone" in the
 * 77login_state preferences, takes the first VideoData and UserData rows with that id from the
 * greenDAO session, fills the label and starts the player. back_ll closes the screen and edit
 * opens EditInformationActivity. Playback is released in onPause, and Back goes to the player
 * before the activity.
 */
package com.norlatec.ss.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.VideoData;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.VideoDataDao;

/**
 * 介绍页
 */
public class MyHomePageActivity extends BaseActivity {

    private VideoData videoData;
    private UserData userData;

    @BindView(R.id.jz_video_play)
    JZVideoPlayerStandard jzVideoPlay;
    @BindView(R.id.name_age)
    TextView nameAge;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_home_page);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        // get(0) throws when no row matches, so rows for the current id must already exist, such
        // as those OneRecordVideoActivity inserts.
        videoData = GreenDaoManager.getINSTANCE()
                .getDaoSession()
                .getVideoDataDao()
                .queryBuilder()
                .where(VideoDataDao.Properties.UserId.eq(getCurrentUserId()))
                .list().get(0);

        userData = GreenDaoManager.getINSTANCE()
                .getDaoSession()
                .getUserDataDao()
                .queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(getCurrentUserId())).list().get(0);

        nameAge.setText(userData.getName() + "，" + userData.getAge());

        // Glide loads the cover image into the player's thumbnail, and performClick on the start
        // button starts playback without waiting for the user.
        jzVideoPlay.setUp(videoData.getVideoUrl(), 0, "");
        Glide.with(this).load(videoData.getImgUrl()).into(jzVideoPlay.thumbImageView);
        jzVideoPlay.startButton.performClick();
    }

    @OnClick({R.id.back_ll, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.edit:
                startActivity(new Intent(getBaseContext(), EditInformationActivity.class));
                break;
        }
    }

    private Long getCurrentUserId() {
        SharedPreferences spf = getSharedPreferences("77login_state", MODE_PRIVATE);
        // Gives 0 when no id has been saved.
        return spf.getLong("phone", 0);
    }

    /*按下手机自带得返回键时视频得播放状态，全屏播放时会切换成小屏*/
    @Override
    public void onBackPressed() {
        // A true result means the player consumed Back itself, so the activity is not finished.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every video on pause stops playback whenever this screen is left or covered,
        // including when edit opens another activity.
        JZVideoPlayer.releaseAllVideos();
    }


}
