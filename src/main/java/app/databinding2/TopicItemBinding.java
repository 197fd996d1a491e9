/*
 * Holds the views of a topic item layout, an image and a label under a ConstraintLayout root,
 * without binding any variables. Passes only clear the dirty flag, and neither setVariable nor
 * onFieldChange observes anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class TopicItemBinding extends AbstractImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final ConstraintLayout topicLayout;

    static {
        viewsWithIds.put(R.id.topic_image, 1);
        viewsWithIds.put(R.id.topic_label, 2);
    }

    public TopicItemBinding(DataBindingComponent df, View root) {
        // Slots 1 and 2 come from resource ids; slot 0 is kept as topicLayout.
        this(df, root, ViewDataBinding.mapBindings(df, root, 3, includes, viewsWithIds));
    }

    private TopicItemBinding(DataBindingComponent df, View root, Object[] bindings) {
        // Zero local field ids, since nothing is observed.
        super(df, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.topicLayout = (ConstraintLayout) bindings[0];
        this.topicLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a pending pass; executeBindings clears it without updating any view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }
}
