/*
 * Serves full-screen image pages to a ViewPager and links each page to the activity's overlay. All
 * pages share one double-tap listener and one swipe listener. Those listeners read this adapter's
 * activity and thresholds to toggle or fade the overlay. When a page becomes primary, the adapter
 * updates the counter text, resets the overlay, and reports a page value to the activity's view
 * model.
 */
package app.district.list;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.NativeImageSliderActivity;
import com.jalritor.app.ui.customView.ImageGalleryView;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.callbacks.ActionCallbacks;
import app.callbacks.TouchEventListener;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends PagerAdapter {
    private List<String> imagePaths;
    private SparseArray<String> urlSparseArray;
    private Context context;
    private ActionCallbacks viewModel;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    private TouchEventListener swipeListener;
    float swipeThresholdLow;
    float swipeThresholdHigh;
    private float screenWidth;
    NativeImageSliderActivity activity;
    private TextView counterView;
    private TextView titleView;
    public ImageSliderAdapter(Context context, NativeImageSliderActivity activity,
                              TextView counter, TextView titleText) {
        this.imagePaths = new ArrayList<>();
        this.context = context;
        this.activity = activity;
        this.counterView = counter;
        this.titleView = titleText;
        // This holds the screen height in pixels. The thresholds are a quarter and three quarters
        // of it; for 1920, they are 480 and 1440.
        this.screenWidth = InShortsApp.getScreenHeightPx();
        swipeThresholdLow =(float) (screenWidth / 2. * 0.5);
        swipeThresholdHigh =(float) (screenWidth / 2. * 1.5);
        this.urlSparseArray = new SparseArray<>();
        // The view model's listener is read once here and handed to every page.
        this.viewModel = activity.getViewModel().getListener();
        initListeners();
    }
    private void initListeners() {
        // The listeners are created once and shared by every page. Both hold this adapter to reach
        // the activity and the thresholds.
        doubleTapListener = new ImageDoubleTapListener(this);
        swipeListener = new ImageSwipeListener(this);
    }
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageGalleryView galleryView = new ImageGalleryView(context);
        galleryView.getViewModel().setDismissCallback(()-> {
            activity.toggleOverlay();
        });
        String url = "";
        // An out-of-range position binds an empty URL instead of throwing.
        if (position >= 0 && position < imagePaths.size()) {
            url = imagePaths.get(position);
        }
        // Transition names are only set on Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            galleryView.setImageTransitionName(ColorUtils.getTransitionName(position));
        }
        galleryView.bindImage(url,  doubleTapListener, swipeListener, viewModel, activity);
        container.addView(galleryView);
        return galleryView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,@NonNull  Object object) {
        super.setPrimaryItem(container, position, object);
        if (imagePaths.size() > 1) {
            // With 3 images and position 1, the counter shows "2/3". A single image leaves the
            // counter blank.
            counterView.setText(((position + 1) + "/"+ imagePaths.size()));
        } else {

            counterView.setText("");
        }
        activity.setOverlayAlpha(1.0f);
        String url = "";
        if (position >= 0 && position < imagePaths.size()) {
            url = imagePaths.get(position);
        }
        // Visited positions are recorded in a sparse array, and the page passed on is the count of
        // distinct positions seen minus one. Visiting 0, then 1, then 0 again passes 1.
        urlSparseArray.put(position, url);
        activity.getViewModel().setCurrentPage(urlSparseArray.size() - 1);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imagePaths == null ? 0 : imagePaths.size();
    }

    public void setImages(List<String> imagePaths) {
        if (this.imagePaths == null) {
            this.imagePaths = new ArrayList<>();
        }
        // A null or empty list leaves the current paths in place, but the pager is still notified.
        if (!ObjectUtils.isEmpty(imagePaths)){
            this.imagePaths.clear();
            this.imagePaths.addAll(imagePaths);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
