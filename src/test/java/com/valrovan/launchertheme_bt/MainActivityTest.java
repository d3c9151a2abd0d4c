/*
 * Robolectric tests that click each MainActivity button and check the Intent it starts, plus the
 * set-theme dialog, toast, service start and notification. setUp builds a fresh activity for every
 * test. Helpers register fake packages with the shadow package manager, click a view, and answer
 * the dialog. Packages must be installed before the click, because the like-us test shows the
 * activity checks them at click time, not at setup.
 */
package com.valrovan.launchertheme_bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The expected share text, with the same package id as the rate-us market URI.
     */
    private static final String PLAY_LINK = "https://play.google.com/store/apps/details?id=com.packofthemes.gosmspronewyearseve";

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Adds a PackageInfo to the shadow package manager so the activity's package lookups find it.
     * versionCode lets the like-us test reach each version branch.
     */
    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Returns the next started activity Intent, or null if the click started none. The Intent is
     * taken off the queue, so a later call sees only newer starts.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Clicks Set Theme, asserts the latest dialog's message, presses the given button, then idles
     * the main looper so posted work runs before the caller asserts.
     */
    private AlertDialog answerSetTheme(String message, int button) {
        click(R.id.SetThemeButton);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void setThemeWithGoSmsOpensItsThemeSettingsAndPostsTheInstruction() {
        install("com.jb.gosms", 1);
        // Drops services started during setup, so getNextStartedService below returns the one
        // started by the dialog answer.
        shadowOf(activity).clearStartedServices();
        answerSetTheme(activity.getString(R.string.installed_text), DialogInterface.BUTTON_POSITIVE);

        assertEquals(activity.getString(R.string.set_theme_text), ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(LocalNotificationService.class.getName(), service.getComponent().getClassName());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jb.gosms.themeinfo.ThemeSettingTabActivity", settings.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Robolectric only records started services, so the service is run here from the captured
        // Intent with flags 0 and startId 1.
        LocalNotificationService started = Robolectric.buildService(LocalNotificationService.class, service).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only one notification is expected, so index 0 is the one the service posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.set_theme_text), shadowOf(notification).getContentText());
        assertEquals(activity.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertTrue(shadowOf(started).isStoppedBySelf());
    }

    @Test
    public void setThemeWithoutGoSmsOffersItOnPlayOrCancels() {
        // The negative button must close the dialog and start nothing. Only the positive button
        // opens the store search, limited to the store package.
        assertFalse(answerSetTheme(activity.getString(R.string.not_installed_text), DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        answerSetTheme(activity.getString(R.string.not_installed_text), DialogInterface.BUTTON_POSITIVE);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=pname:com.jb.gosms", market.getDataString());
        assertEquals("com.android.vending", market.getPackage());
    }

    @Test
    public void setWallpaperOpensWallpaperPicker() {
        assertEquals(WallpaperActivity.class.getName(), click(R.id.SetWallpaperButton).getComponent().getClassName());
    }

    @Test
    public void rateUsOpensThisAppOnTheMarket() {
        assertEquals("market://details?id=com.packofthemes.gosmspronewyearseve", click(R.id.RateUsButton).getDataString());
    }

    @Test
    public void shareThemeSendsThePlayLink() {
        Intent chooser = click(R.id.ShareThemeButton);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(PLAY_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreThemesOpensDeveloperLink() {
        assertEquals(activity.getString(R.string.developer_link), click(R.id.MoreThemesButton).getDataString());
    }

    @Test
    public void likeUsOpensFacebookPageByAppVersion() {
        String page = "https://www.facebook.com/" + activity.getString(R.string.homepage_id);
        assertEquals(page, click(R.id.LikeUsButton).getDataString());

        install("com.facebook.katana", 3002849);
        assertEquals("fb://page/" + activity.getString(R.string.homepage_id), click(R.id.LikeUsButton).getDataString());

        install("com.facebook.katana", 3002850);
        assertEquals("fb://facewebmodal/f?href=" + page, click(R.id.LikeUsButton).getDataString());
    }
}
