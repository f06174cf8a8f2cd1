package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service (not served by any registry): it keeps the app's settings and
 * logs what it is given, reporting nowhere.
 */
public class TCAgent {
    public static boolean LOG_ON = false;

    public static void init(Context context) {
        if (LOG_ON) {
            Log.i("TCAgent", "init " + context.getPackageName());
        }
    }

    public static void setReportUncaughtExceptions(boolean report) {
        if (LOG_ON) {
            Log.i("TCAgent", "report uncaught exceptions: " + report);
        }
    }
}
