/*
 * Checks that a new FCM token leads, through the GcmRegistrationJob that FcmListenerService
 * enqueues, to both the token and the server's installation id being saved in preferences. It also
 * provides helpers the other job tests use to start enqueued WorkManager work directly through
 * WorkManagerImpl, instead of waiting for its constraints. The test then waits, since the job
 * finishes on a background thread.
 */
package com.jalritor.app.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.ServerTestCase;
import app.prefs.AppPreferences;

import com.jalritor.app.fcm.FcmListenerService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A new FCM token is sent by the GcmRegistrationJob it enqueues: the server stand-in registers
 * an installation, whose id the app keeps with the token.
 */
public class GcmRegistrationJobTest extends ServerTestCase {

    /**
     * WorkManager starts the enqueued work now, as work-testing's TestDriver setAllConstraintsMet
     * would (its artifact for the app's WorkManager 2.7.1 is not served).
     */
    static void runEnqueued(Context app, List<WorkInfo> works) {
        // Only ENQUEUED work is started; running, blocked or finished entries in the list are
        // skipped.
        for (WorkInfo work : works) {
            if (work.getState() == WorkInfo.State.ENQUEUED) {
                WorkManagerImpl.getInstance(app).startWork(work.getId().toString());
            }
        }
    }

    /**
     * Starts the unique work if it is enqueued. The tests call this again while they wait, as the
     * work comes round again: WorkManager may stop a start that another job's end reschedules.
     */
    static void startUniqueWork(Context app, String name) {
        try {
            // get() blocks on WorkManager's future; any failure, including interruption, becomes a
            // test failure below.
            runEnqueued(app, WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void newTokenRegistersAnInstallation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);

        // onNewToken enqueues the registration job, tagged with its class name, which is how it is
        // looked up next.
        Robolectric.buildService(FcmListenerService.class).create().get().onNewToken("token-1");
        WorkManager workManager = WorkManager.getInstance(app);
        runEnqueued(app, workManager.getWorkInfosByTag(GcmRegistrationJob.class.getName()).get());

        // The token is saved only when the job ends, so the test waits on it before checking the
        // installation id.
        waitFor(() -> "token-1".equals(prefs.getGcmRegistrationToken()));
        // "inst1" is the installation id the local server returns for this registration.
        assertEquals("inst1", prefs.getGcmRegistrationObjectId());
    }
}
