/*
 * Sends a DeviceRegistration through GcmDataRepository under the default region code. Each
 * registration is built from the stored device id, the caller's user and account ids, and the
 * default language's display name.
 */
package app.data;

import app.network.repository.GcmDataRepository;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.push.device.DeviceRegistration;
import app.push.device.SubscriptionRequest;
import app.prefs.AppPreferences;

import io.reactivex.Observable;

public class DetailRepository {

    private final AppPreferences settings;
    private final GcmDataRepository api;

    public DetailRepository(AppPreferences settings, GcmDataRepository api) {
        this.settings = settings;
        this.api = api;
    }

    /**
     * Preferences are read on every call, so a changed language, region or device id applies to
     * the next request.
     */
    public Observable<SubscriptionRequest> fetchPage(String userId, String accountId) {
        Language language = settings.getDefaultLanguage();
        CountryCode region = settings.getDefaultRegion();
        String installToken = settings.getDeviceId();
        DeviceRegistration registration = new DeviceRegistration(installToken, userId, accountId, language.getDisplayName());
        return api.sendGcmData(region.getCode(), registration);
    }

    /**
     * Same registration as fetchPage, but sent through updateGcmData along with pageKey.
     */
    public Observable<SubscriptionRequest> fetchPageForKey(String pageKey, String userId, String accountId) {
        Language language = settings.getDefaultLanguage();
        CountryCode region = settings.getDefaultRegion();
        String installToken = settings.getDeviceId();
        DeviceRegistration registration = new DeviceRegistration(installToken, userId, accountId, language.getDisplayName());
        return api.updateGcmData(region.getCode(), pageKey, registration);
    }
}
