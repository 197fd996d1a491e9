package app.prefs;

import d.c.b.b_2;
import d.c.b.c_2;

import g.b.k_2;

/**
 * Every post and every subscription on one RxBus goes through this single subject instance.
 */
public class RxBus {
    private final c_2<Object> subject = b_2.m().l();

    public void post(Object event) {
        subject.accept(event);
    }

    public k_2<Object> getSubject() {
        return subject;
    }
}
