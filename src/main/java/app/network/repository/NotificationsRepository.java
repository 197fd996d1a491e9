/*
 * Polls for push events through ParseApiService, passing a fixed string literal as its only
 * argument, and returns the Observable list of PushEvent unchanged.
 */
package app.network.repository;

import app.push.device.PushEvent;
import com.jalritor.app.network.apis.ParseApiService;

import io.reactivex.Observable;

import java.util.List;

public class NotificationsRepository {

    private final ParseApiService parseApiService;

    public NotificationsRepository(ParseApiService parseApiService) {
        this.parseApiService = parseApiService;
    }

    public Observable<List<PushEvent>> getNotifications() {
        return parseApiService.pollNotifications("YOUR_PARSE_APPLICATION_ID");
    }
}
