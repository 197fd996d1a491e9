/*
 * Base type for the live-score bottom bar binding: it exposes the bar's seventeen views as public
 * final fields and keeps the presenter that a subclass binds to them. The constructor passes the
 * binding component, the root and the observer-slot count to ViewDataBinding, then stores each
 * view reference, so every field is assigned exactly once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter;

public abstract class LiveScoreBottomBarBinding extends ViewDataBinding {
    public final View background;
    public final ImageView brandLogo;
    public final ImageView bottomBarLogo;
    public final ConstraintLayout root;
    public final TextView liveScoreHeader;
    public final TextView secondaryLabel;
    public final TextView team1Label;
    public final LinearLayout team1LabelContainer;
    public final ImageView team1Logo;
    public final TextView team1Score;
    public final TextView team1Sublabel;
    public final TextView team2Label;
    public final LinearLayout team2LabelContainer;
    public final ImageView team2Logo;
    public final TextView team2Score;
    public final TextView team2Sublabel;
    public final TextView vsText;
    /**
     * Current presenter; protected and non-final so the subclass can replace it when a new one is
     * set, and null until then.
     */
    protected LiveScorePresenter mViewModel;

    /**
     * _localFieldCount is the number of observer slots ViewDataBinding reserves for observables
     * this binding watches, and subclasses pass the count they use. The view arguments arrive in
     * the same order as the fields, and none is checked for null here.
     */
    protected LiveScoreBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background, ImageView brandLogo, ImageView bottomBarLogo,
        ConstraintLayout root, TextView liveScoreHeader, TextView secondaryLabel,
        TextView team1Label, LinearLayout team1LabelContainer, ImageView team1Logo,
        TextView team1Score, TextView team1Sublabel, TextView team2Label,
        LinearLayout team2LabelContainer, ImageView team2Logo, TextView team2Score,
        TextView team2Sublabel, TextView vsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.brandLogo = brandLogo;
        this.bottomBarLogo = bottomBarLogo;
        this.root = root;
        this.liveScoreHeader = liveScoreHeader;
        this.secondaryLabel = secondaryLabel;
        this.team1Label = team1Label;
        this.team1LabelContainer = team1LabelContainer;
        this.team1Logo = team1Logo;
        this.team1Score = team1Score;
        this.team1Sublabel = team1Sublabel;
        this.team2Label = team2Label;
        this.team2LabelContainer = team2LabelContainer;
        this.team2Logo = team2Logo;
        this.team2Score = team2Score;
        this.team2Sublabel = team2Sublabel;
        this.vsText = vsText;
    }
}
