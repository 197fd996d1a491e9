/*
 * Binds a card's byline: it sets up the two-child media switcher with shared 300 ms fades, sizes
 * the title and source texts, and fills them with styled text built from the article's section
 * name and slug. setOwner must run before any other method, because every method reads the owner's
 * binding. reset and hideDetails move the switcher back to child 0 and showDetails moves it to
 * child 1, but only while the switcher is visible. setNews clears the old text first and hides the
 * switcher when neither text can be built.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.model.feed.CustomText;

public class BylineViewHelper extends ViewHelper {

    /**
     * Both animations are static, so every helper instance installs the same two Animation objects
     * on its own owner's switcher.
     */
    private static final Animation fadeIn = new AlphaAnimation(0f, 1f);
    private static final Animation fadeOut = new AlphaAnimation(1f, 0f);

    static {
        fadeIn.setDuration(300);
        fadeOut.setDuration(300);
    }

    /**
     * Passed unchanged to CustomText.toStyledText for both the title and the source.
     */
    private boolean useRelative = false;

    public BylineViewHelper(boolean useRelative) {
        this.useRelative = useRelative;
    }

    @Override
    public void setOwner(MainCardPresenter owner) {
        super.setOwner(owner);
        owner.getBinding().mediaSwitcher.setInAnimation(fadeIn);
        owner.getBinding().mediaSwitcher.setOutAnimation(fadeOut);
        // One bucketed size is applied to both texts, so title and source always match in size.
        float sizeBucket = InShortsApp.getInstance().getImageLoader().getBucketFloat(
                owner.getBinding().bannerLayout.getContext(), R.dimen.news_byline_font_size);
        ObjectUtils.setTextSize(owner.getBinding().titleText, sizeBucket);
        ObjectUtils.setTextSize(owner.getBinding().sourceText, sizeBucket);
    }

    @Override
    public void reset() {
        // This is the same logic as hideDetails: a switcher that is null or not visible keeps
        // whichever child it already shows.
        if (owner.getBinding().mediaSwitcher != null && owner.getBinding().mediaSwitcher.getVisibility() == View.VISIBLE) {
            if (owner.getBinding().mediaSwitcher.getDisplayedChild() == 1) {
                owner.getBinding().mediaSwitcher.setDisplayedChild(0);
            }
        }
    }

    public void hideDetails() {
        if (owner.getBinding().mediaSwitcher != null && owner.getBinding().mediaSwitcher.getVisibility() == View.VISIBLE) {
            if (owner.getBinding().mediaSwitcher.getDisplayedChild() == 1) {
                owner.getBinding().mediaSwitcher.setDisplayedChild(0);
            }
        }
    }

    public void showDetails() {
        if (owner.getBinding().mediaSwitcher != null && owner.getBinding().mediaSwitcher.getVisibility() == View.VISIBLE) {
            // Only a move from child 0 to child 1 happens here; a switcher already on child 1 is
            // left alone.
            if (owner.getBinding().mediaSwitcher.getDisplayedChild() == 0) {
                owner.getBinding().mediaSwitcher.setDisplayedChild(1);
            }
        }
    }

    public void clearText() {
        // Unlike reset, this resets the switcher to child 0 whatever its visibility is; any
        // exception, such as a missing owner or binding, is swallowed.
        try {
            owner.getBinding().titleText.setText("");
            owner.getBinding().sourceText.setText("");
            owner.getBinding().mediaSwitcher.setDisplayedChild(0);
        } catch (Exception ignored) {
        }
    }

    public void setNews(BaseVideoActivity context, ArticleInfo article, boolean isNightTheme) {

        try {

            // Clearing first means a failure later in this method leaves blank texts rather than
            // the previous article's byline.
            clearText();

            long tsInMillis = article.getTimestamp();
            // The tenant code picks the language that toStyledText uses, together with the
            // timestamp and useRelative.
            final Language language = Language.fromCode(article.entity.getTenant());

            CharSequence title = CustomText.toStyledText(
                    CustomText.parseCustomTexts(article.getSectionName()), context,
                    isNightTheme, tsInMillis, language, useRelative);

            CharSequence source = CustomText.toStyledText(
                    CustomText.parseCustomTexts(article.getSectionSlug()), context,
                    isNightTheme, tsInMillis, language, useRelative);

            // The switcher is hidden only when both texts are null; if only one is null, the
            // switcher stays visible and that TextView is given null.
            if (title == null && source == null) {
                owner.getBinding().mediaSwitcher.setVisibility(View.GONE);
            } else {
                owner.getBinding().mediaSwitcher.setVisibility(View.VISIBLE);
                owner.getBinding().titleText.setText(title);
                owner.getBinding().sourceText.setText(source);
            }


        } catch (Exception ex) {
            // On any failure the byline is hidden rather than left half-filled, and the exception
            // is logged under this class's tag.
            if (owner.getBinding().mediaSwitcher != null) {
                owner.getBinding().mediaSwitcher.setVisibility(View.GONE);
            }
            CrashLogger.logErrorException("BylineViewHelper", "exception in BylineViewHelper.setNews", ex);
        }
    }
}
