/*
 * Card showing a cricket-style match with team names, logos, scores and overs. Team names and
 * logos come from the poller's MatchDetails; scores come from LiveScore JSON stored in
 * preferences. bind must be called first: it stores the activity for the dialog, then runs
 * updateTeamViews, updateLayout and initBinding in that order. When live score is off,
 * updateLayout shows an add badge instead.
 */
package com.jalritor.app.ui.customView.liveScore.categories;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;
import com.jalritor.app.utils.ObjectUtils;

import app.prefs.DisplayAgent;
import app.ads.slots.MatchDetails;
import app.model.livescore.LiveScore;
import app.databinding2.CardBindingBase;
import app.feed.model.Language;
import app.ui.base.BindingFrameLayout;

public class LiveScoreCategoriesView
    extends BindingFrameLayout<CardBindingBase, LiveScoreCategoriesPresenter>
    implements LiveScoreView2 {
  /**
   * Set by bind and null before it; showAddScoreDialog needs it for the dialog and its fragment
   * manager.
   */
  FragmentActivity activity;

  public LiveScoreCategoriesView(Context context) {
    super(context);
  }

  /**
   * Does nothing when the poller has no entry. A logo is loaded only when its URL is non-empty, so
   * an empty URL leaves the previous image in place.
   */
  private void updateTeamViews() {
    MatchDetails matchDetails = viewModel.scoreRepository.getLiveScoreEntry();
    if (matchDetails == null) {
      return;
    }

    matchDetails.getCategoryBackgroundImage();
    binding.footerTitle.setText(matchDetails.getTeam1Name());
    binding.actionLabel.setText(matchDetails.getTeam2Name());
    if (!TextUtils.isEmpty(matchDetails.getTeam1Logo())) {
      GlideHelper.with(getContext())
          .load(matchDetails.getTeam1Logo())
          .centerCrop()
          .into(binding.footerIcon);
    }
    if (!TextUtils.isEmpty(matchDetails.getTeam2Logo())) {
      GlideHelper.with(getContext())
          .load(matchDetails.getTeam2Logo())
          .centerCrop()
          .into(binding.actionIcon);
    }
  }

  /**
   * Public and called from bind; returns early when no score JSON can be parsed.
   */
  public void initBinding() {
    LiveScore score = LiveScore.fromJson(viewModel.preferences.getLiveScoreData());
    if (score == null) return;

    // A missing status is treated as not started.
    String status = ObjectUtils.stringOrDefault(score.getStatus(), "NOT_STARTED");
    final DisplayAgent imageLoader = InShortsApp.getInstance().getImageLoader();
    // Before the match starts, scores and overs are hidden, names use the inactive font size and
    // both score columns are centered with a bias of 0.5.
    if (status.equals("NOT_STARTED")) {
      binding.footerSubtitle.setVisibility(View.GONE);
      binding.valueText.setVisibility(View.GONE);
      binding.footerDetail.setVisibility(View.GONE);
      binding.dateText.setVisibility(View.GONE);

      float size = imageLoader.getBucketFloat(getContext(), R.dimen.category_live_score_team_name_font_size_inactive);
      ObjectUtils.setTextSize(binding.footerTitle, size);
      ObjectUtils.setTextSize(binding.actionLabel, size);
      // Cloned from the current layout so that only the biases change when applied back.
      ConstraintSet cs = new ConstraintSet();
      cs.clone(binding.footerLayout);
      cs.setHorizontalBias(R.id.team1_score, 0.5f);
      cs.setHorizontalBias(R.id.team2_score, 0.5f);
      cs.applyTo(binding.footerLayout);
    } else {
      binding.footerSubtitle.setVisibility(View.VISIBLE);
      binding.valueText.setVisibility(View.VISIBLE);
      binding.footerDetail.setVisibility(View.VISIBLE);
      binding.dateText.setVisibility(View.VISIBLE);
      binding.footerSubtitle.setText(ObjectUtils.stringOrDefault(score.getTeam1Score(), ""));
      binding.valueText.setText(ObjectUtils.stringOrDefault(score.getTeam2Score(), ""));
      binding.footerDetail.setText(ObjectUtils.stringOrDefault(score.getTeam1Over(), ""));
      binding.dateText.setText(ObjectUtils.stringOrDefault(score.getTeam2Over(), ""));

      float size = imageLoader.getBucketFloat(getContext(), R.dimen.category_live_score_team_name_font_size);
      ObjectUtils.setTextSize(binding.footerTitle, size);
      ObjectUtils.setTextSize(binding.actionLabel, size);
      ConstraintSet cs = new ConstraintSet();
      cs.clone(binding.footerLayout);
      // During or after play, the biases of 0.3 and 0.7 push the two score columns toward their
      // team's side.
      cs.setHorizontalBias(R.id.team1_score, 0.3f);
      cs.setHorizontalBias(R.id.team2_score, 0.7f);
      cs.applyTo(binding.footerLayout);
    }

    // Stored match details are refreshed only when the score carries all four team fields.
    if (score.getTeam1Logo() != null
        && score.getTeam2Logo() != null
        && score.getTeam1Name() != null
        && score.getTeam2Name() != null) {

      MatchDetails matchDetails =
          MatchDetails.fromJson(viewModel.preferences.getConfigMatchDetails());
      // Stops when nothing is stored or it already describes this match. Otherwise it copies the
      // team info, saves it and redraws the team views.
      if (matchDetails == null || MatchDetails.isSameMatch(matchDetails, score)) return;

      matchDetails.setTeam1Logo(score.getTeam1Logo());
      matchDetails.setTeam2Logo(score.getTeam2Logo());
      matchDetails.setTeam1Name(score.getTeam1Name());
      matchDetails.setTeam2Name(score.getTeam2Name());
      viewModel.preferences.setConfigMatchDetails(MatchDetails.toJson(matchDetails));
      updateTeamViews();
    }
  }

  @Override
  public void updateLayout() {
    // With live score on, the badge is hidden and the names sit at the top. Otherwise the badge
    // shows and the names move down by a dimension-based margin.
    if (viewModel.preferences.isShowLiveScore()) {
      binding.badgeFrame.setVisibility(View.GONE);
      ObjectUtils.setTopMargin(binding.footerTitle, 0);
      ObjectUtils.setTopMargin(binding.actionLabel, 0);
    } else {
      binding.badgeFrame.setVisibility(View.VISIBLE);
      int margin =
          InShortsApp.getInstance()
              .getImageLoader()
              .getBucketPixelSize(getContext(), R.dimen.live_score_team_name_top_margin);
      ObjectUtils.setTopMargin(binding.footerTitle, margin);
      ObjectUtils.setTopMargin(binding.actionLabel, margin);
    }
  }

  /**
   * Texts use the default language from preferences. The cancel button's callback is what enables
   * live score.
   */
  @Override
  public void showAddScoreDialog() {
    Language language = viewModel.preferences.getDefaultLanguage();
    String dialogMessage =
        ObjectUtils.getLocalizedString(getContext(), language, R.string.add_live_score_message);
    String positive =
        ObjectUtils.getLocalizedString(getContext(), language, R.string.confirm);
    String negative =
        ObjectUtils.getLocalizedString(getContext(), language, R.string.logout_cancel);
    ConfirmationDialog.ConfirmationBuilder cb = new ConfirmationDialog.ConfirmationBuilder();
    cb.setMessage(dialogMessage);
    cb.setListener(new DialogCallback(this));
    cb.setPositiveText(positive);
    cb.setNegativeText(negative);
    ConfirmationDialog dialog = cb.build(activity);
    dialog.show(activity.getSupportFragmentManager(), ConfirmationDialog.class.getCanonicalName());
  }

  /**
   * updateTeamViews runs before initBinding, and initBinding may call it again after saving newer
   * match details.
   */
  public void bind(FragmentActivity activity) {
    this.activity = activity;

    Language language = viewModel.preferences.getDefaultLanguage();
    String title = ObjectUtils.getLocalizedString(getContext(), language, R.string.add_live_score);
    binding.badgeText.setText(title);
    updateTeamViews();
    updateLayout();
    initBinding();
  }

  @Override
  public LiveScoreCategoriesPresenter createViewModel() {
    return new LiveScoreCategoriesPresenter(this, getContext());
  }

  @Override
  public int getLayoutId() {
    return R.layout.live_score_categories;
  }
}
