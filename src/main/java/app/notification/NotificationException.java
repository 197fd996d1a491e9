/*
 * Checked exception for a notification that was rejected or could not be handled, with a fixed set
 * of failure reasons that each carry human-readable text.
 */
package app.notification;

public class NotificationException extends Exception {

  public enum FailureReason {
    MODEL_OR_PUSH_ID_NULL("Model or Push Id was null"),
    NOT_A_VALID_NOTIFICATION("The Notification was not found to be a valid Notification"),
    MAX_NOTIFICATIONS_SHOWN("Have shown the max number of notifications"),
    GCM_TTL_GT_ZERO("GCM TTL was greater than zero"),
    NEWS_IN_MODEL_WAS_NULL("News in Model was null"),
    UNABLE_TO_CONVERT_TO_NEWS_TEMP("Unable to convert to news temp object"),
    RELEVANCY_WAS_RED("Relevance was red"),
    NEWS_READ("The news is read"),
    NOT_SAME_TENANT("The tenant of news and app were not same"),
    IS_DUPLICATE_NOTIFICATION("The notification was duplicate"),
    NOTIFICATION_PREFERENCE_DISABLED("The notification preference was disabled"),
    UNKNOWN("Reason is unknown");
    /**
     * Text set once by the constructor and used as the exception message by fromReason.
     */
    String message;

    FailureReason(String message) {
      this.message = message;
    }

    public String getMessage() {
      return message;
    }
  }

  public NotificationException(String message) {
    super(message);
  }

  /**
   * Keeps only the reason's text, not the enum constant, so NEWS_READ yields getMessage() of "The
   * news is read".
   */
  public static NotificationException fromReason(FailureReason reason) {
    return new NotificationException(reason.message);
  }
}
