// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.gotev.uploadservice.okhttp.OkHttpStack;

/**
 * The real library runs uploads in this service and reports them by broadcast; the stand-in runs
 * each upload on a thread of its own and reports it to the registered
 * UploadServiceSingleBroadcastReceivers directly. It is a Service only so that the manifest's
 * declaration of it is valid.
 */
public final class UploadService extends Service {

    /**
     * Namespace of the library's broadcasts. The stand-in sends none.
     */
    public static String NAMESPACE = "net.gotev";

    /**
     * The HTTP stack uploads go through (of type http.HttpStack in the real library); with none
     * set, uploads use a default OkHttp client.
     */
    public static OkHttpStack HTTP_STACK;

    private static final Map<String, UploadTask> uploadTasks = new ConcurrentHashMap<>();

    /**
     * Cancels the upload with the given id if it is running; its delegate then gets
     * onCancelled.
     */
    public static synchronized void stopUpload(String uploadId) {
        UploadTask task = uploadTasks.get(uploadId);
        if (task != null) {
            task.cancel();
        }
    }

    static void startTask(UploadTask task) {
        // The library refuses an id that is already running; here a second task with that id also
        // starts and takes the first one's place in the map.
        uploadTasks.put(task.getUploadId(), task);
        Thread thread = new Thread(task, "UploadService-" + task.getUploadId());
        thread.setDaemon(true);
        thread.start();
    }

    static void taskFinished(UploadTask task) {
        uploadTasks.remove(task.getUploadId(), task);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
