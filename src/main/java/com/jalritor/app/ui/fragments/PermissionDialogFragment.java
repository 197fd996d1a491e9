/*
 * Shows a permission prompt whose texts arrive as fragment arguments and are exposed by a
 * PermissionPresenter for binding. PermissionDialogBuilder packs the title, texts and button
 * labels into the argument bundle and attaches an optional dismiss callback. It also creates the
 * presenter early, so the caller's PermissionListener can be stored on it. The presenter's click
 * handlers call back confirm, cancel or dismissView here, and each forwards to that listener with
 * this fragment. Dismissing runs the callback after the base dismissal.
 */
package com.jalritor.app.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.R;

import app.databinding2.AbstractFragmentBinding;
import app.ui.base.BindingFragment;

public class PermissionDialogFragment extends BindingFragment<AbstractFragmentBinding, PermissionPresenter>
        implements PermissionView {

    /**
     * Optional hook run after every dismiss; null means none.
     */
    private DismissCallback dismissCallback;

    public PermissionDialogFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_dialog_fragment;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.call();
        }
    }

    @Override
    public View onCreateView(LayoutInflater host, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(host, container, savedInstanceState);
        // Arguments are required because the presenter reads every text from them; build always
        // sets them.
        if (getArguments() == null) {
            throw new RuntimeException("No arguments passed");
        }
        // The footer must be focusable and hold focus for its key listener to receive the back
        // key.
        binding.footerLayout.setFocusableInTouchMode(true);
        binding.footerLayout.requestFocus();
        // Consume the release of the back key
        binding.footerLayout.setOnKeyListener((v, keyCode, event) -> {
            // Only the back key's release is consumed; the press and every other key return false
            // and are left unhandled here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void dismissView() {
        viewModel.listener.onDismiss(this);
    }

    @Override
    public void confirm() {
        viewModel.listener.onConfirm(this);
    }

    @Override
    public void cancel() {
        viewModel.listener.onCancel(this);
    }

    @Override
    public PermissionPresenter createViewModel() {
        // Reads getArguments, so it must run after setArguments, as build does.
        return new PermissionPresenter(getArguments(), this, getContext());
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public interface DismissCallback {
        void call();
    }

    public static class PermissionDialogBuilder {
        private String title;
        private String text;
        private CharSequence text2;
        private String ok;
        private String cancel;

        public PermissionDialogFragment.PermissionDialogBuilder setText2(CharSequence text2) {
            this.text2 = text2;
            return this;
        }

        public PermissionDialogFragment.PermissionDialogBuilder setOk(String ok) {
            this.ok = ok;
            return this;
        }

        public PermissionDialogFragment.PermissionDialogBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public PermissionDialogFragment.PermissionDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PermissionDialogFragment.PermissionDialogBuilder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * Handed to the fragment as its dismiss callback in build; null leaves the fragment
         * without one.
         */
        public DismissCallback callback;

        public PermissionDialogFragment.PermissionDialogBuilder setCallback(DismissCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionDialogFragment build(PermissionPresenter.PermissionListener listener) {
            Bundle argsBundle = new Bundle();
            argsBundle.putString("title", title);
            argsBundle.putString("text", text);
            argsBundle.putCharSequence("text2", text2);
            argsBundle.putString("ok", ok);
            argsBundle.putString("cancel", cancel);
            PermissionDialogFragment permissionDialog = new PermissionDialogFragment();
            permissionDialog.setArguments(argsBundle);
            permissionDialog.setDismissCallback(callback);
            // Created here, before any view exists, so the listener can be attached; the check
            // keeps a presenter that already exists.
            if (permissionDialog.viewModel == null)
                permissionDialog.viewModel = permissionDialog.createViewModel();
            permissionDialog.viewModel.listener = listener;
            return permissionDialog;
        }

    }
}
