/*
 * Builds WallpaperActivity, expects three pages, selects page 1 and clicks the set button. The
 * wallpaper resource must be wallpaper2 and the activity must finish.
 */
package com.valrovan.launchertheme_bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void setsTheChosenPageAsWallpaperAndCloses() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager_wallpapers);
        assertEquals(3, pager.getAdapter().getCount());

        // Page index 1 is the second of three images, which is R.drawable.wallpaper2.
        pager.setCurrentItem(1);
        activity.findViewById(R.id.SetWallpaperButton).performClick();

        // Reads the id that ShadowWallpaperManager.setResource stored in its static field.
        assertEquals(R.drawable.wallpaper2, ShadowWallpaperManager.resource);
        assertTrue(activity.isFinishing());
    }
}
