/*
 * Stand-in for Google Maps Android API v2 (com.google.android.gms:play-services-maps; the 16.x
 * support-library build is not served, 17.x is AndroidX-based). A map is a renderer: this
 * stand-in draws nothing, but keeps the map state the app sets (markers, camera, map type, UI
 * settings) so it can be read back.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The map of a SupportMapFragment: markers, camera, map type and UI settings. */
public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private final List<Marker> markers = new ArrayList<Marker>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2.0f;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap() {
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + markers.size(), options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    /** Moves the camera; for bounds, to their centre at the largest zoom that fits the viewport. */
    public void animateCamera(CameraUpdate update) {
        // Jumps at once with no animation, unlike the real map, which animates the camera to its
        // new place.
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            cameraTarget = bounds.getCenter();
            double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
            double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
            int w = Math.max(update.width - 2 * update.padding, 1);
            int h = Math.max(update.height - 2 * update.padding, 1);
            // Web-Mercator: 256 px show 360 degrees at zoom 0 (latitude treated linearly here)
            double zoomW = Math.log(w * 360.0 / (256.0 * lngSpan)) / Math.log(2);
            double zoomH = Math.log(h * 180.0 / (256.0 * latSpan)) / Math.log(2);
            cameraZoom = (float) Math.max(0, Math.min(21, Math.min(zoomW, zoomH)));
        } else {
            cameraTarget = update.target;
            cameraZoom = update.zoom;
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** Stand-in only: the markers on the map. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Stand-in only: the camera's target. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** Stand-in only: the camera's zoom. */
    public float getCameraZoom() {
        return cameraZoom;
    }

    /** Stand-in only: a tap on the marker, as the map view would report it. */
    public boolean performMarkerClick(Marker marker) {
        // When there is no listener, or it returns false, the real map centres on the marker and
        // opens its info window, but this stub leaves the camera as it is.
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
