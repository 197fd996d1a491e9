/*
 * Abstract binding base for a pager item layout. It keeps two plain background views, four
 * ImageViews and the RelativeLayout pager container as final fields, assigned once after the
 * superclass constructor, and declares no model variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GalleryItemBinding extends ViewDataBinding {

    public final View nextPugmarkBg;
    public final View prevPugmarkBg;
    public final ImageView nextPugmark;
    public final ImageView prevPugmark;
    public final ImageView pugmarkThree;
    public final ImageView pugmarkFour;
    public final RelativeLayout pagerContainer;

    protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View nextPugmarkBg
        , View prevPugmarkBg
        , ImageView nextPugmark
        , ImageView prevPugmark
        , ImageView pugmarkThree
        , ImageView pugmarkFour
        , RelativeLayout pagerContainer
        ) {
        // The superclass receives the root and the number of observer slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.nextPugmarkBg = nextPugmarkBg;
        this.prevPugmarkBg = prevPugmarkBg;
        this.nextPugmark = nextPugmark;
        this.prevPugmark = prevPugmark;
        this.pugmarkThree = pugmarkThree;
        this.pugmarkFour = pugmarkFour;
        this.pagerContainer = pagerContainer;
    }
}
