/*
 * Follows a live match from the config the app stores to its score in the match story's bottom bar
 * and the Discover banner, then through a score change and its removal. The server is restarted on
 * a content object the test keeps, so a later edit to that object is what the next poll returns.
 * The app is started three times: the second start stores the live score data and the third shows
 * it. The test then advances the main looper's clock by the polling interval and checks that both
 * views follow the new score. Finally it confirms removal in the dialog and waits until the bar is
 * no longer a live score bar.
 */
package app.livescore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.customView.BottomBarView;
import com.jalritor.app.ui.customView.CardViewModel;
import com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesView;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.databinding2.LiveScoreBottomBarBinding;
import app.databinding2.NewsPageBinding;
import app.prefs.AppPreferences;

/**
 * The live match that the app has stored (from its config) shows its score in the bottom bar of
 * the match's story and in the Discover page's banner, follows the server's score at the next
 * poll, and goes away when the user removes it.
 */
public class LiveScorePollerTest extends ServerTestCase {

    /**
     * Every wait goes through HomeFeed.settle with a condition, because cards, the fetched config
     * and polls arrive asynchronously.
     */
    @Test
    public void storedMatchShowsItsScoreFollowsTheServerAndCanBeRemoved() throws Exception {
        // A server on this content, which the test changes below (the match goes on).
        JsonObject content = content();
        // Done before any app start, so every request in this test is answered from this content
        // object.
        restartServer(content);

        // Opened again after the first start, the app fetches its config, which names the match,
        // and stores the match's score; it shows at the next start.
        HomeFeed.startAndSkipOnboarding().finish();
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppPreferences prefs = new AppPreferences(second);
        // Waits until the fetched config has been stored in preferences; only then is the second
        // start finished.
        HomeFeed.settle(() -> prefs.getLiveScoreData() != null);
        second.finish();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for a current card and at least one news item, since swipeTo needs the feed
        // loaded.
        HomeFeed.settle(() -> home.getCurrentCard() != null && HomeFeed.newsCount(home) > 0);
        // The story n1002 is the match's.
        HomeFeed.swipeTo(home, story -> "n1002".equals(story.getHashId()));
        // The card type and the first score are checked together because the bar may show another
        // bottom view before the match data is bound.
        HomeFeed.settle(() -> home.getCurrentCard() != null && bar(home).getBottomViewType() == CardViewModel.CardType.LIVE_SCORE
                && "140/3".contentEquals(score(home).team1Score.getText()));
        assertEquals(View.VISIBLE, bar(home).getBinding().liveScoreView.getVisibility());
        assertEquals("181/6", score(home).team2Score.getText().toString());

        // The poller asks again after the match's polling interval (30 s).
        JsonObject match = content.getAsJsonArray("matches").get(0).getAsJsonObject();
        // Changes the live content object, which the restarted server serves from, so the next
        // poll sees 152/3 in place of 140/3.
        match.addProperty("team1_score", "152/3");
        // Advances the main looper's clock by 30 seconds, which is the match's polling interval,
        // so the poller's scheduled request runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        HomeFeed.settle(() -> home.getCurrentCard() != null && "152/3".contentEquals(score(home).team1Score.getText()));
        // The Discover page's live score banner follows the same score.
        ViewGroup liveCards = ((CategoriesWithSearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.search_fragment))
                .getBinding().categoryWithSearchDefault.liveCardsContainer;
        // The banner is taken as the container's last child, so another live card added after it
        // would break this cast.
        LiveScoreCategoriesView banner = (LiveScoreCategoriesView) liveCards.getChildAt(liveCards.getChildCount() - 1);
        assertEquals("152/3", banner.getBinding().footerSubtitle.getText().toString());

        score(home).bottomBarLogo.performClick();
        HomeFeed.settle(() -> home.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog") != null);
        ConfirmationDialog dialog = (ConfirmationDialog) home.getSupportFragmentManager().findFragmentByTag("ConfirmationDialog");
        ViewGroup buttons = (ViewGroup) dialog.getView();
        // Casts every child of the dialog's root to TextView and clicks the one whose text equals
        // the confirm string; a child of another type throws ClassCastException.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (home.getString(R.string.confirm).contentEquals(((TextView) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
            }
        }
        // A current card is required first because bar() reads it, and the bar must leave the live
        // score type after removal.
        HomeFeed.settle(() -> home.getCurrentCard() != null && bar(home).getBottomViewType() != CardViewModel.CardType.LIVE_SCORE);
        assertEquals(View.GONE, bar(home).getBinding().liveScoreView.getVisibility());
    }

    private static BottomBarView bar(HomeActivity home) {
        // Valid only while the current card is a news page; another card type fails this cast.
        return ((NewsPageBinding) home.getCurrentCard().getBinding()).bottomBar;
    }

    private static LiveScoreBottomBarBinding score(HomeActivity home) {
        // The binding of the live score view inside the bar, which holds the team scores and the
        // logo.
        return bar(home).getBinding().liveScoreView.getBinding();
    }
}
