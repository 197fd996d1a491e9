package com.jalritor.app.ui.customView.videoOpinion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalritor.app.R;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.BaseAuthorSubtextBinding;
import app.ui.base.BindingRelativeLayout;

/**
 * Author row with nickname, avatar text and a follow button. The presenter calls back
 * onVoteChanged.
 */
public class VideoAuthorView extends BindingRelativeLayout<BaseAuthorSubtextBinding,VideoOpinionLikePresenter> implements VoteListener {


    public VideoAuthorView(Context context) {
        super(context);
    }

    public VideoAuthorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoAuthorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_author_view;
    }

    @Override
    public VideoOpinionLikePresenter createViewModel() {
        return new VideoOpinionLikePresenter(this,getContext());
    }

    /**
     * Follow controls are made visible on every bind and hidden again for the configured premium
     * user, so a reused view never keeps the wrong state. The opinion name must be non-null.
     */
    private void initBinding(){

        binding.nameView.setText(viewModel.opinion.getNickname());
        binding.avatarText.setText(viewModel.opinion.getAvatar());

        onVoteChanged(viewModel.opinion.getVerified());
        binding.followButton.setVisibility(View.VISIBLE);
        binding.followContainer.setVisibility(View.VISIBLE);
        if(viewModel.opinion.getName().equals(viewModel.preferences.getConfigPremiumUserId())){
            binding.nameView.setText("You");
            binding.followContainer.setVisibility(View.GONE);
            binding.followButton.setVisibility(View.GONE);
        }
    }

    /**
     * Presenter fields are set before initBinding, which reads them.
     */
    public void setAuthor(Profile opinion, String hash, int position) {
        viewModel.setOpinion(opinion);
        viewModel.hashId = hash;
        viewModel.position = position;
        initBinding();
    }

    /**
     * The label is localized to the app's default language. true shows "following" in white, and
     * false shows "follow" in dark blue.
     */
    @Override
    public void onVoteChanged(boolean flag) {
        if(flag){
            ObjectUtils.setLocalizedText(getContext(), viewModel.preferences.getDefaultLanguage(), binding.followButton,R.string.following);
            binding.followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }else {
            ObjectUtils.setLocalizedText(getContext(), viewModel.preferences.getDefaultLanguage(), binding.followButton,R.string.follow);
            binding.followButton.setTextColor(ContextCompat.getColor(getContext(), R.color.darkBlue));
        }
    }
}
