/*
 * Base for feed cards that pair a data-binding layout with a card view model, plus a factory that
 * picks the card class for a feed item. The constructor builds the view model through
 * createViewModel before any subclass constructor body runs, so subclasses can fill view-model
 * fields right after calling super. inflate then inflates the layout whose id clearDisposables
 * returns, binds the view model under the variable id from onPause, and calls the view model's
 * onAttached. The remaining hooks are empty or plain defaults that subclasses override for
 * visibility, playback, pause and resume, and theming.
 */
package com.jalritor.app.ui.customView.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import app.feed.card.Card;
import app.feed.card.NativeAdCard;
import app.feed.card.StoredCard;
import app.feed.card.TemplateCard;
import app.feed.model.Language;
import app.feed.model.item.AdItem;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.OnboardingItem;

public abstract class BaseCard<B extends ViewDataBinding, VM extends BaseCardViewModel> {

    protected VM viewModel;
    /**
     * Null until inflateBinding runs; getBinding and onAttached return it as it stands.
     */
    protected B binding;

    public BaseCard(BaseVideoActivity activity) {
        // The field is always null at this point, so every construction creates a view model;
        // createViewModel runs before the subclass's own field initializers, so it must not depend
        // on them.
        if (viewModel == null) {
            viewModel = createViewModel(activity);
        }
    }

    public final B inflate(LayoutInflater inflater, ViewGroup container) {
        // Always passes attachToParent as false, so the binding is created here and the inflater
        // never attaches it to the container.
        return inflateBinding(inflater, container,false);
    }

    public B onAttached() {
        return binding;
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    protected abstract VM createViewModel(BaseVideoActivity activity);

    /**
     * Reports a tap on this card to the activity. VideoOpinionViewModel.dismiss ends up here.
     */
    public void onViewReady() {
        viewModel.activity.onCardClicked(this);
    }

    public void onPositionSet(int position) {
    }

    protected B inflateBinding(LayoutInflater inflater, ViewGroup parent,
                               boolean attachToParent) {
        // Only the false branch inflates; with true, binding keeps whatever it held and showError
        // still runs.
        if (!attachToParent) {
            // The layout id comes from clearDisposables, which each subclass returns as its layout
            // resource.
            binding = DataBindingUtil.inflate(inflater,clearDisposables(), parent, false);
            binding.setVariable(onPause(), viewModel);
            // Executing pending bindings now makes the views reflect the view model before
            // onAttached and showError run, rather than on the next frame.
            binding.executePendingBindings();
            viewModel.onAttached();
        }

        // Runs after inflation because overrides write localized text into the bound views; the
        // language comes from the injected app settings.
        showError(viewModel.appSettings.getDefaultLanguage());
        return binding;
    }

    protected void showError(Language defaultLanguage) {
        //override to display language specific error if needed
    }

    public void onVisibilityChanged(boolean visible) {
        // override if any special action is needed
    }

    public void setPlaying(boolean playing) {
        // override if any special action is needed
    }


    /**
     * Returns null for a null item, for any type with no case here, for an onboarding step not
     * listed, and for an app-install ad whose layout id matches none of the three layouts; an ad
     * card of an unknown kind or template id throws IllegalArgumentException instead.
     */
    public static BaseCard create(FeedItem item, BaseVideoActivity activity) {
        if (item == null) return null;

        BaseCard feedItem = null;
        switch (item.getType()) {
            case NEWS:
                feedItem = new MainCardPresenter(item, activity);
                break;
            case EMPTY:
            case TOSS_EMPTY:
            case LIKED_EMPTY:
                feedItem = new EmptyCard(item, activity);
                break;
            case BOOKMARKS_EMPTY:
                feedItem = new BookmarksEmptyCardPresenter(item, activity);
                break;
            case ONBOARDING:
                // ONBOARDING items are cast without a check, so the item must be an
                // OnboardingItem.
                OnboardingItem onboardingItem = (OnboardingItem) item;
                switch (onboardingItem.getStep()) {
                    case LANGUAGE:
                        feedItem = new OnboardingLanguageCard(item, activity);
                        break;
                    case LESS_IS_MORE:
                        feedItem = new OnboardingLessIsMoreCard(item, activity);
                        break;
                    case SELECT_LOCATION:
                        feedItem = new OnboardingLocationCard(item, activity);
                        break;
                    case SELECT_DISTRICT:
                        feedItem = new DistrictSelectCard(item, activity);
                        break;
                }
                break;
            case LOAD_MORE:
                feedItem = new LoadMoreCard(item, activity);
                break;
            case LOAD_ONBOARDING:
                feedItem = new OnboardingCard(item, activity);
                break;
            case RATE_US:
                feedItem = new RateUsCard(activity);
                break;
            case SHARE_US:
                feedItem = new ShareUsCardPresenter(activity);
                break;
            case DONE_TRENDING:
            case DONE_UNREAD:
            case MY_FEED_DONE:
            case DONE_BOOKMARK:
                feedItem = new DoneCard(item, activity);
                break;
            case FORCE_UPDATE:
                feedItem = new ForceUpdateCard(activity);
                break;
            case CUSTOM:
                // A custom item whose article is a shareable greetings card gets
                // ShareGreetingsCard; any other custom item falls back to WebViewCard.
                boolean isShareCard = ((CustomItem) item).getArticle().isShareableGreetingsCard();
                if (isShareCard) {
                    feedItem = new ShareGreetingsCard(item, activity);
                } else {
                    feedItem = new WebViewCard(item, activity);
                }
                break;
            case SEARCH_LOADING:
                feedItem = new SearchLoadingCardPresenter(item, activity);
                break;
            case NEWS_LOAD:
            case CUSTOM_CARD_LOAD:
                feedItem = new NewsLoadCardPresenter(item, activity);
                break;
            case VIDEO_OPINION:
                feedItem = new VideoOpinionCard(item, activity);
                break;
            case AD:
                AdItem adItem = (AdItem) item;
                Card card = adItem.getAd();
                // an ad that was already read is swapped for the preloaded one
                if (ObjectUtils.defaultIfNull(card.isRead(), false)) {
                    // A null read flag counts as unread, so such an ad is kept as it is.
                    Card loadedAd = adItem.getLoadedAd();
                    if (loadedAd != null){
                        card = loadedAd;
                    }
                    // When no loaded ad exists the read ad is kept; either way the choice is
                    // written back to the item and the loaded slot is cleared, so a preloaded ad
                    // is swapped in at most once.
                    adItem.setAd(card);
                    adItem.setLoadedAd(null);
                }

                // Template cards dispatch on their custom template id string; two ids share
                // DfpAdTagCard, and an id not listed throws.
                if (card instanceof TemplateCard) {
                    switch (((TemplateCard) card).getCustomTemplateId()) {
                        case "10135696":
                            feedItem = new AdCard(item, activity);
                            break;
                        case "11758771":
                            feedItem = new GifAdCardPresenter(item, activity);
                            break;
                        case "11745512":
                            feedItem = new DfpVideoCardView(item, activity);
                            break;
                        case "11801067":
                            feedItem = new DfpFullscreenVideoCardPresenter(item, activity);
                            break;
                        case "11762823":
                            feedItem = new OptionCard(item, activity);
                            break;
                        case "11765167":
                        case "11874194":
                            feedItem = new DfpAdTagCard(item, activity);
                            break;
                        default:
                            throw new IllegalArgumentException("illegal template id");
                    }
                } else if (card instanceof NativeAdCard) {
                    NativeAd nativeAd = ((NativeAdCard) card).getNativeAd();
                    if (nativeAd instanceof NativeContentAd) {
                        feedItem = new AdContentCardPresenter(item, activity);
                    } else if (nativeAd instanceof NativeAppInstallAd) {
                        // Keyed by the layout resource id carried on the card's item, matched
                        // against three install layouts.
                        switch (card.getItem().getInstallLayoutId()) {
                            case R.layout.card_ad_install_0:
                                feedItem = new AppInstallCard(item, activity);
                                break;
                            case R.layout.card_ad_install_1:
                                feedItem = new AdInstallCard1(item, activity);
                                break;
                            case R.layout.card_ad_install_2:
                                feedItem = new AdInstallCard2(item, activity);
                                break;
                        }
                    } else {
                        throw new IllegalArgumentException("illegal ad type");
                    }
                } else if (card instanceof StoredCard) {
                    // Stored ad cards render as web pages through WebViewCard, which reads the
                    // card's entity as its article.
                    feedItem = new WebViewCard(item, activity);
                } else {
                    throw new IllegalArgumentException("illegal ad type");
                }
                break;
        }
        return feedItem;
    }


    /**
     * Empty pause hook; VideoOpinionCard overrides it to pause its player.
     */
    public void onPause3() {

    }

    /**
     * Empty resume hook; VideoOpinionCard overrides it to set its player up again.
     */
    public void onResume2() {

    }

    // data binding variable id under which the view model is bound
    public int onPause() {
        return 3;
    }

    /**
     * ShareGreetingsCard uses this to apply day or night colours, while VideoOpinionCard leaves it
     * empty.
     */
    public abstract void release();

    /**
     * Returns the same view model as getViewModel.
     */
    public VM onResume() {
        return viewModel;
    }

    /**
     * Default keeps every card; subclasses may return false.
     */
    public boolean shouldRetain() {
        return true;
    }

    /**
     * Returns nothing; it only asks the view model to clear its disposables.
     */
    public void getActivity() {
        viewModel.clearDisposables();
    }

    /**
     * Each subclass returns the layout resource that inflateBinding inflates.
     */
    public abstract int clearDisposables();


}
