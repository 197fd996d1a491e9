/*
 * One row of the widget list, either an article or the load-more marker. Load-more items keep news
 * null, so callers check the type before reading it.
 */
package com.jalritor.app.ui.widget;

import app.feed.model.ArticleInfo;

/**
 * Item to represent a news item or the LoadMore button
 */
public class WidgetItem {

    private ItemType type;
    private ArticleInfo news = null;

    public enum ItemType {
        NEWS,
        LOAD_MORE
    }

    public WidgetItem(ArticleInfo news) {
        this.news = news;
        this.type = ItemType.NEWS;
    }
    public WidgetItem(ItemType type) {
        this.type = type;
    }

    public ArticleInfo getNews() {
        return news;
    }

    public ItemType getType() {
        return type;
    }
}
