package app.async;

import android.os.AsyncTask;

/**
 * Takes no parameters or progress. Subclasses supply runInBackground, since doInBackground is
 * final.
 */
public abstract class BackgroundTask<Result> extends AsyncTask<Void, Void, Result> {
    @Override
    protected final Result doInBackground(Void... voids) {
        return runInBackground();
    }

    /**
     * Executes this task on the shared thread pool.
     */
    public final void executeOnPool() {
        executeOnExecutor(AppExecutors.getNetworkExecutor());
    }

    /**
     * Computes the result on a background thread.
     */
    public abstract Result runInBackground();
}
