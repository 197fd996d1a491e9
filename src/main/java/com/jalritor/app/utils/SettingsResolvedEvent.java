/*
 * Posted on the RxBus when the location settings check succeeds.
 */
package com.jalritor.app.utils;

public class SettingsResolvedEvent {
}
