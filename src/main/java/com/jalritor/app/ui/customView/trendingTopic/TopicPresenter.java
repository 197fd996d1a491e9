/*
 * Holds the state behind one TopicView: the topic, the night-mode and pressed flags, the image URL
 * helper and the click listener, which TopicView reads and writes directly. The flag setters call
 * back into the view through model only when the value actually changes, and the constructor has
 * the app component fill the utils field.
 */
package com.jalritor.app.ui.customView.trendingTopic;

import android.content.Context;
import android.widget.ImageView;

import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.utils.ImageUrlBuilder;

import app.ui.base.FrameViewModel;

public class TopicPresenter extends FrameViewModel<TopicViewContract> {

    private boolean nightMode;
    private boolean pressed;

    Article2 topic;
    ImageUrlBuilder utils;
    TopicClickListener clickListener;

	public TopicPresenter(TopicViewContract topicView, Context context) {
        super(topicView, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
	}

    /**
     * An unchanged value returns early, so repeated calls do not redraw colors or reload the
     * image.
     */
    public void setNightMode(boolean nightMode) {
        if (this.nightMode == nightMode) {
            return;
        }
        this.nightMode = nightMode;
        model.updateTextColors();
    }

	public void setPressed(boolean pressed) {
        if (this.pressed == pressed) {
            return;
        }
        this.pressed = pressed;
        model.updateBackground();
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isPressed() {
        return pressed;
    }

    void loadImage(String url, ImageView imageView) {
        GlideHelper.with(InShortsApp.getInstance().getApplicationContext())
                .load(url)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }


    public interface TopicClickListener {
	    void onTopicClick(TopicView topicView, Article2 topic);
    }
}
