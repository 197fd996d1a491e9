/*
 * Android Service that runs connection work on a background HandlerThread, not on the main thread.
 * onStartCommand schedules either ensureConnected or disconnect 5000 ms later, depending on the
 * two notification preferences, and onDestroy queues a disconnect. The fields are injected in
 * onCreate, before any command can run.
 */
package com.jalritor.app.paho;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Process;

import com.jalritor.app.application.InShortsApp;

import app.prefs.AppPreferences;

public class NotificationMqttService extends Service {

    ConnectionManager connectionManager;
    AppPreferences appSettings;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        InShortsApp.getInstance().getAppComponent().inject(this);
        HandlerThread handlerThread = new HandlerThread("BackgroundSyncService", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        // Posted to the background handler because disconnect can wait up to 1000 ms for the
        // broker.
        handler.post(() -> connectionManager.disconnect()
        );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The connection is kept only when notifications are enabled and MQTT notifications are
        // not disabled. START_STICKY asks the system to restart the service after it is killed,
        // and START_NOT_STICKY does not.
        if (appSettings.isPreferenceNotification() && !appSettings.isMqttNotificationDisabled()) {
            handler.postDelayed(() -> connectionManager.ensureConnected(), 5000);
            return Service.START_STICKY;
        } else {
            handler.postDelayed(() -> connectionManager.disconnect(), 5000);
            return Service.START_NOT_STICKY;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
