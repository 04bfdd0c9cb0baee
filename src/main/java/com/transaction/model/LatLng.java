package com.transaction.model;

/**
 * A plain latitude/longitude pair. The longitude getter is named getLog.
 */
public class LatLng {
    private double lat;
    private double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLog() {
        return lng;
    }
}
