/*
 * RxBus event from LocationHelper; enabled is false when its settings check fails.
 */
package com.jalritor.app.utils;

public class LocationStatusEvent {
    public boolean enabled;

    public LocationStatusEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
