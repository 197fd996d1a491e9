/*
 * Concrete binding for the news item layout that resolves views and tracks only a bare dirty flag,
 * with no variables and no binding expressions. The public constructor has mapBindings walk the
 * root and fill a six-slot array. The private constructor then casts each slot to the type the
 * base class expects, clears the root's tag and schedules a first bind, which only resets the
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class NewsItemBinding2 extends NewsItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views found by id rather than by binding tag; each id maps to its slot in the array from
     * mapBindings, slots 1 to 5, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_news_date, 1);
        sViewsWithIds.put(R.id.img_news_type, 2);
        sViewsWithIds.put(R.id.img_search_img, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.tv_news_title, 5);
    }

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to 0x1 during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public NewsItemBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding2(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are tracked, matching
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (ImageView) bindings[3],
                (RelativeLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[5], (View) bindings[4]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
