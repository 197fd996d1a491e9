/*
 * Rates a story tag through the relevancy bottom sheet and checks both the server's copy and the
 * button's tint. HomeFeed.startWithServerConfig runs first, so the HomeActivity built next binds
 * its cards with the relevancy button. The test taps the card banner to show the bottom bar, opens
 * the sheet, and taps the green option on the first tag page. It then waits for the server to
 * record GREEN before checking the icon's color filter. tagPages finds the sheet by its fragment
 * tag.
 */
package com.jalritor.app.ui.fragments.dialog;

import static org.junit.Assert.assertEquals;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.fragments.RelevancyTagOptionItem;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;
import app.databinding2.SocialItemBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The relevancy button in a card's bottom bar (on once the server's config turns it on) opens a
 * bottom sheet with the story's tags; rating a tag is stored, shown on the button and synced.
 */
public class RelevancyDialogTest extends ServerTestCase {

    @Test
    public void ratingATagIsStoredAndSynced() {
        // The home screen's next resume fetches the server's config; the app opened afterwards
        // binds its cards with the relevancy button.
        HomeFeed.startWithServerConfig();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The current card must be a MainCardPresenter, whose binding is cast to NewsPageBinding
        // below.
        HomeFeed.settle(() -> home.getCurrentCard() instanceof MainCardPresenter);

        // The first story, tagged transport and national.
        NewsPageBinding page = ((MainCardPresenter) home.getCurrentCard()).getBinding();
        // The banner tap is what makes the bottom bar's social action view visible.
        page.bannerLayout.performClick();
        HomeFeed.settle(() -> page.bottomBar.binding.socialActionView.getVisibility() == View.VISIBLE);
        SocialItemBinding bar = page.bottomBar.binding.socialActionView.getBinding();
        bar.relevancyLayout.performClick();

        HomeFeed.settle(() -> tagPages(home) != null && tagPages(home).getChildCount() > 0);
        // The pager's first child is the story's first tag page, which is transport.
        RelevancyTagOptionItem transport = (RelevancyTagOptionItem) tagPages(home).getChildAt(0);
        assertEquals("Transport", transport.getBinding().relevancyTitle.getText().toString());
        transport.getBinding().greenOption.performClick();

        // The server keys the rating by the lower-case tag name, while the sheet shows it
        // capitalized.
        waitFor(() -> "GREEN".equals(server.tagRelevancy("transport")));
        HomeFeed.settle(() -> true);
        // The color filter is compared by value: relevancy_green in SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(home.getColor(R.color.relevancy_green), PorterDuff.Mode.SRC_ATOP),
                bar.relevancyIcon.getColorFilter());
    }

    /**
     * The bottom sheet's pager of tag pages, once the sheet is shown.
     */
    private static ViewPager tagPages(HomeActivity home) {
        // Returns null until the sheet is added under "RelevancyDialog"; the ViewPager is looked
        // for only among the root's direct children.
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("RelevancyDialog");
        ViewGroup root = sheet == null ? null : (ViewGroup) sheet.getView();
        for (int i = 0; root != null && i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ViewPager) return (ViewPager) root.getChildAt(i);
        }
        return null;
    }
}
