/*
 * Covers the path from the login screen through video sign-up to the recording screen, using
 * Robolectric to click views, capture started intents and feed results back. A user without a
 * stored video is sent from login to the sign-up screen, and one with a video goes to the main
 * screen. The sign-up tests hand that screen a recording result for user 42. They check the user,
 * video and want-see rows and the login preferences it writes, as well as its refusals. The
 * recording tests fake the camera's reply and check the path, thumbnail and type that the
 * recording screen returns: 0 for a video, 1 for a photo.
 */
package com.norlatec.ss;

import static com.norlatec.ss.TestSupport.click;
import static com.norlatec.ss.TestSupport.startUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.norlatec.ss.activity.CLickLoginActivity;
import com.norlatec.ss.activity.MainActivity;
import com.norlatec.ss.activity.OneRecordVideoActivity;
import com.norlatec.ss.activity.RecordVideoActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.VideoDataDao;
import com.satellite_socialend.greendaodb.WantSeeDataDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Login, video sign-up and recording.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * The storage, phone state, audio and camera permissions; granting them lets the record button
     * open the recording screen instead of asking for them first.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Test
    public void loginWithoutAVideoOpensSignUp() throws Exception {
        // startUp has already taken the update screen's intent, so the next started activity
        // popped below is the one the login click opens.
        CLickLoginActivity activity = startUp(true);
        click(activity.findViewById(R.id.loginBtn));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneRecordVideoActivity.class.getName(), next.getComponent().getClassName());
        // No id was set by this test, so the check only asks for a positive one; getLongExtra
        // falls back to 0, so a missing extra fails.
        assertTrue(next.getLongExtra("userId", 0) > 0);
    }

    @Test
    public void loginWithAStoredVideoOpensMain() throws Exception {
        // User 5 is signed in and has a stored video, which is what sends login to the main screen
        // instead of to sign-up.
        TestSupport.login(5L);
        TestSupport.video(5L);
        CLickLoginActivity activity = startUp(true);
        click(activity.findViewById(R.id.loginBtn));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private OneRecordVideoActivity signUpScreen() {
        // Id 42 is the user the sign-up screen works for; the checks after upload look for rows
        // and preferences under this id.
        Intent intent = new Intent(MyApplication.getContext(), OneRecordVideoActivity.class).putExtra("userId", 42L);
        return Robolectric.buildActivity(OneRecordVideoActivity.class, intent).setup().get();
    }

    @Test
    public void signUpRecordsAVideoAndUploadsIt() {
        // Granted before the screen opens, so the record click goes straight to the recording
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        OneRecordVideoActivity activity = signUpScreen();
        click(activity.findViewById(R.id.record));
        // The recording screen must be started for a result; its intent is reused below to deliver
        // that result.
        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecordVideoActivity.class.getName(), record.intent.getComponent().getClassName());

        // Type 0 marks a video, the same type the recording screen returns for one, with path as
        // the video and imagePath as its thumbnail.
        shadowOf(activity).receiveResult(record.intent, Activity.RESULT_OK,
                new Intent().putExtra("path", "/v.mp4").putExtra("imagePath", "/v.jpg").putExtra("type", 0));
        assertEquals("Video recording successful", ((TextView) activity.findViewById(R.id.tip_one)).getText().toString());
        click(activity.findViewById(R.id.btn_up_data));

        DaoSession session = GreenDaoManager.getINSTANCE().getDaoSession();
        // unique() fails the test when no row matches (null, then a NullPointerException) and also
        // when several rows do.
        assertEquals("/v.jpg", session.getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(42L)).unique().getHead_photo());
        // The stored video URL is the local path from the result, /v.mp4.
        assertEquals("/v.mp4", session.getVideoDataDao().queryBuilder().where(VideoDataDao.Properties.UserId.eq(42L)).unique().getVideoUrl());
        // Upload must store exactly one want-see row for the new user.
        assertEquals(1, session.getWantSeeDataDao().queryBuilder().where(WantSeeDataDao.Properties.UserId.eq(42L)).count());
        // The same preferences file TestSupport.login writes: phone holds the signed-in id and
        // isLogin marks the session.
        SharedPreferences login = activity.getSharedPreferences("77login_state", Context.MODE_PRIVATE);
        assertEquals(42L, login.getLong("phone", 0));
        assertTrue(login.getBoolean("isLogin", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpRefusesWithoutPermissionsPhotosAndAMissingVideo() {
        OneRecordVideoActivity activity = signUpScreen();
        // Uploading before any recording is refused with a toast.
        click(activity.findViewById(R.id.btn_up_data));
        assertEquals("Please take a video", ShadowToast.getTextOfLatestToast());

        // No permissions are granted yet, so the record click only asks for them; the request is
        // read back below.
        click(activity.findViewById(R.id.record));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // One PERMISSION_DENIED entry per requested permission, returned with the same request
        // code so the screen's handler treats it as its own request.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("Please go to set the authorization permission to use", ShadowToast.getTextOfLatestToast());

        // After granting, the record click starts the recording screen for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        click(activity.findViewById(R.id.record));
        // Type 1 marks a photo, with no imagePath; the sign-up screen accepts only videos.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", "/p.jpg").putExtra("type", 1));
        assertEquals("You can only shoot videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingReturnsTheVideoWithItsThumbnail() throws Exception {
        RecordVideoActivity activity = Robolectric.setupActivity(RecordVideoActivity.class);
        // The record button starts the system video capture for a result.
        click(activity.findViewById(R.id.record_video));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());

        Uri recorded = Uri.parse("content://media/external/video/media/7");
        // The content URI is given three bytes and a 4x4 frame at time 0, so reading the video and
        // taking its thumbnail both find data.
        shadowOf(activity.getContentResolver()).registerInputStream(recorded, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        ShadowMediaMetadataRetriever.addFrame(activity, recorded, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The camera's reply carries only the content URI of the recording.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(recorded));

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 makes a missing type fail instead of matching 0.
        assertEquals(0, result.getIntExtra("type", -1));
        // The path must name a file holding exactly the three registered bytes, so the video is
        // read from the content URI into a file.
        assertEquals(3, Files.readAllBytes(new File(result.getStringExtra("path")).toPath()).length);
        // A non-empty thumbnail file shows the frame taken above was written out.
        assertTrue(new File(result.getStringExtra("imagePath")).length() > 0);
    }

    @Test
    public void aPhotoComesBackAsTypeOne() {
        RecordVideoActivity activity = Robolectric.setupActivity(RecordVideoActivity.class);
        click(activity.findViewById(R.id.take_photo));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Without an output location, image capture returns its picture as a bitmap in the data
        // extra, which is what this reply imitates.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        Intent result = shadowOf(activity).getResultIntent();
        // A photo is returned as type 1, and its path must name a non-empty file.
        assertEquals(1, result.getIntExtra("type", -1));
        assertTrue(new File(result.getStringExtra("path")).length() > 0);
    }
}
