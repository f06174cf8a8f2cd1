package com.norlatec.ss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlatec.ss.activity.CLickLoginActivity;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.CircleDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.UserDataManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.VideoDataManager;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.db.WantSeeDataManager;

import com.satellite_socialend.greendaodb.UserDataDao;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;

/**
 * Helpers shared by the tests: waiting on the app's background work, and rows stored through the
 * app's own managers.
 */
public class TestSupport {

    /** Runs the main looper until the condition holds, failing after 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Opens the manifest's launcher activity as the host does and waits for its start-up work against the server stand-in: the
     * seeding when the user table was empty, and, when expected, the update screen, which it takes.
     */
    public static CLickLoginActivity startUp(final boolean expectUpdate) throws Exception {
        final UserDataDao users = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao();
        final boolean seed = users.count() == 0;
        Context context = MyApplication.getContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        CLickLoginActivity activity = (CLickLoginActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        final ShadowApplication app = shadowOf((Application) MyApplication.getContext());
        waitFor(() -> (!seed || users.count() == 14) && (!expectUpdate || app.peekNextStartedActivity() != null));
        if (expectUpdate) {
            app.getNextStartedActivity();
        }
        return activity;
    }

    /**
     * Clicks the view, then runs the main looper, which lets the next debounced click through.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root's list, measured and laid out so that its items exist as child views. */
    public static RecyclerView laidOutList(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    public static void login(long userId) {
        MyApplication.getContext().getSharedPreferences("77login_state", Context.MODE_PRIVATE)
                .edit().putLong("phone", userId).commit();
    }

    public static UserData user(long userId, int sex, int age) {
        UserData user = new UserData();
        user.setUserId(userId);
        user.setName("user" + userId);
        user.setHead_photo("https://api.example/icon/face-" + userId + ".png");
        user.setSex((byte) sex);
        user.setAge(age);
        user.setCity("");
        user.setJob("");
        user.setSchool("");
        user.setIntroduction("");
        UserDataManager.getINSTANCE().insert(user);
        return user;
    }

    public static VideoData video(long userId) {
        VideoData video = new VideoData();
        video.setUserId(userId);
        video.setName("user" + userId);
        video.setImgUrl("https://api.example/icon/video-" + userId + ".png");
        video.setVideoUrl("https://api.example/video-" + userId + ".mp4");
        VideoDataManager.getINSTANCE().insert(video);
        return video;
    }

    public static void circle(long circleId, long userId, String content) {
        CircleData circle = new CircleData();
        circle.setCircleId(circleId);
        circle.setUserId(userId);
        circle.setName("user" + userId);
        circle.setTime("The first 1 days");
        circle.setContent(content);
        CircleDataManager.getINSTANCE().insert(circle);
    }

    public static void wantSee(long userId, int sexIndex, int minAge, int maxAge) {
        WantSeeData want = new WantSeeData();
        want.setUserId(userId);
        want.setDistance(30);
        want.setSex_index(sexIndex);
        want.setMinAge(minAge);
        want.setMaxAge(maxAge);
        want.setIsOpen(true);
        WantSeeDataManager.getINSTANCE().insert(want);
    }
}
