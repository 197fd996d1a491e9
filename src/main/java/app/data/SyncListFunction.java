/*
 * Its apply only casts, so a non-List item fails with ClassCastException; the constructor is
 * private, so callers must use INSTANCE.
 */
package app.data;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless shared instance that returns the list unchanged.
 */
public final class SyncListFunction implements Function {

    public static final SyncListFunction INSTANCE = new SyncListFunction();

    private SyncListFunction() {
    }

    @Override
    public final Object apply(Object object) throws Exception {
        List list = (List) object;
        return list;
    }
}
