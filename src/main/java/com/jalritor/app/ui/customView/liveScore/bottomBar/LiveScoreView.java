/*
 * Bottom bar view for a live match. bindMatchHeader paints team names, logos, background colour
 * and fixed text sizes from match details stored as JSON in preferences. initBinding paints
 * scores, overs, comment and header text from the stored live score JSON. setup is the entry
 * point: it stores the article on the presenter and runs the two binders in that order. When the
 * score carries all four team fields and MatchDetails.isSameMatch reports a difference,
 * initBinding rewrites the stored match details and repaints the header.
 */
package com.jalritor.app.ui.customView.liveScore.bottomBar;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.ArticleInfo;
import app.databinding2.LiveScoreBottomBarBinding;
import app.ads.slots.MatchDetails;
import app.model.livescore.LiveScore;
import app.prefs.DisplayAgent;
import app.ui.base.BindingFrameLayout;

/**
 * Live Score BottomBar
 */
public class LiveScoreView extends BindingFrameLayout<LiveScoreBottomBarBinding, LiveScorePresenter> implements LiveScoreContract {
    public LiveScoreView(Context context) {
        super(context);
    }

    public LiveScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LiveScoreView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public LiveScorePresenter createViewModel() {
        return new LiveScorePresenter(this, getContext());
    }

    /**
     * Bind common match data
     */
    private void bindMatchHeader() {
        // Reads whatever match JSON is currently stored. A null result from fromJson leaves every
        // header view as it was.
        MatchDetails details = MatchDetails.fromJson(viewModel.repository.getConfigMatchDetails());
        if (details == null) {
            return;
        }

        // Missing names and logos fall back to empty strings, so labels show blank text and the
        // isEmpty checks below skip loading those images.
        String team1Name = ObjectUtils.orDefault(details.getTeam1Name(), "");
        String team2Name = ObjectUtils.orDefault(details.getTeam2Name(), "");

        String team1Logo = ObjectUtils.orDefault(details.getTeam1Logo(), "");
        String team2Logo = ObjectUtils.orDefault(details.getTeam2Logo(), "");
        String brandLogo = ObjectUtils.orDefault(details.getBrandLogo(), "");

        binding.team1Label.setText(team1Name);
        binding.team2Label.setText(team2Name);

        // The stored background colour must be a form Color.parseColor accepts, such as "#1A2B3C".
        // A missing or unparseable value is skipped, and the background keeps its current colour.
        String backgroundColor = details.getBackgroundColor();
        if (!TextUtils.isEmpty(backgroundColor)) {
            try {
                binding.background.setBackgroundColor(Color.parseColor(backgroundColor));
            } catch (IllegalArgumentException e) {
                // keep the current background colour
            }
        }
        // Only the left drawable is set; a zero for top, right and bottom means no drawable there.
        binding.liveScoreHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_score_header_icon,
                0, 0, 0);

        DisplayAgent displayAgent = InShortsApp.getInstance().getImageLoader();
        // Both team logos get the same size from the image loader's bucketed dimension lookup.
        int logoSize = displayAgent.getBucketPixelSize(getContext(), R.dimen.live_score_team_logo_size);
        ObjectUtils.setLogoSize(binding.team1Logo, logoSize);
        ObjectUtils.setLogoSize(binding.team2Logo, logoSize);

        // score display
        float textSize = displayAgent.getBucketFloat(getContext(), R.dimen.live_score_score_text_size);
        ObjectUtils.setTextSize(binding.team1Score, textSize);
        ObjectUtils.setTextSize(binding.team2Score, textSize);

        // subtext
        textSize = displayAgent.getBucketFloat(getContext(), R.dimen.live_score_subtext_text_size);
        ObjectUtils.setTextSize(binding.secondaryLabel, textSize);

        // With an empty URL no request is made, so the ImageView keeps whatever it showed before.
        // Team logos are circle-cropped, while the brand logo at the end is loaded uncropped.
        if (!TextUtils.isEmpty(team1Logo)) {
            GlideHelper.with(getContext()).load(team1Logo).circleCrop().into(binding.team1Logo);
        }

        if (!TextUtils.isEmpty(team2Logo)) {
            GlideHelper.with(getContext()).load(team2Logo).circleCrop().into(binding.team2Logo);
        }

        if (!TextUtils.isEmpty(brandLogo)) {
            GlideHelper.with(getContext()).load(brandLogo).into(binding.brandLogo);
        }
    }

    public void initBinding() {
        // A null parse result skips the whole method, so visibility, sizes and texts keep their
        // previous state.
        LiveScore score = LiveScore.fromJson(viewModel.repository.getLiveScoreData());
        DisplayAgent displayAgent = InShortsApp.getInstance().getImageLoader();
        if (score != null) {
            // A missing status is treated as NOT_STARTED. Any other string, including unknown
            // ones, takes the else branch that shows scores.
            String status = ObjectUtils.orDefault(score.getStatus(), "NOT_STARTED");


            if (status.equals("NOT_STARTED")) {

                // Before the match starts, the score and overs views are set to GONE, which
                // removes them from layout, and the team labels use the inactive text size.
                binding.team1Score.setVisibility(GONE);
                binding.team2Score.setVisibility(GONE);

                binding.team1Sublabel.setVisibility(GONE);
                binding.team2Sublabel.setVisibility(GONE);

                float textSize = displayAgent.getBucketFloat(getContext(), R.dimen.live_score_team_inactive_size);
                ObjectUtils.setTextSize(binding.team1Label, textSize);
                ObjectUtils.setTextSize(binding.team2Label, textSize);

                // The int cast truncates the float margin, so a bucket value of 12.7 pixels
                // becomes 12.
                float marginSide = displayAgent.getBucketFloat(getContext(), R.dimen.live_score_logo_margin_inactive);

                ObjectUtils.setMarginStart(binding.team1Logo, (int) marginSide);
                ObjectUtils.setMarginEnd(binding.team2Logo, (int) marginSide);

            } else {
                // Mirror of the branch above: every view hidden there is made visible again, so a
                // later call on the same view restores them once play starts.
                binding.team1Score.setVisibility(VISIBLE);
                binding.team2Score.setVisibility(VISIBLE);

                binding.team1Sublabel.setVisibility(VISIBLE);
                binding.team2Sublabel.setVisibility(VISIBLE);

                float textSize = displayAgent.getBucketFloat(getContext(), R.dimen.live_score_team_active_size);
                ObjectUtils.setTextSize(binding.team1Label, textSize);
                ObjectUtils.setTextSize(binding.team2Label, textSize);

                float marginSide = displayAgent.getBucketFloat(getContext(), R.dimen.live_score_logo_margin_active);

                ObjectUtils.setMarginStart(binding.team1Logo, (int) marginSide);
                ObjectUtils.setMarginEnd(binding.team2Logo, (int) marginSide);
            }

            // bind data
            String team1Score = ObjectUtils.orDefault(score.getTeam1Score(), "");
            // Texts are set in both branches; in the not-started case they land on views that are
            // GONE.
            String team2Score = ObjectUtils.orDefault(score.getTeam2Score(), "");

            String team1Overs = ObjectUtils.orDefault(score.getTeam1Over(), "");
            String team2Overs = ObjectUtils.orDefault(score.getTeam2Over(), "");

            String comment = ObjectUtils.orDefault(score.getComment(), "");
            String message = ObjectUtils.orDefault(score.getHeaderText(), "");

            binding.team1Score.setText(team1Score);
            binding.team2Score.setText(team2Score);

            binding.team1Sublabel.setText(team1Overs);
            binding.team2Sublabel.setText(team2Overs);

            // Comment and header text are parsed as HTML, so markup in the stored score is
            // rendered rather than shown literally.
            binding.secondaryLabel.setText(Html.fromHtml(comment));
            binding.liveScoreHeader.setText(Html.fromHtml(message));

            // update the stored match details with the latest values from the score
            if (score.getTeam1Logo() != null && score.getTeam2Logo() != null
                    && score.getTeam1Name() != null && score.getTeam2Name() != null) {

                // Runs only when all four team fields are non-null, so partial score data never
                // overwrites the stored header.
                MatchDetails details = MatchDetails.fromJson(viewModel.repository.getConfigMatchDetails());
                // Without stored details nothing is written, and when isSameMatch reports the same
                // match the stored values are left alone.
                if (details != null && !MatchDetails.isSameMatch(details, score)) {
                    details.setTeam1Logo(score.getTeam1Logo());
                    details.setTeam2Logo(score.getTeam2Logo());
                    details.setTeam1Name(score.getTeam1Name());
                    details.setTeam2Name(score.getTeam2Name());

                    // Saving must come before bindMatchHeader, because that method reads the
                    // details back from repository, not from this local object.
                    viewModel.repository.setConfigMatchDetails(MatchDetails.toJson(details));
                    bindMatchHeader();
                }
            }
        }
    }

    public void setNavigator(BaseVideoActivity navigator) {
        // Needed before the presenter's onBackClicked or onShareClicked, which call the navigator
        // without a null check.
        viewModel.navigator = navigator;
    }

    public void setup(ArticleInfo info) {
        // userSession must be set here before the presenter's onVisible or onShareClicked run.
        // bindMatchHeader runs first, so if initBinding then updates the stored details, the
        // header is repainted with the newer values.
        viewModel.userSession = info;
        bindMatchHeader();
        initBinding();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_score_view;
    }
}
