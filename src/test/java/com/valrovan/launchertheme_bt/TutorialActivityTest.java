/*
 * Robolectric tests for the tutorial. It has a three-page pager with a step text that must track
 * the current page. Left and right buttons move between pages, and a menu button asks through a
 * dialog whether to go to MainActivity. setUp builds a fresh activity and reads the step strings.
 * answerMenu presses a dialog button and idles the main looper so the result is visible before
 * assertions.
 */
package com.valrovan.launchertheme_bt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    private TutorialActivity activity;
    private ViewPager pager;
    private String[] steps;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.view_pager_tutorial);
        // steps is indexed by page number, so the array needs at least as many entries as the
        // pager has pages.
        steps = activity.getResources().getStringArray(R.array.TutorialSteps);
    }

    /**
     * Checks the pager position and the top text together, so a page change that leaves the text
     * stale fails.
     */
    private void assertStep(int page) {
        assertEquals(page, pager.getCurrentItem());
        assertEquals(steps[page], ((TextView) activity.findViewById(R.id.tutorialTopText)).getText().toString());
    }

    private AlertDialog answerMenu(int button) {
        activity.findViewById(R.id.TutorialGoToMenuButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void opensOnFirstImageAndStep() {
        assertEquals(3, pager.getAdapter().getCount());
        assertStep(0);
    }

    @Test
    public void rightButtonWrapsAfterLastPageAndLeftButtonStopsAtFirst() {
        // Left on page 0 stays at 0, and three rights go 1, 2, then wrap to 0. The
        // setCurrentItem(2) and left press then give 1, so the left button works from the pager's
        // current page even when it was set directly.
        activity.findViewById(R.id.TutorialLeftButton).performClick();
        assertStep(0);
        activity.findViewById(R.id.TutorialRightButton).performClick();
        assertStep(1);
        activity.findViewById(R.id.TutorialRightButton).performClick();
        assertStep(2);
        activity.findViewById(R.id.TutorialRightButton).performClick();
        assertStep(0);
        pager.setCurrentItem(2);
        activity.findViewById(R.id.TutorialLeftButton).performClick();
        assertStep(1);
    }

    @Test
    public void menuYesStartsMainMenuAndFinishes() {
        answerMenu(DialogInterface.BUTTON_POSITIVE);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // An exact flags comparison, so FLAG_ACTIVITY_CLEAR_TOP must be the only flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuNoClosesDialogAndStays() {
        // The negative answer must close the dialog, start nothing and keep the activity open.
        assertFalse(answerMenu(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
