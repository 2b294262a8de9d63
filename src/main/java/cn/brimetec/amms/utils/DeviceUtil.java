/*
 * Reads device facts through Android system services: an identifier, the screen width and free
 * system memory. It can also clear the xUtils image memory cache.
 */
package cn.brimetec.amms.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.xutils.x;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 设备号（IMEI）；系统不给时用 ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs the phone-state permission. Without it, the SecurityException is
            // caught and deviceId stays null, which leads to the ANDROID_ID branch.
            deviceId = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // The same fallback is used when the telephony service returns no identifier.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 系统可用内存（字节）
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so availMem can only be read after this
        // call.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * 释放本应用的图片内存缓存
     */
    public static void clearMomery(Context context) {
        // The image cache is cleared first so that its bitmaps are no longer referenced when the
        // collector is asked to run.
        x.image().clearMemCache();
        // This is only a request to the runtime; it does not make a collection happen at once.
        System.gc();
    }
}
