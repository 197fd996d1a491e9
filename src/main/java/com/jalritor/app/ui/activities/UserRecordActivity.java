/*
 * Records a short video clip with the CameraView library and passes the file to a follow-up
 * screen. Camera, audio and storage permissions gate startCamera, which is reached from onCreate,
 * onNewIntent, onResume or a permission result. cameraReady guards the flash, record and flip
 * handlers until then. startRecording starts a countdown and video capture together.
 * onRecordingFinished then deletes clips that are too short or were recorded while paused, and
 * opens the preview screen for the rest. RECORD_TYPE sets the target screen and, for types 1 and
 * 2, a smaller 480p preview.
 */
package com.jalritor.app.ui.activities;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.core.app.ActivityCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.PermissionUtils;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.VideoOpinionUtils;
import com.otaliastudios.cameraview.Audio;
import com.otaliastudios.cameraview.Facing;
import com.otaliastudios.cameraview.Flash;
import com.otaliastudios.cameraview.Gesture;
import com.otaliastudios.cameraview.GestureAction;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.SizeSelectors;
import com.otaliastudios.cameraview.SessionType;
import com.otaliastudios.cameraview.VideoQuality;

import app.databinding2.CameraActivityBinding;
import app.async.DeleteFileTask;
import app.ui.base.BindingActivity;

import java.io.File;

public class UserRecordActivity extends BindingActivity<CameraActivityBinding, FeedPresenter> implements FeedView {

    /**
     * hasPermissions, requestPermissions, showRetry and the result handler all check this same set
     * of three permissions.
     */
    String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    boolean isLongEnough;
    public static Activity activity;
    private CountDownTimer recordTimer;
    private File outputFile;
    private boolean recording;
    private boolean paused;
    private CameraListener cameraListener;
    private String hashId;
    private String tenant;
    private String title;
    private String imageUrl;
    private boolean cameraReady = false;
    /**
     * Countdown length and progress maximum in seconds. With 1000 ms ticks, 24 seconds gives 24
     * progress steps.
     */
    int maxDurationSeconds = 24;
    /**
     * Only read by the toast text, which states the same 3 seconds. Whether a clip is long enough
     * is decided by isLongEnough.
     */
    int minDurationSeconds = 3;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static reference points at the most recently created instance.
        activity = this;
        readIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.cameraView.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.cameraView.stop();
        // A capture that ends after this point is deleted in onRecordingFinished and is not
        // previewed.
        paused = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are ignored. For this code, a permission that is
        // denied without a rationale sends the user to app settings and wins over any other
        // result. A denial that still has a rationale asks again. Otherwise, which includes an
        // empty result array, the camera starts.
        if (requestCode == 786) {
            boolean alwaysDenied = false;
            boolean shouldAskForPermission = false;
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        alwaysDenied = true;
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        shouldAskForPermission = true;
                    }
                }
            }
            if (alwaysDenied) {
                openAppSettings();
            } else if (shouldAskForPermission) {
                requestPermissions();
            } else {
                startCamera();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without permissions, the hint panel is shown instead of asking, so the request waits for
        // a user action.
        if (PermissionUtils.hasPermissions(permissions)) {
            startCamera();
        } else {
            showHint();
        }
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(this, permissions, 786);
    }

    /**
     * Can run more than once, from readIntent and from onResume. The cameraListener null check
     * makes sure only one listener is added. For preview record types, the view is resized to the
     * screen width with three quarters of it as height, for example 1080 by 810. The 480p quality
     * set there replaces the 720p set above.
     */
    public void startCamera() {
        hideHint();
        resetProgress();
        binding.cameraView.setFacing(Facing.FRONT);
        binding.cameraView.setPlaySounds(true);
        binding.cameraView.setCropOutput(true);
        binding.cameraView.setVideoQuality(VideoQuality.MAX_720P);
        binding.cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        binding.cameraView.mapGesture(Gesture.TAP, GestureAction.FOCUS_WITH_MARKER);
        binding.cameraView.setSessionType(SessionType.VIDEO);
        binding.cameraView.setAudio(Audio.ON);
        binding.cameraView.setPictureSize(SizeSelectors.biggest());
        if (isPreviewRecordType()) {
            int d = InShortsApp.getScreenWidthPx();
            ObjectUtils.resizeView(binding.cameraView, d, (int) (d * 0.75f));
            binding.cameraView.setVideoQuality(VideoQuality.MAX_480P);
        }

        if (cameraListener == null) {
            cameraListener = new VideoRecordListener(this);
            binding.cameraView.addCameraListener(cameraListener);
        }
        // Set before start(), which opens the flash, record and flip handlers to input.
        cameraReady = true;
        binding.cameraView.start();
    }

    @Override
    public FeedPresenter createViewModel() {
        return new FeedPresenter(this, this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.user_record_activity_layout;
    }

    //Event handler
    public void openPreview(File file) {
        Intent intent;
        // Types 1 and 2 go to RecordPreviewActivity with the story extras and the record type.
        // Every other type goes to AddFullOpinionActivity with only the video path.
        if (isPreviewRecordType()) {
            intent = new Intent(this, RecordPreviewActivity.class);
            intent.putExtra("video_path", file.getPath());
            intent.putExtra("hash_id", hashId);
            intent.putExtra("title", title);
            intent.putExtra("tenant", tenant);
            intent.putExtra("IMAGE_URL", imageUrl);
            intent.putExtra("RECORD_TYPE", viewModel.position);
        } else {
            intent = new Intent(this, AddFullOpinionActivity.class);
            intent.putExtra("video_path", file.getPath());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showEmpty() {
        // Toggles the flash. OFF becomes TORCH and any other mode becomes OFF. The tracked value
        // is 1 only when the torch is turned on. A camera with no supported flash modes gets a
        // toast and no change.
        if (!cameraReady) return;
        Flash flash = binding.cameraView.getFlash();
        if (binding.cameraView.getCameraOptions().getSupportedFlash().size() == 0) {
            ColorUtils.showToast(this, "No Flash Supported");
            return;
        }
        int flashOn = 0;
        if (flash == Flash.OFF) {
            binding.cameraView.setFlash(Flash.TORCH);
            flashOn = 1;
        } else {
            binding.cameraView.setFlash(Flash.OFF);
        }
        viewModel.interactor.trackFlashTapped(hashId, flashOn);
        updateFlashIcon();
    }

    @Override
    public void showRetry() {
        // Requests the permissions again when any of them lacks a rationale. Only when all three
        // would show a rationale does it open app settings instead.
        boolean dontAskMeAgain = true;
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                dontAskMeAgain = false;
                break;
            }
        }
        if (!dontAskMeAgain) {
            requestPermissions();
        } else {
            openAppSettings();
        }
    }

    @Override
    public void showRefresh() {
        // Works as one record toggle. While recording, the button container is hidden and capture
        // is stopped. Otherwise a new recording starts.
        if (!cameraReady) return;

        if (recording) {
            viewModel.interactor.trackRecordStopTapped(hashId);
            binding.recordContainer.setAlpha(0);
            stopRecording();
        } else {
            viewModel.interactor.trackRecordButtonTapped(hashId);
            startRecording();
        }
    }

    @Override
    public void showProgress() {
        if (!cameraReady) return;
        // Switching cameras is refused during a recording. The tracked value is 1 when switching
        // away from the front camera. After the switch the flash icon shows off, and the 300 ms
        // animation turns the switch button from 360 to 180 degrees.
        if (recording) {
            ColorUtils.showToast(this, "Can't switch while recording.");
        } else {
            boolean front = binding.cameraView.getFacing() == Facing.FRONT;
            viewModel.interactor.trackCameraFlipTapped(hashId, front ? 1 : 0);
            binding.cameraView.toggleFacing();
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.switchButton, View.ROTATION, 360f, 180f);
            animator.setDuration(300);
            animator.start();
            binding.galleryButton.setImageResource(R.drawable.ic_flash_off);
        }
    }

    //Event Handler ends

    //Recording
    public void startRecording() {
        if (!cameraReady) return;

        // paused and isLongEnough are reset for each new clip. The file name includes the current
        // time in milliseconds, so each recording gets its own file.
        paused = false;
        isLongEnough = false;
        binding.progress.setProgress(0f);
        binding.progress.setVisibility(View.VISIBLE);
        outputFile = new File(VideoOpinionUtils.getStorageDir().getAbsolutePath(), "opinion_" + System.currentTimeMillis() + ".mp4");
        binding.progress.setMax(maxDurationSeconds);
        binding.progress.setAnimationDuration(1000);
        // The countdown lasts maxDurationSeconds * 1000 ms, 24000 ms by default, and ticks every
        // 1000 ms, which matches the progress maximum.
        recordTimer = new RecordTimer(this, maxDurationSeconds * 1000, 1000L);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oAnim1 = ObjectAnimator.ofFloat(binding.startRecord, View.SCALE_X, 1f, 0f);
        ObjectAnimator oAnim2 = ObjectAnimator.ofFloat(binding.startRecord, View.SCALE_Y, 1f, 0f);
        set.setDuration(200);
        set.setInterpolator(new AccelerateInterpolator());
        set.playTogether(oAnim1, oAnim2);
        set.addListener(new HideOnEndListener(this));
        set.start();
        recordTimer.start();
        binding.cameraView.startCapturingVideo(outputFile);
        // recording becomes true only after capture has started. stopRecording checks this flag.
        recording = true;
    }

    public void stopRecording() {
        if (recording) {
            binding.cameraView.stopCapturingVideo();
        }
    }

    @Override
    public void finishView() {
        viewModel.interactor.trackRecordCloseTapped(hashId);
        finish();
    }

    //Event from listener
    void onRecordingFinished(File file) {
        // cancel on a CountDownTimer does not run onFinish, so onFinish is called directly to run
        // its end-of-count work. A clip is deleted in the background if the activity was paused or
        // the clip was too short. Only the too-short case shows a toast and resets the record UI,
        // and a clip that passes both checks is previewed.
        recording = false;
        recordTimer.cancel();
        recordTimer.onFinish();
        if (paused || !isLongEnough) {
            new DeleteFileTask(file.getAbsolutePath()).executeOnPool();
            outputFile = null;
            if (!isLongEnough) {
                ColorUtils.showToast(this, "Need to record a minimum video of 3 seconds", true);
                resetProgress();
            }
            return;
        }
        openPreview(file);
    }

    private void readIntent(Intent intent) {
        // A missing RECORD_TYPE defaults to 0, which is not a preview type. The camera is started
        // here only if all permissions are already granted.
        viewModel.position = intent.getIntExtra("RECORD_TYPE", 0);
        title = intent.getStringExtra("title");
        hashId = intent.getStringExtra("hash_id");
        tenant = intent.getStringExtra("tenant");
        imageUrl = intent.getStringExtra("IMAGE_URL");
        if (PermissionUtils.hasPermissions(permissions)) {
            startCamera();
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Opens the system app-details screen for this package.
        startActivityForResult(intent, 300);
    }

    private void updateFlashIcon() {
        if (binding.cameraView.getFlash() == Flash.TORCH) {
            binding.galleryButton.setImageResource(R.drawable.ic_flash_on);
        } else {
            binding.galleryButton.setImageResource(R.drawable.ic_flash_off);
        }
    }

    private void resetProgress() {
        // Undoes startRecording and showRefresh: the container is shown again, the progress is
        // hidden and cleared, and the record button is visible at full scale.
        binding.recordContainer.setAlpha(1);
        binding.progress.setProgress(0f);
        binding.progress.setVisibility(View.GONE);
        binding.startRecord.setVisibility(View.VISIBLE);
        binding.startRecord.setScaleX(1);
        binding.startRecord.setScaleY(1);
    }

    private boolean isPreviewRecordType() {
        // Only record types 1 and 2 use the preview layout and the preview screen.
        return viewModel.position == 1 || viewModel.position == 2;
    }

    private void showHint() {
        binding.permissionDialog.setVisibility(View.VISIBLE);
    }

    private void hideHint() {
        binding.permissionDialog.setVisibility(View.GONE);
    }
}
