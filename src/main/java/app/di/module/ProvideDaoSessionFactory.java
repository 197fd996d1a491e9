/*
 * Dagger factory for DaoSession. get() resolves the InShortsApp and AppPreferences providers, and
 * provideNonNull hands both to DaoProviders.provideDao and checks that the result is non-null.
 * Because provideInstance and provideNonNull are static, generated code can reuse the same path
 * with either providers or ready values.
 */
package app.di.module;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.DaoSession;

import app.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: every get() resolves both providers and calls provideDao again, so each call yields a
 * new DaoSession.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideDaoSessionFactory implements Factory<DaoSession> {
    /**
     * Despite its name, daoFactory supplies the InShortsApp and mainFactory the AppPreferences.
     * Argument order must match provideDao(app, mainPref).
     */
    private final Provider<InShortsApp> daoFactory;

    private final Provider<AppPreferences> mainFactory;

    public ProvideDaoSessionFactory(Provider<InShortsApp> daoFactory, Provider<AppPreferences> mainFactory) {
        this.daoFactory = daoFactory;
        this.mainFactory = mainFactory;
    }

    public static ProvideDaoSessionFactory create(Provider<InShortsApp> daoFactory, Provider<AppPreferences> mainFactory) {
        return new ProvideDaoSessionFactory(daoFactory, mainFactory);
    }

    public static DaoSession provideInstance(Provider<InShortsApp> daoFactory, Provider<AppPreferences> mainFactory) {
        // Arguments are evaluated left to right, so the app is resolved before the preferences. If
        // the app provider throws, the preferences provider is never asked.
        return provideNonNull(daoFactory.get(), mainFactory.get());
    }

    public static DaoSession provideNonNull(InShortsApp app, AppPreferences mainPref) {
        // A null DaoSession fails here with NullPointerException instead of reaching an injected
        // field.
        return Preconditions.checkNotNull(DaoProviders.provideDao(app, mainPref), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DaoSession get() {
        return provideInstance(daoFactory, mainFactory);
    }
}
