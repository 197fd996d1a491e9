// Stand-in for Android Upload Service 3.x's OkHttp stack (net.gotev:uploadservice-okhttp), which no
// registry here serves.
package net.gotev.uploadservice.okhttp;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client that uploads go through once this stack is set as UploadService.HTTP_STACK.
 */
public class OkHttpStack {

    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getClient() {
        // The library's OkHttpStack implements HttpStack and opens the connections itself; this
        // one only hands out its client.
        return client;
    }
}
