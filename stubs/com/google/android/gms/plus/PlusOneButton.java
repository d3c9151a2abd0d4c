/*
 * Stand-in for Google Play services' +1 button (play-services-plus, a Google+ sign-in
 * service that no reachable registry serves). A plain FrameLayout that keeps the URL and
 * request code it is initialized with, and nothing more.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {

    private String url;
    private int activityRequestCode;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores both values, while the real button renders a +1 control.
     */
    public void initialize(String url, int activityRequestCode) {
        this.url = url;
        this.activityRequestCode = activityRequestCode;
    }
}
