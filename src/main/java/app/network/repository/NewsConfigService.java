/*
 * Reads remote configuration through NewsApiService. getConfig takes no input and yields a
 * RemoteConfig, while getBucketingConfig sends a DeviceInfo and yields BucketInfo. Both
 * Observables are returned as the API produces them.
 */
package app.network.repository;

import app.ads.slots.RemoteConfig;
import app.ads.targeting.BucketInfo;
import app.ads.targeting.DeviceInfo;
import com.jalritor.app.network.apis.NewsApiService;

import io.reactivex.Observable;

public class NewsConfigService {

    private final NewsApiService newsApiService;

    public NewsConfigService(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    public Observable<RemoteConfig> getConfig() {
        return this.newsApiService.getConfig();
    }

    public Observable<BucketInfo> getBucketingConfig(DeviceInfo deviceInfo) {
        return newsApiService.getBucketingConfig(deviceInfo);
    }

}
