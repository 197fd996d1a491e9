/*
 * Presenter for a custom card that can be shared as an image. loadImage shows the card picture and
 * posts a preload request for the share image; share() logs the open, then, if there is a share
 * image, shows a progress message, downloads and saves it as a JPEG on an io thread, and on the
 * main thread opens a share chooser while this card is still current. state goes back to LOADING
 * on attach and reset, each followed by getContext2 on the view.
 */
package com.jalritor.app.ui.customView.cards;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import com.bumptech.glide.request.target.Target;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.DiskUtils;
import com.jalritor.app.utils.ImagePreloader;
import com.jalritor.app.utils.Sharer;
import com.jalritor.app.utils.TextLayoutUtils;

import app.analytics.AnalyticsManager;
import app.feed.model.Language;

import app.prefs.RxBus;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class ShareCardPresenter extends BaseCardViewModel<ShareCardView2> {
  /**
   * RxBus that carries preload requests for the share image.
   */
  @Inject RxBus eventLogger;
  @Inject AnalyticsManager shareStore;
  public final ObservableField<State> state = new ObservableField<>(State.LOADING);

  /**
   * Set from outside; share and loadImage read it, so it must be set first.
   */
  CustomCard newsItem;

  public ShareCardPresenter(ShareCardView2 view, BaseVideoActivity activity) {
    super(view, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  private void share() {
    String title = newsItem.getTitle();
    String link = TextLayoutUtils.firstNonEmpty(newsItem.getShareLink(), null);
    // The second argument is the fallback, e.g. title "Budget" gives "Budget_share".
    String text = TextLayoutUtils.firstNonEmpty(newsItem.getShareText(), title + "_share");
    String postUrl = newsItem.getShareMessage();
    // Logged on every tap, before the image check.
    shareStore.trackCustomCardShareOpen(title, text);

    // Without a share image no progress is shown; the view's getModel is called and nothing is
    // shared.
    if (TextUtils.isEmpty(postUrl)) {
      model.getModel();
      return;
    }

    String progressMsg =
        Language.HINDI == appSettings.getDefaultLanguage()
            ? "कृपया प्रतीक्षा करें"
            : "Please wait...";

    model.showProgressMessage(null, progressMsg);

    // Save the card image to a file in the background, then open the share chooser.
    Observable.fromCallable(
            (Callable<File>)
                () -> {
                  Bitmap cardContent =
                      GlideHelper.with((Context) context)
                          .asBitmap()
                          .load(postUrl)
                          .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                          .submit()
                          .get();
                  return DiskUtils.storeTempJpeg(
                      InShortsApp.getInstance(), title + ".jpg", cardContent, 80);
                })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            (Consumer<File>)
                file -> {
                  // Progress is hidden before the current-card check so it never stays up.
                  model.hideLoading();
                  // If the card on screen is no longer this card, no chooser opens and no open
                  // event is logged.
                  if (activity.getCurrentCard() != model) {
                    return;
                  }
                  shareStore.trackCustomCardShareDone(title, text, "");
                  Intent intent =
                      Sharer.createImageShareIntent(activity, file, null, "Crisp news in 60 words", "crux", link);
                  activity.startActivity(Intent.createChooser(intent, "Share via"));
                },
            error -> {
              model.hideLoading();
              model.getModel();
            });
  }
  public enum State {
    LOADING,
    ERROR,
    DONE
  }

  void loadImage(ImageView target) {
    // e.g. empty extraData falls back to buttonText as the URL.
    String imageUrl =
        TextUtils.isEmpty(newsItem.getExtraData())
            ? newsItem.getButtonText()
            : newsItem.getExtraData();
    GlideHelper.with(context)
        .load(imageUrl)
        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        .listener(new ImageLoadListener(this))
        .into(target);

    // Preloads the same URL share() later downloads, only when it is non-empty.
    if (!TextUtils.isEmpty(newsItem.getShareMessage())) {
      eventLogger.post(new ImagePreloader.PreloadRequest(newsItem.getShareMessage()));
    }
  }

  @Override
  public void onAttached() {
    super.onAttached();
    state.set(State.LOADING);

    model.getContext2();
  }

  public CustomCard getNewsItem() {
    return newsItem;
  }

  /**
   * Unlike resetState, leaves state as it is.
   */
  public void onRetry() {
    model.getContext2();
  }

  public void onShareClick() {
    share();
  }

  public void resetState() {
    state.set(State.LOADING);
    model.getContext2();
  }
}
