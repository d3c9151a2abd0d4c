package com.valrovan.launchertheme_bt;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stands in for Robolectric's own WallpaperManager shadow, which fails on SDK 35.
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

    /**
     * Holds the last resid given to setResource. It is static and never reset, so later tests can
     * see earlier values.
     */
    static int resource;

    @Implementation
    protected int setResource(int resid, int which) {
        resource = resid;
        return 1;
    }
}
