package app.network.repository;

import app.push.device.DeviceRegistration;
import app.push.device.SubscriptionRequest;
import com.jalritor.app.network.apis.ParseApiService;

import g.b.k_2;

public class GcmDataRepository {

    private final ParseApiService parseApiService;


    public GcmDataRepository(ParseApiService parseApiService) {
        this.parseApiService = parseApiService;
    }


    /**
     * Unlike sendGcmData, this call also passes gcmId. Both calls forward sessionToken and
     * registration to ParseApiService unchanged.
     */
    public k_2<SubscriptionRequest> updateGcmData(String gcmId, String sessionToken, DeviceRegistration registration) {
        return this.parseApiService.updateGcmData(gcmId, sessionToken, registration);
    }

    public k_2<SubscriptionRequest> sendGcmData(String sessionToken, DeviceRegistration registration) {
        return this.parseApiService.sendGcmData(sessionToken, registration);
    }
}
