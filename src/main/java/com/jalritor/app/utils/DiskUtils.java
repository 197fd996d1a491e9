/*
 * Reads and writes files under the app's private storage: a "temp" folder in the cache dir and a
 * "static" folder in the files dir, each created on first use. The store methods compress a Bitmap
 * into a named file, returning the File on success or null after logging any exception to
 * `CrashLogger`.
 */
package com.jalritor.app.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class DiskUtils {

    /**
     * Creates the directory and any missing parents when absent. The result of `mkdirs` is not
     * checked, so the returned File may still not exist.
     */
    private static File getOrCreateDir(File parent, String name) {
        final File f = new File(parent, name);
        if (! f.exists() ) {
            f.mkdirs();
        }
        return f;
    }

    private static File getStaticDir(Context context) {
        return getOrCreateDir(context.getFilesDir(), "static");
    }

    /**
     * Overwrites any existing file of the same name. `format` and `quality` go straight to
     * `Bitmap.compress`, where quality is 0 to 100 and is ignored for lossless formats such as
     * PNG.
     */
    public static File storeTempImage(final Context context, final String filename, final Bitmap image, Bitmap.CompressFormat format, int quality) {
        try {
            final File file = new File(DiskUtils.getTempDir(context), filename);
            FileOutputStream ostream = new FileOutputStream(file);
            image.compress(format, quality, ostream);
            ostream.flush();
            ostream.close();
            return file;
        } catch (Exception e) {
            CrashLogger.logErrorException("DiskUtils", "caught exception in storeTempImage", e);
        }
        return null;
    }

    public static File getTempDir(Context context) {
        return getOrCreateDir(context.getCacheDir(), "temp");
    }

    public static File storeTempJpeg(Context context, String filename, Bitmap image, int quality) {
        return storeTempImage(context, filename, image, Bitmap.CompressFormat.JPEG, quality);
    }

    /**
     * Same write sequence as `storeTempImage`, but into files-dir "static", which the system does
     * not clear as cache.
     */
    public static File storeStaticImage(Context context, String filename, Bitmap image, Bitmap.CompressFormat format, int quality) {
        try {
            File dir = DiskUtils.getStaticDir(context);
            File file = new File(dir, filename);
            FileOutputStream ostream = new FileOutputStream(file);
            image.compress(format, quality, ostream);
            ostream.flush();
            ostream.close();

            return file;
        } catch (Exception e) {
            CrashLogger.logErrorException("DiskUtils", "caught exception in storeStaticImage", e);
        }

        return null;
    }

    /**
     * Only builds the path under "static". The file itself may not exist, so callers must check
     * `exists()`.
     */
    public static File getStaticFile(Context context, String filename) {
        File file = null;
        try {
            file = new File(getStaticDir(context), filename);
        } catch (Exception e) {
            CrashLogger.logErrorException("DiskUtils", "caught exception in getStaticFile", e);
        }

        return file;
    }

    /**
     * Decimal form of `String.hashCode`, e.g. "a" gives "97". It can be negative and is not
     * unique, since distinct strings can share a hash.
     */
    public static String hashOf(final String text) {
        return String.valueOf(text.hashCode());
    }
}
