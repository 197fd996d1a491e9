/*
 * Click and switch logic for one settings row; OptionItemView sets its options, activity and
 * listeners. While enabled is false, onClick and onSwitchChanged do nothing. A click opens the
 * option sheet when options is set, and otherwise reports an empty option at position -1 straight
 * to listListener.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;

import com.jalritor.app.application.InShortsApp;

import javax.inject.Inject;

import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

import java.util.List;

public class OptionItemPresenter extends FrameViewModel<OptionItemContract> {

    /**
     * OptionItemView turns this off in bind and back on once the row is configured.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(true);
    List<String> options;
    AppCompatActivity activity;

    OnSwitchListener switchListener;
    OnOptionSelectedListener listListener;
    OnDismissListener dismissListener;

    @Inject AppPreferences preferences;

    public OptionItemPresenter(OptionItemContract mode,
                               Context context) {
        super(mode, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public void dismiss() {
        if (dismissListener != null) dismissListener.onDismiss();
    }

    public void onClick() {
        if (enabled.get()) {
            // listListener is read without a null check, so it must be set on any enabled row that
            // has no options.
            if (options == null) listListener.onOptionSelected("", -1);
            else model.showBottomSheet();
        }
    }

    public void onSwitchChanged(boolean checked) {
        if (enabled.get()) {
            // The view is redrawn before the listener hears of the change.
            model.updateSwitch(checked, true);
            if (switchListener != null) switchListener.onSwitch(checked);
        }
    }

    public interface OnSwitchListener {
        void onSwitch(boolean checked);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option, int position);
    }
}
