/*
 * Runs ChatActivity under Robolectric as user 1 chatting with user 2, after login(1L) and storing
 * both users. Results are read back from the ChatData table and from the message list's adapter
 * count. Tests cover text, voice recording and playback, camera and album pictures, the report
 * dialog, and the broadcast sent on close. The stored message types asserted are 1 for text, 2 for
 * pictures and 3 for voice.
 */
package com.norlatec.ss;

import static com.norlatec.ss.TestSupport.click;
import static com.norlatec.ss.TestSupport.laidOutList;
import static com.norlatec.ss.TestSupport.login;
import static com.norlatec.ss.TestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.norlatec.ss.activity.ChatActivity;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.utils.DialogChooseImage;
import com.norlatec.ss.utils.ReportDialog;
import com.norlatec.ss.utils.RxPhotoTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one partner: text, voice, pictures, report and the refresh on close.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;

    @Before
    public void openChat() {
        login(1L);
        user(1L, 1, 25);
        user(2L, 2, 22);
        // toUserId selects the chat partner, and setup drives create, start and resume so the
        // views exist.
        controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(MyApplication.getContext(), ChatActivity.class).putExtra("toUserId", 2L)).setup();
        activity = controller.get();
    }

    /**
     * Reads every stored message straight from the database, independent of what the screen shows.
     */
    private List<ChatData> stored() {
        return GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().loadAll();
    }

    /**
     * Counts adapter items rather than laid-out child views.
     */
    private int shown() {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void textIsSentStoredAndShownAndClosingAsksForARefresh() {
        ((EditText) activity.findViewById(R.id.edit_text)).setText("  ");
        // A text of only spaces is rejected with a toast and stores nothing.
        click(activity.findViewById(R.id.btn_send));
        assertEquals("Please enter the content", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());

        ((EditText) activity.findViewById(R.id.edit_text)).setText(" hello ");
        // The stored content is trimmed: " hello " is kept as "hello".
        click(activity.findViewById(R.id.btn_send));
        assertEquals("hello", stored().get(0).getContent());
        assertEquals(1, stored().get(0).getMessageType());
        assertTrue(stored().get(0).getIsSend());
        assertEquals(1, shown());

        // The lifecycle is driven to destroy before the broadcasts are read, and the last one must
        // be refresh_msg, the action MainTest shows the news list reloading on.
        click(activity.findViewById(R.id.back_ll));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("refresh_msg", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void aHeldVoiceIsStoredOnReleaseAndPlaysWhenTapped() {
        // voice_or_text switches from the text input row to the hold-to-talk view.
        click(activity.findViewById(R.id.voice_or_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.voice_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_ll).getVisibility());

        View voice = activity.findViewById(R.id.voice_text);
        // A down then up on the hold-to-talk view stores one voice message with type 3 and a path
        // ending in .amr.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        ChatData message = stored().get(0);
        assertEquals(3, message.getMessageType());
        assertTrue(message.getVoicePath().endsWith(".amr"));
        assertEquals(1, shown());

        final List<MediaPlayer> players = new ArrayList<>();
        // The create listener captures each MediaPlayer made from here on, so the one started by
        // the tap can be inspected. addMediaInfo gives the shadow a 1000 ms duration for that
        // path; without it, Robolectric's shadow throws from setDataSource.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(message.getVoicePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The voice bubble sits on the first laid-out row, and tapping it must leave the captured
        // player STARTED.
        click(laidOutList(activity.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.echo_voice_ll_right));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // a hold that the system cancels also ends the recording and keeps it
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertEquals(3, stored().get(1).getMessageType());
    }

    @Test
    public void cameraAndAlbumPicturesAreStoredAndACancelIsReported() {
        // pic opens DialogChooseImage. choose_camera starts an image-capture request with code
        // 5001, RxPhotoTool.GET_IMAGE_BY_CAMERA.
        click(activity.findViewById(R.id.pic));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof DialogChooseImage);
        click(choose.findViewById(R.id.choose_camera));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(5001, camera.requestCode);
        // The camera's result carries no data, so the stored URL must be the one RxPhotoTool
        // inserted before launching the camera.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(RxPhotoTool.imageUriFromCamera.toString(), stored().get(0).getImgUrl());
        assertEquals(2, stored().get(0).getMessageType());

        click(activity.findViewById(R.id.pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_album));
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.intent.getAction());
        assertEquals(5002, album.requestCode);
        // The album's answer carries the picked URI as its data, with a read grant, and that URI
        // is stored unchanged.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        assertEquals(picked.toString(), stored().get(1).getImgUrl());
        assertEquals(2, shown());

        click(activity.findViewById(R.id.pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_album));
        // An OK result whose intent has no data adds nothing, so the count stays 2.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(2, stored().size());

        click(activity.findViewById(R.id.pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.choose_album));
        // A cancelled pick shows a failure toast and stores nothing.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to get picture", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored().size());
    }

    @Test
    public void moreOpensTheReportThatThanksAndCloses() {
        // more opens ReportDialog, and confirming it must toast and dismiss it.
        click(activity.findViewById(R.id.more));
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ReportDialog);
        click(report.findViewById(R.id.report_confirm));
        assertEquals("Thank you for your report", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
