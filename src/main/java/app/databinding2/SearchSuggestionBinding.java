/*
 * Holds the root LinearLayout and the suggestion TextView of a search suggestion row, with no data
 * variable declared; the constructor takes them in that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchSuggestionBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView suggestionView;
    protected SearchSuggestionBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView typefacedTextView) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.suggestionView = typefacedTextView;
    }
}
