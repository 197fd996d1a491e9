package app.data;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * A stateless singleton. Any input that is not a Completable throws ClassCastException at the cast.
 */
public final class PassThroughFunction implements Function {

    public static final PassThroughFunction INSTANCE = new PassThroughFunction();

    private PassThroughFunction() {
    }

    // The identity step of UserDataRepository.syncMeta: returns the completable unchanged
    @Override
    public final Object apply(Object x) throws Exception {
        Completable inner = (Completable) x;
        return inner;
    }
}
