/*
 * Bottom-sheet dialog that pages through relevancy opinions for one article with a ViewPager,
 * page-dot indicators and prev/next flags kept on the presenter. The builder stores the article
 * and tags on a new RelevancyPresenter tied to the dialog. On view creation the dialog injects its
 * preferences, sets up the pager, applies the day or night theme and asks the presenter to start
 * loading. When the presenter reports loaded items, the dialog fills the adapter and rebuilds the
 * dots and arrows. Page changes then move the dots and arrow flags, and each chosen status is
 * posted as a CardOrder event.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ObjectUtils;

import app.data.CardRepository;
import app.databinding2.PagerFragmentBinding;
import app.district.list.OpinionPagerAdapter;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.feed.model.StatusLevel;
import app.pager.transformers.FadeTransformer;
import app.prefs.AppPreferences;
import app.ui.base.BindingBottomSheetDialogFragment;

import java.util.List;

public class RelevancyDialog extends BindingBottomSheetDialogFragment<PagerFragmentBinding, RelevancyPresenter> implements RelevancyView, ViewPager.OnPageChangeListener {

    private OpinionPagerAdapter adapter;
    private ImageView[] indicators;

    AppPreferences preferences;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_relevancy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Injection has to happen before applyTheme, which reads preferences.
        InShortsApp.getInstance().getAppComponent().inject(this);

        adapter = new OpinionPagerAdapter(getContext(), this);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPageTransformer(false, new FadeTransformer());
        binding.viewPager.addOnPageChangeListener(this);
        applyTheme();
        // Starts the presenter's load; loaded items come back through onItemsLoaded.
        viewModel.onNextPage();
        // Labels are localised for the language derived from the article's tenant code, so source
        // must be non-null by this point.
        bindLabels();
        return binding.getRoot();
    }

    private void bindLabels() {
        Language language = Language.fromCode(viewModel.source.entity.getTenant());
        ObjectUtils.setLocalizedText(getContext(), language, binding.errorMsg, R.string.relevancy_error);
        ObjectUtils.setLocalizedText(getContext(), language, binding.loadingMsg, R.string.relevancy_loading);
        String btnText = ObjectUtils.getLocalizedText(getContext(), language, R.string.native_btn_text);
        binding.retryButton.setText(btnText);
    }

    private void applyTheme() {
        if (preferences.isNightMode()) {
            binding.root.setBackgroundColor(getResources().getColor(R.color.relvancy_bottomsheet_color_night));
            binding.rightGradient.setBackgroundResource(R.drawable.relevancy_gradient_right_dark);
            binding.leftGradient.setBackgroundResource(R.drawable.relevancy_gradient_left_dark);
        } else {
            binding.root.setBackgroundColor(getResources().getColor(R.color.relvancy_bottomsheet_color_day));
            binding.rightGradient.setBackgroundResource(R.drawable.relevancy_gradient_right);
            binding.leftGradient.setBackgroundResource(R.drawable.relevancy_gradient_left);
        }
    }

    /**
     * With zero or one page both arrows are off; otherwise next is turned on and prev keeps its
     * current value until onPageSelected changes it.
     */
    private void updateArrows() {
        if (adapter.getCount() <= 1) {
            viewModel.prevEnabled.set(false);
            viewModel.nextEnabled.set(false);
        } else {
            viewModel.nextEnabled.set(true);
        }
    }

    /**
     * Creates one dot per page with 10-pixel side margins and marks the first dot selected; with
     * zero or one page the footer is only cleared and the indicators array keeps its previous
     * value.
     */
    private void buildIndicators() {
        binding.footer.removeAllViews();
        int position = 0;
        int count = adapter.getCount();
        if (count <= 1) return;
        indicators = new ImageView[count];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);

            indicators[i].setLayoutParams(params);
            indicators[i].setImageResource(R.drawable.relevancy_bottomsheet_indicator_default);
            binding.footer.addView(indicators[i]);
            binding.footer.bringToFront();
        }

        indicators[position].setImageResource(R.drawable.relevancy_bottomsheet_indicator_selected);
    }

    @Override
    public void onItemsLoaded() {
        // items is null after reload clears it, so a call before loadTags has stored a new list
        // changes nothing.
        if (viewModel.items != null) {
            adapter.setOpinions(viewModel.items);
            buildIndicators();
            updateArrows();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only the status chosen on the first page is posted again on dismiss, and only if one was
        // chosen.
        if (viewModel.currentItemId != null && viewModel.currentItem != null) {
            viewModel.eventTracker.post(new CardRepository.CardOrder(viewModel.currentItem, viewModel.currentItemId));
        }
    }

    @Override
    public void onNextPage() {
        // With the defaults currentPage 0 and pageCount 1, the first call moves to page 1 and
        // reloads; any later call finds 1 < 1 false and shows the empty state.
        if (viewModel.currentPage < viewModel.pageCount) {
            viewModel.currentPage++;
            viewModel.reload();
        } else {
            viewModel.showEmptyState();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pagers of zero or one page skip all arrow and dot updates.
        if (indicators.length <= 1) return;
        // Example with three pages: position 0 gives prev off and next on, position 1 both on,
        // position 2 prev on and next off.
        if (position == 0) {
            viewModel.prevEnabled.set(false);
        } else {
            viewModel.prevEnabled.set(true);
        }

        if (position == adapter.getCount() - 1) {
            viewModel.nextEnabled.set(false);
        } else {
            viewModel.nextEnabled.set(true);
        }

        // All dots are reset first so exactly one ends up selected.
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageResource(R.drawable.relevancy_bottomsheet_indicator_default);
        }

        indicators[position].setImageResource(R.drawable.relevancy_bottomsheet_indicator_selected);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemSelected(StatusLevel item, Long id, int position) {
        // Only a choice on the first page is remembered for onDismiss; every choice, on any page,
        // is posted right away.
        if (position == 0) {
            viewModel.currentItem = item;
            viewModel.currentItemId = id;
        }
        viewModel.eventTracker.post(new CardRepository.CardOrder(item, id));
    }

    public static class RelevancyBuilder {
        List<String> tags;
        ArticleInfo source;

        public RelevancyBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public RelevancyBuilder setSource(ArticleInfo item) {
            this.source = item;
            return this;
        }

        /**
         * source and tags are stored on the presenter, not the dialog; the dialog reaches them
         * through viewModel.
         */
        public RelevancyDialog build(Activity provider) {
            RelevancyDialog evaluationDialog = new RelevancyDialog();
            RelevancyPresenter evaluationPresenter = new RelevancyPresenter(evaluationDialog, provider);
            evaluationPresenter.source = source;
            evaluationPresenter.tags = tags;

            evaluationDialog.viewModel = evaluationPresenter;

            return evaluationDialog;
        }
    }
}
