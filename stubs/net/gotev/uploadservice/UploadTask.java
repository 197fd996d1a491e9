// Part of the stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry
// here serves.
package net.gotev.uploadservice;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends one MultipartUploadRequest as a multipart/form-data POST through OkHttp (the client of
 * UploadService.HTTP_STACK, else a default one) and reports it: progress while the body is
 * written, then completion for a status of 200 to 399 and an error for any other. A request that
 * fails without a response is tried again up to maxRetries times, then fails with the exception.
 */
final class UploadTask implements Runnable {

    private final String uploadId;

    private final String serverUrl;

    private final List<String[]> parameters;

    private final List<String[]> files;

    private final int maxRetries;

    private final boolean autoDeleteFiles;

    private volatile boolean cancelled;

    private volatile Call call;

    private long uploadedBytes;

    private long totalBytes;

    UploadTask(String uploadId, String serverUrl, List<String[]> parameters, List<String[]> files, int maxRetries,
            boolean autoDeleteFiles) {
        this.uploadId = uploadId;
        this.serverUrl = serverUrl;
        this.parameters = new ArrayList<>(parameters);
        this.files = new ArrayList<>(files);
        this.maxRetries = maxRetries;
        this.autoDeleteFiles = autoDeleteFiles;
    }

    String getUploadId() {
        return uploadId;
    }

    void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void run() {
        try {
            Exception failure = null;
            // Retries follow at once; the library waits between attempts, longer after each
            // failure.
            for (int attempt = 0; attempt <= maxRetries && !cancelled; attempt++) {
                try {
                    upload();
                    return;
                } catch (IOException e) {
                    failure = e;
                }
            }
            final UploadInfo info = new UploadInfo(uploadedBytes, totalBytes);
            if (cancelled) {
                dispatch((delegate, context) -> delegate.onCancelled(context, info));
            } else {
                final Exception exception = failure;
                dispatch((delegate, context) -> delegate.onError(context, info, null, exception));
            }
        } finally {
            UploadService.taskFinished(this);
        }
    }

    private void upload() throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] parameter : parameters) {
            body.addFormDataPart(parameter[0], parameter[1]);
        }
        for (String[] file : files) {
            File content = new File(file[0]);
            body.addFormDataPart(file[1], content.getName(),
                    RequestBody.create(MediaType.parse(contentType(content.getName())), content));
        }
        Request request = new Request.Builder().url(serverUrl).post(new ProgressBody(body.build())).build();
        // Without a stack, each attempt makes a new OkHttpClient; in the library HTTP_STACK starts
        // as a HurlStack over HttpURLConnection rather than null.
        OkHttpClient client = UploadService.HTTP_STACK != null ? UploadService.HTTP_STACK.getClient() : new OkHttpClient();
        call = client.newCall(request);
        try (Response response = call.execute()) {
            final ServerResponse serverResponse = new ServerResponse(response.code(), response.body().bytes());
            final UploadInfo info = new UploadInfo(uploadedBytes, totalBytes);
            if (response.code() >= 200 && response.code() < 400) {
                if (autoDeleteFiles) {
                    for (String[] file : files) {
                        new File(file[0]).delete();
                    }
                }
                dispatch((delegate, context) -> delegate.onCompleted(context, info, serverResponse));
            } else {
                dispatch((delegate, context) -> delegate.onError(context, info, serverResponse, null));
            }
        }
    }

    /**
     * The multipart body, counting the bytes written so that each change of the percentage is
     * reported as progress.
     */
    private final class ProgressBody extends RequestBody {

        private final RequestBody body;

        ProgressBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            totalBytes = contentLength();
            uploadedBytes = 0;
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    uploadedBytes += byteCount;
                    int percent = totalBytes > 0 ? (int) (uploadedBytes * 100 / totalBytes) : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final UploadInfo info = new UploadInfo(uploadedBytes, totalBytes);
                        dispatch((delegate, context) -> delegate.onProgress(context, info));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /**
     * The MIME type of a file from its extension, as the library detects it.
     */
    private static String contentType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = extension.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType == null ? "application/octet-stream" : mimeType;
    }

    private void dispatch(UploadServiceSingleBroadcastReceiver.Event event) {
        UploadServiceSingleBroadcastReceiver.dispatch(uploadId, event);
    }
}
