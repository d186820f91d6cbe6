package com.ralnovel.activities.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * AnimationUtils: This class is to add different animations to views
 */
public class AnimationUtils {

    private AnimationUtils() {
        // Prevents instantiation
    }

    /**
     * createRotateAnimator() -> this method is to rotate the view from fromRotation to toRotation
     * @param target -> view to be rotated
     * @param fromRotation  -> start rotation
     * @param toRotation -> end rotation
     * @param animate -> animate over 300 ms when true, otherwise apply at once
     */

    public static ObjectAnimator createRotateAnimator(final View target, final float fromRotation, final float toRotation, boolean animate) {
        // "rotation" is the View property the animator sets; both angles are in degrees, as
        // View.setRotation expects.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", fromRotation, toRotation);
        // A zero duration still needs start(); the view then jumps to toRotation. The animator is
        // returned unstarted.
        animator.setDuration(animate ? 300 : 0);

        return animator;
    }
}
