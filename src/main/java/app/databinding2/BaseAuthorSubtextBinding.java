/*
 * Holds the five views of the author-and-subtext layout as public final fields, plus the presenter
 * field that a subclass setter fills. A subclass constructor takes the views out of its mapped
 * bindings array and passes them here in this parameter order, together with its count of observed
 * slots.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter;

public abstract class BaseAuthorSubtextBinding extends ViewDataBinding {
    @NonNull
    public final TextView author;
    @NonNull
    public final LinearLayout authorContainer;
    @NonNull
    public final TextView authorLabel;
    @NonNull
    public final ImageView separator;
    @NonNull
    public final TextView subtext;
    /**
     * Stays null until a subclass setter stores a presenter; AuthorSubtextBinding reads it when a
     * tap happens and skips the call while it is null.
     */
    protected VideoOpinionLikePresenter mOpinionItem;
    protected BaseAuthorSubtextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView author
        , LinearLayout authorContainer
        , TextView authorLabel
        , ImageView separator
        , TextView subtext
    ) {
        // _localFieldCount sizes the base class's table of observed objects, which
        // updateRegistration indexes.
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.authorContainer = authorContainer;
        this.authorLabel = authorLabel;
        this.separator = separator;
        this.subtext = subtext;
    }

}
