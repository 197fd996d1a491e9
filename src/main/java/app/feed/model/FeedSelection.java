/*
 * Holds at most one selected feed element out of five kinds: an ArticleInfo entry, a CustomCard, a
 * NewsLoadItem, a CustomCardLoadItem or a VideoOpinion. Every setter calls clear first, so
 * choosing one kind drops whatever was held before and the other getters then return null. isEmpty
 * is true only when nothing is held. setNewsLoad and setCustomCard build a new load item from
 * their argument instead of storing the argument itself.
 */
package app.feed.model;

import app.feed.model.item.CustomCardLoadItem;
import app.feed.model.item.NewsLoadItem;
import app.model.feed.NewsSummary;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.database.dao.VideoOpinion;

public class FeedSelection {

    private ArticleInfo entry = null;
    private CustomCard article = null;
    private NewsLoadItem newsLoad = null;
    private CustomCardLoadItem customCard = null;
    private VideoOpinion video = null;

    public void clear () {
        entry = null;
        article = null;
        newsLoad = null;
        customCard = null;
        video = null;
    }


    public CustomCard getArticle() {
        return article;
    }

    public CustomCardLoadItem getCustomCard() {
        return customCard;
    }

    public ArticleInfo getEntry() {
        return entry;
    }

    public NewsLoadItem getNewsLoad() {
        return newsLoad;
    }

    public VideoOpinion getVideo() {
        return video;
    }

    /**
     * Also true right after setEntry, setArticle or setVideo is given null, because they clear
     * first and then store the null.
     */
    public boolean isEmpty () {
        return entry == null && article == null && newsLoad == null && customCard == null && video == null;
    }

    public void setEntry(ArticleInfo entry) {
        // Clearing first keeps the one-selection rule; without it a previous selection of another
        // kind would survive next to the new one.
        this.clear();

        this.entry = entry;
    }

    public void setArticle(CustomCard article) {
        this.clear();

        this.article = article;
    }

    /**
     * Each call wraps the summary in a fresh NewsLoadItem with loading false, so setting the same
     * summary twice still replaces the item.
     */
    public void setNewsLoad(NewsSummary summary) {
        this.clear();

        this.newsLoad = new NewsLoadItem(summary);
    }

    public void setCustomCard(String query) {
        this.clear();

        this.customCard = new CustomCardLoadItem(query);
    }

    public void setVideo(VideoOpinion video) {
        this.clear();

        this.video = video;
    }
}
