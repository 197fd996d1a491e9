/*
 * Exposes a bridge object that a web card's page scripts call into, with each call arriving as a
 * string or JSON argument. postMessage parses a typed action and maps its type to a JsAction. The
 * auth-token request is answered straight away as the return value; every other recognised action
 * is posted to the UI thread and routed by dispatchAction to navigation, sharing, URL opening,
 * analytics or a subclass hook, and each routed action is then logged as a card action event.
 * Results go back to the page through the subclass's callJs. The constructor's injection must
 * finish before any bridge method reads the preferences, analytics or Gson fields.
 */
package com.jalritor.app.ui.customView.cards.js;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.Sharer;
import com.google.gson.Gson;

import app.analytics.AnalyticsManager;
import app.payload.action.ActionCallback;
import app.payload.action.ActionParams;
import app.payload.action.PackageAction;
import app.payload.action.TypeValue;
import app.payload.action.TypedAction;
import app.prefs.AppPreferences;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class JsBridge {
  @Inject AppPreferences appState;
  @Inject AnalyticsManager analytics;
  @Inject Gson json;
  /**
   * Card identifier reported with every card action analytics event.
   */
  private final String pageId;
  final BaseVideoActivity activity;

  public JsBridge(BaseVideoActivity activity, String pageId) {
    this.activity = activity;
    this.pageId = pageId;
    // Fills the three @Inject fields, which every bridge entry point relies on.
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  /**
   * Returns the string handed back to the page: only FETCH_AUTH_TOKEN yields a value. A null
   * message or an unknown type label (fromLabel returning null) yields "", and so do queued
   * actions, which run only after this method has returned.
   */
  private String dispatchMessage(TypedAction message) {
    if (message != null) {
      String type = message.getActionType();
      JsAction jsAction = JsAction.fromLabel(type);

      if (jsAction != null) {
        switch (jsAction) {
          case FETCH_AUTH_TOKEN:
            // Only the card's own page gets the token, not a page that a link opened in the card
            String token = isCardPage() ? getAuthToken() : "";
            analytics.trackCustomCardActionEvent(pageId, type);
            return token;
          default:
            // Bridge methods are not called on the UI thread, so any action that touches views or
            // the activity is posted here.
            activity.runOnUiThread(() -> dispatchAction(jsAction, message));
        }
      }
    }

    return "";
  }

  private void openUrl(TypedAction message) {
    try {
      if (message != null && message.getParams() != null) {
        ActionParams params = message.getParams();
        String url = params.getUrl();
        if (TextUtils.isEmpty(url)) {
          return;
        }

        // Missing flags default to true, so a message with only a url opens outside the app and
        // prefers Chrome.
        boolean openOutside = ObjectUtils.firstNonNull(params.getOpenOutside(), true);
        boolean preferChrome = ObjectUtils.firstNonNull(params.getPreferChrome(), true);

        if (!openOutside) {
          onAction(url);
        } else if (preferChrome) {
          Intent chromeIntent = IntentHelper.createViewIntent(url);
          chromeIntent.setPackage("com.android.chrome");
          Intent webIntent = IntentHelper.createViewIntent(url);
          // Candidates are the Chrome-specific intent first and the generic view intent second; if
          // none is returned the generic intent is started anyway, and any failure to start is
          // caught and logged below.
          Intent resolved = IntentHelper.findResolvableIntent(activity, Arrays.asList(chromeIntent, webIntent));
          if (resolved == null) {
            activity.startActivity(webIntent);
          } else {
            activity.startActivity(resolved);
          }
        } else {
          IntentHelper.openIntentUrl((Context) activity, url);
        }
      }
    } catch (Exception e) {
      CrashLogger.logErrorException("JSInterface", "exception in openUrl", e);
    }
  }

  private void shareFromMessage(TypedAction message) {
    if (message != null && message.getParams() != null) {
      // Image data takes precedence over text; when both are empty nothing is shared. A null
      // package means the system chooser is shown.
      String text = ObjectUtils.firstNonNull(message.getParams().getText(), "");
      String bitmap = message.getParams().getImageData();

      if (!TextUtils.isEmpty(bitmap)) {
        shareImage(text, bitmap, null);
      } else if (!TextUtils.isEmpty(text)) {
        shareText(text, null);
      }
    }
  }

  private String getAuthToken() {
    return appState.getAuthToken();
  }

  /**
   * All values are strings for the page: app_version is the literal "804", and dark_mode is "true"
   * or "false".
   */
  private Map<String, String> buildDeviceParams() {
    Map<String, String> params = new HashMap<>();
    params.put("device_id", appState.getDeviceId());
    params.put("app_version", String.valueOf(804));
    params.put("dark_mode", String.valueOf(appState.isNightMode()));
    params.put("advertisement_id", appState.getAdvertisingId());
    params.put("tenant", appState.getDefaultLanguage().getCode());
    params.put("os_type", "ANDROID");
    return params;
  }

  /**
   * The argument is JSON naming a callback, e.g. {"callback":"onParams"} leads to
   * callJs("onParams", paramsJson). If it is empty, unparsable or names no function, the params
   * are wrapped as type "device_params" and sent to the fixed callback instead. The same JSON is
   * also returned directly.
   */
  @JavascriptInterface public String getDeviceParams(String callback) {
    ActionCallback cb = null;
    try {
      if (!TextUtils.isEmpty(callback)) {
        cb = json.fromJson(callback, ActionCallback.class);
      }
    } catch (Exception | IncompatibleClassChangeError e) {
      CrashLogger.logErrorException("JSInterface", "exception in getDeviceParams", e);
    }

    Map<String, String> params = buildDeviceParams();
    String params_json = json.toJson(params);
    if (cb != null && !TextUtils.isEmpty(cb.getCallback())) {
      callJs(cb.getCallback(), params_json);
    } else {
      TypeValue typeValue = new TypeValue("device_params", params);
      callJs("android_native_to_web_call_back", json.toJson(typeValue));
    }
    return params_json;
  }

  @JavascriptInterface public abstract String supportedActions();

  /**
   * A null or empty package name reports false without querying.
   */
  @JavascriptInterface public boolean isAppInstalled(String packageName) {
    if (!TextUtils.isEmpty(packageName)) {
      return ObjectUtils.isPackageInstalled(activity, packageName);
    }
    return false;
  }

  /**
   * The page receives "1" or "0" rather than a boolean.
   */
  @JavascriptInterface public String is_custom_card_at_front() {
    return isCustomCardAtFront() ? "1" : "0";
  }

  @JavascriptInterface public String postMessage(String str) {
    if (str != null) {
      try {
        return dispatchMessage(json.fromJson(str, TypedAction.class));
      } catch (Exception | IncompatibleClassChangeError e) {
        CrashLogger.logErrorException("JSInterface", "exception in postMessage", e);
      }
    }
    return "";
  }

  @JavascriptInterface public void shareAppSpecificContent(String str) {
    if (str != null) {
      try {
        shareAppContent(json.fromJson(str, PackageAction.class));
      } catch (Exception | IncompatibleClassChangeError e) {
        CrashLogger.logErrorException("JSInterface", "exception in shareAppSpecificContent", e);
      }
    }
  }

  /**
   * Every JsAction, including those handled by default, is logged once after its branch runs. When
   * reached from dispatchMessage this already runs on the UI thread, so the extra runOnUiThread
   * for swipes executes immediately.
   */
  void dispatchAction(JsAction jsAction, TypedAction action) {
    switch (jsAction) {
      case SWIPE_UP:
        activity.runOnUiThread(activity::playNext);
        break;
      case SWIPE_DOWN:
        activity.runOnUiThread(activity::playPrevious);
        break;
      case SWIPE_RIGHT:
        activity.swipeRight();
        break;
      case SHARE:
        shareFromMessage(action);
        break;
      case TOGGLE_ACTION_BAR:
        onToggleActionBar();
        break;
      case MARK_CARD_FOR_DELETION:
        onCardDeletionMarked();
        break;
      case OPEN_URL:
        openUrl(action);
        break;
      case ANALYTICS:
        trackCustomEvent(action);
        break;
      case DFP_AD_CLICKED:
        onDfpAdClicked();
        break;
      // Runs the subclass hook and then also plays from the event, the same as RELEVANCY_SELECTED.
      case DFP_AD_CLICKED_WITHOUT_APP_SWITCH:
        onDfpAdClickedWithoutAppSwitch();
        // falls through
      case RELEVANCY_SELECTED:
        activity.playFromEvent(action);
        break;
      default:
        break;
    }
    analytics.trackCustomCardActionEvent(pageId, jsAction.getLabel());

  }

  /**
   * Unlike shareFromMessage, a target package is required here; without one nothing is shared and
   * no chooser appears.
   */
  void shareAppContent(PackageAction sharableApp) {
    if (sharableApp != null && sharableApp.getParams() != null) {
      String text = ObjectUtils.firstNonNull(sharableApp.getParams().getText(), "");

      String imageData = sharableApp.getParams().getImageData();
      String packageName = sharableApp.getPackageName();
      if (!TextUtils.isEmpty(packageName)) {
        if (!TextUtils.isEmpty(imageData)) {
          shareImage(text, imageData, packageName);
        } else if (!TextUtils.isEmpty(text)) {
          shareText(text, packageName);
        }
      }
    }
  }

  private void shareText(String text, String intentPkg) {
    try {
      // With a package the intent goes straight to that app; without one a chooser is titled with
      // the share string for the user's default language. Errors such as no app handling the
      // intent are logged.
      Intent intent = Sharer.createTextShareIntent(activity, null, "Crisp news in 60 words", "newsly", text);

      if (!TextUtils.isEmpty(intentPkg)) {
        intent.setPackage(intentPkg);
        activity.startActivity(intent);
      } else {
        activity.startActivity(
            Intent.createChooser(intent, ObjectUtils.getStringForLanguage(activity, appState.getDefaultLanguage(), R.string.share)));
      }
    } catch (Exception e) {
      CrashLogger.logErrorException("JSInterface", "exception in shareText", e);
    }
  }

  private void shareImage(String text, String imageData, String targetPackage) {
    // The task receives this bridge along with the raw image data, caption and optional package.
    ShareImageTask task = new ShareImageTask(this, imageData, text, targetPackage);
    task.execute();
  }

  private void trackCustomEvent(TypedAction action) {
    try {
      if (action != null && action.getParams() != null) {
        ActionParams params = action.getParams();
        String name = params.getEventName();
        Map<String, Object> values = params.getEventValues();

        if (TextUtils.isEmpty(name)) {
          return;
        }
        // The page's map is used as is and changed in place. device_id is added and overwrites any
        // device_id value the page sent.
        if (values == null) values = new HashMap<>();
        values.put("device_id", appState.getDeviceId());

        analytics.trackMapEvent(name, values);
      }
    } catch (Exception e) {
      CrashLogger.logErrorException("JSInterface", "exception in customAnalytics", e);
    }
  }

  /**
   * Receives the url when openOutside is false, so the link stays within the app.
   */
  protected abstract void onAction(String url);

  protected abstract void onCardDeletionMarked();

  protected abstract void onToggleActionBar();

  protected abstract void onDfpAdClickedWithoutAppSwitch();

  protected abstract void onDfpAdClicked();

  /**
   * Backs is_custom_card_at_front.
   */
  protected abstract boolean isCustomCardAtFront();

  /**
   * Gates the auth token: a false result makes FETCH_AUTH_TOKEN return "".
   */
  protected abstract boolean isCardPage();

  /**
   * Calls the named page function with the given arguments; getDeviceParams sends its results
   * through this.
   */
  protected abstract void callJs(String functionName, String... args);
}
