/*
 * Support Fragment that inflates a data-bound layout in onCreateView, creates or reuses a view
 * model and binds it. It forwards lifecycle, activity-result, permission and saved-state callbacks
 * to that view model. Subscriptions are cleared both when the view is destroyed and when the
 * fragment is destroyed. A view model kept across view recreation therefore starts each new view
 * with no subscriptions, and onAttached runs again for it.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BindingSupportFragment<B extends ViewDataBinding, VM extends SupportFragmentViewModel>
    extends Fragment {

    public B binding;
    public VM viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Only calls through to super.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // Reused when it survives a destroyed view, for example on the back stack, so its state
        // persists across view recreation.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // Runs after each inflation, so onAttached must be able to run more than once on the same
        // view model.
        viewModel.onAttached();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears again after onDestroyView already did; clearing an empty container has no effect.
        if (viewModel != null) viewModel.clearDisposables();
    }

    @Override
    public void onDestroyView() {
        // Clears before super tears the view down, so no subscription outlives the view it
        // updates.
        if (viewModel != null) viewModel.clearDisposables();
        super.onDestroyView();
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
        // Only calls through to super.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (viewModel != null) viewModel.handleViewStateRestored(savedInstanceState);
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    /**
     * Must match a variable id in this layout's generated binding class.
     */
    public int getVariable() {
        return 3;
    }
}
