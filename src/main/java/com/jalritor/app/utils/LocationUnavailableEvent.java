/*
 * Posted when no cached last location exists.
 */
package com.jalritor.app.utils;

public class LocationUnavailableEvent {
}
