/*
 * Shows the quick-article hint: a dimmed overlay with a circular hole around a highlighted
 * rectangle, and localized header, body and footer texts placed just above it. The builder stores
 * the rectangle under BOUNDS and creates the presenter up front. onCreate reads the rectangle
 * back, and onCreateView calls bindViews. bindViews sets the texts, measures the activity content,
 * positions the hint and draws the overlay.
 */
package com.jalritor.app.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.QuickArticleBinding;
import app.feed.model.Language;
import app.ui.base.BindingSupportFragment;

public class QuickArticlePugmarkFragment extends BindingSupportFragment<QuickArticleBinding,QuickArticlePugmarkPresenter> implements QuickArticlePugmarkView {


    /**
     * Needed by bindViews, which runs after onCreate has read it.
     */
    private Rect bounds;
    private Point screenSize;

    public QuickArticlePugmarkFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.quick_article_pugmark_layout;
    }

    /**
     * screenSize is assigned before drawOverlay, which sizes its bitmap from it.
     */
    private void bindViews() {
        Language language = viewModel.analytics.getDefaultLanguage();
        ObjectUtils.setLocalizedText(getContext(), language, binding.pugmarkLayout.headerText, R.string.pugmark_quick_articles_header);
        ObjectUtils.setLocalizedText(getContext(), language, binding.pugmarkLayout.bodyText, R.string.pugmark_quick_articles_body);
        ObjectUtils.setLocalizedText(getContext(), language, binding.pugmarkLayout.footerText, R.string.pugmark_quick_articles_footer);

        int spacing = ObjectUtils.dpToPx(6.f, getResources().getDisplayMetrics());
        screenSize = InShortsApp.getInstance().getActivityContentSize(getActivity());
        // The bottom margin spans from the highlight's top to the screen bottom plus a 6 dp gap,
        // e.g. 1920 - 1600 + 12 = 332 px at density 2.
        ObjectUtils.setBottomMargin(binding.pugmarkLayout.getRoot(), screenSize.y - bounds.top + spacing);
        drawOverlay(binding.getRoot(), bounds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argumentsBundle = getArguments();
        if (argumentsBundle != null) {
            this.bounds = argumentsBundle.getParcelable("BOUNDS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater host, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(host, container, savedInstanceState);
        // bindViews reads binding, so it follows the base onCreateView.
        bindViews();
        return binding.getRoot();
    }

    @Override
    public QuickArticlePugmarkPresenter createViewModel() {
        return new QuickArticlePugmarkPresenter(this,getContext(),getActivity());
    }

    /**
     * Tints a full-screen bitmap and clears a circle centered on the highlight with a radius of
     * 0.6 times its height. For example, a 100 px tall rectangle gives a 60 px radius, overlapping
     * it by 10 px above and below.
     */
    public void drawOverlay(View v, Rect boundingRects) {
        Bitmap backgroundBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        // Same tint as the other pugmark overlays; the circle below is cleared out of it.
        canvas.drawColor(0xCC000000);

        Paint paint = new Paint(); //set paint to transparent color
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        canvas.drawCircle(boundingRects.exactCenterX(), boundingRects.exactCenterY(), 0.6f * boundingRects.height(), paint);
        ViewCompat.setBackground(v, new BitmapDrawable(getResources(), backgroundBitmap));
    }

    public static class QuickArticlePugmarkFragmentBuilder {
        private Rect bounds;

        public QuickArticlePugmarkFragmentBuilder() {
        }

        public QuickArticlePugmarkFragment.QuickArticlePugmarkFragmentBuilder setBounds(Rect bounds) {
            this.bounds = bounds;
            return this;
        }

        public QuickArticlePugmarkFragment build() {
            Bundle argsBundle = new Bundle();
            argsBundle.putParcelable("BOUNDS", bounds);
            QuickArticlePugmarkFragment tutorialFragment = new QuickArticlePugmarkFragment();
            tutorialFragment.setArguments(argsBundle);
            // The presenter is created at build time when none exists yet.
            if (tutorialFragment.viewModel == null)
                tutorialFragment.viewModel = tutorialFragment.createViewModel();
            return tutorialFragment;
        }
    }

}
