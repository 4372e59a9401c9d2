/*
 * The host's main loop under Robolectric: runs the app's main looper, with its clock, while the
 * app's downloads run on their own threads, until what is awaited shows.
 */
package com.movie.movie2watch.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class HostLooper {
    private static final long TIMEOUT_MILLIS = 15000;

    public static void runUntil(String what, BooleanSupplier shown) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (shown.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not shown in time: " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
