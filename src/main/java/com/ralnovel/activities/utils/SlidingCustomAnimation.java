/*
 * Animates a view inside a RelativeLayout open or shut by rewriting its layout height on every
 * frame. The constructor records the view's current height as the target and sets the starting
 * height. Each frame then scales that target by the interpolated time. At the end, an expanded
 * view goes back to WRAP_CONTENT and a collapsed one is hidden.
 */
package com.ralnovel.activities.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class SlidingCustomAnimation extends Animation {
    public static final int COLLAPSE = 1;

    public static final int EXPAND = 0;

    private View mView;
    private int mEndHeight;
    private int mType;
    private RelativeLayout.LayoutParams mLayoutParams;

    public SlidingCustomAnimation(View view, int duration, int type) {
        setDuration(duration);
        mView = view;
        // getHeight is zero if the view has not been laid out yet; in that case setHeight must
        // supply the target before the animation starts.
        mEndHeight = mView.getHeight();
        mLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        mType = type;
        if (mType == EXPAND) {
            mLayoutParams.height = 0;
        }
        else {
            mLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            if (mType == EXPAND) {
                // For a 200 px target at time 0.25, expand sets 50 px and collapse sets 150 px.
                mLayoutParams.height  = (int) (mEndHeight * interpolatedTime);
            }
            else {
                mLayoutParams.height  = (int) (mEndHeight * (1 - interpolatedTime));
            }
            mView.requestLayout();
        }
        else {
            if (mType == EXPAND) {
                // Dropping the fixed pixel height on the last frame lets the expanded view resize
                // with its content afterwards.
                mLayoutParams.height  = RelativeLayout.LayoutParams.WRAP_CONTENT;
                mView.requestLayout();
            }
            else {
                mView.setVisibility(View.GONE);
            }
        }
    }

    public void setHeight(int height) {
        mEndHeight = height;
    }

    public int getHeight() {
        return mView.getHeight();
    }
}
