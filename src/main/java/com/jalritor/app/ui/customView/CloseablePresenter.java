/*
 * Holds a CloseableContract and context through FrameViewModel, gets its dependencies from the
 * application component when constructed, and creates a Handler only once the presenter is
 * attached.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.os.Handler;

import com.jalritor.app.application.InShortsApp;

import app.ui.base.FrameViewModel;

public class CloseablePresenter extends FrameViewModel<CloseableContract> {

    Handler handler;
    CloseListener closeListener;

    public CloseablePresenter(CloseableContract closeableContract, Context context) {
        super(closeableContract, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // The Handler is created here and not at construction, so handler stays null until
        // onAttached has run.
        handler = new Handler();
    }

    public interface CloseListener {
        void onClose();
    }

}
