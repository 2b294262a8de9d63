/*
 * Builds xUtils request parameters that use UTF-8 and reports whether Wi-Fi is connected or
 * connecting.
 */
package cn.brimetec.amms.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import org.xutils.HttpManager;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtil {

    /** 字符编码 */
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String CHARSET_GBK = "GBK";

    /** 超时设置 */
    static final int CONNECT_TIMEOUT = 180000;

    /**
     * HttpManager
     */
    public static HttpManager http() {
        // Gives callers the xUtils HttpManager from x.http().
        return x.http();
    }

    /**
     * 构建请求参数(不带声明url)
     */
    public static RequestParams params() {
        RequestParams params = new RequestParams();
        // Requests are encoded and responses decoded as UTF-8.
        params.setCharset(CHARSET_UTF8);
        return params;
    }

    /**
     * 构建请求参数(带声明url)
     */
    public static RequestParams params(String url) {
        RequestParams params = new RequestParams(url);
        params.setCharset(CHARSET_UTF8);
        params.setConnectTimeout(CONNECT_TIMEOUT);
        return params;
    }
    /**
     * Asks ConnectivityManager for the Wi-Fi network's state; true covers both connected and
     * still-connecting.
     */
    public static boolean isWifiDataEnable(Context context) {
		boolean isWifiDataEnable = false;	
		
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		isWifiDataEnable = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
		
		return isWifiDataEnable;
	}
}
