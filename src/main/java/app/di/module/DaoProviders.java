/*
 * Each call opens "nis_main_db" writable through a new SchemaOpenHelper, which also receives the
 * preferences, and wraps it in a new DaoMaster. Nothing is cached here, so repeated calls return
 * separate DaoSessions.
 */
package app.di.module;

import android.database.sqlite.SQLiteDatabase;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.DaoMaster;
import com.jalritor.app.database.dao.DaoSession;

import app.db.migration.SchemaOpenHelper;
import app.prefs.AppPreferences;

public abstract class DaoProviders {

    static DaoSession provideDao(InShortsApp app, AppPreferences mainPref) {
        SchemaOpenHelper helper = new SchemaOpenHelper(app, "nis_main_db", null, mainPref);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        return master.newSession();
    }
}
