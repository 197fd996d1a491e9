/*
 * Keeps custom cards in step with a local item store and with HTML pages saved on disk. loadCards
 * first removes the requested cards from the ItemRepository and keeps the non-null eligible ones.
 * It then downloads each card's action URL into the cache directory in parallel and records the
 * saved path against the card title. Last, it marks cached files the store no longer knows for
 * deletion. The other public methods hand straight through to the ItemRepository, and all but
 * findCard return Rx types that the caller must subscribe to.
 */
package app.data;

import android.text.TextUtils;

import app.data.local.ItemRepository;
import app.prefs.AppPreferences;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.CustomCard;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.HeaderUtils;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomCardRepository {

    private final ItemRepository localSource;
    /**
     * Directory that pages are written to. File names are appended to it directly, so the
     * containment check in isInsideCacheDir only passes when this path ends with a separator.
     */
    private final String cacheDir;
    private final AppPreferences appConfig;

    public CustomCardRepository(ItemRepository localSource, AppPreferences appConfig) {
        this.localSource = localSource;
        this.appConfig = appConfig;
        // Resolved once, from the application singleton's context, when the repository is built.
        this.cacheDir = HeaderUtils.getHtmlDirPath(InShortsApp.getInstance().getApplicationContext());
    }

    /**
     * Completes at once when ObjectUtils.isEmpty reports the batch empty; otherwise the steps
     * below run in sequence on subscription.
     */
    public Completable loadCards(CardRequest request) {
        final List<CustomCard> customCards = request.cards;
        if (ObjectUtils.isEmpty(customCards)) {
            return Completable.complete();
        }
        // Removing the cards' stored rows comes first; filtering, downloads and the stale-file
        // sweep start only after it completes.
        return localSource.removeItems(customCards)
                .andThen(Maybe.fromCallable(() -> {
                    ArrayList<CustomCard> cards = new ArrayList<>();
                    for (CustomCard card : customCards) {
                        if(card != null && card.isEligibleForDisplay()){
                            cards.add(card);
                        }
                    }
                    return cards;
                }))
                .flatMapCompletable((cards) -> downloadCards(cards)).andThen(deleteStaleFiles());
    }

    public Completable cacheCard(CustomCard card) {
        return localSource.saveItem(card);
    }

    /**
     * Merges one download per eligible card; merge runs them concurrently and completes when all
     * have, or at once for an empty list. The eligibility test repeats the one in loadCards.
     */
    private Completable downloadCards(ArrayList<CustomCard> cards) {
        ArrayList<Completable> completableArrayList = new ArrayList<>();
        for (CustomCard customCard: cards) {
            if(customCard != null && customCard.isEligibleForDisplay()) {
                completableArrayList.add(downloadHtml(customCard));
            }
        }
        return Completable.merge(completableArrayList);
    }

    /**
     * Yields the saved file path, or "" when there is no URL, the response is not 200, the path
     * falls outside the cache, or any exception is thrown. The filter below turns "" into an empty
     * Maybe, so only successful saves update the store.
     */
    private Completable downloadHtml(CustomCard card) {
        return Maybe.fromCallable(() -> {
            String url = card.getActionUrl();
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            HttpURLConnection urlConnection = null;
            try {
                URL urlObj = new URL(url);
                urlConnection = (HttpURLConnection) urlObj.openConnection();
                String deviceId = appConfig.getDeviceId();
                String advertisingId = appConfig.getAdvertisingId();
                // Headers are rebuilt from the current preferences on every download, so a changed
                // token or language applies to the next request.
                Map<String, String> headers = HeaderUtils.buildHeaders(
                        deviceId,
                        appConfig.getDeviceRegId(),
                        appConfig.getDefaultLanguage().getCode(),
                        appConfig.isNightMode(),
                        advertisingId,
                        appConfig.getAuthToken(),
                        ObjectUtils.getAppVersion(),
                        appConfig.getDeviceName(),
                        appConfig.getFirebaseUserId(),
                        appConfig.getFirebaseUserToken()
                );

                if (!ObjectUtils.isEmpty(headers)) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // The file name comes from the card title, e.g. title "promo" with cacheDir
                    // "/c/html/" gives "/c/html/promo.html". Two cards with the same title write
                    // to the same file.
                    String fileName = card.getTitle() + ".html";
                    String containerName = cacheDir + fileName;
                    // A title that climbs out of the directory, e.g. "../x", gives
                    // "/c/html/../x.html" with canonical path "/c/x.html". That fails the prefix
                    // test, so nothing is written.
                    if (!isInsideCacheDir(new File(containerName))) {
                        return "";
                    }
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    OutputStream out = new BufferedOutputStream(new FileOutputStream(containerName));
                    byte[] buffer = new byte[50];
                    int read;
                    // Copies the response body in 50-byte chunks until read returns -1 at end of
                    // stream.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                    out.close();
                    in.close();
                    return containerName;
                }
            } catch (final SocketException | UnknownHostException e) {
                // connectivity failures are expected and not logged
            } catch (Exception e) {
                // Any other failure, including an IOException from the canonical path check, is
                // logged; the callable still returns "" below.
                CrashLogger.logErrorException("CustomCardDataRepository", "exception in downloadHtmlToDisk()", e);
            } finally {
                // Runs on every path, so the connection is released after success, a non-200
                // response or an exception.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return "";
        }).filter((path) -> !TextUtils.isEmpty(path))
                .flatMapCompletable((path) -> {
                    // The in-memory card's label is set to the file path, and the store row keyed
                    // by the title gets the path and the max impressions.
                    card.setLabel(path);
                    return localSource.updateItemField(card.getTitle(), path, card.getMaxImpressions());
                });

    }

    Completable clearCachedCards() {
        return localSource.clearItems();
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. Appending the
     * separator stops a sibling such as "/c/html2" from matching the base "/c/html".
     */
    private boolean isInsideCacheDir(File file) throws IOException {
        String base = new File(cacheDir).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Builds one hasItem check per file in the cache directory, keyed by absolute path. A file
     * with no matching item gets File.deleteOnExit, so it is removed when the JVM exits rather
     * than now. If listFiles returns null, the merge is empty and completes at once.
     */
    private Completable deleteStaleFiles() {
        File[] files = new File(cacheDir).listFiles();
        final List<Completable> localCardExistsList = new ArrayList<>();
        if (files != null) {
            for (final File file: files) {
                String filePath = file.getAbsolutePath();
                final  Completable existence = localSource.hasItem(filePath).doOnSuccess(hasItem -> {
                    if (!hasItem) {
                        file.deleteOnExit();
                    }
                }).toCompletable();
                localCardExistsList.add(existence);
            }
        }
        return Completable.merge(localCardExistsList);
    }

    public Maybe<CustomCard> observeCard(String cardId) {
        return localSource.findItem(cardId).toMaybe();
    }

    public Completable deleteCard(CustomCard card) {
        return localSource.deleteItem(card);
    }

    /**
     * Synchronous: runs on the caller's thread, unlike the Rx-returning methods.
     */
    public CustomCard findCard(String cardId) {
        return localSource.getItem(cardId);
    }

    /**
     * Mutable holder for the batch given to loadCards; the list is used as passed, not copied.
     */
    public static class CardRequest {
        public List<CustomCard> cards;

        public CardRequest(List<CustomCard> cards) {
            this.cards = cards;
        }
    }
}
