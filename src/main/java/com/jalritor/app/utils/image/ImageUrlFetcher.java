/*
 * Recognises image URLs that follow a fixed bucketed path layout on known hosts, and rebuilds them
 * for another format and size. isBucketedUrl checks the host against a list from preferences and a
 * built-in list, then checks the application and version path segments. convertFormat uses it as a
 * gate, decides from the source format whether the requested format is allowed, and calls buildUrl
 * to assemble the new URL. The host list is parsed from preferences on every check, so a change to
 * the stored JSON applies on the next call.
 */
package com.jalritor.app.utils.image;

import android.net.Uri;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.jalritor.app.application.AuthConfig;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;

import app.prefs.AppPreferences;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ImageUrlFetcher {

  AppPreferences prefs;

  public ImageUrlFetcher(AppPreferences prefs) {
    this.prefs = prefs;
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  /**
   * Case-insensitive exact match, checking the preferences list first and then
   * AuthConfig.ALLOWED_IMAGE_HOSTS.
   */
  private boolean isKnownHost(String host) {
    List<String> hostList = loadHostList();
    for (String knownHost : hostList) {
      if (host.equalsIgnoreCase(knownHost)) {
        return true;
      }
    }
    String[] hostArray = AuthConfig.ALLOWED_IMAGE_HOSTS;
    for (String knownHost : hostArray) {
      if (host.equalsIgnoreCase(knownHost)) {
        return true;
      }
    }
    return false;
  }

  public boolean isBucketedUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }

    // Splitting "/briefapp/a/v1/b/jpg/s/c/d.jpg" gives "", "briefapp", "a", "v1", "b", "jpg", "s",
    // "c", "d.jpg". Index 0 is empty because the path starts with a slash.
    try {
      URL u = new URL(url);
      String host = u.getHost();
      String path = u.getPath();
      String[] pathParts = path.split("[/]");

      // The app name and the API version sit at fixed path segments
      if (isKnownHost(host) && pathParts.length > UrlPathSegment.VERSION.getIndex()) {
        if (pathParts[UrlPathSegment.APPLICATION.getIndex()].equalsIgnoreCase("briefapp") && pathParts[UrlPathSegment.VERSION.getIndex()].equalsIgnoreCase("v1")) {
          return true;
        }
      }
    } catch(MalformedURLException e) {
    }

    return false;
  }

  /**
   * Missing or empty JSON gives an empty list, and so does a parse error, which is logged.
   */
  private List<String> loadHostList() {
    String json = this.prefs.getConfigImageHosts();
    List<String> hostList = new ArrayList();
    if (TextUtils.isEmpty(json)) {
      return hostList;
    }
    try {
      Type typeToken = new FetcherTypeToken(this).getType();
      hostList = (List) InShortsApp.getInstance().getPrefs().fromJson(json, typeToken);
    } catch (Exception | IncompatibleClassChangeError e) {
      CrashLogger.logErrorException("ImageUrlFetcher", "exception in fromJson", e);
    }
    return hostList;
  }

  /**
   * Keeps the source's scheme, authority, segments 2 and 4, and query. The new format and size go
   * in as segments 5 and 6, segments 7 onward are copied except the file name, and the file
   * extension is swapped: "/briefapp/a/v1/b/jpg/s/c/d.jpg" asked for WEBP becomes
   * "/briefapp/a/v1/b/webp/<size>/c/d.webp".
   */
  public String buildUrl(URL url, ImageFormat format, ImageSize size, String[] sourcePathParts) {
    Uri.Builder builder = new Uri.Builder();
    builder.scheme(url.getProtocol())
        .authority(url.getAuthority())
        .appendPath("briefapp")
        .appendPath(sourcePathParts[2])
        .appendPath("v1")
        .appendPath(sourcePathParts[4]);
    builder.appendPath(format.toString())
        .appendPath(size.toString());

    for (int i = 7; i < sourcePathParts.length - 1; i++) {
      builder.appendPath(sourcePathParts[i]);
    }

    String filename = sourcePathParts[sourcePathParts.length - 1];
    // A file name without a dot gives an empty base, so the new name is just the format extension.
    String base = filename.substring(0, filename.lastIndexOf(".") + 1);
    builder.appendPath(base + format);

    builder.query(url.getQuery());

    return builder.build().toString();
  }

  public String convertFormat(String sourceUrl,
                                     ImageSize size,
                                     ImageFormat desiredFormat) {

    try {
      if (!isBucketedUrl(sourceUrl)) {
        throw new Exception("Not a valid bucketed Akamai Url");
      }

      URL sourceURL = new URL(sourceUrl);

      String path = sourceURL.getPath();
      String[] pathParts = path.split("[/]");
      // Segment 5 holds the source format; a shorter path throws here, and the catch returns the
      // source URL.
      String sourceFormat = pathParts[5];

      Boolean doReplace = false;

      // An extension that fromExtension does not know yields null, and a switch on null throws, so
      // that URL also comes back unchanged. A WEBP source matches no case and is returned as it
      // is.
      switch (ImageFormat.fromExtension(sourceFormat)) {
        case JPG:
        case JPEG:
          if (desiredFormat == ImageFormat.JPG
              || desiredFormat == ImageFormat.JPEG
              || desiredFormat == ImageFormat.WEBP) {
            doReplace = true;
          }
          break;
        case PNG:
          if (desiredFormat == ImageFormat.PNG
              || desiredFormat == ImageFormat.WEBP) {
            doReplace = true;
          }
          break;
        case GIF:
        case WEBM:
          if (desiredFormat == ImageFormat.GIF
              || desiredFormat == ImageFormat.WEBM) {
            // Animated conversions always use size M, whatever size was asked for.
            if (size != ImageSize.M) {
              size = ImageSize.M;
            }
            doReplace = true;
          }
          break;
      }

      if (doReplace) {
        return buildUrl(sourceURL, desiredFormat, size, pathParts);
      }

    } catch (Exception e) {
      // A non-bucketed URL also ends up here, through the exception thrown above, and is reported
      // like any other failure.
      Crashlytics.logException(e);
    }

    return sourceUrl;
  }
}
