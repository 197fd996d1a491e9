/*
 * Plays an onboarding overlay for search pugmarks: onCreateView fades in the labels and
 * background, the end of that fade starts an endless four-step swipe animation, and hideIntro
 * fades the whole root out and then presses back. All sequencing goes through the single
 * animatorSet field; each step replaces it, so cancelling it stops whichever step is running.
 * introState in the view model gates the transitions: hideIntro acts only in state 2, showIntro
 * only in state 11 or 1.
 */
package com.jalritor.app.ui.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

import app.databinding2.SwipeCardBinding;
import app.feed.model.Language;
import app.pager.callback.Callback;
import app.ui.base.BindingSupportFragment;

public class PugmarkIntroFragment extends BindingSupportFragment<SwipeCardBinding, PugmarkViewModel> implements PugmarkView2 {
    /**
     * Shared across instances; these interpolators keep no per-animation state.
     */
    private static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.0f);
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4.0f);
    /**
     * The step currently playing, replaced rather than reused at each step; package-private
     * because IntroAnimationEndListener clears its listeners.
     */
    AnimatorSet animatorSet;

    // Repeats the swipe hint: shrink, slide across the track, grow back, slide back.
    final void startLoopAnimation() {
        this.animatorSet = new AnimatorSet();
        // The icon shrinks from 1.0 to 0.85 while the image grows from 0 to 0.85, both over 400
        // ms. SwipeCardBinding's field names don't follow the ids PugmarkSearchBinding binds to
        // them: swipeImage is the hand, handImage the circle, imageLayoutA the image_b slider and
        // headerA the card_b track.
        this.animatorSet.playTogether(ColorUtils.scaleXAnimator(((SwipeCardBinding) this.binding).swipeImage, 1.0f, 0.85f, 400, 0, linearInterpolator), ColorUtils.scaleYAnimator(((SwipeCardBinding) this.binding).swipeImage, 1.0f, 0.85f, 400, 0, linearInterpolator), ColorUtils.scaleXAnimator(((SwipeCardBinding) this.binding).handImage, 0.0f, 0.85f, 400, 0, linearInterpolator), ColorUtils.scaleYAnimator(((SwipeCardBinding) this.binding).handImage, 0.0f, 0.85f, 400, 0, linearInterpolator));
        // Each step is chained to the next by an end callback; one cycle takes 400 + 1200 + 200 +
        // 600 = 2400 ms.
        addEndCallback(this.animatorSet, () -> {
            // cancelAndReset removes listeners before cancelling, so cancelling the finished step
            // cannot run this callback again.
            this.animatorSet = cancelAndReset(this.animatorSet);
            // The slide distance is track width minus slider width, 300 - 60 = 240 px for a 300 px
            // track and a 60 px slider; the widths are read when this step starts, so layout must
            // be done by then.
            this.animatorSet.play(ColorUtils.translationXAnimator(((SwipeCardBinding) this.binding).imageLayoutA, ((SwipeCardBinding) this.binding).headerA.getWidth() - ((SwipeCardBinding) this.binding).imageLayoutA.getWidth(), 1200, 0, linearInterpolator));
            addEndCallback(this.animatorSet, () -> {
                this.animatorSet = cancelAndReset(this.animatorSet);
                // Reverse of the first step at twice the speed: icon back to full size, circle
                // back to zero.
                this.animatorSet.playTogether(ColorUtils.scaleXAnimator(((SwipeCardBinding) this.binding).swipeImage, 0.85f, 1.0f, 200, 0, linearInterpolator), ColorUtils.scaleYAnimator(((SwipeCardBinding) this.binding).swipeImage, 0.85f, 1.0f, 200, 0, linearInterpolator), ColorUtils.scaleXAnimator(((SwipeCardBinding) this.binding).handImage, 0.85f, 0.0f, 200, 0, linearInterpolator), ColorUtils.scaleYAnimator(((SwipeCardBinding) this.binding).handImage, 0.85f, 0.0f, 200, 0, linearInterpolator));
                addEndCallback(this.animatorSet, () -> {
                    this.animatorSet = cancelAndReset(this.animatorSet);
                    this.animatorSet.play(ColorUtils.translationXAnimator(((SwipeCardBinding) this.binding).imageLayoutA, 0.0f, 600, 0, accelerateInterpolator));
                    addEndCallback(this.animatorSet, () -> {
                        this.animatorSet = cancelAndReset(this.animatorSet);
                        // The restart comes from an animation callback, not a nested call, so the
                        // stack does not grow; the loop keeps going until the current set is
                        // cancelled with its listeners removed, as onDestroyView does.
                        startLoopAnimation();
                    });
                    this.animatorSet.start();
                });
                this.animatorSet.start();
            });
            this.animatorSet.start();
        });
        this.animatorSet.start();
    }

    private void hideFirstLabel() {
        ((SwipeCardBinding) this.binding).layoutA.setAlpha(0.0f);
        ((SwipeCardBinding) this.binding).layoutA.setVisibility(8);
    }

    public static class PugmarkIntroFragmentBuilder {

        public PugmarkIntroFragment build() {
            PugmarkIntroFragment pugmarkIntroFragment = new PugmarkIntroFragment();
            if (pugmarkIntroFragment.viewModel == null) {
                pugmarkIntroFragment.viewModel = pugmarkIntroFragment.createViewModel();
            }
            return pugmarkIntroFragment;
        }
    }

    /**
     * Sets the view model's flags so that hide requests pass, then fades the background from 0.2
     * to 0.6 alpha and the second label layout in over 300 ms; introState becomes 2 before the
     * start, so hideIntro can interrupt the fade.
     */
    void fadeInLabels() {
        ((PugmarkViewModel) this.viewModel).introShown.set(false);
        ((PugmarkViewModel) this.viewModel).introDismissed.set(true);
        this.animatorSet = new AnimatorSet();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(((SwipeCardBinding) this.binding).background, View.ALPHA, 0.2f, 0.6f);
        ofFloat.setDuration(300);
        ofFloat.setStartDelay(0);
        ofFloat.setInterpolator(decelerateInterpolator);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(((SwipeCardBinding) this.binding).layoutB, View.ALPHA, 0.0f, 1.0f);
        ofFloat2.setDuration(300);
        ofFloat2.setStartDelay(0);
        ofFloat2.setInterpolator(linearInterpolator);
        this.animatorSet.playTogether(ofFloat, ofFloat2);
        // When the fade ends or is cancelled, IntroAnimationEndListener hides layoutA and starts
        // the loop.
        this.animatorSet.addListener(new IntroAnimationEndListener(this));
        ((PugmarkViewModel) this.viewModel).introState = 2;
        this.animatorSet.start();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.animatorSet = new AnimatorSet();
        fadeInLabels();
        getArguments();
        Language defaultLanguage = ((PugmarkViewModel) this.viewModel).preferences.getDefaultLanguage();
        // By the ids bound to them: titleB/titleA hold header/body A, bodyB/bodyA header/body B.
        ((SwipeCardBinding) this.binding).titleB.setText(ObjectUtils.getLocalizedString(getContext(), defaultLanguage, R.string.search_intro_pugmark_header_a));
        ((SwipeCardBinding) this.binding).titleA.setText(ObjectUtils.getLocalizedString(getContext(), defaultLanguage, R.string.search_intro_pugmark_body_a));
        ((SwipeCardBinding) this.binding).bodyB.setText(ObjectUtils.getLocalizedString(getContext(), defaultLanguage, R.string.search_intro_pugmark_header_b));
        ((SwipeCardBinding) this.binding).bodyA.setText(ObjectUtils.getLocalizedString(getContext(), defaultLanguage, R.string.search_intro_pugmark_body_b));
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels with the listeners removed, so no chained step runs after the view is gone.
        if (this.animatorSet != null) {
            this.animatorSet = cancelAndReset(this.animatorSet);
        }
        super.onDestroyView();
        if (getActivity() != null) {
            // The host must be HomeActivity; in any other activity this cast throws.
            HomeActivity homeActivity = (HomeActivity) getActivity();
            homeActivity.unblockTouches();
        }
    }

    /**
     * Replaces the running set with a 300 ms fade of the whole root to transparent, after which
     * BackPressOnEndListener presses back; listeners are taken off the old set first so its
     * callbacks cannot restart the loop.
     */
    void fadeOutIntro() {
        this.animatorSet.removeAllListeners();
        this.animatorSet = new AnimatorSet();
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.binding.getRoot(), View.ALPHA, 1.0f, 0.0f);
        ofFloat.setDuration(300);
        ofFloat.setStartDelay(0);
        ofFloat.setInterpolator(linearInterpolator);
        this.animatorSet.playTogether(ofFloat);
        this.animatorSet.addListener(new BackPressOnEndListener(this));
        this.animatorSet.start();
    }

    @Override
    public void hideIntro() {
        // Acts only after the fade-in has set state 2; switching to 11 first makes a repeated call
        // do nothing and lets showIntro fade the labels back in.
        if (((PugmarkViewModel) this.viewModel).introState == 2) {
            ((PugmarkViewModel) this.viewModel).introState = 11;
            if (this.animatorSet != null && this.animatorSet.isRunning()) {
                this.animatorSet.cancel();
            }
            fadeOutIntro();
        }
    }

    @Override
    public void showIntro() {
        // State 11 fades the labels back in; state 1 also hides the first label before fading.
        if (((PugmarkViewModel) this.viewModel).introState == 11) {
            fadeInLabels();
        } else if (((PugmarkViewModel) this.viewModel).introState == 1) {
            hideFirstLabel();
            fadeInLabels();
        }
    }

    @Override
    public PugmarkViewModel createViewModel() {
        return new PugmarkViewModel(this, getContext(), getActivity());
    }

    /**
     * Chains a step: the callback runs when the set ends or is cancelled.
     */
    private void addEndCallback(AnimatorSet animatorSet, Callback callback) {
        animatorSet.addListener(new CallbackAnimatorListener(this, callback));
    }

    /**
     * Listeners go first so cancel() does not fire this set's own chain callbacks; the caller must
     * store the returned empty set in animatorSet.
     */
    private AnimatorSet cancelAndReset(AnimatorSet animatorSet) {
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        return new AnimatorSet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_intro_pugmark;
    }
}
