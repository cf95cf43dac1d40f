/*
 * Converts dp to pixels at the system density; adding 0.5 rounds to nearest.
 */
package mo.gov.marine.basiclib.util;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
