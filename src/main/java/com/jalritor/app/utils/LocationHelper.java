/*
 * Gets the device location from the fused location provider and decides what to do with each fix.
 * It stores the coordinates in AppPreferences, then either calls the repository's finishLoginSync
 * or posts a LocationStatusEvent on the RxBus. initLocationClient must run before
 * requestLocationUpdates, fetchLastLocation or checkLocationSettings2 have the client and request
 * they use, and it keeps the first context it is given. checkLocationSettings2 reports through
 * RxBus events or a resolution dialog, and showLocationDialog sends the user to the app's settings
 * page. Location permission is checked on each update or read.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.data.UserDataRepository;
import app.feed.model.Language;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

public class LocationHelper {

    /**
     * Holds the coordinates, timestamps and config that handleLocation reads and writes.
     */
    AppPreferences settings;
    /**
     * Its finishLoginSync runs when a fix should be registered.
     */
    UserDataRepository navigator;
    /**
     * LocationStatusEvent, SettingsResolvedEvent and LocationUnavailableEvent are posted here.
     */
    RxBus resultListener;

    private LocationRequest locationRequest;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    private Context context;

    /**
     * Makes initLocationClient build the request, client and callback once. stopLocationUpdates
     * also checks it before removing updates.
     */
    private boolean initialized = false;

    public LocationHelper(AppPreferences settings, UserDataRepository navigator, RxBus resultListener) {
        this.settings = settings;
        this.navigator = navigator;
        this.resultListener = resultListener;
    }

    public void initLocationClient(Context context) {
        if (initialized) return;

        this.context = context;

        locationRequest = new LocationRequest();
        // Balanced accuracy, with updates about every 4 s and never faster than every 2 s.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setInterval(4000);
        locationRequest.setFastestInterval(2000);

        locationClient = LocationServices.getFusedLocationProviderClient(context);
        // The adapter routes results to handleLocation. This same instance is the one
        // removeLocationUpdates must receive.
        locationCallback = new LocationCallbackAdapter(this);

        initialized = true;
    }

    public void requestLocationUpdates() {
        if (locationClient != null && PermissionUtils.hasPermissions(HomeActivity.LOCATION_PERMISSIONS)) {
            // A null Looper runs the callback on the calling thread's looper.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    public void stopLocationUpdates() {
        if (locationClient != null && initialized) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    public void handleLocation(Location location) {
        if (location != null) {
            // A fix of exactly 0,0 is dropped; a fix where only one coordinate is zero is kept.
            if (location.getLatitude() != 0 || location.getLongitude() != 0) {
                settings.setUserLatitude(location.getLatitude());
                settings.setUserLongitude(location.getLongitude());

                long updateInterval = System.currentTimeMillis() - settings.getLastLocationUpdateTime();
                // The config value counts hours. For example, a config of 6 gives 6 × 3,600,000 =
                // 21,600,000 ms.
                long requireInterval = 3600 * 1000L * settings.getConfigLocationRegisterInterval();
                // A fix syncs when a registered location is older than the interval. It also syncs
                // when no update time was ever recorded and no registration is running. Otherwise
                // listeners only get enabled=true. For example, with a 1-hour interval, a
                // registration 2 hours ago syncs and one 30 minutes ago posts the event.
                if (settings.hasRegisteredLocation() && updateInterval > requireInterval) {
                    navigator.finishLoginSync();
                } else {
                    if (settings.getLastLocationUpdateTime() == 0 && !settings.isRegisterLocationRunning()) {
                        navigator.finishLoginSync();
                    } else {
                        resultListener.post(new LocationStatusEvent(true));
                    }
                }
            }
        }
    }

    public void checkLocationSettings2(Context context) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // setAlwaysShow(true) shows the settings dialog without the "Never" option.
        builder.setAlwaysShow(true);
        LocationSettingsRequest request = builder.build();
        LocationServices.getSettingsClient(context).checkLocationSettings(request);
        LocationServices.getSettingsClient(context).checkLocationSettings(builder.build())
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            // getResult rethrows the task's ApiException. Success therefore posts
                            // SettingsResolvedEvent, and failure goes to the status switch.
                            task.getResult(ApiException.class);
                            resultListener.post(new SettingsResolvedEvent());
                        } catch (ApiException exception) {
                            switch (exception.getStatusCode()) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult().
                                        ResolvableApiException resolvable = (ResolvableApiException) exception;
                                        // context must be an Activity, since the result comes back
                                        // to its onActivityResult with request code 9899. A failed
                                        // cast lands in the catch and is logged.
                                        resolvable.startResolutionForResult((Activity) context, 9899);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                                    break;
                                default:
                                    // Any other status is reported as location unavailable.
                                    resultListener.post(new LocationStatusEvent(false));
                                    break;
                            }
                        }
                    }

                });
    }

    public void startLocationFlow(Context context) {
        // Runs only for the Hindi default language and only when permission is already granted; it
        // never asks for permission.
        if (settings.getDefaultLanguage() == Language.HINDI) {
            if (PermissionUtils.hasPermissions(HomeActivity.LOCATION_PERMISSIONS)) {
                initLocationClient(context);
                fetchLastLocation();
            }
        }
    }

    public void fetchLastLocation() {
        if (locationClient == null || !PermissionUtils.hasPermissions(HomeActivity.LOCATION_PERMISSIONS)) return;

        // Reads the cached last location. A null result is ignored silently, and failures go to
        // Crashlytics.
        locationClient.getLastLocation().addOnSuccessListener((location) -> {
            if (location != null) {
                handleLocation(location);
            }
        }).addOnFailureListener((e) -> {
            Crashlytics.logException(e);
        });

    }

    public void fetchLastLocationOrNotify() {
        if (locationClient == null || !PermissionUtils.hasPermissions(HomeActivity.LOCATION_PERMISSIONS)) return;

        // Unlike fetchLastLocation, a missing cached fix posts LocationUnavailableEvent so
        // listeners can react.
        locationClient.getLastLocation().addOnSuccessListener((location) -> {
            if (location != null) {
                handleLocation(location);
            } else {
                resultListener.post(new LocationUnavailableEvent());
            }
        }).addOnFailureListener((e) -> {
            Crashlytics.logException(e);
        });

    }

    public void showLocationDialog(Context context) {
        // Every text uses the default language. The positive button opens this app's details page
        // in system settings, with NEW_TASK so it can start from a non-activity context. The
        // negative button only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(ObjectUtils.getLocalizedString(context, settings.getDefaultLanguage(), R.string.location_alert_title))
                .setMessage(ObjectUtils.getLocalizedString(context, settings.getDefaultLanguage(), R.string.location_alert_message))
                .setPositiveButton(ObjectUtils.getLocalizedString(context, settings.getDefaultLanguage(), R.string.location_alert_settings), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(ObjectUtils.getLocalizedString(context, settings.getDefaultLanguage(), R.string.location_alert_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                })
                .setCancelable(true)
                .create();
        alertDialog.show();
    }

    // Stores the next perfect cube above the current milestone.
    public void applyCubeRootCount(int currentMilestone) {
        // The next milestone is always strictly above the current one, so repeated calls step
        // through 8, 27, 64, 125 and so on.
        settings.setLocationRequestNextMilestone(nextCubeAbove(currentMilestone));
    }

    /**
     * The smallest perfect cube greater than count: 100 gives 125, and 125 gives 216.
     */
    public static int nextCubeAbove(int count) {
        // Rounding can land on a root whose cube does not exceed count, and the check then steps
        // up one. For 130, the cube root is about 5.07 and rounds to 5; 125 ≤ 130, so the root
        // becomes 6 and the result is 216. For 200, the cube root is about 5.85 and rounds to 6;
        // 216 is kept. The long cast keeps the comparison from overflowing.
        int root = (int) Math.round(Math.cbrt(count));
        if ((long) root * root * root <= count) root++;
        return root * root * root;
    }
}
