/*
 * Keeps questions as NewsVideo rows, alongside three kinds of related rows: statuses (Source),
 * results (VideoStats) and notifications (Keyword), each in its own greenDAO table with a question
 * id column. Single reads use unique() queries, and list reads go through DaoManager.queryBatched.
 * The Full and attach methods join statuses and results onto questions in memory, matching by the
 * question's title. Every write and query catches its exception and logs it to CrashLogger; void
 * methods give the caller no sign of failure. deleteOldQuestions trims the question table by time
 * and removes the matching related rows.
 */
package app.database.repo;

import com.jalritor.app.database.dao.DaoSession;
import com.jalritor.app.database.dao.Keyword;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.database.dao.QuestionDao;
import com.jalritor.app.database.dao.QuestionNotificationDao;
import com.jalritor.app.database.dao.QuestionResultDao;
import com.jalritor.app.database.dao.QuestionStatusDao;
import com.jalritor.app.database.dao.Source;
import com.jalritor.app.database.dao.VideoStats;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDb
{
    /**
     * One DAO per table, all taken from the same DaoSession in the constructor.
     */
    private QuestionDao questionDao;
    private QuestionStatusDao questionStatusDao;
    private QuestionResultDao questionResultDao;
    private QuestionNotificationDao questionNotificationDao;

    public QuestionDb(DaoSession daoSession)
    {
        questionDao = daoSession.getQuestionDao();
        questionStatusDao = daoSession.getQuestionStatusDao();
        questionResultDao = daoSession.getQuestionResultDao();
        questionNotificationDao = daoSession.getQuestionNotificationDao();
    }

    /**
     * Returns null, not a default, on a miss, on a duplicate match that makes unique() throw, or
     * on any other failure.
     */
    private Source getStatus(String questionId)
    {
        Source status = null;

        try
        {
            QueryBuilder<Source> qb = questionStatusDao.queryBuilder();
            qb.where(QuestionStatusDao.Properties.questionId.eq(questionId));

            status = qb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getStatus",e);
        }
        return status;
    }

    /**
     * Returns null when the batched query throws; callers check with ObjectUtils.isEmpty before
     * use.
     */
    private List<VideoStats> getResults(List<String> questionIdList)
    {
        List<VideoStats> results = null;

        try
        {
            results = DaoManager.queryBatched(() -> questionResultDao.queryBuilder(),
                                              QuestionResultDao.Properties.questionId,
                                              questionIdList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getResult",e);
        }
        return results;
    }

    private List<Source> getStatuses(List<String> questionIdList)
    {
        List<Source> results = null;

        try
        {
            results = DaoManager.queryBatched(() -> questionStatusDao.queryBuilder(),
                                              QuestionStatusDao.Properties.questionId,
                                              questionIdList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getStatus",e);
        }
        return results;
    }

    public NewsVideo fillQuestion(NewsVideo question)
    {
        // An empty title leaves no question id to look up, so NewsVideo.DEFAULT is returned in
        // place of the argument.
        if(question == null || NewsVideo.isTitleEmpty(question))
        {
            return NewsVideo.DEFAULT;
        }

        // The title carries the question id used as the key in the status and result tables.
        String questionId = question.getTitle();

        Source status = getStatus(questionId);
        VideoStats result = getResult(questionId);

        // Either value may be null when no row exists or the lookup failed.
        question.setSource(status);
        question.setStats(result);

        return question;
    }

    public NewsVideo getQuestionFull(String questionId)
    {
        // getQuestion never returns null, so fillQuestion only sees DEFAULT or a loaded row.
        NewsVideo question = getQuestion(questionId);
        return fillQuestion(question);
    }

    public List<NewsVideo> getQuestions(List<String> questionIdList)
    {
        List<NewsVideo> questionList = null;

        try
        {
            questionList = DaoManager.queryBatched(() -> questionDao.queryBuilder(),
                                                   QuestionDao.Properties.questionId,
                                                   questionIdList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getQuestion",e);
        }

        // A failed query yields an empty list rather than null, so getQuestionsFull can pass it
        // straight on.
        return questionList == null ? new ArrayList<>() : questionList;
    }

    public List<NewsVideo> getQuestionsFull(List<String> questionIdList)
    {
        List<NewsVideo> questionList = getQuestions(questionIdList);
        attachStatusAndResult(questionList);
        return questionList;
    }

    public void saveStatuses(List<Source> statusList)
    {
        try
        {
            // One transaction for the whole list; a failure is only logged.
            questionStatusDao.insertOrReplaceInTx(statusList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in saveStatus",e);
        }
    }

    private VideoStats getResult(String questionId)
    {
        VideoStats result = null;

        try
        {
            QueryBuilder<VideoStats> qb = questionResultDao.queryBuilder();
            qb.where(QuestionResultDao.Properties.questionId.eq(questionId));

            // As with getStatus, a miss, a duplicate or a failure all return null here.
            result = qb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getResult",e);
        }
        return result;
    }

    public void saveQuestion(NewsVideo question)
    {
        try
        {
            // Insert-or-replace, so saving a question with an existing key overwrites it.
            questionDao.insertOrReplace(question);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in saveQuestion",e);
        }
    }

    public void saveNotifications(List<Keyword> notificationList)
    {
        try
        {
            questionNotificationDao.insertOrReplaceInTx(notificationList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in saveNotification",e);
        }
    }

    // Loads statuses and results for all questions in batches and attaches them by question id.
    public void attachStatusAndResult(Collection<NewsVideo> questionList)
    {
        // Returns early so no batched query runs with an empty id list.
        if(ObjectUtils.isEmpty(questionList))
        {
            return;
        }

        List<String> questionIds = new ArrayList<>();
        // Null questions and questions with empty titles stay out of the id list; the final loop
        // skips only the nulls.
        for(NewsVideo question : questionList)
        {
            if(question != null && !NewsVideo.isTitleEmpty(question))
            {
                questionIds.add(question.getTitle());
            }
        }

        List<Source> statusList = getStatuses(questionIds);
        Map<String, Source> statusMap = new HashMap<>();
        if(!ObjectUtils.isEmpty(statusList))
        {
            for(Source status : statusList)
            {
                // Both maps are keyed by the record's name, which must equal the question's title
                // to match; a repeated name keeps the last record.
                statusMap.put(status.getName(), status);
            }
        }

        List<VideoStats> resultList = getResults(questionIds);
        Map<String, VideoStats> resultMap = new HashMap<>();
        if(!ObjectUtils.isEmpty(resultList))
        {
            for(VideoStats result : resultList)
            {
                resultMap.put(result.getName(), result);
            }
        }

        for(NewsVideo question : questionList)
        {
            if(question == null)
            {
                continue;
            }

            String questionId = question.getTitle();

            // A question without a row of either kind gets null for that part.
            question.setSource(statusMap.get(questionId));
            question.setStats(resultMap.get(questionId));
        }
    }


    public void saveResults(Iterable<VideoStats> resultList)
    {
        try
        {
            questionResultDao.insertOrReplaceInTx(resultList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in saveResult",e);
        }
    }

    public List<String> getUnstableQuestionIds(int limit)
    {
        List<String> questionIds = new ArrayList<>();

        try
        {
            QueryBuilder<VideoStats> qb = questionResultDao.queryBuilder();
            // Selects results not yet marked stable, least recently updated first, so limit 20
            // returns at most 20 ids, the 20 oldest.
            qb.where(QuestionResultDao.Properties.stable.eq(false));
            qb.orderAsc(QuestionResultDao.Properties.updateTime);
            qb.limit(limit);

            List<VideoStats> results = qb.list();
            if(!ObjectUtils.isEmpty(results))
            {
                for(VideoStats result : results)
                {
                    // The result's name is returned as the question id, the same key
                    // attachStatusAndResult matches on.
                    questionIds.add(result.getName());
                }
            }
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getUnstableQuestionIds",e);
        }

        return questionIds;
    }

    public Keyword getOldestNotification()
    {
        Keyword n = null;
        try
        {
            QueryBuilder<Keyword> qb = questionNotificationDao.queryBuilder();
            // Ascending time with limit 1 gives the earliest notification; DEFAULT stands for an
            // empty table or a failure.
            qb.orderAsc(QuestionNotificationDao.Properties.time);
            qb.limit(1);

            n = qb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getOldestNotification",e);
        }

        return n == null ? Keyword.DEFAULT : n;
    }

    public NewsVideo getQuestion(String questionId)
    {
        NewsVideo question = null;

        try
        {
            QueryBuilder<NewsVideo> qb = questionDao.queryBuilder();
            qb.where(QuestionDao.Properties.questionId.eq(questionId));

            question = qb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getQuestion",e);
        }

        return ObjectUtils.defaultIfNull(question, NewsVideo.DEFAULT);
    }

    public void saveQuestions(Iterable<NewsVideo> questionList)
    {
        try
        {
            questionDao.insertOrReplaceInTx(questionList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in saveQuestion",e);
        }
    }

    public void saveStatus(Source status)
    {
        try
        {
            questionStatusDao.insertOrReplace(status);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in saveStatus",e);
        }
    }

    public void saveResult(VideoStats result)
    {
        try
        {
            questionResultDao.insertOrReplace(result);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in saveResult",e);
        }
    }

    // Keeps the newest deleteIndex questions and deletes older ones with their related records.
    public void deleteOldQuestions(int deleteIndex)
    {
        try
        {
            // count() returns a long and is cast to int for the comparison with deleteIndex.
            int noOfQuestions = (int) questionDao.count();
            // Nothing is deleted when the table holds no more than deleteIndex rows.
            if(noOfQuestions <= deleteIndex)
            {
                return;
            }

            QueryBuilder<NewsVideo> qb = questionDao.queryBuilder();
            // With 5200 questions and deleteIndex 100, the descending offset skips the newest 100
            // and the next 5000 are deleted, leaving 100 older ones for a later call.
            qb.orderDesc(QuestionDao.Properties.time);
            qb.offset(deleteIndex);
            qb.limit(5000);

            List<NewsVideo> questionList = qb.list();
            if(ObjectUtils.isEmpty(questionList))
            {
                return;
            }


            // Questions are deleted first, and their ids are then used to find statuses, results
            // and notifications; a throw at any step skips the steps after it.
            questionDao.deleteInTx(questionList);

            List<String> questionIdList = new ArrayList<>();
            for(NewsVideo question : questionList)
            {
                questionIdList.add(question.getTitle());
            }

            List<Source> statusList = getStatuses(questionIdList);
            if(!ObjectUtils.isEmpty(statusList))
            {
                questionStatusDao.deleteInTx(statusList);
            }

            List<VideoStats> resultList = getResults(questionIdList);
            if(!ObjectUtils.isEmpty(resultList))
            {
                questionResultDao.deleteInTx(resultList);
            }

            // getNotifications returns an empty list on failure, so the isEmpty check below skips
            // the delete.
            List<Keyword> notificationList = getNotifications(questionIdList);
            if(!ObjectUtils.isEmpty(notificationList))
            {
                questionNotificationDao.deleteInTx(notificationList);
            }
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in deleteOldQuestions",e);
        }
    }

    public List<Keyword> getNotifications(List<String> questionIdList)
    {
        List<Keyword> notificationList = null;
        try
        {
            notificationList = DaoManager.queryBatched(() -> questionNotificationDao.queryBuilder(),
                                                       QuestionNotificationDao.Properties.questionId,
                                                       questionIdList);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getNotification",e);
        }

        return notificationList == null ? new ArrayList<>() : notificationList;
    }

    public Keyword getNewestNotification()
    {
        Keyword n = null;
        try
        {
            QueryBuilder<Keyword> qb = questionNotificationDao.queryBuilder();
            // Descending time with limit 1 gives the latest notification, or DEFAULT when there is
            // none.
            qb.orderDesc(QuestionNotificationDao.Properties.time);
            qb.limit(1);

            n = qb.unique();
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in getNewestNotification",e);
        }

        return n == null ? Keyword.DEFAULT : n;
    }

    public void deleteNotification(Keyword n)
    {
        try
        {
            // Deletes a single notification row, with a failure only logged.
            questionNotificationDao.delete(n);
        }
        catch (Exception e)
        {
            CrashLogger.logErrorException("QuestionDb", "exception in deleteNotification",e);
        }
    }
}
