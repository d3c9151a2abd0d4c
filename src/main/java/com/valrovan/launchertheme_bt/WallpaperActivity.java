/*
 * Wallpaper picker: onCreate resolves the names in R.array.WallpaperImages to drawable ids, shows
 * them in a ViewPager with a circle indicator, and starts loading an interstitial ad of its own
 * that is shown as soon as it loads. onPageSelected records the visible index in currentID.
 * setWallpaperClick then sets that drawable as the system wallpaper through WallpaperManager and
 * closes the screen.
 */
package com.valrovan.launchertheme_bt;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WallpaperActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{

    private ViewPager viewPager;
    private List<Integer> images;
    private int currentID = 0;
    private ImageSwitcher imageSwitcher;
    private ImageView imageView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        images = new ArrayList<>();

        String[] str=getResources().getStringArray(R.array.WallpaperImages);
        if (str.length!=0){
        for (String res:str) {
            // Names with no matching drawable return 0 and are skipped, so currentID indexes this
            // filtered list rather than the string array.
            int idImage = getApplicationContext ().getResources().getIdentifier(res, "drawable", getApplicationContext().getPackageName());
            if (idImage != 0)
                images.add(idImage);
        }


        viewPager = (ViewPager) findViewById(R.id.view_pager_wallpapers);
        // The pager starts at page 0, and only onPageSelected changes currentID after that.
        viewPager.setCurrentItem(currentID);
        viewPager.addOnPageChangeListener(this);
        ImagePagerAdapter adapter = new ImagePagerAdapter(images,getApplicationContext());
        viewPager.setAdapter(adapter);

        CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.view_pager_wallpapers_indicator);
        mIndicator.setViewPager(viewPager);
        mIndicator.setStrokeColor(Color.BLACK);
        mIndicator.setFillColor(Color.GRAY);
        mIndicator.setPageColor(Color.WHITE);
        mIndicator.setRadius(8);

        requestInterstitial();
        }
    }

    /**
     * Sets the drawable at images[currentID] as the wallpaper; on the third page currentID is 2,
     * so the third resolved image is used. An IOException is printed, and the activity finishes
     * either way.
     */
    public void setWallpaperClick(View view){
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            wallpaperManager.setResource(images.get(currentID));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        viewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        currentID=position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void requestInterstitial(){
        // Each call creates a new InterstitialAd with this activity as its context, separate from
        // the one that MyApplication keeps.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admobAppIDinter));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("0DBF7914C36684B5E25A020FF2A0EC0B")
                .addTestDevice("3931CB94B693A35C090AD78EC5670A3C")
                .build();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown the moment it finishes loading, over whatever page is visible;
                // loadAd is called last, so the listener is already in place when loading begins.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                super.onAdLoaded();
            }
        });
        interstitialAd.loadAd(adRequest);
    }
}
