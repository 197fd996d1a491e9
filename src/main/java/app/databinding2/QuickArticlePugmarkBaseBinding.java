/*
 * Base binding for the quick article pugmark layout. It stores the logo, header, body and footer
 * views in public final fields. It declares setHandler, which QuickArticlePugmarkBinding
 * implements by storing the presenter in the protected handler field and requesting a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.QuickArticlePugmarkPresenter;

public abstract class QuickArticlePugmarkBaseBinding extends ViewDataBinding {
    public final TextView bodyText;
    public final TextView footerText;
    public final TextView headerText;
    public final ImageView logoImage;
    protected QuickArticlePugmarkPresenter handler;

    protected QuickArticlePugmarkBaseBinding(final Object o, final View view, final int n, final TextView bodyText, final TextView footerText, final TextView headerText, final ImageView logoImage) {
        super(o, view, n);
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.logoImage = logoImage;
    }

    public abstract void setHandler(final QuickArticlePugmarkPresenter p0);
}
