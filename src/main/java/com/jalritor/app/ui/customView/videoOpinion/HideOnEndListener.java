/*
 * Hides the opinions view's author strip once a fade-out animation ends, setting it GONE so it
 * leaves the layout after reaching zero alpha.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnEndListener extends AnimatorListenerAdapter
{

    final NewsVideoOpinionsView owner;


    HideOnEndListener(NewsVideoOpinionsView owner)
    {
        super();
        this.owner = owner;
    }


    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        owner.binding.recyclerView.setVisibility(View.GONE);
    }

}
