// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context (the map stand-in
// needs no key or native library).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** Context for views the map helpers build themselves (info windows). */
    public static Context getContext() {
        return context;
    }
}
