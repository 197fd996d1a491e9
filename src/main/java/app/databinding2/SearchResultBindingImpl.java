/*
 * Binds the search loading card to a SearchLoadingCardViewModel. The constructor maps nine views,
 * clears the tags of the four found by tag, builds three click listeners with ids 1 to 3 and calls
 * invalidateAll; executeBindings then attaches them to the error view and the left and right
 * layouts. Each of those clicks ends in refresh on the view model held at click time. mDirtyFlags
 * uses bit 1 for a view model change and bit 2 for a full invalidation, guarded by this object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.cards.SearchLoadingCardViewModel;

public class SearchResultBindingImpl extends SearchResultBinding implements PositionClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1;

    static {
        // Slots 4 to 8 are located by id; slots 0 to 3 are left to binding tags, which is why the
        // constructor clears four tags.
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.img_view, 6);
        sViewsWithIds.put(R.id.text_search_title, 7);
        sViewsWithIds.put(R.id.text_search_subtitle, 8);
    }

    public SearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((SearchLoadingCardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, @SuppressWarnings("unused") View consumed) {
        // Ids 1, 2 and 3 each call refresh, so a tap on the error view, left layout or right
        // layout has the same effect; other ids and a null view model do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    SearchLoadingCardViewModel thisObj = this.mViewModel;
                    boolean hasBinders = thisObj != null;
                    if (hasBinders) {
                        thisObj.refresh();
                    }
                }
            } else {
                SearchLoadingCardViewModel thisObj2 = this.mViewModel;
                boolean hasBinders2 = thisObj2 != null;
                if (hasBinders2) {
                    thisObj2.refresh();
                }
            }
        } else {
            SearchLoadingCardViewModel thisObj3 = this.mViewModel;
            boolean hasBinders3 = thisObj3 != null;
            if (hasBinders3) {
                thisObj3.refresh();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchLoadingCardViewModel viewModel = this.mViewModel;
        // Only a full invalidation sets bit 2, so after setViewModel j is 1, 1 & 2 is 0 and the
        // three listeners stay as they were.
        if ((j & 2) != 0) {
            this.errorView.setOnClickListener(this.mCallback1);
            this.leftLayout.setOnClickListener(this.mCallback2);
            this.rightLayout.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] becomes searchTitleView and bindings[8] searchSubtitleView, the reverse of
        // their parameter order; bindings[6] is the ImageView between them in the id map.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (CustomErrorView) bindings[1], (ImageView) bindings[6], (LinearLayout) bindings[2], (ProgressBar) bindings[4], (LinearLayout) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[7]);
        this.rootLayout.setTag(null);
        this.errorView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        invalidateAll();
    }

    public void setViewModel(SearchLoadingCardViewModel ViewModel) {
        // Registers the view model in observer slot 0, the only slot requested in the constructor,
        // so its change notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((SearchLoadingCardViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(SearchLoadingCardViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 1; any other id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
