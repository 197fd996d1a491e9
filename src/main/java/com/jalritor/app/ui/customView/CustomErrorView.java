/*
 * Error and empty-state card with an icon, action button, title and subtitle. setErrorContent
 * styles it for night or day mode from viewModel.preferences, resolves the texts in the default
 * language and sets four flags on BottomBarViewModel. The flags show each part only if its text is
 * non-empty; when offline, network-error texts replace the title and subtitle. setLoading turns
 * shown on and the other three flags off.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalritor.app.R;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.ActionButtonBinding;
import app.feed.model.Language;
import app.ui.base.BindingFrameLayout;

/**
 * Common error view
 * <p/>
 * each error view has an icon, a retry button, a title and a subtitle
 */

public class CustomErrorView extends BindingFrameLayout<ActionButtonBinding, BottomBarViewModel>
        implements BottomBarContract {

    /**
     * Only delegates to the superclass; inflation and binding come from BindingFrameLayout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    //region initialization methods
    public CustomErrorView(Context context) {
        super(context);
    }

    public CustomErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces any layout params with FrameLayout params that match the parent in both dimensions.
     */
    public void fillParent() {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_error;
    }

    @Override
    public BottomBarViewModel createViewModel() {
        return new BottomBarViewModel(this, getContext());
    }
    //endregion

    /**
     * applies the background for the current night mode setting
     */
    public void updateBackground() {
        // Reads night mode at call time, so call it again after the setting changes.
        setBackgroundResource(viewModel.preferences.isNightMode() ? R.drawable.rounded_corners_shadow_black :
                R.drawable.rounded_corners_shadow_white);
    }

    /**
     * Sets the icon and texts shown
     */
    public void setErrorContent(int errorIcon, int buttonLabel, int labelDescription, int buttonSubtitle) {
        if (viewModel.preferences.isNightMode()) {
            ColorUtils.applyNightBackground(getContext(), this);
            ColorUtils.applyNightTextColor(getContext(), binding.titleView);
            ColorUtils.applySecondaryTextColor(getContext(), binding.subtitleView);
            // In night mode only ic_empty maps to the dark nothing-here icon; every other icon
            // becomes the dark error icon. Day mode uses the given icon as is.
            binding.iconView.setImageResource(errorIcon == R.drawable.ic_empty ? R.drawable.ic_dark_nothing_here : R.drawable.ic_dark_error);
            //applying night mode properties only
            binding.actionButton.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
            binding.actionButton.setBackgroundResource(R.drawable.selector_search_item_night);

        } else {
            ColorUtils.applyDayBackground(getContext(), this);
            ColorUtils.applyDayTextColor(getContext(), binding.titleView);
            ColorUtils.applySecondaryTextColor(getContext(), binding.subtitleView);
            binding.iconView.setImageResource(errorIcon);
            //applying day mode properties only
            binding.actionButton.setTextColor(ColorUtils.getColor(getContext(), R.color.darkBlue));
            binding.actionButton.setBackgroundResource(R.drawable.selector_search_item_day);
        }

        // The three int arguments are string resource IDs: buttonLabel fills the button,
        // labelDescription the title and buttonSubtitle the subtitle.
        Language language = viewModel.preferences.getDefaultLanguage();
        binding.actionButton.setText(ObjectUtils.getLocalizedString(getContext(), language, buttonLabel));
        binding.subtitleView.setText(ObjectUtils.getLocalizedString(getContext(), language, buttonSubtitle));
        binding.titleView.setText(ObjectUtils.getLocalizedString(getContext(), language, labelDescription));

        //display error view
        viewModel.shown.set(false);
        // The flags are derived from the texts just set, before any network override, so an
        // offline swap below never changes them.
        viewModel.clickable.set(!TextUtils.isEmpty(binding.actionButton.getText()));
        viewModel.selected.set(!TextUtils.isEmpty(binding.titleView.getText()));
        viewModel.expanded.set(!TextUtils.isEmpty(binding.subtitleView.getText()));
        // When offline, only the title and subtitle are replaced; the button keeps its label.
        if (!NetworkUtils.isConnected(getContext())) {
            setNetworkErrorText(language);
        }
    }

    /**
     * updates the error view to show the loading state
     */
    public void setLoading() {
        // Loading turns shown on and hides the button, title and subtitle by clearing the other
        // three flags.
        viewModel.shown.set(true);
        viewModel.clickable.set(false);
        viewModel.selected.set(false);
        viewModel.expanded.set(false);
    }

    /**
     * Only the title and subtitle change; the icon, button and flags stay as they are.
     */
    public void setNetworkErrorText(Language language) {
        binding.subtitleView.setText(ObjectUtils.getLocalizedString(getContext(), language, R.string.error_network_subtitle));
        binding.titleView.setText(ObjectUtils.getLocalizedString(getContext(), language, R.string.error_network_title));
    }
}
