/*
 * Shows a section fetched by its NativePresenter. loadContent stores url and language on the
 * presenter and starts load(), and the presenter's callbacks are forwarded to the bound nativeView
 * widget. The widget's back button reaches the close listener, and its retry button repeats load()
 * with the stored url and language.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;

import com.jalritor.app.R;

import app.databinding2.NativeViewBinding;
import app.feed.model.Language;
import app.model.widget.Publication;
import app.ui.base.BindingFrameLayout;

/**
 * Native view for loading content
 */
public class NativeView extends BindingFrameLayout<NativeViewBinding, NativePresenter> implements NativeResultView {

    public NativeView(Context context) {
        super(context);
    }

    @Override protected void afterInit() {
        binding.nativeView.setBackPressListener(() -> {
            // Does nothing until setCloseListener has supplied a listener.
            if (viewModel.closeListener != null) viewModel.closeListener.onClose();
        });
        binding.nativeView.setRetryListener(() -> viewModel.load());
    }

    /**
     * Always reports that it cannot go back.
     */
    public boolean goBackIfPossible() {return false;}

    public void loadContent(String url, Language language) {
        viewModel.url = url;
        viewModel.content = language;
        viewModel.load();
    }

    @Override public void showLoading() { binding.nativeView.showLoadingState(); }
    @Override public void showError() { binding.nativeView.showErrorState(); }

    public void setCloseListener(CloseablePresenter.CloseListener closeListener) {
        viewModel.closeListener = closeListener;
    }

    @Override public NativePresenter createViewModel() {
        return new NativePresenter(this, getContext());
    }

    @Override public int getLayoutId() {
        return R.layout.activity_native_view;
    }

    @Override public void showResult(Publication result, Language content) {
        binding.nativeView.bindData(result, content);
    }
}
