/*
 * Static setters that put each injected dependency (card repository, user data repository,
 * preferences and the RxBus event bus) straight into the matching package-visible field of a
 * RelevancyPresenter. Each only stores the reference it is given, with no checks, so the presenter
 * sees whatever instance was passed.
 */
package com.jalritor.app.ui.fragments.dialog;

import app.data.CardRepository;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;


public final class RelevancyPresenter_MembersInjector {
    public static void injectActionUseCase(RelevancyPresenter instance, CardRepository actionUseCase) {
        instance.actionUseCase = actionUseCase;
    }

    public static void injectTagRepository(RelevancyPresenter instance, UserDataRepository tagRepository) {
        instance.tagRepository = tagRepository;
    }

    public static void injectPreferences(RelevancyPresenter instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectEventTracker(RelevancyPresenter instance, RxBus eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
