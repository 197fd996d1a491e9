/*
 * Card for a custom item whose article is a shareable greetings card, backed by a
 * ShareCardPresenter that the constructor hands the article. Inflation runs the base binding and
 * localized texts, then applies day or night colours in release and sizes the separator to a
 * percentage of the screen height read from the article's share title. The ShareCardView2 methods
 * show or hide a blocking progress dialog, load the icon through the presenter and show a
 * failed-share message.
 */
package com.jalritor.app.ui.customView.cards;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.ProgressBinding2;
import app.feed.model.Language;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;

public class ShareGreetingsCard extends BaseCard<ProgressBinding2, ShareCardPresenter> implements ShareCardView2 {

    /**
     * Created on the first showProgressMessage call and reused after that.
     */
    private ProgressDialog progressDialog;

    public ShareGreetingsCard(FeedItem item, BaseVideoActivity activity) {
        super(activity);
        // viewModel is already set here because the BaseCard constructor built it; the cast
        // requires a CustomItem.
        viewModel.newsItem = ((CustomItem) item).getArticle();
    }

    @Override
    protected void showError(Language defaultLanguage) {
        // Fills the message, title and retry button with strings in the given language, so binding
        // must already be inflated.
        ObjectUtils.setLocalizedText(viewModel.activity, defaultLanguage, binding.message, R.string.native_error_message);
        ObjectUtils.setLocalizedText(viewModel.activity, defaultLanguage, binding.title,R.string.news_load_card_failed_swipe);
        ObjectUtils.setLocalizedText(viewModel.activity, defaultLanguage, binding.retryButton, R.string.card_load_more_retry);

    }

    @Override
    public void hideLoading(){
        // Does nothing before the first dialog is created or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    @Override
    public void getContext2() {
        // Hands the icon view to the presenter, which loads the image into it.
        viewModel.loadImage(binding.icon);
    }

    @Override
    public void getModel() {
        viewModel.activity.showMessage("Unable to share");
    }


    @Override
    public void release() {
        int cardColorId;
        // Night mode tints the progress bar and styles the retry button with the night resources;
        // day mode uses the dark blue ones.
        if (viewModel.appSettings.isNightMode()) {
            cardColorId = R.color.night_mode_bg;
            ColorUtils.tintProgress(viewModel.activity, binding.progress, R.color.news_load_card_day);
            binding.retryButton.setTextColor(ColorUtils.getColor(viewModel.activity, R.color.white));
            binding.retryButton.setBackgroundResource(R.drawable.selector_search_item_night);
        } else {
            cardColorId = R.color.white;
            ColorUtils.tintProgress(viewModel.activity, binding.progress, R.color.darkBlue);
            binding.retryButton.setTextColor(ColorUtils.getColor(viewModel.activity,R.color.darkBlue));
            binding.retryButton.setBackgroundResource(R.drawable.selector_search_item_day);
        }
        binding.rootFrame.setBackgroundResource(cardColorId);
    }

    @Override
    protected ShareCardPresenter createViewModel(BaseVideoActivity activity) {
        return new ShareCardPresenter(this, activity);
    }

    @Override
    protected ProgressBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        super.inflateBinding(inflater, parent, attachToParent);

        // Must follow super, which creates binding; the colours are applied again on every
        // inflation.
        release();
        // Height in pixels is the percent times the screen height over 100, rounded to nearest by
        // adding 0.5 before truncating: "45%" on a 2000 px screen gives 900, and a missing title
        // falls back to 30%, giving 600.
        float docHeight = parsePercent(viewModel.newsItem.getShareTitle()) *
                InShortsApp.getScreenHeightPx() / 100;
        int height = (int) (docHeight + 0.5f);
        ObjectUtils.setHeight(binding.separator, height);
        return binding;
    }

    // parses a value such as "45%", falling back to 30 for anything else
    private static float parsePercent(String str) {
        if (TextUtils.isEmpty(str)) return 30f;
        // Surrounding spaces are trimmed, so " 45% " still reads as 45.
        str = str.trim();
        if (TextUtils.isEmpty(str)) return 30f;
        if (!str.endsWith("%")) return 30f;
        str = str.substring(0, str.length() - 1);
        if (TextUtils.isEmpty(str)) return 30f;
        float percent;
        try {
            percent = Float.parseFloat(str);
        } catch (Exception e) {
            percent = 30;
        }
        // Values outside 0 to 100, such as "150%" or "-5%", fall back to 30; 0 and 100 themselves
        // are allowed.
        if (percent < 0 || percent > 100) {
            return 30f;
        }
        return percent;
    }

    @Override
    public void showProgressMessage(CharSequence title, CharSequence message) {
        // Reuses one dialog; it is indeterminate and not cancelable, so it stays up until
        // hideLoading.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(viewModel.activity);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public int clearDisposables() {
        // Layout resource inflated by BaseCard.
        return R.layout.card_generic_share_greetings;
    }
}
