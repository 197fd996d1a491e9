/*
 * Binds a list of CardSlot entries into two kinds of rows, chosen by each slot's getPosition
 * value: author images for CardSlot.version, and a new-opinion button for any other value.
 * setItems swaps the list and redraws it. selectedPosition, shifted by hasAuthorItem, decides
 * which author row is drawn at full opacity and 1.2 scale. The holders' animateIn and animateOut
 * move a row between that state and the dimmed one. Taps go back to the NewsVideoOpinionsContract
 * listener, as the row's adapter position for authors and as openUserRecord for the button.
 */
package app.district.list;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.FrameLayout;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsContract;

import app.feed.model.CardSlot;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.List;

/**
 * Adapter showing author images and the new opinion button.
 * */
public class AuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private NewsVideoOpinionsContract listener;
    /**
     * Null until setItems is called, so setItems must come before the RecyclerView asks for rows;
     * only hasAuthorItem checks for null.
     */
    private List<CardSlot> items;
    private Context context;
    /**
     * Read only while binding, so a change shows once the affected rows are rebound.
     */
    public int selectedPosition = 0;
    /**
     * Read when a button row's holder is created; setting it later does not change holders that
     * already exist.
     */
    public String imageUrl;

    public AuthorAdapter(NewsVideoOpinionsContract listener,
                         Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // The slot's getPosition value doubles as the view type, because getItemViewType returns
        // it.
        if(type == CardSlot.version){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.author_image, parent, false);
            return new AuthorHolder(view, listener);
        } else {
            FrameLayout vg = (FrameLayout)LayoutInflater.from(parent.getContext()).inflate(R.layout.new_opinion_btn, parent, false);
            return new ButtonHolder(vg, listener, imageUrl);
        }
    }

    public boolean hasAuthorItem() {
        // True only for a non-empty list whose first slot has type CardSlot.nextId;
        // onBindViewHolder uses it to shift the selected row.
        return items != null && items.size() > 0 && items.get(0).getPosition() == CardSlot.nextId;
    }

    public void setItems(List<CardSlot> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getPosition();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int p) {
        CardSlot slot = items.get(p);
        int id = slot.getPosition();
        // Only author rows are bound here; a button row gets its image and click handler once, in
        // the ButtonHolder constructor.
        if (id == CardSlot.version) {
            AuthorHolder holder = (AuthorHolder) vh;

            Profile item = slot.getItem();
            // A slot without a profile leaves the holder untouched, so a recycled row keeps the
            // image and scale it last showed.
            if (item != null) {
                // Without the leading nextId slot the selection index is one ahead of the row:
                // selectedPosition 3 highlights row 2, and with that slot it highlights row 3.
                if (p == (hasAuthorItem() ? selectedPosition : selectedPosition - 1)) {
                    // setImageAlpha exists from API 16; older devices set the view alpha instead,
                    // with 255 corresponding to 1.0f and 128 to about 0.5f.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.image.setImageAlpha(255);
                    } else {
                        holder.image.setAlpha(1.0f);
                    }
                    // These values match the end state of animateIn, and the ones below match
                    // animateOut's, so a rebind and an animation leave a row looking the same.
                    holder.image.setScaleX(1.2f);
                    holder.image.setScaleY(1.2f);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.image.setImageAlpha(128);
                    } else {
                        holder.image.setAlpha(0.5f);
                    }
                    holder.image.setScaleX(1.0f);
                    holder.image.setScaleY(1.0f);
                }
                // Loaded after alpha and scale are set; circleCrop clips the profile image to a
                // circle.
                GlideHelper.with(context)
                        .load(item.getImage())
                        .circleCrop()
                        .into(holder.image);
            }
        }
    }

    public static class AuthorHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        /**
         * Kept so the next animation can cancel one that is still running, which stops two sets
         * from driving the same image.
         */
        AnimatorSet animatorSet;

        public AuthorHolder(View itemView, NewsVideoOpinionsContract listener) {
            super(itemView);

            image        = itemView.findViewById(R.id.author_image);
            // getAdapterPosition is read at tap time, so the reported index reflects rows inserted
            // or removed after binding.
            image.setOnClickListener(v -> listener.onVideoSelected(getAdapterPosition()));
        }

        public void animateIn() {
            if (animatorSet != null && animatorSet.isRunning()) animatorSet.cancel();

            // The 300 ms duration and decelerate interpolator set here are overridden, because
            // AnimatorSet.setDuration and setInterpolator below give every child 200 ms with
            // acceleration.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(128, 255);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new DecelerateInterpolator());

            valueAnimator.addUpdateListener(valueAnimator1 -> {
                // Turns the 128-to-255 value into a view alpha between 0 and 1; for example, 191
                // gives about 0.75.
                float pos = (int) valueAnimator1.getAnimatedValue()/255f;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    image.setImageAlpha((int) valueAnimator1.getAnimatedValue());
                } else {
                    image.setAlpha(pos);
                }
            });

            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(image, ImageView.SCALE_X, 1f, 1.2f);
            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(image, ImageView.SCALE_Y, 1f, 1.2f);

            animatorSet = new AnimatorSet();
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.playTogether(valueAnimator, scaleXUp, scaleYUp);
            animatorSet.start();
        }

        public void animateOut() {
            if (animatorSet != null && animatorSet.isRunning()) animatorSet.cancel();

            // Mirror of animateIn: alpha goes from 255 to 128 and scale from 1.2 to 1, with the
            // same 200 ms accelerated timing from the set.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(255, 128);
            valueAnimator.setDuration(300);
            valueAnimator.setInterpolator(new DecelerateInterpolator());

            valueAnimator.addUpdateListener(valueAnimator1 -> {
                float pos = (int) valueAnimator1.getAnimatedValue()/255f;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    image.setImageAlpha((int) valueAnimator1.getAnimatedValue());
                } else {
                    image.setAlpha(pos);
                }
            });

            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(image, ImageView.SCALE_X, 1.2f, 1f);
            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(image, ImageView.SCALE_Y, 1.2f, 1f);

            animatorSet = new AnimatorSet();
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.playTogether(valueAnimator, scaleXUp, scaleYUp);
            animatorSet.start();
        }
    }

    public static class ButtonHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ButtonHolder(FrameLayout itemView,
                            NewsVideoOpinionsContract listener,
                            String imageUrl) {
            super(itemView);
            image = itemView.findViewById(R.id.user_profile_img);

            // Without a URL nothing is loaded; with one, the image is blurred at radius 5 and then
            // center-cropped, in that order.
            if (imageUrl != null) {
                // load at the image's original size
                GlideHelper.with(itemView.getContext())
                        .load(imageUrl)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .transform(new MultiTransformation(new BlurTransformation(5), new CenterCrop()))
                        .into(image);
            }

            // The whole button row, not only its image, opens the user record.
            itemView.setOnClickListener(v -> listener.openUserRecord());
        }
    }
}
