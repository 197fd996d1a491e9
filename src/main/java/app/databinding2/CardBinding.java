/*
 * Binds a card layout whose only dynamic behaviour is click handling: two PositionClickListener
 * instances forward clicks on the subtitle view and the action button to onItemClick, which calls
 * the current NewsFeedController. State flows through dirtyFlags, a bit set guarded by this
 * object's lock: invalidateAll sets 0x2, while setViewModel and observable change callbacks set
 * 0x1, and executeBindings takes and clears the set. Listeners are attached only when 0x2 is
 * present, and each click reads whichever view model is current at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import carbon.widget.RelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.NewsFeedController;

public class CardBinding extends ButtonCardBaseBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 of the bindings array are found by resource id; slots 0 to 2 come from
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.map_icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.location_msg, 6);
    }

    @NonNull
    private final FrameLayout cardFrame;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener positiveClickListener;
    private final View.OnClickListener secondaryClickListener;

    public CardBinding(@NonNull DataBindingComponent diComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array that the private constructor unpacks by index.
        this(diComponent, root, ViewDataBinding.mapBindings(diComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
                , (RelativeLayout) bindings[3]
                , (Button) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        // Clears the tags mapBindings used to find these views; setRootTag then tags the root view
        // with this binding so it can be looked up from the view.
        this.actionButton.setTag(null);
        this.cardFrame = (FrameLayout) bindings[0];
        this.cardFrame.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        // listeners
        positiveClickListener = new PositionClickListener(this, 1);
        // The int given to each listener is the viewId that onItemClick switches on: 1 for the
        // subtitle view and 2 for the action button, as wired in executeBindings.
        secondaryClickListener = new PositionClickListener(this, 2);
        // Sets dirtyFlags to 0x2 and requests a rebind, so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // binding did not take it.
        if (3 == variableId) {
            setViewModel((NewsFeedController) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable NewsFeedController viewModel) {
        // Puts the new view model in observable slot 0, so its change notifications come back
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 marks the binding dirty with 0x1; any other field id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModel(NewsFeedController ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NewsFeedController) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        switch (viewId) {
            case 1:{
                // Each case reads mViewModel once into a local, so the null check and the call use
                // the same reference; with no view model the click does nothing.
                NewsFeedController viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel1) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onLoadFailed();
                }
                break;
            }
            case 2: {
                NewsFeedController viewModel2 = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel2) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel2.openHomeScreen();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set by another thread while
            // binding runs are kept for the next pass.
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        NewsFeedController viewModel = mViewModel;
        // Only a pass that carries 0x2 from invalidateAll attaches the listeners; a pass with only
        // 0x1 leaves the views as they are.
        if ((dirtyFlag & 0x2L) != 0) {

            this.actionButton.setOnClickListener(secondaryClickListener);
            this.subtitleView.setOnClickListener(positiveClickListener);
        }
    }

}
