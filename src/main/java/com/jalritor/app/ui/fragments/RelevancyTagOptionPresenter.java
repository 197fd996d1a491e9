/*
 * Holds the selection state of one relevancy tag's options. RelevancyTagOptionItem.bindTag fills
 * tagOptions, tagId, query and position. selectOption then sets the initial status and message
 * without saving, while applySelection saves a chosen status, reports it and notifies the
 * RelevancyView.
 */
package com.jalritor.app.ui.fragments;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.RelevancyTagOption;
import com.jalritor.app.ui.fragments.dialog.RelevancyView;
import com.jalritor.app.utils.ObjectUtils;

import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.data.UserDataRepository;
import app.feed.model.StatusLevel;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.ui.base.LinearViewModel;

import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class RelevancyTagOptionPresenter extends LinearViewModel<RelevancyOptionView> {

    /**
     * Tag label, sent to analytics as the query.
     */
    public String query;
    AnalyticsManager analytics;
    AppPreferences preferences;
    RxBus eventBus;
    CardRepository tagService;
    public final ObservableField<StatusLevel> selectedStatus = new ObservableField<>();
    /**
     * True when the last looked-up option was already marked selected; such an option is neither
     * recorded nor saved.
     */
    public final ObservableBoolean disabledFlag = new ObservableBoolean(false);

    public final ObservableField<String> message = new ObservableField<>("");
    RelevancyView tagSelector;
    /**
     * Set only when the tag has options.
     */
    Long tagId;
    public int position;
    List<RelevancyTagOption> tagOptions;
    RelevancyTagOption selectedOption;

    public RelevancyTagOptionPresenter(RelevancyOptionView relevancyOptionView, Context context) {
        super(relevancyOptionView, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void selectOption(StatusLevel statusLevel) {
        // Set when an option with the level's label is found; otherwise the default message and
        // UNKNOWN apply.
        boolean z;
        Iterator<RelevancyTagOption> it = this.tagOptions.iterator();
        while (true) {
            if (it.hasNext()) {
                RelevancyTagOption next = it.next();
                // The first match wins; tagOptions must be non-null here.
                if (next.getName().equals(statusLevel.getLabel())) {
                    this.disabledFlag.set(false);
                    if (next.getSelected()) {
                        this.disabledFlag.set(true);
                    } else {
                        this.selectedOption = next;
                        this.selectedStatus.set(statusLevel);
                    }
                    this.message.set(next.getValue());
                    z = true;
                    break;
                }
            } else {
                z = false;
                break;
            }
        }
        if (!z) {
            this.message.set(ObjectUtils.getLocalizedString(getContext2(), this.preferences.getDefaultLanguage(), R.string.relevancy_default_message));
            this.selectedStatus.set(StatusLevel.UNKNOWN);
        }
    }

    /**
     * Does nothing for an unbound tag or one without options, since tagId stays null then.
     */
    public void retrySelection(StatusLevel statusLevel) {
        if (this.tagId != null) {
            applySelection(statusLevel);
        }
    }

    public void applySelection(StatusLevel statusLevel) {
        // Unlike selectOption, finding no match leaves the message and status as they were.
        for (RelevancyTagOption relevancyTagOption : this.tagOptions) {
            if (relevancyTagOption.getName().equals(statusLevel.getLabel())) {
                this.disabledFlag.set(false);
                if (relevancyTagOption.getSelected()) {
                    this.disabledFlag.set(true);
                } else {
                    this.selectedOption = relevancyTagOption;
                    model.showSelectedStatus(statusLevel);
                    this.selectedStatus.set(statusLevel);
                    // onErrorComplete turns a failed save into completion, so analytics,
                    // onItemSelected and the event post run either way; there is no observeOn, so
                    // these run on the thread the save completes on, not necessarily the main
                    // thread.
                    this.tagService.saveStatus(this.tagId, statusLevel).subscribeOn(Schedulers.io()).onErrorComplete().doOnComplete(() -> {
                        this.analytics.trackRelevancyOptionSelected(this.query, statusLevel.getLabel(), this.position);
                        this.tagSelector.onItemSelected(statusLevel, this.tagId, this.position);
                        this.eventBus.post(new UserDataRepository.SyncError());
                    }).subscribe();
                }
                this.message.set(relevancyTagOption.getValue());
                return;
            }
        }
    }
}
