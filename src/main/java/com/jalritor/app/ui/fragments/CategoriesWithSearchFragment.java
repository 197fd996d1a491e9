/*
 * Builds a categories page with search and switches it against a search view and an option view by
 * animating them. onCreateView wires the child views, then fills localized labels, clears the
 * live-card row and schedules the presenter's loads; the presenter answers through showCategories
 * and showSubcategories. The transitions in onDragDistance, onResume4, slideInLiveCards and
 * onPause4 each store a new AnimatorSet on the presenter and return early while the previous one
 * still runs, so only one transition plays at a time. The live-card row is rebuilt in a fixed
 * order: opinion buttons, then live cards, then an optional live-score banner.
 */
package com.jalritor.app.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Article2;
import com.jalritor.app.database.dao.LiveCard;
import com.jalritor.app.ui.activities.MyOpinionsActivity;
import com.jalritor.app.ui.activities.SearchLauncher;
import com.jalritor.app.ui.activities.SelectDistrictActivity;
import com.jalritor.app.ui.activities.UserRecordActivity;
import com.jalritor.app.ui.customView.AspectRatioImageView;
import com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesView;
import com.jalritor.app.ui.customView.search.SearchViewModel;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.KeyboardUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.callbacks.LifecycleListener;
import app.databinding2.BaseCategoryWithSearchBinding;
import app.databinding2.SearchBaseBinding;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.feed.model.NewsCategory;
import app.feed.model.NewsCategoryHolder;
import app.prefs.DisplayAgent;
import app.ui.base.BindingSupportFragment;
import app.ui.action.DelayedAction;

import java.util.List;

/**
 * Acts as both the lifecycle listener and the CategoriesView handed to the presenter, the search
 * view and the option view, so their callbacks land on the methods below.
 */
public class CategoriesWithSearchFragment
		extends
		BindingSupportFragment<BaseCategoryWithSearchBinding, CategoriesWithSearchPresenter>
		implements LifecycleListener, CategoriesView {

	/**
	 * Static and stateless, so every animator in every instance can share it; used for the alpha
	 * fades.
	 */
	private static final LinearInterpolator linearInterpolator =
			new LinearInterpolator();
	/**
	 * A factor of 4 gives a strong ease-out; used for the translations so sliding views settle
	 * gently at the end.
	 */
	private static final DecelerateInterpolator decelerateInterpolator =
			new DecelerateInterpolator(4);
	/**
	 * Set only by addBannerView and cleared by resetOpinionContainer, so it is non-null only while
	 * a banner sits in the live-card row.
	 */
	private LiveScoreCategoriesView bannerView;
	/*
	 * NewsHomeBinding's field names don't follow the ids NewsHomeBindingImpl binds to them. By id,
	 * txtSearchSuggestion is the change-district label, lblSuggestedTag the search hint,
	 * lblLiveCards the suggested-tags label, liveCardsLayout the search section,
	 * scrollViewCategory the live cards section, and viewStripCategories and viewStrip are the
	 * strips under the suggested-tags and categories labels.
	 */

	@Override
	public CategoriesWithSearchPresenter createViewModel() {
		// The presenter gets this fragment as its view, and its fields (prefs, router, animatorSet
		// and so on) are read throughout the class.
		return new CategoriesWithSearchPresenter(this,
				getContext(),
				getActivity());
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_categories_with_search;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Runs the base inflation first, then showProgress wires the views before showError fills
		// them, so listeners exist before any data arrives.
		super.onCreateView(inflater, container, savedInstanceState);
		showProgress();
		// Fills the texts and loads the trending topics and live cards; nothing else does at start.
		showError();
		return binding.getRoot();
	}

	// Centers the section labels on wide screens
	private void adjustCategoriesAndTopicsLabels() {
		// Any failure in the casts below is caught and logged, so a layout with other params
		// cannot break view creation.
		try {
			// Only screens 600dp wide or more are changed; narrower screens keep the layout's own
			// gravity.
			if (InShortsApp.getScreenWidthDp() >= 600) {
				// labels[i] pairs with labelContainers[i]: the suggested-tags label with its
				// strip, and the categories label with its strip.
				View[] labels =
						{binding.categoryWithSearchDefault.lblLiveCards, binding.categoryWithSearchDefault.lblCategories};
				View[] labelContainers =
						{binding.categoryWithSearchDefault.viewStripCategories, binding.categoryWithSearchDefault.viewStrip};
				for (int i = 0; i < labels.length; i++) {
					View label = labels[i];
					View labelContainer = labelContainers[i];
					// Only the label's params are type-checked; the strip's params are cast to the
					// same type, and a mismatch throws into the catch below.
					if (label.getLayoutParams() instanceof
							android.widget.LinearLayout.LayoutParams) {
						LinearLayout.LayoutParams params =
								(LinearLayout.LayoutParams) label.getLayoutParams();
						params.gravity = Gravity.CENTER_HORIZONTAL;
						// Setting the params again makes the view relayout with the new gravity.
						label.setLayoutParams(params);
						params = (LinearLayout.LayoutParams) labelContainer
								.getLayoutParams();
						params.gravity = Gravity.CENTER_HORIZONTAL;
						labelContainer.setLayoutParams(params);
					}
				}
			}
		} catch (Exception e) {
			CrashLogger
					.logErrorException(CategoriesWithSearchFragment.class.getSimpleName(),
							"exception in adjustCategoriesAndTopicsLabels",
							e);
		}
	}

	@Override
	public void onResume4() {
		// Search state is checked first, so a back action while a search is busy only cancels that
		// search and leaves the page as it is.
		SearchViewModel searchViewModel =
				(SearchViewModel) binding.searchView.getViewModel();
		if (searchViewModel.isBusy) {
			searchViewModel.onSearchCancelled();
			return;
		}
		// Another transition is still running on the shared AnimatorSet; starting this one too
		// would fight over the same views.
		if (viewModel.animatorSet != null &&
				viewModel.animatorSet.isRunning()) {
			return;
		}
		viewModel.attachPlayerCallbacks();
		viewModel.animatorSet = new AnimatorSet();
		KeyboardUtils.hideKeyboardForActivity(getActivity());
		// The categories page is made visible at alpha 0 before animating, so it fades in instead
		// of popping in.
		binding.categoryWithSearchDefault.getRoot().setVisibility(View.VISIBLE);
		binding.categoryWithSearchDefault.categoriesScrollView.setAlpha(0);
		((SearchBaseBinding) binding.searchView.getBinding()).headerLayout.setAlpha(
				0);
		ObjectAnimator searchHeaderAlphaAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).headerLayout,
						View.ALPHA,
						1, 0);
		searchHeaderAlphaAnim.setDuration(300);
		searchHeaderAlphaAnim.setStartDelay(0);
		searchHeaderAlphaAnim.setInterpolator(linearInterpolator);
		// Read from the layout params, so this is the declared height, not the measured one.
		int headerHeight = ((SearchBaseBinding) binding.searchView
				.getBinding()).headerLayout.getLayoutParams().height;
		ObjectAnimator searchHeaderTransAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).headerLayout,
						View.TRANSLATION_Y,
						0, -headerHeight);
		searchHeaderTransAnim.setDuration(400);
		// The 100ms delays let the fades start before the slides.
		searchHeaderTransAnim.setStartDelay(100);
		searchHeaderTransAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator searchAlphaAnim = ObjectAnimator
				.ofFloat(binding.searchView, View.ALPHA, 1, 0);
		searchAlphaAnim.setDuration(300);
		searchAlphaAnim.setStartDelay(100);
		searchAlphaAnim.setInterpolator(linearInterpolator);
		ObjectAnimator contentAlphaAnim = ObjectAnimator
				.ofFloat(binding.categoryWithSearchDefault.categoriesScrollView, View.ALPHA, 0, 1);
		contentAlphaAnim.setDuration(200);
		contentAlphaAnim.setStartDelay(0);
		contentAlphaAnim.setInterpolator(linearInterpolator);
		// Content starts twice the header height below its place. With a 56px header it slides up
		// from 112 to 0 while the recent layout slides from 0 to -112.
		int contentTransValue =
				(((SearchBaseBinding) binding.searchView
						.getBinding()).headerLayout).getLayoutParams().height * 2;
		ObjectAnimator contentTransAnim = ObjectAnimator
				.ofFloat(binding.categoryWithSearchDefault.categoriesScrollView, View.TRANSLATION_Y,
						contentTransValue, 0);
		contentTransAnim.setDuration(400);
		contentTransAnim.setStartDelay(100);
		contentTransAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator recentLayoutAlphaAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).recentLayout,
						View.ALPHA, 1, 0);
		recentLayoutAlphaAnim.setDuration(300);
		recentLayoutAlphaAnim.setStartDelay(0);
		recentLayoutAlphaAnim.setInterpolator(linearInterpolator);
		int transValue = -contentTransValue;
		ObjectAnimator recentLayoutTransAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).recentLayout,
						View.TRANSLATION_Y,
						0, transValue);
		recentLayoutTransAnim.setDuration(400);
		recentLayoutTransAnim.setStartDelay(100);
		recentLayoutTransAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator recentLayoutAlphaAnim1 = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).recentLayout,
						View.ALPHA, 1, 0);
		recentLayoutAlphaAnim1.setDuration(300);
		recentLayoutAlphaAnim1.setStartDelay(0);
		recentLayoutAlphaAnim1.setInterpolator(linearInterpolator);
		// Fades the bottom gradient from its current alpha to 1, so it resumes smoothly even if an
		// earlier transition left it partly faded.
		ObjectAnimator backgroundAlphaAnim = ColorUtils
				.fadeAnimator(binding.imgBottomGradient,
						binding.imgBottomGradient.getAlpha(),
						1,
						300,
						0,
						linearInterpolator);
		viewModel.animatorSet.playTogether(searchHeaderAlphaAnim,
				searchHeaderTransAnim,
				searchAlphaAnim,
				contentAlphaAnim,
				contentTransAnim,
				recentLayoutAlphaAnim,
				recentLayoutTransAnim,
				recentLayoutAlphaAnim1,
				backgroundAlphaAnim);
		// Added before start so the listener sees the whole run of this set.
		viewModel.animatorSet.addListener(new SearchRevealListener(this));
		viewModel.animatorSet.start();
	}

	private void resetOpinionContainer() {
		// Drops the banner reference along with the views, so pauseBanner and resumeBanner become
		// no-ops until a new banner is added.
		bannerView = null;
		binding.categoryWithSearchDefault.liveCardsContainer.removeAllViews();
		// The live-card section stays hidden until something is added back into it.
		binding.categoryWithSearchDefault.scrollViewCategory.setVisibility(View.GONE);
	}

	private void hideCategoryLabels() {
		// Hides the suggested-tags label, the topics list and its strip together; showCategories
		// shows all three again when it gets topics.
		binding.categoryWithSearchDefault.lblLiveCards.setVisibility(View.GONE);
		binding.categoryWithSearchDefault.suggestedTopics.setVisibility(View.GONE);
		binding.categoryWithSearchDefault.viewStripCategories.setVisibility(View.GONE);
	}

	@Override
	public void showProgress() {
		// Wires the page rather than showing progress: listeners, player callbacks, the search and
		// option views, colours and label alignment.
		binding.categoryWithSearchDefault.getRoot().setVisibility(View.VISIBLE);
		viewModel.initSwipeListeners();
		viewModel.attachPlayerCallbacks();
		binding.searchView.setSearchData(this, this);
		binding.optionView.bindData(this, this);
		// A category picked in the categories layout is wrapped with its own feed type and handed
		// to the presenter.
		binding.categoryWithSearchDefault.categoriesLayout.getViewModel().setSelectionFilter(
				category -> viewModel.notifyResult(new NewsCategoryHolder(category,
						category.getFeedType())));
		applyBorderColors();
		applyBackgroundGradient();
		adjustCategoriesAndTopicsLabels();
	}

	@Override
	public void hideProgress() {
		// Opens district selection; onActivityResult matches this request code 800 to refresh the
		// home screen.
		startActivityForResult(new Intent(getContext(),
				SelectDistrictActivity.class),
				800);
	}

	@Override
	public void showError() {
		// Language, region and district are read once and used for every label below, so all of
		// them follow the same saved settings.
		Language language = viewModel.prefs.getDefaultLanguage();
		CountryCode country = viewModel.prefs.getDefaultRegion();
		String district = viewModel.prefs.getCurrentDistrictLabel();
		ObjectUtils
				.setLocalizedText(getContext(), language, binding.categoryWithSearchDefault.lblSuggestedTag, R.string.search_hint);
		ObjectUtils
				.setLocalizedText(getContext(), language, binding.categoryWithSearchDefault.lblLiveCards, R.string.suggested_tags);
		ObjectUtils
				.setLocalizedText(getContext(), language, binding.categoryWithSearchDefault.lblCategories, R.string.categories);
		// Labels and the live-card row start hidden or empty; the loads scheduled below fill them
		// through showCategories and showSubcategories.
		hideCategoryLabels();
		resetOpinionContainer();
		// The loads are posted to the root view, so they run after the current layout pass. The
		// categories load then waits 1000ms and the subcategories load 1500ms, staggering the two.
		binding.getRoot().post(() -> {
			// Created inside the posted runnable, so it binds to the main thread's looper.
			Handler handler = new Handler();
			handler.postDelayed(() -> {
				viewModel.loadCategories(language, country);
			}, 1000);
			handler.postDelayed(() -> {
				viewModel.loadSubcategories(language);
			}, 1500);
		});
		// The categories layout is filled right away from the default order, without waiting for
		// any load.
		binding.categoryWithSearchDefault.categoriesLayout.setCategories(NewsCategory.defaultOrder(),
				language);
		binding.categoryWithSearchDefault.categoriesLayout
				.setSelectedCategory(viewModel.prefs.getLastActiveTag(language,
						country));
		binding.categoryWithSearchDefault.lblSuggestedTag
				.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,
						0,
						0,
						0);
		String districtText =
				getString(R.string.current_district_label_hi, district);
		String defaultDistrictText =
				getString(R.string.current_district_default_label_hi);
		ObjectUtils
				.setLocalizedText(getContext(), language, binding.categoryWithSearchDefault.txtSearchSuggestion, R.string.change_district);
		// A null district falls back to the default label; districtText is built either way but
		// only used here.
		if (null != district) {
			binding.categoryWithSearchDefault.lblSelectedDistrict.setText(districtText);
		} else {
			binding.categoryWithSearchDefault.lblSelectedDistrict.setText(defaultDistrictText);
		}
		binding.categoryWithSearchDefault.txtSearchSuggestion
				.setCompoundDrawablesWithIntrinsicBounds(0,
						0,
						R.drawable.ic_arrow_right,
						0);
		// The district change row is hidden on every call.
		binding.categoryWithSearchDefault.districtChangeContainer.setVisibility(View.GONE);
		// Only English shows the search section and sets searchVisible to true; every other
		// language hides it and sets it to false.
		if (Language.ENGLISH == language) {
			binding.categoryWithSearchDefault.liveCardsLayout.setVisibility(View.VISIBLE);
			viewModel.searchVisible.set(true);
		} else {
			binding.categoryWithSearchDefault.liveCardsLayout.setVisibility(View.GONE);
			viewModel.searchVisible.set(false);
		}
	}

	public void addOpinionButtons() {
		// Returns without touching the row when video opinions are off for the current language.
		if (!viewModel.prefs.isVideoOpinionEnabled(viewModel.prefs.getDefaultLanguage())) return;
		LayoutInflater inflater = getLayoutInflater();
		binding.categoryWithSearchDefault.scrollViewCategory.setVisibility(View.VISIBLE);
		View myOpinionView = inflater
				.inflate(R.layout.my_opinion_button,
						binding.categoryWithSearchDefault.liveCardsContainer,
						false);
		View addOpinionView = inflater
				.inflate(R.layout.add_opinion_button,
						binding.categoryWithSearchDefault.liveCardsContainer,
						false);
		DisplayAgent imageLoader =
				InShortsApp.getInstance().getImageLoader();
		int canvasSize = imageLoader
				.getBucketPixelSize(InShortsApp.getInstance(),
						R.dimen.add_opinion_height);
		FrameLayout frame =
				(FrameLayout) addOpinionView.findViewById(R.id.live_card_image_frame);
		// The add-opinion image frame is made square at the bucketed size.
		ObjectUtils.setSize(frame, canvasSize, canvasSize);
		ImageView liveCardImage = myOpinionView
				.findViewById(R.id.live_card_image);
		int height =
				imageLoader.getBucketPixelSize(InShortsApp.getInstance(),
						R.dimen.live_card_height);
		// The my-opinion card's width is its bucketed height times a fixed factor.
		int newWidth = (int) (height * 1.2790698f);
		ObjectUtils.setWidth(myOpinionView, newWidth);
		ImageView profileImage = addOpinionView
				.findViewById(R.id.user_profile_img);
		FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
		// A configured premium image wins. The signed-in Firebase user's photo is used only when
		// no such image is set.
		String photoUrl = viewModel.prefs.getConfigPremiumUserImage();
		FirebaseUser user =
				firebaseAuth != null ? firebaseAuth.getCurrentUser() :
						null;
		if (photoUrl == null && user != null &&
				user.getPhotoUrl() != null) photoUrl =
				user.getPhotoUrl().toString();
		TextView addOpinionLabel =
				(TextView) addOpinionView.findViewById(R.id.add_opinion_label);
		TextView myOpinionLabel =
				(TextView) myOpinionView.findViewById(R.id.my_opinion_label);
		Language language = viewModel.prefs.getDefaultLanguage();
		ObjectUtils
				.setLocalizedText(getContext(), language, addOpinionLabel, R.string.add_opinion);
		ObjectUtils
				.setLocalizedText(getContext(), language, myOpinionLabel, R.string.my_opinion);
		// Without a photo URL both images keep their layout defaults.
		if (!TextUtils.isEmpty(photoUrl)) {
			// Requesting Integer.MIN_VALUE as the size asks Glide for the original image size;
			// this copy is blurred and center-cropped for the add-opinion button.
			GlideHelper
					.with(getContext())
					.load(photoUrl)
					.override(Integer.MIN_VALUE,
							Integer.MIN_VALUE)
					.transform(new MultiTransformation(new jp.wasabeef.glide.transformations.BlurTransformation(5),
							new com.bumptech.glide.load.resource.bitmap.CenterCrop()))
					.into(profileImage);
			GlideHelper
					.with(getContext())
					.load(photoUrl)
					.centerCrop()
					.into(liveCardImage);
		}
		View frameImg =
				myOpinionView.findViewById(R.id.live_card_image_frame);
		// Tapping the add-opinion frame logs the tap and opens recording with RECORD_TYPE 0,
		// sliding the new screen in from the right.
		frame.setOnClickListener(new DelayedAction(300,
				() -> {
					viewModel.router.trackAddOpinionTapped((String) null);
					Intent intent =
							new Intent(getContext(), UserRecordActivity.class);
					intent.putExtra("RECORD_TYPE", 0);
					startActivity(intent);
					getActivity().overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
				}));
		// Tapping the my-opinion image frame logs the tap and opens the list of the user's
		// opinions.
		frameImg.setOnClickListener(new DelayedAction(300,
				() -> {
					viewModel.router.trackMyOpinionsTapped();
					startActivity(new Intent(getContext(), MyOpinionsActivity.class));
					getActivity().overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
				}));
		// Both inserts use index 0, so the add-opinion button ends up first and the my-opinion
		// card second, ahead of any live cards already in the row.
		binding.categoryWithSearchDefault.liveCardsContainer.addView(myOpinionView, 0);
		binding.categoryWithSearchDefault.liveCardsContainer.addView(addOpinionView, 0);
	}

	public void refreshOpinionButtons() {
		// When opinions are now off, the buttons at the head of the row are removed. When they are
		// on, addOpinionButtons inserts them at the front again.
		if (!viewModel.prefs.isVideoOpinionEnabled(viewModel.prefs.getDefaultLanguage())) {
			LinearLayout container = binding.categoryWithSearchDefault.liveCardsContainer;
			// Each lookup searches only the first child's subtree, so only buttons at the head of
			// the row are found.
			View addOpinionView =
					container.getChildAt(0) != null ? container
							.getChildAt(0)
							.findViewById(R.id.add_opinion_btn) :
							null;
			View myOpinionView =
					container.getChildAt(0) != null ? container
							.getChildAt(0)
							.findViewById(R.id.my_opinion_btn) :
							null;
			// Drop the opinion buttons at the head of the container
			while (addOpinionView != null || myOpinionView != null) {
				// Removal stops at the first child holding neither button, so the live cards and
				// banner after it stay.
				container.removeViewAt(0);
				addOpinionView =
						container.getChildAt(0) != null ? container
								.getChildAt(0)
								.findViewById(R.id.add_opinion_btn) :
								null;
				myOpinionView =
						container.getChildAt(0) != null ? container
								.getChildAt(0)
								.findViewById(R.id.my_opinion_btn) :
								null;
			}
			// If only opinion buttons were in the row, the now-empty section is hidden.
			if (container.getChildCount() == 0) {
				binding.categoryWithSearchDefault.scrollViewCategory.setVisibility(View.GONE);
			}
		} else {
			addOpinionButtons();
		}
	}

	@Override
	public ScrollView getScrollView() {
		// The same scroll view the transitions fade and slide.
		return binding.categoryWithSearchDefault.categoriesScrollView;
	}

	private void addBannerView() {
		// The banner is built only when analytics reports active. It is appended at the end of the
		// row.
		if (viewModel.analytics.isActive()) {
			bannerView = new LiveScoreCategoriesView(getContext());
			bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			bannerView.bind(getActivity());
			binding.categoryWithSearchDefault.liveCardsContainer.addView(bannerView);
		}
	}

	@Override
	public void showCategories(List<Article2> topicsList) {
		// An empty list hides the suggested-tags label, strip and list instead of showing an empty
		// section.
		if (!topicsList.isEmpty()) {
			binding.categoryWithSearchDefault.viewStripCategories.setVisibility(View.VISIBLE);
			binding.categoryWithSearchDefault.lblLiveCards.setVisibility(View.VISIBLE);
			binding.categoryWithSearchDefault.suggestedTopics.setVisibility(View.VISIBLE);
			binding.categoryWithSearchDefault.suggestedTopics.setTopics(topicsList);
			binding.categoryWithSearchDefault.suggestedTopics
					.setListener((article, view, position) -> {
						viewModel.router.trackSuggestedTopicClicked(article.getTitle(),
								article.getRank(),
								article.getAuthor());
						SearchLauncher
								.openTopicSearch((Activity) getContext(),
										null,
										article.getTitle(),
										article.getSummary(),
										article.getAuthor());
					});
		} else {
			hideCategoryLabels();
		}
	}

	@Override
	public void showSubcategories(List<LiveCard> subcategoriesList) {
		try {
			// Clears the row first, so every call rebuilds the cards instead of adding to the old
			// ones.
			resetOpinionContainer();
			final int liveCardHeight = InShortsApp
					.getInstance()
					.getImageLoader()
					.getBucketPixelSize(InShortsApp.getInstance(), R.dimen.live_card_height);
			// Counts the cards so each click reports its position; finalCardIndex copies it
			// because the lambda needs an effectively final value.
			int cardIndex = 0;
			LayoutInflater inflater = getLayoutInflater();
			// Opinion buttons go in before any cards. addOpinionButtons returns early when they
			// are disabled.
			addOpinionButtons();
			// With an empty list only the opinion buttons and banner are added, and the section
			// stays hidden unless addOpinionButtons shows it.
			if (!subcategoriesList.isEmpty()) {
				binding.categoryWithSearchDefault.scrollViewCategory.setVisibility(View.VISIBLE);
				for (LiveCard subcategory :
						subcategoriesList) {
					int finalCardIndex = cardIndex;
					View liveCardView =
							inflater.inflate(R.layout.live_card_view,
									binding.categoryWithSearchDefault.liveCardsContainer,
									false);
					binding.categoryWithSearchDefault.liveCardsContainer.addView(liveCardView);
					AspectRatioImageView cardImage =
							liveCardView.findViewById(R.id.live_card_image);
					liveCardView.findViewById(R.id.live_card_image_frame)
							.setOnClickListener(new DelayedAction(300,
									() -> {
										viewModel.router.trackSuggestedTopicClicked(subcategory.getName(),
												finalCardIndex,
												subcategory.getSummary());
										SearchLauncher
												.openTopicSearch((Activity) getContext(),
														null,
														subcategory
																.getName(),
														subcategory
																.getCaption(),
														subcategory
																.getSummary());
									}));
					float aspectRatio;
					int cardWidth;
					String imageUrl;
					// Night and day mode use different image fields and different pairs of numbers
					// for the ratio. Multiplying by 1.0f forces float division, so width 300 over
					// 200 gives 1.5 and not 1.
					if (viewModel.prefs.isNightMode()) {
						imageUrl = subcategory.getLabel();
						aspectRatio =
								(1.0f) * subcategory.getStartDay()
										.intValue() / subcategory.getHeight()
										.intValue();
						// With a bucketed card height of 240 and a ratio of 1.5, the card is 360px
						// wide; that width is also passed when building the image URL.
						cardWidth = (int) (liveCardHeight * aspectRatio);
						liveCardView.setBackgroundResource(R.drawable.shadow_12_24_00_70_arc);
					} else {
						imageUrl = subcategory.getBadge();
						aspectRatio =
								(1.0f) * subcategory.getWidth().intValue() /
										subcategory.getSortIndex()
										.intValue();
						cardWidth = (int) (liveCardHeight * aspectRatio);
						liveCardView.setBackgroundResource(R.drawable.shadow_12_24_aa_arc);
					}
					cardImage.setAspectRatio(aspectRatio);
					// The URL is built for the computed card width.
					String imgUrl = viewModel.navigation
							.getImageUrl(imageUrl,
									cardWidth);
					GlideHelper
							.with(this)
							.load(imgUrl)
							.override(Integer.MIN_VALUE,
									Integer.MIN_VALUE)
							.into(cardImage);
					cardIndex++;
				}
			}
			// Added after the cards, so the banner always ends the row.
			addBannerView();
		} catch (Exception e) {

		}
	}

	/**
	 * Brings in the option view: it slides in from one screen width to the right while fading in,
	 * and the bottom gradient fades out.
	 */
	public void slideInLiveCards() {
		if (viewModel.animatorSet != null &&
				viewModel.animatorSet.isRunning()) {
			return;
		}
		viewModel.animatorSet = new AnimatorSet();
		// The presenter is told the categories page is no longer visible before the animation
		// starts.
		viewModel.setVisible(false);
		// The option view is filled before it becomes visible.
		binding.optionView.populateView();
		ObjectAnimator alphaAnim =
				ObjectAnimator.ofFloat(binding.optionView,
						View.ALPHA,
						0,
						1);
		alphaAnim.setDuration(200);
		alphaAnim.setStartDelay(0);
		alphaAnim.setInterpolator(linearInterpolator);
		// Screen width in pixels, so the option view starts fully off the right edge.
		int sss = InShortsApp.getScreenWidthPx();
		ObjectAnimator translateAnim =
				ObjectAnimator.ofFloat(binding.optionView,
						View.TRANSLATION_X,
						sss,
						0);
		translateAnim.setDuration(400);
		translateAnim.setStartDelay(0);
		translateAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator backgroundAlphaAnim = ColorUtils
				.fadeAnimator(binding.imgBottomGradient,
						binding.imgBottomGradient.getAlpha(),
						0,
						300,
						0,
						linearInterpolator);
		viewModel.animatorSet.playTogether(alphaAnim, translateAnim, backgroundAlphaAnim);
		viewModel.animatorSet.addListener(new CategoriesHideListener(this));
		viewModel.animatorSet.start();
	}

	@Override
	public void onDragDistance(float distance) {
		if (viewModel.animatorSet != null &&
				viewModel.animatorSet.isRunning()) {
			return;
		}
		// Player callbacks are detached while search is open; onResume4 and showProgress attach
		// them again.
		viewModel.detachPlayerCallbacks();
		viewModel.animatorSet = new AnimatorSet();
		viewModel.setVisible(false);
		// Earlier search results are cleared before the search view is shown.
		binding.searchView.getViewModel().resetSearch();
		((SearchBaseBinding) binding.searchView.getBinding()).headerLayout.setAlpha(
				0);
		ObjectAnimator searchAlphaAnim =
				ObjectAnimator.ofFloat(binding.searchView,
						View.ALPHA,
						0,
						1);
		searchAlphaAnim.setDuration(400);
		searchAlphaAnim.setStartDelay(0);
		searchAlphaAnim.setInterpolator(linearInterpolator);
		ObjectAnimator searchHeaderAlphaAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).headerLayout,
						View.ALPHA,
						0,
						1);
		searchHeaderAlphaAnim.setDuration(400);
		searchHeaderAlphaAnim.setStartDelay(0);
		searchHeaderAlphaAnim.setInterpolator(linearInterpolator);
		int headerHeight = ((SearchBaseBinding) binding.searchView
				.getBinding()).headerLayout.getLayoutParams().height;
		ObjectAnimator searchHeaderTransAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).headerLayout,
						View.TRANSLATION_Y,
						-headerHeight, 0);
		searchHeaderTransAnim.setDuration(500);
		searchHeaderTransAnim.setStartDelay(0);
		searchHeaderTransAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator contentAlphaAnim = ObjectAnimator
				.ofFloat(binding.categoryWithSearchDefault.categoriesScrollView,
						View.ALPHA,
						1, 0);
		contentAlphaAnim.setDuration(400);
		contentAlphaAnim.setStartDelay(0);
		contentAlphaAnim.setInterpolator(linearInterpolator);
		// Mirrors onResume4: content slides from the drag distance down to twice the header height
		// while the recent layout slides from minus that value to 0.
		int contentTransValue =
				(((SearchBaseBinding) binding.searchView
						.getBinding()).headerLayout).getLayoutParams().height * 2;
		ObjectAnimator contentTransAnim = ObjectAnimator
				.ofFloat(binding.categoryWithSearchDefault.categoriesScrollView,
						View.TRANSLATION_Y,
						distance,
						contentTransValue);
		contentTransAnim.setDuration(500);
		contentTransAnim.setStartDelay(0);
		contentTransAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator recentLayoutAlphaAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).recentLayout,
						View.ALPHA, 0,
						1);
		recentLayoutAlphaAnim.setDuration(400);
		recentLayoutAlphaAnim.setStartDelay(0);
		recentLayoutAlphaAnim.setInterpolator(linearInterpolator);
		int transValue = -contentTransValue;
		ObjectAnimator recentLayoutTransAnim = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).recentLayout,
						View.TRANSLATION_Y,
						transValue,
						0);
		recentLayoutTransAnim.setDuration(500);
		// The recent layout's slide starts 100ms late, so the fades lead it in.
		recentLayoutTransAnim.setStartDelay(100);
		recentLayoutTransAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator recentLayoutAlphaAnim1 = ObjectAnimator
				.ofFloat(((SearchBaseBinding) binding.searchView
						.getBinding()).recentLayout,
						View.ALPHA, 0,
						1);
		recentLayoutAlphaAnim1.setDuration(400);
		recentLayoutAlphaAnim1.setStartDelay(0);
		recentLayoutAlphaAnim1.setInterpolator(linearInterpolator);
		// The gradient fades to 0 as search comes in; onResume4 fades it back to 1.
		ObjectAnimator backgroundAlphaAnim = ColorUtils
				.fadeAnimator(binding.imgBottomGradient,
						binding.imgBottomGradient.getAlpha(),
						0, 300, 0,
						linearInterpolator);
		viewModel.animatorSet.playTogether(searchAlphaAnim,
				searchHeaderAlphaAnim,
				searchHeaderTransAnim,
				contentAlphaAnim,
				contentTransAnim,
				recentLayoutAlphaAnim,
				recentLayoutTransAnim,
				recentLayoutAlphaAnim1,
				backgroundAlphaAnim);
		viewModel.animatorSet
				.addListener(new SearchTransitionListener(this));
		viewModel.animatorSet.start();
	}

	@Override
	public void onPause4() {
		if (viewModel.animatorSet != null &&
				viewModel.animatorSet.isRunning()) {
			return;
		}
		viewModel.animatorSet = new AnimatorSet();
		// Marks the categories page as visible and shows its root before the option view leaves,
		// so nothing blank shows through.
		viewModel.setVisible(true);
		binding.categoryWithSearchDefault.getRoot().setVisibility(View.VISIBLE);
		ObjectAnimator alphaAnim =
				ObjectAnimator.ofFloat(binding.optionView,
						View.ALPHA,
						1,
						0);
		alphaAnim.setDuration(400);
		alphaAnim.setStartDelay(0);
		alphaAnim.setInterpolator(linearInterpolator);
		int sss = InShortsApp.getScreenWidthPx();
		ObjectAnimator translateAnim =
				ObjectAnimator.ofFloat(binding.optionView,
						View.TRANSLATION_X,
						0,
						sss);
		translateAnim.setDuration(400);
		translateAnim.setStartDelay(0);
		translateAnim.setInterpolator(decelerateInterpolator);
		ObjectAnimator backgroundAlphaAnim = ColorUtils
				.fadeAnimator(binding.imgBottomGradient,
						binding.imgBottomGradient.getAlpha(),
						1,
						300,
						0,
						linearInterpolator);
		viewModel.animatorSet.playTogether(alphaAnim, translateAnim, backgroundAlphaAnim);
		viewModel.animatorSet.addListener(new SearchFadeOutListener(this));
		viewModel.animatorSet.start();
	}

	private void applyBorderColors() {
		// The root, the scroll view and the separator colour follow the night-mode preference;
		// suggested topics get the same flag below.
		if (viewModel.prefs.isNightMode()) {
			ColorUtils
					.applyNightBackground(getContext(), binding.categoryWithSearchDefault.getRoot());
			ColorUtils
					.applyNightBackground(getContext(), binding.categoryWithSearchDefault.categoriesScrollView);
			ColorUtils
					.setTintColor(getContext(),
							binding.categoryWithSearchDefault.viewSeparator, R.color.border_1_night);
		} else {
			ColorUtils
					.applyDayBackground(getContext(), binding.categoryWithSearchDefault.getRoot());
			ColorUtils
					.applyDayBackground(getContext(), binding.categoryWithSearchDefault.categoriesScrollView);
			ColorUtils
					.setTintColor(getContext(), binding.categoryWithSearchDefault.viewSeparator, R.color.border_1_day);
		}
		binding.categoryWithSearchDefault.suggestedTopics
				.setNightMode(viewModel.prefs.isNightMode());
	}

	private void applyBackgroundGradient() {
		// Picks the gradient drawable to match the night-mode preference.
		binding.imgBottomGradient.setImageResource(viewModel.prefs.isNightMode() ?
				R.drawable.gradient_dark : R.drawable.gradient_white);
	}

	public void pauseBanner() {
		// Does nothing when no banner was added, either because analytics was inactive or because
		// the row was reset.
		if (bannerView != null) bannerView.initBinding();
	}

	public void resumeBanner() {
		if (bannerView != null) bannerView.updateLayout();
	}

	@Override
	public void showSearchBar() {
		binding.optionView.populateView();
	}

	public boolean isLiveCardsVisible() {
		// Reports the option view's visibility, which slideInLiveCards and onPause4 drive.
		return binding.optionView.getVisibility() == View.VISIBLE;
	}

	public boolean isSearchVisible() {
		// Reports the search view's own visibility flag; alpha changes from the transitions do not
		// affect it.
		return binding.searchView.getVisibility() == View.VISIBLE;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
								 Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the district request started by hideProgress, with result code 200, refreshes the
		// home screen.
		if (requestCode == 800 &&
				resultCode == 200) {
			viewModel.refreshHome();
		}
	}

	public void setSelectedCategory(FeedType feedType) {
		// Forwards to the categories layout, just as showError does when it restores the last
		// active tag.
		binding.categoryWithSearchDefault.categoriesLayout.setSelectedCategory(feedType);
	}

}
