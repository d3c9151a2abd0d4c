/*
 * Tutorial pager: onCreate turns the names in R.array.TutorialImages into drawable ids and shows
 * them in a ViewPager through an ImagePagerAdapter with a circle indicator, and puts the matching
 * caption from R.array.TutorialSteps above it. Page-change callbacks keep the caption and
 * currentID in step with the pager. The left and right buttons move the pager, and the menu button
 * leaves for MainActivity after a confirmation that also shows the application's interstitial.
 * When the image array is empty nothing is set up, so the lifecycle methods null-check viewPager
 * and bannerView.
 */
package com.valrovan.launchertheme_bt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends Activity implements ViewPager.OnPageChangeListener{

    private ViewPager viewPager;
    private List<Integer> images;
    private int currentID = 0;
    private TextView topTextView;
    private String[] tutorialTips;
    private AlertDialog mConfirmDialog = null;

    private AdView bannerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        images = new ArrayList<>();

        topTextView = (TextView) findViewById(R.id.tutorialTopText);
        String[] str=getResources().getStringArray(R.array.TutorialImages);
        tutorialTips=getResources().getStringArray(R.array.TutorialSteps);
        if (str.length!=0){
            for (String res : str) {
                // getIdentifier returns 0 for a name with no drawable, and such names are skipped;
                // captions are looked up in tutorialTips by the same page index as images.
                int idImage = getApplicationContext().getResources().getIdentifier(res, "drawable", getApplicationContext().getPackageName());
                if (idImage != 0)
                    images.add(idImage);
            }

            viewPager = (ViewPager) findViewById(R.id.view_pager_tutorial);
            // Called before an adapter is attached, so the pager opens on page 0, the initial
            // value of currentID.
            viewPager.setCurrentItem(currentID);
            viewPager.addOnPageChangeListener(this);
            ImagePagerAdapter adapter = new ImagePagerAdapter(images, getApplicationContext());
            viewPager.setAdapter(adapter);
            // tutorialTips needs at least as many entries as there are pages, or this lookup and
            // the one in onPageSelected throw ArrayIndexOutOfBoundsException.
            topTextView.setText(tutorialTips[viewPager.getCurrentItem()]);

            // The indicator draws one circle of radius 8 per adapter page, with the current page
            // filled gray.
            CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.view_pager_tutorial_indicator);
            mIndicator.setViewPager(viewPager);
            mIndicator.setStrokeColor(Color.BLACK);
            mIndicator.setFillColor(Color.GRAY);
            mIndicator.setPageColor(Color.WHITE);
            mIndicator.setRadius(8);

            requestBanner();
        }
    }

    private void requestBanner(){
        bannerView = (AdView) findViewById(R.id.adViewTutorial);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("0DBF7914C36684B5E25A020FF2A0EC0B")
                .addTestDevice("3931CB94B693A35C090AD78EC5670A3C")
                .build();
        bannerView.loadAd(adRequest);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Runs both for swipes and for setCurrentItem calls from the buttons, so the caption
        // follows every page change.
        currentID=position;
        topTextView.setText(tutorialTips[viewPager.getCurrentItem()]);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Dispatches by view id to one of the three tutorial controls; any other id does nothing.
     */
    public void TutorialOnClick(View v) {
        switch (v.getId()){
            case R.id.TutorialLeftButton:{
                setPreviousStep();
                break;
            }
            case R.id.TutorialRightButton:{
                setNextStep();
                break;
            }
            case R.id.TutorialGoToMenuButton:{
                goToMenu();
                break;
            }
        }
    }

    /**
     * Nothing happens until the user confirms. Yes opens MainActivity, asks the application to
     * show its interstitial if one is loaded, and finishes this activity; No only dismisses the
     * dialog.
     */
    private void goToMenu(){
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle(getResources().getString(R.string.tutorialAlertDialogTitle));
        build.setMessage(getResources().getString(R.string.tutorialAlertDialogMessage));
        build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent nextAct = new Intent(TutorialActivity.this,MainActivity.class);
                nextAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(nextAct);

                // Uses the application-wide interstitial that MyApplication keeps preloaded,
                // instead of loading a new ad here.
                MyApplication mApplication = (MyApplication)getApplicationContext();
                mApplication.ShowInterstitial();
                finish();
            }
        });
        build.setNegativeButton("No",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }});

        AlertDialog confirmDialog=build.create();
        confirmDialog.show();
    }

    /**
     * Steps one page back; on the first page it stays on page 0 and does not wrap to the end.
     */
    private void setPreviousStep(){
        int current =   viewPager.getCurrentItem();

        if(current>0){
            current = current-1;
            viewPager.setCurrentItem(current);
        }
        else if (current == 0)
            viewPager.setCurrentItem(current);
    }

    /**
     * With 3 pages, going forward from page 2 fails the check 2 < 2, so the pager jumps back to 0.
     * With an empty images list, size()-1 is -1, so 0 is set as well.
     */
    private void setNextStep(){
        int current =   viewPager.getCurrentItem();

        // wrap around to the first page after the last one
        if(current<images.size()-1){
            current = current+1;
            viewPager.setCurrentItem(current);
        }
        else{
            current = 0;
            viewPager.setCurrentItem(current);
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The listener is removed in onPause and added here, so page events update the caption
        // while the activity is in the foreground.
        if(viewPager != null)
            viewPager.addOnPageChangeListener(this);
        if(bannerView != null)
            bannerView.resume();
    }

    @Override
    protected void onPause(){
        super.onPause();
        if(viewPager != null)
            viewPager.removeOnPageChangeListener(this);
        if(bannerView != null)
            bannerView.pause();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // clearOnPageChangeListeners drops every registration at once, whatever number of times
        // addOnPageChangeListener was called.
        if(viewPager != null)
            viewPager.clearOnPageChangeListeners();
        if(bannerView != null)
            bannerView.destroy();
    }
}
