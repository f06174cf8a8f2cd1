/*
 * Exercises CLickLoginActivity and the address lookup over real connections, using
 * TestSupport.startUp and waitFor for the asynchronous parts. Some tests swap the JVM-wide default
 * ProxySelector through network, to watch or fail outgoing connections, and restore it in finally.
 * Checks cover the two terms dialogs shown in turn and the terms pages. They also cover first-run
 * seeding of users, circles, videos, chats and want-see data, the update screen, and a network
 * failure during seeding. The last checks are how the two lookup URLs fall back and alternate.
 */
package com.norlatec.ss;

import static com.norlatec.ss.TestSupport.click;
import static com.norlatec.ss.TestSupport.startUp;
import static com.norlatec.ss.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norlatec.ss.activity.CLickLoginActivity;
import com.norlatec.ss.activity.TermsTextActivity;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.dialog.AgreementTermsDialog;
import com.norlatec.ss.dialog.PrivacyTermsDialog;
import com.norlatec.ss.geturl.VC_GetUrlUtils;
import com.norlatec.ss.geturl.VC_UrlValueUtils;
import com.norlatec.ss.model.DataModel;
import com.norlatec.ss.update.UpdateActivity;
import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher screen against the server stand-in: terms, address lookup, first-run seeding and the update check.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Test
    public void appStartsOnTheLauncherWithTheTerms() throws Exception {
        CLickLoginActivity activity = startUp(true);
        // Start-up must set the server URL and turn on TCAgent logging.
        assertEquals("https://api.example", MyApplication.SERVER_URL);
        assertTrue(TCAgent.LOG_ON);

        // The agreement dialog shows first, and its OK brings up the privacy dialog, whose OK
        // closes it.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementTermsDialog);
        assertEquals("User agreement", ((TextView) agreement.findViewById(R.id.title)).getText().toString());
        agreement.findViewById(R.id.OK).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyTermsDialog);
        assertEquals("Privacy policy", ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        privacy.findViewById(R.id.OK).performClick();
        assertFalse(privacy.isShowing());
    }

    @Test
    public void termsPagesShowTheirText() throws Exception {
        CLickLoginActivity activity = startUp(true);
        click(activity.findViewById(R.id.agreement));
        assertTerms(shadowOf(activity).getNextStartedActivity(), "User agreement", DataModel.getAgreement());
        click(activity.findViewById(R.id.privacy));
        assertTerms(shadowOf(activity).getNextStartedActivity(), "Privacy policy", DataModel.getPrivacy());
    }

    /**
     * Builds the page from the intent the launcher started and compares its title and body. Line
     * breaks in the text must be real newlines, not a backslash followed by n.
     */
    private void assertTerms(Intent intent, String title, String text) {
        TermsTextActivity terms = Robolectric.buildActivity(TermsTextActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) terms.findViewById(R.id.terms_title)).getText().toString());
        assertEquals(text, ((TextView) terms.findViewById(R.id.content)).getText().toString());
        assertFalse(text.contains("\\n"));
    }

    @Test
    public void firstRunFindsTheAddressSeedsAndOffersTheUpdate() throws Exception {
        // Waits for the two asynchronous results of a first run: 14 stored users and a pending
        // activity start.
        final CLickLoginActivity activity = Robolectric.setupActivity(CLickLoginActivity.class);
        final DaoSession session = GreenDaoManager.getINSTANCE().getDaoSession();
        waitFor(() -> session.getUserDataDao().count() == 14 && shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        // The first config address answered, so the API address is its scheme and host followed by
        // a slash.
        assertEquals("https://config-one.example/", VC_UrlValueUtils.getApiUrl());

        // Seeded users are checked by id: 2001 has sex 2, 1001 has sex 1, and 111 has a resource
        // URI of the form ImageUtil.imageTranslateUri builds.
        UserData girl = session.getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(2001L)).unique();
        assertEquals(2, girl.getSex());
        assertEquals("http://image.sample-media.example/15015796126382688.jpg", girl.getHead_photo());
        UserData boy = session.getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(1001L)).unique();
        assertEquals(1, boy.getSex());
        assertEquals("http://image.sample-media.example/15328643806938975.jpg", boy.getHead_photo());
        UserData system = session.getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(111L)).unique();
        assertEquals("android.resource://com.norlatec.ss/drawable/sys_msg", system.getHead_photo());
        // Seeding also stores 12 circle posts, 13 videos, one chat and a want-see row with sex
        // index 2.
        assertEquals(12, session.getCircleDataDao().count());
        assertEquals(13, session.getVideoDataDao().count());
        assertEquals(1, session.getChatDataDao().count());
        assertEquals(2, session.getWantSeeDataDao().loadAll().get(0).getSex_index());

        // The started activity is the update screen, and its button opens the APK's download
        // address with ACTION_VIEW.
        Intent update = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        assertEquals("New version 1.0.1", ((TextView) screen.findViewById(R.id.update_title)).getText().toString());
        click(screen.findViewById(R.id.update_btn));
        Intent download = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://api.example/download/ss-1.0.1.apk", download.getDataString());
    }

    @Test
    public void seedingOnlyFillsAnEmptyUserTable() throws Exception {
        // With one user already stored, start-up seeds nothing: users stay at 1 and no circles
        // appear.
        TestSupport.user(7L, 1, 30);
        startUp(true);
        assertEquals(1, GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().count());
        assertEquals(0, GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().count());
    }

    @Test
    public void noUpdateScreenWhenTheVersionIsCurrent() throws Exception {
        // The installed versionName now equals the one the update screen announced in the
        // first-run test, so no update screen should open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.norlatec.ss").versionName = "1.0.1";
        final List<String> requested = new CopyOnWriteArrayList<>();
        // Records every URI the app connects to, so the test knows when the update check has gone
        // out.
        ProxySelector system = network(uri -> requested.add(uri.toString()));
        try {
            CLickLoginActivity activity = startUp(false);
            // the update check is the only start-up request to the manifest's URL
            waitFor(() -> requested.contains(MyApplication.SERVER_URL + "/"));
            // The sleep gives the check's answer time to arrive, and idling runs any posted result
            // before asserting that nothing started.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        } finally {
            ProxySelector.setDefault(system);
        }
    }

    @Test
    public void aNetworkErrorWhileSeedingIsReported() throws Exception {
        // Starts with no API address, so the selector below lets requests through until one is
        // set.
        VC_UrlValueUtils.setApiUrl("");
        final AtomicInteger calls = new AtomicInteger();
        final AtomicBoolean down = new AtomicBoolean(true);
        // once the address is found, the user check gets through and every later request fails;
        // the app's clients keep this selector, so it lets all through after the test
        ProxySelector system = network(uri -> {
            // Trace: while the address is empty every request passes. Once it is set, the first
            // https request counts as 0 and passes, and from the second on each throws from
            // select.
            if (down.get() && uri.getScheme().equals("https") && !VC_UrlValueUtils.getApiUrl().isEmpty() && calls.getAndIncrement() > 0) {
                throw new IllegalStateException("network down");
            }
        });
        try {
            Robolectric.setupActivity(CLickLoginActivity.class);
            // the two seeding requests and the update check
            waitFor(() -> calls.get() >= 4 && "Failed to load data, please check the network".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().count());
        } finally {
            down.set(false);
            ProxySelector.setDefault(system);
        }
    }

    /** Hands each address the app connects to to seen before the connection is made; returns the selector it replaced. */
    private static ProxySelector network(final Consumer<URI> seen) {
        // Kept so the caller can restore it in finally; the replacement applies to the whole JVM.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Reports the URI and routes it directly, so a connection proceeds unless seen
                // throws.
                seen.accept(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return system;
    }

    @Test
    public void addressLookupFallsBackToTheSecondUrl() throws Exception {
        final List<String> answers = new ArrayList<>();
        VC_GetUrlUtils.GetUrlListener listener = new VC_GetUrlUtils.GetUrlListener() {
            @Override
            public void success(String value) {
                answers.add(value);
            }

            @Override
            public void fail() {
                answers.add("fail");
            }
        };
        // Both lookups start with a failing first URL and fall back to the second. One answers
        // with its scheme-and-host root; the other host is unknown and yields fail. The answers
        // may arrive in either order, hence contains.
        VC_GetUrlUtils.checkUrl("https://config-one.example/missing", "https://config-two.example/icon/a.png", listener);
        VC_GetUrlUtils.checkUrl("https://config-one.example/missing", "https://unknown.example/icon/a.png", listener);
        waitFor(() -> answers.size() == 2);
        assertTrue(answers.contains("https://config-two.example/"));
        assertTrue(answers.contains("fail"));
    }

    @Test
    public void retriesAlternateTheTwoUrlsAndStopAfterTheFifth() throws Exception {
        CLickLoginActivity activity = startUp(true);
        final List<String> found = new ArrayList<>();
        BaseActivity.RequestListener listener = new BaseActivity.RequestListener() {
            @Override
            public void success() {
                found.add(VC_UrlValueUtils.getApiUrl());
            }

            @Override
            public void fail() {
            }
        };
        // The answers alternate between the second and the first address, and a fifth call adds
        // nothing.
        String one = "https://config-one.example/icon/1.png", two = "https://config-two.example/icon/2.png";
        for (int i = 0; i < 5; i++) {
            activity.checkUrl(one, two, listener);
            // Copied into a final local so the lambda can capture the round number, which the loop
            // variable can't provide.
            final int calls = i + 1;
            // Math.min caps the wait at 4 results, so round 5 returns at once and the sleep below
            // must show no fifth answer.
            waitFor(() -> found.size() == Math.min(calls, 4));
        }
        // a fifth lookup would answer within this time
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("https://config-two.example/", "https://config-one.example/",
                "https://config-two.example/", "https://config-one.example/"), found);
    }
}
