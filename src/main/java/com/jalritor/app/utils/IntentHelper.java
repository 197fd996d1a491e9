/*
 * Builds and launches intents for app tasks. These are opening the Play Store listing, deep links
 * into HomeActivity, intent: URIs with a browser fallback, plain URLs, sharing, and a feedback
 * email filled with device details. Before launching, most methods check that some activity
 * resolves the intent, try the candidates in list order, and show a toast when none fits. The Play
 * Store, URL, share and feedback methods catch exceptions instead of throwing; openIntentUrl
 * passes URISyntaxException to its caller.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.HomeActivity;

import app.analytics.AnalyticsManager;
import app.feed.model.Language;
import app.prefs.AppPreferences;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IntentHelper {

    public static void openPlayStoreForUpdate(Activity activity) {
        openPlayStoreForOurApp(activity, "Unable to open the Play Store. Please go to the Play Store and update the app.");
    }

    public static void openPlayStoreToRate(Activity activity) {
        openPlayStoreForOurApp(activity, "Unable to open the Play Store. Please go to the Play Store and rate us.");
    }

    private static String buildMarketUrl(String packageName) {
        return "market://details?id=" + packageName;
    }

    private static String buildPlayStoreWebUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    private static String buildHashIdUrl(String hashId) {
        return "nis://hashid/" + hashId;
    }

    private static String getMarketUrl() {
        return buildMarketUrl("com.jalritor.app");
    }

    private static String getPlayStoreWebUrl() {
        return buildPlayStoreWebUrl("com.jalritor.app");
    }

    public static Intent createHomeIntent(String pageUrl) {
        // The component is fixed to HomeActivity, so the URL arrives as data and is not resolved
        // by the system.
        Intent intent = new Intent(InShortsApp.getInstance().getApplicationContext(), HomeActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pageUrl));
        return intent;
    }

    public static Intent createHashIdIntent(String hashId) {
        return createHomeIntent(buildHashIdUrl(hashId));
    }

    public static Intent createViewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static void openIntentUrl(Context ctx, String intentUrl) throws URISyntaxException {
        Intent intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
        if (intent != null) {
            // The parsed intent is limited to browsable activities. Its explicit component and
            // selector are cleared, and its URI-grant flags are removed, so a link can only reach
            // activities that accept browsable intents.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // MATCH_DEFAULT_ONLY counts only activities with CATEGORY_DEFAULT, which implicit
            // startActivity calls require.
            if (ctx.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                ctx.startActivity(intent);
            } else {
                // The browser_fallback_url extra comes from the intent: URI itself. If it is
                // empty, nothing is launched and nothing is shown.
                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                if (!TextUtils.isEmpty(fallbackUrl)) {
                    Intent fallbackIntent = createViewIntent(fallbackUrl);
                    fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    ctx.startActivity(fallbackIntent);
                }
            }
        }
    }

    private static void openPlayStoreForOurApp(Activity activity, String failureMessage) {
        try {
            List<Intent> intents = Arrays.asList(
                    createViewIntent(getMarketUrl()),
                    createViewIntent(getPlayStoreWebUrl()));
            Intent resolvable = findResolvableIntent(activity, intents);
            if (resolvable != null) {
                activity.startActivity(resolvable);
            } else {
                showToast(activity, failureMessage);
            }
        } catch (Exception ex) {
            CrashLogger.logErrorException("IntentHelper", "caught exception in openPlayStoreForOurApp", ex);
        }
    }

    private static void showToast(final Activity activity, final String message) {
        try {
            // A failure while showing the toast is logged and not thrown, so the fallback paths
            // that call this stay quiet.
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            CrashLogger.logErrorException("IntentHelper", "caught exception in showToast", ex);
        }
    }

    private static Intent buildMailtoIntent(String[] addresses, String subject, String body) {
        // SENDTO with a bare mailto: URI limits handlers to email apps. Recipients, subject and
        // body travel as extras, and a null subject or body is left out.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        return intent;
    }

    private static Intent buildTextEmailIntent(String[] addresses, String subject, String body) {
        // SEND with text/plain reaches any app that accepts text, not only mail clients. Only this
        // builder sets FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        return intent;
    }

    private static Intent buildSendIntent(String[] addresses, String subject, String body, Uri attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
        }
        return intent;
    }

    // Starts the first intent that some activity can handle.
    private static boolean tryStartIntents(Activity activity, List<Intent> intents) {
        boolean launched = false;
        PackageManager pm = activity.getPackageManager();
        for (Intent intent : intents) {
            // resolveActivity gives the component the system would choose. Setting it makes the
            // launch explicit, so the activity that passed the check is the one started.
            ComponentName component = intent.resolveActivity(pm);
            if (component != null) {
                intent.setComponent(component);
                activity.startActivity(intent);
                launched = true;
                // Only the first resolvable intent is started, and later ones are never checked.
                break;
            }
        }
        // The result is false for an empty list or when no intent resolves.
        return launched;
    }

    public static boolean canResolve(Context ctx, Intent intent) {
        PackageManager pm = ctx.getPackageManager();
        // A null intent counts as unresolvable instead of throwing.
        if (intent == null) {
            return false;
        }
        ComponentName component = intent.resolveActivity(pm);
        return component != null;
    }

    public static Intent findResolvableIntent(Activity activity, Iterable<Intent> intents) {
        // Returns the first intent, in iteration order, that canResolve accepts. It returns null
        // when none do, including for an empty iterable, and it starts nothing itself.
        for (Intent intent : intents) {
            if (canResolve(activity, intent)) {
                return intent;
            }
        }
        return null;
    }

    private static String formatDate(long millis) {
        try {
            // Produces dd-MM-yyyy in the US locale. On failure it returns null, and sendFeedback
            // then leaves the date prefix out of the subject.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Date d = new Date(millis);
            return sdf.format(d);
        } catch (Exception ex) {
            CrashLogger.logErrorException("IntentHelper", "exception in getFormattedDate", ex);
        }
        return null;
    }

    public static void shareContent(AppCompatActivity activity, AppPreferences prefs, AnalyticsManager analyticsManager) {
        try {
            // Any exception from Sharer becomes an "Unable to share" toast and is not logged.
            Sharer.shareNews(activity, prefs, analyticsManager);
        } catch (Exception ex) {
            showToast(activity, "Unable to share");
        }
    }

    public static void openUrl(Activity activity, String urlToOpen) {
        try {
            Uri uri = Uri.parse(urlToOpen);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A URL that no activity handles gives a toast naming it; exceptions from parsing or
            // launching are only logged.
            if (canResolve(activity, intent)) {
                activity.startActivity(intent);
            } else {
                showToast(activity, "Couldn't open " + urlToOpen);
            }
        } catch (Exception ex) {
            CrashLogger.logErrorException("IntentHelper", "caught exception in openUrl", ex);
        }
    }

    public static void sendFeedback(Activity activity, AppPreferences prefs, AnalyticsManager analyticsManager) {
        try {
            String[] addresses = new String[]{"support@mail.example"};
            String date = formatDate(System.currentTimeMillis());
            // The subject is "<date>: Feedback ..." or just "Feedback ..." when formatting failed.
            String subjectPrefix = (date == null) ? "" : (date + ": ");
            String subject = subjectPrefix + "Feedback for Acme android app";
            Language language = prefs.getDefaultLanguage();
            String languageName = null;
            // Only Hindi produces a Language line. For any other default language, languageName
            // stays null and the line is skipped.
            if (Language.HINDI == language) {
                languageName = "Hindi";
            }
            // If a key is missing here, the body shows the text "null", because StringBuilder
            // appends a null String that way.
            Map<String, String> deviceData = analyticsManager.getDeviceInfo();
            StringBuilder bodyBuilder = new StringBuilder();
            bodyBuilder.append("Device Id: ").append(prefs.getDeviceId())
                    .append("\nAndroid Id: ").append(prefs.getAndroidId())
                    .append("\nDevice Name: ").append(deviceData.get("deviceName"))
                    .append("\nAndroid Version: ").append(deviceData.get("androidVersion"))
                    .append("\nApp Version: ").append(deviceData.get("appVersion"))
                    .append("\nApp Version Code: ").append(deviceData.get("appVersionCode"))
                    .append("\nDevice Width (in DP): ").append(InShortsApp.getScreenWidthDp())
                    .append("\nDevice Height (in DP): ").append(InShortsApp.getScreenHeightDp())
                    .append("\nScreen Height (in Inches): ").append(InShortsApp.getScreenDiagonalInches());
            // getAppStandbyBucket exists only from API 28, so the bucket line is added only there
            // and only when the service is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                UsageStatsManager usageStatsManager = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
                if (usageStatsManager != null) {
                    String standbyFrequencyLabel = ObjectUtils.getStandbyBucketName(usageStatsManager.getAppStandbyBucket());
                    bodyBuilder.append("\nApp Standby Bucket: ").append(standbyFrequencyLabel);
                }
            }
            if (languageName != null) {
                bodyBuilder.append("\nLanguage: ").append(languageName);
            }
            bodyBuilder.append("\n--- Please don't edit anything above this line, to help us serve you better ---\n\n");
            String body = bodyBuilder.toString();
            // Candidates are tried in this order: mail apps, then text receivers, then any share
            // target.
            List<Intent> intents = Arrays.asList(
                    buildMailtoIntent(addresses, subject, body),
                    buildTextEmailIntent(addresses, subject, body),
                    buildSendIntent(addresses, subject, body, null));
            // The toast is shown only when none of the three intents resolves.
            if (!tryStartIntents(activity, intents)) {
                showToast(activity, "Please send an email to support@mail.example with your feedback");
            }
        } catch (Exception ex) {
            CrashLogger.logErrorException("IntentHelper", "caught exception in sendFeedback", ex);
        }
    }
}
