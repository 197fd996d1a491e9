/*
 * Lets the user pick a district from a searchable list shown as a feed card. Inflation builds the
 * list and wires the search box: each text change, after a 100 ms pause, goes through
 * SearchSubscriber to the shared adapter's filter. Choosing a district stores it in app settings
 * and asks the HomeActivity host to apply the change. The keyboard follows the card's playing
 * state.
 */
package com.jalritor.app.ui.customView.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.utils.KeyboardUtils;

import app.callbacks.SelectionListener;
import app.databinding2.DistrictSearchBinding;
import app.district.list.DistrictAdapter;
import app.feed.model.item.FeedItem;
import app.model.district.District;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Card Presenter for district selection
 */

public class DistrictSelectCard extends BaseCardPresenter<DistrictSearchBinding> implements SelectionListener {

    /**
     * Created in setupRecycler, so both fields are null until the binding has been inflated.
     */
    LinearLayoutManager layoutManager;
    /**
     * Package-visible so that SearchSubscriber can call filter on it.
     */
    DistrictAdapter adapter;

    public DistrictSelectCard(FeedItem dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
    }

    @Override
    public void setPlaying(boolean playing) {
        super.setPlaying(playing);
        // The keyboard is scheduled to open on the search input when the card becomes active and
        // is closed when it stops.
        if (playing) {
            KeyboardUtils.scheduleShowKeyboard(binding.getRoot().getContext(), binding.selectDistrictInput);
        } else {
            KeyboardUtils.hideKeyboardForActivity(viewModel.activity);
        }
    }

    @Override
    public void showLoading() {
        // Casts the host to HomeActivity and returns the pager to the previous page; any other
        // host throws ClassCastException.
        super.showLoading();
        ((HomeActivity) viewModel.activity).goToPreviousPage();
    }

    @Override
    protected DistrictSearchBinding inflateBinding(LayoutInflater inflater, ViewGroup container, boolean animate) {
        // super must run first, because setupRecycler reads the binding it creates.
        super.inflateBinding(inflater, container, animate);
        setupRecycler();
        return binding;
    }

    @Override
    public int clearDisposables() {
        return R.layout.onboarding_select_district;
    }

    /**
     * Setup adapter and layout manager for districts view
     */
    private void setupRecycler() {
        Context context = binding.getRoot().getContext();
        adapter = new DistrictAdapter(this);
        adapter.populateDistricts();
        viewModel.loadNews();
        binding.districtList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.districtList.setLayoutManager(layoutManager);
        binding.districtList.setAdapter(adapter);
        binding.selectDistrictInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_blue, 0, 0, 0);
        // RxBinding emits the current text on subscribe and on every edit; debounce waits 100 ms
        // of quiet, and the last observeOn delivers filter calls on the main thread.
        RxTextView.textChanges(binding.selectDistrictInput).subscribeOn(AndroidSchedulers.mainThread()).
                debounce(100L, TimeUnit.MILLISECONDS).
                observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SearchSubscriber(this));
    }

    @Override
    public void showCards(List<District> districts) {
        // Replaces the adapter's districts with the list delivered to the card.
        adapter.setDistricts(districts);
    }

    @Override
    public void release() {

    }

    @Override
    public void onSelected(District district) {
        // The index, the Hindi label and the selected flag are all saved before the article is
        // opened and the host is asked to apply the language change.
        viewModel.appSettings.setCurrentDistrict(district.index);
        viewModel.appSettings.setCurrentDistrictLabel(district.nameHindi);
        viewModel.appSettings.setHasSelectedDistrict(true);
        viewModel.openArticle(district);
        ((HomeActivity) viewModel.activity).applyLanguageChange();
    }
}
