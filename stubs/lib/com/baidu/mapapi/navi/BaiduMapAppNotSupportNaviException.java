// Stand-in for the Baidu map SDK's BaiduMapAppNotSupportNaviException: no Baidu Map app on the
// device can take the navigation.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

    public BaiduMapAppNotSupportNaviException(String message) {
        super(message);
    }
}
