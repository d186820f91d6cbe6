/*
 * Stand-in for Google Maps Android API v2 (com.google.android.gms:play-services-maps; the 16.x
 * support-library build is not served, 17.x is AndroidX-based). A map is a renderer: this
 * stand-in draws nothing, but keeps the map state the app sets (markers, camera, map type, UI
 * settings) so it can be read back.
 */
package com.google.android.gms.maps;

/** The map's user-interface switches. */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean allGesturesEnabled = true;
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isScrollGesturesEnabled() {
        return allGesturesEnabled;
    }
}
