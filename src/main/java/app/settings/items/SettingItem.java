/*
 * Holds a settings row's string and drawable resource ids, a dark-theme icon and its ItemType.
 * selectedIndex and visibleIndex start at 0, and this class offers only getters for them.
 */
package app.settings.items;

public class SettingItem {

    private final int title;
    private final int message;
    private final int icon;
    private final int iconDark;
    private final ItemType type;
    private int selectedIndex;
    private int visibleIndex;

    public SettingItem(int title, int message, int icon, int iconDark, ItemType itemType) {
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.iconDark = iconDark;
        this.type = itemType;
    }

    public ItemType getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconDark() {
        return iconDark;
    }

    public int getTitle() {
        return title;
    }

    public int getMessage() {
        return message;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getVisibleIndex() {
        return visibleIndex;
    }

    /**
     * SettingItems uses LIST for language and autoplay, SWITCH for notifications, HD images and
     * night mode, and NONE for the rest.
     */
    public enum ItemType {
        NONE,
        LIST,
        SWITCH
    }
}
