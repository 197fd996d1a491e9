package app.data;

import app.feed.model.item.FeedItem;

/**
 * Indexed by FeedItem.ItemType ordinal. NEWS, CUSTOM and VIDEO_OPINION get 1, 2 and 3, and every other
 * constant stays 0.
 */
class CardTypeSwitchMap {
  static final int[] $SwitchMap$app$feed$model$item$FeedItem$Type = new int[FeedItem.ItemType.values().length];

  static {
    // A missing constant leaves its slot at 0 instead of failing class initialization.
    try {
      $SwitchMap$app$feed$model$item$FeedItem$Type[FeedItem.ItemType.NEWS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$feed$model$item$FeedItem$Type[FeedItem.ItemType.CUSTOM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$feed$model$item$FeedItem$Type[FeedItem.ItemType.VIDEO_OPINION.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
