/*
 * Puts a fixed ImageView under the first requested transition name, so that this image plays the
 * shared element whatever view the framework would have picked.
 */
package com.jalritor.app.ui.customView.cards;

import android.app.SharedElementCallback;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

class FixedImageSharedElementCallback extends SharedElementCallback {

    final MainCardPresenter presenter;
    final ImageView image;

    FixedImageSharedElementCallback(MainCardPresenter presenter, ImageView img) {
        super();
        this.presenter = presenter;
        this.image = img;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        // Only the first name is remapped, and an empty list leaves the map untouched.
        if (!names.isEmpty()) {
            String name = names.get(0);
            sharedElements.put(name, image);
        }
    }
}
