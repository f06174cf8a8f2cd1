package com.norlatec.ss.network;

import com.norlatec.ss.MyApplication;

import java.util.HashMap;

public class CommonParams {

    /**
     * The parameters every request starts from: the app's package and the time of the request.
     */
    public static HashMap<String, String> commonParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_name", MyApplication.getContext().getPackageName());
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return params;
    }
}
