// Stand-in for the Baidu map SDK's Overlay: something drawn on the map (Marker, Polyline).
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;

    /** Takes the overlay off the map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
