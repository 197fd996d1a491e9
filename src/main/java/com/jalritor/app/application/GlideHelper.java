/*
 * Returns the Glide request manager for a context, activity, fragment or view, cast to
 * AppRequestManager so calls chain with app-typed builders. Each cast succeeds only if Glide's
 * request manager factory produces AppRequestManager; otherwise it throws ClassCastException.
 */
package com.jalritor.app.application;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    public static AppRequestManager with(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager with(Activity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager with(FragmentActivity fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }

    public static AppRequestManager with(Fragment activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager with(View view) {
        return (AppRequestManager) Glide.with(view);
    }
}
