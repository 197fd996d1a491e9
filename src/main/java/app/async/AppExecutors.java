/*
 * Builds one process-wide set of executors when the class loads: a thread pool for background
 * work, a single-thread scheduler, an executor that posts to the main thread, and an executor that
 * runs tasks inline until nesting gets deep. The static initializer must set the pool sizes before
 * it constructs INSTANCE, because the constructor reads them through createNetworkExecutor. The
 * depth-limited executor hands work to that same shared pool once nesting on one thread passes 15.
 */
package app.async;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    static final int corePoolSize;
    static final int maxPoolSize;
    private static final int extraPoolSize;
    private static final AppExecutors INSTANCE;
    private final ExecutorService networkExecutor;
    private final ScheduledExecutorService scheduledExecutor;
    private final Executor depthExecutor;
    private final Executor mainExecutor = new MainThreadExecutor();

    static {
        // The sizes scale with the CPU count. With 4 processors, the core size is 5 and the
        // maximum size is 9.
        corePoolSize = cpuCount + 1;
        maxPoolSize = cpuCount * 2 + 1;
        extraPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        // This must follow the size assignments. Otherwise the constructor would build the pool
        // while both sizes are still 0.
        INSTANCE = new AppExecutors();
    }

    private AppExecutors() {
        networkExecutor = createNetworkExecutor();
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        depthExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService getNetworkExecutor() {
        return INSTANCE.networkExecutor;
    }

    /**
     * Each call builds a new, separate pool. Because core thread timeout is enabled below, every
     * idle thread, core ones included, exits after 1 second. A quiet app therefore holds no pool
     * threads.
     */
    public static ExecutorService createNetworkExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                1, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );
        allowCoreThreadTimeOut(executor, true);
        return executor;
    }

    @SuppressLint("NewApi")
    public static void allowCoreThreadTimeOut(ThreadPoolExecutor executor, boolean on) {
        // allowCoreThreadTimeOut is only called on Gingerbread or later. On older releases the
        // flag is silently ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            executor.allowCoreThreadTimeOut(on);
        }
    }

    /**
     * Tracks, per thread, how many execute calls are currently nested. Calls up to depth 15 run
     * inline on the caller's thread. The 16th nested call is queued on the network pool instead,
     * where it starts again at depth 1 on a worker thread.
     */
    static class DepthLimitedExecutor implements Executor {
        private ThreadLocal<Integer> depthCounter = new ThreadLocal<>();

        private int decrementDepth() {
            Integer depth = depthCounter.get();
            if (depth == null) {
                depth = 0;
            }
            depth--;
            // The thread-local entry is removed at zero rather than kept at 0, so a thread with no
            // pending nesting holds no value.
            if (depth == 0) {
                depthCounter.remove();
            } else {
                depthCounter.set(depth);
            }
            return depth;
        }

        private int incrementDepth() {
            Integer depth = depthCounter.get();
            if (depth == null) {
                depth = 0;
            }
            depth++;
            depthCounter.set(depth);
            return depth;
        }

        @Override
        public void execute(Runnable runnable) {
            int depth = incrementDepth();
            try {
                if (depth > 15) {
                    AppExecutors.getNetworkExecutor().execute(runnable);
                } else {
                    runnable.run();
                }
            } finally {
                // Because this runs in finally, a runnable that throws still restores the caller's
                // depth.
                decrementDepth();
            }
        }
    }

    static class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable r) {
            // The task always goes onto the main looper's queue, so it runs later, even when
            // execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
