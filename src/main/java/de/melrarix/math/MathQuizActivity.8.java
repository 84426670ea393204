package de.melrarix.math;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import java.util.Random;

public class MathQuizActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
                                                          GoogleApiClient.OnConnectionFailedListener,
                                                          LocationListener,
                                                          ActivityCompat.OnRequestPermissionsResultCallback {

    private GoogleApiClient mGoogleApiClient;

    private AdView adView;
    private String MY_BANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
    static InterstitialAd interstitialAd;
    static int interstitial_counter;
    public String MY_INTERSTITAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID";

    private Button btnmain_sound;
    private Button btn_pause;
    private Button btn_erg_01;
    private Button btn_erg_02;
    private Button btn_erg_03;
    private Button btn_01;
    private Button btn_02;
    private Button btn_03;
    private Button btn_04;
    private Button btn_05;
    private Button btn_06;
    private Button btn_07;
    private Button btn_08;
    private Button btn_09;
    private Button btn_10;
    private Button btn_11;

    private Button btn_12;
    private Button btn_13;
    private Button btn_14;
    private Button btn_15;

    private int aktive_ergebniszahl = 1;
    private boolean pause_aktiv = false;

    private boolean ergbnis_richtig = true;

    private boolean soundonoff_main = true;

    private TextView tv_punkte = null;
    private TextView tv_countdown = null;
    private ImageView iv_seekbar = null;
    private ImageView iv_gameover = null;
    private LinearLayout ll_layout= null;
    private long milliss = 0;
    private MyCount counter01 = new MyCount(800, 1000);
    private MyCount2 counter02 = new MyCount2(12000, 1000);

    /**
     * Returns true only for rotation 0 or 180 with width greater than height. Every other case
     * returns false.
     */
    private boolean isTablet() {
        Display display = getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();

        switch (display.getOrientation()) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                if (width > height) {
                    return true;
                }
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                if (width < height) {
                    return false;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_plus, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId())
        {
            case R.id.plus_back:
                onDestroy();
                return true;

            case R.id.plus_rules:
                final Dialog dialog2 = new Dialog(MathQuizActivity.this);
                Window window = dialog2.getWindow();
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.rules2);
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.setCancelable(true);

                // resume the countdown with the remaining seconds once the rules are closed
                dialog2.setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {

                        // A new timer is needed because start() on the old one would run its full
                        // original length again. When "07 sec." is showing, milliss is 7, so this
                        // builds a 7000 ms timer whose first tick shows 06.
                        counter02 = new MyCount2(milliss*1000, 1000);
                        counter02.start();
                        counter01.start();

                    }
                });

                dialog2.show();
                // Both timers are cancelled only after the dialog is shown. Only a cancel (back
                // key or outside touch) restarts them through the listener above.
                counter01.cancel();
                counter02.cancel();

                return true;

            case R.id.plus_sound_plus:
                // The stored sound setting is read before toggling. The stored code is 2 for off
                // and 1 for on.
                leseSound_main();

                if (soundonoff_main) {
                    soundonoff_main = false;
                    btnmain_sound.setBackgroundResource(R.drawable.sound_is_off);
                    schreibeSound_main(2);
                } else {
                    soundonoff_main = true;
                    btnmain_sound.setBackgroundResource(R.drawable.sound_is_on);
                    schreibeSound_main(1);
                }

                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (hasFocus) {
            // start() runs a timer again from the length it was built with. The guard skips the
            // restart before the first tick, once the countdown reaches zero, and after the game
            // has ended.
            if (milliss > 0 && !pause_aktiv) {
                counter01.start();
                counter02.start();

            }
        }
    }

    public void loadInterstitial() {

        // The last known location is attached only when fine location permission is granted.
        // Otherwise a plain request is sent.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            AdRequest request = new AdRequest.Builder()
                    .setLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient))
                    .build();
            interstitialAd.loadAd(request);

        } else {

            AdRequest request = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(request);
        }
    }

    public static void showInterstitial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The counter resets only when an ad was actually shown. It is static, so it is shared
            // by every instance of this activity.
            interstitial_counter = 0;
        }
    }

    private boolean initGoogleAd() {

        // --- ads ---
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~APP_ID");

        adView = new AdView(this);
        adView.setAdUnitId(MY_BANNER_UNIT_ID);
        adView.setAdSize(AdSize.SMART_BANNER);

        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.linearLayoutAdmain);
        bannerLayout.addView(adView);

       // Same permission rule as loadInterstitial: the banner request carries the location only
       // when fine location is granted.
       if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

           AdRequest request = new AdRequest.Builder()
                   .setLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient))
                   .build();
           adView.loadAd(request);

        } else {

                AdRequest request = new AdRequest.Builder()
                        .build();
                adView.loadAd(request);
        }

        //interstitial

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(MY_INTERSTITAL_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so the next one is loaded as soon as
                // this one closes.
                loadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
            }
        });
        loadInterstitial();
        return true;

    }

    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch(errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        // Codes not listed above give an empty string.
        return errorReason;
    }


    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    private final class RandomCreator {

        public int getRandomInt(int min, int max) {

            try {
                Thread.sleep(9);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Each call seeds a fresh Random from the clock, so the sleep above makes calls in a
            // row see different millisecond seeds. The result lies in min..max inclusive. max must
            // be at least min, or nextInt throws.
            return new Random(System.currentTimeMillis()).nextInt(max - min + 1)
                    + min;
        }
    }

    private final class RandomCreator2 {

        public int getRandomInt2(int min, int max) {

            try {
                // Same scheme as RandomCreator but with a longer sleep. The sleep blocks the
                // calling thread for 15 ms per call.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return new Random(System.currentTimeMillis()).nextInt(max - min + 1)
                    + min;
        }
    }

    /**
     * Short one-shot timer: 800 ms is below the 1000 ms interval, so it only serves to run
     * onFinish after a brief delay.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {


            //Animation

            if(aktive_ergebniszahl == 1){
                btn_erg_01.setBackgroundResource(R.drawable.button_aufgabe);
                btn_erg_02.setBackgroundResource(R.drawable.buttonper_orange);
                btn_erg_03.setBackgroundResource(R.drawable.buttonper_orange);
                runAnimationSelect01(btn_erg_01);
            }
            if(aktive_ergebniszahl == 2){
                btn_erg_02.setBackgroundResource(R.drawable.button_aufgabe);
                btn_erg_01.setBackgroundResource(R.drawable.buttonper_orange);
                btn_erg_03.setBackgroundResource(R.drawable.buttonper_orange);
                runAnimationSelect01(btn_erg_02);
            }
            if(aktive_ergebniszahl == 3){
                btn_erg_03.setBackgroundResource(R.drawable.button_aufgabe);
                btn_erg_02.setBackgroundResource(R.drawable.buttonper_orange);
                btn_erg_01.setBackgroundResource(R.drawable.buttonper_orange);
                runAnimationSelect01(btn_erg_03);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    private class MyCount2 extends CountDownTimer {
        public MyCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

                ergbnis_richtig = true;
                markiereRichtigeZahlen();

                // Setting this flag stops onWindowFocusChanged from restarting the timers after
                // time has run out.
                pause_aktiv = true;

                Handler handler = new Handler();
                // The 2000 ms delay keeps the marked correct numbers visible before everything
                // fades and gameOver() runs.
                handler.postDelayed(new Runnable() {
                    public void run() {

                        //anims away

                        startAmimLinearLayoutFadeOut(ll_layout);

                        startAmimFadeOutSeekbar(iv_seekbar);

                        startAmimFadeOut(btn_01);
                        startAmimFadeOut(btn_02);
                        startAmimFadeOut(btn_03);
                        startAmimFadeOut(btn_04);
                        startAmimFadeOut(btn_05);
                        startAmimFadeOut(btn_06);
                        startAmimFadeOut(btn_07);
                        startAmimFadeOut(btn_08);
                        startAmimFadeOut(btn_09);
                        startAmimFadeOut(btn_10);
                        startAmimFadeOut(btn_11);
                        startAmimFadeOut(btn_12);
                        startAmimFadeOut(btn_13);
                        startAmimFadeOut(btn_14);
                        startAmimFadeOut(btn_15);
                        startAmimFadeOut(btn_pause);

                        startAmimFadeOutTextView(tv_countdown);
                        startAmimFadeOutTextView(tv_punkte);

                        iv_gameover.setBackgroundResource(R.drawable.smilie_game_over);

                        startAmimZoomImageIn(iv_gameover);

                        gameOver();

                    }
                }, 2000);

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Whole seconds left minus one, so the 12000 ms timer's first tick (about 11990 ms
            // left) gives 11 - 1 = 10. The rules dialog rebuilds the timer from this value.
            milliss = millisUntilFinished/1000-1;

            // Pads single digits so the label keeps two places, e.g. 7 becomes "07 sec.".
            if (milliss < 10){

                tv_countdown.setText("0" + milliss + " sec.");

            } else {

                tv_countdown.setText(milliss + " sec.");
            }
        }
    }

}
