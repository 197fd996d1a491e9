/*
 * Maps each layout name to a fixed int identifier in the same form as the drawable table, and each
 * constant carries a Javadoc line with its kind and name. All values share the high half 0x7f0c,
 * while every drawable value uses 0x7f07, so no layout ID equals a drawable ID.
 */
package app.resources;

/**
 * The low halves run without a gap from 0x0000 for abc_action_bar_title_item to 0x001b for
 * abc_tooltip, then jump to 0x0053 for custom_dialog and rise with the names up to 0x00ee. These
 * are compile-time constants that are copied into the classes that read them, so changing one
 * needs every reader rebuilt. For example, abc_tooltip is 0x7f0c0000 plus 27, or 2131492891 in
 * decimal.
 */
public final class LayoutIds {

    /**
     * layout abc_action_bar_title_item
     */
    public static final int abc_action_bar_title_item = 0x7f0c0000;
    /**
     * layout abc_action_bar_up_container
     */
    public static final int abc_action_bar_up_container = 0x7f0c0001;
    /**
     * layout abc_action_menu_item_layout
     */
    public static final int abc_action_menu_item_layout = 0x7f0c0002;
    /**
     * layout abc_action_menu_layout
     */
    public static final int abc_action_menu_layout = 0x7f0c0003;
    /**
     * layout abc_action_mode_bar
     */
    public static final int abc_action_mode_bar = 0x7f0c0004;
    /**
     * layout abc_action_mode_close_item_material
     */
    public static final int abc_action_mode_close_item_material = 0x7f0c0005;
    /**
     * layout abc_activity_chooser_view
     */
    public static final int abc_activity_chooser_view = 0x7f0c0006;
    /**
     * layout abc_activity_chooser_view_list_item
     */
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;
    /**
     * layout abc_alert_dialog_button_bar_material
     */
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
    /**
     * layout abc_alert_dialog_material
     */
    public static final int abc_alert_dialog_material = 0x7f0c0009;
    /**
     * layout abc_alert_dialog_title_material
     */
    public static final int abc_alert_dialog_title_material = 0x7f0c000a;
    /**
     * layout abc_cascading_menu_item_layout
     */
    public static final int abc_cascading_menu_item_layout = 0x7f0c000b;
    /**
     * layout abc_dialog_title_material
     */
    public static final int abc_dialog_title_material = 0x7f0c000c;
    /**
     * layout abc_expanded_menu_layout
     */
    public static final int abc_expanded_menu_layout = 0x7f0c000d;
    /**
     * layout abc_list_menu_item_checkbox
     */
    public static final int abc_list_menu_item_checkbox = 0x7f0c000e;
    /**
     * layout abc_list_menu_item_icon
     */
    public static final int abc_list_menu_item_icon = 0x7f0c000f;
    /**
     * layout abc_list_menu_item_layout
     */
    public static final int abc_list_menu_item_layout = 0x7f0c0010;
    /**
     * layout abc_list_menu_item_radio
     */
    public static final int abc_list_menu_item_radio = 0x7f0c0011;
    /**
     * layout abc_popup_menu_header_item_layout
     */
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0012;
    /**
     * layout abc_popup_menu_item_layout
     */
    public static final int abc_popup_menu_item_layout = 0x7f0c0013;
    /**
     * layout abc_screen_content_include
     */
    public static final int abc_screen_content_include = 0x7f0c0014;
    /**
     * layout abc_screen_simple
     */
    public static final int abc_screen_simple = 0x7f0c0015;
    /**
     * layout abc_screen_simple_overlay_action_mode
     */
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0016;
    /**
     * layout abc_screen_toolbar
     */
    public static final int abc_screen_toolbar = 0x7f0c0017;
    /**
     * layout abc_search_dropdown_item_icons_2line
     */
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0018;
    /**
     * layout abc_search_view
     */
    public static final int abc_search_view = 0x7f0c0019;
    /**
     * layout abc_select_dialog_material
     */
    public static final int abc_select_dialog_material = 0x7f0c001a;
    /**
     * layout abc_tooltip
     */
    public static final int abc_tooltip = 0x7f0c001b;
    /**
     * layout custom_dialog
     */
    public static final int custom_dialog = 0x7f0c0053;
    /**
     * layout notification_action
     */
    public static final int notification_action = 0x7f0c00c2;
    /**
     * layout notification_action_tombstone
     */
    public static final int notification_action_tombstone = 0x7f0c00c3;
    /**
     * layout notification_template_custom_big
     */
    public static final int notification_template_custom_big = 0x7f0c00ce;
    /**
     * layout notification_template_icon_group
     */
    public static final int notification_template_icon_group = 0x7f0c00cf;
    /**
     * layout notification_template_part_chronometer
     */
    public static final int notification_template_part_chronometer = 0x7f0c00d3;
    /**
     * layout notification_template_part_time
     */
    public static final int notification_template_part_time = 0x7f0c00d4;
    /**
     * layout select_dialog_item_material
     */
    public static final int select_dialog_item_material = 0x7f0c00ea;
    /**
     * layout select_dialog_multichoice_material
     */
    public static final int select_dialog_multichoice_material = 0x7f0c00eb;
    /**
     * layout select_dialog_singlechoice_material
     */
    public static final int select_dialog_singlechoice_material = 0x7f0c00ec;
    /**
     * layout support_simple_spinner_dropdown_item
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0c00ee;

}
