/*
 * Rewrites image URLs so the server returns a size and format suited to the device. Each public
 * method checks the URL in a fixed order. Bucketed URLs recognised by ImageUrlFetcher are rebuilt
 * by its convertFormat. URLs matched by isAkamaiHost get their query replaced with downsize and
 * format or quality parameters, and getSizedUrl also handles the isCloudinaryHost and
 * isFirstPartyHost groups. Devices at API 18 (JELLY_BEAN_MR2) or above get WEBP, and older ones
 * get JPG, PNG or GIF. A URL that matches no rule, or whose rewrite fails, is returned unchanged.
 */
package com.jalritor.app.utils;

import android.os.Build;
import android.text.TextUtils;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.image.ImageFormat;
import com.jalritor.app.utils.image.ImageSize;
import com.jalritor.app.utils.image.ImageSizeBucket;
import com.jalritor.app.utils.image.ImageUrlFetcher;

import java.net.URI;

public class ImageUrlBuilder {

    private final ImageUrlFetcher fetcher;

    public ImageUrlBuilder(ImageUrlFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Drops any existing query and appends the format and width; for width 240 and "webp" the
     * result ends "?output-format=webp&downsize=240px:*". On an exception, such as a null url, it
     * logs and returns the input.
     */
    private String withAkamaiParams(String url, int width, String format) {
        try {
            int paramsStart = url.indexOf('?');
            if (paramsStart >= 0) {
                url = url.substring(0, paramsStart);
            }

            final String suffix = "?output-format=" + format + "&downsize=" + width + "px:*";
            url += suffix;
        } catch (Exception e) {
            CrashLogger.logErrorException("ImageUtils", "exception in akamaiImageUrl", e);
        }

        return url;
    }

    /**
     * These host checks are plain substring tests on the whole URL, so a match in the path or
     * query also counts.
     */
    private boolean isAkamaiHost(String url) {
        return url.contains("edgesuite.net")
                || url.contains("assets.briefapp.example");
    }

    private boolean isCloudinaryHost(String url) {
        return url.contains("res.cloudinary.com");
    }

    private boolean isFirstPartyHost(String url) {
        return
                url.contains(".dailybrief.example") ||
                        url.contains(".briefapp.example") ||
                        url.contains("/dailybrief.example") ||
                        url.contains("/briefapp.example");
    }

    /**
     * Always asks for size M, whatever the width.
     */
    private String gifUrl(String url, int width) {
        return fetcher.convertFormat(url, ImageSize.M, Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ImageFormat.WEBP : ImageFormat.GIF);
    }

    private String jpgUrl(String url, int width) {
        // ImageSizeBucket maps the width to a size bucket; for example, 700 gives S.
        return fetcher.convertFormat(url, ImageSizeBucket.forWidth(width), Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ImageFormat.WEBP : ImageFormat.JPG);
    }

    private String pngUrl(String url, int width) {
        return fetcher.convertFormat(url, ImageSizeBucket.forWidth(width), Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? ImageFormat.WEBP : ImageFormat.PNG);
    }

    /**
     * Like withAkamaiParams, but sets quality instead of format: width 240 and quality 75 give
     * "?downsize=240px:*&output-quality=75".
     */
    private String withDownsizeAndQuality(String url, int width, int quality) {
        try {
            int paramsStart = url.indexOf('?');
            if (paramsStart >= 0) {
                url = url.substring(0, paramsStart);
            }

            final String suffix = "?" + "downsize=" + width + "px:*&" + "output-quality=" + quality;
            url += suffix;
        } catch (Exception e) {
            CrashLogger.logErrorException("ImageUtils", "exception in akamaiImageUrl", e);
        }

        return url;
    }

    /**
     * Empty or null input comes back as it is. A bucketed URL always takes the JPG/WEBP path, and
     * apart from that only URLs matched by isAkamaiHost are changed.
     */
    public String getImageUrl(String url, int width) {
        if (!TextUtils.isEmpty(url)) {
            if (fetcher.isBucketedUrl(url)) {
                return jpgUrl(url, width);
            }

            if (isAkamaiHost(url)) {
                url = akamaiUrl(url, width);
            }
        }
        return url;
    }

    private String akamaiUrl(String url, int width) {
        final String format = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? "webp" : "jpg";
        return withAkamaiParams(url, width, format);
    }

    /**
     * For width above 0, inserts a transformation after "upload/": HD with width 1080 gives
     * "upload/q_50,f_auto,w_1080/". Every ".png", ".jpeg" and ".webp" in the URL also becomes
     * ".jpg". A width of 0 or below leaves the URL untouched.
     */
    private String cloudinaryUrl(String url, boolean isHd, int width) {
        if (width > 0) {
            String q = isHd ? "q_50" : "q_25";
            String size = width > 0 ? ("w_" + width) : "";
            final String format = "," + "f_auto";
            final String pattern = "upload/" + q + format + ',' + size + '/';
            final String jpgExtension = ".jpg";
            String scaledUrl = url.replace("upload/", pattern).replace(".png", jpgExtension)
                    .replace(".jpeg", jpgExtension)
                    .replace(".webp", jpgExtension);
            url = scaledUrl;
        }

        return url;
    }

    public String getScaledUrl(String url, boolean isHd) {
        try {
            // The HD width is the screen width capped at 1080. Non-HD is max(width/5, 240), and
            // since width/5 is at most 216 the non-HD width is always 240.
            int width = Math.min(InShortsApp.getScreenWidthPx(), 1080);
            width = isHd ? width : Math.max(width / 5, 240);
            return getSizedUrl(url, width, isHd);
        } catch (Exception e) {
            return url;
        }
    }

    public String getThumbnailUrl(String url, boolean isHd) {
        try {
            // Quality 75 applies only to the query-based path; bucketed URLs go through gifUrl
            // instead.
            int q = 75;
            int width = Math.min(InShortsApp.getScreenWidthPx(), 1080);
            width = isHd ? width : Math.max(width / 5, 240);
            return getQualityUrl(url, width, q);
        } catch (Exception e) {
            return url;
        }
    }

    public String getPngUrl(String url, int width) {
        try {
            if (fetcher.isBucketedUrl(url)) {
                return pngUrl(url, width);
            }

            if (!TextUtils.isEmpty(url) && isAkamaiHost(url)) {
                return withAkamaiParams(url, width, "png");
            }
        } catch (Exception e) {
        }

        return url;
    }

    public String getJpgUrl(String url, int width) {
        try {
            if (fetcher.isBucketedUrl(url)) {
                return jpgUrl(url, width);
            }

            if (!TextUtils.isEmpty(url) && isAkamaiHost(url)) {
                return withAkamaiParams(url, width, "jpg");
            }
        } catch (Exception e) {
        }

        return url;
    }

    /**
     * Bucketed URLs go to gifUrl at size M. convertFormat then rewrites only when the source
     * format allows the requested one, so a GIF source asked for WEBP comes back unchanged.
     */
    public String getQualityUrl(String url, int width, int quality) {
        try {
            if (fetcher.isBucketedUrl(url)) {
                return gifUrl(url, width);
            }

            if (!TextUtils.isEmpty(url) && isAkamaiHost(url)) {
                return withDownsizeAndQuality(url, width, quality);
            }
        } catch (Exception e) {
        }

        return url;
    }

    /**
     * Order matters: a URL that is both bucketed and on a matched host takes the bucketed path.
     */
    public String getSizedUrl(String url, int width, boolean isHd) {
        try {
            if (fetcher.isBucketedUrl(url)) {
                return jpgUrl(url, width);
            } else if (isAkamaiHost(url)) {
                return akamaiUrl(url, width);
            } else if (isCloudinaryHost(url)) {
                return cloudinaryUrl(url, isHd, width);
            } else if (isFirstPartyHost(url)) {
                // First-party URLs take a size parameter: "...?x=1" gets "&size=large". A URL with
                // no query, or with a bare "?", has every "?" removed before "?size=small" or
                // "?size=large" is appended.
                final String size = isHd ? "large" : "small";
                if (hasQuery(url)) {
                    url += ("&size=" + size);
                } else {
                    url = url.replace("?", "");
                    url += ("?size=" + size);
                }
                // Also changes every "crud." in the URL to "api.".
                url = url.replace("crud.", "api.");
            }
        } catch (Exception e) {
        }

        return url;
    }


    /**
     * True only when the URL parses as a URI and has a non-empty query; a parse failure gives
     * false.
     */
    public boolean hasQuery(String url) {
        try {
            URI uri = URI.create(url);
            if (url == null) {
                return false;
            } else {
                return !(url == null || uri.getQuery() == null || uri.getQuery().isEmpty());
            }
        } catch (Exception e) {
            // Do nothing
        }
        return false;
    }

}
