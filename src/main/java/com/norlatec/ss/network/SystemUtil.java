/*
 * Reads one string from the application's manifest meta-data.
 */
package com.norlatec.ss.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SystemUtil {

    /**
     * The application's manifest meta-data value under key, or "" when it has none.
     */
    public static String getMetaDataString(Context context, String key) {
        try {
            // Without GET_META_DATA the returned metaData bundle would be null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Covers an application with no meta-data at all, as well as a key that is absent or
            // does not hold a String value.
            if (info.metaData != null && info.metaData.getString(key) != null) {
                return info.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached both for a missing value and after NameNotFoundException, so callers get ""
        // rather than null.
        return "";
    }
}
