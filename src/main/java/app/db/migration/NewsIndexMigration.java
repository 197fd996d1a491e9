/*
 * Rebuilds the NEWS table by building a fresh copy, swapping it in and restoring its indexes.
 * NewsTableRebuild supplies four steps that depend on each other through shared table names.
 * createTables makes TEMP_MIGRATE, copyData fills it with an INSERT ... SELECT from the current
 * NEWS, replaceTable removes NEWS and gives TEMP_MIGRATE its name, and createIndexes indexes the
 * resulting NEWS. copyData only works while both tables exist, and the indexes belong on the table
 * after the rename. The new table declares HASH_ID NOT NULL UNIQUE and gives every copied row a
 * fresh _id.
 */
package app.db.migration;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class NewsIndexMigration extends MigrationStep {

    @Override
    public void migrate(Database database, SchemaOpenHelper schemaOpenHelper) {
        // Hands the whole rebuild to a new NewsTableRebuild instance, passing the same database
        // and helper through unchanged.
        new NewsTableRebuild().migrate(database, schemaOpenHelper);
    }

    /**
     * Supplies the SQL for each rebuild step as overrides; every step works on the fixed table
     * names NEWS and TEMP_MIGRATE, so those names must agree across all four methods.
     */
    static class NewsTableRebuild extends NewsDatabaseUpgrade.MigrationStep {

        /**
         * Creates five single-column indexes on NEWS. In SQLite, dropping a table also drops its
         * indexes, so after NEWS has been replaced these have to be built again on the renamed
         * table; IF NOT EXISTS lets each statement pass without error when an index of that name
         * is already present.
         */
        @Override
        public void createIndexes(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {

            sqLiteDatabase.execSQL(new StringBuilder().append( "CREATE " + "INDEX " + "IF NOT EXISTS " + "IDX_NEWS_OLD_HASH_ID ON \"NEWS\" (\"OLD_HASH_ID\");").toString());
            sqLiteDatabase.execSQL(new StringBuilder().append( "CREATE " + "INDEX " + "IF NOT EXISTS " + "IDX_NEWS_TENANT ON \"NEWS\" (\"TENANT\");").toString());
            sqLiteDatabase.execSQL(new StringBuilder().append( "CREATE " + "INDEX " + "IF NOT EXISTS " + "IDX_NEWS_REGION ON \"NEWS\" (\"REGION\");").toString());
            sqLiteDatabase.execSQL(new StringBuilder().append( "CREATE " + "INDEX " + "IF NOT EXISTS " + "IDX_NEWS_CREATED_AT ON \"NEWS\" (\"CREATED_AT\");").toString());
            sqLiteDatabase.execSQL(new StringBuilder().append( "CREATE " + "INDEX " + "IF NOT EXISTS " + "IDX_NEWS_QUESTION_ID ON \"NEWS\" (\"QUESTION_ID\");").toString());
        }

        /**
         * Defines TEMP_MIGRATE with the full NEWS column set. _id is an INTEGER PRIMARY KEY, so
         * SQLite uses it as the rowid and fills it in when a row is inserted with NULL there.
         * HASH_ID is NOT NULL UNIQUE, so each copied row needs a distinct, non-null hash. A column
         * that should keep its data needs a matching pair in copyData's list; a column left out of
         * that list is filled with NULL.
         */
        @Override
        public void createTables(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {
            String constraint = "";
            sqLiteDatabase.execSQL(
                    "CREATE TABLE " + constraint + "\""+"TEMP_MIGRATE"+"\" (" +
                            "\"_id\" INTEGER PRIMARY KEY ," +
                            "\"HASH_ID\" TEXT NOT NULL UNIQUE ," +
                            "\"OLD_HASH_ID\" TEXT," +
                            "\"TENANT\" TEXT," +
                            "\"REGION\" TEXT," +
                            "\"VERSION\" INTEGER," +
                            "\"CREATED_AT\" INTEGER," +
                            "\"TITLE\" TEXT," +
                            "\"CONTENT\" TEXT," +
                            "\"AUTHOR_NAME\" TEXT," +
                            "\"IMAGE_URL\" TEXT," +
                            "\"SHORTENED_URL\" TEXT," +
                            "\"SOURCE_NAME\" TEXT," +
                            "\"SOURCE_URL\" TEXT," +
                            "\"VIDEO_URL\" TEXT," +
                            "\"SCORE\" INTEGER," +
                            "\"SHOW_EXACT_IMAGE\" INTEGER," +
                            "\"BACKGROUND_COLOR\" TEXT," +
                            "\"LIKE_COUNT\" INTEGER," +
                            "\"NATIVE_SOURCE_URL\" TEXT," +
                            "\"SHOW_VIDEO_AS_IMAGE\" INTEGER," +
                            "\"VIDEO_LENGTH\" TEXT," +
                            "\"THUMBNAIL_IMAGE\" TEXT," +
                            "\"THUMBNAIL_LINK\" TEXT," +
                            "\"RAW_URL\" TEXT," +
                            "\"GALLERY_IMAGE_URLS\" TEXT," +
                            "\"FULL_GALLERY_URLS\" TEXT," +
                            "\"TRENDING_LABEL\" TEXT," +
                            "\"TRENDING_LABEL_LINK\" TEXT," +
                            "\"BOTTOM_HEADLINE\" TEXT," +
                            "\"BOTTOM_TEXT\" TEXT," +
                            "\"BOTTOM_PANEL_LINK\" TEXT," +
                            "\"FOOTER_IMAGE_BACKGROUND\" TEXT," +
                            "\"IMAGE_HW_RATIO\" REAL," +
                            "\"CTA_BUTTON_TEXT\" TEXT," +
                            "\"CTA_BUTTON_LINK\" TEXT," +
                            "\"BOTTOM_FONT_COLOR\" TEXT," +
                            "\"ADS_VENDOR_TAG\" TEXT," +
                            "\"DARKER_FONTS\" INTEGER," +
                            "\"BOTTOM_TEXT_COLOR\" TEXT," +
                            "\"BOTTOM_TYPE\" TEXT," +
                            "\"FOOTER_HEADLINE\" TEXT," +
                            "\"FOOTER_BODY\" TEXT," +
                            "\"FOOTER_FOLLOW_ID\" TEXT," +
                            "\"FOOTER_BTN_TEXT\" TEXT," +
                            "\"FOOTER_BTN_POST_TEXT\" TEXT," +
                            "\"FOOTER_TAG_LABEL\" TEXT," +
                            "\"FOOTER_TAG_ID\" TEXT," +
                            "\"FOOTER_TAG_TYPE\" TEXT," +
                            "\"BYLINE1\" TEXT," +
                            "\"BYLINE2\" TEXT," +
                            "\"CTA_SHOW_SPONSORED\" INTEGER," +
                            "\"EMBEDDED_VIDEO_URL\" TEXT," +
                            "\"TRACKERS\" TEXT," +
                            "\"SHOW_EXACT_TEXT\" INTEGER," +
                            "\"WEBVIEW_LINK_HANDLER\" TEXT," +
                            "\"DFP_TAGS\" TEXT," +
                            "\"GIF_IMAGE_URL\" TEXT," +
                            "\"QUESTION_ID\" TEXT," +
                            "\"IMAGE_FOR_REPRESENTATION\" INTEGER," +
                            "\"RELEVANCY_TAGS\" TEXT);");
        }

        /**
         * Passes NEWS to the helper's dropTable, then TEMP_MIGRATE and NEWS to its renameTable.
         * The drop is called first because SQLite cannot rename a table onto a name that another
         * table still holds; afterwards NEWS contains only what copyData put into TEMP_MIGRATE.
         */
        @Override
        public void replaceTable(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {
            schemaOpenHelper.dropTable(sqLiteDatabase, "NEWS");
            schemaOpenHelper.renameTable(sqLiteDatabase, "TEMP_MIGRATE", "NEWS");

        }

        /**
         * Builds and runs one INSERT INTO TEMP_MIGRATE (...) SELECT ... FROM NEWS from the list of
         * pairs. Each pair's first value is a target column and its second is the expression
         * selected from NEWS, here the same column name. Every source column listed must exist in
         * the current NEWS, or SQLite rejects the statement.
         */
        @Override
        public void copyData(Database sqLiteDatabase, SchemaOpenHelper schemaOpenHelper) {
            // Target column paired with the source expression; "_id" is NULL so new row ids are assigned
            List<Pair<String, String>> list = Arrays.asList(
                    Pair.create("\"_id\"","NULL"),
                            Pair.create("\"HASH_ID\"", "\"HASH_ID\""),
                            Pair.create("\"OLD_HASH_ID\"", "\"OLD_HASH_ID\""),
                            Pair.create("\"TENANT\"", "\"TENANT\""),
                            Pair.create("\"REGION\"", "\"REGION\""),
                            Pair.create("\"VERSION\"", "\"VERSION\""),
                            Pair.create("\"CREATED_AT\"", "\"CREATED_AT\""),
                            Pair.create("\"TITLE\"", "\"TITLE\""),
                            Pair.create("\"CONTENT\"", "\"CONTENT\""),
                            Pair.create("\"AUTHOR_NAME\"", "\"AUTHOR_NAME\""),
                            Pair.create("\"IMAGE_URL\"", "\"IMAGE_URL\""),
                            Pair.create("\"SHORTENED_URL\"", "\"SHORTENED_URL\""),
                            Pair.create("\"SOURCE_NAME\"", "\"SOURCE_NAME\""),
                            Pair.create("\"SOURCE_URL\"", "\"SOURCE_URL\""),
                            Pair.create("\"VIDEO_URL\"", "\"VIDEO_URL\""),
                            Pair.create("\"SCORE\"", "\"SCORE\""),
                            Pair.create("\"SHOW_EXACT_IMAGE\"", "\"SHOW_EXACT_IMAGE\""),
                            Pair.create("\"BACKGROUND_COLOR\"", "\"BACKGROUND_COLOR\""),
                            Pair.create("\"LIKE_COUNT\"", "\"LIKE_COUNT\""),
                            Pair.create("\"NATIVE_SOURCE_URL\"", "\"NATIVE_SOURCE_URL\""),
                            Pair.create("\"SHOW_VIDEO_AS_IMAGE\"", "\"SHOW_VIDEO_AS_IMAGE\""),
                            Pair.create("\"VIDEO_LENGTH\"", "\"VIDEO_LENGTH\""),
                            Pair.create("\"THUMBNAIL_IMAGE\"", "\"THUMBNAIL_IMAGE\""),
                            Pair.create("\"THUMBNAIL_LINK\"", "\"THUMBNAIL_LINK\""),
                            Pair.create("\"RAW_URL\"", "\"RAW_URL\""),
                            Pair.create("\"GALLERY_IMAGE_URLS\"", "\"GALLERY_IMAGE_URLS\""),
                            Pair.create("\"FULL_GALLERY_URLS\"", "\"FULL_GALLERY_URLS\""),
                            Pair.create("\"TRENDING_LABEL\"", "\"TRENDING_LABEL\""),
                            Pair.create("\"TRENDING_LABEL_LINK\"", "\"TRENDING_LABEL_LINK\""),
                            Pair.create("\"BOTTOM_HEADLINE\"", "\"BOTTOM_HEADLINE\""),
                            Pair.create("\"BOTTOM_TEXT\"", "\"BOTTOM_TEXT\""),
                            Pair.create("\"BOTTOM_PANEL_LINK\"", "\"BOTTOM_PANEL_LINK\""),
                            Pair.create("\"FOOTER_IMAGE_BACKGROUND\"", "\"FOOTER_IMAGE_BACKGROUND\""),
                            Pair.create("\"IMAGE_HW_RATIO\"", "\"IMAGE_HW_RATIO\""),
                            Pair.create("\"CTA_BUTTON_TEXT\"", "\"CTA_BUTTON_TEXT\""),
                            Pair.create("\"CTA_BUTTON_LINK\"", "\"CTA_BUTTON_LINK\""),
                            Pair.create("\"BOTTOM_FONT_COLOR\"", "\"BOTTOM_FONT_COLOR\""),
                            Pair.create("\"ADS_VENDOR_TAG\"", "\"ADS_VENDOR_TAG\""),
                            Pair.create("\"DARKER_FONTS\"", "\"DARKER_FONTS\""),
                            Pair.create("\"BOTTOM_TEXT_COLOR\"", "\"BOTTOM_TEXT_COLOR\""),
                            Pair.create("\"BOTTOM_TYPE\"", "\"BOTTOM_TYPE\""),
                            Pair.create("\"FOOTER_HEADLINE\"", "\"FOOTER_HEADLINE\""),
                            Pair.create("\"FOOTER_BODY\"", "\"FOOTER_BODY\""),
                            Pair.create("\"FOOTER_FOLLOW_ID\"", "\"FOOTER_FOLLOW_ID\""),
                            Pair.create("\"FOOTER_BTN_TEXT\"", "\"FOOTER_BTN_TEXT\""),
                            Pair.create("\"FOOTER_BTN_POST_TEXT\"", "\"FOOTER_BTN_POST_TEXT\""),
                            Pair.create("\"FOOTER_TAG_LABEL\"", "\"FOOTER_TAG_LABEL\""),
                            Pair.create("\"FOOTER_TAG_ID\"", "\"FOOTER_TAG_ID\""),
                            Pair.create("\"FOOTER_TAG_TYPE\"", "\"FOOTER_TAG_TYPE\""),
                            Pair.create("\"BYLINE1\"", "\"BYLINE1\""),
                            Pair.create("\"BYLINE2\"", "\"BYLINE2\""),
                            Pair.create("\"CTA_SHOW_SPONSORED\"", "\"CTA_SHOW_SPONSORED\""),
                            Pair.create("\"EMBEDDED_VIDEO_URL\"", "\"EMBEDDED_VIDEO_URL\""),
                            Pair.create("\"TRACKERS\"", "\"TRACKERS\""),
                            Pair.create("\"SHOW_EXACT_TEXT\"", "\"SHOW_EXACT_TEXT\""),
                            Pair.create("\"WEBVIEW_LINK_HANDLER\"", "\"WEBVIEW_LINK_HANDLER\""),
                            Pair.create("\"DFP_TAGS\"", "\"DFP_TAGS\""),
                            Pair.create("\"GIF_IMAGE_URL\"", "\"GIF_IMAGE_URL\""),
                            Pair.create("\"QUESTION_ID\"", "\"QUESTION_ID\""),
                            Pair.create("\"IMAGE_FOR_REPRESENTATION\"", "\"IMAGE_FOR_REPRESENTATION\""),
                            Pair.create("\"RELEVANCY_TAGS\"", "\"RELEVANCY_TAGS\"")


            );

            // cols gathers the quoted target names inside parentheses and inses gathers the select
            // expressions, both in list order so the nth target receives the nth expression.
            StringBuilder cols = new StringBuilder();
            cols.append(" (");
            StringBuilder inses = new StringBuilder();
            inses.append(" ");
            // Separators go before every entry except the first. For the first three pairs this
            // yields cols ' ("_id", "HASH_ID", "OLD_HASH_ID") ' and inses ' NULL, "HASH_ID",
            // "OLD_HASH_ID" '.
            for(int i = 0, l=list.size(); i<l; i++){
                if (i>0){
                    cols.append(", ");
                    inses.append(", ");
                }
                cols.append(list.get(i).first);
                inses.append(list.get(i).second);
            }
            cols.append(") ");
            inses.append(" ");
            // The INSERT is a single statement, so if it fails, for example when two NEWS rows
            // share a HASH_ID and hit the UNIQUE constraint, or when a listed column is missing
            // from NEWS, SQLite keeps none of its rows; the exception is caught and discarded, so
            // the method returns normally either way.
            try {
                sqLiteDatabase.execSQL("INSERT INTO \"TEMP_MIGRATE\" " +cols.toString() +" SELECT " +inses.toString()+" FROM \"NEWS\"");
            } catch (Exception e){
            }
        }
    }
}
