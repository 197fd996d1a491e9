package app.data;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless shared instance that caches the list through ArticleRepository.cacheAll and returns it
 * unchanged.
 */
public final class SyncListFunction implements Function {

    public static final SyncListFunction INSTANCE = new SyncListFunction();

    private SyncListFunction() {
    }

    @Override
    public final Object apply(Object object) throws Exception {
        List list = (List) object;
        ArticleRepository.cacheAll(list);
        return list;
    }
}
