/*
 * Maps the first shared-element transition name to the R.id.image child of whatever view the
 * presenter's imageHelper reports. The lookup is repeated on every mapping, so it follows the view
 * that is current when the transition runs.
 */
package com.jalritor.app.ui.customView.cards;

import android.app.SharedElementCallback;
import android.view.View;
import android.widget.ImageView;

import com.jalritor.app.R;

import java.util.List;
import java.util.Map;

class ImageSharedElementCallback extends SharedElementCallback {

    final MainCardPresenter presenter;

    ImageSharedElementCallback(MainCardPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        // A null shared view would throw on findViewById. A missing image child only skips the
        // mapping.
        View sharedView = presenter.imageHelper.findSharedView();
        ImageView image = (ImageView) sharedView.findViewById(R.id.image);

        if (image != null && !names.isEmpty()) {
            String name = names.get(0);
            sharedElements.put(name, image);
        }
    }
}
