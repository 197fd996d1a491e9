/*
 * Previews a recorded video and uploads it as a video opinion. onCreate reads the record type,
 * post ID, title, tenant code and video path from the launching intent and sets up the player; in
 * preview types 1 and 2 it also masks the screen around a centred 4:3 video area. When
 * onVideoReady is called, a thumbnail frame is written to a JPEG on an IO thread, then a multipart
 * upload of video and thumbnail starts. Upload status comes back through the broadcast receiver,
 * registered in onResume and unregistered in onPause. A 200 response is parsed into an opinion and
 * cached, and the activity moves on to the gallery or the post.
 */
package com.jalritor.app.ui.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import androidx.core.view.ViewCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.VideoOpinionUtils;

import app.api.opinion.VideoOpinion;
import app.async.DeleteFileTask;
import app.databinding2.VideoPlayerBinding2;
import app.feed.model.Language;
import app.prefs.NotificationHelper;
import app.ui.base.BindingActivity;

import io.reactivex.functions.Consumer;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import net.gotev.uploadservice.UploadServiceSingleBroadcastReceiver;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.UploadInfo;

public class RecordPreviewActivity extends BindingActivity<VideoPlayerBinding2, VideoSharePresenter> implements VideoUploadView, UploadStatusDelegate {
  /**
   * Channel ID for the processing notification; ensureNotificationChannel creates it before the
   * notification is built and posted.
   */
  private static final String CHANNEL_ID = "video_uploads";
  private ConfirmationDialog confirmDialog;
  private String imageUrl;
  private AlertDialog processingDialog;
  /**
   * Taken from the RECORD_TYPE extra, default 0. Types 1 and 2 are preview modes with the mask and
   * post button. Type 0 closes without confirmation, type 1 deletes the video file on finishing,
   * and type 2 opens the gallery after a successful upload.
   */
  private int recordType;
  private int requestCode = 123;
  /**
   * Delivers upload callbacks for the upload ID set in onVideoReady to this activity, which acts
   * as its UploadStatusDelegate.
   */
  private UploadServiceSingleBroadcastReceiver uploader;

  /**
   * The message language comes from the tenant code held in attachmentUrl, the same lookup used
   * for the post button and discard dialog.
   */
  private void showUploadError() {
    Language language = Language.fromCode(this.viewModel.attachmentUrl);
    ColorUtils.showToast(this, ObjectUtils.getLocalizedString(this, language, R.string.error_opinion_upload), true);
  }

  /**
   * Deletes the recorded file on a pool thread, and only for record type 1; every other type
   * leaves the file in place.
   */
  private void saveDraft() {
    if (this.recordType == 1) {
      new DeleteFileTask(this.viewModel.videoPath).executeOnPool();
    }
  }

  private void dismissProcessingDialog() {
    if (this.processingDialog != null) {
      this.processingDialog.dismiss();
    }
  }

  /**
   * The file is kept while the presenter is processing, so an upload in progress keeps its source;
   * the activity finishes in both cases.
   */
  final void finishIfUnsaved() {
    if (!this.viewModel.isProcessing) {
      saveDraft();
    }
    finish();
  }

  private boolean isPreviewMode() {
    return this.recordType == 1 || this.recordType == 2;
  }

  private void updatePostButton() {
    String postText = ObjectUtils.getLocalizedString(this, Language.fromCode(this.viewModel.attachmentUrl), R.string.post);
    ((VideoPlayerBinding2) this.binding).button.setText(postText);
  }

  /**
   * Returns early when the binding has no player, the same guard onResume applies. True sets up
   * the surface; false pauses playback.
   */
  public void setLoading(boolean loading) {
    if (this.binding.videoPlayer == null) return;
    ((VideoPlayerBinding2) this.binding).videoPlayer.getViewModel().onStateChanged(loading);
    if (loading) {
      ((VideoPlayerBinding2) this.binding).videoPlayer.setupSurface(true);
    } else {
      ((VideoPlayerBinding2) this.binding).videoPlayer.pausePlayback();
    }
  }

  /**
   * The discard dialog is built on every call, but type 0 finishes at once without showing it. The
   * dialog's listener is a RecordPreviewDialogListener holding this activity.
   */
  @Override
  public void close() {
    Language language = Language.fromCode(this.viewModel.attachmentUrl);
    String localizedString = ObjectUtils.getLocalizedString(this, language, R.string.discard_opinion_title);
    String localizedString2 = ObjectUtils.getLocalizedString(this, language, R.string.discard);
    String localizedString3 = ObjectUtils.getLocalizedString(this, language, R.string.logout_cancel);
    ConfirmationDialog.ConfirmationBuilder confirmationBuilder = new ConfirmationDialog.ConfirmationBuilder();
    confirmationBuilder.setMessage(localizedString);
    confirmationBuilder.setPositiveText(localizedString2);
    confirmationBuilder.setNegativeText(localizedString3);
    confirmationBuilder.setHighlighted(true);
    confirmationBuilder.setListener(new RecordPreviewDialogListener(this));
    this.confirmDialog = confirmationBuilder.build(this);
    if (this.recordType == 0) {
      finishIfUnsaved();
    } else {
      this.confirmDialog.show(getSupportFragmentManager(), ConfirmationDialog.class.getCanonicalName());
    }
  }

  /**
   * Cancels only the notification posted by showProgress, using the same tag and the same
   * "Uploading Video" hash as ID; the processing dialog stays open.
   */
  @Override
  public void hideProgress() {
    ((NotificationManager) getSystemService("notification")).cancel("com.jalritor.app", "Uploading Video".hashCode());
  }

  /**
   * Posts an indeterminate progress notification (max 0, indeterminate true) and a non-cancellable
   * processing dialog. dismissProcessingDialog closes the dialog on cancel, error, success, pause
   * or thumbnail failure.
   */
  @Override
  public void showProgress() {
    NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
    notificationBuilder.setSmallIcon(R.drawable.ic_notif_icon_two);
    notificationBuilder.setContentTitle("Processing Video");
    notificationBuilder.setProgress(0, 0, true);
    notificationBuilder.setColor(getResources().getColor(R.color.darkBlue));
    notificationBuilder.setOnlyAlertOnce(true);
    notificationBuilder.setContentText((CharSequence) "Uploading Video");
    NotificationHelper.ensureNotificationChannel(this, CHANNEL_ID, "Video Uploads");
    Notification build = notificationBuilder.build();
    notificationManager.notify("com.jalritor.app", "Uploading Video".hashCode(), build);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(R.layout.video_process_dialog);
    builder.setCancelable(false);
    this.processingDialog = builder.create();
    this.processingDialog.show();
  }

  /**
   * Back runs through the same confirmation path as close().
   */
  @Override
  public void onBackPressed() {
    close();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    // A missing extra falls back to 0, the non-preview type.
    this.recordType = intent.getIntExtra("RECORD_TYPE", 0);
    this.viewModel.postId = intent.getStringExtra("hash_id");
    this.viewModel.description = intent.getStringExtra("title");
    this.viewModel.attachmentUrl = intent.getStringExtra("tenant");
    this.imageUrl = intent.getStringExtra("IMAGE_URL");
    if (isPreviewMode()) {
      ((VideoPlayerBinding2) this.binding).view.setVisibility(0);
      int fullWidth = InShortsApp.getScreenWidthPx();
      int fullHeight = InShortsApp.getScreenHeightPx();
      // 4:3 video area, centred vertically
      int vidHeight = (int) (0.75f * ((float) fullWidth));
      int dpToPx = ObjectUtils.dpToPx(5);
      Rect vidRect = new Rect(0, ((fullHeight / 2) - (vidHeight / 2)), fullWidth, vidHeight + ((fullHeight / 2) - (vidHeight / 2)));
      // A second clear strip, 5 dp tall, across the very top of the screen.
      Rect upperDimLeft = new Rect(0, 0, fullWidth, dpToPx);
      applyCutoutBackground(((VideoPlayerBinding2) this.binding).view, vidRect, upperDimLeft);
      ((VideoPlayerBinding2) this.binding).button.setVisibility(0);
    } else {
      ((VideoPlayerBinding2) this.binding).view.setVisibility(8);
      ((VideoPlayerBinding2) this.binding).button.setVisibility(8);
    }
    ((VideoPlayerBinding2) this.binding).videoPlayer.showCover();
    this.viewModel.videoPath = getIntent().getStringExtra("video_path");
    ((VideoPlayerBinding2) this.binding).videoPlayer.getViewModel().title = this.viewModel.videoPath;
    ((VideoPlayerBinding2) this.binding).videoPlayer.getViewModel().hidden = true;
    ((VideoPlayerBinding2) this.binding).videoPlayer.getViewModel().disabled = true;
    if (isPreviewMode()) {
      ((VideoPlayerBinding2) this.binding).videoPlayer.getViewModel().visible = false;
    }
    ((VideoPlayerBinding2) this.binding).videoPlayer.setupSurface(true);
    // Registered in onResume with register(this) and passed to unregister(this) in onPause.
    this.uploader = new UploadServiceSingleBroadcastReceiver(this);
    // Needs attachmentUrl, which was read from the intent above, to choose the button's language.
    updatePostButton();
  }

  @Override
  protected void onPause() {
    super.onPause();
    setLoading(false);
    // The counterpart of uploader.register(this) in onResume.
    this.uploader.unregister(this);
    // Cancels only the notification; the processing dialog is dismissed below, and only when a
    // file name is set.
    hideProgress();
    this.viewModel.getDisposables().clear();
    // Passes fileName to UploadService.stopUpload and dismisses the dialog only once a file name is set.
    if (this.viewModel.fileName != null) {
      UploadService.stopUpload(this.viewModel.fileName);
      dismissProcessingDialog();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // With no videoPlayer, loading and uploader.register are both skipped.
    if (this.binding.videoPlayer == null) {
      return;
    }
    setLoading(true);
    this.uploader.register(this);
  }

  // Fills the view's background with black, leaving the given rects transparent.
  public void applyCutoutBackground(View dimmedView, Rect vidRect, Rect upperDimLeft) {
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    // The bitmap takes its size from the display metrics, while the rects are computed by the
    // caller from the app's screen-size helpers.
    Bitmap createBitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(createBitmap);
    canvas.drawColor(-16777216);
    Paint paint = new Paint();
    // CLEAR turns every covered pixel fully transparent, so drawing the rects cuts holes in the
    // black fill instead of painting over it.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    paint.setAntiAlias(true);
    Rect dimension = vidRect;
    canvas.drawRect(dimension, paint);
    canvas.drawRect(upperDimLeft, paint);
    ViewCompat.setBackground(dimmedView, new BitmapDrawable(getResources(), createBitmap));
  }

  @Override
  public VideoSharePresenter createViewModel() {
    return new VideoSharePresenter(this, this);
  }

  /**
   * A cancelled upload only closes the dialog; no toast is shown and nothing is tracked.
   */
  @Override
  public void onCancelled(Context context, UploadInfo uploadInfo) {
    dismissProcessingDialog();
  }

  @Override
  public void onVideoReady(String uuid, String absolutePath) {
    String buildOpinionUrl = VideoOpinionUtils.buildOpinionUrl(this.viewModel.attachmentUrl);
    // Named by uuid in the video cache dir, e.g. thumb_image_<uuid>.jpeg, so each upload writes
    // its own thumbnail file.
    String thumbnailImage = InShortsApp.getInstance().getVideoCacheDir().getAbsolutePath() + "/thumb_image_" + uuid + ".jpeg";
    this.viewModel.dataManager.trackUploadSubmitTapped(this.viewModel.postId);
    // The frame grab and JPEG write run on the IO scheduler. The upload is built on the main
    // thread only after they complete, so the thumbnail file exists before addFileToUpload names
    // it.
    this.viewModel.onSelected(io.reactivex.Completable.fromCallable((Callable<Object>) () -> {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      retriever.setDataSource(absolutePath);
      Bitmap input = retriever.getFrameAtTime();
      FileOutputStream out = new FileOutputStream(thumbnailImage);
      input.compress(Bitmap.CompressFormat.JPEG, 100, out);
      retriever.release();
      return io.reactivex.Completable.complete();

    }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete((io.reactivex.functions.Action) () -> {
      // The receiver is bound to the same uuid that the request below uses as its upload ID, so
      // the callbacks it delivers belong to this upload.
      uploader.setUploadID(uuid);
      net.gotev.uploadservice.MultipartUploadRequest uploadRequest = new net.gotev.uploadservice.MultipartUploadRequest(RecordPreviewActivity.this.getApplicationContext(), uuid, buildOpinionUrl);
      // Reopens this activity as type 1 for the same video and post; it is handed to the upload
      // notification together with requestCode.
      Intent coreIntent = new Intent(RecordPreviewActivity.this, RecordPreviewActivity.class);
      coreIntent.putExtra("video_path", absolutePath);
      coreIntent.putExtra("hash_id", viewModel.postId);
      coreIntent.putExtra("title", viewModel.description);
      coreIntent.putExtra("tenant", viewModel.attachmentUrl);
      coreIntent.putExtra("RECORD_TYPE", 1);
      // The upload carries the video and the thumbnail plus title, opinion_id and hash_id
      // parameters. Files are deleted after a successful upload, and up to 2 retries are set.
      uploadRequest.addFileToUpload(absolutePath, "video_file");
      uploadRequest.addFileToUpload(thumbnailImage, "thumbnail_file");
      ((net.gotev.uploadservice.MultipartUploadRequest) uploadRequest.addParameter("title", RecordPreviewActivity.this.viewModel.description).addParameter("opinion_id", uuid).addParameter("hash_id", RecordPreviewActivity.this.viewModel.postId).setNotificationConfig(VideoOpinionUtils.buildUploadNotification("Uploading Video", RecordPreviewActivity.this, coreIntent, RecordPreviewActivity.this.requestCode))).setAutoDeleteFilesAfterSuccessfulUpload(true).setMaxRetries(2).startUpload();
    }).doOnError((Consumer<Throwable>) t -> {
      // Any failure in the frame grab, file write or request setup ends here, closing the dialog
      // and showing the localized error. The empty error consumer in subscribe takes the error
      // after this handler has run.
      t.printStackTrace();
      dismissProcessingDialog();
      showUploadError();
    }).subscribe(() -> { }, throwable -> { }));
  }

  @Override
  public void onError(Context context, UploadInfo uploadInfo, net.gotev.uploadservice.ServerResponse uploadResponse, Exception e) {
    // Upload service failures are tracked against the post ID before the toast and the dialog
    // close.
    this.viewModel.dataManager.trackUploadFailure(this.viewModel.postId);
    showUploadError();
    dismissProcessingDialog();
  }

  @Override
  public void onCompleted(Context context, UploadInfo uploadInfo, net.gotev.uploadservice.ServerResponse uploadResponse) {
    // Only an HTTP 200 moves on; its body is parsed with Gson into a VideoOpinion and cached
    // before the post is submitted.
    if (uploadResponse.getHttpCode() == 200) {
      VideoOpinion opinion;
      this.viewModel.dataManager.trackUploadSuccess(this.viewModel.postId);
      opinion = new com.google.gson.Gson().fromJson(uploadResponse.getBodyAsString(), VideoOpinion.class);
      this.viewModel.cacheOpinion(opinion);
      dismissProcessingDialog();
      this.viewModel.submitPost();
      Intent intent;
      // Type 2 opens the gallery for the new opinion's hash ID at position 1; other types open the
      // original post by its ID.
      if (this.recordType == 2) {
        intent = new Intent(context, FullScreenVideoGalleryActivity.class);
        intent.putExtra("hash_id", opinion.hashId);
        intent.putExtra("IMAGE_URL", this.imageUrl);
        intent.putExtra("CURRENT_POSITION", 1);
        intent.addFlags(131072);
      } else {
        intent = IntentHelper.createHashIdIntent(this.viewModel.postId);
      }
      startActivity(intent);
      finish();
      // The recording screen is finished too when its static field still holds it, so it is not
      // left behind this activity.
      if (UserRecordActivity.activity != null) {
        UserRecordActivity.activity.finish();
      }
    }
  }

  /**
   * Progress callbacks are ignored; while uploading, the only feedback is the dialog and the
   * notification.
   */
  @Override
  public void onProgress(Context context, UploadInfo uploadInfo) {
  }

  @Override
  public int getLayoutId2() {
    return R.layout.record_preview_activity;
  }
}
