/*
 * Turns base64 image data from a web card into a temporary JPEG off the UI thread, then shares it
 * with a caption. The share goes either directly to one app or through a chooser. doInBackground
 * decodes the data and writes the file; onPostExecute, on the UI thread, builds and starts the
 * share intent through the bridge's activity.
 */
package com.jalritor.app.ui.customView.cards.js;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.DiskUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.Sharer;
import com.jalritor.app.utils.TextLayoutUtils;

import java.io.File;

class ShareImageTask extends AsyncTask<Void, Void, File> {
  final String imageData;
  final String caption;
  final String targetPackage;
  final JsBridge bridge;

  ShareImageTask(JsBridge bridge, String imageData, String caption, String targetPackage) {
    this.bridge = bridge;
    this.imageData = imageData;
    this.caption = caption;
    this.targetPackage = targetPackage;
  }

  /**
   * Any failure in decoding or writing is logged and yields null, which onPostExecute treats as
   * nothing to share.
   */
  @Override protected File doInBackground(Void... params) {
    try {
      byte[] bitmapData = Base64.decode(imageData, Base64.DEFAULT);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
      // The file name is the app name plus .jpg, so every share uses the same name.
      return DiskUtils.storeTempJpeg(InShortsApp.getInstance(), TextLayoutUtils.getString(bridge.activity, R.string.app_name) + ".jpg",
          bitmap, 80);
    } catch (Exception e) {
      CrashLogger.logErrorException("JSInterface", "exception in shareImage doInBackground", e);
      return null;
    }
  }

  @Override protected void onPostExecute(File imageFile) {
    if (imageFile == null) {
      return;
    }
    try {
      Intent intent = Sharer.createImageShareIntent(bridge.activity, imageFile, null, "Crisp news in 60 words", "newsly", caption);

      // An empty target package means a chooser, as in JsBridge.shareText.
      if (!TextUtils.isEmpty(targetPackage)) {
        intent.setPackage(targetPackage);
        bridge.activity.startActivity(intent);
      } else {
        bridge.activity.startActivity(Intent.createChooser(intent,
            ObjectUtils.getStringForLanguage(bridge.activity, bridge.appState.getDefaultLanguage(), R.string.share)));
      }
    } catch (Exception e) {
      CrashLogger.logErrorException("JSInterface", "exception in shareImage onPostExecute", e);
    }
  }

}
