/*
 * Checks a poll answered on its card before the server settles it, following it through SyncJob to
 * a reminder notification five minutes later. The user votes on card q502, a second device's
 * answer sent straight to the server settles the poll, and the test starts SyncJob by hand,
 * waiting until a new QuestionNotificationJob appears. It then moves Robolectric's clock on by
 * five minutes, starts the reminder jobs and waits for the notification. Only the two configured
 * classes read the moved clock through System.currentTimeMillis, which is what makes the reminder
 * due.
 */
package com.jalritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkManager;

import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;

import java.time.Duration;
import java.util.List;

import app.ServerTestCase;
import app.databinding2.ArticleBaseBinding;
import app.databinding2.NewsPageBinding;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A poll answered on its card before its result is settled: once the server settles it, SyncJob
 * queues the reminder and enqueues QuestionNotificationJob, which posts the poll notification when
 * the reminder is due, five minutes on.
 *
 * Robolectric's clock reaches System.currentTimeMillis only in the classes it instruments: the two
 * that queue and serve the reminder are, so that moving the clock on makes the reminder due.
 */
@Config(instrumentedPackages = {"app.data.CachedItemRepository", "com.jalritor.app.jobs.QuestionNotificationJob"})
public class QuestionNotificationJobTest extends ServerTestCase {

    @Test
    public void pollSettledAfterTheAnswerIsRemindedByNotification() throws Exception {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        // Swipes through the feed until the current card carries question q502.
        HomeFeed.swipeTo(home, story -> "q502".equals(story.getQuestionId()));
        ArticleBaseBinding poll = ((NewsPageBinding) home.getCurrentCard().getBinding()).bottomBar.binding.pollView.getBinding();
        // Yes. The poll needs a second answer before its tally is shown.
        poll.bottomSpacer.performClick();
        // The summary waits for the app's handling of the vote; a tally would show only after the
        // poll is settled.
        HomeFeed.settle(() -> "Thanks for voting!".contentEquals(poll.summaryText.getText()));

        // Another device answers No, which settles the poll on the server.
        Request request = new Request.Builder().url(server.getUrl() + "en/v2/poll/answer").header("X-DEVICE-ID", "another-device")
                .put(RequestBody.create(MediaType.parse("application/json"), "{\"question_id\":\"q502\",\"option\":\"no\"}")).build();
        // A plain client with a different device id, so the server counts this as the second,
        // settling answer; the response is closed by the try block.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }

        // The periodic sync comes round (WorkManager is shared by the run's tests: count the
        // reminder jobs already there).
        Context app = RuntimeEnvironment.getApplication();
        WorkManager workManager = WorkManager.getInstance(app);
        String reminder = QuestionNotificationJob.class.getName();
        // Counted before SyncJob runs, because earlier tests in the same run may have left
        // reminder jobs under this tag.
        int before = workManager.getWorkInfosByTag(reminder).get().size();
        GcmRegistrationJobTest.runEnqueued(app, workManager.getWorkInfosForUniqueWork("SyncJob").get());
        // A count above the starting one shows SyncJob enqueued a new reminder.
        waitFor(() -> reminders(workManager, reminder) > before);

        // Five minutes on, the reminder is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Starts every enqueued reminder job, after the clock move, so the reminder is due when it
        // runs.
        GcmRegistrationJobTest.runEnqueued(app, workManager.getWorkInfosByTag(reminder).get());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Waits until the background job has posted; exactly one notification is then expected.
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New poll", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Would you ride an electric bus to work?", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    private static int reminders(WorkManager workManager, String tag) {
        try {
            // Counts works of every state under the tag, so finished reminders from earlier tests
            // are included and remain in the baseline.
            return workManager.getWorkInfosByTag(tag).get().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
