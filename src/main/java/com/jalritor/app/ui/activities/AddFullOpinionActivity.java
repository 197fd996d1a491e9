/*
 * Lets the user caption a recorded video and upload it, with a generated thumbnail, as a multipart
 * request. hideLoading toggles between starting a submission and cancelling one, showLoading asks
 * whether to discard, and showError returns to the record preview. A random opinion id names each
 * attempt; the upload receiver is bound to it and registered only between onResume and onPause,
 * and its callbacks drive the progress bar, the error reset and, on HTTP 200, saving the result
 * and opening home. viewModel.submitting is the shared flag every path sets or checks.
 */
package com.jalritor.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.databinding2.FormScreenBinding;
import app.feed.model.Language;
import app.api.opinion.VideoOpinion;
import app.async.DeleteFileTask;
import app.ui.base.BindingActivity;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.VideoOpinionUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.FileOutputStream;
import java.util.UUID;
import java.util.concurrent.Callable;

import net.gotev.uploadservice.UploadServiceSingleBroadcastReceiver;
import net.gotev.uploadservice.UploadStatusDelegate;
import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.MultipartUploadRequest;
import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;

public class AddFullOpinionActivity extends BindingActivity<FormScreenBinding, AddOpinionPresenter> implements ScreenView, UploadStatusDelegate {

    /**
     * Request code passed to the upload notification builder together with an intent that reopens
     * this screen.
     */
    private int requestCode = 123;
    private ConfirmationDialog discardDialog;

    /**
     * Current error-banner animation, kept so a new message can cancel one still running.
     */
    AnimatorSet errorAnimator;
    /**
     * Id of the latest upload attempt, also used as the upload id; once set, onPause stops that
     * upload.
     */
    String opinionId;
    /**
     * Taken from the 'video_path' extra, defaulting to empty; feeds the preview, thumbnail and
     * upload, and is deleted in onDestroy.
     */
    String videoPath;
    /**
     * Captured once in onCreate for dialog and error strings; the submit label reads the session
     * default each time instead.
     */
    Language language;

    private UploadServiceSingleBroadcastReceiver uploadReceiver;

    /**
     * Returns the form to idle after a cancel, failure or pause. The submit color follows the 5 to
     * 100 character rule: a 4-character caption gives gray, 5 gives blue.
     */
    private void resetSubmitState() {
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.GONE);
        binding.submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.darkBlue));
        binding.submitButton.setText(ObjectUtils.getLocalizedString(this, viewModel.session.getDefaultLanguage(), R.string.submit));
        viewModel.submitting = false;
        binding.inputField.setEnabled(true);
        binding.icon.setAlpha(1);
        int length = binding.inputField.getText().length();
        if (length >= 5 && length <= 100) {
            setSubmitColorBlue();
        } else {
            setSubmitColorGray();
        }
    }

    private void setupCaptionInput() {
        binding.inputField.setHint(ObjectUtils.getLocalizedString(this, viewModel.session.getDefaultLanguage(), R.string.caption_input));
        binding.inputField.setEnabled(true);
        // Caps the caption at 100 characters, so typing can reach but not pass the upper bound
        // checked in resetSubmitState.
        binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        binding.submitButton.setText(ObjectUtils.getLocalizedString(this, viewModel.session.getDefaultLanguage(), R.string.submit));
    }

    private void showMinLengthError() {
        String strMinLength = ObjectUtils.getLocalizedString(this, language, R.string.error_opinion_min_length);
        // Appends the minimum length, matching the 5-character check in hideLoading.
        showErrorMessage(strMinLength + " 5");
    }

    /**
     * Posts to the UI thread, cancels any running banner animation, then slides the bottom frame
     * down by the root's measured height over 200 ms and fades it out over 200 ms after a 700 ms
     * delay.
     */
    final void showErrorMessage(String message) {
        runOnUiThread(() -> {
            if (errorAnimator != null && errorAnimator.isRunning()) {
                errorAnimator.cancel();
            }
            binding.titleText.setText(message);
            binding.bottomFrame.setAlpha(1);
            int height = binding.rootLayout.getMeasuredHeight();
            ObjectAnimator animSlideDown = ObjectAnimator.ofFloat(binding.bottomFrame, View.TRANSLATION_Y, 0, height);
            animSlideDown.setInterpolator(new AccelerateInterpolator());
            animSlideDown.setDuration(200);
            ObjectAnimator fade_out = ObjectAnimator.ofFloat(binding.bottomFrame, View.ALPHA, 1f, 0f);
            fade_out.setDuration(200);
            fade_out.setStartDelay(700);
            errorAnimator = new AnimatorSet();
            errorAnimator.playSequentially(animSlideDown, fade_out);
            errorAnimator.start();
        });
    }

    final void setSubmitColorGray() {
        runOnUiThread(() -> binding.submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(AddFullOpinionActivity.this, R.color.lightGray)));
    }

    /**
     * Turns the submit button into a cancel control while an upload runs; the next hideLoading
     * call takes the cancel branch.
     */
    private void resetCancelLabel() {
        binding.submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.darkBlue));
        binding.submitButton.setText(ObjectUtils.getLocalizedString(this, viewModel.session.getDefaultLanguage(), R.string.logout_cancel));
    }

    final void setSubmitColorBlue() {
        runOnUiThread(() -> binding.submitButton.setTextColor(androidx.core.content.ContextCompat.getColor(AddFullOpinionActivity.this, R.color.darkBlue)));
    }

    @Override
    public void showLoading() {
        String title = ObjectUtils.getLocalizedString(this, language, R.string.discard_opinion_title);
        String positive = ObjectUtils.getLocalizedString(this, language, R.string.discard);
        String negative = ObjectUtils.getLocalizedString(this, language, R.string.logout_cancel);
        ConfirmationDialog.ConfirmationBuilder builder = new ConfirmationDialog.ConfirmationBuilder();
        builder.setMessage(title);
        builder.setPositiveText(positive);
        builder.setNegativeText(negative);
        builder.setHighlighted(true);
        builder.setListener(new FinishOnCloseListener(this));
        discardDialog = builder.build(this);
        discardDialog.show(getSupportFragmentManager(), ConfirmationDialog.class.getCanonicalName());
    }

    @Override
    public void hideLoading() {
        if (!viewModel.submitting) {
            // Under 5 characters only shows the banner; no state changes.
            if (binding.inputField.getText().toString().length() < 5) {
                showMinLengthError();
                return;
            }
            binding.icon.setAlpha(0f);
            viewModel.submitting = true;
            binding.inputField.setEnabled(false);
            resetCancelLabel();
            String url = VideoOpinionUtils.buildOpinionUrl(viewModel.session.getDefaultLanguage().getCode());
            // Each submit gets a fresh id; attemptId pins this attempt so later steps of a
            // cancelled or superseded one do nothing.
            opinionId = UUID.randomUUID().toString();
            final String attemptId = opinionId;
            // The thumbnail always goes to the same file in the video cache dir, so each attempt
            // overwrites the previous one.
            String imagePath = InShortsApp.getInstance().getVideoCacheDir().getAbsolutePath() + "/thumb_image.jpeg";
            String caption = binding.inputField.getText().toString();
            viewModel.analytics.trackUploadSubmitTapped(null);
            // extract a thumbnail frame off the main thread, then start the multipart upload
            io.reactivex.Completable.fromCallable((Callable<Object>) () -> {
                // Writes the retriever's default frame as a quality-100 JPEG; a failure here
                // reaches the error consumer, which resets the form only if this attempt is still
                // current.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(videoPath);
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
                FileOutputStream outStream = new FileOutputStream(imagePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                mediaMetadataRetriever.release();
                return io.reactivex.Completable.complete();
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete((io.reactivex.functions.Action) () -> {
                // Skips the upload if the user cancelled or resubmitted while the thumbnail was
                // written; e.g. cancel then submit again creates a new id, so the old attemptId no
                // longer matches.
                if (!viewModel.submitting || !attemptId.equals(opinionId)) {
                    return;
                }
                // Binds the receiver to this id before starting, so its progress and result events
                // reach this activity.
                uploadReceiver.setUploadID(opinionId);
                binding.progressBar.setVisibility(View.VISIBLE);
                Intent intent = new Intent(AddFullOpinionActivity.this, AddFullOpinionActivity.class);
                intent.putExtra("video_path", videoPath);
                MultipartUploadRequest request = new MultipartUploadRequest(getApplicationContext(), opinionId, url);
                request.addFileToUpload(videoPath, "video_file");
                request.addFileToUpload(imagePath, "thumbnail_file");
                request.addParameter("title", caption).addParameter("opinion_id", opinionId);
                request.setNotificationConfig(VideoOpinionUtils.buildUploadNotification("Uploading Video", this, intent, requestCode));
                // Allows up to two retries; both uploaded files are deleted after a successful
                // upload.
                request.setMaxRetries(2);
                request.setAutoDeleteFilesAfterSuccessfulUpload(true);
                request.startUpload();
            }).doOnError((Consumer<Throwable>) throwable -> throwable.printStackTrace()).subscribe(() -> {
            }, throwable -> {
                if (viewModel.submitting && attemptId.equals(opinionId)) {
                    resetSubmitState();
                }
            });
        } else {
            // Cancel branch: stops the upload by id and restores the idle form.
            UploadService.stopUpload(opinionId);
            resetSubmitState();
        }
    }

    @Override
    public void showError() {
        if (viewModel.submitting) {
            return;
        }
        Intent intent = new Intent(AddFullOpinionActivity.this, RecordPreviewActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("RECORD_TYPE", 0);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onBackPressed() {
        showLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects extras to be present; the upload receiver is created here but registered only in
        // onResume.
        Bundle bundle = getIntent().getExtras();
        uploadReceiver = new UploadServiceSingleBroadcastReceiver(this);
        videoPath = bundle.getString("video_path", "");
        viewModel.submitting = false;
        language = viewModel.session.getDefaultLanguage();
        // Clears any earlier image before loading the video path as the preview.
        GlideHelper.with(this).clear(binding.closeIcon);
        if (!TextUtils.isEmpty(videoPath)) {
            GlideHelper.with(this)
                    .load(videoPath)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .placeholder(R.drawable.placeholder_light)
                    .into(binding.closeIcon);
        }
        setupCaptionInput();
        binding.inputField.addTextChangedListener(new OpinionTextWatcher(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the recorded video file on a background pool when the screen is destroyed.
        new DeleteFileTask(videoPath).executeOnPool();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen unregisters the receiver and, after any submit, stops that upload;
        // resetting also clears submitting, so a thumbnail step still running skips starting the
        // upload.
        uploadReceiver.unregister(this);

        if (opinionId != null) {
            UploadService.stopUpload(opinionId);
            resetSubmitState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        uploadReceiver.register(this);
    }

    @Override
    public AddOpinionPresenter createViewModel() {
        return new AddOpinionPresenter(this, this);
    }

    @Override
    public void onProgress(Context context, UploadInfo upload) {
        // Progress arrives as a percentage from the upload library.
        binding.progressBar.setProgress(upload.getProgressPercent());
    }

    @Override
    public void onError(Context context, UploadInfo upload, ServerResponse serverResponse, Exception exception) {
        // Records the failure, shows a localized error and restores the idle form.
        viewModel.analytics.trackUploadFailure(null);
        ColorUtils.showMessage(this, ObjectUtils.getLocalizedString(this, language, R.string.error_opinion_upload), false);
        resetSubmitState();
    }

    @Override
    public void onCompleted(Context context, UploadInfo upload, ServerResponse response) {
        // Only HTTP 200 counts as success; other codes leave the form unchanged.
        if (response.getHttpCode() == 200) {
            viewModel.analytics.trackUploadSuccess(null);
            // Parses the body into a VideoOpinion, saves it through the repository and, once that
            // completes, shows the submitted message and opens home at the new opinion's URL.
            VideoOpinion opinion = new com.google.gson.Gson().fromJson(response.getBodyAsString(), VideoOpinion.class);
            Language l = viewModel.session.getDefaultLanguage();
            viewModel.repository.saveAuthor(opinion).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete((io.reactivex.functions.Action) () -> {
                String shortsForm = ObjectUtils.getLocalizedString(this, l, R.string.opinion_submitted);
                ColorUtils.showMessage(context, shortsForm);
                startActivity(IntentHelper.createHomeIntent(VideoOpinionUtils.buildVideoOpinionUrl(opinion.getVideoId(), l)));
            }).subscribe();
        }
    }

    @Override
    public void onCancelled(Context context, UploadInfo upload) {
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_add_full_opinion;
    }
}
