package com.norlatec.ss.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

public class ImageUtil {

    /**
     * The resource's URI as text, e.g. "android.resource://com.norlatec.ss/drawable/sys_msg", so it
     * can be stored and loaded like an image URL.
     */
    public static String imageTranslateUri(Context context, int resId) {
        Resources r = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/" + r.getResourceEntryName(resId);
    }
}
