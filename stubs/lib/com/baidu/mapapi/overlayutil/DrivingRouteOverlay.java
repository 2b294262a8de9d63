// Stand-in for the route overlay that apps copy in beside the Baidu map SDK: puts a driving route
// line on a BaiduMap as a line with start and end markers. Subclasses give the marker icons. As
// the map's marker listener, a tap on the end marker shows the end node's title.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.Arrays;

public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private Marker terminalMarker;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /** Start icon; null draws a plain dot. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** End icon; null draws a plain dot. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    public void addToMap() {
        LatLng start = routeLine.getStarting().getLocation();
        LatLng end = routeLine.getTerminal().getLocation();
        baiduMap.addOverlay(new PolylineOptions().points(Arrays.asList(start, end)));
        baiduMap.addOverlay(new MarkerOptions().position(start).icon(getStartMarker()).zIndex(10));
        terminalMarker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(end).icon(getTerminalMarker()).zIndex(10));
    }

    /** Moves and zooms the map so that the whole route shows. */
    public void zoomToSpan() {
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(routeLine.getStarting().getLocation())
                .include(routeLine.getTerminal().getLocation())
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != terminalMarker || routeLine.getTerminal().getTitle() == null) {
            return false;
        }
        MapWindowUtil.showInfoWindow(baiduMap, routeLine.getTerminal().getLocation(), routeLine.getTerminal().getTitle());
        return true;
    }
}
