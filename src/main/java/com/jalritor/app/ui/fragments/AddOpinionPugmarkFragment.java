/*
 * Shows a hint bubble about adding an opinion, anchored above a target rectangle passed in as the
 * "BOUNDS" argument, over a full-screen backdrop with a circular hole cut at that rectangle. The
 * builder packs the rectangle into the arguments and onCreate reads it back. onCreateView then
 * runs positionPopup, which sets the localized texts, measures the activity content, places the
 * bubble by margins and finally paints the backdrop through highlightView.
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

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.fragments.dialog.ActivityProvider;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.OpinionContainerBinding;
import app.feed.model.Language;
import app.ui.base.BindingSupportFragment;

public class AddOpinionPugmarkFragment extends BindingSupportFragment<OpinionContainerBinding, AddOpinionPugmarkViewModel> implements ActivityProvider {
    /**
     * Target rectangle in pixels; it must come from the arguments before onCreateView, since
     * positionPopup dereferences it without a check.
     */
    private Rect bounds;
    /**
     * Activity content size, filled in by positionPopup and read by highlightView as the bitmap
     * size, so it has to be set before the backdrop is drawn.
     */
    private Point screenSize;

    public static class AddOpinionPugmarkFragmentBuilder {
        private Rect bounds;

        public AddOpinionPugmarkFragmentBuilder setBounds(Rect rect) {
            this.bounds = rect;
            return this;
        }

        public AddOpinionPugmarkFragment build() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BOUNDS", this.bounds);
            AddOpinionPugmarkFragment addOpinionPugmarkFragment = new AddOpinionPugmarkFragment();
            addOpinionPugmarkFragment.setArguments(bundle);
            // The view model is created here, before the fragment is attached, unless the
            // constructor already set one.
            if (addOpinionPugmarkFragment.viewModel == null) {
                addOpinionPugmarkFragment.viewModel = addOpinionPugmarkFragment.createViewModel();
            }
            return addOpinionPugmarkFragment;
        }
    }

    private void positionPopup() {
        Language defaultLanguage = ((AddOpinionPugmarkViewModel) this.viewModel).preferences.getDefaultLanguage();
        ObjectUtils.setLocalizedText(getContext(), defaultLanguage, ((OpinionContainerBinding) this.binding).included.primaryText, R.string.pugmark_add_opinion_header);
        ObjectUtils.setLocalizedText(getContext(), defaultLanguage, ((OpinionContainerBinding) this.binding).included.secondaryText, R.string.pugmark_add_opinion_body);
        this.screenSize = InShortsApp.getInstance().getActivityContentSize(getActivity());
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int offset = ObjectUtils.dpToPx(10.0f, displayMetrics);
        // Puts the bubble's bottom 10 dp above the target's top: with content height 2000,
        // bounds.top 1500 and 10 dp = 30 px, the margin is 2000 - 1500 + 30 = 530.
        int bottomMargin = this.screenSize.y - this.bounds.top + offset;
        ObjectUtils.setBottomMargin(((OpinionContainerBinding) this.binding).included.getRoot(), bottomMargin);
        // The bubble's left edge sits 20 dp left of the target's centre, for example 540 - 60 =
        // 480 px at 3x density.
        int centerX = this.bounds.centerX() - ObjectUtils.dpToPx(20.0f, displayMetrics);
        ObjectUtils.setLeftMargin(((OpinionContainerBinding) this.binding).included.getRoot(), centerX);
        Rect rect = new Rect(this.bounds);
        highlightView(this.binding.getRoot(), rect);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one the builder writes; bounds stays null when no arguments
            // were set.
            this.bounds = (Rect) arguments.getParcelable("BOUNDS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        positionPopup();
        return this.binding.getRoot();
    }

    @Override
    public AddOpinionPugmarkViewModel createViewModel() {
        return new AddOpinionPugmarkViewModel(this, getContext(), getActivity());
    }

    // Dims the whole screen except for a circular cut-out over the given bounds.
    public void highlightView(View view, Rect rect) {
        Point point = this.screenSize;
        // Allocates a bitmap the size of the content area, at 4 bytes per pixel, on every call.
        Bitmap createBitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(-872415232);
        Paint paint = new Paint();
        // CLEAR resets the pixels under the circle to transparent, which is what cuts the hole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        // Radius is half the rectangle's height, so a 200 x 80 target gets a circle of radius 40
        // centred on it, and the sides of wide targets fall outside it.
        canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.height() * 0.5f, paint);
        androidx.core.view.ViewCompat.setBackground(view, new BitmapDrawable(getResources(), createBitmap));
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_opinion_pugmark_layout;
    }
}
