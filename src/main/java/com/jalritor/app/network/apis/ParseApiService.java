/*
 * Retrofit calls for push handling: polling pending events, acknowledging them by id, and creating
 * or updating the device installation record. Polling and acknowledgement send the application id
 * as X-Parse-Application-Id, while the installation calls send X-REGION-ID instead.
 */
package com.jalritor.app.network.apis;

import app.push.device.DeviceRegistration;
import app.push.device.PushEvent;
import app.push.device.SubscriptionRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ParseApiService {
    @GET("notification/poll")
    Observable<List<PushEvent>> pollNotifications(@Header("X-Parse-Application-Id") String appId);

    /**
     * The configured converter serializes the id list into the body, and only success or failure
     * is reported.
     */
    @POST("notification/ack")
    Completable sendNotificationAck(@Header("X-Parse-Application-Id") String appId,
                                    @Body List<String> ids);

    @POST("v2/classes/_Installation")
    Observable<SubscriptionRequest> sendGcmData(@Header("X-REGION-ID") String regionId,
                                                @Body DeviceRegistration info);

    /**
     * Targets an existing installation by object_id in the path, whereas sendGcmData posts to the
     * collection without one.
     */
    @PUT("v2/classes/_Installation/{object_id}")
    Observable<SubscriptionRequest> updateGcmData(@Header("X-REGION-ID") String regionId,
                                                  @Path("object_id") String objectId,
                                                  @Body DeviceRegistration info);
}
