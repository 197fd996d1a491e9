/*
 * Abstract binding for a layout with an ad view, a live score view, a poll view and a social
 * action view. It exposes each as a final field, set once from the views a subclass passes to the
 * constructor, and holds a card view model slot that subclasses fill.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.AdView;
import com.jalritor.app.ui.customView.CardViewModel;
import com.jalritor.app.ui.customView.PollView;
import com.jalritor.app.ui.customView.SocialActionView;
import com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScoreView;

public abstract class ContentPanelsBinding extends ViewDataBinding {
  public final AdView adView;

  public final LiveScoreView liveScoreView;

  public final PollView pollView;

  public final SocialActionView socialActionView;

  /**
   * Model slot for subclasses; this class only declares it and never reads it.
   */
  protected CardViewModel panelState;

  protected ContentPanelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LiveScoreView liveScoreView, PollView pollView,
      SocialActionView socialActionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.liveScoreView = liveScoreView;
    this.pollView = pollView;
    this.socialActionView = socialActionView;
  }
}
