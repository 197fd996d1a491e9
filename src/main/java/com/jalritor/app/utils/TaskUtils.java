package com.jalritor.app.utils;

import com.google.android.gms.tasks.Task;

public class TaskUtils {

    // emits the task's result on success and its exception on failure
    public static <TResult> g.b.o<TResult> toSingle(final Task<TResult> task) {
        return g.b.o.a((g.b.r<TResult>) emitter -> {
            task.addOnSuccessListener(emitter::onSuccess);
            task.addOnFailureListener(emitter::a);
        });
    }
}
