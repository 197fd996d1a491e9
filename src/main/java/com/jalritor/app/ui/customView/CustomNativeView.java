/*
 * Renders a publication as a native page: a banner backdrop, a logo or vendor name on a coloured
 * top strip, a title, an author and date line, and a body of content items, with an error view
 * that can show loading or error content. bindData drives the flow, and addContentItem turns each
 * item into views in containerBottom, merging runs of text into one TextView. Images load through
 * the ImageViewModel.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalritor.app.R;
import app.model.widget.Publication;
import app.model.widget.WidgetContent;
import app.databinding2.ErrorScrollBinding;
import app.feed.model.Language;
import app.ui.base.BindingFrameLayout;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomNativeView extends BindingFrameLayout<ErrorScrollBinding, ImageViewModel>
    implements ImageViewContract {
  /**
   * Shared by every body TextView: full width, height wraps the text.
   */
  private FrameLayout.LayoutParams textLayoutParams =
      new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  /**
   * Built in onFinishInflate with a 240dp height and shared by every body ImageView; it stays null
   * if that setup throws before the assignment.
   */
  private FrameLayout.LayoutParams imageLayoutParams;
  /**
   * True when the next text item must open a new TextView; set false once one is created and back
   * to true after an image, so text on either side of an image is not merged.
   */
  private boolean isFirstTextItem = true;
  private List<TextView> textViews = new ArrayList<>();

  private Typeface typeface;

  /**
   * Both flags are set true here and in showErrorState; only the content given to the error view
   * differs.
   */
  public void showLoadingState() {
    viewModel.loadingState.set(true);
    viewModel.errorState.set(true);
    binding.errorView.setLoading();
  }

  public void showErrorState() {
    viewModel.loadingState.set(true);
    viewModel.errorState.set(true);
    binding.errorView
        .setErrorContent(R.drawable.ic_error, R.string.native_btn_text, R.string.native_error_message_title,
            R.string.native_error_message);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    try {
      imageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ObjectUtils.dpToPx(240, getContext()));

      // Tapping the error view's action calls the dismiss listener set through setRetryListener,
      // if there is one.
      binding.errorView.getViewModel().setCallback(() -> {
        if (viewModel.dismissListener != null) viewModel.dismissListener.onClear();
      });
      // In CustomImageView, display type 4 is contain mode, and position 0 pins the scaled logo to
      // the left or top edge instead of centring it.
      binding.image.setDisplayPosition(0);
      binding.image.setDisplayType(4);
    } catch (Exception e) {
      CrashLogger.logErrorException("CustomNativeView",
          "Problem in initializing custom view: Custom Native View", e);
    }
  }

  /**
   * Stores the given ImageReadyCallback as the view model's listener.
   */
  public void setBackPressListener(ImageViewModel.ImageReadyCallback listener) {
    viewModel.listener = listener;
  }

  public void setRetryListener(ImageViewModel.ImageClearListener callback) {
    viewModel.dismissListener = callback;
  }

  public CustomNativeView(Context context) {
    super(context);
  }

  public CustomNativeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CustomNativeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_native;
  }

  @Override
  public ImageViewModel createViewModel() {
    return new ImageViewModel(this, getContext());
  }

  /**
   * Resetting the list and the merge flag makes the first text item of this publication open a new
   * TextView rather than append to one from an earlier bind.
   */
  public void bindData(Publication publication, Language language) {
    this.textViews = new ArrayList<>();
    isFirstTextItem = true;

    // Hindi gets roboto_regular, other languages helvetica_neue_light; the field is reused for the
    // date line and the body text.
    typeface = ResourcesCompat.getFont(getContext(),
        language == Language.HINDI ? R.font.roboto_regular : R.font.helvetica_neue_light);

    binding.scrollView.setVisibility(VISIBLE);
    binding.errorView.setVisibility(GONE);

    if (!TextUtils.isEmpty(publication.bannerImageUrl)) {
      viewModel.loadImage(publication.bannerImageUrl, binding.backdrop.nativeBackdrop);
    } else {
      binding.backdrop.getRoot().setVisibility(GONE);
    }

    // Logo fallback order: image URL first, then the vendor name as text, else the whole top strip
    // is hidden.
    if (!TextUtils.isEmpty(publication.logoImageUrl)) {
      viewModel.loadRoundedImage(publication.logoImageUrl, binding.image);
      binding.image.setVisibility(VISIBLE);
    } else if (!TextUtils.isEmpty(publication.vendor)) {
      binding.logoText.setText(publication.vendor);
      binding.logoText.setVisibility(VISIBLE);
    } else {
      binding.containerTop.setVisibility(GONE);
    }

    // Color.WHITE is passed as the fallback value to parseColor.
    if (!TextUtils.isEmpty(publication.logoImageBackground)) {
      binding.containerTop.setBackgroundColor(
          ColorUtils.parseColor(publication.logoImageBackground, Color.WHITE));
    }

    // The publication title goes into subtitleView with helvetica_neue (roboto_regular for Hindi),
    // and Html.fromHtml keeps its inline markup as styled text.
    if (publication.title != null) {
      Typeface type = ResourcesCompat.getFont(getContext(),
          language == Language.HINDI ? R.font.roboto_regular : R.font.helvetica_neue);
      binding.subtitleView.setTypeface(type);
      binding.subtitleView.setTextColor(ColorUtils.getColor(getContext(), R.color.text_color_subtitle));
      binding.subtitleView.setText(Html.fromHtml(publication.title));
    }

    // titleView appears only when a publish time exists, and it shows the author and date line,
    // not the title.
    if (publication.publishedAt != null) {
      binding.titleView.setVisibility(VISIBLE);
      binding.titleView.setTypeface(typeface);
      binding.titleView.setText(formatSubtitle(publication.author, publication.publishedAt, language));
    }

    if (publication.content != null) {
      for (WidgetContent content : publication.content) {
        addContentItem(content);
      }
    }
  }

  /**
   * Example: author X gives "By - X / " followed by the formatted date; a null or empty author
   * yields the date string alone.
   */
  private static String formatSubtitle(String author, long timestamp, Language language) {
    String dateString = DateUtils.formatDate(timestamp);

    return TextUtils.isEmpty(author) ? dateString : String.format("By - %s / %s", author, dateString);
  }

  /**
   * Items without a property map are skipped, and an item that is neither text nor image adds
   * nothing and leaves the merge flag as is. Example: text, text, image, text yields one TextView
   * holding two paragraphs, then an ImageView, then a second TextView.
   */
  private void addContentItem(WidgetContent content) {
    if (content == null || content.propertyMap == null) return;

    if (content.isText()) {
      // fromHtml followed by toString drops the markup, so body text is plain.
      String html = Html.fromHtml(content.propertyMap.textValue).toString();
      // Consecutive text items are merged into one TextView
      if (isFirstTextItem) {
        TextView textView = new TextView(getContext());
        int h = ObjectUtils.dpToPx(16, getContext());
        int vb = ObjectUtils.dpToPx(12, getContext());
        textView.setPadding(h, 0, h, vb);
        textView.setTextSize(16f);
        textView.setLayoutParams(textLayoutParams);
        textView.setText(html);
        textView.setTextColor(ColorUtils.getColor(getContext(), R.color.text_color_content));
        textView.setLineSpacing(ObjectUtils.dpToPx(4, getContext()), 1.f);

        if (typeface != null) textView.setTypeface(typeface);

        textViews.add(textView);
        binding.containerBottom.addView(textView);
        isFirstTextItem = false;
      } else {
        setText(html);
      }
    } else if (content.isImage()) {
      // Each image becomes a full-width, 240dp-tall, centre-cropped ImageView.
      ImageView imageView = new ImageView(getContext());
      imageView.setLayoutParams(imageLayoutParams);
      imageView.setAdjustViewBounds(false);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      viewModel.loadCroppedImage(content.propertyMap.imageSrc, imageView);
      binding.containerBottom.addView(imageView);
      isFirstTextItem = true;
    }
  }

  private void setText(String text) {
    // Reached only when isFirstTextItem is false, which happens after a TextView was added, so the
    // list is not empty here; paragraphs are joined by a blank line.
    String preText = textViews.get(textViews.size() - 1).getText().toString();
    textViews.get(textViews.size() - 1).setText(String.format("%s\n\n%s", preText, text));
  }
}
