// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data POST of parameters and files. startUpload sends it in the background (see
 * UploadTask) and reports progress, then completion, error or cancellation, to the
 * UploadServiceSingleBroadcastReceivers registered for its upload id.
 */
public class MultipartUploadRequest {

    private final String uploadId;

    private final String serverUrl;

    /**
     * Name and value of each parameter, in the order added.
     */
    private final List<String[]> parameters = new ArrayList<>();

    /**
     * Path and parameter name of each file, in the order added.
     */
    private final List<String[]> files = new ArrayList<>();

    private int maxRetries;

    private boolean autoDeleteFiles;

    /**
     * A null or empty uploadId gets a random one.
     */
    public MultipartUploadRequest(Context context, String uploadId, String serverUrl)
            throws IllegalArgumentException, MalformedURLException {
        if (context == null) {
            throw new IllegalArgumentException("Context MUST not be null!");
        }
        if (serverUrl == null || serverUrl.isEmpty()) {
            throw new IllegalArgumentException("Server URL cannot be null or empty");
        }
        if (!serverUrl.startsWith("http://") && !serverUrl.startsWith("https://")) {
            throw new IllegalArgumentException("Specify either http:// or https:// as protocol");
        }
        new URL(serverUrl);
        this.uploadId = uploadId == null || uploadId.isEmpty() ? UUID.randomUUID().toString() : uploadId;
        this.serverUrl = serverUrl;
    }

    public MultipartUploadRequest addFileToUpload(String path, String parameterName)
            throws FileNotFoundException, MalformedURLException {
        if (!new File(path).exists()) {
            throw new FileNotFoundException("Could not find file at path: " + path);
        }
        if (parameterName == null || parameterName.isEmpty()) {
            throw new IllegalArgumentException("Please specify parameterName value for file: " + path);
        }
        files.add(new String[] {path, parameterName});
        return this;
    }

    public MultipartUploadRequest addParameter(String paramName, String paramValue) {
        parameters.add(new String[] {paramName, paramValue});
        return this;
    }

    /**
     * Accepted for the notification of the upload; the stand-in shows none.
     */
    public MultipartUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    /**
     * How many times a request that fails without a server response is tried again.
     */
    public MultipartUploadRequest setMaxRetries(int maxRetries) {
        this.maxRetries = Math.max(0, maxRetries);
        return this;
    }

    /**
     * Whether the files are deleted once the server accepted the upload (status 200 to 399).
     */
    public MultipartUploadRequest setAutoDeleteFilesAfterSuccessfulUpload(boolean autoDeleteFiles) {
        this.autoDeleteFiles = autoDeleteFiles;
        return this;
    }

    /**
     * Starts the upload in the background and returns its id.
     */
    public String startUpload() {
        UploadService.startTask(new UploadTask(uploadId, serverUrl, parameters, files, maxRetries, autoDeleteFiles));
        return uploadId;
    }
}
