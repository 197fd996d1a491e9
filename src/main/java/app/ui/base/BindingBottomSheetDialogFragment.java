/*
 * Bottom sheet dialog fragment that inflates its layout with data binding and binds a view model
 * supplied from outside. It forwards lifecycle, result, permission and saved-state callbacks to
 * that view model. It has no createViewModel, so viewModel must be assigned before show is called
 * and before the view is created. The dialog window is stretched to fill the parent in both
 * directions.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BindingBottomSheetDialogFragment<B extends ViewDataBinding, VM extends DialogViewModel>
    extends BottomSheetDialogFragment {

    protected B binding;
    protected VM viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // getWindow can be null, so the full-size layout is applied only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModel is never created here; if it is still null, the onAttached call below throws.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), container, false);
        binding.setVariable(getVariable(), viewModel);
        binding.executePendingBindings();
        // Unlike BindingActivity, onAttached runs after the pending bindings execute, so anything
        // it changes reaches the layout only on the next binding pass.
        viewModel.onAttached();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.clearDisposables();
    }

    @Override
    public void onPause() {
        // The view model pauses before the fragment itself does; onStart and onStop use the same
        // order.
        if (viewModel != null) viewModel.onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (viewModel != null)
            viewModel.handlePermissionsResult(requestCode, permissions, grantResults);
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
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (viewModel != null) viewModel.handleViewStateRestored(savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Requires viewModel, and its activity, to be set. When the activity is finishing, show
        // does nothing and no dialog is added.
        if (!viewModel.activity.isFinishing()) {
            super.show(manager, tag);
        }
    }

    public abstract int getLayoutId();

    public int getVariable() {
        return 3;
    }
}
