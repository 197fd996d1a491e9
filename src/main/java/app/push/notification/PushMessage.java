/*
 * Wraps one incoming push as an id plus parsed PushData. It is built either from a key-value map
 * or from a PushEvent. Both paths parse the data JSON string through the app's prefs fromJson.
 */
package app.push.notification;

import app.push.device.PushEvent;

import com.jalritor.app.application.InShortsApp;

import java.util.Map;

public class PushMessage {
  private String pushId;
  private PushData data;

  /**
   * The map must hold the keys "push_id" and "data"; the second is the JSON text for PushData.
   */
  public PushMessage(Map<String, String> map) {
    this.pushId = map.get("push_id");
    this.data = InShortsApp.getInstance().getPrefs().fromJson(map.get("data"), PushData.class);
  }

  public PushData getData() {
    return data;
  }

  public String getPushId() {
    return pushId;
  }

  /**
   * Same parsing as the map constructor, with the id and JSON taken from the event's getters.
   */
  public PushMessage(PushEvent event) {
    this.pushId = event.getPushId();
    data = InShortsApp.getInstance().getPrefs().fromJson(event.getData(), PushData.class);
  }
}
