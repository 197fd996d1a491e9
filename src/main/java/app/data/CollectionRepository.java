/*
 * Reads and writes Notice records through ConfigRepository and passes push events through from
 * NotificationsRepository. addIfAbsent and hideItem build on the list and single-item reads, so
 * they act on what those queries return at subscription time.
 */
package app.data;

import android.text.TextUtils;

import com.jalritor.app.database.dao.Notice;

import app.data.local.ConfigRepository;
import app.network.repository.NotificationsRepository;
import app.push.device.PushEvent;

import io.reactivex.Completable;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.List;

public class CollectionRepository {

    private final ConfigRepository dao;
    private final NotificationsRepository remote;

    public CollectionRepository(ConfigRepository dao, NotificationsRepository remote) {
        this.dao = dao;
        this.remote = remote;
    }

    public Observable<Notice> observeItem(String id) {
        return dao.loadConfig(id).toObservable();
    }

    public Notice getItem(String id) {
        return dao.getConfig(id);
    }

    public Completable saveItem(Notice item) {
        return dao.saveConfig(item);
    }

    /**
     * For each emitted list, emits false when a notice already has exactly this title
     * (case-sensitive equals). Otherwise it saves a new notice that carries only the title and
     * emits true once the save completes.
     */
    public Observable<Boolean> addIfAbsent(String title) {
        return observeAll().flatMap(notices -> {
            for (Notice n : notices) {
                if (n.getTitle().equals(title)) {
                    return Observable.just(false);
                }
            }
            Notice notice = new Notice(null, title, null, null, null, null, null, null);
            return saveItem(notice).andThen(Observable.just(true));
        });
    }

    public Completable clearAll() {
        return dao.clearStaleConfigs();
    }

    public Observable<List<Notice>> observeAll() {
        return dao.loadAllConfigs().toObservable();
    }

    public Observable<List<PushEvent>> observeCategories() {
        return remote.getNotifications();
    }

    /**
     * A null or empty id completes without a database read. A notice with an empty title is
     * filtered out and left as it is; any other has its pinned flag cleared and is saved back.
     */
    public Completable hideItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return Completable.complete();
        }
        return observeItem(id).filter((Predicate<Notice>) notice -> !Notice.isTitleEmpty(notice))
                .flatMapCompletable(notice -> {
                    notice.setPinned(false);
                    return dao.saveConfig(notice);
                });
    }
}
