/*
 * Serves gallery pages to a ViewPager. Each page is a fresh item view built for a position, bound
 * to that position's image path, and given a per-position transition name. setImages replaces the
 * path list, then asks the pager to refresh.
 */
package app.district.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalritor.app.ui.customView.imageGallery.GalleryPageListener;
import com.jalritor.app.ui.customView.imageGallery.ImageGalleryItemView;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.ui.action.DelayedAction;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryAdapter extends PagerAdapter {
    Context context;
    List<String> imagePaths;
    GalleryPageListener gallery;
    DelayedAction listener;

    public ImageGalleryAdapter(Context c, GalleryPageListener gallery, DelayedAction listener) {
        this.context = c;
        this.imagePaths = new ArrayList<>();
        this.gallery = gallery;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The null guard keeps the count at 0 if the list is ever null.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageGalleryItemView galleryView = new ImageGalleryItemView(context);
        String url = "";
        // An out-of-range position binds an empty URL instead of throwing.
        if (position >= 0 && position < imagePaths.size()) {
            url = imagePaths.get(position);
        }
        // The transition name comes from the position alone, so the same index always gets the
        // same name.
        galleryView.bind(url, gallery, listener, ColorUtils.getTransitionName(position));
        container.addView(galleryView);
        return galleryView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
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
        // Pages are keyed by the view itself, which is why instantiateItem returns the view it
        // added.
        return view == object;
    }
}
