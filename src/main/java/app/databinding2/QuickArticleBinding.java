/*
 * Wraps a layout that includes a quick article pugmark layout, exposing that included binding as a
 * contained child and keeping a QuickArticlePugmarkPresenter field that the subclass sets.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.QuickArticlePugmarkPresenter;

public abstract class QuickArticleBinding extends ViewDataBinding {
    public final QuickArticlePugmarkBinding pugmarkLayout;
    protected QuickArticlePugmarkPresenter mFragment;

    protected QuickArticleBinding(Object obj, View view, int i, QuickArticlePugmarkBinding quickArticlePugmarkBinding) {
        super(obj, view, i);
        this.pugmarkLayout = quickArticlePugmarkBinding;
        setContainedBinding(this.pugmarkLayout);
    }
}
