/*
 * Base binding for a rating card layout. It keeps the action button, rating layout, header, stars
 * container and subtext view as public final fields, set once by the constructor from views a
 * subclass looked up. The presenter field is protected and is not assigned here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.ArticleCardPresenter;

public abstract class RatingBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RelativeLayout ratingLayout;
    public final TextView headerText;
    public final LinearLayout starsContainer;
    public final TextView subtextView;
    protected ArticleCardPresenter viewModel;

    protected RatingBaseBinding(final Object o, final View view, final int n, final Button actionButton, final RelativeLayout ratingLayout, final TextView headerText, final LinearLayout starsContainer, final TextView subtextView) {
        super(o, view, n);
        this.actionButton = actionButton;
        this.ratingLayout = ratingLayout;
        this.headerText = headerText;
        this.starsContainer = starsContainer;
        this.subtextView = subtextView;
    }
}
