/*
 * View model for an image card. It holds a news item, several observable flags for binding, and a
 * set of DelayedAction fields, each triggered by one public ad method. loadImage shows an image
 * with Glide and uses the fallback URL when the main URL is empty. When the main URL is present,
 * it also loads the fallback as a thumbnail and into a separate UrlCheckedImageTarget.
 */
package com.jalritor.app.ui.customView.cards;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.AppRequestBuilder;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.BookmarkRepository;
import app.data.ContentRepository;
import app.feed.model.item.NewsItem;
import app.ui.action.DelayedAction;

public class ImageCardPresenter extends BaseCardViewModel<ImageCardView> {
    NewsItem feedItem;
    public AnalyticsManager analytics;
    BookmarkRepository cardRepository;
    ContentRepository cardStore;
    ImageUrlBuilder logger;
    /**
     * None of these actions is assigned in this class, so each must be set before its triggering
     * method runs or that method throws NullPointerException.
     */
    public DelayedAction clickAction;
    public DelayedAction loadAction;
    public DelayedAction pauseAction;
    public DelayedAction impressionAction;
    public DelayedAction showAction;
    public DelayedAction dismissAction;
    public DelayedAction refreshAction;
    public DelayedAction hideAction;

    public final ObservableBoolean titleState = new ObservableBoolean();
    public final ObservableBoolean subtitleState = new ObservableBoolean();
    public final ObservableBoolean bodyState = new ObservableBoolean();
    /**
     * visibleState starts false explicitly; the other flags get ObservableBoolean's default, which
     * is also false.
     */
    public final ObservableBoolean visibleState = new ObservableBoolean(false);
    public final ObservableBoolean progressState = new ObservableBoolean();

    public final ObservableBoolean errorState = new ObservableBoolean();
    public final ObservableBoolean readyState = new ObservableBoolean();
    public final ObservableBoolean loadingState = new ObservableBoolean();

    int retryCount = 0;

    public ImageCardPresenter(ImageCardView view, BaseVideoActivity activity) {
        super(view, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public NewsItem getViewState() {
        return feedItem;
    }

    public void dismissAd() {
        dismissAction.trigger();
    }

    public void showAd() {
        showAction.trigger();
    }

    public void loadAd() {
        loadAction.trigger();
    }

    public void hideAd() {
        hideAction.trigger();
    }

    public void clickAd() {
        clickAction.trigger();
    }

    public void impressionAd() {
        impressionAction.trigger();
    }

    public void refreshAd() {
        refreshAction.trigger();
    }

    public void pauseAd() {
        pauseAction.trigger();
    }

    @SuppressLint("CheckResult")
    void loadImage(String fallback, String imageUrl, int placeholderRes, boolean crossfadeImage, String cardType, ImageView imageView) {
        // The placeholder resource is applied as the view background before any request starts.
        imageView.setBackgroundResource(placeholderRes);

        // Example: imageUrl "" with fallback "f" loads "f" with a listener. imageUrl "a" loads "a"
        // with "f" as its thumbnail.
        String imageUrl2 = TextUtils.isEmpty(imageUrl) ? fallback : imageUrl;
        AppRequestBuilder requestBuilder = GlideHelper.with(InShortsApp.getInstance().getApplicationContext())
                .load(imageUrl2)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .centerCrop();

        // The app-wide background drawable is used as the Glide placeholder only when it is
        // non-null.
        Drawable backgroundDrawable = InShortsApp.getInstance().getBackgroundDrawable();
        if (backgroundDrawable != null) {
            requestBuilder.placeholder(backgroundDrawable);
        }
        if (crossfadeImage) {
            requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        }

        if (TextUtils.isEmpty(imageUrl)) {
            // When only the fallback URL is in use, GlideDrawableListener receives the result
            // together with the card type.
            requestBuilder.addListener(new GlideDrawableListener(this, cardType));
        } else {
            // The fallback is requested twice here: once into UrlCheckedImageTarget with the card
            // type, and once as a thumbnail that shows until the main image arrives.
            GlideHelper.with(InShortsApp.getInstance())
                    .load(fallback)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .centerCrop()
                    .into(new UrlCheckedImageTarget(this, cardType));
            AppRequestBuilder overridePlaceholder = GlideHelper.with(InShortsApp.getInstance())
                    .load(fallback)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .centerCrop();

            requestBuilder.thumbnail(overridePlaceholder);
        }

        // The request starts last, after any listener or thumbnail has been attached.
        requestBuilder.into(imageView);
    }
}
