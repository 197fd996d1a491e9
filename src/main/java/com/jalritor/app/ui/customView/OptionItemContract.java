/*
 * Calls OptionItemPresenter makes on its view: redraw the switch, optionally animated, and open
 * the option list.
 */
package com.jalritor.app.ui.customView;

public interface OptionItemContract {

    void updateSwitch(boolean checked, boolean animate);

    void showBottomSheet();

}
