/*
 * Drives three screens through Robolectric against the app's local database: the circle detail
 * screen, the user's own home page and the profile editor. Before each test, TestSupport stores a
 * signed-in user 1 (named user1, age 25) and a video for that user. The circle test checks three
 * things: the like is written to the stored circle row, an empty comment is refused before a typed
 * one is shown, and the more button opens the report dialog. The editing test follows the home
 * page's edit intent into the editor, saves new values, then checks both the stored row and a
 * fresh home page.
 */
package com.norlatec.ss;

import static com.norlatec.ss.TestSupport.circle;
import static com.norlatec.ss.TestSupport.click;
import static com.norlatec.ss.TestSupport.login;
import static com.norlatec.ss.TestSupport.user;
import static com.norlatec.ss.TestSupport.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norlatec.ss.activity.CircleItemInfoActivity;
import com.norlatec.ss.activity.EditInformationActivity;
import com.norlatec.ss.activity.MyHomePageActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.ReportDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Circle detail, my home page and editing the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The stored row for the signed-in user, kept so the editing test can reload it and read what
     * the editor saved.
     */
    private UserData me;

    @Before
    public void signedIn() {
        // Writes id 1 under phone in the 77login_state preferences, the same place the sign-up
        // test expects the signed-in id to be kept.
        login(1L);
        // Stores user1 with sex 1, age 25 and empty city, job, school and introduction, so any
        // non-empty value read back later came from the editor.
        me = user(1L, 1, 25);
        video(1L);
    }

    @Test
    public void circleDetailStoresTheLikeAndShowsAComment() {
        // Circle 9 belongs to user 2, and circle() stores the name user2 on the circle row itself;
        // no user 2 row is stored.
        circle(9L, 2L, "A walk by the sea");
        // The detail screen is chosen by the circleId extra, which must match the id stored above.
        Intent open = new Intent(MyApplication.getContext(), CircleItemInfoActivity.class).putExtra("circleId", 9L);
        CircleItemInfoActivity activity = Robolectric.buildActivity(CircleItemInfoActivity.class, open).setup().get();
        assertEquals("user2", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("A walk by the sea", ((TextView) activity.findViewById(R.id.content)).getText().toString());

        click(activity.findViewById(R.id.like_img));
        // get(0) assumes the circle stored above is the only one; the click must have written
        // isLike true to that row, not just changed the icon.
        assertTrue(GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().loadAll().get(0).getIsLike());

        // Sending while the input is empty only raises a toast; click() idles the main looper
        // after each click, so the second send below is not dropped as a too-quick repeat.
        click(activity.findViewById(R.id.btn_send));
        assertEquals("Please enter comments", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.input_edit)).setText("Nice photo");
        click(activity.findViewById(R.id.btn_send));
        assertEquals("Nice photo", ((TextView) activity.findViewById(R.id.comment)).getText().toString());
        // The comment is credited to user1, the name stored for the signed-in id 1, not to the
        // circle's owner user2.
        assertEquals("user1", ((TextView) activity.findViewById(R.id.name_comment)).getText().toString());

        click(activity.findViewById(R.id.more));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportDialog);
    }

    @Test
    public void editedInformationIsStoredAndShownOnTheHomePage() {
        MyHomePageActivity home = Robolectric.setupActivity(MyHomePageActivity.class);
        // Name and age are joined by a full-width comma, not an ASCII one: user1 and 25 give
        // user1，25.
        assertEquals("user1，25", ((TextView) home.findViewById(R.id.name_age)).getText().toString());
        click(home.findViewById(R.id.edit));
        // Building the editor from this started intent hands it whatever extras the home page put
        // there.
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditInformationActivity.class.getName(), edit.getComponent().getClassName());

        EditInformationActivity editor = Robolectric.buildActivity(EditInformationActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edit_name)).setText("Ann");
        ((EditText) editor.findViewById(R.id.edit_age)).setText("31");
        ((EditText) editor.findViewById(R.id.edit_city)).setText("Hangzhou");
        ((EditText) editor.findViewById(R.id.edit_job)).setText("designer");
        ((EditText) editor.findViewById(R.id.edit_school)).setText("Zhejiang University");
        ((EditText) editor.findViewById(R.id.edit_introduction)).setText("Hi there");
        click(editor.findViewById(R.id.save));
        // Saving must finish the editor rather than leave it open.
        assertTrue(editor.isFinishing());

        // refresh reloads me from the database, so the checks below see what the editor wrote, not
        // the values me was built with.
        GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().refresh(me);
        assertEquals("Hangzhou", me.getCity());
        assertEquals("designer", me.getJob());
        assertEquals("Zhejiang University", me.getSchool());
        assertEquals("Hi there", me.getIntroduction());
        // A new home page is set up so its header is filled from the stored row; the edit turns
        // user1，25 into Ann，31.
        MyHomePageActivity again = Robolectric.setupActivity(MyHomePageActivity.class);
        assertEquals("Ann，31", ((TextView) again.findViewById(R.id.name_age)).getText().toString());
    }
}
