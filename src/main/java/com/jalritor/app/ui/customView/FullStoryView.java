/*
 * Hosts one article at a time in frameContainer, either a CustomWebView for a source URL or a
 * NativeView for native content, swapping it with leftPanel. openArticle posts the load 400 ms
 * later on the presenter's handler, and clearStory cancels pending loads and tears the content
 * down. contentView is the shared state through which back navigation, pause, resume and the close
 * listener are routed.
 */
package com.jalritor.app.ui.customView;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalritor.app.R;
import app.databinding2.ContainerBinding;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.feed.model.LinkTarget;
import app.ui.base.BindingFrameLayout;
import com.jalritor.app.ui.customView.webview.CustomWebView;

public class FullStoryView extends BindingFrameLayout<ContainerBinding, CloseablePresenter>
    implements CloseableContract {
  /**
   * Null when no article is shown; each dispatch method checks its type, so views of other types
   * are ignored.
   */
  private View contentView;

  public FullStoryView(Context context) {
    super(context);
  }

  @Override
  public CloseablePresenter createViewModel() {
    return new CloseablePresenter(this, getContext());
  }

  public void clearStory() {
    // Removing queued callbacks first stops a delayed openArticle load from showing content after
    // the clear.
    viewModel.handler.removeCallbacksAndMessages(null);
    if (contentView != null) {
      binding.frameContainer.removeAllViews();
      binding.leftPanel.setVisibility(VISIBLE);
      binding.frameContainer.setVisibility(GONE);
      // pauseStory reads contentView, so it must run before the field is nulled.
      pauseStory();

      if (contentView instanceof CustomWebView) {
        ((CustomWebView) contentView).restoreOrientation();
      }

      contentView = null;
    }
  }

  /**
   * Returns true only when the hosted web or native view reports it handled a back step; with no
   * content it is false.
   */
  public boolean canGoBack() {
    boolean isGoBack;

    if (contentView instanceof CustomWebView) {
      isGoBack = ((CustomWebView) contentView).goBackIfPossible();
    } else if (contentView instanceof NativeView) {
      isGoBack = ((NativeView) contentView).goBackIfPossible();
    } else {
      isGoBack = false;
    }

    return isGoBack;
  }

  public void pauseStory() {
    if (contentView instanceof CustomWebView) ((CustomWebView) contentView).onPause();
  }

  public void resumeStory() {
    if (contentView instanceof CustomWebView) ((CustomWebView) contentView).onResume();
  }

  public void openArticle(Activity activity, ArticleInfo info) {
    if (info != null) {
      // Native content is shown in a NativeView, anything else in a web view
      viewModel.handler.postDelayed(() -> {
        if (!TextUtils.isEmpty(info.entity.getNativeSourceUrl())) {
          loadNativeStory(info.entity.getNativeSourceUrl(), Language.fromCode(info.entity.getTenant()));
        } else {
          loadWebStory(activity, info.entity.getSourceUrl(), info.getSectionType(), info.entity.getHashId());
        }
      }, 400L);
    }
  }

  public void setCloseListener(CloseablePresenter.CloseListener listener) {
    // Kept on the presenter so views created later receive it in loadWebStory and loadNativeStory,
    // and also pushed to any current view.
    viewModel.closeListener = listener;
    if (contentView instanceof CustomWebView) {
      ((CustomWebView) contentView).setCloseListener(listener);
    } else if (contentView instanceof NativeView) {
      ((NativeView) contentView).setCloseListener(listener);
    }
  }

  public FullStoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FullStoryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21)
  public FullStoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_full_story;
  }

  private void showContent(View view) {
    // Clearing first keeps a single child; the container is made full size and the left panel
    // hidden.
    binding.frameContainer.removeAllViews();
    binding.frameContainer.setVisibility(VISIBLE);
    binding.leftPanel.setVisibility(GONE);
    binding.frameContainer.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    binding.frameContainer.addView(view);
    resumeStory();
    contentView = view;
  }

  void loadWebStory(Activity activity, String url, LinkTarget handler, String hash) {
    CustomWebView view = new CustomWebView(getContext());
    view.attachActivity(activity);
    view.setLinkHandler(handler);
    view.setHashId(hash);

    // The listener and link settings are applied before the view is shown and loading starts.
    if (viewModel.closeListener != null) view.setCloseListener(viewModel.closeListener);

    showContent(view);
    view.loadUrl(url);
  }

  void loadNativeStory(String html, Language language) {
    NativeView view = new NativeView(getContext());
    if (viewModel.closeListener != null) view.setCloseListener(viewModel.closeListener);
    showContent(view);
    // The native source URL from openArticle arrives here as html.
    view.loadContent(html, language);
  }

}
