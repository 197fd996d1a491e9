/*
 * Fetches a section by URL for a NativeResultView. load() shows loading, runs fetchSection on the
 * io scheduler and delivers on the main thread to a NativeSubscriber, which passes the publication
 * and content on to the view. The view sets url and content before calling load(), and reads
 * closeListener for its back button.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import javax.inject.Inject;

import app.data.SectionRepository;
import app.feed.model.Language;
import app.model.widget.Publication;
import app.ui.base.FrameViewModel;

import io.reactivex.Observable;

public class NativePresenter extends FrameViewModel<NativeResultView> {

    String url;
    Language content;

    @Inject SectionRepository dataSource;

    CloseablePresenter.CloseListener closeListener;

    public NativePresenter(NativeResultView model, Context context) {
        super(model, context);
        // Fills dataSource, which load() needs before it can fetch.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void load() {
        model.showLoading();
        Observable<Publication> result =
                dataSource.fetchSection(url)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        NativeSubscriber subscriber = new NativeSubscriber(this);
        result.subscribeWith(subscriber);
        onSelected(subscriber);
    }
}
