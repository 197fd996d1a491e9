/*
 * SettingItem subtype with no added state, used for SettingItems action rows.
 */
package app.settings.items;

public class ActionItem extends SettingItem {

    public ActionItem(int title, int message, int icon, int iconDark, ItemType itemType) {
        super(title, message, icon, iconDark, itemType);
    }
}
