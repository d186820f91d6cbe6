/*
 * Stand-in for Google Maps Android API v2 (com.google.android.gms:play-services-maps; the 16.x
 * support-library build is not served, 17.x is AndroidX-based). A map is a renderer: this
 * stand-in draws nothing, but keeps the map state the app sets (markers, camera, map type, UI
 * settings) so it can be read back.
 */
package com.google.android.gms.maps.model;

/** A point in degrees; latitude clamped to [-90, 90], longitude wrapped to [-180, 180). */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        if (-180.0D <= longitude && longitude < 180.0D) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0D) % 360.0D + 360.0D) % 360.0D - 180.0D;
        }
        this.latitude = Math.max(-90.0D, Math.min(90.0D, latitude));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long a = Double.doubleToLongBits(latitude);
        long b = Double.doubleToLongBits(longitude);
        return 31 * (int) (a ^ (a >>> 32)) + (int) (b ^ (b >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
