/*
 * Holds the permission dialog's title, two texts and two button labels as observable fields for
 * data binding. Each field is paired with a visibility flag that is true only when its value is
 * non-empty. The constructor fills them once from the argument bundle. The click handlers forward
 * to the PermissionView, which passes them on to the listener.
 */
package com.jalritor.app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalritor.app.application.InShortsApp;

import app.ui.base.FragmentViewModel;

public class PermissionPresenter extends FragmentViewModel<PermissionView> {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean titleVisible = new ObservableBoolean();
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableBoolean textVisible = new ObservableBoolean();

    public final ObservableField<String> text2 = new ObservableField<>();
    public final ObservableBoolean text2Visible = new ObservableBoolean();

    public final ObservableField<String> ok = new ObservableField<>();
    public final ObservableBoolean okVisible = new ObservableBoolean();

    public final ObservableField<String> cancel = new ObservableField<>();
    public final ObservableBoolean cancelVisible = new ObservableBoolean();

    /**
     * Assigned by the dialog builder after construction; the fragment's action methods read it.
     */
    PermissionPresenter.PermissionListener listener;


    /**
     * argumentsBundle must be non-null, since every field is read from it.
     */
    public PermissionPresenter(Bundle argumentsBundle, PermissionView model, Context context) {
        super(model, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
        title.set(argumentsBundle.getString("title"));
        // A null or empty title hides its view through titleVisible; the same rule holds for each
        // pair below.
        titleVisible.set(!TextUtils.isEmpty(argumentsBundle.getString("title")));
        text.set(argumentsBundle.getString("text"));
        textVisible.set(!TextUtils.isEmpty(argumentsBundle.getString("text")));
        CharSequence text2Value = argumentsBundle.getCharSequence("text2");
        // Stored as a plain String, so any styling in the CharSequence is dropped, while
        // visibility is judged on the original value.
        text2.set(text2Value == null ? null : text2Value.toString());
        text2Visible.set(!TextUtils.isEmpty(argumentsBundle.getCharSequence("text2")));
        ok.set(argumentsBundle.getString("ok"));
        okVisible.set(!TextUtils.isEmpty(argumentsBundle.getString("ok")));
        cancel.set(argumentsBundle.getString("cancel"));
        cancelVisible.set(!TextUtils.isEmpty(argumentsBundle.getString("cancel")));
    }

    public void onConfirmClicked() {
        model.confirm();
    }

    public void onCancelClicked() {
        model.cancel();
    }


    public void onDismissRequested() {
        model.dismissView();
    }

    public interface PermissionListener {
        void onConfirm(PermissionDialogFragment fragment);

        void onCancel(PermissionDialogFragment fragment);

        void onDismiss(PermissionDialogFragment fragment);
    }

    /**
     * Supplies only a no-op onConfirm; subclasses still implement onCancel and onDismiss.
     */
    public static abstract class EmptyPermissionListener implements PermissionListener {

        @Override
        public void onConfirm(PermissionDialogFragment fragment) {

        }
    }

}
