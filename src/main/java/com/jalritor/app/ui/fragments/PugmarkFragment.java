/*
 * Shows a hint over the screen: a dimmed full-screen background with a cut-out around a
 * highlighted rectangle, a title, a message and an actions layout whose position depends on the
 * PugmarkType. PugmarkFragmentBuilder stores the rectangle and the type's ordinal in the
 * arguments. onCreateView reads them back, hands the type to PugmarkPresenter, measures the
 * activity content and starts the fade-in and bounce. It then draws the overlay, places the
 * actions layout and finally unblocks touches in HomeActivity. The presenter's touch handling uses
 * isInsideHighlight and dismiss to close the hint, and the static shown flag reports whether one
 * is alive.
 */
package com.jalritor.app.ui.fragments;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.AbstractProfileBinding;
import app.feed.model.Language;
import app.feed.model.PugmarkType;
import app.ui.base.BindingSupportFragment;

public class PugmarkFragment extends BindingSupportFragment<AbstractProfileBinding, PugmarkPresenter> implements PugmarkView {

    /**
     * Highlighted rectangle from the arguments; used for the overlay hole, for hit testing and,
     * for bookmarks, for placing the actions.
     */
    private Rect bounds;
    private Point screenSize;
    /**
     * True from onCreateView until onDestroy; static, so it is shared by every instance.
     */
    public static boolean shown;

    public PugmarkFragment() {
    }

    /**
     * Fades the subtitle in, then BounceAnimatorListener bounces the actions layout once the fade
     * ends.
     */
    private void animateAlphaIn() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(binding.subtitleView, "alpha", 0.0f, 1.0f);
        animation.addListener(new BounceAnimatorListener(this));
        animation.start();
    }

    @Override
    public void dismiss() {
        // Closes by popping the fragment manager's back stack, so the fragment must have been
        // added with a back stack entry.
        getFragmentManager().popBackStack();
    }

    @Override
    public View onCreateView(LayoutInflater host, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(host, container, savedInstanceState);
        Bundle argumentsBundle = getArguments();
        bounds = argumentsBundle.getParcelable("PARAM_BOUNDS");
        // Decodes the ordinal the builder stored back into a PugmarkType.
        viewModel.pugmark = PugmarkType.values()[argumentsBundle.getInt("PARAM_PUGMARK")];
        // Must be set before drawOverlay, which sizes its bitmap from it.
        screenSize = InShortsApp.getInstance().getActivityContentSize(getActivity());
        animateAlphaIn();
        shown = true;
        drawOverlay(binding.getRoot(), bounds);
        FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        Language language = viewModel.analytics.getDefaultLanguage();

        binding.titleView.setVisibility(View.VISIBLE);
        binding.actionsLayout.setVisibility(View.VISIBLE);
        ObjectUtils.setLocalizedText(getActivity(), language, binding.titleView, R.string.do_you_know);
        switch (viewModel.pugmark) {
            case FULLSTORY_PUGMARK:
                ObjectUtils.setLocalizedText(getActivity(), language, binding.subtitleView, R.string.pugmark_full_story_message);
                buttonLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                // The left margin is a quarter of the screen width in dp, e.g. 360 dp gives 90 dp,
                // converted to pixels.
                buttonLayoutParams.leftMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, InShortsApp.getScreenWidthDp() / 4.0f, getResources().getDisplayMetrics());
                buttonLayoutParams.bottomMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
                break;
            case VIDEO_PUGMARK:
                ObjectUtils.setLocalizedText(getActivity(), language, binding.subtitleView, R.string.pugmark_video_message);
                buttonLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                buttonLayoutParams.leftMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, InShortsApp.getScreenWidthDp() / 4.0f, getResources().getDisplayMetrics());
                buttonLayoutParams.bottomMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
                break;
            case BOOKMARK_PUGMARK:
                ObjectUtils.setLocalizedText(getActivity(), language, binding.subtitleView, R.string.pugmark_bookmarks_message);
                buttonLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                buttonLayoutParams.leftMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
                // COMPLEX_UNIT_PX returns the value unchanged, so the margin is the pixel distance
                // from the highlight's top to the screen bottom plus 5. For example, 1920 - 1700 +
                // 5 = 225 px, which keeps the actions just above the highlight.
                buttonLayoutParams.bottomMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_PX, screenSize.y - this.bounds.top + 5, getResources().getDisplayMetrics());
                break;
            case GOTO_TOP_PUGMARK:
                // The go-to-top hint sits at the top right, hides the title and swaps the primary
                // image for the secondary one.
                buttonLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                LinearLayout.LayoutParams subtitleLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                subtitleLayoutParams.gravity = Gravity.BOTTOM;
                binding.titleView.setVisibility(View.INVISIBLE);
                binding.primaryImage.setVisibility(View.GONE);
                binding.secondaryImage.setVisibility(View.VISIBLE);

                ObjectUtils.setLocalizedText(getActivity(), language, binding.subtitleView, R.string.pugmark_go_to_top_message);
                buttonLayoutParams.rightMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                buttonLayoutParams.topMargin = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
                break;
        }
        binding.actionsLayout.setLayoutParams(buttonLayoutParams);
        // Last step, after the hint's texts and layout are in place.
        notifyHomeActivity();


        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        // Resets the shared flag when this hint is destroyed.
        shown = false;
        super.onDestroy();
    }


    /**
     * Requires the host activity to be a HomeActivity; any other host throws ClassCastException.
     */
    @Override
    public void notifyHomeActivity() {
        ((HomeActivity) getActivity()).unblockTouches();
    }

    @Override
    public PugmarkPresenter createViewModel() {
        return new PugmarkPresenter(this, getContext(), getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pugmark_new;
    }

    /**
     * Builds a full-screen bitmap in the tint, then paints the highlight with a CLEAR transfer
     * mode so that area becomes fully transparent, and sets the result as the view's background.
     */
    public void drawOverlay(View v, Rect boundingRects) {
        Bitmap backgroundBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(Color.parseColor("#CC000000"));
        // Corner radius of 3 dp, e.g. 6 px at density 2.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3, getResources().getDisplayMetrics());
        Bitmap bitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(); //set paint to transparent color
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(bitmap);
        // Copies the tinted background into the bitmap the canvas draws on before the hole is
        // cleared.
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        // The drawRoundRect overload taking float edges exists from API 21; older devices get
        // square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            canvas.drawRoundRect(boundingRects.left, boundingRects.top, boundingRects.right, boundingRects.bottom, radius, radius, paint);
        } else {
            canvas.drawRect(boundingRects, paint);
        }
        ViewCompat.setBackground(v, new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public boolean isInsideHighlight(float x, float y) {
        return x >= bounds.left && x <= bounds.right
                && y >= bounds.top && y <= bounds.bottom;
    }


    /**
     * Both setters must be called: build calls pugmark.ordinal(), which throws on a null type.
     */
    public static class PugmarkFragmentBuilder {
        private PugmarkType pugmark;
        private Rect bounds;

        public PugmarkFragmentBuilder() {
        }

        public PugmarkFragmentBuilder setPugmark(PugmarkType pugmark) {
            this.pugmark = pugmark;
            return this;
        }

        public PugmarkFragmentBuilder setBounds(Rect bounds) {
            this.bounds = bounds;
            return this;
        }

        public PugmarkFragment build() {
            PugmarkFragment popupFragment = new PugmarkFragment();
            Bundle argsBundle = new Bundle();
            argsBundle.putParcelable("PARAM_BOUNDS", bounds);
            argsBundle.putInt("PARAM_PUGMARK", pugmark.ordinal());
            popupFragment.setArguments(argsBundle);
            return popupFragment;
        }
    }
}
