package app.data;

import g.b.b_2;
import g.b.d.h_2;

/**
 * A stateless singleton. Any input that is not a b_2 throws ClassCastException at the cast.
 */
public final class PassThroughFunction implements h_2 {

    public static final PassThroughFunction INSTANCE = new PassThroughFunction();

    private PassThroughFunction() {
    }

    // Hands the completable to the repository, then returns it unchanged
    @Override
    public final Object apply(Object x) throws Exception {
        b_2 inner = (b_2) x;
        UserDataRepository.access$7200(inner);
        return inner;
    }
}
