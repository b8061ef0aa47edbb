package com.dalrevio.sdk.internal.entity;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A flight as the map draws it: its marker, icons and a position moved on between feed updates.
 */
public final class DrawableFlight {
    public String flightId;
    public LatLng pos;
    public int altitude;
    public short speed;
    public short heading;
    public short verticalSpeed;
    public String aircraft;
    public boolean groundTraffic;
    public BitmapDescriptor planeBitmap;
    public BitmapDescriptor planeBitmapFrame2;
    public AnchorPoint anchorPoint;
    public Marker marker;

    public DrawableFlight(FlightData data, Bitmap bitmap, AnchorPoint anchorPoint) {
        update(data);
        this.planeBitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
        this.anchorPoint = anchorPoint;
    }

    public DrawableFlight(FlightData data, Bitmap bitmap, Bitmap frame2, AnchorPoint anchorPoint) {
        this(data, bitmap, anchorPoint);
        this.planeBitmapFrame2 = BitmapDescriptorFactory.fromBitmap(frame2);
    }

    private void update(FlightData data) {
        this.flightId = data.uniqueID;
        this.pos = data.geoPos;
        this.altitude = data.altitude;
        this.speed = data.speed;
        this.heading = data.heading;
        this.verticalSpeed = data.verticalSpeed;
        this.aircraft = data.aircraft;
        this.groundTraffic = data.groundTraffic;
    }

    /**
     * Takes the newer feed position and data of the same flight.
     */
    public void update(DrawableFlight other) {
        this.pos = other.pos;
        this.altitude = other.altitude;
        this.speed = other.speed;
        this.heading = other.heading;
        this.verticalSpeed = other.verticalSpeed;
        this.groundTraffic = other.groundTraffic;
        this.anchorPoint = other.anchorPoint;
    }

    /**
     * Moves the position along the heading at the ground speed (knots) for deltaTime ms.
     */
    public void move(long deltaTime) {
        double distanceNm = speed * (deltaTime / 3600000.0);
        double rad = Math.toRadians(heading);
        double lat = pos.latitude + distanceNm / 60.0 * Math.cos(rad);
        double lng = pos.longitude + distanceNm / 60.0 * Math.sin(rad) / Math.cos(Math.toRadians(pos.latitude));
        pos = new LatLng(lat, lng);
    }

    /**
     * Changes the altitude by the vertical speed (feet per minute) for deltaTime ms.
     */
    public void climb(long deltaTime) {
        altitude = Math.max(0, altitude + (int) (verticalSpeed * (deltaTime / 60000.0)));
    }

    public void updateMarkerPosition() {
        if (marker != null) {
            marker.setPosition(pos);
        }
    }
}
