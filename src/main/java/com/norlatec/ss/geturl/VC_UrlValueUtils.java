package com.norlatec.ss.geturl;

/**
 * The API address found by VC_GetUrlUtils, "" until one is found.
 */
public class VC_UrlValueUtils {
    private static String apiUrl = "";

    public static String getApiUrl() {
        return apiUrl;
    }

    public static void setApiUrl(String url) {
        apiUrl = url;
    }
}
