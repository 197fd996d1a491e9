/*
 * A web card for option ads. It keeps BaseCustomCard's WebView setup and supplies an
 * OptionViewModel, the shared CustomCardWebViewClient and a bridge. The feed item must be an
 * AdItem, because the constructor casts it. The bridge forwards both ad-click callbacks to the
 * view model, offers every JsAction name to the page and ignores deletion marks.
 */
package com.jalritor.app.ui.customView.cards;

import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;

import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.js.JsAction;
import com.jalritor.app.ui.customView.cards.js.JsBridge;

import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;

public class OptionCard extends BaseCustomCard<OptionViewModel> {

    public OptionCard(FeedItem feedItem, BaseVideoActivity activity) {
        super(activity);
        viewModel.adItem = (AdItem) feedItem;
    }

    @Override
    protected JsBridge createBridge() {
        return new OptionCardBridge(viewModel.activity);
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new CustomCardWebViewClient();
    }

    @Override
    protected OptionViewModel createViewModel(BaseVideoActivity activity) {
        return new OptionViewModel(this, activity);
    }

    /**
     * Its second constructor argument is null, as in the other card bridges.
     */
    class OptionCardBridge extends CustomCardBridge {
        public OptionCardBridge(BaseVideoActivity activity) {
            super(activity, null);
        }

        @Override
        protected void onDfpAdClicked() {
            viewModel.onDfpAdClicked();
        }

        @Override
        protected void onDfpAdClickedWithoutAppSwitch() {
            viewModel.onDfpAdClickedWithoutAppSwitch();
        }

        @Override
        @JavascriptInterface
        public String supportedActions() {
            return JsAction.joinAllNames();
        }

        @Override
        protected void onCardDeletionMarked() {

        }
    }
}
