/*
 * Looks up the device advertising id once per call and, when one is found, stores it in both the
 * analytics manager and the app preferences. The lookup runs on an RxJava io thread and calls the
 * Google Play services identifier client through reflection, so the class needs no compile-time
 * link to that library.
 */
package app.prefs;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.AnalyticsManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

@SuppressWarnings("WeakerAccess")
public class AdIdLoader {

	private final AppPreferences settings;
	private final AnalyticsManager repository;

	public AdIdLoader(AppPreferences settings, AnalyticsManager repository) {
		this.settings = settings;
		this.repository = repository;
	}

	public void fetchAdId(Context context) {
		// look up the advertising id by reflection; an empty id means it is unavailable
		Observable.fromCallable((Callable<String>) () -> {
			try {
				Object info = Class
						.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
						.getMethod("getAdvertisingIdInfo", Context.class)
						.invoke(null, context);
				return (String) info.getClass().getMethod("getId").invoke(info);
			} catch (Exception e) {
				// Any failure here (class or method not found, invocation error) becomes an empty
				// id, which the filter below drops, so neither store is written.
				return "";
			}
		})
				.subscribeOn(Schedulers.io())
				.filter((Predicate<String>) id -> !TextUtils.isEmpty(id))
				.onErrorResumeNext(Observable.empty())
				.subscribe((Consumer<String>) id -> {
					// The analytics manager gets the id first, then the preferences. The returned
					// Disposable is not kept, so the lookup cannot be cancelled.
					repository.setAdvertisingId(id);
					settings.setAdvertisingId(id);
				});
	}
}
