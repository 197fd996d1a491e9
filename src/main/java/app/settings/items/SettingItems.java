/*
 * Fixed catalogue of settings rows, each one shared static instance built from string and drawable
 * resource ids. The first group are SwitchItem instances whose item type varies between LIST, NONE
 * and SWITCH. Language and autoplay are the only ones flagged with a sub-option, and most rows use
 * R.string.empty as their message. The second group are ActionItem rows of type NONE that pass 0
 * for both icons.
 */
package app.settings.items;

import com.jalritor.app.R;

public class SettingItems {

    /**
     * Both LIST rows use the six-argument SwitchItem constructor with hasSubOption true; the other
     * switch rows take the five-argument form and stay false.
     */
    public static final SettingItem languageItem = new SwitchItem(R.string.settings_language_label, R.string.empty, R.drawable.ic_language, R.drawable.ic_language_dark, SettingItem.ItemType.LIST, true);
    /**
     * The MIUI auto-start and OnePlus battery rows are NONE-type SwitchItems that carry their own
     * message strings and share the notifications icons.
     */
    public static final SettingItem miuiAutoStartItem = new SwitchItem(R.string.settings_miui_auto_start_label, R.string.settings_miui_auto_start_message, R.drawable.ic_notifications, R.drawable.ic_notifications_dark, SettingItem.ItemType.NONE);
    public static final SettingItem oneplusBatteryItem = new SwitchItem(R.string.settings_oneplus_battery_optimization_label, R.string.settings_oneplus_battery_optimization_message, R.drawable.ic_notifications, R.drawable.ic_notifications_dark, SettingItem.ItemType.NONE);
    public static final SettingItem autoplayItem = new SwitchItem(R.string.settings_autoplay_label, R.string.empty, R.drawable.ic_autoplay, R.drawable.ic_autoplay_dark, SettingItem.ItemType.LIST, true);
    public static final SettingItem notificationsItem = new SwitchItem(R.string.settings_notifications_label, R.string.empty, R.drawable.ic_notifications, R.drawable.ic_notifications_dark, SettingItem.ItemType.SWITCH);
    public static final SettingItem hdImagesItem = new SwitchItem(R.string.settings_hd_images_label, R.string.empty, R.drawable.ic_hd_image, R.drawable.ic_hd_image_dark, SettingItem.ItemType.SWITCH);
    /**
     * Night mode is the only SWITCH row with a message, its sub-option label string.
     */
    public static final SettingItem nightModeItem = new SwitchItem(R.string.settings_night_mode_label, R.string.settings_night_mode_sub_option_label, R.drawable.ic_dark_mode, R.drawable.ic_dark_mode_dark, SettingItem.ItemType.SWITCH);

    public static final SettingItem shareAppItem = new ActionItem(R.string.settings_share_app_label, R.string.empty, 0, 0, SettingItem.ItemType.NONE);
    public static final SettingItem rateAppItem = new ActionItem(R.string.settings_rate_app_label, R.string.empty, 0, 0, SettingItem.ItemType.NONE);
    public static final SettingItem feedbackItem = new ActionItem(R.string.settings_feedback_label, R.string.empty, 0, 0, SettingItem.ItemType.NONE);
    public static final SettingItem termsItem = new ActionItem(R.string.settings_terms_label, R.string.empty, 0, 0, SettingItem.ItemType.NONE);
    public static final SettingItem privacyItem = new ActionItem(R.string.settings_privacy_label, R.string.empty, 0, 0, SettingItem.ItemType.NONE);
    public static final SettingItem publisherInfoItem = new ActionItem(R.string.publisher_information_label, R.string.empty, 0, 0, SettingItem.ItemType.NONE);
}
