/*
 * Gson model for one poll's state, which toEntity turns into a stored VideoStats row. The answers
 * list is read only when the poll is stable. Its first entry is taken as the positive option and
 * its second as the negative one.
 */
package app.poll;

import com.jalritor.app.database.dao.VideoStats;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollItem {
  @SerializedName("question_id") private String questionId;
  @SerializedName("poll_stable") private boolean pollStable;
  @SerializedName("poll_answered") private boolean pollAnswered;
  @SerializedName("answers") private List<PollResult> answers;

  /**
   * A stable poll with fewer than two results returns VideoStats.DEFAULT. An unstable poll never
   * reads answers and yields all-zero counts.
   */
  public VideoStats toEntity() {
    // A stable poll needs results for its first two options
    if (pollStable) {
      if (answers == null || answers.size() < 2) return VideoStats.DEFAULT;
    }

    int positiveTagCount = 0;
    int negativeTagCount = 0;
    int positiveTagAnswerCount = 0;
    int negativeTagAnswerCount = 0;

    // Example: answers of 70% with 140 votes and 30% with 60 votes give a positive 70 and 140 and
    // a negative 30 and 60.
    if (pollStable) {
      positiveTagCount = answers.get(0).getAnsweredPercent();
      negativeTagCount = answers.get(1).getAnsweredPercent();
      positiveTagAnswerCount = answers.get(0).getAnsweredCount();
      negativeTagAnswerCount = answers.get(1).getAnsweredCount();
    }
    // The update time is the device clock at conversion, not a value from the response.
    long pollUpdatedAt = System.currentTimeMillis();
    return new VideoStats(null, questionId, pollStable, positiveTagCount, negativeTagCount,
        pollUpdatedAt, positiveTagAnswerCount, negativeTagAnswerCount);
  }

  public String getQuestionId() {
    return questionId;
  }

  public boolean isPollAnswered() {
    return pollAnswered;
  }

  public boolean isPollStable() {
    return pollStable;
  }
}
