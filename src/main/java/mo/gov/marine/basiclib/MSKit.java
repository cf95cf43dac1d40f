/*
 * A static holder filled at application start. getContext returns null until init has run. The two
 * flags are plain statics that stay false until a setter runs.
 */
package mo.gov.marine.basiclib;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand, and the feature flags of the
 * last global setting.
 */
public class MSKit {

    private static Context context;

    private static boolean haveFisher;
    private static boolean haveTour;

    public static void init(Context context) {
        // Keeping the application context rather than the one passed in avoids holding an activity
        // after it is destroyed.
        MSKit.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isHaveFisher() {
        return haveFisher;
    }

    public static void setHaveFisher(boolean haveFisher) {
        MSKit.haveFisher = haveFisher;
    }

    public static boolean isHaveTour() {
        return haveTour;
    }

    public static void setHaveTour(boolean haveTour) {
        MSKit.haveTour = haveTour;
    }
}
