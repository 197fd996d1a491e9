/*
 * A shared event bus: a serialized PublishRelay lets any thread post, delivers events one at a
 * time, and gives subscribers only the events posted after they subscribe.
 */
package app.prefs;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

public class RxBus {
    private final Relay<Object> subject = PublishRelay.create().toSerialized();

    public void post(Object event) {
        subject.accept(event);
    }

    public Observable<Object> getSubject() {
        return subject;
    }
}
