/*
 * Holds final references to the fifteen views of a card layout, plus a presenter slot for
 * subclasses. The protected constructor hands the binding component, root and local field count to
 * ViewDataBinding first and then stores each view exactly as given. A concrete subclass must
 * therefore locate the views itself and pass them in this parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter;

import carbon.widget.FrameLayout;

public abstract class CardBindingBase extends ViewDataBinding {
  
  public final FrameLayout cardFrame;
  public final ImageView cardIcon;
  public final FrameLayout badgeFrame;
  public final TextView badgeText;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout footerLayout;
  public final ImageView footerIcon;
  public final TextView footerTitle;
  public final TextView footerSubtitle;
  public final TextView footerDetail;
  public final ImageView actionIcon;
  public final TextView actionLabel;
  public final TextView valueText;
  public final TextView dateText;
  public final TextView countText;

  /**
   * Starts null and nothing in this class assigns it; it is protected so subclasses can set and
   * read it.
   */
  protected LiveScoreCategoriesPresenter optionViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. The view fields are final, so they are fixed once this constructor returns.
   */
  protected CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardFrame, ImageView cardIcon, FrameLayout badgeFrame, TextView badgeText,
      ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView footerIcon,
      TextView footerTitle, TextView footerSubtitle, TextView footerDetail, ImageView actionIcon,
      TextView actionLabel, TextView valueText, TextView dateText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFrame = cardFrame;
    this.cardIcon = cardIcon;
    this.badgeFrame = badgeFrame;
    this.badgeText = badgeText;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerTitle = footerTitle;
    this.footerSubtitle = footerSubtitle;
    this.footerDetail = footerDetail;
    this.actionIcon = actionIcon;
    this.actionLabel = actionLabel;
    this.valueText = valueText;
    this.dateText = dateText;
    this.countText = countText;
  }

}
