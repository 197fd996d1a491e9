/*
 * Renders a poll result as a fixed-size share image. Fields are filled through the Lombok builder.
 * toBitmap then inflates the poll_share layout through getView and fills its texts, indicators and
 * counts from those fields. It sizes each answer bar from its percent and draws the view at
 * 720x1200 through Sharer.renderViewToBitmap. computeAnswerWidth works out how many pixels a full
 * bar may take once labels, margins and the widest percent text are placed, and barWidth scales
 * that by the percent, with a 10% floor.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalritor.app.R;

import app.feed.model.Language;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Builder.Default;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder(builderClassName = "Builder")
public class PollShareCard {

    private Activity activity;
    /**
     * Language used to localize the fixed card texts; HINDI also switches the vote unit in
     * formatCount.
     */
    private Language tenant;

    private Drawable image;
    private String newsTitle;
    @Default private boolean showNewsTitle = true;

    private String question;
    private String yesLabel;
    private String noLabel;

    /**
     * Shown as-is and used for bar widths; when no user choice is set, their comparison decides
     * which indicator is highlighted.
     */
    private int yesPercent;
    private int noPercent;

    /**
     * -1 means unknown; counts appear only when both are non-negative and a valid user choice
     * exists.
     */
    @Default private int yesCount = -1;
    @Default private int noCount = -1;

    /**
     * 0 selects yes and 1 selects no; any other value, including the default -1, counts as no
     * choice, and highlighting then follows the percents.
     */
    @Default private int userChoice = -1;

    /**
     * Inflated without a parent, so the view is detached and has no size until the caller measures
     * and lays it out, as toBitmap does through renderViewToBitmap.
     */
    private View getView() {
        // inflate view
        View view = activity.getLayoutInflater().inflate(R.layout.poll_share, null);

        // find views
        ImageView imageView = (ImageView) view.findViewById(R.id.image);

        TextView pollTextView = (TextView) view.findViewById(R.id.poll_text);
        TextView pollResultsTextView = (TextView) view.findViewById(R.id.poll_results);

        TextView newsTitleTextView = (TextView) view.findViewById(R.id.news_title);

        TextView questionTextView = (TextView) view.findViewById(R.id.question);

        TextView answerYesTextView = (TextView) view.findViewById(R.id.answer_yes_text);
        TextView answerNoTextView = (TextView) view.findViewById(R.id.answer_no_text);

        TextView yesPercentTextView = (TextView) view.findViewById(R.id.answer_yes_percent);
        TextView noPercentTextView = (TextView) view.findViewById(R.id.answer_no_percent);

        TextView yesCountTextView = (TextView) view.findViewById(R.id.answer_yes_count);
        TextView noCountTextView = (TextView) view.findViewById(R.id.answer_no_count);

        View answerYesIndicatorView = view.findViewById(R.id.answer_yes_indicator);
        View answerNoIndicatorView = view.findViewById(R.id.answer_no_indicator);

        TextView inshortsLabelTitle = (TextView) view.findViewById(R.id.bottom_title);
        TextView inshortsLabelSubTitle = (TextView) view.findViewById(R.id.bottom_subtitle);

        // set texts
        ObjectUtils.setLocalizedText(activity, tenant, pollTextView, R.string.poll_share_poll);
        ObjectUtils.setLocalizedText(activity, tenant, pollResultsTextView, R.string.poll_share_poll_results);

        ObjectUtils.setLocalizedText(activity, tenant, inshortsLabelTitle, R.string.poll_share_bottom_title);
        ObjectUtils.setLocalizedText(activity, tenant, inshortsLabelSubTitle, R.string.poll_share_bottom_subtitle);

        // conditionally set newsTitle
        if (showNewsTitle && !TextUtils.isEmpty(newsTitle)) {
            newsTitleTextView.setVisibility(View.VISIBLE);
            newsTitleTextView.setText(newsTitle);
        } else {
            newsTitleTextView.setVisibility(View.GONE);
        }

        // set question and answers
        questionTextView.setText(question);

        answerYesTextView.setText(yesLabel);
        answerNoTextView.setText(noLabel);

        // show percents
        yesPercentTextView.setText(formatPercent(yesPercent));
        noPercentTextView.setText(formatPercent(noPercent));

        // select which of yes/no indicators show as selected
        boolean hasUserChoice = userChoice >= 0 && userChoice < 2;
        // Each branch sets both indicator backgrounds, so neither view keeps its layout default.
        if (hasUserChoice) {
            answerYesIndicatorView.setBackgroundResource(
                    userChoice == 0 ? R.drawable.poll_share_indicator_blue: R.drawable.poll_share_indicator_grey);
            answerNoIndicatorView.setBackgroundResource(
                    userChoice == 1 ? R.drawable.poll_share_indicator_blue: R.drawable.poll_share_indicator_grey);
        } else {
            // With no choice, yes is blue when yesPercent >= noPercent and no is blue when
            // noPercent >= yesPercent, so a 50/50 tie highlights both bars.
            answerYesIndicatorView.setBackgroundResource(
                    yesPercent >= noPercent ? R.drawable.poll_share_indicator_blue: R.drawable.poll_share_indicator_grey);
            answerNoIndicatorView.setBackgroundResource(
                    yesPercent > noPercent? R.drawable.poll_share_indicator_grey: R.drawable.poll_share_indicator_blue);
        }

        // hide both counts by default, then show the selected one
        yesCountTextView.setVisibility(View.GONE);
        noCountTextView.setVisibility(View.GONE);

        // conditionally set counts if user made choice
        if (hasUserChoice && yesCount >= 0 && noCount >= 0) {
            // userChoice is 0 or 1 here, so the else branch always means the no side.
            if (userChoice == 0) {
                yesCountTextView.setVisibility(View.VISIBLE);
                yesCountTextView.setText(formatCount(yesCount, tenant));
            } else {
                noCountTextView.setVisibility(View.VISIBLE);
                noCountTextView.setText(formatCount(noCount, tenant));
            }
        }

        // Both bars share this width budget, so their lengths compare directly by percent.
        int answerContentWidth = computeAnswerWidth(activity, yesLabel, noLabel);

        // Example: a 432 px budget at 35% gives 151.2, which rounds to 151 px.
        ObjectUtils.setViewWidth(answerYesIndicatorView, barWidth(answerContentWidth, yesPercent));
        ObjectUtils.setViewWidth(answerNoIndicatorView, barWidth(answerContentWidth, noPercent));

        // set image
        if (image != null) {
            // With no image, the layout's own image content is left unchanged.
            imageView.setImageDrawable(image);
        }

        return view;
    }

    /**
     * Builds a fresh view on each call; the result is null if rendering throws, because
     * renderViewToBitmap logs the error and returns null.
     */
    public Bitmap toBitmap() {
        return Sharer.renderViewToBitmap(getView(), 720, 1200);
    }

    private static String formatPercent(int percent) {
        return String.valueOf(percent) + "%";
    }

    /**
     * Example: 12 with a non-HINDI tenant gives "12 votes"; a HINDI tenant gets the Hindi unit
     * instead.
     */
    private static String formatCount(int count, Language tenant) {
        return String.valueOf(count) + " " + (tenant == Language.HINDI ? "वोट" : "votes");
    }

    /**
     * Subtracts the fixed columns from the 720 px card width, leaving the pixels a 100% bar may
     * occupy.
     */
    private static int computeAnswerWidth(Context context, String yesLabel, String noLabel) {
        Resources r = context.getResources();

        int margin = r.getDimensionPixelOffset(R.dimen.poll_share_margin_left);
        int indicatorMargin = r.getDimensionPixelOffset(R.dimen.poll_share_answer_indicator_margin_left);
        int percentMargin = r.getDimensionPixelOffset(R.dimen.poll_share_answer_percent_margin_left);

        // typeface used for labels and percents
        Typeface labelTypeface = ResourcesCompat.getFont(context, R.font.roboto_medium);

        // Measured on the fixed text "100%", so the percent column is wide enough for any value
        // and the bars line up whatever the actual numbers are.
        int percentWidth = TextLayoutUtils.measureTextWidth(
                "100%",
                labelTypeface,
                r.getDimension(R.dimen.poll_share_answer_percent_font_size));

        float labelFontSize = r.getDimension(R.dimen.poll_share_answer_label_font_size);
        int maxLabelWidth = r.getDimensionPixelSize(R.dimen.poll_share_answer_label_max_width);

        int yesLabelWidth = TextLayoutUtils.measureTextWidth(yesLabel, labelTypeface, labelFontSize);
        int noLabelWidth = TextLayoutUtils.measureTextWidth(noLabel, labelTypeface, labelFontSize);
        // The label column takes the wider label, capped at the max-width dimension, so a long
        // label cannot shrink the bars past that limit.
        int labelWidth = Math.min(maxLabelWidth, Math.max(yesLabelWidth, noLabelWidth));

        // Example: margins 40, label 120, indicator margin 16, percent margin 12 and percent width
        // 60 give 720 - 80 - 120 - 16 - 12 - 60 = 432 px.
        return 720 - 2 * margin - labelWidth - indicatorMargin - percentMargin - percentWidth;
    }

    private static int barWidth(int maxWidth, int percent) {
        // Percents below 10 are raised to 10 so a small or zero share still draws a visible bar;
        // e.g. 3% of 432 is computed as 10%, giving 43.2.
        float width = maxWidth / 100f * Math.max(percent, 10);
        // Adding 0.5 before truncating rounds a positive width to the nearest pixel, so 43.2
        // becomes 43 and 43.5 becomes 44.
        return (int) (width + 0.5f);
    }
}
