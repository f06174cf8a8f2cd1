/*
 * Drives a launch screen that shows the agreement dialog, resolves the server address, and seeds
 * the local GreenDao database with starter profiles on first run. The path runs init, then
 * checkUrl, then reCheck, which on success loads existing users into the shared field userData. It
 * then calls initUserData and checkVersion in that order. initUserData downloads two batches of
 * circle posts and pairs each item, by position, with local photo, video, signature, job and
 * school arrays of fifteen entries. The login button then routes to video recording or the main
 * screen, depending on whether any video row matches the id stored in preferences.
 */
package com.norlatec.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.ChatDataManager;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.CircleDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.UserDataManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.VideoDataManager;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.db.WantSeeDataManager;
import com.norlatec.ss.dialog.AgreementTermsDialog;
import com.norlatec.ss.entity.VC_BaseEntity;
import com.norlatec.ss.entity.VC_TotalCircleEntity;
import com.norlatec.ss.entity.VC_UserEntity;
import com.norlatec.ss.geturl.VC_UrlValueUtils;
import com.norlatec.ss.network.CommonParams;
import com.norlatec.ss.network.VC_BaseNetWork;
import com.norlatec.ss.network.VC_NetWorkApi;
import com.norlatec.ss.update.UpdateActivity;
import com.norlatec.ss.update.UpdateBean;
import com.norlatec.ss.utils.ImageUtil;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.VideoDataDao;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Launch and login screen. Its only mutable state is userData, which must be assigned before
 * initUserData reads it.
 */
public class CLickLoginActivity extends BaseActivity {

    /**
     * The five boy arrays below are parallel and are read at the same position for each downloaded
     * item; each holds fifteen entries, matching the size 15 that initUserData requests. Item i of
     * the sex 1 batch gets boySignature[i], boyJob[i], boySchool[i], boyImgUrl[i] and
     * boyVideoUrl[i], so an edit to one array must keep the others aligned and at least as long as
     * the largest batch the server returns.
     */
    private String[] boySignature = new String[]{"Height 180, looking for a chatty little sister", "Is your sister there? There's a love affair I want to talk to you about"
            , "A boy looking for a mate", "We will see each other at the highest level", "Love to make friends", "Call me Mr. Tony", "Where's your girlfriend?",
            "185 people love fitness", "Don't love me. There's no result~", "Accompany is the longest confession of love", "Call me pretty boy later!"
            , "Ten thousand years is too long, seize the day", "Little brother cuntou is here", "it is better to leave a deficiency uncovered than to have it covered without discretion", "I've been serious. I'm not going to end well"};

    /**
     * Job label paired by position with the same item as boySignature; repeated values such as
     * "student" are intended to appear at several positions.
     */
    private String[] boyJob = new String[]{"student", "waiter", "programmer", "sale", "Fitness coach", "barber", "student"
            , "designer", "Company executives", "student", "civil servant", "teacher", "student", "Shop owner", "student"};

    private String[] boySchool = new String[]{"Shenzhen University", "Jinhua Vocational and Technical College", "Xi'an University of Electronic Science and technology", "Northwestern Polytechnic University"
            , "Guangzhou Institute of Physical Education", "Wuhan Institute of Technology", "Guangxi University", "Yunnan University", "Zhejiang University", "Hunan Agricultural University", "Guilin University of Electronic Science and technology"
            , "Beijing Normal University", "Sun Yat-sen University", "Ningbo University", "Jiangxi University of Finance and Economics"};

    private String[] girlSignature = new String[]{"I like cats. Do you have a little brother to roll cats together", "As long as the elder brother is good-looking, I'll do it~", "A word is more than half a word", "175's tall and humble online courtship"
            , "It's someone you can't touch", "Positive and upward", "A friend, brother~", "Call me cute!", "I want to remember what you look like", "Online and other objects appear", "Actually, my photos are all P's", "Like fitness little partner didi I "
            , "Do you have a little brother to play king with me!", "Love me! I'm super sweet~", "Yan Kong, voice control, want to have a sweet love"};

    private String[] girlJob = new String[]{"personnel matters", "student", "Finance", "model", "purchase", "student", "teacher"
            , "civilian post", "Finance", "doctor", "student", "Financial Fitness Coach", "student", "Kindergarten teacher", "student",};

    private String[] girlSchool = new String[]{"Guangzhou City Polytechnic", "Chongqing University", "Yunnan University", "Beijing Institute of fashion"
            , "Nanjing University", "South China University of science and technology", "Huzhou Teachers College", "hefei university", "Guangdong University of Finance", "Guangxi University of traditional Chinese Medicine", "Wuhan Polytechnic"
            , "Beijing Institute of Physical Education", "Chongqing University of Arts and Science", "Shanghai Normal University", "Nankai University"};

    /**
     * Cover images for the boy batch. The same entry is used as both the user's head photo and the
     * video thumbnail, so it should match the clip at the same index in boyVideoUrl.
     */
    private String[] boyImgUrl = new String[]{"http://image.sample-media.example/15328643806938975.jpg", "http://image.sample-media.example/1532609434521545.jpg",
            "http://image.sample-media.example/15031439386894144.png", "http://image.sample-media.example/15309668910024041.jpg", "http://image.sample-media.example/15310360834975432.jpg", "http://image.sample-media.example/15306943298357880.jpg",
            "http://image.sample-media.example/15293800771613573.jpg", "http://image.sample-media.example/15031461035937813.png", "http://image.sample-media.example/15285642885387523.jpg", "http://image.sample-media.example/15286981472735025.jpg",
            "http://image.sample-media.example/15246920419682928.jpg", "http://image.sample-media.example/15222217707615052.png", "http://image.sample-media.example/1525544563056863.jpg", "http://image.sample-media.example/15251051628142268.jpg",
            "http://image.sample-media.example/15212884586352114.jpg",};

    private String[] boyVideoUrl = new String[]{"http://video.sample-media.example/15328643805694712.mp4", "http://video.sample-media.example/15326094330029868.mp4",
            "http://video.sample-media.example/15031438339391311.mp4", "http://video.sample-media.example/15309668909413186.mp4", "http://video.sample-media.example/15310360833942220.mp4", "http://video.sample-media.example/15306943285846622.mp4",
            "http://video.sample-media.example/15293800770974432.mp4", "http://video.sample-media.example/15031461306637904.mp4", "http://video.sample-media.example/15285642884721282.mp4", "http://video.sample-media.example/15286981454224200.mp4",
            "http://video.sample-media.example/15246920418285748.mp4", "http://video.sample-media.example/15222217706572251.mp4", "http://video.sample-media.example/15255445614866241.mp4", "http://video.sample-media.example/15251051627563126.mp4",
            "http://video.sample-media.example/15212884564857061.mp4",};
    /**
     * Girl counterparts of the boy arrays, used only for the sex 2 batch. They are indexed the
     * same way and also hold fifteen entries each.
     */
    private String[] girlImgUrl = new String[]{"http://image.sample-media.example/15015796126382688.jpg", "http://image.sample-media.example/15177385412957449.png",
            "http://image.sample-media.example/15209383583886169.jpg", "http://image.sample-media.example/1521204321316145.png", "http://image.sample-media.example/15152021881088451.jpg", "http://image.sample-media.example/15127117209027724.jpg",
            "http://image.sample-media.example/15183389826515400.jpg", "http://image.sample-media.example/15117424774209853.jpg", "http://image.sample-media.example/15116801742801066.jpg", "http://image.sample-media.example/15121307575896096.jpg",
            "http://image.sample-media.example/15265510010921777.jpg", "http://image.sample-media.example/15217822517924164.jpg", "http://image.sample-media.example/15193660769321561.jpg", "http://image.sample-media.example/15046974374093097.png",
            "http://image.sample-media.example/15267959000976140.jpg",};
    private String[] girlVideoUrl = new String[]{"http://video.sample-media.example/15015796124774514.mp4", "http://video.sample-media.example/15177385412357649.mp4",
            "http://video.sample-media.example/15209383569892122.mp4", "http://video.sample-media.example/15212043212561224.mp4", "http://video.sample-media.example/15152021862825183.mp4", "http://video.sample-media.example/1512711719266934.mp4",
            "http://video.sample-media.example/15183389811919201.mp4", "http://video.sample-media.example/15117424773386380.mp4", "http://video.sample-media.example/1511680172364457.mp4", "http://video.sample-media.example/15121307574695143.mp4",
            "http://video.sample-media.example/15265510003872441.mp4", "http://video.sample-media.example/15217822517274451.mp4", "http://video.sample-media.example/15193660768746187.mp4", "http://video.sample-media.example/15046974325245784.mp4",
            "http://video.sample-media.example/1526795899466519.mp4",};


    /**
     * Binds the layout and click handlers, then shows the agreement dialog and starts the address
     * check without waiting for the dialog, since Dialog.show returns at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_login);
        ButterKnife.bind(this);
        // The second argument 1 is passed as is to the dialog; its meaning lives in
        // AgreementTermsDialog.
        AgreementTermsDialog dialog = new AgreementTermsDialog(this, 1);
        dialog.show();

        // Runs on every creation of the screen, so the address check, user check and version check
        // repeat whenever the activity is recreated.
        init();
    }

    /**
     * ButterKnife routes taps on the login button and the two terms links here; the switch tells
     * them apart by view id.
     */
    @OnClick({R.id.loginBtn, R.id.agreement, R.id.privacy})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.loginBtn:
                // Looks up videos stored under the id kept in preferences. If no id was saved,
                // getCurrentUserId returns 0, so this queries userId 0.
                List<VideoData> datas = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder().where(VideoDataDao.Properties.UserId.eq(getCurrentUserId())).list();
                // An empty result means no stored video for that id. The user is sent to record
                // one, with a fresh id made from the current time in milliseconds, for example
                // 1600000000000. Otherwise the app goes straight to the main screen.
                if (datas.size() == 0) {
                    intent = new Intent(getBaseContext(), OneRecordVideoActivity.class);
                    // The id is passed as a long extra, so the receiving activity must read it
                    // with a long getter.
                    intent.putExtra("userId", System.currentTimeMillis());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getBaseContext(), MainActivity.class));
                }
                break;
            case R.id.agreement:
                // Both terms links open the same activity and differ only in the title extra.
                intent = new Intent(getBaseContext(), TermsTextActivity.class);
                intent.putExtra("title", "User agreement");
                startActivity(intent);
                break;
            case R.id.privacy:
                intent = new Intent(getBaseContext(), TermsTextActivity.class);
                intent.putExtra("title", "Privacy policy");
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns the long stored under the key "phone" in the private preferences file
     * "77login_state", or 0 when nothing was ever saved. The result is never null, because getLong
     * returns a primitive that is boxed.
     */
    private Long getCurrentUserId() {
        SharedPreferences preferences = getSharedPreferences("77login_state", Context.MODE_PRIVATE);
        return preferences.getLong("phone", 0L);
    }

    /**
     * Starts the startup chain by handing two config addresses to checkUrl. Only the success
     * callback goes on to reCheck; on failure nothing else happens beyond the log line, so no user
     * data is seeded on that launch.
     */
    private void init() {
        String url = "https://config-one.example/icon/1583418457671-100-77-1.png";
        String url2 = "https://config-two.example/icon/1583418457694-100-77-1.png";
        checkUrl(url, url2, new RequestListener() {
            @Override
            public void success() {
                // Logs that the address was obtained before moving on to the user check.
                Log.e("clickLogin", "获取地址成功");
                reCheck();
            }

            @Override
            public void fail() {
                Log.e("clickLogin", "获取地址失败");
            }
        });

    }

    /**
     * Asks the server for user data with sex "0" on top of the common parameters. The network work
     * runs on the io scheduler and the callbacks run on the main thread, so the database reads and
     * writes in onNext happen on the UI thread.
     */
    private void reCheck() {
        HashMap<String, String> params = CommonParams.commonParams();
        params.put("sex", "0");

        // MyApplication.setParams transforms the parameter map before it is sent. The request goes
        // to whatever base address VC_BaseNetWork currently holds, which is why onError clears it.
        VC_BaseNetWork.getInstance().createService(VC_NetWorkApi.class)
                .getUserData(MyApplication.setParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VC_BaseEntity<VC_UserEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VC_BaseEntity<VC_UserEntity> entity) {
                        // Only code 1000 counts as success. Any other code is ignored with no
                        // retry and no message, so neither the seeding nor the version check runs.
                        if (entity.getCode() == 1000) {
                            // Loads at most the first 100 users by ascending Id. initUserData only
                            // checks whether this list is empty, so the limit does not change its
                            // decision.
                            userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().offset(0).limit(100).orderAsc(UserDataDao.Properties.Id).list();
                            // Must come after the assignment above: initUserData dereferences
                            // userData, which is still null before this point.
                            initUserData();
                            // The version check is started only after a successful user response,
                            // and it uses MyApplication.SERVER_URL rather than the address
                            // resolved by checkUrl.
                            checkVersion(MyApplication.SERVER_URL);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // reset the API address and fetch it again
                        VC_BaseNetWork.getInstance().destroyApi();
                        VC_UrlValueUtils.setApiUrl("");
                        String url = "https://config-one.example/icon/1583418457671-100-77-1.png";
                        String url2 = "https://config-two.example/icon/1583418457694-100-77-1.png";
                        // Each network error clears the address and resolves it again, then calls
                        // reCheck once more. Repeated errors therefore repeat this cycle for as
                        // long as checkUrl keeps succeeding, while a checkUrl failure ends it
                        // silently.
                        checkUrl(url, url2, new RequestListener() {
                            @Override
                            public void success() {
                                reCheck();
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void checkVersion(String url) {
        final String checkUrl = url + "/checkAppVersion";
        // A plain thread is used because OkHttp's execute blocks, and Android rejects blocking
        // network calls on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not found;
                    // the catch below absorbs it, and the check is then skipped.
                    String versionName = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
                    String appChannel;
                    ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    // Reads the channel from the manifest meta-data key TD_CHANNEL_ID. If the
                    // application has no meta-data at all, metaData is null, and the resulting
                    // exception ends the check in the catch block.
                    appChannel = appInfo.metaData.getString("TD_CHANNEL_ID");
                    OkHttpClient client = new OkHttpClient();
                    RequestBody body = new FormBody.Builder()
                            .add("app_name", getApplicationContext().getPackageName())
                            .add("app_version", versionName)
                            .add("app_channel", appChannel)
                            .build();
                    Request request = new Request.Builder().url(checkUrl)
                            .post(body)
                            .build();
                    // Synchronous call on this worker thread. A network failure throws an
                    // IOException, which also ends in the catch block.
                    Response response = client.newCall(request).execute();
                    // Stays null when the response has no body. Gson then returns null for a null
                    // string, so updateBean.getCode throws and the catch block swallows it.
                    String responseData = null;
                    if (response.body() != null) {
                        responseData = response.body().string();
                    }
                    // The title, description, URL, color and background are read before the code
                    // is checked, so a reply without a data object throws here even when no update
                    // is meant.
                    UpdateBean updateBean = new Gson().fromJson(responseData, UpdateBean.class);
                    int code = updateBean.getCode();
                    String title = updateBean.getData().getTitle();
                    String description = updateBean.getData().getDescription();
                    String downUrl = updateBean.getData().getApp_download_url();
                    String color = updateBean.getData().getColor();
                    String backgroundImg = updateBean.getData().getBackground_image();
                    // Both conditions must hold; equals is called on the status, so a missing
                    // status throws rather than simply failing the test.
                    if (code == 1000 && updateBean.getData().getApp_channel_status().equals("2")) {
                        UpdateActivity.jump(getBaseContext(), title, description, downUrl, color, backgroundImg);
                    }

                } catch (Exception e) {
                    // Every failure in the check, from package lookup to JSON parsing, ends here
                    // with only a stack trace, and startup continues unaffected.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Snapshot of up to 100 local users taken in reCheck. It is null until the first successful
     * user response.
     */
    private List<UserData> userData;

    /**
     * Seeds the database only when the user snapshot is empty, which in practice means the first
     * successful launch, since the seeding inserts users. It fires two independent circle
     * requests, sex "1" and sex "2", each asking for 15 items of resourceType "1". The two
     * responses may arrive in either order. Because both observe on the main thread, one batch's
     * loop never interleaves with the other's.
     */
    private void initUserData() {
        if (userData.size() == 0) {
            HashMap<String, String> params = CommonParams.commonParams();
            params.put("resourceType", "1");
            params.put("size", "15");
            params.put("sex", "1");

            // First batch, sex "1". Each of its items is paired with the boy arrays, and only this
            // batch's success path also creates the default user, the system user, the welcome
            // chat, the default video and the WantSeeData row.
            VC_BaseNetWork.getInstance().createService(VC_NetWorkApi.class)
                    .getCircleData(MyApplication.setParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VC_BaseEntity<VC_TotalCircleEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VC_BaseEntity<VC_TotalCircleEntity> entity) {
                            // A non-1000 code skips this batch and its extra rows entirely, while
                            // the other batch can still succeed on its own.
                            if (entity.getCode() == 1000) {
                                Log.i("clickLogin", "Circle 1" + entity.getCode());

                                // Position counter shared by all five boy arrays. The item at
                                // position 14 is the last one that has a matching entry.
                                int index = 0;
                                for (VC_TotalCircleEntity totalCircle : entity.getData()) {
                                    UserData user = new UserData();
                                    user.setCity(totalCircle.getUserVo().getCity());
                                    // The name, city, sex, id, age, birth and constellation come
                                    // from the server, while the photo, introduction, job and
                                    // school are taken from the local arrays at the same position.
                                    user.setHead_photo(boyImgUrl[index]);
                                    user.setIntroduction(boySignature[index]);
                                    user.setJob(boyJob[index]);
                                    user.setName(totalCircle.getUserVo().getNick());
                                    user.setSchool(boySchool[index]);
                                    user.setSex(totalCircle.getUserVo().getSex());
                                    user.setUserId(totalCircle.getUserVo().getUserId());
                                    user.setAge(totalCircle.getUserVo().getAge());
                                    user.setBirth(totalCircle.getUserVo().getBirth());
                                    user.setConstellation(totalCircle.getUserVo().getConstellation());

                                    CircleData circle = new CircleData();
                                    circle.setCircleId(totalCircle.getCircleVo().getId());
                                    circle.setUserId(totalCircle.getUserVo().getUserId());
                                    circle.setContent(totalCircle.getCircleVo().getContent());
                                    circle.setHead_photo(totalCircle.getUserVo().getFace());
                                    circle.setName(totalCircle.getUserVo().getNick());
                                    // Uses only the first resource of each circle item, so every
                                    // item must carry at least one resource, or get(0) throws.
                                    circle.setPhoto(totalCircle.getCircleResourceVos().get(0).getUrl());
                                    // nextInt(3) yields 0 to 2, so the label reads "The first 1
                                    // days", "The first 2 days" or "The first 3 days", chosen
                                    // independently for each item.
                                    circle.setTime("The first " + (new Random().nextInt(3) + 1) + " days");
                                    circle.setIsLike(false);

                                    VideoData video = new VideoData();
                                    video.setUserId(totalCircle.getUserVo().getUserId());
                                    video.setName(totalCircle.getUserVo().getNick());
                                    video.setImgUrl(boyImgUrl[index]);
                                    video.setVideoUrl(boyVideoUrl[index]);
                                    video.setIsLike(false);

                                    // The user, circle and video rows for one item are inserted
                                    // together. A failure partway through the loop keeps the rows
                                    // already written for earlier items.
                                    UserDataManager.getINSTANCE().insert(user);
                                    CircleDataManager.getINSTANCE().insert(circle);
                                    VideoDataManager.getINSTANCE().insert(video);

                                    index++;
                                }


                                //本地默认用户

                                UserData defaultUser = new UserData();
                                // The same long id is reused below for the welcome chat's sender,
                                // the default video and the WantSeeData row. If it changes here,
                                // all four places must change together for those rows to refer to
                                // this user.
                                defaultUser.setUserId(13352922016L);
                                defaultUser.setName("Hey, ha");
                                defaultUser.setHead_photo("http://image.sample-media.example/15330303190864977.jpg");
                                defaultUser.setSex((byte) 1);
                                defaultUser.setAge(23);
                                // Birth is a millisecond timestamp stored beside a fixed age of
                                // 23; nothing here derives one from the other.
                                defaultUser.setBirth(846124728000L);
                                defaultUser.setConstellation("scorpio");
                                defaultUser.setSchool("Finance and Economics");
                                defaultUser.setJob("test");
                                defaultUser.setIntroduction("Hey, ha");
                                defaultUser.setCity("shanghai");

                                UserDataManager.getINSTANCE().insert(defaultUser);

                                //111系统信息

                                UserData sysUser = new UserData();
                                // Id 111 is the sender that the welcome chat below addresses as
                                // toUserId, so the two values must match.
                                sysUser.setUserId(111L);
                                sysUser.setName("System message");
                                // The head photo is a URI string built from a bundled drawable by
                                // ImageUtil, not a network address; the same URI is reused for the
                                // chat's recipient photo.
                                sysUser.setHead_photo(ImageUtil.imageTranslateUri(getBaseContext(), R.drawable.sys_msg));
                                sysUser.setSex((byte) 1);
                                sysUser.setAge(23);
                                sysUser.setBirth(846124728000L);
                                sysUser.setConstellation("scorpio");
                                sysUser.setSchool("");
                                sysUser.setJob("");
                                sysUser.setIntroduction("");
                                sysUser.setCity("");

                                UserDataManager.getINSTANCE().insert(sysUser);

                                // One welcome message linking the default user to the system user.
                                ChatData chat = new ChatData();
                                chat.setUserId(13352922016L);
                                chat.setUserHeadPhoto("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1571894658045&di=b3e813fc7c93d3361970f0826efc1be4&imgtype=0&src=http%3A%2F%2Fpic3.zhimg.com%2F50%2Fv2-dae702738ed0a8aa674e5d68d6eaf7e0_hd.jpg");
                                chat.setToUserId(111L);
                                chat.setToUserHeadPhoto(ImageUtil.imageTranslateUri(getBaseContext(), R.drawable.sys_msg));
                                chat.setToUserName("System message");
                                chat.setContent("“Welcome. If you have any questions, please reply here”");
                                chat.setImgUrl("");
                                // isSend false together with messageType 1 is how this row is
                                // stored; the chat screens decide how those flags are shown.
                                chat.setIsSend(false);
                                chat.setMessageType(1);
                                chat.setVoicePath("");
                                // The empty voice path and zero voice time mark that no voice clip
                                // is attached.
                                chat.setVoiceTime(0L);

                                ChatDataManager.getINSTANCE().insert(chat);

                                // Gives the default user one video row, using the same head image
                                // as its thumbnail.
                                VideoData defaultVideo = new VideoData();
                                defaultVideo.setUserId(13352922016L);
                                defaultVideo.setName("Hey, ha");
                                defaultVideo.setImgUrl("http://image.sample-media.example/15330303190864977.jpg");
                                defaultVideo.setVideoUrl("http://video.sample-media.example/15330303189718833.mp4");
                                defaultVideo.setIsLike(false);

                                VideoDataManager.getINSTANCE().insert(defaultVideo);

                                // Stores the default user's match filter: distance 30, sex_index
                                // 2, ages 20 to 28, switched on. It is inserted once, only on
                                // first seeding.
                                WantSeeData want = new WantSeeData();
                                want.setUserId(13352922016L);
                                want.setDistance(30);
                                want.setSex_index(2);
                                want.setMinAge(20);
                                want.setMaxAge(28);
                                want.setIsOpen(true);

                                WantSeeDataManager.getINSTANCE().insert(want);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast is shown on the main thread because observeOn moved the
                            // callbacks there. Nothing is retried, and the next launch tries again
                            // only if the user table is still empty.
                            showToast("Failed to load data, please check the network");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            // A separate parameter map is built so the sex value does not overwrite the one
            // already handed to the first request.
            HashMap<String, String> param = CommonParams.commonParams();
            param.put("resourceType", "1");
            param.put("size", "15");
            param.put("sex", "2");

            // The second request is subscribed right after the first, without waiting for it. It
            // asks for girls, and its items are filled from the girl arrays.
            VC_BaseNetWork.getInstance().createService(VC_NetWorkApi.class)
                    .getCircleData(MyApplication.setParams(param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VC_BaseEntity<VC_TotalCircleEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VC_BaseEntity<VC_TotalCircleEntity> entity) {
                            // Same mapping as the boy batch, with the girl arrays and without the
                            // extra default rows. A failure here leaves the boy batch and the
                            // default rows untouched.
                            if (entity.getCode() == 1000) {
                                int index = 0;
                                for (VC_TotalCircleEntity totalCircle : entity.getData()) {
                                    UserData user = new UserData();
                                    user.setCity(totalCircle.getUserVo().getCity());
                                    // For example, the first item receives girlImgUrl[0] as both
                                    // its head photo and, below, its video thumbnail, together
                                    // with girlSignature[0] and girlVideoUrl[0].
                                    user.setHead_photo(girlImgUrl[index]);
                                    user.setIntroduction(girlSignature[index]);
                                    user.setJob(girlJob[index]);
                                    user.setName(totalCircle.getUserVo().getNick());
                                    user.setSchool(girlSchool[index]);
                                    user.setSex(totalCircle.getUserVo().getSex());
                                    user.setUserId(totalCircle.getUserVo().getUserId());
                                    user.setAge(totalCircle.getUserVo().getAge());
                                    user.setBirth(totalCircle.getUserVo().getBirth());
                                    user.setConstellation(totalCircle.getUserVo().getConstellation());

                                    CircleData circle = new CircleData();
                                    circle.setCircleId(totalCircle.getCircleVo().getId());
                                    circle.setUserId(totalCircle.getUserVo().getUserId());
                                    circle.setContent(totalCircle.getCircleVo().getContent());
                                    circle.setHead_photo(totalCircle.getUserVo().getFace());
                                    circle.setName(totalCircle.getUserVo().getNick());
                                    // As in the first batch, each girl item must carry at least
                                    // one circle resource.
                                    circle.setPhoto(totalCircle.getCircleResourceVos().get(0).getUrl());
                                    circle.setTime("The first " + (new Random().nextInt(3) + 1) + " days");
                                    circle.setIsLike(false);

                                    VideoData video = new VideoData();
                                    video.setUserId(totalCircle.getUserVo().getUserId());
                                    video.setName(totalCircle.getUserVo().getNick());
                                    video.setImgUrl(girlImgUrl[index]);
                                    video.setVideoUrl(girlVideoUrl[index]);
                                    video.setIsLike(false);

                                    UserDataManager.getINSTANCE().insert(user);
                                    CircleDataManager.getINSTANCE().insert(circle);
                                    VideoDataManager.getINSTANCE().insert(video);

                                    // Advances the girl array position. More than fifteen returned
                                    // items would read past the end of the arrays.
                                    index++;
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Same message as the first batch's error, so the user cannot tell
                            // which of the two requests failed.
                            showToast("Failed to load data, please check the network");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        }
    }
}
