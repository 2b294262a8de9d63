/*
 * Keeps app-wide login flags and a persisted key-value store built on the application's default
 * SharedPreferences. getShare creates that store lazily, and every save and get method then reuses
 * it. The typed helpers each pair one key constant with one String value. saveData and getData
 * instead pick the SharedPreferences call from the runtime class of the value or default passed
 * in. Every save uses commit, so the write is finished before the method returns.
 */
package cn.brimetec.amms.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.brimetec.amms.base.BaseApplication;

import com.baidu.mapapi.model.LatLng;

/**
 * 基于默认SharedPreferences的键值对存储工具
 */
public class ShareData {
    public static boolean isLogin=false;
    public static int msgId = 0;

    /**
     * Built from the BaseApplication instance on first access, then held for the life of the
     * process.
     */
    private static SharedPreferences sharedPreferences;

    public static SharedPreferences getShare(){
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        }
        return sharedPreferences;
    }
    public static final String PAGE_SIZE = "20";

    /**
     * Preference key names used by the typed helpers below; DEVICE_UUID_ID and NEW_VERSION have no
     * helper and are meant for saveData and getData.
     */
    public static final String HOST = "host";
    public static final String USER_NAME = "username";
    public static final String PWD = "password";
    public static final String PUSH_USER_ID = "push_user_id";
    public static final String PUSH_CHANNEL_ID = "push_channel_id";

    public static final String PERSON_ID ="PersonID";

    //设备Id
    public static final String DEVICE_UUID_ID = "device_uuid_id";
    //新版本
    public static final String NEW_VERSION = "new_version";

    /**
     * Fixed fallback map position, given as latitude then longitude.
     */
    public static final LatLng DEFAUT_LOCATION=new LatLng(36.009905,120.151672);

    /**
     * 保存host
     * @param host
     */
    public static void saveHost(String host) {
        // commit writes synchronously, so a getHost call made right after this sees the new value,
        // and so does one made after a restart.
        getShare().edit().putString(HOST, host).commit();
    }

    public static String getHost(){
        // Returns null until saveHost has been called at least once; the other typed getters below
        // behave the same way for their own keys.
        return getShare().getString(HOST, null);
    }

    /**
     * 保存用户名
     *
     * @param userName
     */
    public static void saveUserName(String userName) {
        getShare().edit().putString(USER_NAME, userName).commit();
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public static String getUserName() {
        return getShare().getString(USER_NAME, null);
    }

    /**
     * 保存密码
     *
     * @param pwd
     */
    public static void savePwd(String pwd) {
        getShare().edit().putString(PWD, pwd).commit();
    }

    /**
     * 获取密码
     *
     * @return
     */
    public static String getPwd() {
        return getShare().getString(PWD, null);
    }
    /**
     * 保存PUSH_USER_ID
     * @param pushUserId
     */
    public static void savePushUserId(String pushUserId) {
        getShare().edit().putString(PUSH_USER_ID, pushUserId).commit();
    }

    /**
     * 获取PUSH_USER_ID
     */
    public static String getPushUserId() {
        return getShare().getString(PUSH_USER_ID, null);
    }

    /**
     * 保存PUSH_CHANNEL_ID
     * @param pushChannelId
     */
    public static void savePushChannelId(String pushChannelId) {
        getShare().edit().putString(PUSH_CHANNEL_ID, pushChannelId).commit();
    }

    /**
     * 获取PUSH_CHANNEL_ID
     */
    public static String getPushChannelId() {
        return getShare().getString(PUSH_CHANNEL_ID, null);
    }

    /**
     * 获取PersonId
     * @return
     */
    public static String getPersonId(){
        return getShare().getString(PERSON_ID, null);
    }

    /**
     * 保存PersonId
     * @param personId
     */
    public static void savePersonId(String personId) {
        getShare().edit().putString(PERSON_ID, personId).commit();
    }



    public static void saveData(String key,Object object){
        // Dispatch uses the simple class name of the boxed value. For example, saveData("n", 5)
        // autoboxes to Integer and reaches putInt. A Double, or any other type, matches no branch,
        // so commit runs with nothing added. A null object throws NullPointerException at
        // getClass.
        String type = object.getClass().getSimpleName();
        SharedPreferences.Editor editor = getShare().edit();

        if ("Integer".equals(type)){
            editor.putInt(key, (Integer) object);
        }else if("Boolean".equals(type)){
            editor.putBoolean(key, (Boolean) object);
        }else if("String".equals(type)){
            editor.putString(key, (String)object);
        }else if("Float".equals(type)){
            editor.putFloat(key, (Float)object);
        }else if("Long".equals(type)){
            editor.putLong(key, (Long)object);
        }
        editor.commit();
    }

    public static Object getData(String key,Object defObject){
        // The default's class chooses both the getter and the returned type. For example,
        // getData("n", 0) calls getInt and returns an Integer. If the stored value has another
        // type, SharedPreferences throws ClassCastException.
        String type = defObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = getShare();
        if ("Integer".equals(type)){
            return sharedPreferences.getInt(key, (Integer) defObject);
        }else if("Boolean".equals(type)){
            return sharedPreferences.getBoolean(key, (Boolean) defObject);
        }else if("String".equals(type)){
            return sharedPreferences.getString(key, (String)defObject);
        }else if("Float".equals(type)){
            return sharedPreferences.getFloat(key, (Float)defObject);
        }else if("Long".equals(type)){
            return sharedPreferences.getLong(key, (Long)defObject);
        }
        // Reached for any default whose class is not Integer, Boolean, String, Float or Long.
        return null;
    }

}
