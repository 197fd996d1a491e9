package app.data;

import android.text.TextUtils;

import com.jalritor.app.database.dao.Notice;

import app.data.local.ConfigRepository;
import app.network.repository.NotificationsRepository;
import app.push.device.PushEvent;

import g.b.b_2;
import g.b.d.j_2;
import g.b.k_2;

import java.util.List;

/**
 * Reads and writes Notice entries through ConfigRepository, and push categories through
 * NotificationsRepository.
 */
public class CollectionRepository {

    private final ConfigRepository dao;
    private final NotificationsRepository remote;

    public CollectionRepository(ConfigRepository dao, NotificationsRepository remote) {
        this.dao = dao;
        this.remote = remote;
    }

    public k_2<Notice> observeItem(String id) {
        return dao.loadConfig(id);
    }

    public Notice getItem(String id) {
        return dao.getConfig(id);
    }

    public b_2 saveItem(Notice item) {
        return dao.saveConfig(item);
    }

    /**
     * Emits false if any stored notice has exactly this title, compared case-sensitively.
     * Otherwise it saves a new notice and emits true.
     */
    public k_2<Boolean> addIfAbsent(String title) {
        return observeAll().b(notices -> {
            for (Notice n : notices) {
                if (n.getTitle().equals(title)) {
                    return k_2.b(false);
                }
            }
            // Only the title is set. Every other field starts as null.
            Notice notice = new Notice(null, title, null, null, null, null, null, null);
            return saveItem(notice).a(k_2.b(true));
        });
    }

    public b_2 clearAll() {
        return dao.clearStaleConfigs();
    }

    public k_2<List<Notice>> observeAll() {
        return dao.loadAllConfigs();
    }

    public k_2<List<PushEvent>> observeCategories() {
        return remote.getNotifications();
    }

    /**
     * An empty id completes at once. A notice with an empty title is skipped; any other notice is
     * unpinned and saved back.
     */
    public b_2 hideItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return b_2.c();
        }
        return observeItem(id).a((j_2<Notice>) notice -> !Notice.isTitleEmpty(notice))
                .c(notice -> {
                    notice.setPinned(false);
                    return dao.saveConfig(notice);
                });
    }
}
