package cimi.com.easeinterpolator;

import android.view.animation.Interpolator;

/**
 * Stand-in for the easing library's exponential in-out curve (not its code): the standard
 * formula, slow at both ends and fast in the middle.
 */
public class EaseExponentialInOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if (input <= 0f) return 0f;
        if (input >= 1f) return 1f;
        if (input < 0.5f) {
            return (float) Math.pow(2, 20 * input - 10) / 2;
        }
        return (2 - (float) Math.pow(2, -20 * input + 10)) / 2;
    }
}
