/*
 * Main menu screen: onCreate builds store and social links from the package name and string
 * resources, finds the +1 button and loads a banner ad, and the lifecycle callbacks then resume,
 * pause and destroy that banner in step with the activity. Every menu button routes through
 * onClick, which dispatches by view id to one private action and then plays a short scale
 * animation on the tapped view. The theme action uses isPackageExists to choose between opening
 * the target app's theme settings, after starting LocalNotificationService, and sending the user
 * to that app's store page. The like action opens a page in the Facebook app when it is installed,
 * and in a browser otherwise.
 */
package com.valrovan.launchertheme_bt;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.plus.PlusOneButton;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    private AdView bannerView;
    /**
     * Holds the dialog most recently built by SetThemeButton so that its No button can cancel it;
     * it is null until the first tap and replaced on each later tap.
     */
    private AlertDialog mConfirmDialog = null;
    private PlusOneButton mPlusOneButton;
    private String marketMore;
    private String marketRate;
    private String applicationLink;
    private String facebookLink;
    private String facebook_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        marketMore = getResources().getString(R.string.developer_link);
        marketRate = "market://details?id="+getPackageName();
        applicationLink = "https://play.google.com/store/apps/details?id="+getPackageName();
        facebookLink = getResources().getString(R.string.homepage);
        facebook_id = getResources().getString(R.string.homepage_id);

        // Get the PlusOneButton view.
        mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

        requestBanner();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // The +1 button is initialized again on every resume with the web listing URL; the second
        // argument is the activity request code handed to the +1 library.
        mPlusOneButton.initialize(applicationLink,0);
        // bannerView is assigned by requestBanner in onCreate, so onResume, onPause and onDestroy
        // can all use it directly.
        bannerView.resume();
    }

    @Override
    protected void onPause(){
        super.onPause();
        bannerView.pause();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        bannerView.destroy();
    }

    private void SetThemeButton(){
        // The answer decides which of the two dialogs below is built, and so what the Yes button
        // does.
        if(isPackageExists("com.jb.gosms")){
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setTitle(getResources().getText(R.string.alert_title_text));
            build.setMessage(getResources().getText(R.string.installed_text));
            build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    final Toast t = Toast.makeText(MainActivity.this, getResources().getText(R.string.set_theme_text), Toast.LENGTH_LONG);
                    t.show();
                    t.show();

                    // The service is started before leaving for the other app's theme screen;
                    // finish() then removes this menu from the back stack.
                    Intent serviceIntent = new Intent(MainActivity.this, LocalNotificationService.class);
                    startService(serviceIntent);

                    Intent intent = new Intent();
                    // An explicit component names the theme settings screen inside the target
                    // package rather than relying on intent resolution.
                    intent.setComponent(new ComponentName("com.jb.gosms", "com.jb.gosms.themeinfo.ThemeSettingTabActivity"));
                    startActivity(intent);
                    finish();
                }
            });
            build.setNegativeButton("No",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mConfirmDialog.cancel();
                }});
            mConfirmDialog=build.create();
            mConfirmDialog.show();
        }
        else{
            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setTitle(getResources().getText(R.string.alert_title_text));
            build.setMessage(getResources().getText(R.string.not_installed_text));
            build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:com.jb.gosms"));
                    // setPackage limits resolution to the store app, so no browser or other
                    // handler is offered for the pname: search.
                    i.setPackage("com.android.vending");
                    startActivity(i);
                }
            });
            build.setNegativeButton("No",new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mConfirmDialog.cancel();
            }});
            mConfirmDialog=build.create();
            mConfirmDialog.show();
        }
    }

    private void SetWallpaperButton(){
        Intent intent = new Intent(this,WallpaperActivity.class);
        startActivity(intent);
    }

    private void RateUsButton(){

        // Uses the market: URI built in onCreate, so an app that handles that scheme must be
        // installed.
        Intent rate = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(marketRate));

        startActivity(rate);
    }

    private void ShareThemeButton(){
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, applicationLink);
        // createChooser makes the user pick a target app each time; the shared text is the web
        // listing URL.
        startActivity(Intent.createChooser(shareIntent, "Share Via"));
    }

    private void MoreThemesButton(){
        Intent more = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(marketMore));

        startActivity(more);
    }

    private void LikeUsButton(){
        OpenFacebookPage();
    }

    private void requestBanner(){
        bannerView = (AdView) findViewById(R.id.adView);
        // The emulator and the listed test-device ids receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("0DBF7914C36684B5E25A020FF2A0EC0B")
                .addTestDevice("3931CB94B693A35C090AD78EC5670A3C")
                .build();
        bannerView.loadAd(adRequest);
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.SetThemeButton:{
                SetThemeButton();
                break;
            }
            case R.id.SetWallpaperButton:{
                SetWallpaperButton();
                break;
            }
            case R.id.RateUsButton:{
                RateUsButton();
                break;
            }
            case R.id.LikeUsButton:{
                LikeUsButton();
                break;
            }
            case R.id.ShareThemeButton:{
                ShareThemeButton();
                break;
            }
            case R.id.MoreThemesButton:{
                MoreThemesButton();
                break;
            }
        }

        // Runs for every tapped view, including ids that match no case: it scales the view from
        // 90% to full size around its centre over 100 ms.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(100);

        v.startAnimation(animation);
    }

    /**
     * Scans every installed application (flags 0) in order and returns true at the first exact
     * package-name match; an empty list or no match returns false.
     */
    public boolean isPackageExists(String targetPackage){
        boolean exists=false;


        PackageManager pm=getApplicationContext().getPackageManager();

        List<ApplicationInfo> packages =pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if(packageInfo.packageName.equals(targetPackage)) {
                exists=true;
                break;
            }
        }

        return exists;
    }

    private void startGOLauncher(String packageName) {

        // Builds the launch intent from the package's launcher entry; an ActivityNotFoundException
        // from startActivity is caught and ignored.
        final Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);

        try {
            startActivity(launchIntent);
        } catch (final ActivityNotFoundException e) {
        }
    }

    protected void OpenFacebookPage(){
        String facebookUrl = "https://www.facebook.com/" + facebook_id;
        String facebookUrlScheme = "fb://page/" + facebook_id;
        try
        {
            // getPackageInfo throws NameNotFoundException when the Facebook app is absent, and
            // that sends control to the plain web URL in the catch block.
            int versionCode = getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrlScheme)));
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
        }
    }
}
