/*
 * Opens MainActivity over database rows seeded before each test. It checks the tab switching, the
 * home video list filtered by want-see settings, liking and chatting from it, and the circle list.
 * It also checks the news list grouped by partner and reloaded on broadcast, the my tab, and
 * ILikeActivity. Helpers find an added fragment by type, the laid-out list under a view, and a
 * tab's clickable parent by its label.
 */
package com.norlatec.ss;

import static com.norlatec.ss.TestSupport.circle;
import static com.norlatec.ss.TestSupport.click;
import static com.norlatec.ss.TestSupport.laidOutList;
import static com.norlatec.ss.TestSupport.login;
import static com.norlatec.ss.TestSupport.user;
import static com.norlatec.ss.TestSupport.video;
import static com.norlatec.ss.TestSupport.wantSee;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.norlatec.ss.activity.ChatActivity;
import com.norlatec.ss.activity.CircleItemInfoActivity;
import com.norlatec.ss.activity.ILikeActivity;
import com.norlatec.ss.activity.MainActivity;
import com.norlatec.ss.activity.MyHomePageActivity;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.ChatDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.dialog.ILikeTipDialog;
import com.norlatec.ss.dialog.WantSeeDialog;
import com.norlatec.ss.fragment.CircleFragment;
import com.norlatec.ss.fragment.IndexFragment;
import com.norlatec.ss.fragment.MessageFragment;
import com.norlatec.ss.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The main screen: its four tabs, the home list with want-see, the circle and news lists, the my tab and I-like.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private MainActivity activity;

    /** The current user 1 (a boy of 25) wants girls of 20 to 28. */
    @Before
    public void signedIn() {
        login(1L);
        user(1L, 1, 25);
        video(1L);
        wantSee(1L, 2, 20, 28);
        // Users 3 (aged 35) and 4 (sex 1) fall outside the want-see filter, leaving user 2 as the
        // only match.
        user(2L, 2, 22);
        video(2L);
        user(3L, 2, 35);
        video(3L);
        user(4L, 1, 24);
        video(4L);
    }

    /**
     * fragment and tab read this field, so open must run before them.
     */
    private MainActivity open() {
        activity = Robolectric.setupActivity(MainActivity.class);
        return activity;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first added fragment of the type; if none is added the test fails instead of
        // getting null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not added");
    }

    private RecyclerView list(Fragment fragment) {
        return laidOutList(fragment.getView());
    }

    private View tab(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.mEasyBar).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The parent of the view holding the label is what gets clicked as the tab.
        return (View) found.get(0).getParent();
    }

    @Test
    public void tabsSwitchFragmentsAndBackTwiceExits() throws Exception {
        open();
        // Switching hides the previous tab's fragment rather than removing it, so both stay added.
        assertFalse(fragment(IndexFragment.class).isHidden());
        assertTrue(fragment(CircleFragment.class).isHidden());
        click(tab("circle"));
        assertFalse(fragment(CircleFragment.class).isHidden());
        assertTrue(fragment(IndexFragment.class).isHidden());
        click(tab("my"));
        assertFalse(fragment(MyFragment.class).isHidden());

        // A volume key is not consumed: onKeyDown returns false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only toasts. After a 2.1 s wait the next back is again treated as a first
        // press and doesn't finish; an immediate second press then exits.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("Click again to exit the application", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeListsTheWantedVideosAndLikesAndChats() {
        open();
        RecyclerView list = list(fragment(IndexFragment.class));
        // Of users 2 to 4, only user 2 (sex 2, age 22) matches, and user 1's own video isn't
        // listed.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        assertEquals("user2", ((TextView) item.findViewById(R.id.name)).getText().toString());

        // Liking sets isLike on user 2's video and shows ILikeTipDialog; a second like clears it.
        // refresh reloads the entity's fields from the database so the change is seen.
        click(item.findViewById(R.id.like));
        VideoData liked = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder()
                .where(com.satellite_socialend.greendaodb.VideoDataDao.Properties.UserId.eq(2L)).unique();
        assertTrue(liked.getIsLike());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof ILikeTipDialog);
        click(tip.findViewById(R.id.know));
        assertFalse(tip.isShowing());
        click(list(fragment(IndexFragment.class)).getChildAt(0).findViewById(R.id.like));
        GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().refresh(liked);
        assertFalse(liked.getIsLike());

        // chat starts ChatActivity with the partner's id as toUserId.
        click(list.getChildAt(0).findViewById(R.id.chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2L, chat.getLongExtra("toUserId", 0));
    }

    @Test
    public void wantSeeAnySexKeepsTheAgeBounds() {
        open();
        IndexFragment index = fragment(IndexFragment.class);
        click(index.getView().findViewById(R.id.want_see));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WantSeeDialog);
        assertEquals("30Km", ((TextView) dialog.findViewById(R.id.max_distance)).getText().toString());
        // sex_unlimited stores sex index 3 while the age bounds stay 20 to 28, and the summary
        // joins distance and ages with a full-width comma.
        click(dialog.findViewById(R.id.sex_unlimited));
        click(dialog.findViewById(R.id.btnConfirm));

        assertEquals("30Km，20-28years old", ((TextView) index.getView().findViewById(R.id.want_see)).getText().toString());
        assertEquals(3, GreenDaoManager.getINSTANCE().getDaoSession().getWantSeeDataDao().loadAll().get(0).getSex_index());
        // user 2 (22) and user 4 (24); user 3 (35) is too old, user 1 is the current user
        assertEquals(2, list(index).getAdapter().getItemCount());
    }

    @Test
    public void circleTabOpensAPost() {
        // Post 9 by user 2; tapping its row opens CircleItemInfoActivity with circleId 9.
        circle(9L, 2L, "Hello circle");
        open();
        click(tab("circle"));
        RecyclerView list = list(fragment(CircleFragment.class));
        assertEquals("Hello circle", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        click(list.getChildAt(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleItemInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9L, detail.getLongExtra("circleId", 0));
    }

    /**
     * Stores a message from user 1 with voice time 0; type 1 is text, 2 a picture and 3 voice, as
     * in ChatTest.
     */
    private static void chat(long toUserId, int type, String content) {
        ChatData chat = new ChatData();
        chat.setUserId(1L);
        chat.setToUserId(toUserId);
        chat.setToUserName("user" + toUserId);
        chat.setMessageType(type);
        chat.setContent(content);
        chat.setVoiceTime(0L);
        ChatDataManager.getINSTANCE().insert(chat);
    }

    @Test
    public void newsGroupsChatsByPartnerAndReloadsOnBroadcast() {
        // Two messages to user 2 and one to user 3 make 2 rows. User 2's row shows the word
        // "picture" for its last inserted message.
        chat(2L, 1, "hi");
        chat(3L, 1, "hello");
        chat(2L, 2, "");
        open();
        MessageFragment news = fragment(MessageFragment.class);
        RecyclerView list = list(news);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("user2", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("picture", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // Rebinding the rows must show the same text.
        list.getAdapter().notifyDataSetChanged();
        assertEquals("picture", ((TextView) list(news).getChildAt(0).findViewById(R.id.content)).getText().toString());

        // Sending refresh_msg and idling the looper to deliver it reloads the list with user 4 as
        // a third partner.
        chat(4L, 3, "");
        activity.sendBroadcast(new Intent("refresh_msg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list(news).getAdapter().getItemCount());

        // Row 1 is user 3's, so the chat opens with toUserId 3.
        click(list(news).getChildAt(1));
        assertEquals(3L, shadowOf(activity).getNextStartedActivity().getLongExtra("toUserId", 0));
    }

    @Test
    public void myTabShowsTheUserAndOpensItsPages() {
        open();
        View my = fragment(MyFragment.class).getView();
        assertEquals("user1", ((TextView) my.findViewById(R.id.name)).getText().toString());
        click(my.findViewById(R.id.my_home_page));
        assertEquals(MyHomePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(my.findViewById(R.id.i_like));
        assertEquals(ILikeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void iLikeShowsTheLikedVideosOrTheEmptyNote() {
        // With no liked video the empty note shows and back_ll finishes the page. With user 5's
        // video liked, the note hides and its row's chat opens with that user.
        ILikeActivity empty = Robolectric.setupActivity(ILikeActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_like_ll).getVisibility());
        click(empty.findViewById(R.id.back_ll));
        assertTrue(empty.isFinishing());

        VideoData video = video(5L);
        video.setIsLike(true);
        GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().update(video);
        ILikeActivity liked = Robolectric.setupActivity(ILikeActivity.class);
        assertEquals(View.GONE, liked.findViewById(R.id.no_like_ll).getVisibility());
        RecyclerView list = laidOutList(liked.getWindow().getDecorView());
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0).findViewById(R.id.chat));
        assertEquals(5L, shadowOf(liked).getNextStartedActivity().getLongExtra("toUserId", 0));
    }
}
