/*
 * Base view model for BindingSupportFragment. It takes a Context and an Activity separately and
 * provides empty hooks for start, stop, activity results, restored and saved state, and permission
 * results.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class SupportFragmentViewModel<N> extends BaseViewModel<N> {

    /**
     * Held separately from the inherited context field; the two references can differ.
     */
    protected Activity activity;

    public SupportFragmentViewModel(N n, Context context, Activity activity) {
        super(n, context);
        this.activity = activity;
    }

    public void onStart() {}

    public void onStop() {}

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}

    public void handleViewStateRestored(Bundle savedInstanceState) {}

    public void handleSaveInstanceState(Bundle outState) {}

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
