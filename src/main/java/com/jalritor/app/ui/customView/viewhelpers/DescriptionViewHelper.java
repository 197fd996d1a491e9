/*
 * Fills the author text from the feed's caption title with HTML removed, and sets the card's
 * progress and visible states from whether a title and a link exist. It also installs a
 * pauseAction that records a trending-label click and then opens the caption link. When there is
 * no caption or no title, only progressState is written, and pauseAction and visibleState keep
 * whatever an earlier bind left in them.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import android.text.Html;
import android.text.TextUtils;

import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.NewsUtils;

import app.feed.model.Caption;
import app.ui.action.DelayedAction;

public class DescriptionViewHelper extends ViewHelper {

    public void bindDescription() {

        // progressState is true only when a caption exists and has a title.
        Caption news = NewsUtils.toValidPair(owner.getViewModel().getViewState().getFeed());
        ((ImageCardPresenter) owner.getViewModel()).progressState.set(news != null && news.hasTitle());

        if (news != null && news.hasTitle()) {

            String text = news.getTitle();
            try {
                // If HTML parsing throws, the raw title is shown as it is.
                text = Html.fromHtml(text).toString();
            } catch (Exception ex) {
            }
            owner.getBinding().authorText.setText(text);
            ((ImageCardPresenter) owner.getViewModel()).visibleState.set(!TextUtils.isEmpty(news.getLink()));

            // shortText is built the same way as text, from the same title, and is captured for
            // the click analytics.
            String shortText = news.getTitle();
            try {
                shortText = Html.fromHtml(shortText).toString();
            } catch (Exception ex) {
            }
            // The link and short text are fixed at bind time, while the feed's entity name is read
            // again only when the action runs.
            String finalShortText = shortText;
            String finalLink = news.getLink();
            ((ImageCardPresenter) owner.getViewModel()).pauseAction = new DelayedAction(300L, () -> {
                ((ImageCardPresenter) owner.getViewModel()).analytics.trackTrendingLabelClicked(
                        owner.getViewModel().getViewState().getFeed().entity.getName(),
                        finalShortText,
                        finalLink);
                // After the analytics call, the link captured at bind time is opened, even if it
                // is empty.
                IntentHelper.openUrl(owner.getViewModel().getActivity(), finalLink);
            });
        }
    }
}
