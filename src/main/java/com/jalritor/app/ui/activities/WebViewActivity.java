/*
 * Shows a web page in an activity whose presenter is created with this activity as both
 * constructor arguments. showUrl sets up the web view from the presenter's link handler and hash
 * id before loading, back presses walk the page history before closing, and closing picks its
 * transition from whether the screen was opened from an ad.
 */
package com.jalritor.app.ui.activities;

import android.app.Activity;

import com.jalritor.app.R;

import app.databinding2.WebViewBinding2;
import app.ui.base.BindingActivity;

public class WebViewActivity extends BindingActivity<WebViewBinding2, WebPresenter> implements ActivityHost {
    @Override
    public int getLayoutId2() {
        return R.layout.activity_web_view;
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public WebPresenter createViewModel() {
        return new WebPresenter(this, this);
    }

    @Override
    public void showUrl(String url) {
        binding.webView.attachActivity(this);
        binding.webView.setLinkHandler(viewModel.linkHandler);
        binding.webView.setHashId(viewModel.hashId);
        binding.webView.setCloseIcon();
        // The close icon leaves at once through the same exit as a back press with no history.
        binding.webView.setCloseListener(this::exitWithAnimation);
        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when there is no web view or it has no page to go back to.
        if (binding.webView == null || !binding.webView.goBackIfPossible()) {
            exitWithAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The web view is paused and resumed together with the activity.
        binding.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    void exitWithAnimation() {
        // enter stays 0, meaning no enter animation, unless the screen came from an ad.
        int enter = 0, exit;
        if (viewModel.fromAd) {
            enter = R.anim.scale_up_xy;
            exit = R.anim.pull_out_to_bottom;
        } else {
            exit = R.anim.slide_out_right;
        }
        super.onBackPressed();
        // This runs after super.onBackPressed so that it applies to that close.
        overridePendingTransition(enter, exit);
    }
}
