/*
 * Binds a web card layout to a CtaCardPresenter, resolving its views into WebCardBinding and
 * attaching two click listeners, one on buttons and one on ctaText. The constructor creates the
 * listeners with source ids 1 and 2 and invalidates, so the first executeBindings attaches them.
 * setWebStoryViewModel registers the presenter as local field 0 and stores it in mPresenter.
 * onItemClick chooses which presenter method to call by source id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.CtaCardPresenter;

/**
 * Web story card whose play and mute buttons forward clicks to the CtaCardPresenter held in
 * mPresenter.
 */
public class WebStoryBinding extends WebCardBinding implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five layout ids fill slots 3 to 7 of the eight-slot bindings array. Slot 0 is the root
     * FrameLayout, and slots 1 and 2 are not in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.media_container, 4);
        sViewsWithIds.put(R.id.stack, 5);
        sViewsWithIds.put(R.id.stack_bg, 6);
        sViewsWithIds.put(R.id.black_layer, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mPlayListener;
    private final android.view.View.OnClickListener mMuteListener;

    public WebStoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WebStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven of the eight slots are passed by position into WebCardBinding. Slot 0 is not
        // passed and is kept here as mboundView0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (carbon.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.jalritor.app.ui.customView.webview.CustomCardWebView) bindings[3]
            );
        this.buttons.setTag(null);
        this.ctaText.setTag(null);
        // The root's tag is cleared like those of the other two bound views before setRootTag tags
        // the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mPlayListener = new app.listener.PositionClickListener(this, 1);
        // Play uses source id 1 and mute uses id 2, and onItemClick must use the same numbers to
        // tell the two apart.
        mMuteListener = new app.listener.PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets only 0x2, the flag executeBindings checks before
                // attaching the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void setWebStoryViewModel(@Nullable CtaCardPresenter WebStoryViewModel) {
        // Registration as local field 0 makes the presenter's change notifications reach
        // onFieldChange. Setting flag 0x1, announcing property id 3 and requesting a rebind follow
        // the store.
        updateRegistration(0, WebStoryViewModel);
        this.mPresenter = WebStoryViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled; other ids return false and leave mPresenter unchanged.
        if (3 == variableId) {
            setWebStoryViewModel((CtaCardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWebStoryViewModel((CtaCardPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebStoryViewModel(CtaCardPresenter WebStoryViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks flag 0x1 and returns true; any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CtaCardPresenter webStoryViewModel = mPresenter;
        // Both listeners are attached on full invalidation only. They read mPresenter at click
        // time, so no rebind is needed when the presenter changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttons.setOnClickListener(mPlayListener);
            this.ctaText.setOnClickListener(mMuteListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Example: a click on ctaText comes through mMuteListener with source id 2 and calls
        // onMuteClick, while a click on buttons uses id 1 and calls onPlayClick. Any other id, or
        // a null presenter, does nothing.
        switch (sourceId) {
            case 1: {

                // webStoryViewModel != null
                boolean webStoryViewModelJavaLangObjectNull = false;
                // webStoryViewModel
                CtaCardPresenter webStoryViewModel = mPresenter;


                webStoryViewModelJavaLangObjectNull = (webStoryViewModel) != (null);
                if (webStoryViewModelJavaLangObjectNull) {
                    webStoryViewModel.onPlayClick();
                }
                break;
            }
            case 2: {

                // webStoryViewModel != null
                boolean webStoryViewModelJavaLangObjectNull = false;
                // webStoryViewModel
                CtaCardPresenter webStoryViewModel = mPresenter;


                webStoryViewModelJavaLangObjectNull = (webStoryViewModel) != (null);
                if (webStoryViewModelJavaLangObjectNull) {
                    webStoryViewModel.onMuteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): webStoryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
