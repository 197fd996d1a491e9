/*
 * Maps the action names a web card may send to typed actions, and builds comma-joined lists of
 * those names to hand to the page.
 */
package com.jalritor.app.ui.customView.cards.js;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum JsAction {
  SWIPE_UP("swipe_up"),
  SWIPE_DOWN("swipe_down"),
  SWIPE_RIGHT("swipe_right"),
  SHARE("share"),
  TOGGLE_ACTION_BAR("toggle_action_bar"),
  MARK_CARD_FOR_DELETION("mark_card_for_deletion"),
  FETCH_AUTH_TOKEN("fetch_auth_token"),
  OPEN_URL("open_url"),
  ANALYTICS("analytics"),
  DFP_AD_CLICKED("dfp_ad_clicked", true),
  DFP_AD_CLICKED_WITHOUT_APP_SWITCH("dfp_ad_clicked_without_app_switch", true),
  RELEVANCY_SELECTED("relevancy_selected");

  /**
   * Joins the labels of non-silent actions in declaration order, so the two DFP click actions are
   * left out, e.g. "swipe_up,swipe_down,...,relevancy_selected".
   */
  public static String joinTrackedNames() {
    List<String> names = new ArrayList<>();
    for (JsAction action : values()) {
      if (!action.silent) {
        names.add(action.label);
      }
    }
    return TextUtils.join(",", names);
  }

  /**
   * Every label, silent ones included.
   */
  public static String joinAllNames() {
    List<String> names = new ArrayList<>();
    for (JsAction action : values()) {
      names.add(action.label);
    }
    return TextUtils.join(",", names);
  }

  private final String label;
  // actions with this flag are left out of joinTrackedNames()
  private final boolean silent;

  JsAction(String label) {
    this(label, false);
  }

  JsAction(String label, boolean silent) {
    this.label = label;
    this.silent = silent;
  }

  public String getLabel() {
    return label;
  }

  /**
   * Matches the label exactly and case-sensitively; empty, null or unknown names give null, which
   * callers must handle.
   */
  static JsAction fromLabel(String name) {
    if (TextUtils.isEmpty(name)) {
      return null;
    }

    for (JsAction action : values()) {
      if (action.label.equals(name)) {
        return action;
      }
    }
    return null;
  }
}
