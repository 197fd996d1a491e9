/*
 * Shows a full-story pugmark hint and runs its animations. On view creation it sets up the layout
 * and starts a reveal that fades content in; an intro loop then scales bookmarkButton and
 * shareButton and slides topBar across leftPanel. currentAnimator holds the one tracked
 * AnimatorSet. Each step builds a fresh set and chains the next through addEndListener, and
 * resetAnimator stops a set after removing its listeners. state is 11 before the reveal and 2 once
 * it starts; back presses act only in state 2, fading bottomBar out and then sending a back press
 * to the activity.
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
import android.widget.RelativeLayout;

import app.databinding2.BaseScreenBinding;
import app.feed.model.Language;
import app.ui.base.BindingSupportFragment;
import app.pager.callback.Callback;

import com.jalritor.app.R;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;

public class FullStoryPugmarkFragment
        extends BindingSupportFragment<BaseScreenBinding, FullStoryPugmarkPresenter>
        implements FullStoryPugmarkView {
    /**
     * Shared by all instances; these standard interpolators keep no per-use state.
     */
    static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.0f);
    static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(4f);
    AnimatorSet enterAnimator;
    AnimatorSet currentAnimator;
    /**
     * 11 until a reveal starts and 2 from then on. onBackPressed resets it to 11 before fading
     * out, so a second back press during the fade does nothing.
     */
    int state = 11;

    private void fadeOutAndExit() {
        // Dropping the listeners keeps the current set's end callback from chaining another intro
        // step once the fade begins.
        currentAnimator.removeAllListeners();
        currentAnimator = new AnimatorSet();

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.bottomBar, View.ALPHA, 1.0f, 0.0f);
        animator.setDuration(300);
        animator.setStartDelay(0);
        animator.setInterpolator(linearInterpolator);

        currentAnimator.playTogether(animator);
        // When the 300 ms fade ends or is cancelled, BackPressListener sends a back press to the
        // activity.
        currentAnimator.addListener(new BackPressListener(this));
        currentAnimator.start();

    }

    private void animateReveal() {
        // From here the presenter ignores toggle presses and forwards back presses, because its
        // onTogglePressed and onBackPressed check these two flags.
        viewModel.toggleRequest.set(false);
        viewModel.backRequest.set(true);

        currentAnimator = new AnimatorSet();

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.divider, View.ALPHA, 0.2f, 0.6f);
        animator.setDuration(300);
        animator.setStartDelay(0);
        animator.setInterpolator(decelerateInterpolator);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.bottomContainer, View.ALPHA, 0.0f, 1.0f);
        animator2.setDuration(300);
        animator2.setStartDelay(0);
        animator2.setInterpolator(linearInterpolator);

        currentAnimator.playTogether(animator, animator2);
        // On end or cancel this listener sets state 2, hides headerContainer and starts
        // animateIntro.
        currentAnimator.addListener(new FullStoryRevealListener(this));
        // Set before start, so a back press during the 300 ms reveal already triggers the
        // fade-out.
        state = 2;
        currentAnimator.start();

    }

    /**
     * BaseScreenBinding's field names don't follow the ids SearchPugmarkBindingImpl binds to them:
     * bottomBar is the root, divider the background, headerContainer/bottomContainer layouts A/B,
     * statusText/subtitleText header/body B, backgroundImage the swipe arrow, leftPanel the card
     * track, topBar the image slider, bookmarkButton the hand and shareButton the circle.
     */
    private void setupViews() {
        binding.includedToolbar.actionButton.setVisibility(View.GONE);
        binding.headerContainer.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = binding.bottomContainer.getLayoutParams();
        // The rule is added only when the parent uses RelativeLayout params, and setLayoutParams
        // applies the changed rule.
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams)layoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            binding.bottomContainer.setLayoutParams(layoutParams);
        }
        binding.backgroundImage.setRotation(180);
        Language language = viewModel.player.getDefaultLanguage();
        currentAnimator = new AnimatorSet();
        animateReveal();
        binding.statusText.setText(ObjectUtils.getLocalizedString(getContext(), language, R.string.pugmark_full_story_title));
        binding.subtitleText.setText(ObjectUtils.getLocalizedString(getContext(), language, R.string.pugmark_full_story_message));
        // Posted so the widths are measured first. Example: a leftPanel 320 wide and a topBar 80
        // wide put topBar 240 to the right, which is where the intro slide starts.
        binding.topBar.post(() -> {
            int i = binding.leftPanel.getWidth() - binding.topBar.getWidth();
            binding.topBar.setTranslationX(i);

        });
    }

    @Override
    public boolean onBackPressed() {
        // Back presses outside state 2 are swallowed too, since true is returned either way.
        if (this.state == 2) {
            this.state = 11;

            // Stops the running step; fadeOutAndExit then removes the listeners of whatever set is
            // current, so the intro loop does not continue from it.
            if (currentAnimator != null && currentAnimator.isRunning())
                currentAnimator.cancel();

            fadeOutAndExit();
        }
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the intro loop so no chained callback touches the binding after the view is
        // destroyed.
        if (currentAnimator != null)
            currentAnimator = resetAnimator(currentAnimator);
        super.onDestroyView();
    }

    @Override
    public void onTogglePugmark() {
        // From state 11, a running enterAnimator is ended first so it jumps to its end values
        // before the reveal replaces currentAnimator. Case 1 falls through to the default break,
        // and other states are ignored.
        switch (state) {
            case 11:
                if (enterAnimator != null && enterAnimator.isRunning())
                    enterAnimator.end();
                animateReveal();
                break;
            case 1:
                animateReveal();
            default:
                break;
        }
    }


    /**
     * One cycle has four steps: a ColorUtils scale step on both buttons, a 1200 ms slide of topBar
     * from its right offset to 0, the reverse scale step, and a 600 ms accelerating slide back.
     * The last step calls animateIntro again, so the loop runs until resetAnimator or
     * fadeOutAndExit removes the listeners.
     */
    void animateIntro() {
        currentAnimator = new AnimatorSet();

        ObjectAnimator animator = ColorUtils.scaleX(binding.bookmarkButton, 1.0f, 0.85f, 400, 0, linearInterpolator);

        ObjectAnimator animator1 = ColorUtils.scaleY(binding.bookmarkButton, 1.0f, 0.85f, 400, 0, linearInterpolator);

        ObjectAnimator animator2 = ColorUtils.scaleX(binding.shareButton, 0.0f, 0.85f, 400, 0, linearInterpolator);

        ObjectAnimator animator3 = ColorUtils.scaleY(binding.shareButton, 0.0f, 0.85f, 400, 0, linearInterpolator);

        currentAnimator.playTogether(animator, animator1, animator2, animator3);
        addEndListener(this.currentAnimator, () -> {
            // Each step first resets the finished set so its listener cannot fire again, and
            // recomputes the offset so a width change since the last cycle is picked up.
            currentAnimator = resetAnimator(currentAnimator);
            int i = binding.leftPanel.getWidth() - binding.topBar.getWidth();
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(binding.topBar, View.TRANSLATION_X, i, 0.0f)
                    .setDuration(1200);
            animator4.setInterpolator(linearInterpolator);
            currentAnimator.play(animator4);
            addEndListener(this.currentAnimator, () -> {
                currentAnimator = resetAnimator(currentAnimator);
                ObjectAnimator animator5 = ColorUtils.scaleX(binding.bookmarkButton, 0.85f, 1.0f, 200, 0, linearInterpolator);

                ObjectAnimator animator6 = ColorUtils.scaleY(binding.bookmarkButton, 0.85f, 1.0f, 200, 0, linearInterpolator);

                ObjectAnimator animator7 = ColorUtils.scaleX(binding.shareButton, 0.85f, 0.0f, 200, 0, linearInterpolator);

                ObjectAnimator animator8 = ColorUtils.scaleY(binding.shareButton, 0.85f, 0.0f, 200, 0, linearInterpolator);

                currentAnimator.playTogether(animator5, animator6, animator7, animator8);
                addEndListener(this.currentAnimator, () -> {

                    currentAnimator = resetAnimator(currentAnimator);
                    int i1 = binding.leftPanel.getWidth() - binding.topBar.getWidth();

                    ObjectAnimator animator9 = ObjectAnimator.ofFloat(binding.topBar, View.TRANSLATION_X, 0.0f, i1)
                            .setDuration(600);

                    animator9.setInterpolator(accelerateInterpolator);
                    currentAnimator.play(animator9);
                    addEndListener(this.currentAnimator, () -> {

                        currentAnimator = resetAnimator(currentAnimator);
                        animateIntro();
                    });
                    currentAnimator.start();
                });
                currentAnimator.start();
            });
            currentAnimator.start();
        });
        currentAnimator.start();

    }

    @Override
    public FullStoryPugmarkPresenter createViewModel() {
        return new FullStoryPugmarkPresenter(this, getContext(), getActivity());
    }

    public static class Factory {
        public FullStoryPugmarkFragment create() {
            FullStoryPugmarkFragment fragment = new FullStoryPugmarkFragment();
            // Creates the presenter right away when the new fragment has none, so viewModel is set
            // before the fragment is used.
            if (fragment.viewModel == null) {
                fragment.viewModel = fragment.createViewModel();
            }
            return fragment;
        }
    }

    void addEndListener(AnimatorSet animatorSet, Callback callback) {
        animatorSet.addListener(new CallbackAnimationListener(this, callback));
    }

    /**
     * Listeners are removed before cancel so the cancel triggers neither CallbackAnimationListener
     * nor FullStoryRevealListener; the caller must store the returned set.
     */
    AnimatorSet resetAnimator(AnimatorSet animatorSet) {
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        return new AnimatorSet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_story_pugmark;
    }

}
