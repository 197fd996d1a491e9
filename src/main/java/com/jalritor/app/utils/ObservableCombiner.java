package com.jalritor.app.utils;

import g.b.d.c_2;
import g.b.k_2;

public class ObservableCombiner {
    public static <T1, T2, R> k_2<R> zipAndFlatten(
            k_2<? extends T1> o1, k_2<? extends T2> o2,
            c_2<? super T1, ? super T2, k_2<? extends R>> zipFunction) {
        // zipFunction yields a k_2 for each pair. The outer call has to turn those into a single
        // k_2<R>.
        return k_2.a(k_2.a(o1, o2, zipFunction));
    }
}
