/*
 * Launch screen that pulses the logo in and out by 5% around its centre, reversing every 500 ms
 * with no end, then after 2000 ms stops the pulse and opens TutorialActivity.
 */
package com.valrovan.launchertheme_bt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class SplashScreen extends AppCompatActivity {

    private ImageView imageView;
    private Intent nextAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        nextAct = new Intent(this,TutorialActivity.class);
        // CLEAR_TOP makes the task reuse an existing TutorialActivity and drop the activities
        // above it, instead of stacking a second copy.
        nextAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        imageView = (ImageView) findViewById(R.id.splash_logo);
        ScaleAnimation scale = new ScaleAnimation(1.0f,1.05f,1.0f,1.05f, ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setDuration(500);
        imageView.startAnimation(scale);

        // The Handler is created on the main thread, so the delayed Runnable runs on the UI
        // thread, where clearing the animation is allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.clearAnimation();

                startActivity(nextAct);
            }
        }, 2000);

    }
}
