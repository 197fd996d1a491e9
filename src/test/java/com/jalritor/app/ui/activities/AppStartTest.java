/*
 * Smoke-tests injection at start-up. It checks the application singleton and its preferences, then
 * takes HomeActivity through its whole start and checks each injected field of the activity and of
 * its presenter. A null here points at a binding or inject call that did not happen, not at a
 * failing feature.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application starts with its dependency graph, and its launcher, HomeActivity, starts with
 * the members the graph injects into it and its presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationAndHomeStartWithInjectedMembers() {
        InShortsApp app = (InShortsApp) RuntimeEnvironment.getApplication();
        assertSame(app, InShortsApp.getInstance());
        assertNotNull(app.getPrefs());

        // setup() runs create, start and resume, so injection done in any of them has already
        // happened.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(home.localeManager);
        HomeFeedPresenter presenter = home.getViewModel2();
        assertNotNull(presenter.prefs);
        assertNotNull(presenter.articleRepo);
        assertNotNull(presenter.pushRegistrar);
        assertNotNull(presenter.bannerController);
        // Glide runs the app's module, so its request managers are the app's own.
        assertNotNull(GlideHelper.with(home));
    }
}
