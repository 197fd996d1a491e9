/*
 * Binds a layout's text views, their visibility and three click targets to the observable fields
 * of a PermissionPresenter. setFragment registers the presenter under local id 8, and each
 * executeBindings pass re-registers the presenter's ObservableField and ObservableBoolean members
 * under ids 0 to 7, 9 and 10. A change to any of them arrives through onFieldChange and becomes
 * one bit in dirtyFlags. The next pass takes those bits under the lock and updates only the views
 * whose mask overlaps them. Clicks come back through onItemClick, which forwards them to whichever
 * presenter is set at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.PermissionPresenter;
import app.listener.PositionClickListener;
import app.listener.PositionClickListener.ClickCallback;

/**
 * Passed as the ClickCallback to each PositionClickListener. The ids given to them (1, 2, 3) are
 * the sourceId values that onItemClick branches on.
 */
public class ButtonsBinding extends AbstractFragmentBinding implements ClickCallback {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by resource id rather than by binding tag. The static block puts them in slots 7
     * and 8 of the nine-slot array that mapBindings builds.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * The three listeners are built once in the constructor and attached only on a pass that
     * carries bit 2048: listener 1 goes on separator, 2 on titleText and 3 on subtitleText.
     */
    private final OnClickListener clickListener1;
    private final OnClickListener clickListener2;
    private final OnClickListener clickListener3;
    /**
     * Holds one bit per local field id, 1 << id for ids 0 to 10 (values 1 to 1024), plus 2048 for
     * a full rebind. The constructor's invalidateAll replaces the starting -1 with 2048.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 7 and 8 sit above the tagged views in slots 0 to 6. The constructor casts slot 7
        // to RelativeLayout and slot 8 to LinearLayout.
        viewsWithIds.put(R.id.container, 7);
        viewsWithIds.put(R.id.button_container, 8);
    }

    /**
     * Routes a change notification by local field id. These ids match the ones given to
     * updateRegistration in executeBindings and setFragment. Returning true marks a bit and lets
     * the base class schedule a rebind, and unknown ids change nothing. In executeBindings the ids
     * map as follows: 0 is titleVisible, 1 ok, 2 text, 3 text2Visible, 4 okVisible, 5
     * cancelVisible, 6 title, 7 text2, 8 the presenter itself, 9 textVisible and 10 cancel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered under that id. Every handler accepts
        // only fieldId 0, which ObservableField and ObservableBoolean send when their value is
        // set, and which an Observable sends for a change of all its properties.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFragmentText((ObservableField) object, fieldId);
            case 2:
                return onChangeFragmentTitle((ObservableField) object, fieldId);
            case 3:
                return onChangeFragmentAvailable((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFragmentSelected((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeFragmentFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFragmentCaption((ObservableField) object, fieldId);
            case 7:
                return onChangeFragmentSubtitle((ObservableField) object, fieldId);
            case 8:
                return onChangeFragment((PermissionPresenter) object, fieldId);
            case 9:
                return onChangeFragmentActive((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeFragmentLabel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Local id 8, the presenter itself. Bit 256 is in every view mask (2305 through 3328), so a
     * whole-presenter change rereads and re-registers all ten fields.
     */
    private boolean onChangeFragment(PermissionPresenter fragment, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // The lock guards dirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Local id 5, cancelVisible. Among the view masks, bit 32 is only in 2336, which drives the
     * visibility of subtitleText.
     */
    private boolean onChangeFragmentFlag(ObservableBoolean FragmentFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Local id 7, text2. Among the view masks, bit 128 is only in 2432, which drives the text of
     * valueText.
     */
    private boolean onChangeFragmentSubtitle(ObservableField<String> FragmentSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Local id 1, ok. Among the view masks, bit 2 is only in 2306, which drives the text of
     * titleText. For example, ok.set("Allow") arrives here with fieldId 0 and sets bit 2, and the
     * next pass changes titleText's text alone.
     */
    private boolean onChangeFragmentText(ObservableField<String> FragmentText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local id 6, title. Among the view masks, bit 64 is only in 2368, which drives the text of
     * captionText.
     */
    private boolean onChangeFragmentCaption(ObservableField<String> FragmentCaption, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Local id 4, okVisible. Among the view masks, bit 16 is only in 2320, which drives the
     * visibility of titleText.
     */
    private boolean onChangeFragmentSelected(ObservableBoolean FragmentSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local id 10, cancel. Among the view masks, bit 1024 is only in 3328, which drives the text
     * of subtitleText.
     */
    private boolean onChangeFragmentLabel(ObservableField<String> FragmentLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Local id 3, text2Visible. Among the view masks, bit 8 is only in 2312, which drives the
     * visibility of valueText.
     */
    private boolean onChangeFragmentAvailable(ObservableBoolean FragmentAvailable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local id 2, text. Among the view masks, bit 4 is only in 2308, which drives the text of
     * actionText.
     */
    private boolean onChangeFragmentTitle(ObservableField<String> FragmentTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local id 0, titleVisible. Among the view masks, bit 1 is only in 2305, which drives the
     * visibility of captionText.
     */
    private boolean onChangeFragmentEnabled(ObservableBoolean FragmentEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 9, textVisible. Among the view masks, bit 512 is only in 2816, which drives the
     * visibility of actionText.
     */
    private boolean onChangeFragmentActive(ObservableBoolean FragmentActive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * mapBindings walks root and fills a nine-slot array (indices 0 to 8) from binding tags and
     * viewsWithIds; the private constructor then unpacks it.
     */
    public ButtonsBinding(DataBindingComponent df, View root) {
        this(df, root, ViewDataBinding.mapBindings(df, root, 9, includes, viewsWithIds));
    }

    private ButtonsBinding(DataBindingComponent df, View root, Object[] bindings) {
        // The count 11 matches the ids 0 to 10 handled by onFieldChange. Each array slot is cast
        // to the view type expected at that position.
        super(df, root, 11, (View) bindings[1], (LinearLayout) bindings[8], (TextView) bindings[5], (RelativeLayout) bindings[7], (TextView) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // After mapping, the binding tags on these views are reset to null, and setRootTag stores
        // this binding on the root view.
        this.separator.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.captionText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        setRootTag(root);
        // The ids must match the sourceId branches in onItemClick: 1 calls onDismissRequested, 2
        // calls onConfirmClicked and 3 calls onCancelClicked.
        this.clickListener2 = new PositionClickListener(this, 2);
        this.clickListener3 = new PositionClickListener(this, 3);
        this.clickListener1 = new PositionClickListener(this, 1);
        // invalidateAll comes last because the pass it requests with bit 2048 is the one that
        // attaches the three listeners, so they must already exist.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, and stays true until a pass clears the flags.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 2048 lies inside every view mask and the listener
            // mask, so one pass redoes every view and covers any bits set earlier.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted, the same id that setFragment reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (3 != variableId) {
            return false;
        }
        setFragment((PermissionPresenter) variable);
        return true;
    }

    public void setFragment(PermissionPresenter Fragment) {
        // Registers the presenter under local id 8 so that a whole-object change reaches
        // onChangeFragment. The fields inside it are registered later, in executeBindings.
        updateRegistration(8, Fragment);
        this.fragmentModel = Fragment;
        synchronized (this) {
            // Bit 256 is in every view mask, so the next pass rereads every field from the new
            // presenter. When the presenter is null, that pass sets every text to null and every
            // visibility to GONE.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String fragmentLabelCore;
        int fragmentPresenterCrossVisibleViewGone;
        String fragmentTitleCore;
        String fragmentCaptionCore;
        int viewVisibility2;
        int viewVisibility3;
        int viewVisibility4;
        String fragmentTextCore;
        String fragmentText2Core;
        int viewVisibility5;
        // Copies the bits and clears them under the lock. A change that lands while the views
        // update sets fresh bits and requests another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so that every block in this pass uses the same presenter.
        PermissionPresenter fragmentPresenter = this.fragmentModel;
        // 4095 covers bits 1 to 2048. When none of them is set, the else branch fills in defaults
        // and no setter below fires, since each one needs one of these bits.
        if ((4095 & dirtyFlags2) != 0) {
            // 2305 is 2048 + 256 + 1: a full rebind, a new presenter or a titleVisible change.
            // Every block follows this pattern of 2048 + 256 + the field's own bit.
            if ((dirtyFlags2 & 2305) != 0) {
                // With a null presenter or a null field the flag stays false and the view gets
                // GONE (8); a true flag gives VISIBLE (0).
                ObservableBoolean fragmentVisibilityCore = fragmentPresenter != null ? fragmentPresenter.titleVisible : null;
                updateRegistration(0, fragmentVisibilityCore);
                boolean fragmentVisibilityCoreGet = false;
                if (fragmentVisibilityCore != null) {
                    fragmentVisibilityCoreGet = fragmentVisibilityCore.get();
                }
                if ((dirtyFlags2 & 2305) != 0) {
                    if (fragmentVisibilityCoreGet) {
                        dirtyFlags2 |= 8192;
                    } else {
                        dirtyFlags2 |= 4096;
                    }
                }
                if (fragmentVisibilityCoreGet) {
                    viewVisibility5 = 0;
                } else {
                    viewVisibility5 = 8;
                }
            } else {
                // This default is never applied, because the captionText visibility setter uses
                // the same mask 2305 that skipped this block.
                viewVisibility5 = 0;
            }
            if ((dirtyFlags2 & 2306) != 0) {
                // ok ends up as titleText's text; a null presenter or field gives null text.
                ObservableField<String> fragmentTextCore2 = fragmentPresenter != null ? fragmentPresenter.ok : null;
                updateRegistration(1, fragmentTextCore2);
                if (fragmentTextCore2 != null) {
                    fragmentTextCore = fragmentTextCore2.get();
                } else {
                    fragmentTextCore = null;
                }
            } else {
                fragmentTextCore = null;
            }
            // text goes to actionText.
            if ((dirtyFlags2 & 2308) != 0) {
                ObservableField<String> fragmentText2Core2 = fragmentPresenter != null ? fragmentPresenter.text : null;
                updateRegistration(2, fragmentText2Core2);
                if (fragmentText2Core2 != null) {
                    fragmentText2Core = fragmentText2Core2.get();
                } else {
                    fragmentText2Core = null;
                }
            } else {
                fragmentText2Core = null;
            }
            // text2Visible drives valueText's visibility.
            if ((dirtyFlags2 & 2312) != 0) {
                ObservableBoolean fragmentVisibility2Core = fragmentPresenter != null ? fragmentPresenter.text2Visible : null;
                updateRegistration(3, fragmentVisibility2Core);
                boolean fragmentVisibility2CoreGet = false;
                if (fragmentVisibility2Core != null) {
                    fragmentVisibility2CoreGet = fragmentVisibility2Core.get();
                }
                if ((dirtyFlags2 & 2312) != 0) {
                    if (fragmentVisibility2CoreGet) {
                        dirtyFlags2 |= 32768;
                    } else {
                        dirtyFlags2 |= 16384;
                    }
                }
                if (fragmentVisibility2CoreGet) {
                    viewVisibility4 = 0;
                } else {
                    viewVisibility4 = 8;
                }
            } else {
                viewVisibility4 = 0;
            }
            // okVisible drives titleText's visibility.
            if ((dirtyFlags2 & 2320) != 0) {
                ObservableBoolean fragmentPresenterForCardVisibleGone = fragmentPresenter != null ? fragmentPresenter.okVisible : null;
                updateRegistration(4, fragmentPresenterForCardVisibleGone);
                boolean fragmentPresenterForCardVisibleGoneGet = false;
                if (fragmentPresenterForCardVisibleGone != null) {
                    fragmentPresenterForCardVisibleGoneGet = fragmentPresenterForCardVisibleGone.get();
                }
                if ((dirtyFlags2 & 2320) != 0) {
                    if (fragmentPresenterForCardVisibleGoneGet) {
                        dirtyFlags2 |= 131072;
                    } else {
                        dirtyFlags2 |= 65536;
                    }
                }
                if (fragmentPresenterForCardVisibleGoneGet) {
                    viewVisibility3 = 0;
                } else {
                    viewVisibility3 = 8;
                }
            } else {
                viewVisibility3 = 0;
            }
            // cancelVisible drives subtitleText's visibility.
            if ((dirtyFlags2 & 2336) != 0) {
                ObservableBoolean fragmentCrossVisible = fragmentPresenter != null ? fragmentPresenter.cancelVisible : null;
                updateRegistration(5, fragmentCrossVisible);
                boolean fragmentCrossVisibleGet = false;
                if (fragmentCrossVisible != null) {
                    fragmentCrossVisibleGet = fragmentCrossVisible.get();
                }
                if ((dirtyFlags2 & 2336) != 0) {
                    if (fragmentCrossVisibleGet) {
                        dirtyFlags2 |= 2097152;
                    } else {
                        dirtyFlags2 |= 1048576;
                    }
                }
                if (fragmentCrossVisibleGet) {
                    fragmentPresenterCrossVisibleViewGone = 0;
                } else {
                    fragmentPresenterCrossVisibleViewGone = 8;
                }
            } else {
                fragmentPresenterCrossVisibleViewGone = 0;
            }
            if ((dirtyFlags2 & 2368) != 0) {
                ObservableField<String> fragmentTitleCore2 = fragmentPresenter != null ? fragmentPresenter.title : null;
                updateRegistration(6, fragmentTitleCore2);
                if (fragmentTitleCore2 != null) {
                    fragmentTitleCore = fragmentTitleCore2.get();
                } else {
                    fragmentTitleCore = null;
                }
            } else {
                fragmentTitleCore = null;
            }
            // text2 goes to valueText.
            if ((dirtyFlags2 & 2432) != 0) {
                ObservableField<String> fragmentCaptionCore2 = fragmentPresenter != null ? fragmentPresenter.text2 : null;
                updateRegistration(7, fragmentCaptionCore2);
                if (fragmentCaptionCore2 != null) {
                    fragmentCaptionCore = fragmentCaptionCore2.get();
                } else {
                    fragmentCaptionCore = null;
                }
            } else {
                fragmentCaptionCore = null;
            }
            // 2816 is 2048 + 512 + 256. textVisible drives actionText's visibility.
            if ((dirtyFlags2 & 2816) != 0) {
                ObservableBoolean fragmentEnabledCore = fragmentPresenter != null ? fragmentPresenter.textVisible : null;
                updateRegistration(9, fragmentEnabledCore);
                boolean fragmentEnabledCoreGet = false;
                if (fragmentEnabledCore != null) {
                    fragmentEnabledCoreGet = fragmentEnabledCore.get();
                }
                if ((dirtyFlags2 & 2816) != 0) {
                    if (fragmentEnabledCoreGet) {
                        dirtyFlags2 |= 524288;
                    } else {
                        dirtyFlags2 |= 262144;
                    }
                }
                if (fragmentEnabledCoreGet) {
                    viewVisibility2 = 0;
                } else {
                    viewVisibility2 = 8;
                }
            } else {
                viewVisibility2 = 0;
            }
            // 3328 is 2048 + 1024 + 256. cancel goes to subtitleText.
            if ((dirtyFlags2 & 3328) != 0) {
                ObservableField<String> fragmentLabelCore2 = fragmentPresenter != null ? fragmentPresenter.cancel : null;
                updateRegistration(10, fragmentLabelCore2);
                if (fragmentLabelCore2 != null) {
                    fragmentLabelCore = fragmentLabelCore2.get();
                } else {
                    fragmentLabelCore = null;
                }
            } else {
                fragmentLabelCore = null;
            }
        } else {
            fragmentTextCore = null;
            fragmentCaptionCore = null;
            viewVisibility2 = 0;
            fragmentLabelCore = null;
            fragmentTitleCore = null;
            fragmentText2Core = null;
            fragmentPresenterCrossVisibleViewGone = 0;
            viewVisibility4 = 0;
            viewVisibility5 = 0;
            viewVisibility3 = 0;
        }
        // Only bit 2048, which invalidateAll sets, attaches the click listeners. Later partial
        // passes leave them in place.
        if ((dirtyFlags2 & 2048) != 0) {
            this.separator.setOnClickListener(this.clickListener1);
            this.titleText.setOnClickListener(this.clickListener2);
            this.subtitleText.setOnClickListener(this.clickListener3);
        }
        // Each setter is gated by the same mask as the block that computed its value, so a view
        // changes only when its own field, the presenter or a full rebind is pending. Example:
        // textVisible set to false sets bit 512, mask 2816 matches, and actionText becomes GONE
        // while every other view keeps its state.
        if ((dirtyFlags2 & 2306) != 0) {
            TextViewBindingAdapter.setText(this.titleText, fragmentTextCore);
        }
        if ((dirtyFlags2 & 2320) != 0) {
            this.titleText.setVisibility(viewVisibility3);
        }
        if ((dirtyFlags2 & 3328) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, fragmentLabelCore);
        }
        if ((dirtyFlags2 & 2336) != 0) {
            this.subtitleText.setVisibility(fragmentPresenterCrossVisibleViewGone);
        }
        if ((dirtyFlags2 & 2308) != 0) {
            TextViewBindingAdapter.setText(this.actionText, fragmentText2Core);
        }
        if ((dirtyFlags2 & 2816) != 0) {
            this.actionText.setVisibility(viewVisibility2);
        }
        if ((dirtyFlags2 & 2432) != 0) {
            TextViewBindingAdapter.setText(this.valueText, fragmentCaptionCore);
        }
        if ((dirtyFlags2 & 2312) != 0) {
            this.valueText.setVisibility(viewVisibility4);
        }
        if ((dirtyFlags2 & 2368) != 0) {
            // captionText gets the title text, and its visibility follows titleVisible.
            TextViewBindingAdapter.setText(this.captionText, fragmentTitleCore);
        }
        if ((dirtyFlags2 & 2305) != 0) {
            this.captionText.setVisibility(viewVisibility5);
        }
    }

    @Override // app.listener.PositionClickListener.ClickCallback
    public final void onItemClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    // Each branch reads the presenter at click time and skips the call when none
                    // is set, so a click before setFragment has no effect.
                    PermissionPresenter fragmentModel6 = this.fragmentModel;
                    boolean fragmentModel6Not = fragmentModel6 != null;
                    if (fragmentModel6Not) {
                        fragmentModel6.onCancelClicked();
                    }
                }
            } else {
                PermissionPresenter fragmentModel5 = this.fragmentModel;
                if (fragmentModel5 != null) {
                    fragmentModel5.onConfirmClicked();
                }
            }
        } else {
            PermissionPresenter fragmentModel4 = this.fragmentModel;
            if (fragmentModel4 != null) {
                fragmentModel4.onDismissRequested();
            }
        }
    }
}
