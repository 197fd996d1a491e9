/*
 * Shows one relevancy tag as a row of green, yellow and red options. bindTag loads the tag's
 * options from the CardRepository on an IO thread and hands them to the
 * RelevancyTagOptionPresenter on the main thread. It then renders them through bindOptions or,
 * when there are none, deletes the tag and asks the RelevancyView for the next page. The presenter
 * calls back into showSelectedStatus to pop the check mark of a chosen option.
 */
package com.jalritor.app.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.database.dao.RelevancyTagOption;
import com.jalritor.app.ui.fragments.dialog.RelevancyView;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.data.CardRepository;
import app.databinding2.RelevancyContentBindingBase;
import app.feed.model.StatusLevel;
import app.ui.base.BindingLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class RelevancyTagOptionItem extends BindingLinearLayout<RelevancyContentBindingBase, RelevancyTagOptionPresenter> implements RelevancyOptionView {
    @Inject
    CardRepository tagService;

    public RelevancyTagOptionItem(Context context, RelevancyView relevancyView) {
        super(context);
        ((RelevancyTagOptionPresenter) this.viewModel).tagSelector = relevancyView;
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Colors follow night mode and are set again from bindOptions on every bind, so a changed
     * theme shows on the next bind.
     */
    private void initBinding() {
        boolean nightMode = ((RelevancyTagOptionPresenter) this.viewModel).preferences.isNightMode();
        int labelColor = ColorUtils.getColor(getContext(), nightMode ? R.color.white : R.color.relevancy_option_label);
        int helperColor = ColorUtils.getColor(getContext(), nightMode ? R.color.relevancy_message_night : R.color.relevancy_helper_text);
        ((RelevancyContentBindingBase) this.binding).greenLabel.setTextColor(labelColor);
        ((RelevancyContentBindingBase) this.binding).yellowLabel.setTextColor(labelColor);
        ((RelevancyContentBindingBase) this.binding).redLabel.setTextColor(labelColor);
        ((RelevancyContentBindingBase) this.binding).optionDescription.setTextColor(helperColor);
    }

    @Override
    public RelevancyTagOptionPresenter createViewModel() {
        return new RelevancyTagOptionPresenter(this, getContext());
    }

    public void bindTag(RelevancyTag relevancyTag, int i) {
        // The level is parsed from the tag's stored status before the async load, and is later
        // used to preselect that option.
        StatusLevel fromLabel = StatusLevel.fromLabel(relevancyTag.getStatus());
        ((RelevancyContentBindingBase) this.binding).optionDescription.setAutoFit(true);
        ((RelevancyContentBindingBase) this.binding).optionDescription.setMaxLines(2);
        // Results come back on the main thread because the later steps touch views; both outcomes
        // are handled in doOnNext and doOnError, and the empty consumers in subscribe only keep an
        // error from reaching RxJava's global handler.
        this.tagService.loadHistory(relevancyTag).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext((Consumer<List<RelevancyTagOption>>) list -> {
            ((RelevancyTagOptionPresenter) this.viewModel).tagOptions = list;
            if (!ObjectUtils.isEmpty(list)) {
                ((RelevancyTagOptionPresenter) this.viewModel).tagId = relevancyTag.getId();
                ((RelevancyTagOptionPresenter) this.viewModel).query = relevancyTag.getLabel();
                ((RelevancyTagOptionPresenter) this.viewModel).selectOption(fromLabel);
                ((RelevancyTagOptionPresenter) this.viewModel).position = i;
                // bindOptions reads the list through the presenter, so it has to come after the
                // assignment above.
                bindOptions(relevancyTag);
                return;
            }
            // With no options, the tag is marked enabled, refreshed and deleted, and the view
            // skips to the next page.
            relevancyTag.setEnabled(Boolean.valueOf(true));
            relevancyTag.refresh();
            relevancyTag.delete();
            ((RelevancyTagOptionPresenter) this.viewModel).tagSelector.onNextPage();
        }).doOnError((Consumer<Throwable>) th -> {
            // A load failure is logged and also skips to the next page.
            CrashLogger.logErrorException("RelevancyTagFrag", "Failed to load tag options", th);
            ((RelevancyTagOptionPresenter) this.viewModel).tagSelector.onNextPage();
        }).subscribe(list -> { }, th -> { });
    }

    /**
     * Each option's name picks its slot: an option already marked selected is drawn at 0.25 alpha
     * with its label gone, any other at full alpha with its label visible, and the slot's label
     * shows the option's code. Options naming another level are skipped, and when two options name
     * the same level the later one wins.
     */
    public void bindOptions(RelevancyTag relevancyTag) {
        ((RelevancyContentBindingBase) this.binding).relevancyTitle.setText(relevancyTag.getCode());
        initBinding();
        for (RelevancyTagOption relevancyTagOption : ((RelevancyTagOptionPresenter) this.viewModel).tagOptions) {
            switch (StatusLevel.fromLabel(relevancyTagOption.getName())) {
                case GREEN:
                    // A null selected value counts as false.
                    if (ObjectUtils.valueOrDefault(relevancyTagOption.getSelected(), (Boolean) false).booleanValue()) {
                        ((RelevancyContentBindingBase) this.binding).greenOption.setAlpha(0.25f);
                        ((RelevancyContentBindingBase) this.binding).greenLabel.setVisibility(8);
                    } else {
                        ((RelevancyContentBindingBase) this.binding).greenOption.setAlpha(1.0f);
                        ((RelevancyContentBindingBase) this.binding).greenLabel.setVisibility(0);
                    }
                    ((RelevancyContentBindingBase) this.binding).greenLabel.setText(relevancyTagOption.getCode());
                    break;
                case YELLOW:
                    if (ObjectUtils.valueOrDefault(relevancyTagOption.getSelected(), (Boolean) false).booleanValue()) {
                        ((RelevancyContentBindingBase) this.binding).yellowOption.setAlpha(0.25f);
                        ((RelevancyContentBindingBase) this.binding).yellowLabel.setVisibility(8);
                    } else {
                        ((RelevancyContentBindingBase) this.binding).yellowOption.setAlpha(1.0f);
                        ((RelevancyContentBindingBase) this.binding).yellowLabel.setVisibility(0);
                    }
                    ((RelevancyContentBindingBase) this.binding).yellowLabel.setText(relevancyTagOption.getCode());
                    break;
                case RED:
                    if (ObjectUtils.valueOrDefault(relevancyTagOption.getSelected(), (Boolean) false).booleanValue()) {
                        ((RelevancyContentBindingBase) this.binding).redOption.setAlpha(0.25f);
                        ((RelevancyContentBindingBase) this.binding).redLabel.setVisibility(8);
                    } else {
                        ((RelevancyContentBindingBase) this.binding).redOption.setAlpha(1.0f);
                        ((RelevancyContentBindingBase) this.binding).redLabel.setVisibility(0);
                    }
                    ((RelevancyContentBindingBase) this.binding).redLabel.setText(relevancyTagOption.getCode());
                    break;
                default:
            }
        }
    }

    @Override
    public void showSelectedStatus(StatusLevel statusLevel) {
        ImageView imageView;
        // Null or any level other than the three does nothing; otherwise the matching check grows
        // from half to full size over 150 ms.
        if (statusLevel != null) {
            switch (statusLevel) {
                case GREEN:
                    imageView = ((RelevancyContentBindingBase) this.binding).greenCheck;
                    break;
                case YELLOW:
                    imageView = ((RelevancyContentBindingBase) this.binding).yellowCheck;
                    break;
                case RED:
                    imageView = ((RelevancyContentBindingBase) this.binding).redCheck;
                    break;
                default:
                    imageView = null;
                    break;
            }
            if (imageView != null) {
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, ImageView.SCALE_X, 0.5f, 1.0f);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, ImageView.SCALE_Y, 0.5f, 1.0f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(150);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.playTogether(ofFloat, ofFloat2);
                animatorSet.start();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.relevancy_tag_option;
    }
}
