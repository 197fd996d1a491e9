/*
 * SettingItem that adds a hasSubOption flag, false unless the six-argument constructor sets it.
 */
package app.settings.items;

public class SwitchItem extends SettingItem {

    private boolean hasSubOption = false;

    public boolean hasSubOption() {
        return hasSubOption;
    }

    /**
     * Shorthand for rows without a sub-option, delegating with false.
     */
    public SwitchItem(int title, int message, int icon, int iconDark, ItemType itemType) {
        this(title, message, icon, iconDark, itemType, false);
    }

    public SwitchItem(int title, int message, int icon, int iconDark, ItemType itemType, boolean hasSubOption) {
        super(title, message, icon, iconDark, itemType);
        this.hasSubOption = hasSubOption;
    }
}
