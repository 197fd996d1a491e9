/*
 * Base view model for BindingFragment, providing empty hooks for start, stop, activity results,
 * restored and saved state, and permission results. Subclasses override only the hooks they need.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class FragmentViewModel<N> extends BaseViewModel<N> {

    public FragmentViewModel(N n, Context context) {
        super(n, context);
    }

    public void onStart() {}

    public void onStop() {}

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}

    public void handleViewStateRestored(Bundle savedInstanceState) {}

    public void handleSaveInstanceState(Bundle outState) {}

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
