package com.norlatec.ss.db;

import android.content.Context;

import com.norlatec.ss.MyApplication;
import com.satellite_socialend.greendaodb.DaoMaster;
import com.satellite_socialend.greendaodb.DaoSession;

/**
 * Holds the one greenDAO session on the app's database, opened on the application context.
 */
public class GreenDaoManager {
    private static GreenDaoManager INSTANCE;
    private final Context context;
    private final DaoSession daoSession;

    private GreenDaoManager(Context context) {
        this.context = context;
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context, "ss.db").getWritableDb()).newSession();
    }

    /**
     * A new application instance gets its own session.
     */
    public static synchronized GreenDaoManager getINSTANCE() {
        if (INSTANCE == null || INSTANCE.context != MyApplication.getContext()) {
            INSTANCE = new GreenDaoManager(MyApplication.getContext());
        }
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
