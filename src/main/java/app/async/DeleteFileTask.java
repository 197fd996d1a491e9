/*
 * Deletes the file at a given path on a background thread. The outcome is not reported back, and
 * every UI-thread callback is empty.
 */
package app.async;

import android.util.Log;

import java.io.File;

public class DeleteFileTask extends BackgroundTask<Void> {
    private String path;

    public DeleteFileTask(String file) {
        path = file;
    }
    @Override
    protected void onPreExecute() {
        // no op
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // no op
    }

    @Override
    protected void onCancelled(Void aVoid) {
        // no op
    }

    @Override
    public Void runInBackground() {
        // Any exception from the existence check or the delete is logged and swallowed. The
        // boolean result of delete is ignored.
        try {
            File image = new File(path);
            if (image.exists()) {
                image.delete();
            }
        } catch (Exception e) {
            Log.e("DeleteFileTask", "exception in Delete File", e);
        }
        return null;
    }
}
