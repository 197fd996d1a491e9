/*
 * Lets the user pick a district from a filterable list. The presenter supplies the list adapter,
 * and debounced text changes from the search box go to DistrictSearchObserver. A choice is stored
 * in prefs and passed to the presenter, and the screen then finishes with result code 200.
 * Cancelling or pressing back finishes with result code 500 instead.
 */
package com.jalritor.app.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import app.databinding2.DistrictSelectBinding;
import app.callbacks.SelectionListener;
import app.model.district.District;
import app.ui.base.BindingActivity;

public class SelectDistrictActivity extends BindingActivity<DistrictSelectBinding, CardsFeedPresenter> implements Cancellable, SelectionListener {
    static {
        // Runs once when the class loads and allows vector drawables from resources through
        // AppCompat on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    LinearLayoutManager districtLayoutManager;

    @Override
    public void cancel() {
        // The result is set before finish so that the caller receives it.
        setResult(500);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(500);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CardsFeedPresenter) viewModel).start();
        ((DistrictSelectBinding) binding).recyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the false argument keeps the layout
        // unreversed.
        this.districtLayoutManager = new LinearLayoutManager(this, 1, false);
        ((DistrictSelectBinding) binding).recyclerView.setLayoutManager(this.districtLayoutManager);
        ((DistrictSelectBinding) binding).recyclerView.setAdapter(((CardsFeedPresenter) viewModel).adapter);
        // Debounce the search input before filtering the district list
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(((DistrictSelectBinding) binding).searchInput).subscribeOn(AndroidSchedulers.mainThread()).debounce(100L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DistrictSearchObserver(this));
    }

    @Override
    public void onSelected(District district) {
        ((CardsFeedPresenter) viewModel).prefs.setCurrentDistrict(district.index);
        ((CardsFeedPresenter) viewModel).prefs.setCurrentDistrictLabel(district.name);
        ((CardsFeedPresenter) viewModel).onSelected(district);
        setResult(200);
        finish();
    }

    @Override
    public CardsFeedPresenter createViewModel() {
        return new CardsFeedPresenter(this, this, this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_select_district;
    }
}
