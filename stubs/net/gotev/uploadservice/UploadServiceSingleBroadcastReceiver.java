// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes the events of one upload, the one whose id was set, to a delegate on the main thread while
 * it is registered. The real one is a BroadcastReceiver; the stand-in's uploads reach the
 * registered receivers directly.
 */
public class UploadServiceSingleBroadcastReceiver {

    private static final Set<UploadServiceSingleBroadcastReceiver> registered = new CopyOnWriteArraySet<>();

    private final UploadStatusDelegate delegate;

    private volatile String uploadId;

    private volatile Context context;

    public UploadServiceSingleBroadcastReceiver(UploadStatusDelegate delegate) {
        this.delegate = delegate;
    }

    public void setUploadID(String uploadID) {
        this.uploadId = uploadID;
    }

    /**
     * Starts receiving; the delegate's callbacks get this context.
     */
    public void register(Context context) {
        this.context = context;
        registered.add(this);
    }

    public void unregister(Context context) {
        registered.remove(this);
    }

    /**
     * One of the four callbacks, with its arguments.
     */
    interface Event {
        void deliverTo(UploadStatusDelegate delegate, Context context);
    }

    /**
     * Delivers event on the main thread to each receiver then registered for uploadId.
     */
    static void dispatch(final String uploadId, final Event event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UploadServiceSingleBroadcastReceiver receiver : registered) {
                    if (uploadId.equals(receiver.uploadId)) {
                        event.deliverTo(receiver.delegate, receiver.context);
                    }
                }
            }
        });
    }
}
