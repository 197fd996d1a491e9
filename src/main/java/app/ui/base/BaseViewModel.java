/*
 * Holds the state shared by the view models in this package: the bound model, a Context, and a
 * CompositeDisposable that collects Rx subscriptions. Each binding host calls onAttached once the
 * binding is set up. When the host is torn down or detached it calls clearDisposables, which
 * disposes every subscription added through onSelected or getDisposables.
 */
package app.ui.base;

import android.content.Context;

import androidx.databinding.BaseObservable;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel<N> extends BaseObservable {

    /**
     * Subscriptions added here are disposed together by clearDisposables when the owning host is
     * destroyed or detached.
     */
    protected CompositeDisposable disposables;

    /** 内容. */
    public N model;

    public Context context;

    public BaseViewModel(N model, Context context) {
        this.disposables = new CompositeDisposable();
        this.model = model;
        this.context = context;
    }

    public void onPause() {}

    public void onResume() {}

    public void onAttached() {}

    /**
     * Registers a subscription so that the host's next clearDisposables call disposes it.
     */
    public void onSelected(Disposable disposable) {
        disposables.add(disposable);
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public Context getContext2() {
        return context;
    }

    public N getModel() {
        return model;
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but leaves the container
     * usable, so a view that reattaches can add new subscriptions afterwards.
     */
    public void clearDisposables() {
        disposables.clear();
    }
}
