/*
 * Holds typed references to a search loading card: an error view, left and right carbon
 * LinearLayouts, a progress bar, an image and three text views, plus a SearchLoadingCardViewModel
 * slot for the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.cards.SearchLoadingCardViewModel;

public abstract class SearchResultBinding extends ViewDataBinding {
    public final CustomErrorView errorView;
    public final ImageView imageView;
    public final LinearLayout leftLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final LinearLayout rightLayout;
    public final TextView searchSubtitleView;
    public final TextView searchTitleView;
    public final TextView subtitleView;
    protected SearchLoadingCardViewModel mViewModel;

    /**
     * Positional order matters: the two LinearLayouts and the three trailing TextViews share
     * types, so swapping any of them compiles but crosses the fields; the CustomErrorView
     * parameter becomes errorView.
     */
    protected SearchResultBinding(Object obj, View view, int i, RelativeLayout rootLayout2, CustomErrorView typefacedTextView, ImageView imageView2, LinearLayout linearLayout, ProgressBar progressBar2, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.rootLayout = rootLayout2;
        this.errorView = typefacedTextView;
        this.imageView = imageView2;
        this.leftLayout = linearLayout;
        this.progressBar = progressBar2;
        this.rightLayout = linearLayout2;
        this.subtitleView = textView;
        this.searchSubtitleView = textView2;
        this.searchTitleView = textView3;
    }
}
