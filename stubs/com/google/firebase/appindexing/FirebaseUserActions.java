// Stand-in for Firebase App Indexing (com.google.firebase:firebase-appindexing), which no registry
// here serves.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Records the user's actions for App Indexing. The stand-in records nothing, and each call's task
 * is already complete.
 */
public abstract class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions() {
    };

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public Task<Void> start(Action action) {
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        return Tasks.forResult(null);
    }
}
