/*
 * Builds the rows of the search screen's settings panel as an expandable list that has only groups
 * and never children. The constructor injects preferences, then fixes the row list: notifications,
 * HD images, night mode, and autoplay only when the config flag is on and the device runs Lollipop
 * or later. getGroupView rebinds a recycled OptionItemView for each row. It picks switch icons
 * from the current night-mode preference and routes each change to the fragment view model reached
 * through optionView. Autoplay uses bindOption and OptionChangeListener, which translate between
 * the stored autoplay value and the order of the three displayed labels.
 */
package com.jalritor.app.ui.customView.search.adapter;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.OptionItemPresenter;
import com.jalritor.app.ui.customView.OptionItemView;
import com.jalritor.app.ui.customView.search.OptionView;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.TextLayoutUtils;

import app.feed.model.Language;
import app.settings.items.SettingItem;
import app.settings.items.SettingItems;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OptionsExpandableAdapter extends BaseExpandableListAdapter {


    private List<SettingItem> options;
    private OptionView optionView;

    @Inject
    AppPreferences settings;

    public OptionsExpandableAdapter(OptionView optionView) {

        // Injection must come first, because the autoplay check below reads settings, which is
        // null until this call fills it.
        InShortsApp.getInstance().getAppComponent().inject(this);
        options = new ArrayList<>();
        options.add(SettingItems.notificationsItem);
        options.add(SettingItems.hdImagesItem);
        options.add(SettingItems.nightModeItem);
        if (settings.isConfigAutoPlayEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            options.add(SettingItems.autoplayItem);
        }
        this.optionView = optionView;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return options.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is either a row this method built earlier or null; a reused row is bound
        // again to the item for this position, so all the state below is reapplied.
        OptionItemView optionItemView = (OptionItemView) convertView;
        final SettingItem item = options.get(groupPosition);
        // Language and night mode are read from preferences on every bind, so rows redrawn after a
        // change pick up the new titles and icons.
        final boolean english = Language.ENGLISH.equals(settings.getDefaultLanguage());
        boolean nightMode = settings.isNightMode();
        if (optionItemView == null) {
            optionItemView = new OptionItemView(optionView.getViewModel().getActivity());
        }
        optionItemView.bind(optionView.getViewModel().getActivity(), item);

        if (item == SettingItems.languageItem) {
            List<String> options = getLanguageOptions();
            String title = english ? TextLayoutUtils.getString(optionView.getContext(), R.string.language_english) : TextLayoutUtils.getString(optionView.getContext(), R.string.language_hindi);
            optionItemView.showListOptions(title, options, (feedLayout, position) -> {
                        Language lang = Language.ENGLISH;
                        if (position == 1) {
                            lang = Language.HINDI;
                        }
                        // update if necessary
                        if (lang != settings.getDefaultLanguage()) {
                            optionView.getViewModel().getFragment().getViewModel().selectLanguage(lang);
                        }
                    }
            );
        } else if (item == SettingItems.hdImagesItem) {
            int offIcon = nightMode ? R.drawable.ic_dark_hd_toggle_off : R.drawable.ic_hd_off;
            int onIcon = nightMode ? R.drawable.ic_dark_hd_toggle_on : R.drawable.ic_hd_on;
            // The switch starts from the stored HD preference; its callback ignores the new value
            // and asks the fragment view model to toggle instead.
            optionItemView.showSwitch(settings.isPreferenceHdImage(), offIcon, onIcon, aBoolean -> optionView.getViewModel().getFragment().getViewModel().toggleDisplayMode());
        } else if (item == SettingItems.nightModeItem) {
            // The night-mode toggle and optionView.populateView run 250 ms after the switch
            // changes, posted on a Handler bound to the current thread's looper.
            optionItemView.showSwitch(settings.isNightMode(), R.drawable.ic_dark_day_mode, R.drawable.ic_dark_night_mode, aBoolean -> new Handler().postDelayed(() -> {
                optionView.getViewModel().getFragment().getViewModel().toggleNightMode();
                optionView.populateView();
            }, 250));
        } else if (item == SettingItems.notificationsItem) {
            int offIcon = nightMode ? R.drawable.ic_dark_notifications_off : R.drawable.ic_notifications_off;
            int onIcon = nightMode ? R.drawable.ic_dark_notifications_on : R.drawable.ic_notifications_on;
            optionItemView.showSwitch(settings.isPreferenceNotification(), offIcon, onIcon, aBoolean -> optionView.getViewModel().getFragment().getViewModel().toggleNotifications());
        } else if (item == SettingItems.autoplayItem) {
            // The listener keeps this row and adapter, so after a choice it can call bindOption to
            // refresh the label on the same row.
            OptionChangeListener onOptionChangeListener = new OptionChangeListener(optionItemView, optionView, this, settings);
            bindOption(optionItemView, onOptionChangeListener);
        }

        // Only the row at the last position hides its border.
        if (groupPosition == options.size() - 1) {
            optionItemView.hideBorder();
        }

        return optionItemView;
    }

    private List<String> getAutoplayOptions() {

        List<String> options = new ArrayList<>();
        Language lang = settings.getDefaultLanguage();

        options.add(ObjectUtils.getLocalizedString(optionView.getContext(), lang, R.string.settings_autoplay_on));
        options.add(ObjectUtils.getLocalizedString(optionView.getContext(), lang, R.string.settings_autoplay_only_wifi));
        options.add(ObjectUtils.getLocalizedString(optionView.getContext(), lang, R.string.settings_autoplay_off));
        return options;
    }

    private List<String> getLanguageOptions() {
        List<String> options = new ArrayList<>();

        options.add(TextLayoutUtils.getString(optionView.getContext(), R.string.language_english));
        options.add(TextLayoutUtils.getString(optionView.getContext(), R.string.language_hindi));

        return options;
    }

    /**
     * Groups have no children, so the list never expands, and the child accessors below return
     * null or the position unchanged.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        return null;
    }

    @Override
    public int getGroupCount() {
        return options.size();
    }

    /**
     * Positions serve as ids; that holds because options is filled once in the constructor and
     * never reordered.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Maps the stored autoplay value to the label shown. A value of 0, or any value not listed,
     * gives option 0 (settings_autoplay_on). A value of 1 gives option 2 (settings_autoplay_off),
     * and 2 gives option 1 (settings_autoplay_only_wifi). For example, a stored 2 shows the second
     * label.
     */
    void bindOption(OptionItemView optionItemView, OptionsExpandableAdapter.OptionChangeListener onOptionChangeListener) {
        List<String> options = getAutoplayOptions();
        int optionIndex = settings.getAutoplayPreference();
        String selectionStr;
        switch (optionIndex) {
            case 1:
                selectionStr = options.get(2);
                break;
            case 2:
                selectionStr = options.get(1);
                break;
            default:
                selectionStr = options.get(0);
                break;
        }
        optionItemView.showListOptions(selectionStr, options, onOptionChangeListener);
    }

    /**
     * Handles a pick from the autoplay list for one row, keeping the row, adapter and preferences
     * so it can rebind that row after a change.
     */
    static class OptionChangeListener implements OptionItemPresenter.OnOptionSelectedListener {

        private OptionItemView view;
        private OptionsExpandableAdapter adapter;
        private AppPreferences settings;

        private OptionView optionView;

        OptionChangeListener(OptionItemView optionItemView, OptionView optionView, OptionsExpandableAdapter adapter, AppPreferences settings) {
            this.view = optionItemView;
            this.optionView = optionView;
            this.adapter = adapter;
            this.settings = settings;
        }

        @Override
        public void onOptionSelected(String option, final int index) {
            // Inverse of the mapping in bindOption: list index 1 becomes stored value 2, index 2
            // becomes 1, and anything else becomes 0. Picking index 1 while the stored value is 0
            // calls selectTab(2) and then rebinds, which re-reads the stored value to choose the
            // label. Picking the current value does nothing.
            int selectedOption = index == 1 ? 2 : (index == 2 ? 1 : 0);
            if (selectedOption != settings.getAutoplayPreference()) {
                optionView.getViewModel().getFragment().getViewModel().selectTab(selectedOption);
                adapter.bindOption(view, this);
            }
        }
    }

}
