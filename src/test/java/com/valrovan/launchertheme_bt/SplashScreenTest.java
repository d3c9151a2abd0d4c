/*
 * Checks the splash flow on the paused main looper. The application must be MyApplication, and the
 * logo must be animating after setup. Nothing starts at one second. The tutorial starts at two
 * seconds, with the animation cleared.
 */
package com.valrovan.launchertheme_bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launchShowsLogoThenStartsTutorialAfterTwoSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_logo).getAnimation());

        // idleFor moves the looper clock forward. Two one-second steps bracket the delay: 1s must
        // be too early and 2s enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // assertEquals on the whole flags value means FLAG_ACTIVITY_CLEAR_TOP is the only flag
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertNull(splash.findViewById(R.id.splash_logo).getAnimation());
    }
}
