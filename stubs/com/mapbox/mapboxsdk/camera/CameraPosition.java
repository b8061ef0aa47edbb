// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.camera.CameraPosition): where the camera
// looks (target), how close (zoom), its heading (bearing, degrees) and tilt (degrees).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * The library's CameraPosition is Parcelable; this stub is not, so it cannot be written to a
 * Parcel or Bundle.
 */
public final class CameraPosition {

    public static final CameraPosition DEFAULT = new CameraPosition(new LatLng(), 0, 0, 0);

    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return (target == null ? other.target == null : target.equals(other.target))
                && Double.compare(zoom, other.zoom) == 0
                && Double.compare(tilt, other.tilt) == 0
                && Double.compare(bearing, other.bearing) == 0;
    }

    @Override
    public int hashCode() {
        int result = target == null ? 0 : target.hashCode();
        result = 31 * result + Double.valueOf(zoom).hashCode();
        result = 31 * result + Double.valueOf(tilt).hashCode();
        return 31 * result + Double.valueOf(bearing).hashCode();
    }

    @Override
    public String toString() {
        return "Target: " + target + ", Zoom:" + zoom + ", Bearing:" + bearing + ", Tilt:" + tilt;
    }

    public static final class Builder {
        private LatLng target;
        private double zoom = -1;
        private double tilt = -1;
        private double bearing = -1;

        public Builder() {
        }

        public Builder(CameraPosition previous) {
            if (previous != null) {
                target = previous.target;
                zoom = previous.zoom;
                tilt = previous.tilt;
                bearing = previous.bearing;
            }
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder tilt(double tilt) {
            this.tilt = Math.max(0, Math.min(60, tilt));
            return this;
        }

        /** Degrees clockwise from north, normalised to [0, 360). */
        public Builder bearing(double bearing) {
            double direction = bearing % 360;
            this.bearing = direction < 0 ? direction + 360 : direction;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
