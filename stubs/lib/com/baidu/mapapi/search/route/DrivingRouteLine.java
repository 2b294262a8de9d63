// Stand-in for the Baidu search SDK's DrivingRouteLine. Without road data the stand-in route is
// the straight line from start to end, its length the great-circle (haversine) distance.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine {
    private static final double EARTH_RADIUS_METRES = 6371000;

    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;

    DrivingRouteLine(LatLng from, LatLng to) {
        starting = new RouteNode(from);
        terminal = new RouteNode(to);
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        distance = (int) Math.round(2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a)));
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }
}
