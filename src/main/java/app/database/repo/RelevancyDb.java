/*
 * Persists relevancy data through three greenDAO DAOs. RelevancyTag rows are keyed by Name and
 * Language, RelevancyTagOption rows are linked to a tag by TagId, and ItemTag rows join a HashId
 * to a tag with a Rank. The find-or-create methods query by their natural key and insert a row
 * when none exists; options and item links take a tag's id, so the tag must exist first. Most
 * methods catch and log every exception and return null, an empty list or a partial result, but
 * getRelevancyTag and deleteRelevancyTags let exceptions reach the caller. Where a Language object
 * is passed, the tag Language column is matched by getDisplayName().
 */
package app.database.repo;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.ItemTag;
import com.jalritor.app.database.dao.NewsRelevancyDao;
import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.database.dao.RelevancyTagDao;
import com.jalritor.app.database.dao.RelevancyTagOption;
import com.jalritor.app.database.dao.RelevancyTagOptionDao;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.feed.model.Language;
import app.feed.model.StatusLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RelevancyDb {

    NewsRelevancyDao newsRelevancyDao;
    RelevancyTagDao relevancyTagDao;
    RelevancyTagOptionDao relevancyTagOptionDao;

    public RelevancyDb(DaoSession daoSession) {
        newsRelevancyDao = daoSession.getNewsRelevancyDao();
        relevancyTagDao = daoSession.getRelevancyTagDao();
        relevancyTagOptionDao = daoSession.getRelevancyTagOptionDao();
    }

    public List<ItemTag> getNewsRelevancyByHashIds(List<String> hashIds) {
        // The list stays null if the batched query throws, so callers must handle null, unlike the
        // methods that start from an empty list.
        List<ItemTag> list = null;
        try {
            list = DaoManager.queryBatched(
                    () -> newsRelevancyDao.queryBuilder(),
                    NewsRelevancyDao.Properties.HashId, hashIds
            );
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getNewsRelevancyByHashIds", e);
        }
        return list;
    }

    public List<RelevancyTag> getRelevancyTagsToSync(List<Long> ids) {
        List<RelevancyTag> list = null;
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            // All ids go into one IN clause, and null comes back on failure.
            qb.where(RelevancyTagDao.Properties.Id.in(ids));
            list = qb.list();

        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getRelevancyTagsToSync", e);
        }
        return list;
    }

    public List<RelevancyTag> getRelevancyTagsForTagIds(List<String> tagIds) {
        List<RelevancyTag> list = null;
        try {
            // The given tag ids are matched against the Name column. Null comes back on failure.
            list = DaoManager.queryBatched(
                    () -> relevancyTagDao.queryBuilder(),
                    RelevancyTagDao.Properties.Name, tagIds
            );


        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getRelevancyTagsForTagIds", e);
        }
        return list;
    }

    public boolean saveRelevancyTags(List<RelevancyTag> tags) {
        boolean hasError = false;
        try {
            relevancyTagDao.insertOrReplaceInTx(tags);
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in save", e);
            hasError = true;
        }
        // true means the save failed, which is the reverse of a success flag.
        return hasError;
    }

    public void storeNewsRelevancy(List<ItemTag> relevance) {
        try {
            // All links are written in one transaction, and rows with the same key are replaced.
            // Failures are only logged.
            newsRelevancyDao.insertOrReplaceInTx(relevance);
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in storeNewsRelevancy", e);
        }
    }

    public void storeRelevancyTagOptions(List<RelevancyTagOption> relevancyTagOptions) {
        try {
            // All options are written in one transaction. Failures are only logged.
            relevancyTagOptionDao.insertOrReplaceInTx(relevancyTagOptions);
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in storeRelevancyTags", e);
        }
    }

    public void storeRelevancyTags(List<RelevancyTag> relevancyTags) {
        try {
            // This is the same write as saveRelevancyTags, but it gives the caller no result.
            relevancyTagDao.insertOrReplaceInTx(relevancyTags);
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in storeRelevancyTags", e);
        }
    }

    public List<ItemTag> getNewsRelevancyByHashId(String hashId) {
        List<ItemTag> relevance = null;
        try {
            QueryBuilder<ItemTag> qb = newsRelevancyDao.queryBuilder();
            qb.where(NewsRelevancyDao.Properties.HashId.eq(hashId));
            relevance = qb.list();

        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getNewsRelevancyByHashId", e);
        }
        return relevance;
    }

    public RelevancyTag getRelevancyTag(String tagName, String language) {
        // There is no try/catch, so query errors reach the caller, including unique() throwing on
        // more than one match. No match gives null.
        QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
        qb.where(qb.and(
                RelevancyTagDao.Properties.Name.eq(tagName),
                RelevancyTagDao.Properties.Language.eq(language)
        ));
        return qb.unique();
    }

    public RelevancyTag findOrCreateRelevancyTag(String tag, String
            languageCode) {
        RelevancyTag relevancyTag = null;
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            qb.where(qb.and(
                    RelevancyTagDao.Properties.Name.eq(tag),
                    RelevancyTagDao.Properties.Language.eq(languageCode)
            ));
            relevancyTag = qb.unique();

            if (relevancyTag == null) {
                // The null id lets greenDAO assign the row key on insert. The tag starts with
                // UNKNOWN status and the other constructor values as given.
                relevancyTag = new RelevancyTag(null, tag,
                        "", 0, "", languageCode,
                        StatusLevel.UNKNOWN.getLabel(), -1, 0L,
                        true, false);
                relevancyTagDao.insert(relevancyTag);
            }

        } catch (Exception e) {
            // If the insert throws, the unsaved new object is still returned. If the lookup
            // throws, null is returned.
            CrashLogger.logErrorException("RelevancyDb", "exception in findOrCreateRelevancyTag", e);
        }
        return relevancyTag;
    }

    public List<RelevancyTag> getNewsRelevancyTagsByRank(String hashId) {
        List<RelevancyTag> list = new ArrayList<>();
        try {
            QueryBuilder<ItemTag> qb = newsRelevancyDao.queryBuilder();
            qb.where(NewsRelevancyDao.Properties.HashId.eq(hashId));
            qb.orderAsc(NewsRelevancyDao.Properties.Rank);
            // Rows come back in ascending Rank, but RelevancyTagComparator sets the final order in
            // the sort below.
            List<ItemTag> dbTags = qb.list();
            RelevancyTag relevancyTag;
            for (ItemTag dbTag : dbTags) {
                relevancyTag = dbTag.getRelevancyTag();
                // The link's rank is copied into the tag's weight on the returned entity. For
                // example, a link with rank 2 yields its tag with weight 2.
                relevancyTag.setWeight(dbTag.getRank());
                list.add(relevancyTag);
            }

            // If any step in the loop throws, such as a link whose tag is null, this sort is
            // skipped and the tags gathered so far are returned unsorted.
            Collections.sort(list, new RelevancyTag.RelevancyTagComparator());
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getNewsRelevancyTagsByRank", e);
        }
        return list;
    }

    public List<RelevancyTag> getPendingRelevancyTags(Language language) {
        List<RelevancyTag> list = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            // Only tags of the given language that are still flagged PendingSync are returned.
            // Failure gives an empty list.
            qb.where(qb.and(
                    RelevancyTagDao.Properties.Language.eq(language.getDisplayName()),
                    RelevancyTagDao.Properties.PendingSync.eq(true)
            ));
            list = qb.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getRelevancyTagsToSync", e);
        }
        return list;
    }

    public RelevancyTagOption findOrCreateRelevancyTagOption(Long tagId, String optionName) {
        RelevancyTagOption relevancyTagOption = null;
        try {
            QueryBuilder<RelevancyTagOption> qb = relevancyTagOptionDao.queryBuilder();
            qb.where(qb.and(
                    RelevancyTagOptionDao.Properties.TagId.eq(tagId),
                    RelevancyTagOptionDao.Properties.Name.eq(optionName)
            ));
            // One option is expected per tag and name, since unique() throws on duplicates and the
            // catch then returns null.
            relevancyTagOption = qb.unique();

            if (relevancyTagOption == null) {
                relevancyTagOption = new RelevancyTagOption();
                relevancyTagOption.setName(optionName);
                relevancyTagOption.setTagId(tagId);
                relevancyTagOptionDao.insert(relevancyTagOption);
            }

        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in findOrCreateRelevancyTagOption", e);
        }
        return relevancyTagOption;
    }


    public void deleteRemovedNewsRelevancy(List<ItemTag> itemTagsToDelete) {
        try {
            // The given entities are deleted in one transaction. Failures are only logged.
            newsRelevancyDao.deleteInTx(itemTagsToDelete);
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in deleteRemovedNewsRelevancy", e);
        }
    }

    public void updateTagRelevancy(Long id, StatusLevel updatedStatus) {
        try {
            // load returns null for an unknown id. The setter call then throws and is caught, so
            // nothing is written.
            RelevancyTag relevancyTag = relevancyTagDao.load(id);
            relevancyTag.setStatus(updatedStatus.getLabel());
            relevancyTag.setUpdatedAt(new Date().getTime());
            // Every status update also marks the tag visible and stamps updatedAt with the current
            // time in milliseconds.
            relevancyTag.setVisible(true);
            relevancyTagDao.update(relevancyTag);
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in updateTagRelevancy", e);
        }

    }

    public ItemTag findOrCreateNewsRelevancy(String hashId, Long tagId) {
        ItemTag relevancy = null;
        try {
            QueryBuilder<ItemTag> qb = newsRelevancyDao.queryBuilder();
            // The pair of tag id and HashId is the lookup key. A new link is inserted with no rank
            // set here.
            qb.where(qb.and(
                    NewsRelevancyDao.Properties.TagId.eq(tagId),
                    NewsRelevancyDao.Properties.HashId.eq(hashId)
            ));
            relevancy = qb.unique();

            if (relevancy == null) {
                relevancy = new ItemTag();
                relevancy.setHashId(hashId);
                relevancy.setTagId(tagId);
                newsRelevancyDao.insert(relevancy);
            }

        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in findOrCreateNewsRelevancy", e);
        }
        return relevancy;
    }

    public List<RelevancyTag> getForceRelevancyTagsToSync(Language language) {
        List<RelevancyTag> list = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            // Every tag of the language is returned whatever its PendingSync flag, unlike
            // getPendingRelevancyTags.
            qb.where(RelevancyTagDao.Properties.Language.eq(language.getDisplayName()));
            list = qb.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getForceRelevancyTagsToSync", e);
        }
        return list;
    }

    public void deleteNewsRelevancyForNews(List<String> cleanupIds) {
        try {
            // The links for the given HashIds are fetched and then deleted in one transaction. The
            // tags themselves stay.
            List<ItemTag> relevancyTagsToDelete = DaoManager.queryBatched(
                    newsRelevancyDao::queryBuilder,
                    NewsRelevancyDao.Properties.HashId, cleanupIds
            );

            if (!ObjectUtils.isNullOrEmpty(relevancyTagsToDelete)) {
                newsRelevancyDao.deleteInTx(relevancyTagsToDelete);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in deleteNewsRelevancyForNews", e);
        }
    }


    public List<RelevancyTag> getRelevancyTagsByName(List<String> tags, String language) {
        List<RelevancyTag> list = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            // Both conditions must hold: the name is among the given tags, and the tag has the
            // given language.
            qb.where(qb.and(
                    RelevancyTagDao.Properties.Name.in(tags),
                    RelevancyTagDao.Properties.Language.eq(language))
            );

            // This builds a pipe-delimited string of the tags in order. For tags [b, a] it becomes
            // "|b|a|", INSTR gives b position 2 and a position 4, so b sorts first.
            String tagsString = "|";
            for (int i = 0; i < tags.size(); i++) {
                String tag = tags.get(i);
                tagsString += tag + "|";
            }

            // order by position in the given tag list; quotes are doubled for the SQL literal
            qb.orderRaw("INSTR(\"" + tagsString.replace("\"", "\"\"") + "\", " + RelevancyTagDao.Properties.Name.columnName + ")");


            list = qb.list();
        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getRelevancyTagsByName", e);
        }
        return list;
    }

    /**
     * There is no try/catch, so an exception for one tag stops the loop and the later tags in the
     * list are left untouched. Options are removed before delete() is called.
     */
    public void deleteRelevancyTags(List<String> tags, Language language) {
        for (String tag : tags) {
            RelevancyTag relevancyTag = getRelevancyTag(tag, language.getDisplayName());
            // A tag with no match gives null from the lookup, and getId() here then throws out of
            // the method.
            removeTagOptions(relevancyTag.getId());
            relevancyTag.delete();
        }
    }

    public void removeTagOptions(Long tagId) {
        try {
            QueryBuilder<RelevancyTagOption> qb = relevancyTagOptionDao.queryBuilder();
            // All options of the tag are loaded and then deleted in one transaction.
            qb.where(RelevancyTagOptionDao.Properties.TagId.eq(tagId));
            List<RelevancyTagOption> options = qb.list();
            relevancyTagOptionDao.deleteInTx(options);

        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in removeTagOptions", e);
        }
    }

    public List<RelevancyTagOption> getRelevancyTagOptions(RelevancyTag tag) {
        List<RelevancyTagOption> options = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTagOption> qb = relevancyTagOptionDao.queryBuilder();
            // A null tag throws inside the try, so the empty list is returned.
            qb.where(RelevancyTagOptionDao.Properties.TagId.eq(tag.getId()));
            options = qb.list();

        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getRelevancyTagOptions", e);
        }
        return options;

    }


    public List<RelevancyTag> getRelevancyTagsNewsExtra(int limit, List<Long> tagIds) {
        List<RelevancyTag> tags = new ArrayList<>();
        try {
            QueryBuilder<RelevancyTag> qb = relevancyTagDao.queryBuilder();
            // greenDAO ANDs separate where calls. The result is tags not in tagIds with UNKNOWN
            // status, lowest weight first, at most limit rows. With limit 3 and ids [1, 2], it
            // gives the three lightest UNKNOWN tags other than 1 and 2.
            qb.where(RelevancyTagDao.Properties.Id.notIn(tagIds));
            qb.where(RelevancyTagDao.Properties.Status.eq(StatusLevel.UNKNOWN.getLabel()));
            qb.orderAsc(RelevancyTagDao.Properties.Weight);
            qb.limit(limit);
            tags = qb.list();

        } catch (Exception e) {
            CrashLogger.logErrorException("RelevancyDb", "exception in getRelevancyTagsNewsExtra", e);
        }
        return tags;
    }
}
