/*
 * Keeps a static registry of topic categories keyed by strings such as "national" or "sports",
 * each holding day and night drawable resource ids and day and night image URLs, and builds the
 * ordered list of trending-topic Article2 items shown for a language. find looks a key up in the
 * registry, which the static initializer fills once when the class loads. getCategoriesFor creates
 * Article2 items for a fixed set of keys, with Hindi titles and a shorter list for Language.HINDI
 * and English titles otherwise, then numbers them by list order. The key strings passed to
 * createItem are all present in the registry, so find can resolve each of them to its images.
 */
package app.feed.model;

import com.jalritor.app.R;
import com.jalritor.app.database.dao.Article2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicCategory {
    /**
     * Private and written only in the static block below; as a HashMap it keeps no order among
     * entries, and lookups need the exact key string.
     */
    private static final Map<String, TopicCategory> categoriesByKey = new HashMap<>();
    static {
        // Arguments follow the constructor's order: day icon, night icon, day image URL, night
        // image URL; swapping two of the same type would still compile but show the wrong asset.
        categoriesByKey.put("national", new TopicCategory(R.drawable.topic_india, R.drawable.topic_night_india, "http://images.media-cdn.example/app_assets/images/2017/8aug/topic_image_1502193689579_942.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/india.png?resize=1024px:*&"));
        categoriesByKey.put("business", new TopicCategory(R.drawable.topic_business, R.drawable.topic_night_business, "http://images.media-cdn.example/app_assets/images/trending_topics/business.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/business.png?resize=1024px:*&"));
        categoriesByKey.put("politics", new TopicCategory(R.drawable.topic_politics, R.drawable.topic_night_politics, "http://images.media-cdn.example/app_assets/images/trending_topics/politics.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/politics.png?resize=1024px:*&"));
        categoriesByKey.put("sports", new TopicCategory(R.drawable.topic_sports, R.drawable.topic_night_sports, "http://images.media-cdn.example/app_assets/images/trending_topics/sports.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/sports.png?resize=1024px:*&"));
        categoriesByKey.put("technology", new TopicCategory(R.drawable.topic_technology, R.drawable.topic_night_technology, "http://images.media-cdn.example/app_assets/images/trending_topics/technology.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/technology.png?resize=1024px:*&"));
        categoriesByKey.put("startup", new TopicCategory(R.drawable.topic_startup, R.drawable.topic_night_startup, "http://images.media-cdn.example/app_assets/images/trending_topics/startup.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/startup.png?resize=1024px:*&"));
        categoriesByKey.put("entertainment", new TopicCategory(R.drawable.topic_entertainment, R.drawable.topic_night_entertainment, "http://images.media-cdn.example/app_assets/images/trending_topics/entertainment.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/entertainment.png?resize=1024px:*&"));
        categoriesByKey.put("hatke", new TopicCategory(R.drawable.topic_hatke, R.drawable.topic_night_hatke, "http://images.media-cdn.example/app_assets/images/trending_topics/hatke.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/hatke.png?resize=1024px:*&"));
        // The key "world" uses the international assets, and "miscellaneous" below uses the misc
        // ones, so registry keys and resource names need not match.
        categoriesByKey.put("world", new TopicCategory(R.drawable.topic_international, R.drawable.topic_night_international, "http://images.media-cdn.example/app_assets/images/trending_topics/international.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/international.png?resize=1024px:*&"));
        categoriesByKey.put("automobile", new TopicCategory(R.drawable.topic_automobile, R.drawable.topic_night_automobile, "http://images.media-cdn.example/app_assets/images/trending_topics/automobile.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/automobile.png?resize=1024px:*&"));
        categoriesByKey.put("science", new TopicCategory(R.drawable.topic_science, R.drawable.topic_night_science, "http://images.media-cdn.example/app_assets/images/trending_topics/science.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/science.png?resize=1024px:*&"));
        categoriesByKey.put("travel", new TopicCategory(R.drawable.topic_travel, R.drawable.topic_night_travel, "http://images.media-cdn.example/app_assets/images/trending_topics/travel.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/travel.png?resize=1024px:*&"));
        categoriesByKey.put("miscellaneous", new TopicCategory(R.drawable.topic_misc, R.drawable.topic_night_misc, "http://images.media-cdn.example/app_assets/images/trending_topics/misc.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/misc.png?resize=1024px:*&"));
        categoriesByKey.put("fashion", new TopicCategory(R.drawable.topic_fashion, R.drawable.topic_night_fashion, "http://images.media-cdn.example/app_assets/images/trending_topics/fashion.jpg?resize=1024px:*&", "http://images.media-cdn.example/app_assets/images/trending_topics/night_mode/fashion.png?resize=1024px:*&"));
    }

    private final int dayIconRes;
    private final int nightIconRes;
    private final String dayImageUrl;
    private final String nightImageUrl;

    /**
     * Public, so instances can also be built outside the registry, but only the ones put in the
     * map can be reached through find.
     */
    public TopicCategory(int dayIconRes, int nightIconRes, String dayImageUrl, String nightImageUrl) {
        this.dayIconRes = dayIconRes;
        this.nightIconRes = nightIconRes;
        this.dayImageUrl = dayImageUrl;
        this.nightImageUrl = nightImageUrl;
    }

    public int getDayIconRes() {
        return dayIconRes;
    }

    public String getDayImageUrl() {
        return dayImageUrl;
    }

    public int getNightIconRes() {
        return nightIconRes;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }

    /**
     * Returns null for any key without an entry, such as a key whose case differs from the
     * registered one, so callers must handle a missing category.
     */
    public static TopicCategory find(String key) {
        return categoriesByKey.get(key);
    }

    /**
     * Builds a new list on each call, so changing the returned items or list does not affect later
     * calls.
     */
    public static List<Article2> getCategoriesFor(Language language) {
        List<Article2> result = new ArrayList<>();

        // Hindi gets ten categories and leaves out startup, science, travel and fashion; every
        // other language value gets all fourteen with English titles.
        if (language == Language.HINDI) {
            result.add(createItem("national", "भारत", language));
            result.add(createItem("business", "बिज़नेस", language));
            result.add(createItem("politics", "राजनीति", language));
            result.add(createItem("sports", "खेल", language));
            result.add(createItem("technology", "विज्ञान एवं तकनीक", language));
            result.add(createItem("entertainment", "मनोरंजन", language));
            result.add(createItem("hatke", "हटके", language));
            result.add(createItem("world", "दुनिया", language));
            result.add(createItem("automobile", "ऑटोमोबाइल", language));
            result.add(createItem("miscellaneous", "विविध", language));
        } else {
            result.add(createItem("national", "India", language));
            result.add(createItem("business", "Business", language));
            result.add(createItem("politics", "Politics", language));
            result.add(createItem("sports", "Sports", language));
            result.add(createItem("technology", "Technology", language));
            result.add(createItem("startup", "Startups", language));
            result.add(createItem("entertainment", "Entertainment", language));
            result.add(createItem("hatke", "Hatke", language));
            result.add(createItem("world", "International", language));
            result.add(createItem("automobile", "Automobile", language));
            result.add(createItem("science", "Science", language));
            result.add(createItem("travel", "Travel", language));
            result.add(createItem("miscellaneous", "Miscellaneous", language));
            result.add(createItem("fashion", "Fashion", language));
        }

        // score is the zero-based position, rank the one-based one
        for (int i = 0; i < result.size(); i++) {
            Article2 item = result.get(i);
            // For the English list "national" ends with score 0 and rank 1 and "fashion" with
            // score 13 and rank 14; in the Hindi list "miscellaneous" gets score 9 and rank 10, so
            // reordering the add calls above changes these numbers.
            item.setScore(i);
            item.setRank(i+1);
        }

        return result;
    }

    private static Article2 createItem(String key, String title, Language language) {
        // Only the key, the title and the language code vary; the "NEWS_CATEGORY" and
        // "TRENDING_TOPIC" strings, the UK country code and the null arguments are the same for
        // every generated item, whatever the language.
        return new Article2(null, key, title, "NEWS_CATEGORY", "TRENDING_TOPIC", null, language.getCode(), CountryCode.UK.getCode(), null, null);
    }
}
