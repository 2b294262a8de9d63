/*
 * Wraps one Baidu LocationClient. start creates the client, registers the listener and starts it;
 * stop halts it.
 */
package cn.brimetec.amms.utils;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 定位工具：start 开始定位，结果交给监听；用完调用 stop 关闭定位
 */
public class LocationUtil {
    private LocationClient locationClient;

    public void start(BDLocationListener listener) {
        locationClient = new LocationClient();
        locationClient.registerLocationListener(listener);
        locationClient.start();
    }

    public void stop() {
        // locationClient is assigned only in start, so stop must come after a start call.
        locationClient.stop();
    }
}
