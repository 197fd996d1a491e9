/*
 * Settings options panel built around an expandable list. populateView reads night mode and
 * language from the presenter's preferences. It then rebuilds a header container holding an
 * account row and a footer container holding six fixed option rows, attaches both to the list with
 * a new OptionsExpandableAdapter, and tints the panel for day or night. Rows act through dismiss
 * listeners wired to actions held on SearchPresenter. bindData supplies the presenter's resource
 * listener, fragment and activity.
 */
package com.jalritor.app.ui.customView.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.CallbackPresenter;
import com.jalritor.app.ui.customView.OptionItemPresenter;
import com.jalritor.app.ui.customView.OptionItemView;
import com.jalritor.app.ui.customView.search.adapter.OptionsExpandableAdapter;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.utils.AuthUtils;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.LoginUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.jalritor.app.utils.SocialLoginUtils;

import app.callbacks.LifecycleListener;
import app.feed.model.Language;
import app.settings.items.SettingItems;
import app.databinding2.AbstractOptionItemBinding;
import app.databinding2.LoginScreenBindingImpl;
import app.databinding2.OptionsBinding;
import app.ui.base.BindingFrameLayout;

import me.everything.android.ui.overscroll.adapters.AbsListViewOverScrollDecorAdapter;
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;

public class OptionView extends BindingFrameLayout<OptionsBinding, SearchPresenter> implements SearchPresenterView2 {

    public OptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionView(Context context) {
        super(context);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public SearchPresenter createViewModel() {
        return new SearchPresenter(this, getContext());
    }

    /**
     * Read at the start of each populateView. addSeparator and applyTheme both depend on it, so it
     * must be set before either runs.
     */
    private boolean nightMode;
    /**
     * Recreated on every populateView.
     */
    private OptionsExpandableAdapter adapter;
    /**
     * Rebuilt on every populateView. The header holds the account row and its separator; the
     * footer holds the fixed option rows.
     */
    private LinearLayout headerContainer, footerContainer;

    /**
     * Add a light separator between options
     */
    private void addSeparator() {
        // The tint goes only on the inner view_separator when the layout has one; the whole
        // inflated view is added either way.
        View separator = ColorUtils.inflate(getContext(), R.layout.light_grey_separator, null);
        View sectionSeparator = separator.findViewById(R.id.view_separator);
        if (sectionSeparator != null) {
            int color = nightMode ? R.color.border_1_night : R.color.border_1_day;
            ColorUtils.setTintColor(getContext(), sectionSeparator, color);
        }

        // Separators only ever go into the header, never the footer.
        headerContainer.addView(separator);
    }

    private void addCategoryItems() {
        BindingFrameLayout<AbstractOptionItemBinding, OptionItemPresenter> menuItem;

        // Rows appear in the order they are added: share, rate, feedback, terms, privacy,
        // publisher info. Each row's dismiss listener is the matching action held on the
        // presenter.
        menuItem = new OptionItemView(getContext(), SettingItems.shareAppItem);
        menuItem.getViewModel().setDismissListener(viewModel.shareAppAction);
        footerContainer.addView(menuItem);

        menuItem = new OptionItemView(getContext(), SettingItems.rateAppItem);
        menuItem.getViewModel().setDismissListener(viewModel.rateAppAction);
        footerContainer.addView(menuItem);

        menuItem = new OptionItemView(getContext(), SettingItems.feedbackItem);
        menuItem.getViewModel().setDismissListener(viewModel.feedbackAction);
        footerContainer.addView(menuItem);

        menuItem = new OptionItemView(getContext(), SettingItems.termsItem);
        menuItem.getViewModel().setDismissListener(viewModel.termsAction);
        footerContainer.addView(menuItem);

        menuItem = new OptionItemView(getContext(), SettingItems.privacyItem);
        menuItem.getViewModel().setDismissListener(viewModel.privacyAction);
        footerContainer.addView(menuItem);

        menuItem = new OptionItemView(getContext(), SettingItems.publisherInfoItem);
        menuItem.getViewModel().setDismissListener(viewModel.publisherAction);
        footerContainer.addView(menuItem);
    }

    private void setupHeaderView(boolean isAccountVisible) {

        OptionItemView itemView;
        // App login is checked before social login. When neither is signed in, the header shows
        // the login row.
        boolean isLoggedIn = LoginUtils.isLoggedIn(viewModel.getActivity());
        // Each signed-in branch adds one row with no icon or border. Its listener logs the logout
        // click before signing out through the matching login helper.
        if (isLoggedIn) {
            itemView = new OptionItemView(getContext(), SettingItems.miuiAutoStartItem);
            itemView.hideIcon();
            itemView.hideBorder();
            headerContainer.addView(itemView);
            itemView.getViewModel().setDismissListener(() -> {
                viewModel.analytics.trackLogoutClicked();
                LoginUtils.logout(viewModel.getActivity());
            });
            addSeparator();
        } else if (SocialLoginUtils.isLoggedIn()) {
            itemView = new OptionItemView(getContext(), SettingItems.oneplusBatteryItem);
            itemView.hideIcon();
            itemView.hideBorder();
            headerContainer.addView(itemView);
            itemView.getViewModel().setDismissListener(() -> {
                viewModel.analytics.trackLogoutClicked();
                SocialLoginUtils.logout(viewModel.getActivity());
            });
            addSeparator();
        } else {
            // Signed out: the login row starts sign-in.
            LoginScreenBindingImpl loginItem = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.option_item_login, headerContainer, false);
            loginItem.setItem(new CallbackPresenter(viewModel.loginAction));
            headerContainer.addView(loginItem.getRoot());
            // All three branches end with a separator, so the header's row is always followed by
            // one.
            addSeparator();
        }
    }

    private void applyTheme() {
        Context context = getContext();
        // Both branches set the same five targets, so switching modes overwrites every earlier
        // tint; the day branch clears the container tint that night applies.
        if (nightMode) {
            binding.optionsContainer.setBackgroundResource(R.drawable.selector_secondary_option_night);
            ColorUtils.applyTint(context, binding.accountHeader.accountContainer);
            ColorUtils.setTintColor(context, binding.accountHeader.avatar, R.color.option_back_night);
            ColorUtils.setTintColor(context, binding.accountHeader.accountTitle, R.color.option_text_color_night_mode);
            ColorUtils.setTintColor(context, binding.accountHeader.separator.viewSeparator, R.color.border_1_night);
        } else {
            binding.optionsContainer.setBackgroundResource(R.drawable.selector_secondary_option_day);
            ColorUtils.clearTint(context, binding.accountHeader.accountContainer);
            ColorUtils.setTintColor(context, binding.accountHeader.avatar, R.color.option_back_day);
            ColorUtils.setTintColor(context, binding.accountHeader.accountTitle, R.color.option_text_color_day_mode);
            ColorUtils.setTintColor(context, binding.accountHeader.separator.viewSeparator, R.color.border_1_day);
        }
    }

    public void populateView() {
        // Order matters: nightMode is read before the header is built, because addSeparator picks
        // its tint colour from it.
        setVisibility(View.VISIBLE);
        nightMode = viewModel.preferences.isNightMode();

        // settings title
        Language language = viewModel.preferences.getDefaultLanguage();
        ObjectUtils.setLocalizedText(getContext(), language, binding.accountHeader.accountTitle, R.string.settings);

        boolean signedIn = AuthUtils.isSignedIn();
        // On a repeat call, the old containers are emptied of their rows before new containers are
        // created.
        if (headerContainer != null) {
            headerContainer.removeAllViews();
        }

        // create header
        headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        setupHeaderView(signedIn);
        // ListView before API 19 requires header views to be added before setAdapter; here both
        // header and footer are added first.
        binding.optionsList.addHeaderView(headerContainer);

        // create footer
        if (footerContainer != null) {
            footerContainer.removeAllViews();
        }

        footerContainer = new LinearLayout(getContext());
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        addCategoryItems();
        binding.optionsList.addFooterView(footerContainer);

        adapter = new OptionsExpandableAdapter(this);
        binding.optionsList.setAdapter(adapter);

        // Theme is applied last. It tints only the options container and the account header, while
        // separators take their tint when they are created.
        applyTheme();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // don't handle group click events
        binding.optionsList.setOnGroupClickListener((parent, v, groupPosition, id) -> false);

        // The decorator is not stored; constructing it is enough to attach the bounce effect to
        // the list.
        new VerticalOverScrollBounceEffectDecorator(new AbsListViewOverScrollDecorAdapter(binding.optionsList), 3f, 1f, -5f);
    }

    public void bindData(LifecycleListener resourceRepo, CategoriesWithSearchFragment parent) {
        viewModel.resourceRepo = resourceRepo;
        setCategoriesWithSearchFragment(parent);
    }

    public void setCategoriesWithSearchFragment(CategoriesWithSearchFragment fragment) {
        viewModel.fragment = fragment;
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity. A
        // detached fragment gives a null activity.
        viewModel.activity = (AppCompatActivity) fragment.getActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_category_with_search_options;
    }
}
