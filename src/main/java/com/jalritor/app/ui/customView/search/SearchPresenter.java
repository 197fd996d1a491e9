/*
 * Supplies the actions of a menu on the search screen: sharing and rating the app, sending
 * feedback, opening the terms and privacy pages, showing publisher info, and signing in. The
 * constructor injects analytics, preferences and session through the app component. onAttached
 * then builds each action as an OptionItemPresenter.OnDismissListener. Each listener calls a
 * private helper that works through the stored AppCompatActivity, mostly via IntentHelper.
 */
package com.jalritor.app.ui.customView.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.jalritor.app.R;
import com.jalritor.app.application.AuthConfig;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.PublisherInfoActivity;
import com.jalritor.app.ui.customView.OptionItemPresenter;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.utils.IntentHelper;

import app.analytics.AnalyticsManager;
import app.callbacks.LifecycleListener;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

import java.util.List;

public class SearchPresenter extends FrameViewModel<SearchPresenterView2> {

    AnalyticsManager analytics;
    AppPreferences preferences;
    UserDataRepository session;

    OptionItemPresenter.OnDismissListener shareAppAction;
    OptionItemPresenter.OnDismissListener rateAppAction;
    OptionItemPresenter.OnDismissListener feedbackAction;
    OptionItemPresenter.OnDismissListener termsAction;
    OptionItemPresenter.OnDismissListener privacyAction;
    OptionItemPresenter.OnDismissListener publisherAction;
    OptionItemPresenter.OnDismissListener loginAction;
    /**
     * Every helper here starts its intent from this activity, and startLogin also reaches it
     * through getActivity.
     */
    AppCompatActivity activity;
    CategoriesWithSearchFragment fragment;

    LifecycleListener resourceRepo;

    public SearchPresenter(final SearchPresenterView2 view, final Context context) {
        super(view, context);
        // Injection runs in the constructor, so the injected fields are already set before
        // onAttached builds the listeners that use them.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private void openUrl(String url) {
       IntentHelper.openUrl(activity, url);
    }

    /**
     * Logs the login click first, then builds a FirebaseUI sign-in intent with the app logo, the
     * login theme and the providers from AuthConfig, and starts it for a result.
     */
    private void startLogin() {
        analytics.trackLoginClicked();
        List<com.firebase.ui.auth.AuthUI.IdpConfig> providers = AuthConfig.AUTH_PROVIDERS;
        FragmentActivity fragmentActivity = getActivity();
        com.firebase.ui.auth.AuthUI.SignInIntentBuilder builder = com.firebase.ui.auth.AuthUI.getInstance().createSignInIntentBuilder();
        // Each cast below refers to the same builder object, and every setter call configures that
        // one builder in place.
        builder.setIsSmartLockEnabled(false, true);
        com.firebase.ui.auth.AuthUI.SignInIntentBuilder builder1 = (com.firebase.ui.auth.AuthUI.SignInIntentBuilder) builder;
        builder1.setLogo(R.drawable.ic_logo);
        com.firebase.ui.auth.AuthUI.SignInIntentBuilder builder2 = (com.firebase.ui.auth.AuthUI.SignInIntentBuilder) builder1;
        builder2.setTheme(R.style.LoginTheme);
        com.firebase.ui.auth.AuthUI.SignInIntentBuilder builder3 = (com.firebase.ui.auth.AuthUI.SignInIntentBuilder) builder2;
        builder3.setAvailableProviders(providers);
        // 300 is the request code of the sign-in result
        fragmentActivity.startActivityForResult(((com.firebase.ui.auth.AuthUI.SignInIntentBuilder) builder3).build(), 300);
    }

    private void openPrivacy() {
        openUrl("http://app.example/android/privacy");
    }

    private void openPublisherInfo() {
        Intent intent = new Intent(activity, PublisherInfoActivity.class);
        activity.startActivity(intent);
    }

    private void openTerms() {
        openUrl("http://app.example/android/tnc");
    }

    private void rateApp() {
        IntentHelper.openPlayStoreToRate(activity);
    }

    private void sendFeedback() {
        IntentHelper.sendFeedback((Activity) activity, preferences, analytics);
    }

    private void shareApp() {
        IntentHelper.shareContent(activity, preferences, analytics);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Listeners are null until onAttached runs. shareAppAction tracks a share and opens the
        // share flow. rateAppAction tracks a rating and opens the store page.
        shareAppAction = () -> {
            analytics.trackShareApp("settings");
            shareApp();
        };

        rateAppAction = () -> {
            analytics.trackRateApp("settings");
            rateApp();
        };

        // feedbackAction ends in IntentHelper.sendFeedback, and loginAction starts sign-in.
        feedbackAction = this::sendFeedback;
        // The terms and privacy actions open fixed web pages through openUrl. The publisher action
        // starts PublisherInfoActivity from the stored activity.
        termsAction = this::openTerms;
        privacyAction = this::openPrivacy;
        publisherAction = this::openPublisherInfo;
        loginAction = this::startLogin;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public CategoriesWithSearchFragment getFragment() {
        return fragment;
    }

    /**
     * Only forwards to resourceRepo.onPause4 and changes no state of its own.
     */
    public void clearSearch() {
        resourceRepo.onPause4();
    }
}
