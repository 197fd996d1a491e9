/*
 * List adapter for a web page's overflow menu: row 0 is a back/forward button bar and the rows
 * after it are text actions, so there is always one more row than there are labels. Navigation and
 * dismissal are left to abstract hooks that a subclass binds to a real web view. The button bar
 * calls these hooks on click and re-reads canGoBack and canGoForward to enable or disable each
 * button. Icons switch between a normal and a selected drawable by enabled state.
 */
package com.jalritor.app.ui.customView.webview;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jalritor.app.R;

import app.databinding2.NavigationButtonsBinding;
import app.databinding2.SingleViewBinding;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

abstract class OverflowMenuAdapter extends BaseAdapter {
    private final Context context;

    /**
     * Labels for rows 1 and up; row n shows items[n - 1].
     */
    private final String[] items = {"Copy link", "Open in browser"};

    public OverflowMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Two labels plus the button bar give 3 rows.
        return items.length + 1;
    }

    @Override
    public Object getItem(int position) {
        // Row 0 has no label, so it yields null.
        return position == 0 ? null : items[position - 1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The button bar is inflated fresh on each call and never tagged, which keeps it from
        // being reused for a text row below.
        if (position == 0) {
            final NavigationButtonsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_menu_back_forward, null, false);
            final View v = binding.getRoot();
            binding.backButton.setImageDrawable(createIconDrawable(R.drawable.ic_arrow_back, R.drawable.ic_arrow_back_selected));
            binding.forwardButton.setImageDrawable(createIconDrawable(R.drawable.ic_arrow_forward, R.drawable.ic_arrow_forward_selected));
            updateButtons(binding.backButton, binding.forwardButton);

            // Navigation happens only when possible, and the menu is closed first; the enabled
            // state is refreshed either way.
            binding.backButton.setOnClickListener(view -> {
                if (canGoBack()) {
                    dismissMenu();
                    goBack();
                }
                updateButtons(binding.backButton, binding.forwardButton);
            });
            binding.forwardButton.setOnClickListener(view -> {
                if (canGoForward()) {
                    dismissMenu();
                    goForward();
                }
                updateButtons(binding.backButton, binding.forwardButton);
            });
            return v;
        } else {
            OverflowViewHolder holder;
            final View view;
            // An untagged convertView is either the button bar or absent, so a new text row is
            // built; a tagged one is reused with its holder.
            if (convertView == null || convertView.getTag() == null) {
                holder = new OverflowViewHolder();
                final SingleViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_menu_overflow, null, false);
                view = binding.getRoot();
                holder.label = (TextView) binding.getRoot();
                view.setTag(holder);
            } else {
                holder = (OverflowViewHolder) convertView.getTag();
                view = convertView;
            }
            if (holder.label != null) {
                holder.label.setText(items[position - 1]);
            }
            return view;
        }
    }

    abstract void dismissMenu();

    abstract void goForward();

    abstract void goBack();

    abstract boolean canGoForward();

    abstract boolean canGoBack();

    /**
     * Disabled buttons show the selected icon through the state list built in createIconDrawable.
     */
    void updateButtons(final View backButton, final View forwardButton) {
        backButton.setEnabled(canGoBack());
        forwardButton.setEnabled(canGoForward());
    }

    private StateListDrawable createIconDrawable(int icon, int selectedIcon) {
        VectorDrawableCompat backIcon = VectorDrawableCompat.create(context.getResources(), icon, context.getTheme());
        VectorDrawableCompat backSelectedIcon = VectorDrawableCompat.create(context.getResources(), selectedIcon, context.getTheme());
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable picks the first matching entry, so the enabled state must come before
        // the empty catch-all set, which matches every state and supplies the selected icon when
        // the button is disabled.
        stateListDrawable.addState(new int[]{
                android.R.attr.state_enabled
        }, backIcon);
        stateListDrawable.addState(new int[]{}, backSelectedIcon);
        return stateListDrawable;
    }

    private static class OverflowViewHolder {

        TextView label;
    }
}
