/*
 * Binds a NewsFeedController to the two language buttons of a card. Its loadingState
 * ObservableBoolean picks each button's background and text colour, and the left and right buttons
 * call switchToHindi and switchToEnglish. setCardModel and changes on the observed boolean set
 * bits in mDirtyFlags. executeBindings later takes and clears those bits under the lock and
 * applies the styles, attaching the click listeners only on a full invalidation. Each click goes
 * through a PositionClickListener whose id selects the branch in onItemClick, so clicks act on
 * whatever model is current at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalritor.app.R;

import app.listener.PositionClickListener;

public class LanguageCardBindingImpl extends CardContentBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots of the bindings array filled by mapBindings. Slots 0 to 2
        // (the root frame and the two buttons) are not listed here, but the constructor still
        // reads them and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title_english, 5);
        sViewsWithIds.put(R.id.title_hindi, 6);
        sViewsWithIds.put(R.id.buttons, 7);
        sViewsWithIds.put(R.id.line2_english, 8);
        sViewsWithIds.put(R.id.line2_hindi, 9);
        sViewsWithIds.put(R.id.swipe_up, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public LanguageCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LanguageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives slot 0 to the observed loadingState and slot 1 to the card
        // model, the ids used by updateRegistration and onFieldChange. The indices reorder views
        // into the parent's parameter order; for example, buttons comes from slot 7 and card from
        // slot 3.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (carbon.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone makes the next pass redo
                // everything. The style block tests 0x7 and the listener block tests 0x4.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setCardModel((com.jalritor.app.ui.customView.cards.NewsFeedController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(@Nullable com.jalritor.app.ui.customView.cards.NewsFeedController CardModel) {
        // Registers the model as local field 1, so its change notifications reach
        // onCardModelChanged through onFieldChange.
        updateRegistration(1, CardModel);
        this.mViewModel = CardModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass recomputes both button styles
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the loadingState boolean and
        // 1 for the card model. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onLanguageChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCardModelChanged((com.jalritor.app.ui.customView.cards.NewsFeedController) object, fieldId);
        }
        return false;
    }
    private boolean onLanguageChanged(androidx.databinding.ObservableBoolean Language, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the language bit; other ids return false and mark nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCardModelChanged(com.jalritor.app.ui.customView.cards.NewsFeedController CardModel, int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets a bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean language = null;
        android.graphics.drawable.Drawable langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanLanguageSelectionBgLeftPressedAndroidDrawableLanguageSelectionBgLeft = null;
        com.jalritor.app.ui.customView.cards.NewsFeedController cardModel = mViewModel;
        android.graphics.drawable.Drawable langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanLanguageSelectionBgRightPressedAndroidDrawableLanguageSelectionBgRight = null;
        int langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanDarkBlueButt = 0;
        int langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanWhiteButtonC = 0;
        boolean langButtonButtonLanguageEnglishAndroidUiModelBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {


                    language = null;
                    if (cardModel != null) {
                        // read cardModel.loadingState
                        language = cardModel.loadingState;
                    }
                    // Re-registered on every pass so slot 0 follows the current model's
                    // loadingState. With no model, null is registered and the boolean stays false.
                    updateRegistration(0, language);


                    if (language != null) {
                        // read language.get()
                        langButtonButtonLanguageEnglishAndroidUiModelBoolean = language.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(langButtonButtonLanguageEnglishAndroidUiModelBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read language.get() ? @drawable/language_selection_bg_right_pressed : @drawable/language_selection_bg_right
                    langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanLanguageSelectionBgRightPressedAndroidDrawableLanguageSelectionBgRight = ((langButtonButtonLanguageEnglishAndroidUiModelBoolean) ? (getDrawableFromResource(rightButton, R.drawable.language_selection_bg_right_pressed)) : (getDrawableFromResource(rightButton, R.drawable.language_selection_bg_right)));
                    // read language.get() ? @color/white : @color/darkBlue
                    langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanWhiteButtonC = ((langButtonButtonLanguageEnglishAndroidUiModelBoolean) ? (getColorFromResource(rightButton, R.color.white)) : (getColorFromResource(rightButton, R.color.darkBlue)));
                    // read language.get() ? @drawable/language_selection_bg_left : @drawable/language_selection_bg_left_pressed
                    langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanLanguageSelectionBgLeftPressedAndroidDrawableLanguageSelectionBgLeft = ((langButtonButtonLanguageEnglishAndroidUiModelBoolean) ? (getDrawableFromResource(leftButton, R.drawable.language_selection_bg_left)) : (getDrawableFromResource(leftButton, R.drawable.language_selection_bg_left_pressed)));
                    // read language.get() ? @color/darkBlue : @color/white
                    langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanDarkBlueButt = ((langButtonButtonLanguageEnglishAndroidUiModelBoolean) ? (getColorFromResource(leftButton, R.color.darkBlue)) : (getColorFromResource(leftButton, R.color.white)));
        }
        // Worked case, language true: the right button gets language_selection_bg_right_pressed
        // with white text, and the left gets language_selection_bg_left with darkBlue text. When
        // it is false, including when there is no model, the left gets
        // language_selection_bg_left_pressed with white text and the right gets
        // language_selection_bg_right with darkBlue.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.leftButton, langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanLanguageSelectionBgLeftPressedAndroidDrawableLanguageSelectionBgLeft);
            this.leftButton.setTextColor(langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanDarkBlueButt);
            ViewBindingAdapter.setBackground(this.rightButton, langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanLanguageSelectionBgRightPressedAndroidDrawableLanguageSelectionBgRight);
            this.rightButton.setTextColor(langButtonButtonLanguageEnglishSelectedAndroidUiModelBooleanWhiteButtonC);
        }
        // Listeners are attached only on a full invalidation, as in the constructor's first pass.
        // A model change needs no reattachment because onItemClick reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftButton.setOnClickListener(mCallback1);
            this.rightButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Both branches do nothing while no model is set, and any id other than 1 or 2 is ignored.
        switch(callbackArg_0) {
            case 1: {
                com.jalritor.app.ui.customView.cards.NewsFeedController cardModel = mViewModel;
                // cardModel != null
                boolean cardModelJavaLangObjectNull = false;



                cardModelJavaLangObjectNull = (cardModel) != (null);
                if (cardModelJavaLangObjectNull) {


                    cardModel.switchToHindi();
                }
                break;
            }
            case 2: {
                com.jalritor.app.ui.customView.cards.NewsFeedController cardModel = mViewModel;
                // cardModel != null
                boolean cardModelJavaLangObjectNull = false;



                cardModelJavaLangObjectNull = (cardModel) != (null);
                if (cardModelJavaLangObjectNull) {


                    cardModel.switchToEnglish();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): cardModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
