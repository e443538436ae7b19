/*
 * Maps layout names to int values held in public static fields that are not final, so each read
 * fetches the current field value and any code can reassign it at runtime.
 */
package app.config;

/**
 * Declares no constructor, so the implicit public one still lets callers create an instance, even
 * though every member is static.
 */
public final class LayoutRes {

  /**
   * The entries with the abc_ prefix take 28 consecutive values, from 2131427345 to 2131427372, in
   * declaration order with no gaps.
   */
  public static int abc_action_bar_title_item = 2131427345;

  public static int abc_action_bar_up_container = 2131427346;

  public static int abc_action_menu_item_layout = 2131427347;

  public static int abc_action_menu_layout = 2131427348;

  public static int abc_action_mode_bar = 2131427349;

  public static int abc_action_mode_close_item_material = 2131427350;

  public static int abc_activity_chooser_view = 2131427351;

  public static int abc_activity_chooser_view_list_item = 2131427352;

  public static int abc_alert_dialog_button_bar_material = 2131427353;

  public static int abc_alert_dialog_material = 2131427354;

  public static int abc_alert_dialog_title_material = 2131427355;

  public static int abc_cascading_menu_item_layout = 2131427356;

  public static int abc_dialog_title_material = 2131427357;

  public static int abc_expanded_menu_layout = 2131427358;

  public static int abc_list_menu_item_checkbox = 2131427359;

  public static int abc_list_menu_item_icon = 2131427360;

  public static int abc_list_menu_item_layout = 2131427361;

  public static int abc_list_menu_item_radio = 2131427362;

  public static int abc_popup_menu_header_item_layout = 2131427363;

  public static int abc_popup_menu_item_layout = 2131427364;

  public static int abc_screen_content_include = 2131427365;

  public static int abc_screen_simple = 2131427366;

  public static int abc_screen_simple_overlay_action_mode = 2131427367;

  public static int abc_screen_toolbar = 2131427368;

  public static int abc_search_dropdown_item_icons_2line = 2131427369;

  public static int abc_search_view = 2131427370;

  public static int abc_select_dialog_material = 2131427371;

  public static int abc_tooltip = 2131427372;

  /**
   * This entry stands apart from the abc_ block: its value, 2131427410, is 38 above the previous
   * one.
   */
  public static int applog_activity_simulate = 2131427410;

  /**
   * The notification_ entries run without gaps from 2131427590 to 2131427604, and the
   * select_dialog_ entries continue at 2131427605.
   */
  public static int notification_action = 2131427590;

  public static int notification_action_tombstone = 2131427591;

  public static int notification_media_action = 2131427592;

  public static int notification_media_cancel_action = 2131427593;

  public static int notification_template_big_media = 2131427594;

  public static int notification_template_big_media_custom = 2131427595;

  public static int notification_template_big_media_narrow = 2131427596;

  public static int notification_template_big_media_narrow_custom = 2131427597;

  public static int notification_template_custom_big = 2131427598;

  public static int notification_template_icon_group = 2131427599;

  public static int notification_template_lines_media = 2131427600;

  public static int notification_template_media = 2131427601;

  public static int notification_template_media_custom = 2131427602;

  public static int notification_template_part_chronometer = 2131427603;

  public static int notification_template_part_time = 2131427604;

  public static int select_dialog_item_material = 2131427605;

  public static int select_dialog_multichoice_material = 2131427606;

  public static int select_dialog_singlechoice_material = 2131427607;

  /**
   * Across the class, every value is distinct and larger than the one before it, so declaration
   * order matches numeric order; after the previous entry at 2131427607, one value is skipped.
   */
  public static int support_simple_spinner_dropdown_item = 2131427609;
}
