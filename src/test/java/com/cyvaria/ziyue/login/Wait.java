package com.cyvaria.ziyue.login;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for a request that runs on Schedulers.io: idles the main looper until the condition holds (at most 5 s). */
public final class Wait {

    public static boolean until(BooleanSupplier condition) {
        return until(condition, 5000);
    }

    /**
     * True as soon as the condition holds; false on timeout or interrupt. With millis at zero or
     * below, the condition is never checked.
     */
    public static boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs what background work posted to the main thread before the condition is checked.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
