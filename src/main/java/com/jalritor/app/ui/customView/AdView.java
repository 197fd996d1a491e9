package com.jalritor.app.ui.customView;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.feed.card.NativeAdPayload;
import app.databinding2.StoryItemBinding;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.feed.model.NewsItemAd;
import app.feed.model.item.NewsItem;
import app.prefs.DisplayAgent;
import app.ui.base.BindingRelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

/**
 * Custom layout that renders one ad strip in two modes. refreshAd draws the native ad payload held
 * in viewModel.nativeAd. pauseAd draws content from viewModel.adData, choosing a layout by its
 * category. Both modes hide the previous image first, style the call-to-action background, set
 * viewModel.currentAd, and pass it to the listener when one is set. clearAdState releases images
 * and labels between bindings.
 */
public class AdView extends BindingRelativeLayout<StoryItemBinding, AdPresenter> implements AdViewControl {

    @Override
    public AdPresenter createViewModel() {
        return new AdPresenter(this, getContext());
    }

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public AdView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Applies the same left and right padding and zeroes the top and bottom.
     */
    private void setHorizontalPadding(int paddingPixels) {
        ((StoryItemBinding) binding).container.setPadding(paddingPixels, 0, paddingPixels, 0);
    }

    public void bindLoading() {
        viewModel.release();
    }

    /**
     * A null drawable is ignored. The drawable is also skipped when the native ad has its own
     * image URL, or, with no native ad, when adData has a slug, because pauseAd loads that slug
     * into the logo. Otherwise it goes to the logo. The no-native-ad branch reads adData without a
     * null check.
     */
    public void setImage(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        if(viewModel.hasNativeAd()) {
            NativeAdPayload payload = viewModel.getNativeAd();
            if (payload != null && !TextUtils.isEmpty(payload.getImage())) {
                return;
            }
        } else if (!TextUtils.isEmpty(viewModel.adData.getSlug())) {
            return;
        }
        viewModel.loadImage(drawable, ((StoryItemBinding) binding).logo);
    }

    /**
     * currentAd is cleared before anything is bound. The stack title size goes to subtitleText and
     * the stack body size to titleText, each resolved through the display agent's bucketed pixel
     * size.
     */
    @Override
    protected void afterInit() {
        viewModel.currentAd = null;
        DisplayAgent displayAgent = InShortsApp.getInstance().getImageLoader();
        setHorizontalPadding(displayAgent.getBucketPixelSize(getContext(), R.dimen.news_margin_left));
        int titleSizeBucket = displayAgent.getBucketPixelSize(getContext(), R.dimen.stack_title_font_size);
        int textSizeBucket = displayAgent.getBucketPixelSize(getContext(), R.dimen.stack_body_font_size);

        ObjectUtils.setTextSize((TextView) ((StoryItemBinding) binding).subtitleText, (float) titleSizeBucket);
        ObjectUtils.setTextSize((TextView) ((StoryItemBinding) binding).titleText, (float) textSizeBucket);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ad;
    }


    /**
     * Stores the activity on the view model as hostActivity.
     */
    public void setActionListener(BaseVideoActivity actionListener) {
        viewModel.hostActivity = actionListener;
    }

    /**
     * Requires viewModel.nativeAd to be non-null, since its fields are read at once. label is set
     * to imageUrl before loadImageUrl, so AdImageListener accepts only this load. The text color
     * is the same constant parseTextColor uses as its fallback.
     */
    @Override
    public void refreshAd() {
        clearImage();
        final NativeAdPayload nativeAd = this.viewModel.nativeAd;
        final String imageUrl = nativeAd.getImage();
        String headlineText = nativeAd.getHeadline();
        String bodyText = nativeAd.getBody();
        String ctaText = nativeAd.getCta();
        String adType = nativeAd.getCampaign();
        boolean autoFit = nativeAd.isShowExactText();
        String displayTypeName = nativeAd.getDisplayType();
        String displayPositionName = nativeAd.getDisplayPosition();
        ((StoryItemBinding) binding).background.setAlpha(0.3f);
        ((StoryItemBinding) binding).logo.setImageResource(R.drawable.bottom_bar_default);
        viewModel.label = imageUrl;
        styleBackground();
        int textColor = -0x262627;
        applyTextColor(textColor, ((StoryItemBinding) binding).subtitleText, ((StoryItemBinding) binding).titleText, ((StoryItemBinding) binding).timeText);
        ((StoryItemBinding) binding).timeText.setClickable(false);
        setDefaultAdTextViewAutoFit(autoFit);
        // Each text view is shown only when its text is non-empty and is otherwise GONE, so empty
        // fields collapse instead of leaving blank space.
        if(!TextUtils.isEmpty(headlineText)) {
            ((StoryItemBinding) binding).subtitleText.setVisibility(VISIBLE);
            ((StoryItemBinding) binding).subtitleText.setText(headlineText);
        } else {
            ((StoryItemBinding) binding).subtitleText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(bodyText)) {
            ((StoryItemBinding) binding).titleText.setVisibility(VISIBLE);
            ((StoryItemBinding) binding).titleText.setText(bodyText);
        } else {
            ((StoryItemBinding) binding).titleText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(ctaText)) {
            ((StoryItemBinding) binding).timeText.setVisibility(VISIBLE);
            ((StoryItemBinding) binding).timeText.setText(ctaText);
        } else {
            ((StoryItemBinding) binding).timeText.setVisibility(GONE);
        }
        // The image's display type and position are parsed from the payload's names before the
        // load starts. Without an image URL, the background keeps the 0.3 alpha.
        if (!TextUtils.isEmpty(imageUrl)) {
            ((StoryItemBinding) binding).image.setDisplayType(CustomImageView.parseDisplayType(displayTypeName));
            ((StoryItemBinding) binding).image.setDisplayPosition(CustomImageView.parseDisplayPosition(displayPositionName));
            ((StoryItemBinding) binding).image.setVisibility(VISIBLE);
            viewModel.loadImageUrl(imageUrl, ((StoryItemBinding) binding).image, new AdImageListener(this));
        } else {
            ((StoryItemBinding) binding).background.setAlpha(0.3f);
        }

        ((StoryItemBinding) binding).container.setOnClickListener(view -> {
            viewModel.trackCurrentAd();
            nativeAd.getTemplateAd().performClick("Image");
        });
        // Built after all views are bound, so onAdLoaded receives the ad actually shown.
        viewModel.currentAd = new NewsItemAd("dfp", headlineText, null, viewModel.adData.entity.getImageUrl(), adType, nativeAd);
        // The listener is optional, and currentAd is still kept for later reads.
        if(viewModel.listener != null) {
            viewModel.listener.onAdLoaded(viewModel.currentAd);
        }
    }


    /**
     * Hides the image as well as clearing it, so a previous ad's picture never shows during a
     * rebind.
     */
    private void clearImage() {
        ((StoryItemBinding) binding).image.setImageDrawable(null);
        ((StoryItemBinding) binding).image.setVisibility(View.GONE);
    }

    /**
     * Requires viewModel.adData to be non-null. The old click listener is removed first, so only
     * the TAGS and ADV/DEFAULT branches leave a tap action. A null isShowExactText counts as false
     * through firstNonNull.
     */
    @Override
    public void pauseAd() {
        clearImage();
        styleBackground();
        int textColor = parseTextColor(viewModel.adData);
        applyTextColor(textColor, ((StoryItemBinding) binding).subtitleText, ((StoryItemBinding) binding).titleText, ((StoryItemBinding) binding).timeText);
        ((StoryItemBinding) binding).timeText.setClickable(false);
        boolean autoFit = ObjectUtils.firstNonNull(viewModel.adData.entity.isShowExactText(), false);
        setDefaultAdTextViewAutoFit(autoFit);

        ((StoryItemBinding) binding).container.setOnClickListener(null);
        Language lang = Language.fromCode(viewModel.adData.entity.getTenant());

        // With a slug present, the background alpha follows the bookmark state. The scaled slug
        // URL loads into the logo, and its listener receives the entity image URL.
        if (!TextUtils.isEmpty(viewModel.adData.getSlug())) {
            resumeAd();
            String adUnit = viewModel.adData.entity.getImageUrl();
            String url = viewModel.adStyler.getScaledUrl(viewModel.adData.getSlug(), true);
            viewModel.loadImageUrl(url, ((StoryItemBinding) binding).logo, new AdImageLoadListener(this, adUnit));
        }
        // A news without a footer type (null category) gets the default footer below.
        String adType = viewModel.adData.getCategory();
        // With polling off, LIVE_SCORE is replaced by the entity's bottom type. With polling on,
        // adType stays LIVE_SCORE, matches neither branch below and falls to the default footer.
        if ("LIVE_SCORE".equals(adType) && !viewModel.adLoaderSettings.shouldPoll()) {
            adType = viewModel.adData.entity.getBottomType();
        }
        // TAGS needs the web URL, video id and short URL to be non-empty. Otherwise, since TAGS is
        // neither ADV nor DEFAULT, the default footer is used.
        if ("TAGS".equals(adType) && !TextUtils.isEmpty(viewModel.adData.getWebUrl()) && !TextUtils.isEmpty(viewModel.adData.getVideoId()) && !TextUtils.isEmpty(viewModel.adData.getShortUrl())) {
            if (!TextUtils.isEmpty(viewModel.adData.getCaption())) {
                ((StoryItemBinding) binding).subtitleText.setVisibility(VISIBLE);
                ((StoryItemBinding) binding).subtitleText.setText(viewModel.adData.getCaption());
            } else {
                ((StoryItemBinding) binding).subtitleText.setVisibility(GONE);
            }
            // The localized topics body and button strings have their placeholder filled with the
            // share URL and the source URL.
            String bodyText = ObjectUtils.getLocalizedString(getContext(), lang, R.string.footer_topics_body);
            ((StoryItemBinding) binding).titleText.setText(TextLayoutUtils.fillPlaceholder(viewModel.adData.getShareUrl(), bodyText));
            ((StoryItemBinding) binding).titleText.setVisibility(VISIBLE);
            String ctaText = ObjectUtils.getLocalizedString(getContext(), lang, R.string.footer_topics_button);
            ((StoryItemBinding) binding).timeText.setText(TextLayoutUtils.fillPlaceholder(viewModel.adData.getSourceUrl(), ctaText));
            ((StoryItemBinding) binding).timeText.setVisibility(VISIBLE);
            ((StoryItemBinding) binding).container.setOnClickListener(view -> viewModel.launchAdActivity());
            viewModel.currentAd = new NewsItemAd("custom_tag", viewModel.adData.getVideoId(), viewModel.adData.getWebUrl(), viewModel.adData.entity.getImageUrl());
        } else if (("ADV".equals(adType) || "DEFAULT".equals(adType)) && !TextUtils.isEmpty(viewModel.adData.getDescription())) {
            if (!TextUtils.isEmpty(viewModel.adData.getTitle())) {
                ((StoryItemBinding) binding).subtitleText.setVisibility(VISIBLE);
                ((StoryItemBinding) binding).subtitleText.setText(viewModel.adData.getTitle());
            } else {
                ((StoryItemBinding) binding).subtitleText.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(viewModel.adData.getAuthor())) {
                ((StoryItemBinding) binding).titleText.setVisibility(VISIBLE);
                ((StoryItemBinding) binding).titleText.setText(viewModel.adData.getAuthor());
            } else {
                ((StoryItemBinding) binding).titleText.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(viewModel.adData.entity.getCtaButtonText())) {
                ((StoryItemBinding) binding).timeText.setVisibility(VISIBLE);
                ((StoryItemBinding) binding).timeText.setText(viewModel.adData.entity.getCtaButtonText());
            } else {
                ((StoryItemBinding) binding).timeText.setVisibility(GONE);
            }
            ((StoryItemBinding) binding).container.setOnClickListener(view -> viewModel.showFooter());
            // ADV is reported as custom and DEFAULT as custom_default, and both require a
            // non-empty description to reach this branch.
            String type = "ADV".equals(adType) ? "custom" : "custom_default";
            String description = viewModel.adData.getDescription();
            String title = viewModel.adData.getTitle();
            viewModel.currentAd = new NewsItemAd(type, title, description, viewModel.adData.entity.getImageUrl());
        } else {
            ((StoryItemBinding) binding).subtitleText.setVisibility(VISIBLE);
            // The fallback shows only the localized default title and reports the ad as default
            // with no title or description.
            ObjectUtils.setLocalizedText(getContext(), lang, ((StoryItemBinding) binding).subtitleText, R.string.footer_default_title);
            ((StoryItemBinding) binding).titleText.setVisibility(GONE);
            ((StoryItemBinding) binding).timeText.setVisibility(GONE);
            viewModel.currentAd = new NewsItemAd("default", null, null, viewModel.adData.entity.getImageUrl());
        }
        if (viewModel.listener != null) {
            viewModel.listener.onAdLoaded(viewModel.currentAd);
        }
    }

    /**
     * Alpha 0.6 is used only when adData exists and isBookmarked is true. A null adData or a null
     * flag gives 0.3.
     */
    @Override
    public void resumeAd() {
        if (viewModel.adData != null && ObjectUtils.firstNonNull(viewModel.adData.isBookmarked(), false)) {
            ((StoryItemBinding) binding).background.setAlpha(0.6f);
        } else {
            ((StoryItemBinding) binding).background.setAlpha(0.3f);
        }
    }

    /**
     * After this, label is null, so any image load still in flight fails AdImageListener's label
     * check and is dropped.
     */
    public void clearAdState() {
        ((StoryItemBinding) binding).logo.setImageDrawable(null);
        ((StoryItemBinding) binding).image.setImageDrawable(null);
        if (viewModel.nativeAd != null) {
            viewModel.nativeAd.setLabel(null);
            viewModel.nativeAd = null;
        }
        viewModel.label = null;
    }

    /**
     * The rounded background is set first and then recolored with a 1 px stroke. If recoloring
     * throws, the plain rounded background stays.
     */
    void styleBackground() {
        ((StoryItemBinding) binding).timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ((StoryItemBinding) binding).timeText.setBackgroundResource(R.drawable.rounded_corner_white);
        int strokeColor = parseBackgroundColor(viewModel.adData);
        try {
            Drawable bg = ((StoryItemBinding) binding).timeText.getBackground();
            bg = withStrokeColor(bg, strokeColor);
            ViewCompat.setBackground(((StoryItemBinding) binding).timeText, bg);
        } catch (Exception ignored) {
        }
    }

    /**
     * Falls back to the constant when info is null or its media URL is empty, and otherwise passes
     * that constant to ColorUtils.parseColor as its default.
     */
    private static int parseTextColor(ArticleInfo info) {
        int defaultColor = -0x262627;
        if (info != null && !TextUtils.isEmpty(info.getMediaUrl())) {
            defaultColor = com.jalritor.app.utils.ColorUtils.parseColor(info.getMediaUrl(), defaultColor);
        }
        return defaultColor;
    }

    /**
     * Same fallback rule as parseTextColor, but it reads the category name.
     */
    private static int parseBackgroundColor(ArticleInfo info) {
        int defaultColor = -0x262627;
        if (info != null && !TextUtils.isEmpty(info.getCategoryName())) {
            defaultColor = com.jalritor.app.utils.ColorUtils.parseColor(info.getCategoryName(), defaultColor);
        }
        return defaultColor;
    }

    private static void applyTextColor(int color, TextView... views) {
        if (views != null) {
            for (TextView view : views) {
                view.setTextColor(color);
            }
        }
    }

    /**
     * mutate gives this view its own drawable state, so changing the stroke does not recolor other
     * views that share the resource. Drawables other than GradientDrawable come back unchanged.
     */
    private static Drawable withStrokeColor(Drawable original, int color) {
        try {
            if (original instanceof GradientDrawable) {
                GradientDrawable drawable = (GradientDrawable) original.mutate();
                drawable.setStroke(1, color);
                return drawable;
            }
        } catch (Exception ignored) {
        }
        return original;
    }

    /**
     * Turning autofit off is always applied. Turning it on happens only for views not already
     * autofit, which avoids redundant setAutoFit(true) calls.
     */
    @Override
    public void setDefaultAdTextViewAutoFit(boolean autoFit) {
        if (!autoFit) {
            ((StoryItemBinding) binding).subtitleText.setAutoFit(false);
            ((StoryItemBinding) binding).titleText.setAutoFit(false);
        } else {
            if (!((StoryItemBinding) binding).subtitleText.isAutoFit()) {
                ((StoryItemBinding) binding).subtitleText.setAutoFit(true);
            }
            if (!((StoryItemBinding) binding).titleText.isAutoFit()) {
                ((StoryItemBinding) binding).titleText.setAutoFit(true);
            }
        }
    }

    /**
     * Binding is delegated to the view model's bindAd.
     */
    public void setup(NewsItem item) {
        viewModel.bindAd(item);
    }
}
