/*
 * Bridges the fused provider's callback to LocationHelper. The latest fix of each result goes to
 * handleLocation, which ignores a null location.
 */
package com.jalritor.app.utils;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationCallbackAdapter extends LocationCallback {
    final LocationHelper locationHelper;

    LocationCallbackAdapter(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        locationHelper.handleLocation(locationResult.getLastLocation());
    }
}
