package com.norlatec.ss.geturl;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds the API address: the first of two config URLs that answers gives its scheme and host.
 */
public class VC_GetUrlUtils {

    public interface GetUrlListener {
        void success(String value);

        void fail();
    }

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Tries url1, then url2, off the main thread, and reports on the main thread.
     */
    public static void checkUrl(final String url1, final String url2, final GetUrlListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String first = answer(url1);
                final String value = first != null ? first : answer(url2);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (value != null) {
                            listener.success(value);
                        } else {
                            listener.fail();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The API address of url ("scheme://host/"), or null when it does not answer.
     */
    private static String answer(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (response.isSuccessful()) {
                HttpUrl answered = response.request().url();
                return answered.scheme() + "://" + answered.host() + "/";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
