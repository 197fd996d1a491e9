/*
 * Builds a LocationHelper on Robolectric-backed AppPreferences and reads the next prompt milestone
 * back from those same preferences after each applyCubeRootCount call.
 */
package com.jalritor.app.utils;

import static org.junit.Assert.assertEquals;

import app.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The location prompt comes again at the next perfect cube above the count of cards it was shown
 * at, also when that count is a cube itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    @Test
    public void nextPromptIsAtTheFollowingCube() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        LocationHelper helper = new LocationHelper(prefs, null, null);

        // 100 lies between 4³ = 64 and 5³ = 125, so the stored milestone is 125.
        helper.applyCubeRootCount(100);
        assertEquals(125, prefs.getLocationRequestNextMilestone());
        // 125 is 5³ itself, yet the milestone moves on to 6³ = 216 rather than staying at 125.
        helper.applyCubeRootCount(125);
        assertEquals(216, prefs.getLocationRequestNextMilestone());
    }
}
