/*
 * Serves relevancy-tag option pages to a ViewPager. Each page is a new view bound to its tag and
 * index. Because getItemPosition always returns POSITION_NONE, every notify makes the pager
 * discard and rebuild all existing pages.
 */
package app.district.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jalritor.app.database.dao.RelevancyTag;
import com.jalritor.app.ui.fragments.RelevancyTagOptionItem;
import com.jalritor.app.ui.fragments.dialog.RelevancyView;

import java.util.ArrayList;
import java.util.List;

public class OpinionPagerAdapter extends PagerAdapter {
    public List<RelevancyTag> opinions;
    private Context context;
    private RelevancyView listener;
    public OpinionPagerAdapter(Context context, RelevancyView listener){
        this.opinions = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }
    @Override
    public int getCount() {
        // The null guard matters because setOpinions stores whatever list it is given, including
        // null.
        return opinions == null ? 0 : opinions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RelevancyTagOptionItem optionItem = new RelevancyTagOptionItem(context, listener);
        // The position must be a valid index into the current list.
        optionItem.bindTag(opinions.get(position), position);
        container.addView(optionItem);
        return optionItem;
    }

    public void setOpinions(List<RelevancyTag> opinions) {
        // The caller's list is kept by reference, so later changes to it show up on the next
        // rebuild.
        this.opinions = opinions;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
