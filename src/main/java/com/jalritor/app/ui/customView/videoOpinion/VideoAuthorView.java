/*
 * Binds one opinion's author into a row: the name, a description, and a follow label whose text
 * and colour follow the opinion's verified flag. setAuthor must run before the row shows data,
 * because it stores the profile, hash and position on the presenter and only then binds.
 */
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
 * Author row with nickname, description text and a follow button. The presenter calls back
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
     * Label and separator are set back to visible on every bind, because an earlier bind may have
     * hidden them. When the opinion's name equals the configured premium user id, the row reads
     * "You" and both are hidden.
     */
    private void initBinding(){

        binding.author.setText(viewModel.opinion.getNickname());
        binding.subtext.setText(viewModel.opinion.getDescription());

        onVoteChanged(viewModel.opinion.getVerified());
        binding.authorLabel.setVisibility(View.VISIBLE);
        binding.separator.setVisibility(View.VISIBLE);
        if(viewModel.opinion.getName().equals(viewModel.preferences.getConfigPremiumUserId())){
            binding.author.setText("You");
            binding.separator.setVisibility(View.GONE);
            binding.authorLabel.setVisibility(View.GONE);
        }
    }

    public void setAuthor(Profile opinion, String hash, int position) {
        viewModel.setOpinion(opinion);
        viewModel.videoUrl = hash;
        viewModel.minimized = position;
        initBinding();
    }

    /**
     * true shows the following text in white, false the follow text in dark blue. The text is
     * localized with the default language taken from preferences.
     */
    @Override
    public void onVoteChanged(boolean flag) {
        if(flag){
            ObjectUtils.setLocalizedText(getContext(), viewModel.preferences.getDefaultLanguage(), binding.authorLabel,R.string.following);
            binding.authorLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }else {
            ObjectUtils.setLocalizedText(getContext(), viewModel.preferences.getDefaultLanguage(), binding.authorLabel,R.string.follow);
            binding.authorLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.darkBlue));
        }
    }
}
