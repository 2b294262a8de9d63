// Stand-in for the map helper that apps copy in beside the Baidu map SDK: shows a text popup (an
// InfoWindow) over a map point.
package com.baidu.mapapi.overlayutil;

import android.graphics.Color;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

public class MapWindowUtil {

    public static void showInfoWindow(BaiduMap baiduMap, LatLng latLng, String text) {
        TextView textView = new TextView(SDKInitializer.getContext());
        textView.setText(text);
        textView.setTextColor(Color.DKGRAY);
        textView.setBackgroundColor(Color.WHITE);
        textView.setPadding(16, 8, 16, 8);
        baiduMap.showInfoWindow(new InfoWindow(textView, latLng, -40));
    }
}
