/*
 * Supplies the application singleton from InShortsApp.getInstance(), both as InShortsApp and as a
 * plain Context.
 */
package app.di.module;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

public abstract class AppContextProviders {

    static InShortsApp provideApplication() {
        return InShortsApp.getInstance();
    }

    static Context provideContext() {
        return InShortsApp.getInstance();
    }
}
