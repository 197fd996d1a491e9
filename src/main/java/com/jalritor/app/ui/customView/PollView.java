/*
 * Renders a yes/no poll card: it shows or hides a fixed set of child views according to the
 * presenter's state, sizes them from display-bucket dimensions, and draws a result bar split
 * between the two answers. The ResultPresenter held in viewModel owns the state and the poll
 * result. hideLoading looks up each view's id in viewStateMap to decide its visibility, then fills
 * in the texts for that state. setup calls initBinding and then hands the article to the
 * presenter, and answer and session events are passed on to viewModel.updateState. The result bar
 * is sized in setResultPercentages, which is posted so that mediaContainer has a measured width;
 * the last animation is kept in animatorSet so it can be cancelled.
 */
package com.jalritor.app.ui.customView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jalritor.app.R;
import com.jalritor.app.application.AppRequestOptions;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

import app.databinding2.ArticleBaseBinding;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.model.LabelHolder;
import app.model.TagHolder;
import app.prefs.DisplayAgent;
import app.ui.base.BindingConstraintLayout;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.Map;
import java.util.TreeMap;

public class PollView extends BindingConstraintLayout<ArticleBaseBinding, ResultPresenter> implements ResultView {

    /**
     * Children whose visibility hideLoading switches. The array is null until afterInit fills it,
     * so afterInit must run before hideLoading.
     */
    private View[] views;

    /**
     * Maps a child view id to the presenter states in which that view is visible. It is static, so
     * every PollView shares one map, and the static block below fills it once.
     */
    private static Map<Integer, ResultPresenter.ResultState[]> viewStateMap = new TreeMap<>();

    /**
     * Most recently started result animation, kept so that initBinding and stopUpdates can cancel
     * it.
     */
    private AnimatorSet animatorSet;

    static {
        // The rounded rectangle is listed for every state except UNSTABLE, while the thanks title
        // and subtitle are listed only for UNSTABLE.
        viewStateMap.put(R.id.poll_view_rounded_rectangle, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.QUESTION,
                ResultPresenter.ResultState.LOADING,
                ResultPresenter.ResultState.RESULT_SAME_SESSION,
                ResultPresenter.ResultState.RESULT
        });

        viewStateMap.put(R.id.poll_view_answer_separator, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.QUESTION
        });

        viewStateMap.put(R.id.poll_view_yes, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.QUESTION
        });

        viewStateMap.put(R.id.poll_view_no, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.QUESTION
        });

        viewStateMap.put(R.id.poll_view_yes_click, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.QUESTION
        });

        viewStateMap.put(R.id.poll_view_no_click, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.QUESTION
        });

        viewStateMap.put(R.id.poll_view_progress, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.LOADING
        });

        viewStateMap.put(R.id.poll_view_question, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.QUESTION,
                ResultPresenter.ResultState.LOADING,
        });

        viewStateMap.put(R.id.poll_view_share_icon, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT_SAME_SESSION,
        });

        viewStateMap.put(R.id.poll_view_share, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT_SAME_SESSION,
        });

        viewStateMap.put(R.id.poll_view_share_icon_share_later, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT,
        });

        viewStateMap.put(R.id.poll_view_question_share_later, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT,
        });

        viewStateMap.put(R.id.poll_view_share_click, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT_SAME_SESSION,
                ResultPresenter.ResultState.RESULT,
        });

        viewStateMap.put(R.id.poll_view_thanks_title, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.UNSTABLE,
        });

        viewStateMap.put(R.id.poll_view_thanks_subtitle, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.UNSTABLE,
        });

        viewStateMap.put(R.id.poll_view_result_indicator, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT_SAME_SESSION,
                ResultPresenter.ResultState.RESULT,
        });

        viewStateMap.put(R.id.poll_view_yes_result, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT_SAME_SESSION,
                ResultPresenter.ResultState.RESULT,
        });

        viewStateMap.put(R.id.poll_view_no_result, new ResultPresenter.ResultState[] {
                ResultPresenter.ResultState.RESULT_SAME_SESSION,
                ResultPresenter.ResultState.RESULT,
        });
    }

    public PollView(Context context) {
        super(context);
    }

    public PollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Collapses the result bar and the yes label to zero width and empties both labels, so a
     * result drawn for an earlier poll cannot show before setResultPercentages runs again.
     */
    private void resetResultViews() {
        ObjectUtils.setWidth(binding.actionsView, 0);
        ObjectUtils.setWidth(binding.countText, 0);
        binding.countText.setText("");
        binding.commentText.setText("");
    }

    /**
     * Reads every size through DisplayAgent bucket lookups keyed by dimension resources and writes
     * them onto the children. It is run again through onSizeChanged.
     */
    private void applySizes() {
        final DisplayAgent displayAgent = InShortsApp.getInstance().getImageLoader();

        int height;
        int expectedHeight;
        float expectedSp;

        expectedHeight = displayAgent.getBucketPixelSize(getContext(), R.dimen.poll_view_height);
        ObjectUtils.setHeight(this, expectedHeight);

        // Label
        expectedHeight = displayAgent.getBucketPixelSize(getContext(), R.dimen.poll_view_label_height);
        ObjectUtils.setHeight(binding.nameText, expectedHeight);

        int width = displayAgent.getBucketDimen(getContext(), R.dimen.poll_view_label_margin_left);
        ObjectUtils.setLeftMargin(binding.nameText, width);

        expectedSp = displayAgent.getBucketFloat(getContext(), R.dimen.poll_view_label_font_size);
        ObjectUtils.setTextSize(binding.nameText, expectedSp);

        // Rounded Rectangle
        expectedHeight = displayAgent.getBucketPixelSize(getContext(), R.dimen.poll_view_rounded_rectangle_height);
        ObjectUtils.setHeight(binding.mediaContainer, expectedHeight);

        expectedHeight = displayAgent.getBucketPixelSize(getContext(), R.dimen.poll_view_rounded_rectangle_height_actual);
        // guideEnd positions the middle guideline at this pixel distance from the layout's end
        // edge, so it moves whenever the bucket height changes.
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.middleGuideline.getLayoutParams();
        params.guideEnd = expectedHeight;
        binding.middleGuideline.setLayoutParams(params);

        int fontSize;

        // Labels
        fontSize = (int) displayAgent.getBucketFloat(getContext(), R.dimen.poll_view_answer_label_font_size);
        ObjectUtils.setTextSize(binding.sourceText, fontSize);
        ObjectUtils.setTextSize(binding.timeText, fontSize);
        ObjectUtils.setTextSize(binding.countText, fontSize);
        ObjectUtils.setTextSize(binding.commentText, fontSize);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.sourceText, 1, fontSize, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.timeText, 1, fontSize, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.countText, 1, fontSize, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.commentText, 1, fontSize, 1, TypedValue.COMPLEX_UNIT_PX);

        // Question
        fontSize = (int) displayAgent.getBucketFloat(getContext(), R.dimen.poll_view_question_font_size);
        ObjectUtils.setTextSize(binding.likeCountText, fontSize);
        ObjectUtils.setTextSize(binding.replyCountText, fontSize);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.likeCountText, 1, fontSize, 1, TypedValue.COMPLEX_UNIT_PX);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.replyCountText, 1, fontSize, 1, TypedValue.COMPLEX_UNIT_PX);

        // Share Icon
        expectedHeight = displayAgent.getBucketPixelSize(getContext(), R.dimen.poll_view_share_icon_height);
        ObjectUtils.setHeight(binding.avatarImage, expectedHeight);

        // Share Text
        expectedSp = displayAgent.getBucketFloat(getContext(), R.dimen.poll_view_share_font_size);
        ObjectUtils.setTextSize(binding.dateText, expectedSp);

        // Share Icon Later
        height = displayAgent.getBucketPixelSize(getContext(), R.dimen.poll_view_share_icon_later_height);
        // The icon is made square, using the same bucket size for width and height.
        ObjectUtils.setSize(binding.verifiedImage, height, height);

        width = displayAgent.getBucketDimen(getContext(), R.dimen.poll_view_share_icon_later_padding);
        ObjectUtils.setPadding(binding.verifiedImage, width);

        // Thanks
        float thanksTitle = displayAgent.getBucketFloat(getContext(), R.dimen.poll_view_thanks_title_font_size);
        ObjectUtils.setTextSize(binding.summaryText, thanksTitle);

        float thanksSubtitle = displayAgent.getBucketFloat(getContext(), R.dimen.poll_view_thanks_subtitle_font_size);
        ObjectUtils.setTextSize(binding.articleTitleText, thanksSubtitle);
    }

    /**
     * The cast requires view to sit inside a FrameLayout; any other parent makes it throw
     * ClassCastException.
     */
    private static void setViewGravity(View view, int gravity) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    private static void setTextViewShadowBlack(final TextView textView) {
        // Draws a semi-transparent black glow of radius 3 with no offset, which keeps white text
        // readable over the light side of the bar.
        textView.setShadowLayer(3, 0, 0, 0xB3000000);
    }

    private static void setTextViewShadowWhite(final TextView textView) {
        textView.setShadowLayer(6, 0, 0, 0xFFFFFFFF);
    }

    /**
     * For example, label "Yes" with percent 35 gives "Yes (35%)".
     */
    private static String formatLabel(final String label, final int percent) {
        return label + " (" + percent + "%)";
    }

    @SuppressLint("RtlHardcoded")
    private void setResultPercentages(final boolean animate) {
        // With no result or no stats, the method returns early and the bar keeps whatever widths
        // resetResultViews left.
        if (viewModel.result == null || viewModel.result.getStats() == null) {
            return;
        }

        // The width is read at run time and is zero before layout, which is why every caller posts
        // this method.
        final int poll_max_width = binding.mediaContainer.getWidth();
        // Integer division. For example, a width of 301 gives a half of 150.
        final int poll_half_max_width = poll_max_width / 2;

        final int percentYes = viewModel.result.getStats().getYesPercent();
        final int percentNo = 100 - percentYes;
        // Percentages from 11 to 20 are drawn as 20, and those from 80 to 89 as 80; all other
        // values are drawn exactly. With a 300px container, yes=15 gives ratio 20 and a userResult
        // of 60, while yes=85 gives ratio 80 and a userResult of 240.
        final int ratio = percentYes > 10 && percentYes <= 20 ? 20 : (percentYes >= 80 && percentYes < 90) ? 80 : percentYes;
        final int userResult = (int) ((poll_max_width * ratio)/(float) 100);

        // A side at 10% or less gets an empty label, so a thin segment carries no text. The label
        // texts are the same result fields that the QUESTION state shows in sourceText and
        // timeText.
        final String yesText = percentYes <= 10 ? "" : formatLabel(viewModel.result.getPlayUrl(), percentYes);
        final String noText = percentNo <= 10 ? "" : formatLabel(viewModel.result.getTags(), percentNo);

        DisplayAgent displayAgent = InShortsApp.getInstance().getImageLoader();

        // The extra width is 2dp of padding on each side of the measured text.
        final int extraWidth = 2 * ObjectUtils.dpToPx(2, getResources().getDisplayMetrics());
        final int fontSize = (int) displayAgent.getBucketFloat(getContext(), R.dimen.poll_view_answer_label_font_size);
        Typeface tf = ResourcesCompat.getFont(getContext(), R.font.roboto_medium);
        int minWidthYes = TextLayoutUtils.measureTextWidth(yesText, tf, fontSize) + extraWidth;
        int minWidthNo = TextLayoutUtils.measureTextWidth(noText, tf, fontSize) + extraWidth;


        // Below 50% binding.countText takes the bar width if the yes text fits, otherwise the text's width
        // capped at half. Above 50% it shrinks only as far as needed to leave room for the no
        // text, again never below half. At exactly 50 it is half.
        if (percentYes < 50) {
            // Example with a width of 300 and yes=30: userResult is 90. If the yes label measures
            // 110, it does not fit in 90, and because 110 is less than 150 the label gets 110.
            if (minWidthYes <= userResult) {
                ObjectUtils.setWidth(binding.countText, userResult);
            } else {
                if (minWidthYes < poll_half_max_width) {
                    ObjectUtils.setWidth(binding.countText, minWidthYes);
                } else {
                    ObjectUtils.setWidth(binding.countText, poll_half_max_width);
                }
            }
        } else if (percentYes > 50) {
            // Example with yes=70: userResult is 210, which leaves 90 for the no label. If that
            // label needs 110, the yes label gets 300-110=190.
            if (minWidthNo <= poll_max_width - userResult) {
                ObjectUtils.setWidth(binding.countText, userResult);
            } else {
                if (minWidthNo < poll_half_max_width) {
                    ObjectUtils.setWidth(binding.countText, poll_max_width - minWidthNo);
                } else {
                    ObjectUtils.setWidth(binding.countText, poll_half_max_width);
                }
            }
        } else {
            ObjectUtils.setWidth(binding.countText, poll_half_max_width);
        }

        binding.countText.setText(yesText);
        binding.commentText.setText(noText);

        // Index 1 means No was chosen; any other value is handled as Yes.
        final int selectedIndex = viewModel.getSelectedIndex();

        final int blackColor= ColorUtils.getColor(getContext(), R.color.poll_view_result_black);
        final int whiteColor = ColorUtils.getColor(getContext(), R.color.white);

        int actualUserResult = userResult;

        // NO has been voted
        if (selectedIndex == 1) {
            // The filled bar covers the chosen side, so the label over it is white with a black
            // shadow, and the other label is black with a white glow.
            binding.countText.setTextColor(blackColor);
            binding.commentText.setTextColor(whiteColor);

            setTextViewShadowWhite(binding.countText);
            setTextViewShadowBlack(binding.commentText);

            setViewGravity(binding.actionsView, Gravity.RIGHT);
            // With No chosen, the bar is anchored to the right and covers the no share: with a
            // 300px container and userResult 210, the bar is 90 wide.
            actualUserResult = poll_max_width - userResult;
        } else {
            binding.countText.setTextColor(whiteColor);
            binding.commentText.setTextColor(blackColor);

            setTextViewShadowBlack(binding.countText);
            setTextViewShadowWhite(binding.commentText);

            setViewGravity(binding.actionsView, Gravity.LEFT);
        }

        // Without animation, both labels become fully opaque at once and the bar jumps straight to
        // its final width.
        if (!animate) {
            binding.countText.setAlpha(1.0f);
            binding.commentText.setAlpha(1.0f);

            ObjectUtils.setWidth(binding.actionsView, actualUserResult);
            return;
        }

        // The labels are hidden and the bar collapsed first, so the animation starts from zero.
        // The final width is copied into a final local so the posted lambda can capture it.
        binding.countText.setAlpha(0.0f);
        binding.commentText.setAlpha(0.0f);

        ObjectUtils.setWidth(binding.actionsView, 0);
        final int width = actualUserResult;

        post(() -> {
            // The posted runnable checks again because the presenter's result may have become null
            // before it ran.
            if (viewModel.result == null) {
                return;
            }

            // The bar grows linearly from 0 to its width over 200ms. Only after that do both
            // labels fade in together over 100ms, and this sequence is stored in animatorSet.
            final ValueAnimator anim = ValueAnimator.ofInt(0, width);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(200);

            anim.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ObjectUtils.setWidth(binding.actionsView, val);
            });

            final ObjectAnimator fadeInCount = ObjectAnimator.ofFloat(binding.countText, View.ALPHA, 1.0f);
            final ObjectAnimator fadeInComment = ObjectAnimator.ofFloat(binding.commentText, View.ALPHA, 1.0f);

            final AnimatorSet fadeInSet = new AnimatorSet();

            fadeInSet.setDuration(100);
            fadeInSet.playTogether(fadeInCount, fadeInComment);

            animatorSet = new AnimatorSet();
            animatorSet.play(fadeInSet).after(anim);
            animatorSet.start();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.poll_view;
    }

    /**
     * Null and GIF drawables are ignored. Any other drawable is loaded through Glide with a
     * BlurTransformation (radius 16, sampling 8) into coverImage, which gives the card its blurred
     * background.
     */
    public void loadImage(final Drawable drawable) {
        // Check if the drawable is GIF
        if (drawable == null || drawable instanceof GifDrawable) {
            return;
        }

        GlideHelper.with(getContext())
                .load(drawable)
                .apply(AppRequestOptions.fromTransformation(new BlurTransformation(16, 8)))
                .into(binding.coverImage);
    }

    @Override
    public void hideLoading() {
        // A view is visible only when the state list mapped to its id contains the current state;
        // in every other case it is set to GONE.
        for (View view : views) {
            if (ResultPresenter.ResultState.contains(viewStateMap.get(view.getId()), viewModel.state)) {
                view.setVisibility(VISIBLE);
            } else {
                view.setVisibility(GONE);
            }
        }

        // The language is built from the result and used only for the localized strings in the
        // RESULT_SAME_SESSION and UNSTABLE branches.
        Language language = Language.fromCode(viewModel.result.getPublishDate());

        switch (viewModel.state) {
            case LOADING:
                binding.likeCountText.setText(viewModel.result.getSummary());
                break;
            case QUESTION:
                binding.likeCountText.setText(viewModel.result.getSummary());
                binding.sourceText.setText(viewModel.result.getPlayUrl());
                binding.timeText.setText(viewModel.result.getTags());
                break;
            case RESULT_SAME_SESSION:
                ObjectUtils.setLocalizedText(getContext(), language, binding.dateText, R.string.poll_view_share);
                // The old bar and labels are cleared before drawing. The bar animates only when
                // the previous state was LOADING; otherwise it is drawn directly at its final
                // width.
                resetResultViews();

                if (viewModel.previousState == ResultPresenter.ResultState.LOADING) {
                    post(() -> setResultPercentages(true));
                } else {
                    post(() -> setResultPercentages(false));
                }

                break;
            case RESULT:
                binding.replyCountText.setText(viewModel.result.getSummary());
                // RESULT always draws the bar without animation, posted so that mediaContainer has
                // been laid out.
                post(() -> setResultPercentages(false));
                break;
            case UNSTABLE:
                ObjectUtils.setLocalizedText(getContext(), language, binding.summaryText, R.string.poll_view_thanks_title);
                ObjectUtils.setLocalizedText(getContext(), language, binding.articleTitleText, R.string.poll_view_thanks_subtitle);
                break;
        }
    }

    @Override
    public void showLoading() {
        // Shows the localized no-network message through the hosting activity. The context must be
        // a BaseVideoActivity, or the cast throws ClassCastException.
        final BaseVideoActivity activity = (BaseVideoActivity) getContext();
        final Language language = viewModel.preferences.getDefaultLanguage();
        final String messageString = ObjectUtils.getLocalizedString(activity, language, R.string.login_failed_toast_no_network);

        activity.showMessage(messageString);
    }

    @Override
    protected void afterInit() {
        // The binding exists only after super.afterInit, so views is built here. The order of the
        // views has no effect on the visibility loop.
        super.afterInit();

        views = new View[] {
                binding.mediaContainer, // RoundedRectangle

                binding.overlayView,

                binding.sourceText, // Yes
                binding.timeText,
                binding.loadingBar,
                binding.likeCountText, // Question
                binding.avatarImage, // Share Icon
                binding.dateText, // Share Text
                binding.verifiedImage, // Share Icon Later
                binding.replyCountText, // Question Result

                binding.summaryText, // Thank you
                binding.articleTitleText, // Subtitle Thank You
                binding.actionsView, // Percentage
                binding.countText,
                binding.commentText,
                binding.footerDivider,
                binding.bottomSpacer,
                binding.dividerView,
        };
    }

    public void initBinding() {
        // Resets the presenter and clears the cover image and the question and result texts, so a
        // reused view shows nothing from its previous poll.
        viewModel.reset();

        binding.coverImage.setImageDrawable(null);
        binding.likeCountText.setText("");
        binding.replyCountText.setText("");

        // Cancelling stops a pending update listener from writing an old width into binding.actionsView
        // after the reset.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        resetResultViews();
    }

    /**
     * Cancels a running result animation, so its update listener stops writing widths.
     */
    public void stopUpdates() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void onSizeChanged() {
        // Reapplies every bucket-based size, for example after the display bucket changes.
        applySizes();
    }

    public void showErrorToast() {
        // Same route as showLoading, but with the generic error message; the same requirement
        // applies that the context is a BaseVideoActivity.
        final BaseVideoActivity activity = (BaseVideoActivity) getContext();
        final Language language = viewModel.preferences.getDefaultLanguage();
        final String messageString = ObjectUtils.getLocalizedString(activity, language, R.string.login_failed_toast_error);

        activity.showMessage(messageString);
    }

    public void onAnswerEvent(final LabelHolder labelHolder) {
        // Events are handled only while the poll is LOADING or QUESTION, and only when the event
        // text equals this poll's title. A match shows the error message and then asks the
        // presenter to move to its next state.
        if (viewModel.state != ResultPresenter.ResultState.LOADING && viewModel.state != ResultPresenter.ResultState.QUESTION) {
            return;
        }

        if (!viewModel.result.getTitle().equals(labelHolder.text)) {
            return;
        }

        showErrorToast();

        viewModel.updateState();
    }

    public void onSessionEvent(final TagHolder tagHolder) {
        // Reacts only when the event's tags include this poll's title, and then lets the presenter
        // update its state.
        if (!tagHolder.tags.contains(viewModel.result.getTitle())) {
            return;
        }

        viewModel.updateState();
    }

    @Override
    public ResultPresenter createViewModel() {
        // The presenter is given this view as its ResultView, and it calls back into hideLoading
        // and showLoading.
        return new ResultPresenter(this, getContext());
    }

    public void applyTheme() {
        final int fillResId;
        final int colorResId;

        // Night mode swaps both the frame drawable on binding.footerView and the fill colour of binding.badgeView
        // and binding.shadowView.
        if (viewModel.preferences.isNightMode()) {
            fillResId = R.drawable.poll_label_frame_night;
            colorResId = R.color.night_mode_bg;
        } else {
            fillResId = R.drawable.poll_label_frame;
            colorResId = R.color.white;
        }

        final Context context = getContext();

        ViewCompat.setBackground(binding.footerView, ColorUtils.getDrawable(context, fillResId));
        ColorUtils.setViewColor(context, binding.badgeView, colorResId);
        ColorUtils.setViewColor(context, binding.shadowView, colorResId);
    }

    public void setup(final ArticleInfo article) {
        // initBinding runs first, so the presenter reset and the animation cancel happen before
        // the new article is set. The label then shows the poll title, with the fixed fallback
        // passed to firstNonEmpty.
        initBinding();

        viewModel.setSession(article);

        binding.nameText.setText(TextLayoutUtils.firstNonEmpty(viewModel.result.getTitle(), "Acme Poll"));
    }
}
