/*
 * Shared base for native ad cards. It stores the ad feed item on a CardImageLoader view model and
 * offers null-safe helpers that turn ad images into URL strings. It also supplies day/night text
 * colors and the media height. After inflation it calls the subclass's bindViews and then release,
 * so the colors are applied on top of whatever bindViews set.
 */
package com.jalritor.app.ui.customView.cards;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import app.feed.model.item.AdItem;
import app.feed.model.item.FeedItem;
import app.prefs.DisplayAgent;

import java.util.List;

public abstract class NativeAdCardPresenter<B extends ViewDataBinding> extends BaseCard<B, CardImageLoader> implements NativeAdCardView {
    /**
     * Returns null when the image or its URI is missing, so callers check the result with
     * TextUtils.isEmpty before loading.
     */
    protected static String imageUrl(NativeAd.Image image) {
        if (image != null) {
            Uri uri = image.getUri();
            if (uri != null) {
                return uri.toString();
            }
        }

        return null;
    }

    /**
     * Only the first image is used. An empty list, or one ObjectUtils.isEmpty treats as empty,
     * yields null.
     */
    protected static String firstImageUrl(List<NativeAd.Image> list) {
        return !ObjectUtils.isEmpty(list) ? imageUrl(list.get(0)) : null;
    }

    protected int bodyTextColor(boolean night) {
        int nightColor = night ? R.color.news_text_night : R.color.news_text_day;
        return ColorUtils.getColor(((CardImageLoader) viewModel).activity, nightColor);
    }

    protected int titleTextColor(boolean night) {
        return ColorUtils.getColor(((CardImageLoader) viewModel).activity, night ? R.color.news_title_night : R.color.news_title_day);
    }

    /**
     * Adds two bucketed dimensions: for example, a base height of 200 px plus an add-on of 24 px
     * gives 224 px.
     */
    protected int imageHeight() {
        DisplayAgent agent = InShortsApp.getInstance().getImageLoader();
        return agent.getBucketPixelSize(((CardImageLoader) viewModel).activity, R.dimen.news_image_height)
                + agent.getBucketDimen(((CardImageLoader) viewModel).activity, R.dimen.news_image_add_hi);
    }

    /**
     * App-install ads use their icon and content ads use their logo. Any other ad type, or null,
     * gives null because both instanceof checks fail.
     */
    public static String adIconUrl(NativeAd ad) {
        if (ad instanceof NativeAppInstallAd) {
            return imageUrl(((NativeAppInstallAd) ad).getIcon());
        } else {
            return ad instanceof NativeContentAd ? imageUrl(((NativeContentAd) ad).getLogo()) : null;
        }
    }

    /**
     * Like adIconUrl, but takes the first entry of the ad's image list.
     */
    public static String adImageUrl(NativeAd ad) {
        if (ad instanceof NativeAppInstallAd) {
            return firstImageUrl(((NativeAppInstallAd) ad).getImages());
        } else {
            return ad instanceof NativeContentAd ? firstImageUrl(((NativeContentAd) ad).getImages()) : null;
        }
    }

    public NativeAdCardPresenter(FeedItem dataSource, BaseVideoActivity activity) {
        // The cast after super requires the feed item to be an AdItem, and any other item throws
        // ClassCastException.
        super(activity);
        ((CardImageLoader) viewModel).adData = (AdItem) dataSource;
    }

    @Override
    protected B inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean b) {
        super.inflateBinding(inflater, parent, b);
        // bindViews runs before release, so release recolors views that bindViews has already
        // sized and filled.
        bindViews();
        release();
        return binding;
    }

    @Override
    protected CardImageLoader createViewModel(BaseVideoActivity activity) {
        return new CardImageLoader(this, activity);
    }

    abstract void bindViews();
}
