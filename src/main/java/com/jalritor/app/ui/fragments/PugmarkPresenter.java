/*
 * Decides when a pugmark hint closes, based on touch events, and records in AppPreferences that
 * the user has seen the hint's feature. A touch down inside the highlighted rectangle closes it at
 * once. So does a touch anywhere once two seconds have passed since onAttached. Either way the
 * matching learned flag is set and the fragment is dismissed through PugmarkView, while earlier
 * touches outside do nothing.
 */
package com.jalritor.app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import javax.inject.Inject;

import com.jalritor.app.application.InShortsApp;

import app.feed.model.PugmarkType;
import app.prefs.AppPreferences;
import app.ui.base.SupportFragmentViewModel;

public class PugmarkPresenter extends SupportFragmentViewModel<PugmarkView> {

    /**
     * Set by PugmarkFragment in onCreateView from its arguments.
     */
    PugmarkType pugmark;

    @Inject
    AppPreferences analytics;

    public PugmarkPresenter(PugmarkView view, Context context, Activity activity) {
        super(view, context, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Starts the 2000 ms grace period; touches never update it.
        lastTouchTime = System.currentTimeMillis();
    }

    private long lastTouchTime;

    /**
     * Returns false only for a down inside the highlight, after dismissing; every other event
     * returns true. For example, a touch outside at 1.5 s is swallowed with no effect, while one
     * at 2.5 s closes the hint.
     */
    public boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (model.isInsideHighlight(ev.getX(), ev.getY())) {
                    if (PugmarkType.VIDEO_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutVideo(true);
                    } else if (PugmarkType.FULLSTORY_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutFullStory(true);
                    } else if (PugmarkType.BOOKMARK_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutBookmarks(true);
                    } else if (PugmarkType.GOTO_TOP_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutTopButton(true);
                    }
                    model.dismiss();
                    return false;
                } else if (System.currentTimeMillis() - lastTouchTime > 2000) {
                    if (PugmarkType.FULLSTORY_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutFullStory(true);
                    } else if (PugmarkType.BOOKMARK_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutBookmarks(true);
                    } else if (PugmarkType.VIDEO_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutVideo(true);
                    } else if (PugmarkType.GOTO_TOP_PUGMARK.equals(pugmark)) {
                        analytics.setLearnedAboutTopButton(true);
                    }
                    // Only the outside-touch path unblocks HomeActivity again before dismissing.
                    model.notifyHomeActivity();
                    model.dismiss();
                }
        }
        return true;
    }

}
