/*
 * Application class that wires the app at start-up and tracks how many of its activities are
 * created, started and resumed. onCreate builds the dependency component, injects this object,
 * starts analytics, crash reporting and ads, records screen metrics, prepares the video cache
 * folder and schedules two periodic background jobs. As its own activity lifecycle listener it
 * forwards events to the analytics manager, loads a cached background image when the first
 * activity starts and drops it when none is started. Static getters expose the singleton and the
 * screen metrics, which are set only once onCreate has run.
 */
package com.jalritor.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.jalritor.app.R;
import com.jalritor.app.jobs.NotificationJob;
import com.jalritor.app.jobs.SyncJob;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.DiskUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.prefs.AdIdLoader;
import app.prefs.AppPreferences;
import app.prefs.DisplayAgent;
import app.prefs.RxBusGlobalObserver;
import app.di.AppComponent;
import app.di.AppComponentImpl;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class InShortsApp extends androidx.multidex.MultiDexApplication implements Application.ActivityLifecycleCallbacks,
        Configuration.Provider {

    /**
     * Screen metrics filled by initScreenMetrics in onCreate; they stay zero until then and are
     * not refreshed on rotation or configuration change.
     */
    private static float density;
    private static float screenHeightDp;
    private static float screenWidthDp;
    private static int screenHeightPx;
    private static float screenDiagonalInches;
    private static int screenWidthPx;
    /**
     * Null until onCreate; InshortsGlideModule reaches the component through it.
     */
    private static InShortsApp instance;
    /**
     * Filled by appComponent.inject in onCreate; each is null before that call, so nothing may use
     * them earlier.
     */
    @Inject
    Gson prefs;
    @Inject
    AdIdLoader dataStore;
    @Inject
    AnalyticsManager activityTracker;
    @Inject
    AppPreferences settings;
    @Inject
    StackAdsManager lifecycleHandler;
    @Inject
    RxBusGlobalObserver startupTask;
    /**
     * Set asynchronously by AppDrawableTarget when the background load finishes, and cleared when
     * no activity is started; callers must handle null.
     */
    Drawable backgroundDrawable;
    /**
     * Counters raised and lowered by the lifecycle callbacks; each equals the number of activities
     * currently in that state.
     */
    private int createdActivityCount = 0;
    private int startedActivityCount = 0;
    private int resumedActivityCount = 0;

    private DisplayAgent imageLoader;
    private File videoCacheDir;
    private AppComponent appComponent;

    public static InShortsApp getInstance() {
        return instance;
    }

    /**
     * WorkManager starts on demand with its default configuration where no start-up provider
     * has started it.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static float getDensity() {
        return density;
    }

    public static float getScreenHeightDp() {
        return screenHeightDp;
    }

    public static float getScreenWidthDp() {
        return screenWidthDp;
    }

    public static int getScreenHeightPx() {
        return screenHeightPx;
    }

    public static float getScreenDiagonalInches() {
        return screenDiagonalInches;
    }

    public static int getScreenWidthPx() {
        return screenWidthPx;
    }

    // Create Folder for Video Cache, only Once in app life
    private void createVideoCacheDir() {
        // Files go under the app-specific external Movies directory, which Android removes when
        // the app is uninstalled.
        videoCacheDir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "MyVideosCache");
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdirs();
        }
    }

    private void scheduleJobs() {
        WorkManager mWorkManager = WorkManager.getInstance(this);
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();
        // Both jobs need a connected network; the sync period of 20 minutes stays above
        // WorkManager's 15-minute minimum for periodic work.
        PeriodicWorkRequest pollJob = new PeriodicWorkRequest.Builder(NotificationJob.class, 2, TimeUnit.HOURS).setConstraints(constraints).build();

        PeriodicWorkRequest syncJob = new PeriodicWorkRequest.Builder(SyncJob.class, 20, TimeUnit.MINUTES).setConstraints(constraints).build();
        // REPLACE cancels any existing work under the same name and enqueues the new request, so
        // each onCreate restarts both schedules.
        mWorkManager.enqueueUniquePeriodicWork("PollJob", ExistingPeriodicWorkPolicy.REPLACE, pollJob);
        mWorkManager.enqueueUniquePeriodicWork("SyncJob", ExistingPeriodicWorkPolicy.REPLACE, syncJob);
    }

    public int getCreatedActivityCount() {
        return createdActivityCount;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before any code that lives in them runs; on platforms with
        // native multidex this does nothing.
        androidx.multidex.MultiDex.install(this);
    }

    public int getStartedActivityCount() {
        return startedActivityCount;
    }

    /**
     * The number of app openings counted so far; 1 on the first launch.
     */
    public int getLaunchCount() {
        return settings.getAppOpeningCount();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DisplayAgent getImageLoader() {
        return imageLoader;
    }

    public Gson getPrefs() {
        return prefs;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public File getVideoCacheDir() {
        // Recreates the folder if it was deleted after start-up, so callers can write into the
        // returned path.
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdirs();
        }
        return videoCacheDir;
    }

    public int getStatusBarHeight() {
        int result = 0;
        Resources resources = getResources();
        // Reads the platform's status bar height resource; a result of 0 means the identifier was
        // not found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        } else {
            final int STATUS_BAR_HEIGHT_M = 24;
            final int STATUS_BAR_HEIGHT_L = 25;
            // fallback when the dimension resource is missing
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int heightDp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? STATUS_BAR_HEIGHT_M : STATUS_BAR_HEIGHT_L;
            // Fallback in dp converted to pixels and rounded up; for example 24 dp at density 2.75
            // gives ceil(66.0) = 66 px.
            int heightPx = (int) Math.ceil(heightDp * metrics.density);
            result = heightPx;
        }

        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        createdActivityCount++;
        activityTracker.onActivityCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivityCount--;

        // When the last activity is destroyed, lifecycleHandler's threshold is reset.
        if (createdActivityCount == 0) {
            lifecycleHandler.resetThreshold();
        }

        if (!isAnyActivityCreated()) {
            activityTracker.noOp();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivityCount--;
        activityTracker.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivityCount++;
        activityTracker.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        activityTracker.onActivityStarted(activity);
        // The first activity to start, with none started before, triggers loading the background
        // image.
        if (startedActivityCount == 1) {
            loadBackground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        activityTracker.onActivityPaused(activity);
        // With no activity visible the drawable is released, so it is not held in memory while the
        // app is in the background.
        if (startedActivityCount == 0) {
            backgroundDrawable = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reaching the app through getInstance during the rest of start-up
        // finds it.
        instance = this;

        FirebaseApp.initializeApp(this);
        try {

            // Failures in crash-reporting start-up are logged and do not stop the app from
            // starting.
            io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());

        } catch (Exception e) {
            Log.e("InShortsApp", "exception in createViewModel() fabric crashlytics initialize", e);
        }
        // Routes RxJava errors that no subscriber can receive to CrashLogger instead of the
        // default handler, which would crash the app.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> CrashLogger.logErrorException("InShortsApp", "RxJava Error Handler", throwable));
        appComponent = AppComponentImpl.builder().build();
        // Injection must happen before the calls below, which all use injected fields.
        appComponent.inject(this);

        activityTracker.initialize();
        dataStore.fetchAdId(this);
        startupTask .init();
        try
        {

            com.crashlytics.android.Crashlytics.setUserIdentifier(settings.getDeviceId());
        }
        catch(Exception io)
        {

        }
        // Registered after injection because the callbacks call activityTracker and
        // lifecycleHandler.
        registerActivityLifecycleCallbacks(this);

        initScreenMetrics(this);
        imageLoader = new DisplayAgent(this, settings);
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

        createVideoCacheDir();
        // Upload Service
        net.gotev.uploadservice.UploadService.NAMESPACE = "com.jalritor.app";
        // The upload service sends its requests through the component's shared OkHttpClient, so it
        // needs appComponent built above.
        net.gotev.uploadservice.UploadService.HTTP_STACK = new net.gotev.uploadservice.okhttp.OkHttpStack
                (getAppComponent().getOkHttpClient());
        scheduleJobs();
    }

    public boolean isAnyActivityCreated() {
        return createdActivityCount > 0;
    }

    public boolean isAnyActivityStarted() {
        return startedActivityCount > 0;
    }

    public void loadBackground() {
        String imageUrl = settings.getConfigPlaceholderImage();
        String lastImageUrl = settings.getDownloadedPlaceholderImage();
        // Loads only when a placeholder URL is configured and matches the one recorded as
        // downloaded; the file name is a hash of that URL.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.equals(lastImageUrl)) {
            String fileName = DiskUtils.hashOf(imageUrl);
            File file = DiskUtils.getStaticFile(getInstance(), fileName);
            if (file == null) {
                backgroundDrawable = null;
            }
            // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so the file is decoded at
            // full size; the result arrives later through AppDrawableTarget.
            GlideHelper.with(this).loadFile(file).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(new AppDrawableTarget(this));
            return;
        }

        backgroundDrawable = null;
    }

    private static void initScreenMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        density = metrics.density;
        screenHeightPx = metrics.heightPixels;
        screenWidthPx = metrics.widthPixels;

        // Swaps so height is always the longer side, whatever the current orientation; for example
        // 2340 by 1080 in landscape becomes height 2340, width 1080.
        if (screenHeightPx < screenWidthPx) {
            int temp = screenHeightPx;
            screenHeightPx = screenWidthPx;
            screenWidthPx = temp;
        }

        screenHeightDp = screenHeightPx / metrics.density;
        screenWidthDp = screenWidthPx / metrics.density;
        // Diagonal from raw pixel sizes over dots per inch; 1080 and 2340 px at 440 dpi give
        // sqrt(2.45^2 + 5.32^2), about 5.86 inches.
        screenDiagonalInches = (float) Math.sqrt(Math.pow(metrics.widthPixels / (double) metrics.densityDpi, 2) + Math.pow(metrics.heightPixels / (double) metrics.densityDpi, 2));
    }

    public Point getActivityContentSize(Activity activity) {
        View content = activity.getWindow().findViewById(android.R.id.content);
        // Returns 0 by 0 if called before the content view has been laid out.
        return new Point(content.getWidth(), content.getHeight());
    }
}
