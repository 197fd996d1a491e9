/*
 * Forwards device push registration to the injected ParseApiService. sendGcmData submits a
 * DeviceRegistration under a session token, and updateGcmData also passes a GCM id ahead of the
 * token. Both return the API's SubscriptionRequest Observable unchanged.
 */
package app.network.repository;

import app.push.device.DeviceRegistration;
import app.push.device.SubscriptionRequest;
import com.jalritor.app.network.apis.ParseApiService;

import io.reactivex.Observable;

public class GcmDataRepository {

    private final ParseApiService parseApiService;


    public GcmDataRepository(ParseApiService parseApiService) {
        this.parseApiService = parseApiService;
    }


    public Observable<SubscriptionRequest> updateGcmData(String gcmId, String sessionToken, DeviceRegistration registration) {
        return this.parseApiService.updateGcmData(gcmId, sessionToken, registration);
    }

    public Observable<SubscriptionRequest> sendGcmData(String sessionToken, DeviceRegistration registration) {
        return this.parseApiService.sendGcmData(sessionToken, registration);
    }
}
