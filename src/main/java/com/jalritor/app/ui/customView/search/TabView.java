/*
 * Custom tab header that shows a title with an indicator bar and switches between a light and a
 * medium font for the unselected and selected states. setTitle must run first. It loads both fonts
 * and applies day or night colors, and showSelected and showUnselected then only flip the
 * indicator and the typeface.
 */
package com.jalritor.app.ui.customView.search;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.jalritor.app.R;
import com.jalritor.app.utils.ColorUtils;

import app.databinding2.TabItemBinding;
import app.ui.base.BindingLinearLayout;

public class TabView extends BindingLinearLayout<TabItemBinding, SearchPresenterBase> implements SearchPresenterView {

    /**
     * Both are null until setTitle runs, and setTypeface(null) falls back to the default font.
     */
    private Typeface selectedTypeface;
    private Typeface unselectedTypeface;

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void showSelected() {
        binding.indicator.setVisibility(VISIBLE);
        binding.tabText.setTypeface(selectedTypeface);
    }

    void showUnselected() {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout in both states.
        binding.indicator.setVisibility(INVISIBLE);
        binding.tabText.setTypeface(unselectedTypeface);
    }

    void setTitle(String title, boolean isNightMode) {
        binding.tabText.setText(title);
        unselectedTypeface = ResourcesCompat.getFont(getContext(), R.font.roboto_light);
        selectedTypeface = ResourcesCompat.getFont(getContext(), R.font.roboto_medium);

        // Night mode picks the night indicator drawable, white text and the night border. Day mode
        // picks the day set with dark blue text.
        if (isNightMode) {
            ColorUtils.applyNightTheme(getContext(), binding.getRoot());
            binding.indicator.setBackgroundResource(R.drawable.rounded_corner_indicator_night);
            binding.tabText.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
            binding.bottomLine.setBackgroundResource(R.color.search_header_night_border);
        } else {
            ColorUtils.applyDayTheme(getContext(), binding.getRoot());
            binding.indicator.setBackgroundResource(R.drawable.rounded_corner_indicator_day);
            binding.tabText.setTextColor(ColorUtils.getColor(getContext(), R.color.darkBlue));
            binding.bottomLine.setBackgroundResource(R.color.search_border_day);
        }
    }

    /**
     * Each TabView builds its own SearchPresenterBase, with itself as the view.
     */
    @Override
    public SearchPresenterBase createViewModel() {
        return new SearchPresenterBase(this, getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_layout;
    }
}
