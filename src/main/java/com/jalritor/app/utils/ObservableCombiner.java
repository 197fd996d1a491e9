package com.jalritor.app.utils;

import io.reactivex.functions.BiFunction;
import io.reactivex.Observable;

public class ObservableCombiner {
    public static <T1, T2, R> Observable<R> zipAndFlatten(
            Observable<? extends T1> o1, Observable<? extends T2> o2,
            BiFunction<? super T1, ? super T2, Observable<? extends R>> zipFunction) {
        // zipFunction yields a Observable for each pair. The outer call has to turn those into a single
        // Observable<R>.
        return Observable.merge(Observable.zip(o1, o2, zipFunction));
    }
}
