/*
 * Lists the user's opinions in a paging recycler view and switches between two modes held in
 * viewModel.footerVisible. When it is false, tapping an item (scrollToItem) tracks the play and
 * opens MyOpinionPreviewActivity with that opinion's details; when it is true, the tap tracks a
 * delete and shows a confirmation dialog whose listener gets the position. showEmpty and showRetry
 * cross-fade the header views between the two layouts, updateViews sets them without animation,
 * and onBackPressed routes back to stopLoading while footerVisible is true.
 */
package com.jalritor.app.ui.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.AbstractRecyclerBinding2;
import app.feed.model.Language;
import app.api.opinion.VideoOpinion;
import app.district.list.MyOpinionsAdapter;
import app.ui.base.BindingActivity;

/** MyOpinionsActivity shows the list of the user's opinions. */
public class MyOpinionsActivity extends BindingActivity<AbstractRecyclerBinding2, StoryListPresenter> implements FeedView2 {

    private RecyclerView.LayoutManager layoutManager;
    /**
     * Confirmation dialog now shown, or null; dismissDialog clears it, so a second call does
     * nothing.
     */
    private ConfirmationDialog dialog;
    /**
     * Header cross-fade in progress; showEmpty and showRetry end it before building a new one so
     * two fades never drive the same alphas.
     */
    private AnimatorSet animatorSet;

    @Override
    public StoryListPresenter createViewModel(){
        return new StoryListPresenter(this, this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_my_opinions;
    }

    private void dismissDialog() {
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showEmpty() {
        // end() jumps the running set's views to their final alpha before the new start values are
        // applied below.
        if(animatorSet != null && animatorSet.isRunning()){
            animatorSet.end();
            animatorSet = null;
        }

        // Start values equal the animators' from-values so nothing flickers on the first frame:
        // left image, footer and right image opaque, title visible but transparent.
        binding.leftImage.setVisibility(View.VISIBLE);
        binding.leftImage.setAlpha(1f);
        binding.footerView.setVisibility(View.VISIBLE);
        binding.footerView.setAlpha(1f);
        binding.rightImage.setVisibility(View.VISIBLE);
        binding.rightImage.setAlpha(1f);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.titleView.setAlpha(0f);

        // Over 200 ms the left image, footer and right image fade from 1 to 0 while the title
        // fades from 0 to 1; HideViewsListener receives the set's animation events.
        animatorSet = new AnimatorSet();
        ObjectAnimator animation = ObjectAnimator.ofFloat(binding.leftImage, View.ALPHA, 1f, 0f);
        ObjectAnimator animatordown = ObjectAnimator.ofFloat(binding.footerView, View.ALPHA, 1f, 0f);
        ObjectAnimator animatorbottomimage = ObjectAnimator.ofFloat(binding.rightImage, View.ALPHA, 1f, 0f);
        ObjectAnimator titlevisible = ObjectAnimator.ofFloat(binding.titleView, View.ALPHA, 0f, 1f);
        animatorSet.playTogether(animation,animatorbottomimage,animatordown,titlevisible);
        animatorSet.setDuration(200);
        animatorSet.addListener(new HideViewsListener(this));
        animatorSet.start();
    }

    @Override
    public void showContent() {
        // Routes through onBackPressed, so the outcome depends on footerVisible just as for a real
        // back press.
        onBackPressed();
    }

    @Override
    public void showRetry() {
        if(animatorSet != null && animatorSet.isRunning()){
            animatorSet.end();
            animatorSet = null;
        }

        // Mirror of showEmpty: left image, footer and right image start transparent and the title
        // opaque.
        binding.leftImage.setVisibility(View.VISIBLE);
        binding.leftImage.setAlpha(0f);
        binding.footerView.setVisibility(View.VISIBLE);
        binding.footerView.setAlpha(0f);
        binding.rightImage.setVisibility(View.VISIBLE);
        binding.rightImage.setAlpha(0f);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.titleView.setAlpha(1f);

        // Over 200 ms the three header views fade from 0 to 1 and the title from 1 to 0;
        // ShowViewsListener receives the set's events.
        animatorSet = new AnimatorSet();
        ObjectAnimator animatorleftimage = ObjectAnimator.ofFloat(binding.leftImage, View.ALPHA, 0f, 1f);
        ObjectAnimator animatorfooter = ObjectAnimator.ofFloat(binding.footerView, View.ALPHA, 0f, 1f);
        ObjectAnimator rightimage = ObjectAnimator.ofFloat(binding.rightImage, View.ALPHA,0f, 1f);
        ObjectAnimator titleanimation = ObjectAnimator.ofFloat(binding.titleView, View.ALPHA, 1f, 0f);
        animatorSet.playTogether(animatorleftimage, rightimage, animatorfooter,titleanimation);
        animatorSet.setDuration(200);
        animatorSet.addListener(new ShowViewsListener(this));
        animatorSet.start();
    }

    @Override
    public void showProgress() {
        // Shows a toast with the delete_failed_opinion text localized to the session's default
        // language.
        ColorUtils.showToast(this,ObjectUtils.getLocalizedString(this,viewModel.userSession.getDefaultLanguage(), R.string.delete_failed_opinion));
    }

    @Override
    public void onBackPressed() {
        // While footerVisible is true back goes to viewModel.stopLoading and the activity stays
        // open; otherwise normal back handling applies.
        if(viewModel.footerVisible.get()) viewModel.stopLoading();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load-more fetches another page only while currentPage is below pageCount, e.g. with
        // currentPage 2 and pageCount 3 it loads, at 3 it stops; the recycler view this returns is
        // stored on the view model.
        viewModel.recyclerView = binding.recyclerView.addLoadMoreListener(recyclerView -> {
            if (viewModel.currentPage < viewModel.pageCount) {
                viewModel.loadNextPage();
            }
        });
        binding.recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is placed on both the view model and the recycler before refresh(), and
        // updateViews then matches the header to the current footerVisible value.
        viewModel.adapter = new MyOpinionsAdapter(this,this);
        binding.recyclerView.setAdapter(viewModel.adapter);
        viewModel.refresh();
        updateViews();
    }

    /**
     * Both dialog callbacks do the same thing: close the dialog and drop the reference.
     */
    public void onDialogCancel() {
        dismissDialog();
    }

    public void onDialogDismiss() {
        dismissDialog();
    }

    /**
     * Sets the localized footer and title texts, then shows only the title when footerVisible is
     * true, or the left image, footer and right image without the title otherwise; no animation is
     * used here.
     */
    public void updateViews() {
        Language language = viewModel.userSession.getDefaultLanguage();
        ObjectUtils.setLocalizedText(this,language,binding.footerView,R.string.my_opinion);
        ObjectUtils.setLocalizedText(this,language,binding.titleView,R.string.done_btn_text);
        if (viewModel.footerVisible.get()) {
            binding.rightImage.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.GONE);
            binding.leftImage.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.VISIBLE);
        } else {
            binding.rightImage.setVisibility(View.VISIBLE);
            binding.footerView.setVisibility(View.VISIBLE);
            binding.leftImage.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on the item at position, which indexes adapter.getOpinions() and must lie
     * within that list in either branch.
     */
    @Override
    public void scrollToItem(int position) {
        if (viewModel.footerVisible.get()) {
            String message = ObjectUtils.getLocalizedString(this,viewModel.userSession.getDefaultLanguage(), R.string.delete_confirm);
            String positive = ObjectUtils.getLocalizedString(this,viewModel.userSession.getDefaultLanguage(), R.string.delete_now);
            String negative = ObjectUtils.getLocalizedString(this,viewModel.userSession.getDefaultLanguage(), R.string.logout_cancel);
            VideoOpinion opinion = viewModel.adapter.getOpinions().get(position);
            viewModel.sessionTracker.trackMyOpinionDeleteTapped(opinion.getVideoId(),opinion.getHashId());
            ConfirmationDialog.ConfirmationBuilder builder = new ConfirmationDialog.ConfirmationBuilder();
            builder.setMessage(message);
            builder.setPositiveText(positive);
            builder.setNegativeText(negative);
            builder.setHighlighted(true);
            // The listener is given the tapped position along with this activity.
            builder.setListener(new OpinionsDialogListener(this, position));
            // Kept in the field so onDialogCancel and onDialogDismiss can close it.
            dialog = builder.build(this);
            dialog.show(getSupportFragmentManager(),ConfirmationDialog.class.getCanonicalName());
        } else {
            Intent intent = new Intent(this, MyOpinionPreviewActivity.class);
            VideoOpinion opinion = viewModel.adapter.getOpinions().get(position);
            viewModel.sessionTracker.trackMyOpinionPlayed(opinion.getVideoId(),opinion.getHashId());
            intent.putExtra(MyOpinionPreviewActivity.authorNameKey, opinion.getAuthorName());
            intent.putExtra(MyOpinionPreviewActivity.authorDescriptionKey, opinion.getAuthorDescription());
            // True only when the opinion has a non-empty hash id.
            intent.putExtra(MyOpinionPreviewActivity.isNewsVideoKey,TextUtils.isEmpty(opinion.getHashId()) ? false : true);
            intent.putExtra(MyOpinionPreviewActivity.videoUrlKey, opinion.getUrl());
            intent.putExtra(MyOpinionPreviewActivity.videoTitleKey, opinion.getTitle());
            intent.putExtra(MyOpinionPreviewActivity.videoThumbKey, opinion.getThumbnailImage());
            intent.putExtra(MyOpinionPreviewActivity.videoUploadTimeKey, opinion.getUploadedTime());
            intent.putExtra(MyOpinionPreviewActivity.videoViewsKey, opinion.getTotalViews());
            startActivity(intent);
            // Slides the preview in from the right while this screen slides out to the left.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
