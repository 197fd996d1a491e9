/*
 * Builds Android share intents for the app itself and for news articles. Text templates come from
 * AppPreferences and are filled by replacing the {title}, {author} and {link} placeholders. Card
 * sharing runs on an RxJava io thread: generateShareCard inflates a per-language layout and loads
 * images with blocking Glide calls. renderViewToBitmap then draws the card at 720x1080, DiskUtils
 * stores it as a JPEG, and createImageShareIntent wraps the file in a FileProvider URI for a
 * chooser. PollShareCard also uses renderViewToBitmap.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;

import app.analytics.AnalyticsManager;
import app.feed.model.ArticleInfo;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.model.feed.CustomText;
import app.prefs.AppPreferences;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class Sharer {
    /**
     * The analytics event is recorded before the chooser opens, so it counts chooser launches
     * rather than completed shares.
     */
    public static void shareNews(AppCompatActivity activity, AppPreferences appPrefs, AnalyticsManager analyticsManager) {
        String shareText = getTemplateForLanguage(appPrefs.getDefaultLanguage(), appPrefs);
        Intent shareIntent = createTextShareIntent(activity, null,
                "Crisp news in 60 words", "crux", shareText);
        analyticsManager.trackShareApp("");
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Passes a null component, so the chooser lets the user pick the target app.
     */
    public static void shareNewsCard(AppCompatActivity activity, ArticleInfo info, AppPreferences appPrefs, ImageUrlBuilder imageUrlBuilder, AnalyticsManager analyticsManager) {
        shareCardInBackground(activity, info, null, appPrefs, imageUrlBuilder, analyticsManager);
    }

    /**
     * Wraps the file in a content URI under the app's FileProvider authority and grants read
     * permission on it, so the receiving app can open it through that URI.
     */
    private static Intent createFileIntent(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(InShortsApp.getInstance(), "com.jalritor.app.fileprovider", file);
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        builder.setStream(uri);
        Intent intent = builder.getIntent();
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static Intent createPlainTextIntent(Activity activity, String text) {
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(activity);
        builder.setType("text/plain");
        builder.setText((CharSequence) text);
        return builder.getIntent();
    }

    /**
     * Adds each optional argument only when it is non-null, so callers pass null to leave that
     * field out; a non-null component sends the intent straight to that app.
     */
    public static Intent createImageShareIntent(Activity activity, File file, ComponentName component,
                                                String title, String subject, String optText) {
        Intent shareIntent = createFileIntent(activity, file);
        shareIntent.setType("image/jpeg");

        if (component != null) {
            shareIntent.setComponent(component);
        }

        if (title != null) {
            shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        }

        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (optText != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, optText);
        }

        return shareIntent;
    }

    /**
     * Same null-skipping rules as createImageShareIntent, except optText becomes the plain-text
     * body set by the builder rather than an extra.
     */
    public static Intent createTextShareIntent(Activity activity, ComponentName component, String title,
                                               String subject, String optText) {
        Intent shareIntent = createPlainTextIntent(activity, optText);

        if (component != null) {
            shareIntent.setComponent(component);
        }

        if (title != null) {
            shareIntent.putExtra(Intent.EXTRA_TITLE, title);
        }

        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        return shareIntent;
    }

    /**
     * The title is parsed as HTML and kept as plain text, so an entity such as &amp; becomes &; a
     * null title or headline becomes an empty string, and the headline fills {link}.
     */
    private static String fillArticleTemplate(String template, ArticleInfo info) {
        String title = Html.fromHtml(ObjectUtils.nullToDefault(info.entity.getTitle(), "")).toString();
        String link = ObjectUtils.nullToDefault(info.getHeadline(), "");
        // String.replace substitutes every occurrence, and because {title} is replaced first, a
        // title that itself contains the text {link} is also substituted in the second step.
        return template.replace("{title}", title).replace("{link}", link);
    }

    /**
     * The template is chosen by the article's own tenant language and the user's default region,
     * not by the user's default language.
     */
    private static String buildArticleShareText(ArticleInfo info, AppPreferences appPrefs) {
        CountryCode region = appPrefs.getDefaultRegion();
        Language language = Language.fromCode(info.entity.getTenant());
        String template = appPrefs.getNewsShareText(language, region);
        return fillArticleTemplate(template, info);
    }

    /**
     * Uses the opinion template for the user's default language; authorNames fills {author}.
     */
    public static String buildShareMessage(String title, String authorNames, String url, AppPreferences appPrefs) {
        Language language = appPrefs.getDefaultLanguage();
        String template = appPrefs.getOpinionShareText(language);
        return fillTemplateWithAuthor(template, title, authorNames, url);
    }

    /**
     * Title and author are converted from HTML to plain text, while the url goes in as-is; any
     * null argument becomes an empty string.
     */
    private static String fillTemplateWithAuthor(String template, String title, String inPlaceOfAuthor, String url) {
        String titleStr = Html.fromHtml(ObjectUtils.nullToDefault(title, "")).toString();
        String inPlaceOfAuthorStr = Html.fromHtml(ObjectUtils.nullToDefault(inPlaceOfAuthor, "")).toString();
        String urlStr = ObjectUtils.nullToDefault(url, "");
        return template.replace("{title}", titleStr).replace("{author}", inPlaceOfAuthorStr).replace("{link}", urlStr);
    }

    private static String getTemplateForLanguage(Language language, AppPreferences appPrefs) {
        return appPrefs.getAppShareMessage(language);
    }

    @SuppressWarnings("unused")
    private static void sendItem(Feed item, ComponentName component, AnalyticsManager analyticsManager) {
        analyticsManager.trackNewsShared(item, "");
    }

    /**
     * Falls back to the item name when the image name is empty; e.g. an empty image name and name
     * "abc" give "abc.jpg", and string concatenation turns a null name into "null.jpg".
     */
    private static String imageFileName(Feed item) {
        String name = item.getImageName();
        if (TextUtils.isEmpty(name)) {
            name = item.getName();
        }
        return name + ".jpg";
    }

    /**
     * Everything, including Glide's blocking loads, file writing and startActivity, runs on an
     * io-scheduler thread; subscribe() is called with no handlers and its Disposable is not kept.
     */
    private static void shareCardInBackground(final Activity activity, final ArticleInfo info, final ComponentName component, final AppPreferences appPrefs, final ImageUrlBuilder imageUrlBuilder, final AnalyticsManager analyticsManager) {
        io.reactivex.Completable
                .fromRunnable((Runnable) () -> {
                    // render an image card
                    View view = generateShareCard(activity, info, appPrefs, imageUrlBuilder);
                    // generateShareCard can return null after logging an exception;
                    // renderViewToBitmap then catches the resulting failure and returns null.
                    Bitmap bitmap = renderViewToBitmap(view, 720, 1080);

                    // save the bitmap to file
                    File tmpImageFile = DiskUtils.storeTempJpeg(InShortsApp.getInstance(),
                            imageFileName(info.entity), bitmap, 80);

                    // sendItem only records the analytics event; it does not read the component.
                    sendItem(info.entity, component, analyticsManager);

                    Intent shareIntent = createImageShareIntent(activity, tmpImageFile, component,
                            "Crisp news in 60 words", "crux", buildArticleShareText(info, appPrefs));
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Any exception while building the card is logged, and the view is returned partly filled, or
     * null if inflation itself failed.
     */
    private static View generateShareCard(Activity activity, ArticleInfo info, AppPreferences appPrefs, ImageUrlBuilder imageUrlBuilder) {
        View view = null;

        try {
            Language language = Language.fromCode(info.entity.getTenant());
            boolean isHindi = Language.HINDI == language;
            // Hindi articles get a separate layout and, below, a separate title font size.
            int layoutId = isHindi ? R.layout.facebook_share_hi : R.layout.facebook_share;
            view = LayoutInflater
                    .from(activity)
                    .inflate(layoutId, null);
            TextView titleTextView = view.findViewById(R.id.news_title);
            TextView bodyTextView = view.findViewById(R.id.news_text);
            ImageView newsImage = view.findViewById(R.id.news_image);
            TextView authorTextView = view.findViewById(R.id.news_author);
            TextView timeTextView = view.findViewById(R.id.news_time);
            ImageView cornerAdView = view.findViewById(R.id.corner_ad);

            // set author and time
            long timestamp = info.getTimestamp();
            // The author line is rendered from the custom-text segments in the section slug for
            // this timestamp and language; an empty result hides the author view.
            String author = CustomText.toPlainText(
                    CustomText.parseCustomTexts(info.getSectionSlug()),
                    timestamp, language, appPrefs.getConfigUseNewTimeStrings());
            if (TextUtils.isEmpty(author)) {
                authorTextView.setVisibility(View.GONE);
            } else {
                authorTextView.setText(author);
            }
            // The time view shows only if the section name or the slug has a time segment; when an
            // author is also present, the time goes through NewsUtils.withSeparator.
            boolean hasTimeTag = CustomText.hasTimeSegment(
                    CustomText.parseCustomTexts(info.getSectionName())) ||
                    CustomText.hasTimeSegment(CustomText.parseCustomTexts(info.getSectionSlug()));
            if (!hasTimeTag) {
                timeTextView.setVisibility(View.GONE);
            } else {
                String time = DateUtils.formatDate(timestamp);
                if (!TextUtils.isEmpty(author)) {
                    timeTextView.setText(NewsUtils.withSeparator(time));
                } else {
                    timeTextView.setText(time);
                }
            }

            String title = Html.fromHtml(info.entity.getTitle()).toString();
            Typeface typeface = ResourcesCompat.getFont(activity, R.font.roboto_regular);
            Resources resources = activity.getResources();
            int textSizeRes = isHindi ? R.dimen.facebook_share_title_font_size_hi :
                    R.dimen.facebook_share_title_font_size;
            int textSize = resources.getDimensionPixelSize(textSizeRes);
            // Pixel budget for the title line passed to wrapText; the card itself renders 720
            // pixels wide.
            int maxWidth = 660;

            // wrapText inserts a break only when the whole title fits on one line at this size, so
            // longer titles are left for the TextView to wrap.
            String wrappedTitle = TextLayoutUtils.wrapText(title, typeface, textSize, maxWidth);
            titleTextView.setText(wrappedTitle);

            bodyTextView.setText(Html.fromHtml(ObjectUtils.nullToDefault(info.entity.getContent(), "")));

            // The source id is used when non-empty; otherwise the article id.
            String imageId = TextLayoutUtils.firstNonEmpty(info.getSourceId(), info.getId());

            boolean isHdImage = appPrefs.isPreferenceHdImage();
            String url = imageUrlBuilder.getScaledUrl(imageId, isHdImage);
            try {
                // submit().get() blocks until Glide finishes, which this method can afford only
                // because it runs off the main thread; Integer.MIN_VALUE is Glide's original-size
                // value, and skipMemoryCache keeps this full-size drawable out of the memory
                // cache.
                Drawable icon = GlideHelper
                        .with(InShortsApp.getInstance().getApplicationContext())
                        .load(url)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .submit()
                        .get();

                newsImage.setImageDrawable(icon);
            } catch (Exception ignore) {
                // Any load failure, including an interrupt or a bad URL, falls back to the
                // placeholder drawable.
                newsImage.setImageResource(R.drawable.placeholder);
            }

            // Set corner icon
            if (NewsUtils.hasNonEmptyPair(info)) {
                cornerAdView.setVisibility(View.VISIBLE);
                int imageWidth = activity.getResources().getDimensionPixelSize(R.dimen.corner_ad_width);
                String backgroundUrl = imageUrlBuilder.getPngUrl(info.getPublisher(), imageWidth);
                try {
                    Drawable background = GlideHelper
                            .with(InShortsApp.getInstance().getApplicationContext())
                            .load(backgroundUrl)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .submit()
                            .get();

                    cornerAdView.setImageDrawable(background);
                } catch (Exception ignore) {
                    cornerAdView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("Sharer", "caught exception in generateShareCard", e);
        }

        return view;
    }

    /**
     * Measures the detached view with EXACTLY specs at the given size, lays it out at the origin
     * and draws it into a new ARGB_8888 bitmap; e.g. 720x1080 takes 720*1080*4 = 3,110,400 bytes.
     * Any exception is logged and null is returned.
     */
    static Bitmap renderViewToBitmap(View view, int width, int height) {
        try {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            view.measure(widthSpec, heightSpec);
            // A view never attached to a window has no size or child positions until measure and
            // layout run, so draw would produce nothing without this step.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            CrashLogger.logErrorException("Sharer", "caught exception in getBitmapFromView", e);
        }
        return null;

    }
}
