/*
 * Runs the district picker end to end under Robolectric against the test server from
 * ServerTestCase. Discover's suggestion text starts SelectDistrictActivity for a result. Typed
 * text narrows the picker's list, and clicking the single remaining row stores and registers the
 * district. HomeActivity is then handed the picker's result so Discover's label updates. The steps
 * must stay in this order because each waitFor polls for the asynchronous effect of the step
 * before it.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.ServerTestCase;
import app.prefs.AppPreferences;

/**
 * Changing the district from the Discover page: the list holds the server's districts, typing
 * narrows it, and the one chosen is stored, registered on the server and shown on Discover.
 */
public class SelectDistrictActivityTest extends ServerTestCase {

    @Test
    public void typedDistrictListsServerMatchesAndChosenOneIsStoredAndSent() {
        // setup() drives the activity through create, start and resume, so the Discover fragment
        // can be found by id before its binding is touched.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CategoriesWithSearchFragment discover = (CategoriesWithSearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        discover.getBinding().categoryWithSearchDefault.txtSearchSuggestion.performClick();
        // The intent started for a result is popped here and reused twice: to build the picker
        // with the same extras, and in receiveResult so the result is matched to this request.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectDistrictActivity.class.getName(), started.intent.getComponent().getClassName());

        SelectDistrictActivity select = Robolectric.buildActivity(SelectDistrictActivity.class, started.intent).setup().get();
        RecyclerView list = select.binding.recyclerView;
        // The server's four districts replace the built-in list.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        select.binding.searchInput.setText("lake");
        // Both counts are checked because the adapter can hold one item before the RecyclerView
        // has laid out the row that getChildAt(0) needs.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View lakeside = list.getChildAt(0);
        // The typed Latin text finds a row whose shown label is in another script, so the filter
        // matches on more than the displayed text.
        assertEquals("झील", ((TextView) lakeside.findViewById(R.id.text)).getText().toString());

        lakeside.performClick();
        AppPreferences prefs = new AppPreferences(home);
        // hasRegisteredLocation turns true only once the click's asynchronous work is done, so the
        // stored district is read only after that.
        waitFor(prefs::hasRegisteredLocation);
        assertEquals("D04", prefs.getCurrentDistrict());
        assertTrue(select.isFinishing());
        assertEquals(200, shadowOf(select).getResultCode());

        // The result carries no data, so the label checked below must come from what the app
        // already holds, not from the result's extras.
        shadowOf(home).receiveResult(started.intent, 200, null);
        TextView district = discover.getBinding().categoryWithSearchDefault.lblSelectedDistrict;
        waitFor(() -> "Your district: Lakeside".equals(district.getText().toString()));
    }
}
