/*
 * Base activity that registers each instance with MyApplication when it is created, remembers its
 * outermost parent activity and shows short toasts. It also runs a bounded series of API URL
 * checks through VC_GetUrlUtils. Each check alternates which of two URLs is passed first. A
 * successful value is stored through VC_UrlValueUtils, and the result is reported to the caller's
 * RequestListener.
 */
package com.norlatec.ss.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.norlatec.ss.MyApplication;
import com.norlatec.ss.geturl.VC_GetUrlUtils;
import com.norlatec.ss.geturl.VC_UrlValueUtils;

public class BaseActivity extends AppCompatActivity {
    private MyApplication application;
    private Activity activity;
    private BaseActivity oContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (application == null) {
            application = (MyApplication) getApplication();
        }
        // Walks up the getParent() chain, so for an activity embedded in a host, getActivity
        // returns the top-most host.
        activity = this;
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        oContext = this;
        // Runs after application and oContext are assigned, because addActivity hands oContext to
        // application.
        addActivity();
    }

    public void addActivity() {
        application.addActivity(oContext);
    }

    public void removeActivity() {
        application.removeActivity(oContext);
    }

    public void removeALLActivity() {
        application.removeALLActivity();
    }
    public void showToast(String str) {
        Toast.makeText(oContext, str, Toast.LENGTH_SHORT).show();
    }
    public Activity getActivity() {
        return activity;
    }

    /******************************************************************
     * 检查URL
     * 获取使用那个URL值
     *****************************************************************/

    public int checkUrlTimes = 1;
    public interface RequestListener{
        void success();
        void fail();
    }
    public RequestListener requestListener;
    /**
     * 检查URL
     *
     * @param apiUrl1 apiUrl1
     * @param apiUrl2 apiUrl2
     */
    public void checkUrl(String apiUrl1, String apiUrl2,RequestListener requestListener) {
        // The first five calls run with counts 2 to 6. Even counts pass apiUrl1 first, and odd
        // counts pass apiUrl2 first. The sixth call reaches 7 and returns before any request, so
        // neither callback fires.
        checkUrlTimes++;

        if (checkUrlTimes>6){
            return;
        }

        // urlListener is shared by every check, so it reports to the listener of the most recent
        // call.
        this.requestListener=requestListener;
        VC_GetUrlUtils.checkUrl(checkUrlTimes % 2 == 0 ? apiUrl1 : apiUrl2,checkUrlTimes % 2 == 0 ? apiUrl2 : apiUrl1, urlListener);
    }

    /**
     * 回调
     */
    public VC_GetUrlUtils.GetUrlListener urlListener = new VC_GetUrlUtils.GetUrlListener() {
        @Override
        public void success(String value) {
            // The returned value is stored as the API URL before the caller is notified.
            VC_UrlValueUtils.setApiUrl(value);
            requestListener.success();
        }

        @Override
        public void fail() {
            requestListener.fail();
        }
    };

}
