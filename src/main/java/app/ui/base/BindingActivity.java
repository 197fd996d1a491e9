/*
 * Abstract activity that inflates its layout through data binding, creates or reuses a view model
 * and binds it to a layout variable. It then forwards lifecycle, activity-result, new-intent and
 * focus callbacks to that view model. Subclasses supply getLayoutId2 and createViewModel. Every
 * forwarder checks for a null viewModel, so callbacks that arrive before onCreate assigns it are
 * silently skipped.
 */
package app.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingActivity<B extends ViewDataBinding, VM extends ActivityViewModel> extends AppCompatActivity {

    public B binding;
    public VM viewModel;

    /**
     * On API 21 through 25 (LOLLIPOP to N_MR1) the override configuration is dropped entirely. On
     * every other API level it is passed on to super.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // The override configuration is not applied on API 21 to 25.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        } else {
            super.applyOverrideConfiguration(overrideConfiguration);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // A view model assigned before onCreate runs is kept, and createViewModel is called only
        // while the field is still null.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        // getVariable must return a variable id known to the generated binding class, or the view
        // model is never bound to the layout.
        binding.setVariable(getVariable(), viewModel);
        // onAttached runs after the view model is set on the binding but before
        // executePendingBindings, so values it changes are applied in that same immediate pass.
        viewModel.onAttached();
        binding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the view model's registered subscriptions once the activity is destroyed.
        if (viewModel != null) viewModel.clearDisposables();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (viewModel != null) viewModel.handleNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) viewModel.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) viewModel.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewModel != null) viewModel.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) viewModel.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (viewModel != null) viewModel.handleWindowFocusChanged(hasFocus);
    }

    /**
     * 初始化BingView.
     */
    protected void initBinding() {
        // onCreate uses the binding assigned here, so an override must still set binding before
        // returning.
        binding = DataBindingUtil.setContentView(this, getLayoutId2());
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public abstract int getLayoutId2();

    public abstract VM createViewModel();

    /**
     * Default variable id used by every host in this package; override this when the layout binds
     * the view model under a different variable.
     */
    public int getVariable() {
        return 3;
    }
}
