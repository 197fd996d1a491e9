/*
 * Checked exception for a failed ad fetch; its message is usually built with buildFailureMessage.
 */
package app.notification;

import app.ads.slots.AdSlot;

public class DfpAdFetchException extends Exception {

  public DfpAdFetchException(String message) {
    super(message);
  }

  /**
   * Joins placement id and error code; a null adSlot throws NullPointerException.
   */
  public static String buildFailureMessage(AdSlot adSlot, int errorCode) {
    return "DFP ADS FETCHED FAILED FOR: "
        + adSlot.getPlacementId()
        + " with errorCode: "
        + errorCode;
  }
}
