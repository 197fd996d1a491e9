/*
 * Checks that the load card's data-bound layout switches its views when its view model's load
 * state changes. The activity is set up first so the inflater has the app's themed context. The
 * view model is then attached to the binding, and each state change is followed by idling the main
 * looper before visibilities are read.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.customView.cards.LoadMoreViewModel;

import app.feed.model.item.LoadMoreItem.LoadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The load card's layout, inflated through DataBindingUtil and the app's mapper, follows the state
 * its view model holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void boundStateChangesTheCard() {
        // A fully set-up HomeActivity supplies the context both for inflation and for the view
        // model.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LoadMoreBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(home), R.layout.card_load_onboarding, null, false);
        LoadMoreViewModel viewModel = new LoadMoreViewModel(null, home);
        // The view model is set before any state change, so the binding observes every later set.
        binding.setViewModel(viewModel);

        viewModel.loadState.set(LoadState.STATE_LOADING);
        // Bound changes are applied on the main looper, so they are flushed here before checking
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.shimmerLayout.getVisibility());
        assertEquals(View.GONE, binding.primaryButton.getVisibility());

        // Switching from loading to no-internet must both hide the shimmer and show retry,
        // covering the way back out of the loading state.
        viewModel.loadState.set(LoadState.STATE_NO_INTERNET);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.shimmerLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.retryButton.getVisibility());
    }
}
