/*
 * Stores string values under string keys in a greenDAO table, and keeps a comma-joined list of
 * notification hashes under one fixed key. Reads go through getKeyValue, which falls back to
 * KeyValue.INSTANCE. Writes look the row up first, so an existing key is updated rather than
 * inserted again. Each public method catches and logs exceptions, so a failure shows up as a
 * fallback result or a skipped write.
 */
package app.database.repo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.KeyValue;
import com.jalritor.app.database.dao.KeyValueDao;
import com.jalritor.app.utils.CrashLogger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import static com.jalritor.app.utils.ObjectUtils.defaultIfNull;

public class KeyValueDb {

    private static final String TAG = "KeyValueDb";
    private static final String NOTIFICATION_HASHES = "NOTIFICATION_HASHES";

    KeyValueDao dao;

    public KeyValueDb(DaoSession daoSession) {
        dao = daoSession.getKeyValueDao();
    }

    /**
     * Returns null whenever isKeyEmpty reports the looked-up row as empty, which covers both a
     * missing key and a failed query.
     */
    private String getValue(@NonNull String key) {
        KeyValue kv = getKeyValue(key);
        return KeyValue.isKeyEmpty(kv) ? null : kv.getValue();
    }

    /**
     * Get key-value
     *
     * @param key Key
     * @return {@link KeyValue} - If key is empty, then KeyValue is not null. Its safe to call its methods
     */
    public KeyValue getKeyValue(@NonNull String key) {
        KeyValue kv = null;
        try {
            QueryBuilder<KeyValue> qb = dao.queryBuilder();
            qb.where(KeyValueDao.Properties.key.eq(key));
            // greenDAO's unique() throws when more than one row matches. That exception is caught
            // below, and the caller then gets the fallback.
            kv = qb.unique();
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in getKeyValue", e);
        }

        // Never returns null: a missing row or a failed query both give KeyValue.INSTANCE, so callers
        // test KeyValue.isKeyEmpty rather than null.
        return defaultIfNull(kv, KeyValue.INSTANCE);
    }

    public void storeKeyValue(String key, String value, Long updatedAt) {
        try {
            KeyValue kv = getKeyValue(key);
            // Reusing the fetched entity keeps its identity, so insertOrReplace overwrites that
            // row. A new entity is built only when no row was found.
            if(KeyValue.isKeyEmpty(kv)) {
                kv = new KeyValue(null, key, value, updatedAt);
            } else {
                kv.setValue(value);
                kv.setUpdatedAt(updatedAt);
            }
            dao.insertOrReplace(kv);
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "exception in storeKeyValueValue", e);
        }
    }

    /**
     * Stamps the write with the current wall-clock time in milliseconds.
     */
    public void storeKeyValue(String key, String value) {
        storeKeyValue(key, value, System.currentTimeMillis());
    }

    @NonNull
    public String[] getNotificationHashes() {
        // Starting from an empty array means a failure returns a zero-length array, never null.
        String[] hashes = new String[0];
        try {
            // A missing value becomes "", and "".split(",") gives a one-element array holding "",
            // not an empty array. For example, "a,b" gives {"a","b"}.
            hashes = defaultIfNull(getValue(NOTIFICATION_HASHES), "").split(",");
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "caught exception in getNotificationHashes", e);
        }
        return hashes;
    }

    public void storeNotificationHashes(List<String> hashes) {
        try {
            // An empty list is stored as "", which reads back as {""}. A hash that contains a
            // comma would come back as two entries.
            storeKeyValue(NOTIFICATION_HASHES, TextUtils.join(",", hashes));
        } catch (Exception e) {
            CrashLogger.logErrorException(TAG, "caught exception in storeNotificationHashes", e);
        }
    }
}
