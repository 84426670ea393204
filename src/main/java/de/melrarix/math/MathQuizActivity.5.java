package de.melrarix.math;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

/**
 * Holds the quiz screen state: fifteen number buttons (btn_01..btn_15), three result fields
 * (btn_erg_01..btn_erg_03), and per button a field assignment and a pressed flag.
 */
public class MathQuizActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {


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
    private Button btn_erg_01;
    private Button btn_erg_02;
    private Button btn_erg_03;
    /**
     * Result field that gets the next selection: 1..3. setzeErgebiszahl moves it forward from 1 to
     * 3 during its first two calls.
     */
    private int aktive_ergebniszahl = 1;
    /**
     * Limits how often setzeErgebiszahl advances aktive_ergebniszahl: two steps, from 1 up to 3.
     */
    private int start_zaehler = 1;
    /**
     * 0 means the button belongs to no result field, and 1..3 names the field it belongs to. The
     * loescheErgebiszahl methods reset a button to 0 together with its pressed flag.
     */
    private int button_ergebnis_zuordnung_01 = 0;
    private int button_ergebnis_zuordnung_02 = 0;
    private int button_ergebnis_zuordnung_03 = 0;
    private int button_ergebnis_zuordnung_04 = 0;
    private int button_ergebnis_zuordnung_05 = 0;
    private int button_ergebnis_zuordnung_06 = 0;
    private int button_ergebnis_zuordnung_07 = 0;
    private int button_ergebnis_zuordnung_08 = 0;
    private int button_ergebnis_zuordnung_09 = 0;
    private int button_ergebnis_zuordnung_10 = 0;
    private int button_ergebnis_zuordnung_11 = 0;
    private int button_ergebnis_zuordnung_12 = 0;
    private int button_ergebnis_zuordnung_13 = 0;
    private int button_ergebnis_zuordnung_14 = 0;
    private int button_ergebnis_zuordnung_15 = 0;
    /**
     * Pressed flag for each number button. The loescheErgebiszahl methods clear it at the same
     * moment as the matching button_ergebnis_zuordnung value.
     */
    private boolean button_schon_gedrueckt_01 = false;
    private boolean button_schon_gedrueckt_02 = false;
    private boolean button_schon_gedrueckt_03 = false;
    private boolean button_schon_gedrueckt_04 = false;
    private boolean button_schon_gedrueckt_05 = false;
    private boolean button_schon_gedrueckt_06 = false;
    private boolean button_schon_gedrueckt_07 = false;
    private boolean button_schon_gedrueckt_08 = false;
    private boolean button_schon_gedrueckt_09 = false;
    private boolean button_schon_gedrueckt_10 = false;
    private boolean button_schon_gedrueckt_11 = false;
    private boolean button_schon_gedrueckt_12 = false;
    private boolean button_schon_gedrueckt_13 = false;
    private boolean button_schon_gedrueckt_14 = false;
    private boolean button_schon_gedrueckt_15 = false;

    /**
     * Cancelled and restarted by runAnimationSelect01. Its first argument, 800, equals the 800 ms
     * select animation.
     */
    private MyCount counter01 = new MyCount(800, 1000);

    /**
     * Returns every number button assigned to result field 1 to the unassigned state (0, not
     * pressed, blue). Buttons assigned to fields 2 or 3 are left as they are.
     */
    private void  loescheErgebiszahl01(){


        if (button_ergebnis_zuordnung_01 ==1){

            button_schon_gedrueckt_01=false; button_ergebnis_zuordnung_01 =0;
            btn_01.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_02 ==1){

            button_schon_gedrueckt_02=false; button_ergebnis_zuordnung_02 =0;
            btn_02.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_03 ==1){

            button_schon_gedrueckt_03=false; button_ergebnis_zuordnung_03 =0;
            btn_03.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_04 ==1){

            button_schon_gedrueckt_04=false; button_ergebnis_zuordnung_04 =0;
            btn_04.setBackgroundResource(R.drawable.button_blue);
        }
        if (button_ergebnis_zuordnung_05 ==1){

            button_schon_gedrueckt_05=false; button_ergebnis_zuordnung_05 =0;
            btn_05.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_05 ==1){

            button_schon_gedrueckt_05=false; button_ergebnis_zuordnung_05 =0;
            btn_05.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_06 ==1){

            button_schon_gedrueckt_06=false; button_ergebnis_zuordnung_06 =0;
            btn_06.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_07 ==1){

            button_schon_gedrueckt_07=false; button_ergebnis_zuordnung_07 =0;
            btn_07.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_08 ==1){

            button_schon_gedrueckt_08=false; button_ergebnis_zuordnung_08 =0;
            btn_08.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_09 ==1){

            button_schon_gedrueckt_09=false; button_ergebnis_zuordnung_09 =0;
            btn_09.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_10 ==1){

            button_schon_gedrueckt_10=false; button_ergebnis_zuordnung_10 =0;
            btn_10.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_11 ==1){

            button_schon_gedrueckt_11=false; button_ergebnis_zuordnung_11 =0;
            btn_11.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_12 ==1){

            button_schon_gedrueckt_12=false; button_ergebnis_zuordnung_12 =0;
            btn_12.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_13 ==1){

            button_schon_gedrueckt_13=false; button_ergebnis_zuordnung_13 =0;
            btn_13.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_14 ==1){

            button_schon_gedrueckt_14=false; button_ergebnis_zuordnung_14 =0;
            btn_14.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_15 ==1){

            button_schon_gedrueckt_15=false; button_ergebnis_zuordnung_15 =0;
            btn_15.setBackgroundResource(R.drawable.button_blue);
        }
    }
    /**
     * Same as loescheErgebiszahl01, but for buttons assigned to result field 2.
     */
    private void  loescheErgebiszahl02(){


        if (button_ergebnis_zuordnung_01 ==2){
            button_schon_gedrueckt_01=false; button_ergebnis_zuordnung_01 =0;
            btn_01.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_02 ==2){
            button_schon_gedrueckt_02=false; button_ergebnis_zuordnung_02 =0;
            btn_02.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_03 ==2){
            button_schon_gedrueckt_03=false; button_ergebnis_zuordnung_03 =0;
            btn_03.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_04 ==2){
            button_schon_gedrueckt_04=false; button_ergebnis_zuordnung_04 =0;
            btn_04.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_05 ==2){
            button_schon_gedrueckt_05=false; button_ergebnis_zuordnung_05 =0;
            btn_05.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_06 ==2){
            button_schon_gedrueckt_06=false; button_ergebnis_zuordnung_06 =0;
            btn_06.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_07 ==2){
            button_schon_gedrueckt_07=false; button_ergebnis_zuordnung_07 =0;
            btn_07.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_08 ==2){
            button_schon_gedrueckt_08=false; button_ergebnis_zuordnung_08 =0;
            btn_08.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_09 ==2){
            button_schon_gedrueckt_09=false; button_ergebnis_zuordnung_09 =0;
            btn_09.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_10 ==2){
            button_schon_gedrueckt_10=false; button_ergebnis_zuordnung_10 =0;
            btn_10.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_11 ==2){
            button_schon_gedrueckt_11=false; button_ergebnis_zuordnung_11 =0;
            btn_11.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_12 ==2){
            button_schon_gedrueckt_12=false; button_ergebnis_zuordnung_12 =0;
            btn_12.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_13 ==2){
            button_schon_gedrueckt_13=false; button_ergebnis_zuordnung_13 =0;
            btn_13.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_14 ==2){
            button_schon_gedrueckt_14=false; button_ergebnis_zuordnung_14 =0;
            btn_14.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_15 ==2){
            button_schon_gedrueckt_15=false; button_ergebnis_zuordnung_15 =0;
            btn_15.setBackgroundResource(R.drawable.button_blue);
        }
    }
    /**
     * Same as loescheErgebiszahl01, but for buttons assigned to result field 3.
     */
    private void loescheErgebiszahl03(){

        button_schon_gedrueckt_03=false;

        if (button_ergebnis_zuordnung_01 ==3){

            button_schon_gedrueckt_01=false; button_ergebnis_zuordnung_01 =0;
            btn_01.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_02 ==3){

            button_schon_gedrueckt_02=false; button_ergebnis_zuordnung_02 =0;
            btn_02.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_03 ==3){

            button_schon_gedrueckt_03=false; button_ergebnis_zuordnung_03 =0;
            btn_03.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_04 ==3){

            button_schon_gedrueckt_04=false; button_ergebnis_zuordnung_04 =0;
            btn_04.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_05 ==3){

            button_schon_gedrueckt_05=false; button_ergebnis_zuordnung_05 =0;
            btn_05.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_06 ==3){

            button_schon_gedrueckt_06=false; button_ergebnis_zuordnung_06 =0;
            btn_06.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_07 ==3){

            button_schon_gedrueckt_07=false; button_ergebnis_zuordnung_07 =0;
            btn_07.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_08 ==3){

            button_schon_gedrueckt_08=false; button_ergebnis_zuordnung_08 =0;
            btn_08.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_09 ==3){

            button_schon_gedrueckt_09=false; button_ergebnis_zuordnung_09 =0;
            btn_09.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_10 ==3){

            button_schon_gedrueckt_10=false; button_ergebnis_zuordnung_10 =0;
            btn_10.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_11 ==3){

            button_schon_gedrueckt_11=false; button_ergebnis_zuordnung_11 =0;
            btn_11.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_12 ==3){

            button_schon_gedrueckt_12=false; button_ergebnis_zuordnung_12 =0;
            btn_12.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_13 ==3){

            button_schon_gedrueckt_13=false; button_ergebnis_zuordnung_13 =0;
            btn_13.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_14 ==3){

            button_schon_gedrueckt_14=false; button_ergebnis_zuordnung_14 =0;
            btn_14.setBackgroundResource(R.drawable.button_blue);
        }

        if (button_ergebnis_zuordnung_15 ==3){

            button_schon_gedrueckt_15=false; button_ergebnis_zuordnung_15 =0;
            btn_15.setBackgroundResource(R.drawable.button_blue);
        }
    }

    /**
     * Highlights the result field chosen by aktive_ergebniszahl, dims the other two and bounces
     * the chosen one. It returns 1..3, or 0 when aktive_ergebniszahl is outside 1..3, in which
     * case no background changes. Example from a fresh start: the first call highlights field 1
     * and moves to 2/2, the second highlights field 2 and moves to 3/3, and every later call stays
     * on field 3.
     */
    private int setzeErgebiszahl(int ergebniszahl){

        // the passed value is ignored; 0 is returned when no result field is active
        ergebniszahl = 0;

        if (aktive_ergebniszahl == 1){
            btn_erg_01.setBackgroundResource(R.drawable.button_aufgabe);
            btn_erg_02.setBackgroundResource(R.drawable.buttonper_orange);
            btn_erg_03.setBackgroundResource(R.drawable.buttonper_orange);

            ergebniszahl = 1;
            runAnimationSelect01(btn_erg_01);

        }
        if (aktive_ergebniszahl == 2){
            btn_erg_02.setBackgroundResource(R.drawable.button_aufgabe);
            btn_erg_01.setBackgroundResource(R.drawable.buttonper_orange);
            btn_erg_03.setBackgroundResource(R.drawable.buttonper_orange);

            ergebniszahl = 2;
            runAnimationSelect01(btn_erg_02);
        }
        if (aktive_ergebniszahl == 3){
            btn_erg_03.setBackgroundResource(R.drawable.button_aufgabe);
            btn_erg_02.setBackgroundResource(R.drawable.buttonper_orange);
            btn_erg_01.setBackgroundResource(R.drawable.buttonper_orange);

            ergebniszahl = 3;
            runAnimationSelect01(btn_erg_03);
        }
        // Only the first two calls advance, because start_zaehler starts at 1 and stops at 3. The
        // advance comes after the highlighting, so each call shows the field that was active on
        // entry.
        if (start_zaehler < 3){
            start_zaehler+=1;
            aktive_ergebniszahl+=1;
        }
        return ergebniszahl;

    }

    /**
     * Bounces the selected result field for 800 ms. Each call cancels counter01 before the
     * animation and starts it again afterwards, so every selection restarts the counter from the
     * beginning.
     */
    private void runAnimationSelect01(Button button_name) {

        counter01.cancel();

        // Duration and interpolator set in code take precedence over the values in the scale_ak
        // resource.
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.scale_ak);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        anim.setInterpolator(bounceInterpolator);
        anim.setDuration(800);
        anim.reset();
        // clearAnimation stops any animation still running on the button, so quick repeated
        // selections restart the bounce instead of stacking.
        button_name.clearAnimation();
        button_name.startAnimation(anim);

        counter01.start();
    }
    /**
     * Shows the button and bounces it in for 800 ms. counter01 is cancelled here and not
     * restarted, so it stays stopped until runAnimationSelect01 runs.
     */
    private void runAnimationButtonScaleIn(Button button_name) {

        counter01.cancel();

        // Made visible before the animation starts, so a hidden button appears and scales in at
        // once.
        button_name.setVisibility(View.VISIBLE);

        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.scale_ak);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        anim.setInterpolator(bounceInterpolator);
        anim.setDuration(800);
        anim.reset();
        button_name.clearAnimation();
        button_name.startAnimation(anim);

    }
    /**
     * Same bounce as the select animation, but lasting 300 ms and without touching counter01.
     */
    private void runAnimationErgebnis(Button button_name) {

        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.scale_ak);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        anim.setInterpolator(bounceInterpolator);
        anim.setDuration(300);
        anim.reset();
        button_name.clearAnimation();
        button_name.startAnimation(anim);
    }
    private void startAmimFadeInSeekbar(ImageView element) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
        anim.setDuration(300);
        anim.reset();
        element.clearAnimation();
        element.startAnimation(anim);
        element.setVisibility(View.VISIBLE);
    }
    /**
     * The view is hidden right after its fade-out starts. Android keeps drawing a view while an
     * animation is attached to it, so the fade still plays; when it ends, the view stays
     * invisible.
     */
    private void startAmimFadeOutSeekbar(ImageView element) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.fade_out);
        anim.setDuration(300);
        anim.reset();
        element.clearAnimation();
        element.startAnimation(anim);
        element.setVisibility(View.INVISIBLE);
    }
    /**
     * Uses the same fade_in_ak resource as the 300 ms fade-ins, stretched to 1500 ms for a slower
     * reveal.
     */
    private void startAmimZoomImageIn(ImageView element) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
        anim.setDuration(1500);
        anim.reset();
        element.clearAnimation();
        element.startAnimation(anim);
        element.setVisibility(View.VISIBLE);
    }

    private void startAmimFadeInTextView(TextView element) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
        anim.setDuration(300);
        anim.reset();
        element.clearAnimation();
        element.startAnimation(anim);
        element.setVisibility(View.VISIBLE);
    }

    /**
     * The only helper here that uses the zoom_in_ak resource. It also sets the button visible
     * after the animation starts.
     */
    private void startAmimZoomWave(Button button_name) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.zoom_in_ak);
        anim.setDuration(300);
        anim.reset();
        button_name.clearAnimation();
        button_name.startAnimation(anim);
        button_name.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the layout in over 300 ms with fade_in_ak, then leaves it visible.
     */
    private void startAmimZoomWaveLinearLayout(LinearLayout element) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
        anim.setDuration(300);
        anim.reset();
        element.clearAnimation();
        element.startAnimation(anim);
        element.setVisibility(View.VISIBLE);
    }

}
