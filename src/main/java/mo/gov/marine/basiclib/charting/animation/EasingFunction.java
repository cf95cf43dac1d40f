/*
 * Android TimeInterpolator type whose getInterpolation maps elapsed fraction to eased fraction.
 */
package mo.gov.marine.basiclib.charting.animation;

import android.animation.TimeInterpolator;

public interface EasingFunction extends TimeInterpolator {

    @Override
    float getInterpolation(float input);
}
