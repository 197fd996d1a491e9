/*
 * Card that shows a custom card's page in a WebView, for either a custom item or an ad backed by a
 * stored card. The constructor resolves the CustomCard into the view model; the web client can
 * serve the card's stored file as the first page instead of fetching it, and the JavaScript bridge
 * reports the supported actions and deletes the card when the page marks it for deletion.
 */
package com.jalritor.app.ui.customView.cards;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.customView.cards.js.JsAction;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.card.Card;
import app.feed.card.StoredCard;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

public class WebViewCard
        extends BaseCustomCard<WebViewCardViewModel> {


    public WebViewCard(FeedItem item, BaseVideoActivity activity) {
        super(activity);

        // For an AdItem whose ad is not a StoredCard, and for any other item type, article stays
        // null.
        if (item instanceof CustomItem) {
            viewModel.article = ((CustomItem) item).getArticle();
        } else if (item instanceof AdItem) {
            Card ad = ((AdItem) item).getAd();
            if (ad instanceof StoredCard) {
                viewModel.article = ((StoredCard) ad).getEntity();
            }
        }


    }

    @Override
    protected com.jalritor.app.ui.customView.cards.js.JsBridge createBridge() {
        // Reads the article's title, so article must be set.
        return new JsBridge(viewModel.activity, viewModel.article.getTitle());
    }

    @Override
    protected WebViewClient createWebViewClient() {
        return new WebClient();
    }

    // serves the card's locally stored page once instead of loading it over the network
    class WebClient extends CustomCardWebViewClient {

        /**
         * Flipped once the local file has been returned, so later requests, such as subresources,
         * go to the superclass.
         */
        private boolean localServed = false;

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // This overload serves on Lollipop and later; the String overload is guarded the other
            // way, so only one of them serves the file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!localServed && viewModel.article != null) {
                    // A null enabled flag counts as false; the label holds the local file path.
                    boolean useAppAsset = ObjectUtils.defaultIfNull(viewModel.article.getEnabled(),false);
                    if (useAppAsset && !TextUtils.isEmpty(viewModel.article.getLabel())) {
                        try {
                            // If the file cannot be opened the exception is dropped, localServed
                            // stays false and the request goes to the superclass, so the next
                            // request tries again.
                            BufferedInputStream is = new BufferedInputStream(new FileInputStream(viewModel.article.getLabel()));
                            localServed = true;
                            // The stream is handed to the WebView, which reads it as the HTML
                            // response.
                            return new WebResourceResponse("text/html", "charset=utf-8",
                                    is);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Pre-Lollipop path, with the same logic as the overload above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (!localServed && viewModel.article != null) {
                    boolean useAppAsset = ObjectUtils.defaultIfNull(viewModel.article.getEnabled(),false);
                    if (useAppAsset && !TextUtils.isEmpty(viewModel.article.getLabel())) {
                        try {
                            BufferedInputStream is = new BufferedInputStream(new FileInputStream(viewModel.article.getLabel()));
                            localServed = true;
                            return new WebResourceResponse("text/html", "charset=utf-8", is);
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    class JsBridge extends BaseCustomCard<WebViewCardViewModel>.CustomCardBridge {

        public JsBridge(BaseVideoActivity activity, String title) {
            super(activity, title);
        }

        @Override
        @JavascriptInterface
        public String supportedActions() {
            // Exposed to page JavaScript through the annotation; returns JsAction's joined tracked
            // names.
            return JsAction.joinTrackedNames();
        }

        /**
         * Deletes the card, then has the activity refresh its cards.
         */
        @Override
        protected void onCardDeletionMarked() {
            viewModel.deleteCard();
        }

        /**
         * Left empty, so these ad clicks cause no action from this card.
         */
        @Override
        protected void onDfpAdClickedWithoutAppSwitch() {

        }

        @Override
        protected void onDfpAdClicked() {

        }
    }

    @Override
    protected WebViewCardViewModel createViewModel(BaseVideoActivity activity) {
        return new WebViewCardViewModel(this, activity);
    }

}
