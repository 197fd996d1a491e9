// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

import java.nio.charset.StandardCharsets;

/**
 * The status code and body the server answered an upload with.
 */
public class ServerResponse {

    private final int httpCode;

    private final byte[] body;

    ServerResponse(int httpCode, byte[] body) {
        this.httpCode = httpCode;
        this.body = body;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getBodyAsString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
