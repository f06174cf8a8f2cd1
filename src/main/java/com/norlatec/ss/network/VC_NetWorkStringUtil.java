package com.norlatec.ss.network;

import android.util.Base64;

import java.nio.charset.Charset;

public class VC_NetWorkStringUtil {

    /**
     * The API's "request" parameter: the JSON parameters in URL-safe Base64.
     */
    public static String requestString(String json) {
        return Base64.encodeToString(json.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
