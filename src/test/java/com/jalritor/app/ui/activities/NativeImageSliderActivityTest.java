/*
 * Drives a gallery story from the home feed into the full-screen image slider and back. It finds
 * the story's feed position, selects it, pages the card's gallery with its left layout, and taps
 * the image on the second pager child. It then builds the slider from the intent the home activity
 * started. The slider's paging, a full stop-and-restart cycle and the back result are all checked
 * against the same three images.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalritor.app.ui.customView.imageGallery.ImageGalleryItemView;

import app.ServerTestCase;
import app.databinding2.GalleryBinding;
import app.databinding2.ImageGalleryBindingBase;
import app.databinding2.NewsPageBinding;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A story with a gallery (n1011, three images): its card pages through the images, and a tap on
 * one opens the full-screen slider at that image, which pages through all three, also after the
 * app is left and opened again.
 */
public class NativeImageSliderActivityTest extends ServerTestCase {

    @Test
    public void galleryImageOpensTheSliderAtThatImage() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        int position = positionOf(home, "n1011");
        home.setItemSelected(position, false);
        HomeFeed.settle(() -> home.getCurrentPosition() == position);
        GalleryBinding gallery = (GalleryBinding) ((NewsPageBinding) home.getCurrentCard().getBinding()).imageGallery.getBinding();
        assertEquals("1/3", gallery.counterText.getText().toString());

        page(gallery, 0).leftLayout.performClick();
        assertEquals("2/3", gallery.counterText.getText().toString());
        // The tap below needs a second pager child, so the pager must first hold all three page
        // views; page() indexes child views, not adapter positions.
        HomeFeed.settle(() -> gallery.galleryPager.getChildCount() == 3);
        page(gallery, 1).imageView.performClick();
        // peek leaves the intent queued, so getNextStartedActivity can take it next.
        HomeFeed.settle(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<NativeImageSliderActivity> controller = Robolectric.buildActivity(NativeImageSliderActivity.class, open).setup();
        NativeImageSliderActivity slider = controller.get();
        HomeFeed.settle(() -> slider.binding.imageViewPager.getAdapter() != null);
        // Index 1 is the second image, the one tapped on the card.
        assertEquals(1, slider.binding.imageViewPager.getCurrentItem());
        assertEquals("2/3", slider.binding.captionText.getText().toString());
        assertEquals("Museum unveils a gallery of old maps", slider.binding.countText.getText().toString());

        // Where a swipe ends.
        slider.binding.imageViewPager.setCurrentItem(2);
        assertEquals("3/3", slider.binding.captionText.getText().toString());
        slider.binding.imageViewPager.setCurrentItem(0);
        assertEquals("1/3", slider.binding.captionText.getText().toString());

        // Back from another app, the same three pictures.
        controller.pause().stop().restart().start().resume();
        HomeFeed.settle(() -> true);
        assertEquals(3, slider.binding.imageViewPager.getAdapter().getCount());
        assertEquals("1/3", slider.binding.captionText.getText().toString());

        slider.onBackPressed();
        assertTrue(slider.isFinishing());
        // The result carries the slider's last position. It opened at 1 and was moved to 2, then
        // 0, so 0 is returned. The -1 default tells a missing extra apart from position 0.
        assertEquals(0, shadowOf(slider).getResultIntent().getIntExtra("IMAGE_GALLERY_POSITION_EXTRA", -1));
    }

    private static ImageGalleryBindingBase page(GalleryBinding gallery, int index) {
        return (ImageGalleryBindingBase) ((ImageGalleryItemView) gallery.galleryPager.getChildAt(index)).getBinding();
    }

    private static int positionOf(HomeActivity home, String hashId) {
        // The loop has no bound and ends only when a NEWS item with that hash id is found; items
        // of other types are passed over.
        for (int i = 0; ; i++) {
            FeedItem item = home.getViewModel2().getItem(i);
            if (item.getType() == FeedItem.ItemType.NEWS && hashId.equals(((NewsItem) item).getFeed().entity.getHashId())) {
                return i;
            }
        }
    }
}
