/*
 * A ViewFlipper that shows one message view at a time and slides the next one up into place every
 * 3 seconds. setViews replaces the whole set of views and starts flipping only when there are at
 * least two.
 */
package com.jason.allpeopleexchange.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 向上滚动的消息条，每3秒换一条
 */
public class RollMessage extends ViewFlipper {

    public RollMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Y values are fractions of the view's own height: the incoming view moves from 1 (just below)
     * to 0, and the outgoing one from 0 to -1 (just above). Each slide takes 500 ms.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setViews(List<View> views) {
        // Stops flipping before swapping the children, so a new set of one view, or none, stays
        // still.
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
