/*
 * Sets up app-wide state at startup: a static context, a list of tracked activities, TCAgent
 * logging with uncaught-exception reporting, and SERVER_URL read from the "URL" metadata through
 * SystemUtil. Activities enter and leave the list through addActivity and removeActivity, and
 * removeALLActivity finishes every tracked one.
 */
package com.norlatec.ss;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.norlatec.ss.network.GsonUtil;
import com.norlatec.ss.network.SystemUtil;
import com.norlatec.ss.network.VC_NetWorkStringUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyApplication extends MultiDexApplication {
    /**
     * Stays empty until onCreate assigns it, so code that reads it earlier gets "".
     */
    public static String SERVER_URL = "";
    private List<Activity> oList;//用于存放所有启动的Activity的集合
    protected static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // getContext returns null until this assignment runs in onCreate.
        context = this;
        oList = new ArrayList<>();
        TCAgent.LOG_ON = true; //开启日志
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);

        //获取url
        SERVER_URL=SystemUtil.getMetaDataString(this,"URL");
    }


    /**
     * 向List里面添加一个Activity
     */
    public void addActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once, so repeated calls do
        // not add duplicates.
        if (!oList.contains(activity)) {
            oList.add(activity);
        }
    }

    /**
     * 将一个Activity从List当中移除
     */
    public void removeActivity(Activity activity) {
        if (oList.contains(activity)) {
            oList.remove(activity);
        }
    }

    /**
     * 结束List中所有的 Activity
     */
    public void removeALLActivity() {
        // Each activity is finished but stays in the list; only removeActivity takes entries out.
        for (Activity activity: oList)
        {
            activity.finish();
        }
    }
    /* 获取Application 全局上下文 */
    public static Context getContext() {
        return context;
    }
    /**
     * 将参数转为JSON并生成请求字符串
     */
    public static String setParams(HashMap<String, String> map) {

        // The map is turned into JSON first, and that JSON string is what the request-string
        // builder receives.
        return VC_NetWorkStringUtil.requestString(GsonUtil.GsonToString(map));
    }

}
