/*
 * Checks the whole path from device registration to a shown polled notification, and waits for
 * each step. It first registers an FCM token and waits for the installation id and for the
 * registration job to finish. It then keeps restarting the unique "PollJob" work until a
 * notification appears, because a poll started before the registration ended may be stopped.
 * Exactly one notification is expected, and the polled item is expected in the database under push
 * id "p602" with level 1.
 */
package com.jalritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.work.WorkManager;

import app.ServerTestCase;
import app.database.repo.DaoManager;
import app.db.migration.SchemaOpenHelper;
import app.prefs.AppPreferences;

import com.jalritor.app.database.dao.DaoMaster;
import com.jalritor.app.fcm.FcmListenerService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The server stand-in queues its notifications for a newly registered device; NotificationJob
 * polls them and shows the ones NotificationSender accepts (one with a TTL is not).
 */
public class NotificationJobTest extends ServerTestCase {

    @Test
    public void pollShowsQueuedNotificationAndStoresIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);
        // Set before any notification is handled in this test.
        prefs.setOnboardingCompleted(true);
        Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("token-1");
        WorkManager workManager = WorkManager.getInstance(app);
        String registration = GcmRegistrationJob.class.getName();
        GcmRegistrationJobTest.runEnqueued(app, workManager.getWorkInfosByTag(registration).get());
        // A non-empty installation id shows that registration reached the server, which queues
        // this device's notifications.
        waitFor(() -> !TextUtils.isEmpty(prefs.getGcmRegistrationObjectId()));
        // The registration job's end reschedules the enqueued work, which stops a poll started before it.
        waitFor(() -> ended(workManager, registration));

        // The periodic poll that InShortsApp enqueues comes round, and again if WorkManager stopped it.
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Each pass starts PollJob again if it is enqueued, so a poll stopped when the
        // registration job ended gets another start.
        waitFor(() -> {
            GcmRegistrationJobTest.startUniqueWork(app, "PollJob");
            return !shadowOf(manager).getAllNotifications().isEmpty();
        });
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification, even though the server queues more than one, because the one
        // with a TTL is not shown.
        assertEquals(1, shown.size());
        assertEquals("Northshire beat Eastvale by six wickets in the league opener",
                shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // A separate helper on the app's database file, to read what NotificationJob stored.
        SchemaOpenHelper database = new SchemaOpenHelper(app, "nis_main_db", null, prefs);
        DaoManager stored = new DaoManager(new DaoMaster(database.getReadableDatabase()).newSession());
        // Waited on rather than asserted, because storing may finish after the notification is
        // posted.
        waitFor(() -> Integer.valueOf(1).equals(stored.searchHistoryDb.getNotificationReceived2("p602").getLevel()));
    }

    private static boolean ended(WorkManager workManager, String tag) {
        try {
            // Looks only at the first work with the tag; an empty list throws
            // IndexOutOfBoundsException, which is caught and rethrown as AssertionError.
            return workManager.getWorkInfosByTag(tag).get().get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
