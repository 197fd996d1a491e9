/*
 * Base view model for BindingBottomSheetDialogFragment. It keeps the Activity that also serves as
 * its Context and provides empty hooks for start, stop, activity results, restored and saved
 * state, and permission results.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class DialogViewModel<N> extends BaseViewModel<N> {

    /**
     * BindingBottomSheetDialogFragment.show reads this and skips showing the dialog while this
     * activity is finishing.
     */
    protected Activity activity;

    public DialogViewModel(N n, Activity activity) {
        super(n, activity);
        this.activity = activity;
    }

    public void onStart() {}

    public void onStop() {}

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}

    public void handleViewStateRestored(Bundle savedInstanceState) {}

    public void handleSaveInstanceState(Bundle outState) {}

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

}
