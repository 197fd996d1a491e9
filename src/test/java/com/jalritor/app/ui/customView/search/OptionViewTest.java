/*
 * Drives the Discover settings list in a real HomeActivity under Robolectric and checks both what
 * the rows show and what AppPreferences stores. openSettings taps the toolbar button and waits
 * until the list has bound rows. row finds a row by title with a depth-first walk through find,
 * while sheet and withText reach into the autoplay choice dialog. openSettings and row are
 * package-visible so other tests in this package reuse them. The first test depends on its order:
 * toggles, then the autoplay choice, then reading fresh preferences, then a second HomeActivity
 * built on the same stored preferences.
 */
package com.jalritor.app.ui.customView.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.PublisherInfoActivity;
import com.jalritor.app.ui.customView.OptionItemView;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.ui.fragments.dialog.OptionSelectorDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.ServerTestCase;
import app.prefs.AppPreferences;

/**
 * The settings list of the Discover page, opened from the toolbar: each switch and the autoplay
 * list change the setting they show, and a new HomeActivity shows the same; the rows below them
 * run their actions.
 */
public class OptionViewTest extends ServerTestCase {

    @Test
    public void eachSettingChangesWhatItShowsAndSurvivesARestart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OptionView options = openSettings(home);
        // Starting values: notifications and HD images on, night mode off, autoplay shown as "On";
        // assertShowsChangedSettings checks the exact reverse.
        assertTrue(row(options, "Notifications").binding.optionSwitch.isChecked());
        assertTrue(row(options, "HD images").binding.optionSwitch.isChecked());
        assertFalse(row(options, "Night mode").binding.optionSwitch.isChecked());
        assertEquals("On", row(options, "Autoplay videos").binding.titleText.getText().toString());

        row(options, "Notifications").binding.optionSwitch.performClick();
        row(options, "HD images").binding.optionSwitch.performClick();
        row(options, "Night mode").binding.optionSwitch.performClick();
        // The test waits until the view model's preferences report night mode before the next tap,
        // so that change has been stored first.
        waitFor(() -> options.viewModel.preferences.isNightMode());
        row(options, "Autoplay videos").binding.titleText.performClick();
        // The sheet is null until the dialog is added, so both parts are checked; waiting for
        // three bound children lets withText see every choice.
        waitFor(() -> sheet(home) != null && sheet(home).getChildCount() == 3);
        withText(sheet(home), "Off").performClick();

        // A new AppPreferences reads the stored values, not the views; the "Off" autoplay choice
        // is stored as 1.
        AppPreferences prefs = new AppPreferences(home);
        assertFalse(prefs.isPreferenceNotification());
        assertFalse(prefs.isPreferenceHdImage());
        assertTrue(prefs.isNightMode());
        assertEquals(1, prefs.getAutoplayPreference());
        assertShowsChangedSettings(options);

        // A second activity shares the application's stored preferences, so its list must show the
        // same four changed values.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertShowsChangedSettings(openSettings(restarted));
    }

    @Test
    public void footerRowsRunTheirActions() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OptionView options = openSettings(home);
        row(options, "Publisher information").binding.rootLayout.performClick();
        // Robolectric only records the start; getNextStartedActivity returns the intent without
        // launching the publisher screen.
        assertEquals(PublisherInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // No mail app here, so the feedback mail ends in its fallback message.
        row(options, "Feedback").binding.rootLayout.performClick();
        assertEquals("Please send an email to support@mail.example with your feedback", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each assertion is the opposite of the matching starting value checked at the top of the
     * first test.
     */
    private static void assertShowsChangedSettings(OptionView options) {
        assertFalse(row(options, "Notifications").binding.optionSwitch.isChecked());
        assertFalse(row(options, "HD images").binding.optionSwitch.isChecked());
        assertTrue(row(options, "Night mode").binding.optionSwitch.isChecked());
        assertEquals("Off", row(options, "Autoplay videos").binding.titleText.getText().toString());
    }

    /**
     * Taps the settings button of the Discover toolbar.
     */
    static OptionView openSettings(HomeActivity home) {
        home.binding.fabBinding.contentContainer.performClick();
        // The Discover fragment is looked up by its container id; its binding owns the OptionView
        // that the tap shows.
        CategoriesWithSearchFragment discover = (CategoriesWithSearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        OptionView options = discover.getBinding().optionView;
        // Both conditions are needed: the view can be visible before its rows are bound, and row
        // returns null until they are.
        waitFor(() -> options.getVisibility() == View.VISIBLE && row(options, "Notifications") != null);
        return options;
    }

    /**
     * The shown row with the title, in the list or its header and footer.
     */
    static OptionItemView row(OptionView options, String title) {
        // Walks the whole list tree, so header and footer rows are found too; returns null when no
        // row has that title.
        return find(options.binding.optionsList, title);
    }

    /**
     * Depth-first in child order, first match wins; an OptionItemView is matched on its name text
     * and never searched inside, and any other ViewGroup is searched recursively.
     */
    private static OptionItemView find(ViewGroup parent, String title) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof OptionItemView && title.equals(((OptionItemView) child).binding.optionNameText.getText().toString())) {
                return (OptionItemView) child;
            }
            OptionItemView found = child instanceof ViewGroup && !(child instanceof OptionItemView) ? find((ViewGroup) child, title) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView sheet(HomeActivity home) {
        // Returns null until the dialog has been added under its tag; its root view is cast to the
        // RecyclerView of choices.
        OptionSelectorDialog sheet = (OptionSelectorDialog) home.getSupportFragmentManager().findFragmentByTag("OptionSelectorDialog");
        return sheet == null ? null : (RecyclerView) sheet.getView();
    }

    private static View withText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each choice's label is read from txt_option_item_value; children without that view
            // are skipped.
            TextView title = list.getChildAt(i).findViewById(R.id.txt_option_item_value);
            if (title != null && text.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Throws instead of returning null, so a missing choice fails with its text in the
        // message.
        throw new AssertionError("no option " + text);
    }
}
