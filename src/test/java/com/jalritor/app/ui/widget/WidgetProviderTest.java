/*
 * Runs the home-screen widget through Robolectric's AppWidgetManager and the widget's
 * RemoteViewsFactory, using the feed that HomeActivity stored on its first run. The factory and
 * app fields are shared with item, which asks for a view on a separate thread and applies it as a
 * collection child. title and fillInIntent then read what the host would show and send. Load more
 * and opening a story go through the list's PendingIntent template filled from an item, and
 * refresh through the button click. The main looper is idled after each step, so the provider's
 * broadcast is handled before counts are checked.
 */
package com.jalritor.app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.HomeActivity;

import app.ServerTestCase;
import app.prefs.AppPreferences;

import java.util.ArrayDeque;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

/**
 * The home-screen widget lists the stored feed the user last read, load-more and refresh change
 * that list, and a tap on a story opens HomeActivity at it.
 */
public class WidgetProviderTest extends ServerTestCase {

    /**
     * The application, set at the start of the test and used by item to apply views.
     */
    private InShortsApp app;

    /**
     * The list's factory, created once in the test and read by item.
     */
    private RemoteViewsService.RemoteViewsFactory factory;

    @Test
    public void listsStoredStoriesPagesRefreshesAndOpensTheTappedStory() throws Exception {
        app = (InShortsApp) RuntimeEnvironment.getApplication();
        // Android delivers no implicit broadcast to receivers declared in the manifest (target 26
        // and up), Robolectric does: the provider gets explicit ones only, as on a device, or its
        // own LOAD_MORE notice to the list would reach it again and again.
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof WidgetProvider) app.unregisterReceiver(receiver.broadcastReceiver);
        }
        // Registered with an empty IntentFilter, so no action string reaches this instance by
        // matching.
        app.registerReceiver(new WidgetProvider(), new IntentFilter());
        // The user has set the app up and read the feed once: its first page is stored.
        new AppPreferences(app).setOnboardingCompleted(true);
        // The controller is kept so the widget's open intent can later be delivered to this same
        // activity through newIntent.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget id goes to the service in the intent, so the factory serves that widget.
        int widgetId = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
        factory = Robolectric.setupService(WidgetService.class).onGetViewFactory(
                new Intent(app, WidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        factory.onCreate();
        // onDataSetChanged is called on every poll, as a host would after a notify, until the
        // stored feed has been read.
        waitFor(() -> {
            factory.onDataSetChanged();
            return factory.getCount() > 0;
        });
        // 25 of the 26 stored stories, then the load-more item
        assertEquals(26, factory.getCount());
        assertEquals("City council approves new metro line to the airport", title(item(0)));
        // The list's PendingIntent template is taken from the tag of stackWidgetView in the
        // widget's current views.
        PendingIntent template = (PendingIntent) widgets.getViewFor(widgetId).findViewById(R.id.stackWidgetView).getTag();

        // Item 25 is the load-more item; its fill-in intent loads the next stored story, so the
        // count becomes 26 stories plus load-more, 27 in all.
        template.send(app, 0, fillInIntent(item(25)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(27, factory.getCount());
        assertEquals("Public pools to stay open until ten at night", title(item(25)));

        // Refresh goes back to the first page: 25 stories plus the load-more item, 26 again.
        widgets.getViewFor(widgetId).findViewById(R.id.widget_refresh_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(26, factory.getCount());

        // Item 2 is a story; sending its fill-in intent makes the provider start HomeActivity.
        template.send(app, 0, fillInIntent(item(2)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // The intent is given to the existing activity as a new intent instead of building a
        // second one.
        home.newIntent(opened);
        String story = "The central bank kept its key interest rate unchanged at 6.5% for the fifth meeting in a row, citing steady inflation and strong growth.";
        // The opened card must show that story's full text somewhere in its view tree.
        waitFor(() -> shows(home.get().getCurrentCard().getBinding().getRoot(), story));
    }

    /**
     * An item as the widget host shows it: asked for off the main thread, applied as a collection
     * item.
     */
    private View item(int position) throws InterruptedException {
        RemoteViews[] views = new RemoteViews[1];
        // getViewAt runs on its own thread, which is joined before use, as a host calls it off the
        // main thread.
        Thread binder = new Thread(() -> views[0] = factory.getViewAt(position));
        binder.start();
        binder.join();
        // The collection-child flag makes apply set click responses up as fill-in data, as in a
        // list item, which fillInIntent reads back.
        views[0].addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
        return views[0].apply(app, new FrameLayout(app));
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.stackWidgetNewsTitle)).getText().toString();
    }

    /**
     * What the host fills the list's PendingIntent template with when the item is tapped.
     */
    private static Intent fillInIntent(View item) {
        View clickable = item.findViewById(R.id.stackWidgetItem);
        // The fill-in intent is the first of the launch options of the RemoteResponse kept under
        // the view's fillInIntent tag.
        return ((RemoteViews.RemoteResponse) clickable.getTag(com.android.internal.R.id.fillInIntent)).getLaunchOptions(clickable).first;
    }

    /**
     * Breadth-first over the whole tree, hidden views included, stopping at the first TextView
     * whose text equals the given one.
     */
    private static boolean shows(View view, String text) {
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(view);
        while (!views.isEmpty()) {
            View next = views.poll();
            if (next instanceof TextView && text.contentEquals(((TextView) next).getText())) return true;
            if (next instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) next).getChildCount(); i++) views.add(((ViewGroup) next).getChildAt(i));
            }
        }
        return false;
    }
}
