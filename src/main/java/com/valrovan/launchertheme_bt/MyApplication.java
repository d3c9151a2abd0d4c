/*
 * Process-wide application object that owns one interstitial ad. onCreate stores the instance in a
 * static field, sets the ad unit id from resources and starts the first load. A listener requests
 * a fresh ad each time one is closed, so ShowInterstitial usually has an ad ready. Activities
 * reach it by casting getApplicationContext().
 */
package com.valrovan.launchertheme_bt;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application{

    private InterstitialAd interstitialAd;
    private static MyApplication singleton;

    public MyApplication getInstance(){
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admobAppIDinter));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestInterstitial();
            }
        });

        requestInterstitial();
    }



    public void requestInterstitial(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("0DBF7914C36684B5E25A020FF2A0EC0B")
                .addTestDevice("3931CB94B693A35C090AD78EC5670A3C")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    public void ShowInterstitial(){
        // Does nothing when no ad has finished loading, so callers may invoke it at any time.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

}
