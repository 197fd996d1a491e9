/*
 * OkHttp interceptor that adds user identity and device headers to each request before passing it
 * on. The auth token, the stored user id and token, and the device name are each added only when
 * present. The device type and sync flag are always sent.
 */
package app.network.interceptors;

import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.TextLayoutUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.prefs.AppPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserHeaderInterceptor implements Interceptor {

    private final AppPreferences session;

    public UserHeaderInterceptor(AppPreferences session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        String authToken = session.getAuthToken();
        if(!TextUtils.isEmpty(authToken)) {
            builder.addHeader("X-AUTH-TOKEN", authToken);
        }

        // A missing FirebaseAuth instance is logged rather than thrown, and the request still
        // proceeds, just without user headers.
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth == null) {
            CrashLogger.logErrorException("UserServiceInterceptor", "FirebaseAuth instance null",
                    new NullPointerException("FirebaseAuth instance null"));
        }
        FirebaseUser firebaseUser = firebaseAuth == null ? null : firebaseAuth.getCurrentUser();

        // The signed-in user only gates these headers; the values sent come from preferences, and
        // both must be non-empty or neither is added.
        if (firebaseUser != null) {
            String id = session.getFirebaseUserId();
            String token = session.getFirebaseUserToken();

            if(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
                builder.addHeader("X-USER-ID", id);
                builder.addHeader("X-USER-TOKEN", token);
            }
        }

        // 600dp or wider counts as a tablet, so 600.0 gives Tablet and 599.9 gives Phone.
        String deviceType = InShortsApp.getScreenWidthDp() >= 600.0f ? "Tablet" : "Phone";
        builder.addHeader("X-DEVICE-TYPE", deviceType);

        String deviceName = session.getDeviceName();
        // OkHttp throws on header values with characters it rejects, so a device name failing the
        // printable ASCII check is left out.
        if(!TextUtils.isEmpty(deviceName) && TextLayoutUtils.isPrintableAscii(deviceName)) {
            builder.addHeader("X-DEVICE-NAME", deviceName);
        }

        builder.addHeader("X-SYNC-ENABLED", "true");

        return chain.proceed(builder.build());
    }
}
