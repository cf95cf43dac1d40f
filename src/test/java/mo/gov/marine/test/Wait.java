/*
 * Polls a condition for up to 10 s. Each round idles Robolectric's main looper so that tasks
 * posted from other threads run before the check. It sleeps 20 ms between rounds so those threads
 * can make progress.
 */
package mo.gov.marine.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work that the app does off the main thread (HTTP answers on Rx io threads), running
 * the main looper in between so that what it posts is delivered.
 */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling comes before the first check, so a condition met by already queued
            // main-thread work returns without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after the condition, so one last check always runs once
            // 10 s have passed.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
