/*
 * DialogFragment that inflates a data-bound layout in onCreateView, creates or reuses a view model
 * and binds it. It forwards lifecycle, activity-result, permission and saved-state callbacks to
 * that view model. Subclasses supply getLayoutId and createViewModel. Forwarders that run before
 * onCreateView find viewModel null and skip.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

public abstract class BindingFragment<B extends ViewDataBinding, VM extends FragmentViewModel>
    extends DialogFragment {

    protected B binding;
    protected VM viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // A view model that survives from an earlier onCreateView, or that was set beforehand, is
        // reused, so its state outlives a recreated view.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // Because the view model can be reused, onAttached runs again on every view recreation.
        viewModel.onAttached();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are cleared only when the fragment is destroyed, not when its view is.
        if (viewModel != null) viewModel.clearDisposables();
    }

    @Override
    public void onPause() {
        // The view model pauses before the fragment does; onStart and onStop use the same order.
        if (viewModel != null) viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (viewModel != null) viewModel.handlePermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) viewModel.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) viewModel.handleSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        if (viewModel != null) viewModel.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        if (viewModel != null) viewModel.onStop();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Adds nothing to the default behaviour, so subclasses can override it freely.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (viewModel != null) viewModel.handleViewStateRestored(savedInstanceState);
    }

    public abstract VM createViewModel();

    public abstract int getLayoutId();

    /**
     * Must match a variable id in this layout's generated binding class.
     */
    public int getVariable() {
        return 3;
    }
}
