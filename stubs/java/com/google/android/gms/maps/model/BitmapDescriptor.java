/*
 * Stand-in for Google Maps Android API v2 (com.google.android.gms:play-services-maps; the 16.x
 * support-library build is not served, 17.x is AndroidX-based). A map is a renderer: this
 * stand-in draws nothing, but keeps the map state the app sets (markers, camera, map type, UI
 * settings) so it can be read back.
 */
package com.google.android.gms.maps.model;

/** A marker image: the default marker or a drawable resource. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Stand-in only: the drawable resource id, or 0 for the default marker. */
    public int getResourceId() {
        return resourceId;
    }
}
