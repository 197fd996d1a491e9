/*
 * OkHttp interceptor that copies each request, adds device, app, location and region headers from
 * the shared preferences and app state, then passes it down the chain. The foreground check runs
 * on every call, so X-ACTIVE-REFRESH reflects whether an activity is started at that moment.
 */
package app.network.interceptors;

import android.os.Build;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.TextLayoutUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.prefs.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceHeaderInterceptor implements Interceptor {

    private final AppPreferences session;
    public DeviceHeaderInterceptor(AppPreferences session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean isAppForeground = InShortsApp.getInstance().isAnyActivityStarted();
        String isActiveRefresh = isAppForeground ? "true" : "false";

        // OkHttp's addHeader throws on a null value or on characters it rejects, so every value
        // must be a usable string. For that reason the district goes through firstNonEmpty with an
        // empty-string default, and the coordinates are sent as their string form.
        Request newRequest = chain.request().newBuilder()
                .addHeader("X-DEVICE-ID", session.getDeviceId())
                .addHeader("X-OS-TYPE", "ANDROID")
                .addHeader("X-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("X-APP-VERSION", String.valueOf(804))
                .addHeader("X-ACTIVE-REFRESH", isActiveRefresh)
                .addHeader("X-LATITUDE", String.valueOf(session.getUserLatitude()))
                .addHeader("X-LONGITUDE", String.valueOf(session.getUserLongitude()))
                .addHeader("X-APP-LOCATION", ObjectUtils.firstNonEmpty(session.getCurrentDistrict(), ""))
                .addHeader("X-REGION-ID", session.getDefaultRegion().getCode())
                .addHeader("X-APP-NAME", "crux")
                .build();

        String androidId = session.getAndroidId();
        // The android id is only sent when it is printable ASCII.
        if(!TextUtils.isEmpty(androidId) && TextLayoutUtils.isPrintableAscii(androidId)) {
            // The Request built above is immutable, so it is rebuilt to append the optional
            // header.
            newRequest = newRequest.newBuilder().addHeader("X-ANDROID-ID", androidId).build();
        }

        return chain.proceed(newRequest);
    }
}
