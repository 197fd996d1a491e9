/*
 * Holds the single FullStoryView of a full-story layout. A subclass finds it and passes it to the
 * protected constructor, which stores it in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.FullStoryView;

public abstract class FullStoryBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FullStoryView fullStoryView;

    protected FullStoryBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , FullStoryView fullStoryView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.fullStoryView = fullStoryView;
    }
}
