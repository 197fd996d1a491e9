/*
 * Shows a list of topics as a three-column grid of TopicView cards and keeps track of which ones
 * the user has selected. setTopics rebuilds every card, passes this layout's night mode and
 * selectable state to each card's presenter, and makes this layout receive each card's clicks.
 * When the grid is selectable, a click toggles a card and records it in a map keyed by topic
 * title; otherwise the click is only reported to the SelectionListener. setSelectable creates or
 * drops that map, so calling it before setTopics decides how the new cards look.
 */
package com.jalritor.app.ui.customView.trendingTopic;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendingTopicsLayout extends ColumnGridLayout implements TopicPresenter.TopicClickListener {

    private boolean nightMode;
    private SelectionListener listener;
    private List<Article2> topics;
    private boolean selectable;
    private Map<String, Article2> selectedTopics;

    public TrendingTopicsLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        setColumns(3);
        setHorizontalSpacing(ObjectUtils.dpToPx(8.0F, metrics));
        setVerticalSpacing(ObjectUtils.dpToPx(13.0F, metrics));
    }

    private void bindTopics() {
        removeAllViews();
        // New cards start unselected, so the old selection is discarded along with the old views.
        if (selectedTopics != null) {
            selectedTopics.clear();
        }

        Context context = getContext();
        int color = 0;
        for (Article2 topic : topics) {
            // Each topic's score is overwritten with its position: 0, 1, 2 and so on.
            topic.setScore(color++);
            TopicView topicView = new TopicView(context);
            // The flags are set before setTopic, so a night-mode change reaches initBinding while
            // the topic is still null and returns early; setTopic then loads the image once. In a
            // grid that is not selectable, every card shows the pressed style.
            topicView.getViewModel().setPressed(!selectable);
            topicView.getViewModel().setNightMode(nightMode);
            topicView.setClickListener(this);
            topicView.setTopic(topic);
            addView(topicView);
        }
    }

    @Override
    public void onTopicClick(TopicView topicView, Article2 topic) {
        if (selectable) {
            if (topicView.isSelected()) {
                topicView.setSelected(false);
                selectedTopics.remove(topic.getTitle());
                if (listener != null) {
                    listener.onTopicSelectionChanged(topic, false, selectedTopics.size());
                }
            } else {
                topicView.setSelected(true);
                selectedTopics.put(topic.getTitle(), topic);
                if (listener != null) {
                    listener.onTopicSelectionChanged(topic, true, selectedTopics.size());
                }
            }
        } else {
            // Without selection, a click reports the topic as unselected with a count of 0.
            if (listener != null) {
                listener.onTopicSelectionChanged(topic, false, 0);
            }
        }
    }

    public List<Article2> getSelected() {
        // Returns a new list, which is empty when selection is off; its order follows the HashMap,
        // not the grid.
        List<Article2> articles = new ArrayList<>();
        if (selectedTopics != null) {
            for (Map.Entry<String, Article2> entry : selectedTopics.entrySet()) {
                articles.add(entry.getValue());
            }
        }

        return articles;
    }

    public int getSelectedCount() {
        return ObjectUtils.sizeOf(selectedTopics);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setNightMode(boolean nightMode) {
        if (this.nightMode == nightMode)
            return;

        this.nightMode = nightMode;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TopicView) {
                ((TopicView) child).getViewModel().setNightMode(nightMode);
            }
        }
    }

    public void setSelectable(boolean selectable) {
        if (this.selectable == selectable)
            return;

        if (selectable) {
            // Turning selection on always starts from an empty map; turning it off drops the map,
            // so getSelected then returns nothing.
            selectedTopics = new HashMap<>();
        } else {
            selectedTopics = null;
        }

        this.selectable = selectable;
    }

    public TrendingTopicsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setTopics(List<Article2> topics) {
        this.topics = topics;
        bindTopics();
    }

    public TrendingTopicsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public TrendingTopicsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)  {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public interface SelectionListener {
        void onTopicSelectionChanged(Article2 topic, boolean selected, int selectedCount);
    }
}
