package com.jalritor.app.utils;

import com.google.android.gms.tasks.Task;

public class TaskUtils {

    // emits the task's result on success and its exception on failure
    public static <TResult> io.reactivex.Single<TResult> toSingle(final Task<TResult> task) {
        return io.reactivex.Single.create((io.reactivex.SingleOnSubscribe<TResult>) emitter -> {
            task.addOnSuccessListener(emitter::onSuccess);
            task.addOnFailureListener(emitter::onError);
        });
    }
}
