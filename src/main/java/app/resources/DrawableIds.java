/*
 * Maps each drawable name to a fixed int identifier, with one public static final constant per
 * drawable and a Javadoc line giving the resource kind and name. The class has no methods and
 * holds no state, so callers read a field by name and pass the int on. Every value shares the high
 * half 0x7f07. The low half rises with the alphabetical order of the names, but not in unit steps:
 * after abc_vector_test at 0x7f07005b the next value is 0x7f070072, and later jumps lead to
 * 0x7f070189 and 0x7f0701e5.
 */
package app.resources;

/**
 * Each field is a compile-time constant, so the Java compiler copies its value into every class
 * that reads it, and renumbering a field here has no effect on those classes until they are
 * recompiled. Because the numbering has gaps, an ID cannot be found by adding an offset to a
 * neighbour: abc_vector_test plus 1 is not btn_checkbox_checked_mtrl. For example,
 * abc_btn_check_material is 0x7f070009, which is 0x7f070000 plus 9, or 2131165193 in decimal.
 * Every value here is below 0x80000000, so each one is a positive Java int.
 */
public final class DrawableIds {

    /**
     * drawable abc_ab_share_pack_mtrl_alpha
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    /**
     * drawable abc_action_bar_item_background_material
     */
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    /**
     * drawable abc_btn_borderless_material
     */
    public static final int abc_btn_borderless_material = 0x7f070008;
    /**
     * drawable abc_btn_check_material
     */
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * drawable abc_btn_check_material_anim
     */
    public static final int abc_btn_check_material_anim = 0x7f07000a;
    /**
     * drawable abc_btn_check_to_on_mtrl_000
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    /**
     * drawable abc_btn_check_to_on_mtrl_015
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    /**
     * drawable abc_btn_colored_material
     */
    public static final int abc_btn_colored_material = 0x7f07000d;
    /**
     * drawable abc_btn_default_mtrl_shape
     */
    public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
    /**
     * drawable abc_btn_radio_material
     */
    public static final int abc_btn_radio_material = 0x7f07000f;
    /**
     * drawable abc_btn_radio_material_anim
     */
    public static final int abc_btn_radio_material_anim = 0x7f070010;
    /**
     * drawable abc_btn_radio_to_on_mtrl_000
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    /**
     * drawable abc_btn_radio_to_on_mtrl_015
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * drawable abc_btn_switch_to_on_mtrl_00001
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
    /**
     * drawable abc_btn_switch_to_on_mtrl_00012
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
    /**
     * drawable abc_cab_background_internal_bg
     */
    public static final int abc_cab_background_internal_bg = 0x7f070015;
    /**
     * drawable abc_cab_background_top_material
     */
    public static final int abc_cab_background_top_material = 0x7f070016;
    /**
     * drawable abc_cab_background_top_mtrl_alpha
     */
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
    /**
     * drawable abc_control_background_material
     */
    public static final int abc_control_background_material = 0x7f070018;
    /**
     * drawable abc_dialog_material_background
     */
    public static final int abc_dialog_material_background = 0x7f070019;
    /**
     * drawable abc_edit_text_material
     */
    public static final int abc_edit_text_material = 0x7f07001a;
    /**
     * drawable abc_ic_ab_back_material
     */
    public static final int abc_ic_ab_back_material = 0x7f07001b;
    /**
     * drawable abc_ic_arrow_drop_right_black_24dp
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    /**
     * drawable abc_ic_clear_material
     */
    public static final int abc_ic_clear_material = 0x7f07001d;
    /**
     * drawable abc_ic_commit_search_api_mtrl_alpha
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
    /**
     * drawable abc_ic_go_search_api_material
     */
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    /**
     * drawable abc_ic_menu_copy_mtrl_am_alpha
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
    /**
     * drawable abc_ic_menu_cut_mtrl_alpha
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
    /**
     * drawable abc_ic_menu_overflow_material
     */
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    /**
     * drawable abc_ic_menu_paste_mtrl_am_alpha
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
    /**
     * drawable abc_ic_menu_selectall_mtrl_alpha
     */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
    /**
     * drawable abc_ic_menu_share_mtrl_alpha
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
    /**
     * drawable abc_ic_search_api_material
     */
    public static final int abc_ic_search_api_material = 0x7f070026;
    /**
     * drawable abc_ic_star_black_16dp
     */
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    /**
     * drawable abc_ic_star_black_36dp
     */
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    /**
     * drawable abc_ic_star_black_48dp
     */
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    /**
     * drawable abc_ic_star_half_black_16dp
     */
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    /**
     * drawable abc_ic_star_half_black_36dp
     */
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    /**
     * drawable abc_ic_star_half_black_48dp
     */
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    /**
     * drawable abc_ic_voice_search_api_material
     */
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    /**
     * drawable abc_item_background_holo_dark
     */
    public static final int abc_item_background_holo_dark = 0x7f07002e;
    /**
     * drawable abc_item_background_holo_light
     */
    public static final int abc_item_background_holo_light = 0x7f07002f;
    /**
     * drawable abc_list_divider_material
     */
    public static final int abc_list_divider_material = 0x7f070030;
    /**
     * drawable abc_list_divider_mtrl_alpha
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
    /**
     * drawable abc_list_focused_holo
     */
    public static final int abc_list_focused_holo = 0x7f070032;
    /**
     * drawable abc_list_longpressed_holo
     */
    public static final int abc_list_longpressed_holo = 0x7f070033;
    /**
     * drawable abc_list_pressed_holo_dark
     */
    public static final int abc_list_pressed_holo_dark = 0x7f070034;
    /**
     * drawable abc_list_pressed_holo_light
     */
    public static final int abc_list_pressed_holo_light = 0x7f070035;
    /**
     * drawable abc_list_selector_background_transition_holo_dark
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
    /**
     * drawable abc_list_selector_background_transition_holo_light
     */
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
    /**
     * drawable abc_list_selector_disabled_holo_dark
     */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
    /**
     * drawable abc_list_selector_disabled_holo_light
     */
    public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
    /**
     * drawable abc_list_selector_holo_dark
     */
    public static final int abc_list_selector_holo_dark = 0x7f07003a;
    /**
     * drawable abc_list_selector_holo_light
     */
    public static final int abc_list_selector_holo_light = 0x7f07003b;
    /**
     * drawable abc_menu_hardkey_panel_mtrl_mult
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
    /**
     * drawable abc_popup_background_mtrl_mult
     */
    public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
    /**
     * drawable abc_ratingbar_indicator_material
     */
    public static final int abc_ratingbar_indicator_material = 0x7f07003e;
    /**
     * drawable abc_ratingbar_material
     */
    public static final int abc_ratingbar_material = 0x7f07003f;
    /**
     * drawable abc_ratingbar_small_material
     */
    public static final int abc_ratingbar_small_material = 0x7f070040;
    /**
     * drawable abc_scrubber_control_off_mtrl_alpha
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
    /**
     * drawable abc_scrubber_control_to_pressed_mtrl_000
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
    /**
     * drawable abc_scrubber_control_to_pressed_mtrl_005
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
    /**
     * drawable abc_scrubber_primary_mtrl_alpha
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
    /**
     * drawable abc_scrubber_track_mtrl_alpha
     */
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
    /**
     * drawable abc_seekbar_thumb_material
     */
    public static final int abc_seekbar_thumb_material = 0x7f070046;
    /**
     * drawable abc_seekbar_tick_mark_material
     */
    public static final int abc_seekbar_tick_mark_material = 0x7f070047;
    /**
     * drawable abc_seekbar_track_material
     */
    public static final int abc_seekbar_track_material = 0x7f070048;
    /**
     * drawable abc_spinner_mtrl_am_alpha
     */
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
    /**
     * drawable abc_spinner_textfield_background_material
     */
    public static final int abc_spinner_textfield_background_material = 0x7f07004a;
    /**
     * drawable abc_switch_thumb_material
     */
    public static final int abc_switch_thumb_material = 0x7f07004b;
    /**
     * drawable abc_switch_track_mtrl_alpha
     */
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;
    /**
     * drawable abc_tab_indicator_material
     */
    public static final int abc_tab_indicator_material = 0x7f07004d;
    /**
     * drawable abc_tab_indicator_mtrl_alpha
     */
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    /**
     * drawable abc_text_cursor_material
     */
    public static final int abc_text_cursor_material = 0x7f07004f;
    /**
     * drawable abc_text_select_handle_left_mtrl_dark
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;
    /**
     * drawable abc_text_select_handle_left_mtrl_light
     */
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;
    /**
     * drawable abc_text_select_handle_middle_mtrl_dark
     */
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
    /**
     * drawable abc_text_select_handle_middle_mtrl_light
     */
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;
    /**
     * drawable abc_text_select_handle_right_mtrl_dark
     */
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;
    /**
     * drawable abc_text_select_handle_right_mtrl_light
     */
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;
    /**
     * drawable abc_textfield_activated_mtrl_alpha
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;
    /**
     * drawable abc_textfield_default_mtrl_alpha
     */
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;
    /**
     * drawable abc_textfield_search_activated_mtrl_alpha
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
    /**
     * drawable abc_textfield_search_default_mtrl_alpha
     */
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;
    /**
     * drawable abc_textfield_search_material
     */
    public static final int abc_textfield_search_material = 0x7f07005a;
    /**
     * drawable abc_vector_test
     */
    public static final int abc_vector_test = 0x7f07005b;
    /**
     * drawable btn_checkbox_checked_mtrl
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070072;
    /**
     * drawable btn_checkbox_checked_to_unchecked_mtrl_animation
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070073;
    /**
     * drawable btn_checkbox_unchecked_mtrl
     */
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070074;
    /**
     * drawable btn_checkbox_unchecked_to_checked_mtrl_animation
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070075;
    /**
     * drawable btn_radio_off_mtrl
     */
    public static final int btn_radio_off_mtrl = 0x7f070076;
    /**
     * drawable btn_radio_off_to_on_mtrl_animation
     */
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070077;
    /**
     * drawable btn_radio_on_mtrl
     */
    public static final int btn_radio_on_mtrl = 0x7f070078;
    /**
     * drawable btn_radio_on_to_off_mtrl_animation
     */
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070079;
    /**
     * drawable notification_action_background
     */
    public static final int notification_action_background = 0x7f070189;
    /**
     * drawable notification_bg
     */
    public static final int notification_bg = 0x7f07018a;
    /**
     * drawable notification_bg_low
     */
    public static final int notification_bg_low = 0x7f07018b;
    /**
     * drawable notification_bg_low_normal
     */
    public static final int notification_bg_low_normal = 0x7f07018c;
    /**
     * drawable notification_bg_low_pressed
     */
    public static final int notification_bg_low_pressed = 0x7f07018d;
    /**
     * drawable notification_bg_normal
     */
    public static final int notification_bg_normal = 0x7f07018e;
    /**
     * drawable notification_bg_normal_pressed
     */
    public static final int notification_bg_normal_pressed = 0x7f07018f;
    /**
     * drawable notification_icon_background
     */
    public static final int notification_icon_background = 0x7f070190;
    /**
     * drawable notification_template_icon_bg
     */
    public static final int notification_template_icon_bg = 0x7f070191;
    /**
     * drawable notification_template_icon_low_bg
     */
    public static final int notification_template_icon_low_bg = 0x7f070192;
    /**
     * drawable notification_tile_bg
     */
    public static final int notification_tile_bg = 0x7f070193;
    /**
     * drawable notify_panel_notification_icon_bg
     */
    public static final int notify_panel_notification_icon_bg = 0x7f070194;
    /**
     * drawable tooltip_frame_dark
     */
    public static final int tooltip_frame_dark = 0x7f0701e5;
    /**
     * drawable tooltip_frame_light
     */
    public static final int tooltip_frame_light = 0x7f0701e6;

}
