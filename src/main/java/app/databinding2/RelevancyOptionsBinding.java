/*
 * Binds a relevancy option layout to a tag option presenter. The presenter's message becomes the
 * description text, its selected status shows the matching check mark, and its disabled flag swaps
 * the description background. Taps on the green, yellow and red options call retrySelection with
 * the matching level. Four slots are observed: message as local field 0, selectedStatus as 1,
 * disabledFlag as 2 and the presenter itself as 3. Each change notice sets one dirty bit, 0x1 to
 * 0x8, and invalidateAll sets 0x10; executeBindings snapshots those bits and recomputes only the
 * values whose mask they hit.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.feed.model.StatusLevel;
import app.listener.PositionClickListener;

import com.jalritor.app.ui.fragments.RelevancyTagOptionPresenter;

public class RelevancyOptionsBinding extends RelevancyContentBindingBase implements PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views with no binding expression are found by resource id and given slots 8 to 14. Slots
        // 0 to 7 hold the root, the description, and the container and check mark of each option;
        // these have their tags cleared in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.jalritor.app.R.id.relevancy_title, 8);
        viewsWithIds.put(com.jalritor.app.R.id.green_icon, 9);
        viewsWithIds.put(com.jalritor.app.R.id.option_green_lbl, 10);
        viewsWithIds.put(com.jalritor.app.R.id.yellow_icon, 11);
        viewsWithIds.put(com.jalritor.app.R.id.option_yellow_lbl, 12);
        viewsWithIds.put(com.jalritor.app.R.id.red_icon, 13);
        viewsWithIds.put(com.jalritor.app.R.id.option_red_lbl, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback15;
    @NonNull
    private final View.OnClickListener mCallback13;
    @NonNull
    private final View.OnClickListener mCallback14;
    
    private long mDirtyFlags = -1L;

    public RelevancyOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count, covering indexes 0 to 14 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    /**
     * Reached through local field 1, which executeBindings registers to viewModel.selectedStatus.
     * A whole-field change (id 0) sets 0x2 and returns true, so a rebind is scheduled.
     */
    private boolean onColorChanged(ObservableField<StatusLevel> Color, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean binded = true;
        if (3 == variableId) {
            setViewModel((RelevancyTagOptionPresenter) viewModel);
        }
        else {
            binded = false;
        }
        return binded;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

        // Each source id matches one listener built in the constructor: 1 is on greenOption, 2 on
        // yellowOption and 3 on redOption, so each case sends the level of the tapped option. With
        // no presenter the tap is ignored, and an unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {

                RelevancyTagOptionPresenter viewModelObj = viewModel;
                // viewModel.retrySelection(@app.feed.model.StatusLevel.GREEN)
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null

                viewModelJavaLangObjectNull = (viewModelObj) != (null);
                if (viewModelJavaLangObjectNull) {

                    StatusLevel viewModelRetrySelectionViewModelGET = StatusLevel.GREEN;

                    viewModelObj.retrySelection(viewModelRetrySelectionViewModelGET);
                }
                break;
            }
            case 3: {

                RelevancyTagOptionPresenter viewModelObj = viewModel;
                // viewModel.retrySelection(@app.feed.model.StatusLevel.RED)
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null

                viewModelJavaLangObjectNull = (viewModelObj) != (null);
                if (viewModelJavaLangObjectNull) {

                    StatusLevel viewModelRetrySelectionViewModelGET = StatusLevel.RED;

                    viewModelObj.retrySelection(viewModelRetrySelectionViewModelGET);
                }
                break;
            }
            case 2: {

                RelevancyTagOptionPresenter viewModelObj = viewModel;
                // viewModel.retrySelection(@app.feed.model.StatusLevel.YELLOW)
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null

                viewModelJavaLangObjectNull = (viewModelObj) != (null);
                if (viewModelJavaLangObjectNull) {

                    StatusLevel viewModelRetrySelectionViewModelGET = StatusLevel.YELLOW;

                    viewModelObj.retrySelection(viewModelRetrySelectionViewModelGET);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
        // The presenter is read once, so every value in this pass comes from the same object even
        // if setViewModel runs meanwhile.
        RelevancyTagOptionPresenter viewModelObj = viewModel;
        // These locals are applied to views only under the same masks that compute them, so their
        // initial values never reach a view.
        java.lang.String viewModelMessageViewModelGET = null;
        int viewModelSelectedStatusStatusLevelGREENViewVISIBLEViewGONE = 0;
        int viewModelSelectedStatusStatusLevelYELLOWViewVISIBLEViewGONE = 0;
        int viewModelSelectedStatusStatusLevelREDViewVISIBLEViewGONE = 0;
        Drawable viewModelDisabledFlagGetRoundedRectangleErrorNull = null;
        // 0x1f is the union of all five bits; when none is set, every block below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is message (0x1), presenter (0x8) or full invalidation (0x10). For example, a
            // new message value alone gives 0x1, and only the text is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<java.lang.String> viewModelMessage = null;

                    if (viewModelObj != null) {
                        // read viewModel.message
                        viewModelMessage = viewModelObj.message;
                    }
                    // Registration runs even when the field is null; a null argument drops the
                    // earlier registration, so local field 0 tracks the current presenter's
                    // message rather than an old one.
                    updateRegistration(0, viewModelMessage);
                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageViewModelGET = viewModelMessage.get();
                    }
            }
            // 0x1a is selected status (0x2), presenter or full invalidation. A null presenter or
            // null status makes all three comparisons false.
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<StatusLevel> viewModelSelectedStatus = null;
                    StatusLevel viewModelSelectedStatusGet = null;

                    if (viewModelObj != null) {
                        // read viewModel.selectedStatus
                        viewModelSelectedStatus = viewModelObj.selectedStatus;
                    }
                    updateRegistration(1, viewModelSelectedStatus);


                    if (viewModelSelectedStatus != null) {
                        // read viewModel.selectedStatus.get()
                        viewModelSelectedStatusGet = viewModelSelectedStatus.get();
                    }


                    // read viewModel.selectedStatus == @app.feed.model.StatusLevel.YELLOW
                    boolean viewModelSelectedStatusStatusLevelYELLOW = (viewModelSelectedStatusGet) == (StatusLevel.YELLOW);
                    // read viewModel.selectedStatus == @app.feed.model.StatusLevel.RED
                    boolean viewModelSelectedStatusStatusLevelRED = (viewModelSelectedStatusGet) == (StatusLevel.RED);
                    // read viewModel.selectedStatus == @app.feed.model.StatusLevel.GREEN
                    boolean viewModelSelectedStatusStatusLevelGREEN = (viewModelSelectedStatusGet) == (StatusLevel.GREEN);
                // Bits above 0x10 are set only in this local copy, to note which branch each
                // comparison took; they are never stored back to mDirtyFlags.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedStatusStatusLevelYELLOW) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedStatusStatusLevelRED) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedStatusStatusLevelGREEN) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.selectedStatus == @app.feed.model.StatusLevel.GREEN ? View.VISIBLE : View.GONE
                    viewModelSelectedStatusStatusLevelGREENViewVISIBLEViewGONE = ((viewModelSelectedStatusStatusLevelGREEN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedStatus == @app.feed.model.StatusLevel.YELLOW ? View.VISIBLE : View.GONE
                    viewModelSelectedStatusStatusLevelYELLOWViewVISIBLEViewGONE = ((viewModelSelectedStatusStatusLevelYELLOW) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.selectedStatus == @app.feed.model.StatusLevel.RED ? View.VISIBLE : View.GONE
                    viewModelSelectedStatusStatusLevelREDViewVISIBLEViewGONE = ((viewModelSelectedStatusStatusLevelRED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // 0x1c is the disabled flag (0x4), presenter or full invalidation. When the flag
                // is true the description gets the rounded_rectangle_error drawable; otherwise its
                // background is set to null.
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableBoolean viewModelDisabledFlag = null;
                        boolean viewModelDisabledFlagGet = false;

                        if (viewModelObj != null) {
                            // read viewModel.disabledFlag
                            viewModelDisabledFlag = viewModelObj.disabledFlag;
                        }
                        updateRegistration(2, viewModelDisabledFlag);


                        if (viewModelDisabledFlag != null) {
                            // read viewModel.disabledFlag.get()
                            viewModelDisabledFlagGet = viewModelDisabledFlag.get();
                        }

                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelDisabledFlagGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModel.disabledFlag.get() ? R.drawable.rounded_rectangle_error : null
                    if(viewModelDisabledFlagGet) {
                            viewModelDisabledFlagGetRoundedRectangleErrorNull = getDrawableFromResource(optionDescription, com.jalritor.app.R.drawable.rounded_rectangle_error);
                    }
                    else {
                            viewModelDisabledFlagGetRoundedRectangleErrorNull = null;
                    }
                }
        }
        // Click listeners are attached only on a full invalidation, which the constructor
        // triggers, so the first pass wires all three options.
        if ((dirtyFlags & 0x10L) != 0) {

            this.greenOption.setOnClickListener(mCallback13);
            this.redOption.setOnClickListener(mCallback15);
            this.yellowOption.setOnClickListener(mCallback14);
        }
        // Example: selected status YELLOW gives yellowCheck VISIBLE while greenCheck and redCheck
        // are GONE; any other value, including null, hides the yellow one.
        if ((dirtyFlags & 0x1aL) != 0) {

                this.greenCheck.setVisibility(viewModelSelectedStatusStatusLevelGREENViewVISIBLEViewGONE);
                this.redCheck.setVisibility(viewModelSelectedStatusStatusLevelREDViewVISIBLEViewGONE);
                this.yellowCheck.setVisibility(viewModelSelectedStatusStatusLevelYELLOWViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.optionDescription, viewModelDisabledFlagGetRoundedRectangleErrorNull);
        }
        // The text is written only when 0x19 is set, so changing the disabled flag alone leaves
        // the description text untouched while its background changes.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionDescription, viewModelMessageViewModelGET);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since this layout has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces rather than adds to the pending bits, because it alone selects
                // every block in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private RelevancyOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 4 matches slots 0 to 3 used by updateRegistration. The bindings
        // indexes follow the layout mapping, with 8 to 14 taken from viewsWithIds.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[12], (android.widget.ImageView) bindings[13], (com.jalritor.app.ui.customView.MaxLinesTextView) bindings[1], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.greenOption.setTag(null);
        this.greenCheck.setTag(null);
        this.redOption.setTag(null);
        this.redCheck.setTag(null);
        this.yellowOption.setTag(null);
        this.yellowCheck.setTag(null);
        this.optionDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new PositionClickListener(this, 3);
        mCallback13 = new PositionClickListener(this, 1);
        mCallback14 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void setViewModel(@Nullable RelevancyTagOptionPresenter ViewModel) {
        // Registering the presenter as local field 3 lets its whole-object change notices set 0x8
        // through onViewModelChanged. 0x8 is in every field mask, so a new presenter refreshes
        // text, check marks and background, but not the click listeners.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 3 is the same variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the updateRegistration calls: 0 message, 1 selected status, 2
        // disabled flag, 3 presenter. An unknown id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField) object, fieldId);
            case 1 :
                return onColorChanged((ObservableField) object, fieldId);
            case 2 :
                return onFlagChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onViewModelChanged((RelevancyTagOptionPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-field change on the message sets 0x1; other field ids are ignored.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> Title, int fieldId) {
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
    /**
     * Sets 0x4, so only the description background is recomputed on the next pass.
     */
    private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(RelevancyTagOptionPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
}
