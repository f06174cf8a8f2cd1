/*
 * Lets a new user record a video and then creates their profile from it. The record button asks
 * for storage, phone state, audio and camera permissions and, when they are granted, opens
 * RecordVideoActivity for a result. onActivityResult keeps the returned video and cover paths and
 * shows the cover. The upload button then inserts UserData, VideoData and WantSeeData rows keyed
 * by the userId from the starting intent, saves that id as the login state and moves on to
 * MainActivity. An empty videoPath marks that no video has been taken yet.
 */
package com.norlatec.ss.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.UserDataManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.VideoDataManager;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.db.WantSeeDataManager;
import com.norlatec.ss.utils.GlideRoundTransform;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 视频上传页
 */
public class OneRecordVideoActivity extends BaseActivity {


    @BindView(R.id.record_tip)
    TextView recordTip;
    @BindView(R.id.tip_one)
    TextView tipOne;
    @BindView(R.id.tip_two)
    TextView tipTwo;
    @BindView(R.id.record)
    ImageView record;
    @BindView(R.id.record_img)
    ImageView recordImg;
    @BindView(R.id.re_record_video_ll)
    LinearLayout reRecordVideoLl;


    private String videoPath = "";
    private String videoImgPath = "";
    /**
     * Request code that onActivityResult matches to recognise the recorder's reply.
     */
    private final int REQUEST_VIDEO = 99;

    /**
     * Values of the "type" extra in the recorder's result: 0 for a video, 1 for an image.
     */
    public int TYPE_VIDEO = 0, TYPE_IMAGE = 1;

    private Long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_record_video);
        ButterKnife.bind(this);

        // Defaults to 0 when the intent carries no userId, and that value is then used for every
        // saved row and for the login state.
        userId = getIntent().getLongExtra("userId", 0);
    }

    @OnClick({R.id.record, R.id.btn_up_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record:
                // RxPermissions emits one combined boolean, true only when every listed permission
                // is granted.
                RxPermissions.getInstance(getActivity()).request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(getBaseContext(), RecordVideoActivity.class);
                                    startActivityForResult(intent, REQUEST_VIDEO);
                                } else {
                                    showToast("Please go to set the authorization permission to use");
                                }
                            }
                        });
                break;
            case R.id.btn_up_data:
                //上传数据
                if (videoPath.equals("")) {
                    Toast.makeText(getBaseContext(), "Please take a video", Toast.LENGTH_SHORT).show();
                    return;
                }
                //这里需要把数据保存进来
                VideoData videoData = new VideoData();
                // The id in text form serves as the name.
                videoData.setName(userId + "");
                videoData.setUserId(userId);
                videoData.setImgUrl(videoImgPath);
                videoData.setVideoUrl(videoPath);
                videoData.setIsLike(false);

                // Profile fields start blank or zero, and the video's cover image becomes the head
                // photo.
                UserData userData = new UserData();
                userData.setAge(0);
                userData.setBirth(0L);
                userData.setCity("");
                userData.setConstellation("");
                userData.setHead_photo(videoImgPath);
                userData.setIntroduction("");
                userData.setJob("");
                userData.setName(userId + "");
                userData.setSchool("");
                userData.setSex((byte) 1);
                userData.setUserId(userId);

                // Default match settings are ages 20 to 28, distance 30, sex index 1 and open.
                WantSeeData wantSeeData = new WantSeeData();
                wantSeeData.setDistance(30);
                wantSeeData.setIsOpen(true);
                wantSeeData.setMaxAge(28);
                wantSeeData.setMinAge(20);
                wantSeeData.setSex_index(1);
                wantSeeData.setUserId(userId);

                //这里保存数据
                UserDataManager.getINSTANCE().insert(userData);
                VideoDataManager.getINSTANCE().insert(videoData);
                WantSeeDataManager.getINSTANCE().insert(wantSeeData);

                startActivity(new Intent(getBaseContext(), MainActivity.class));
                // The login state is written with apply, which saves in the background; finish
                // then removes this screen, so Back from MainActivity does not return here.
                saveUserData();

                finish();

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored, leaving videoPath empty.
        if (requestCode == REQUEST_VIDEO && data != null) {
            String path = data.getStringExtra("path");
            String imgPath = data.getStringExtra("imagePath");
            // A missing type gives -1, which matches neither branch, so nothing changes.
            int type = data.getIntExtra("type", -1);

            if (type == TYPE_VIDEO) {
                videoPath = path;
                videoImgPath = imgPath;

                // With record hidden, another recording cannot be started through that button.
                recordImg.setVisibility(View.VISIBLE);
                record.setVisibility(View.GONE);
                recordTip.setVisibility(View.GONE);
                tipOne.setText("Video recording successful");
                tipTwo.setText("Upload the video as your avatar");

                // Glide rounds the cover's corners by 20 with GlideRoundTransform and uses the
                // application context, so the request is not tied to this activity's lifecycle.
                Glide.with(MyApplication.getContext())
                        .load(imgPath)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 20)))
                        .into(recordImg);
            } else if (type == TYPE_IMAGE) {
                Toast.makeText(getBaseContext(), "You can only shoot videos", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //1，保存登陆状态
    private void saveUserData() {
        // Writes the same 77login_state file and "phone" key that MyHomePageActivity reads the
        // current user id from.
        SharedPreferences spf = getBaseContext().getSharedPreferences("77login_state", MODE_PRIVATE);
        SharedPreferences.Editor editor = spf.edit();
        editor.putLong("phone", userId);
        editor.putBoolean("isLogin", true);
        editor.apply();
    }
}
