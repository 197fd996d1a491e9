/*
 * Pass-through OkHttp interceptor: it forwards the current request to the rest of the chain and
 * returns the response it gets back.
 */
package app.network.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The network interceptor of the API and user clients. It is added before the header
 * interceptors, so it sees each request before them and each response after them, and passes
 * both on unchanged.
 */
public class AppInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // An IOException from later interceptors or from the call itself propagates to the caller
        // unchanged.
        return chain.proceed(chain.request());
    }
}
