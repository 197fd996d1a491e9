package app.network.repository;

import app.ads.slots.RemoteConfig;
import app.ads.targeting.BucketInfo;
import app.ads.targeting.DeviceInfo;
import com.jalritor.app.network.apis.NewsApiService;

import g.b.k_2;

/**
 * Forwards config requests to NewsApiService unchanged.
 */
public class NewsConfigService {

    private final NewsApiService newsApiService;

    public NewsConfigService(NewsApiService newsApiService) {
        this.newsApiService = newsApiService;
    }

    public k_2<RemoteConfig> getConfig() {
        return this.newsApiService.getConfig();
    }

    /**
     * deviceInfo is sent as given, and no filter is applied to the returned BucketInfo.
     */
    public k_2<BucketInfo> getBucketingConfig(DeviceInfo deviceInfo) {
        return newsApiService.getBucketingConfig(deviceInfo);
    }

}
