/*
 * Checks that the splash screen starts StartActivity no sooner than three seconds after creation
 * and finishes itself.
 */
package com.zenvatix.independence_day.photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {

    @Test
    public void opensStartActivityAfterThreeSecondsAndFinishes() throws Exception {
        long start = System.currentTimeMillis();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent next = null;
        // Polls every 100 ms until both the start and the finish have happened, and gives up after
        // 10 seconds so a broken timer fails rather than hangs.
        while ((next == null || !splash.isFinishing()) && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(100);
            // startActivity from the timer thread waits for the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).peekNextStartedActivity();
        }
        // start was taken before creation, so this bounds the delay from below.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
