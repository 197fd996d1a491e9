/*
 * Settings row that is bound to a SettingItem and then set up as a list row or a switch row. bind
 * resets every visibility, fills localized texts and applies day or night colors. showListOptions
 * or showSwitch then hand options or the switch state and listener to the OptionItemPresenter and
 * re-enable it. The presenter calls back into updateSwitch and showBottomSheet. Rows can be
 * rebound, so each bind restores defaults before type-specific changes.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.dialog.OptionSelectorDialog;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

import app.databinding2.AbstractOptionItemBinding;
import app.settings.items.ActionItem;
import app.settings.items.SettingItem;
import app.settings.items.SwitchItem;
import app.ui.base.BindingFrameLayout;

import java.util.List;

public class OptionItemView extends BindingFrameLayout<AbstractOptionItemBinding, OptionItemPresenter>
        implements OptionItemContract {

    /**
     * Item from the last bind; bindViews and applyTheme read it, so bind must run before either.
     */
    protected SettingItem option;
    /**
     * Title override from setText.
     */
    protected String text;
    /**
     * Thumb drawables for the two switch positions, stored by showSwitch and chosen by
     * updateSwitch.
     */
    protected int offThumbRes, onThumbRes;
    private View anchorView;

    public OptionItemView(Context context) {
        super(context);
    }

    public void hideIcon() {
        binding.optionIcon.setVisibility(View.INVISIBLE);
    }

    @Override protected void afterInit() {
        binding.optionSwitch.setThumbRangeRatio(1.65f);
    }

    public void hideBorder() {
        binding.separatorBinding.getRoot().setVisibility(View.INVISIBLE);
    }

    /**
     * bind receives whatever activity the presenter holds at this point; showBottomSheet does
     * nothing while it is null.
     */
    public OptionItemView(Context context, SettingItem option) {
        super(context);
        bind(viewModel.activity, option);
    }

    @Override
    public OptionItemPresenter createViewModel() {
        return new OptionItemPresenter(this, getContext());
    }

    @Override public int getLayoutId() {
        return R.layout.option_item_view;
    }

    public void setText(String text) {
        this.text = text;
        binding.optionNameText.setText(text);
    }

    public void bind(AppCompatActivity activity, SettingItem option) {
        // Off while the row is rebound, so setting the switch doesn't reach the listener of the
        // row's previous item; showSwitch and showListOptions enable it again.
        viewModel.enabled.set(false);
        viewModel.activity = activity;
        this.option = option;
        // The background starts as the item's getIconDark resource; applyTheme replaces it only
        // for SwitchItem and ActionItem rows.
        binding.rootLayout.setBackgroundResource(option.getIconDark());
        bindViews();
        binding.optionIcon.setImageResource(option.getIcon());
        // Rebind defaults: the header shows only for LIST rows and the switch only for SWITCH
        // rows, and the arrow, icon and separator are reset before the per-class changes below.
        binding.titleText.setVisibility(option.getType() == SettingItem.ItemType.LIST ? View.VISIBLE : View.GONE);
        binding.optionSwitch.setVisibility(option.getType() == SettingItem.ItemType.SWITCH ? View.VISIBLE : View.GONE);
        binding.arrowDown.setVisibility(View.GONE);
        binding.optionIcon.setVisibility(View.VISIBLE);
        binding.separatorBinding.getRoot().setVisibility(View.VISIBLE);
        // A switch row with a sub-option shows the arrow; an action row hides separator and icon
        // as INVISIBLE, so they keep their space.
        if (option instanceof SwitchItem) {
            if (((SwitchItem) option).hasSubOption()) binding.arrowDown.setVisibility(View.VISIBLE);
        } else if (option instanceof ActionItem) {
            hideBorder();
            hideIcon();
        }
        applyTheme();
    }

    private void bindViews() {
        ObjectUtils.setLocalizedText(
                getContext(),
                viewModel.preferences.getDefaultLanguage(),
                binding.optionNameText,
                option.getTitle());
        ObjectUtils.setLocalizedText(
                getContext(),
                viewModel.preferences.getDefaultLanguage(),
                binding.subOptionNameText,
                option.getMessage());
        // An empty resolved message hides the sub-text line with GONE, so the row closes the gap.
        if (!TextUtils.isEmpty(TextLayoutUtils.getString(getContext(), option.getMessage())))
            binding.subOptionNameText.setVisibility(View.VISIBLE);
        else
            binding.subOptionNameText.setVisibility(View.GONE);
        // Runs after the localized title, so a non-empty setText value wins on every rebind.
        if (!TextUtils.isEmpty(text)) setText(text);
    }

    /**
     * Night mode is read from preferences on each call. Only SwitchItem and ActionItem rows get a
     * new background, while the separator tint, text colors and icon change for every row.
     */
    private void applyTheme() {
        if (viewModel.preferences.isNightMode()) {
            if (option instanceof SwitchItem) {
                binding.rootLayout.setBackgroundResource(R.color.option_primary_bg_color_night_mode);
                binding.arrowDown.setColorFilter(ColorUtils.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (option instanceof ActionItem)
                binding.rootLayout.setBackgroundResource(R.drawable.selector_tertiary_option_night);
            ColorUtils.tint(getContext(), binding.separatorBinding.getRoot(), R.color.border_1_night);
            // Night mode tests getVisibleIndex: zero picks the default night text color, and any
            // other value goes to ColorUtils.getColor as the color argument.
            if (option.getVisibleIndex() == 0) {
                binding.optionNameText.setTextColor(
                        ColorUtils.getColor(getContext(), R.color.option_text_color_night_mode));
            } else {
                binding.optionNameText.setTextColor(ColorUtils.getColor(getContext(), option.getVisibleIndex()));
            }
            binding.titleText.setTextColor(ColorUtils.getColor(getContext(), R.color.white));
            binding.optionIcon.setImageResource(option.getIconDark());
        } else {
            if (option instanceof SwitchItem) {
                binding.rootLayout.setBackgroundResource(R.color.option_primary_bg_color_day_mode);
                binding.arrowDown.setColorFilter(ColorUtils.getColor(getContext(), R.color.darkBlue), PorterDuff.Mode.SRC_ATOP);
            } else if (option instanceof ActionItem)
                binding.rootLayout.setBackgroundResource(R.drawable.selector_tertiary_option_day);
            ColorUtils.tint(getContext(), binding.separatorBinding.getRoot(), R.color.border_1_day);
            // Day mode tests getSelectedIndex instead, with the same zero rule.
            if (option.getSelectedIndex() == 0) {
                binding.optionNameText.setTextColor(
                        ColorUtils.getColor(getContext(), R.color.option_text_color_day_mode));
            } else {
                binding.optionNameText.setTextColor(ColorUtils.getColor(getContext(), option.getSelectedIndex()));
            }
            binding.titleText.setTextColor(ColorUtils.getColor(getContext(), R.color.darkBlue));
            binding.optionIcon.setImageResource(option.getIcon());
        }
        // Outside the branch, so the sub-text uses the day-mode color in both modes.
        binding.subOptionNameText.setTextColor(ColorUtils.getColor(getContext(), R.color.option_sub_text_color_day_mode));
    }

    /**
     * animate picks setChecked; otherwise setCheckedImmediately jumps straight to the new state.
     */
    public void setChecked(boolean checked, boolean animate) {
        if (animate) {
            binding.optionSwitch.setChecked(checked);
        } else {
            binding.optionSwitch.setCheckedImmediately(checked);
        }
    }

    @Override
    public void showBottomSheet() {
        // Without an activity there is no fragment manager, so the call does nothing.
        if (viewModel.activity != null) {
            // The dialog gets titleText as its input view along with the presenter's options and
            // listListener, and it is shown with the dialog class's simple name as its tag.
            OptionSelectorDialog.OptionSelectorBuilder builder = new OptionSelectorDialog.OptionSelectorBuilder();
            builder.setInputView(binding.titleText);
            builder.setListener(viewModel.listListener);
            builder.setOptions(viewModel.options);
            OptionSelectorDialog sheet = builder.build(viewModel.activity);
            sheet.show(viewModel.activity.getSupportFragmentManager(),
                    OptionSelectorDialog.class.getSimpleName());
        }
    }

    public void showListOptions(String header,
                                List<String> options,
                                OptionItemPresenter.OnOptionSelectedListener listener) {
        anchorView = binding.titleText;
        // Stored on the presenter, where onClick and showBottomSheet read them.
        viewModel.options = options;
        viewModel.listListener = listener;
        bindViews();
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(header);
        // Ends the disabled period begun in bind; clicks now reach onClick's branches.
        viewModel.enabled.set(true);
    }

    public void showSwitch(boolean switched,
                           int offThumbRes, int onThumbRes,
                           OptionItemPresenter.OnSwitchListener listener) {
        anchorView = binding.optionSwitch;
        this.offThumbRes = offThumbRes;
        this.onThumbRes = onThumbRes;
        // If setting the switch reaches onSwitchChanged, that call is ignored: enabled is still
        // false from bind, and the new listener is not yet stored.
        setChecked(switched, false);
        updateSwitch(switched, false);
        viewModel.switchListener = listener;
        viewModel.enabled.set(true);
    }

    @Override
    public void updateSwitch(boolean checked, boolean animate) {
        // The track color is posted 100 ms after an animated change and 10 ms otherwise; the thumb
        // below is set at once.
        int delay = animate ? 100 : 10;
        // Read now, not when the post runs; for example, checked true in night mode posts the
        // highlighted night track color.
        boolean nightTheme = viewModel.preferences.isNightMode();
        // new Handler() uses the calling thread's looper, so this must run on a looper thread such
        // as the main thread.
        new Handler().postDelayed(
                () -> binding.optionSwitch.setBackColor(
                        checked ?
                                nightTheme ?
                                        ColorUtils.getColorStateList(getContext(),
                                                R.color.option_switch_track_highlighted_color_night_mode) :
                                        ColorUtils.getColorStateList(getContext(),
                                                R.color.option_switch_track_highlighted_color_day_mode) :
                                nightTheme ?
                                        ColorUtils.getColorStateList(getContext(),
                                                R.color.option_switch_track_color_night_mode) :
                                        ColorUtils.getColorStateList(getContext(),
                                                R.color.option_switch_track_color_day_mode)
                ), delay);
        binding.optionSwitch.setFadeBack(true);
        // Before showSwitch has run, both thumb fields are still 0.
        binding.optionSwitch.setThumbDrawableRes(
                checked ? onThumbRes : offThumbRes
        );
    }
}
