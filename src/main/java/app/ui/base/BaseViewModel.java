package app.ui.base;

import android.content.Context;

import androidx.databinding.BaseObservable;

import reactive.core.resources.Releasable;
import reactive.core.resources.ReleasableGroup;

/**
 * Shared base for all view models. It holds the model, the context and a group of releasables that
 * the owning view clears on teardown.
 */
public abstract class BaseViewModel<N> extends BaseObservable {

    protected ReleasableGroup disposables;

    /** 内容. */
    public N model;

    public Context context;

    public BaseViewModel(N model, Context context) {
        this.disposables = new ReleasableGroup();
        this.model = model;
        this.context = context;
    }

    public void onPause() {}

    public void onResume() {}

    public void onAttached() {}

    /**
     * The releasable is held in the group until clearDisposables runs.
     */
    public void onSelected(Releasable disposable) {
        disposables.add(disposable);
    }

    public ReleasableGroup getDisposables() {
        return disposables;
    }

    public Context getContext2() {
        return context;
    }

    public N getModel() {
        return model;
    }

    /**
     * The owning view calls this on destroy or detach; the same group object is kept afterwards.
     */
    public void clearDisposables() {
        disposables.clear();
    }
}
