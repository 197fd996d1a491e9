/*
 * Holds a root LinearLayout and two TagGroup views; since both groups share a type, the
 * constructor's argument order alone decides which becomes tagGroup and which secondTagGroup.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.TagGroup;

public abstract class TagsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TagGroup secondTagGroup;
    public final TagGroup tagGroup;
    protected TagsBinding(Object obj, View view, int i, LinearLayout linearLayout, TagGroup tagGroup2, TagGroup tagGroup3) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.tagGroup = tagGroup2;
        this.secondTagGroup = tagGroup3;
    }
}
