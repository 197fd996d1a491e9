/*
 * Adds SHOW_EXACT_TEXT to NEWS and CACHED_VERSION to CUSTOM_CARD_STATUS, then 33 columns to
 * METADATA from a name and type list. Every column goes through executeColumn one at a time, so a
 * column that already exists is skipped and the rest still get added.
 */
package app.db.migration;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class MetadataColumnsMigration extends MigrationStep {
    public void migrate(Database db, SchemaOpenHelper helper) {
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("NEWS", "SHOW_EXACT_TEXT", "INTEGER"));
        helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("CUSTOM_CARD_STATUS", "CACHED_VERSION", "INTEGER"));

        // Each pair is a column name and its SQLite type; 5 are INTEGER and 28 are TEXT.
        // SHOW_EXACT_TEXT appears here for METADATA as well as above for NEWS, which is a
        // different table.
        List<Pair<String, String>> columns = Arrays.asList(
                Pair.create("FIXED_RANK", "INTEGER"),
                Pair.create("IMAGE_URL", "TEXT"),
                Pair.create("SHORTENED_URL", "TEXT"),
                Pair.create("CREATED_AT", "INTEGER"),
                Pair.create("THUMBNAIL_IMAGE", "TEXT"),
                Pair.create("THUMBNAIL_LINK", "TEXT"),
                Pair.create("RAW_URL", "TEXT"),
                Pair.create("TRENDING_LABEL", "TEXT"),
                Pair.create("TRENDING_LABEL_LINK", "TEXT"),
                Pair.create("BOTTOM_HEADLINE", "TEXT"),
                Pair.create("BOTTOM_TEXT", "TEXT"),
                Pair.create("BOTTOM_PANEL_LINK", "TEXT"),
                Pair.create("FOOTER_IMAGE_BACKGROUND", "TEXT"),
                Pair.create("CTA_BUTTON_TEXT", "TEXT"),
                Pair.create("CTA_BUTTON_LINK", "TEXT"),
                Pair.create("BOTTOM_FONT_COLOR", "TEXT"),
                Pair.create("ADS_VENDOR_TAG", "TEXT"),
                Pair.create("DARKER_FONTS", "INTEGER"),
                Pair.create("BOTTOM_TEXT_COLOR", "TEXT"),
                Pair.create("BOTTOM_TYPE", "TEXT"),
                Pair.create("FOOTER_HEADLINE", "TEXT"),
                Pair.create("FOOTER_BODY", "TEXT"),
                Pair.create("FOOTER_FOLLOW_ID", "TEXT"),
                Pair.create("FOOTER_BTN_TEXT", "TEXT"),
                Pair.create("FOOTER_BTN_POST_TEXT", "TEXT"),
                Pair.create("FOOTER_TAG_LABEL", "TEXT"),
                Pair.create("FOOTER_TAG_ID", "TEXT"),
                Pair.create("FOOTER_TAG_TYPE", "TEXT"),
                Pair.create("BYLINE1", "TEXT"),
                Pair.create("BYLINE2", "TEXT"),
                Pair.create("CTA_SHOW_SPONSORED", "INTEGER"),
                Pair.create("TRACKERS", "TEXT"),
                Pair.create("SHOW_EXACT_TEXT", "INTEGER")
        );

        // List order is ALTER order, so the newly added columns land at the end of METADATA in
        // this sequence. For example, FIXED_RANK is added first and SHOW_EXACT_TEXT last.
        for (Pair<String, String> column : columns)
            helper.executeColumn(db, new SchemaOpenHelper.AddColumnOp("METADATA", column.first, column.second));
    }
}
