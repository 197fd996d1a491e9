/*
 * Static setters that assign QuestionNotificationJob's two package-private dependencies, which
 * doWork needs once injection has run.
 */
package com.jalritor.app.jobs;

import app.data.CachedItemRepository;
import app.prefs.NotificationHelper;


public final class QuestionNotificationJobInjector {
    public static void injectNotifier(QuestionNotificationJob instance, NotificationHelper notifier) {
        instance.notifier = notifier;
    }

    public static void injectQuestionRepository(QuestionNotificationJob instance, CachedItemRepository questionRepository) {
        instance.questionRepository = questionRepository;
    }
}
