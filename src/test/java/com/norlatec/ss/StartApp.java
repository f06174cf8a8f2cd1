package com.norlatec.ss;

import com.norlatec.ss.activity.CLickLoginActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.geturl.VC_UrlValueUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric, as the host, creates MyApplication and opens the
 * manifest's launcher activity, which runs its start-up work against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        CLickLoginActivity activity = TestSupport.startUp(true);
        System.out.println("Shown: " + activity.getLocalClassName() + "; API address: " + VC_UrlValueUtils.getApiUrl()
                + "; users stored: " + GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().count()
                + "; update screen opened from " + MyApplication.SERVER_URL);
    }
}
