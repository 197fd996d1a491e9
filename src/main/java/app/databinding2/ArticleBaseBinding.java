/*
 * Holds final references to every view of an article-style layout, plus a view-model slot, so
 * concrete subclasses can bind data without looking views up again. A subclass resolves each view
 * first and passes them all to the constructor. The constructor forwards the binding component,
 * root and field count to ViewDataBinding, then stores each view in its matching field. The class
 * itself reads, observes and changes nothing; any binding logic, and any assignment of the view
 * model, lives in subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalritor.app.ui.customView.ResultPresenter;

public abstract class ArticleBaseBinding extends ViewDataBinding {
    /**
     * Never assigned here; subclasses set it when the view-model variable is bound and read it
     * while binding.
     */
    protected ResultPresenter mViewModel;
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.view.View footerView;
    @NonNull
    public final android.view.View badgeView;
    @NonNull
    public final android.view.View shadowView;
    @NonNull
    public final android.view.View overlayView;
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView commentText;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.TextView replyCountText;
    @NonNull
    public final android.view.View actionsView;
    @NonNull
    public final carbon.widget.FrameLayout mediaContainer;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline middleGuideline;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.view.View footerDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView verifiedImage;
    @NonNull
    public final android.widget.TextView articleTitleText;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.TextView sourceText;
    @NonNull
    public final android.view.View bottomSpacer;
    @NonNull
    public final android.widget.TextView countText;

    /**
     * Arguments arrive in the same order as the fields and each is stored unchanged; swapping two
     * arguments of the same type, such as two TextViews, still compiles but would wire views to
     * the wrong fields.
     */
    protected ArticleBaseBinding(Object bindingComponent, View root, int localFieldCount, View headerView, View footerView, View badgeView, View shadowView, View overlayView, ImageView coverImage, TextView nameText, TextView timeText, View dividerView, TextView commentText, ProgressBar loadingBar, TextView likeCountText, TextView replyCountText, View actionsView, FrameLayout mediaContainer, Guideline middleGuideline, TextView dateText, View footerDivider, AppCompatImageView avatarImage, AppCompatImageView verifiedImage, TextView articleTitleText, TextView summaryText, TextView sourceText, View bottomSpacer, TextView countText) {
        // Java requires the superclass call first; it records the root and reserves
        // localFieldCount observable slots before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.shadowView = shadowView;
        this.overlayView = overlayView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.dividerView = dividerView;
        this.commentText = commentText;
        this.loadingBar = loadingBar;
        this.likeCountText = likeCountText;
        this.replyCountText = replyCountText;
        this.actionsView = actionsView;
        this.mediaContainer = mediaContainer;
        this.middleGuideline = middleGuideline;
        this.dateText = dateText;
        this.footerDivider = footerDivider;
        this.avatarImage = avatarImage;
        this.verifiedImage = verifiedImage;
        this.articleTitleText = articleTitleText;
        this.summaryText = summaryText;
        this.sourceText = sourceText;
        this.bottomSpacer = bottomSpacer;
        this.countText = countText;
    }
}
