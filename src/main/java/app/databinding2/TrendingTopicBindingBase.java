/*
 * Abstract holder for a trending topic item's views: an image with a gradient and a label, a
 * selection indicator, an overlay, and start and end overlay views. It also keeps the
 * TopicPresenter the item shows. The subclass supplies the views in constructor parameter order
 * and assigns topic.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.trendingTopic.TopicPresenter;

public abstract class TrendingTopicBindingBase extends ViewDataBinding {
  public final View overlay;

  public final ImageView selectedIndicator;

  public final View topicGradient;

  public final ImageView topicImage;

  public final TextView topicLabel;

  public final View startOverlay;

  public final View endOverlay;

  /**
   * Not final; the subclass's setTopic replaces it.
   */
  protected TopicPresenter topic;

  /**
   * Each view is stored unchanged after the ViewDataBinding constructor records the root and local
   * field count.
   */
  protected TrendingTopicBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, ImageView selectedIndicator, View topicGradient, ImageView topicImage,
      TextView topicLabel, View startOverlay, View endOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.selectedIndicator = selectedIndicator;
    this.topicGradient = topicGradient;
    this.topicImage = topicImage;
    this.topicLabel = topicLabel;
    this.startOverlay = startOverlay;
    this.endOverlay = endOverlay;
  }
}
