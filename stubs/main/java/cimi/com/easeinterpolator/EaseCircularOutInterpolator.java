package cimi.com.easeinterpolator;

import android.view.animation.Interpolator;

/**
 * Stand-in for the easing library's circular out curve (not its code): the standard formula,
 * fast at the start and easing into the end.
 */
public class EaseCircularOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float t = input - 1f;
        return (float) Math.sqrt(1 - t * t);
    }
}
