/*
 * Shows the relevancy hint: a dimmed overlay with a circular hole near the bottom of the screen,
 * and localized header, body and footer texts placed above and beside the highlighted rectangle.
 * The builder stores the rectangle under BOUNDS and creates the presenter. onCreate reads the
 * rectangle back, and onCreateView calls bindViews. bindViews measures the activity content, sets
 * the texts, positions the header block and draws the overlay.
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.PugmarkContainerBinding;
import app.feed.model.Language;
import app.ui.base.BindingSupportFragment;

public class RelevancyPugmarkFragment extends BindingSupportFragment<PugmarkContainerBinding,RelevancyPugmarkPresenter> implements RelevancyPugmarkView {


    private Rect bounds;
    private Point screenSize;

    public RelevancyPugmarkFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.relevancy_pugmark_layout;
    }

    private void bindViews() {
        // Measured first because drawOverlay sizes its bitmap and places its hole from it.
        screenSize = InShortsApp.getInstance().getActivityContentSize(getActivity());
        Language language = viewModel.analytics.getDefaultLanguage();
        ObjectUtils.setLocalizedText(getContext(), language, binding.headerBinding.headerView, R.string.pugmark_relevancy_header);
        ObjectUtils.setLocalizedText(getContext(), language, binding.headerBinding.bodyView, R.string.pugmark_relevancy_body);
        ObjectUtils.setLocalizedText(getContext(), language, binding.headerBinding.footerView, R.string.pugmark_relevancy_footer);

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int leftMargin = ObjectUtils.dpToPx(10.f, displaymetrics);
        // The bottom margin is the highlight's height plus a 10 dp gap, e.g. 120 + 20 = 140 px at
        // density 2.
        ObjectUtils.setBottomMargin(binding.headerBinding.getRoot(), bounds.height() + leftMargin);
        // The left edge sits 20 dp left of the highlight's center, e.g. 540 - 40 = 500 px at
        // density 2.
        ObjectUtils.setLeftMargin(binding.headerBinding.getRoot(), bounds.centerX() - ObjectUtils.dpToPx(20, displaymetrics));


        // The overlay is drawn from a copy, leaving bounds as read.
        Rect newBoundingRects = new Rect(bounds);

        drawOverlay(binding.getRoot(), newBoundingRects);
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
        bindViews();
        return binding.getRoot();
    }

    @Override
    public RelevancyPugmarkPresenter createViewModel() {
        return new RelevancyPugmarkPresenter(this,getContext(),getActivity());
    }

    /**
     * Clears a circle centered horizontally on the highlight and placed half its height above the
     * screen bottom, so its vertical position ignores the rectangle's top. For example, a height
     * of 120 on a 1920 px screen gives center y 1860 and radius 60, reaching exactly the bottom
     * edge.
     */
    public void drawOverlay(View v, Rect boundingRects) {
        Bitmap backgroundBitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(backgroundBitmap);
        canvas.drawColor(0xCC000000);
        Paint paint = new Paint(); //set paint to transparent color
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        // height() / 2 is integer division, so an odd height of 121 gives 60 while the radius is
        // 60.5.
        canvas.drawCircle(boundingRects.exactCenterX(), screenSize.y - (boundingRects.height() / 2), 0.5f * boundingRects.height(), paint);
        ViewCompat.setBackground(v, new BitmapDrawable(getResources(), backgroundBitmap));
    }


    public static class RelevancyPugmarkFragmentBuilder {
        private Rect bounds;

        public RelevancyPugmarkFragmentBuilder() {
        }

        public RelevancyPugmarkFragmentBuilder setBounds(Rect bounds) {
            this.bounds = bounds;
            return this;
        }

        public RelevancyPugmarkFragment build() {
            Bundle argsBundle = new Bundle();
            argsBundle.putParcelable("BOUNDS", bounds);
            RelevancyPugmarkFragment tutorialFragment = new RelevancyPugmarkFragment();
            tutorialFragment.setArguments(argsBundle);
            // The presenter is created at build time when none exists yet.
            if (tutorialFragment.viewModel == null)
                tutorialFragment.viewModel = tutorialFragment.createViewModel();
            return tutorialFragment;
        }
    }

}
