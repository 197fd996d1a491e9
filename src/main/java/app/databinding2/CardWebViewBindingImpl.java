/*
 * Concrete binding for the card layout. The constructor maps the inflated view tree into an array,
 * passes the views to the base class, creates three PositionClickListener objects that call back
 * into this binding with ids 1, 2 and 3, and calls invalidateAll. mDirtyFlags links the other
 * methods: the setter and observable changes set bit 0x1, invalidateAll sets 0x2, and
 * executeBindings reads and clears the flags under the lock, attaching the listeners when 0x2 is
 * set. Clicks then pass through onItemClick to the presenter held in cardViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import carbon.widget.ConstraintLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.AdCardPresenter;
import com.jalritor.app.ui.customView.webview.CustomCardWebView;

import app.listener.PositionClickListener;

public class CardWebViewBindingImpl extends CardWebViewBinding implements PositionClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 are found by resource id. Slots 0 to 3 are not listed; mapBindings finds
        // those views through their binding tags, and the constructor clears the tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.media_container, 5);
        sViewsWithIds.put(R.id.stack, 6);
        sViewsWithIds.put(R.id.stack_bg, 7);
        sViewsWithIds.put(R.id.black_layer, 8);
    }
    // views
    private final FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener webClick;
    private final android.view.View.OnClickListener stackClick;
    private final android.view.View.OnClickListener stackBgClick;

    /**
     * Starting at -1 makes every bit read as dirty until the constructor's invalidateAll replaces
     * it with 2.
     */
    private long mDirtyFlags = -1;

    public CardWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 is the array length, covering slots 0 through 8, and the private constructor casts
        // each entry by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Only variable id 3 is accepted and cast to AdCardPresenter, so a value of another type
     * throws ClassCastException. Any other id returns false, telling the caller the variable is
     * not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCardViewModel((AdCardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Id 1 comes from stackBgClick on card, 2 from webClick on title and 3 from stackClick on
     * image. Each case reads the field once, so the null check and the call use the same object.
     * With no presenter set the click does nothing, and an unknown id matches no case.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        boolean fragmentJavaLangObjectNull = false;

        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                AdCardPresenter cardViewModel = this.cardViewModel;
                // cardViewModel != null
                fragmentJavaLangObjectNull = (cardViewModel) != (null);

                if (fragmentJavaLangObjectNull) {
                    cardViewModel.onAttached2();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AdCardPresenter cardViewModel = this.cardViewModel;
                // cardViewModel != null
                fragmentJavaLangObjectNull = (cardViewModel) != (null);

                if (fragmentJavaLangObjectNull) {
                    cardViewModel.onCtaClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AdCardPresenter cardViewModel = this.cardViewModel;
                // cardViewModel != null
                fragmentJavaLangObjectNull = (cardViewModel) != (null);

                if (fragmentJavaLangObjectNull) {
                    cardViewModel.onBottomImageClicked();
                }
                break;
            }
        }
    }

    /**
     * The flags are swapped out under the lock, so a setter running during this pass sets fresh
     * bits and schedules another pass. After invalidateAll the flags are 2, and 2 & 0x2 is
     * nonzero, so all three listeners are set. After setCardViewModel alone the flags are 1, and 1
     * & 0x2 is 0, so no view changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdCardPresenter cardViewModel = this.cardViewModel;
        // click listeners are attached only after invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.image.setOnClickListener(stackClick);
            this.card.setOnClickListener(stackBgClick);
            this.title.setOnClickListener(webClick);
        }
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

    /**
     * Assigns rather than ORs, which folds any pending 0x1 into the full rebind. requestRebind
     * then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * A local field count of 1 gives one observable slot, index 0, which setCardViewModel fills.
     * The base pairs each cast entry with a view by position.
     */
    private CardWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[8]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (CustomCardWebView) bindings[4]
            );
        this.image.setTag(null);
        this.card.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The second argument is the id that onItemClick switches on.
        webClick = new PositionClickListener(this, 2);
        stackClick = new PositionClickListener(this, 3);
        stackBgClick = new PositionClickListener(this, 1);
        // Schedules the first binding pass, which is the one that attaches the click listeners.
        invalidateAll();
    }

    /**
     * Registers the presenter in observable slot 0 so its changes reach onFieldChange, then stores
     * it, sets 0x1, notifies property 3 and requests a rebind. The listeners already attached read
     * the field at click time, so they use the new presenter without being reattached.
     */
    public void setCardViewModel(AdCardPresenter CardViewModel) {
        updateRegistration(0, CardViewModel);
        this.cardViewModel = CardViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 is the presenter, and a true return asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardViewModelChanged((AdCardPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the all-properties id in data binding, marks the flags and returns true.
     * Any other field id returns false and schedules nothing.
     */
    private boolean onCardViewModelChanged(AdCardPresenter CardViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
