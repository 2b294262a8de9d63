/*
 * Serializable holder for a navigation start or end point, keeping raw latitude and longitude and
 * building a Baidu map LatLng on request.
 */
package cn.brimetec.amms.entity;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * 导航的起点或终点: 名称、地址和经纬度。
 */
public class NaviPosition implements Serializable {
    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * A new LatLng is built on each call; coordinates never set give 0, 0.
     */
    public LatLng getLatlng() {
        return new LatLng(latitude, longitude);
    }
}
