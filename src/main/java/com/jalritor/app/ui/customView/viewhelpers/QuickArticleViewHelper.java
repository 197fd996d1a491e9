/*
 * Makes the card's opinions container open the article with a "Quick Article" analytics event. It
 * shows the container only when the feed entity has a native source URL, and reports the
 * container's on-screen bounds below the status bar.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;

import app.ui.action.DelayedAction;

public class QuickArticleViewHelper extends ViewHelper {

    @Override
    public void setOwner(MainCardPresenter owner) {
        super.setOwner(owner);
        // The lambda reads this.owner when it is clicked, so it uses the owner set most recently,
        // not the argument captured here.
        owner.getBinding().opinionsContainer.setOnClickListener(new DelayedAction(300L,
                () -> {
                    ((ImageCardPresenter) this.owner.getViewModel()).analytics
                            .trackEvent("Quick Article");
                    this.owner.openArticle();
                }));
    }

    public Rect getArticleBounds() {
        Rect bounds = new Rect();
        owner.getBinding().opinionsContainer.getGlobalVisibleRect(bounds);
        // getGlobalVisibleRect gives window coordinates, so the rect is moved up by the status bar
        // height. For example, a top of 300 with a 72 px bar becomes 228.
        bounds.offset(0, -InShortsApp.getInstance().getStatusBarHeight());
        return bounds;
    }

    public void updateVisibility() {
        // A null or empty native source URL hides the container; any other value shows it.
        if(TextUtils.isEmpty(owner.getViewModel().getViewState().getFeed().entity.getNativeSourceUrl())) {
            owner.getBinding().opinionsContainer.setVisibility(View.GONE);
        } else {
            owner.getBinding().opinionsContainer.setVisibility(View.VISIBLE);
        }
    }
}
