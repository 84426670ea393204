package de.melrarix.math;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class MathQuizActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private Button btn_01, btn_02, btn_03, btn_04, btn_05,
            btn_06, btn_07, btn_08, btn_09, btn_10,
            btn_11, btn_12, btn_13, btn_14, btn_15;
    private TextView tv_highscore_name_01;
    private TextView tv_highscore_name_02;
    private TextView tv_highscore_name_03;
    private TextView tv_highscore_name_04;
    private TextView tv_highscore_name_05;
    private TextView tv_highscore_punkte_01;
    private TextView tv_highscore_punkte_02;
    private TextView tv_highscore_punkte_03;
    private TextView tv_highscore_punkte_04;
    private TextView tv_highscore_punkte_05;
    private int aktive_ergebniszahl = 1;
    private int anzahl_fragen = 10;
    private int fragen_counter = 1;
    private int min_zahl = 10;
    private int max_zahl = 18;
    private int max_range = 9;
    private int punkte = 0;
    private int level = 1;
    private boolean pause_aktiv = false;
    private boolean ergbnis_richtig = true;
    private boolean soundonoff_main = true;
    private boolean check_ergebnis = false;
    private Button btn_endergebnis = null;
    private TextView tv_punkte = null;
    private TextView tv_countdown = null;
    private TextView tv_punkte_big = null;
    private Button btn_nextlevel, btn_pause;
    private ImageView iv_seekbar = null;
    private ImageView iv_gameover = null;
    private LinearLayout ll_layout = null;
    private String[] str_highname = {"Name...........;", "Name...........;",
            "Name...........;", "Name...........;", "Name...........;"};
    private String[] str_highpoints = {"0;", "0;", "0;", "0;", "0;"};
    private String[] str_highscore = {"0;", "0;", "0;", "0;", "0;"};
    private int punkte01 = 0;
    private int punkte02 = 0;
    private int punkte03 = 0;
    private int punkte04 = 0;
    private int punkte05 = 0;
    private long milliss = 0;
    private int ergebnis = 1;
    private int ergebis_zahl_01 = 0;
    private int ergebis_zahl_02 = 0;
    private int ergebis_zahl_03 = 0;
    private int[] max_range_area = {9, 9, 9, 9, 9, 9, 9, 9, 9, 12, 12, 12, 12, 12, 12, 12, 12};
    private int[] min_zahl_area = {10, 10, 10, 10, 10, 16, 16, 16, 16, 24, 24, 24, 24, 24, 24, 24, 24};
    private int[] max_zahl_area = {18, 18, 18, 18, 18, 24, 24, 24, 24, 36, 36, 36, 36, 36, 36, 36, 36};
    private int[] level_punkte = {10, 10, 20, 40, 60, 80, 100, 120, 140, 160, 180, 200, 220, 220, 220, 220, 220};
    private MyCount counter01 = new MyCount(800, 1000);
    private MyCount2 counter02 = new MyCount2(12000, 1000);

    /**
     * Visibility is set right after the animation starts. A view with a running animation is still
     * drawn, so the fade stays visible and the view ends up hidden.
     */
    private void startAmimFadeOut(Button button_wert) {
        Animation FadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        // This overrides the duration from the XML resource with 400 ms.
        FadeOut.setDuration(400);
        FadeOut.reset();
        button_wert.clearAnimation();
        button_wert.startAnimation(FadeOut);
        button_wert.setVisibility(View.INVISIBLE);
    }

    private void startAmimFadeOutTextView(TextView tv) {
        Animation FadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        FadeOut.setDuration(400);
        FadeOut.reset();
        tv.clearAnimation();
        tv.startAnimation(FadeOut);
        tv.setVisibility(View.INVISIBLE);
    }

    private void startAmimLinearLayoutFadeOut(LinearLayout ll_wert) {
        Animation FadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        FadeOut.setDuration(400);
        FadeOut.reset();
        ll_wert.clearAnimation();
        ll_wert.startAnimation(FadeOut);
        ll_wert.setVisibility(View.INVISIBLE);
    }

    /**
     * The three flags are raised first and are cleared again only when the sum does not match.
     * After a match they stay set until the next question starts.
     */
    private boolean checkeErgebnis() {

        ergbnis_richtig = true;
        pause_aktiv = true;
        check_ergebnis = true;

        int summe_ergebnis = ergebis_zahl_01 + ergebis_zahl_02 + ergebis_zahl_03;

        // A zero slot counts as not yet filled, and the first such slot becomes the active one.
        // This happens before the sum is compared.
        if (ergebis_zahl_01 == 0) {
            aktive_ergebniszahl = 1;
            setzenurErgebiszahl();
        } else if (ergebis_zahl_02 == 0) {
            aktive_ergebniszahl = 2;
            setzenurErgebiszahl();
        } else if (ergebis_zahl_03 == 0) {
            aktive_ergebniszahl = 3;
            setzenurErgebiszahl();
        }

        // Empty slots add 0 to the sum, so a match can happen before all three slots are filled.
        if (ergebnis == summe_ergebnis) {

            counter01.cancel();
            counter02.cancel();
            if (soundonoff_main) {
                MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.richtig);
                mp.start();

                // Every correct answer creates a new player, which releases itself when playback
                // ends.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            }

            tv_countdown.setText("Correct");
            // The product is a long because milliss is a long, and the cast to int truncates it.
            // For example, at level 1 level_punkte[1] is 10, so milliss 7 adds 70 points.
            punkte = (int) (punkte + (level_punkte[level] * milliss));
            tv_punkte.setText("Pts: " + punkte);
            ergebnis = 1;

            runAnimationErgebnis(btn_endergebnis);

            // fragen_counter is 1-based and is incremented only after a question is shown. With 10
            // questions it reads 11 after the tenth, and the next correct answer moves on to the
            // next level.
            if (fragen_counter <= anzahl_fragen) {

                // The fade-out starts 1000 ms after runAnimationErgebnis, so the result animation
                // is seen first.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        startAmimLinearLayoutFadeOut(ll_layout);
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
                        startAmimFadeOutTextView(tv_countdown);
                        setzeRechenaufgabe();

                    }
                }, 1000);

                return true;
            } else {
                jumpToNextLevel();
                return true;
            }
        } else {

            ergbnis_richtig = false;
            pause_aktiv = false;
            check_ergebnis = false;
            return false;
        }
    }

    private void setzeRechenaufgabe() {

        counter01.cancel();
        counter02.cancel();

        // The timing is staggered. The field is refilled at 800 ms, and the three button waves
        // start at 950, 1100 and 1250 ms. counter02 starts at 1500 ms, after the last wave has
        // begun.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                fuelleZahlenfeld();
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        startAmimZoomWaveLinearLayout(ll_layout);
                        startAmimZoomWave(btn_01);
                        startAmimZoomWave(btn_02);
                        startAmimZoomWave(btn_03);
                        startAmimZoomWave(btn_04);
                        startAmimZoomWave(btn_05);
                    }
                }, 150);

                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        startAmimZoomWave(btn_06);
                        startAmimZoomWave(btn_07);
                        startAmimZoomWave(btn_08);
                        startAmimZoomWave(btn_09);
                        startAmimZoomWave(btn_10);
                    }
                }, 300);

                new Handler().postDelayed(new Runnable() {

                    public void run() {

                        startAmimZoomWave(btn_11);
                        startAmimZoomWave(btn_12);
                        startAmimZoomWave(btn_13);
                        startAmimZoomWave(btn_14);
                        startAmimZoomWave(btn_15);
                        startAmimFadeInTextView(tv_countdown);

                    }
                }, 450);

            }
        }, 800);

        // This block runs at 1500 ms, independent of the nested 800 ms chain above. Changing
        // either delay changes their order.
        new Handler().postDelayed(new Runnable() {

            public void run() {

                ergbnis_richtig = false;
                aktive_ergebniszahl = 1;
                setzenurErgebiszahl();

                if (fragen_counter <= anzahl_fragen) {
                    // The progress image is chosen before the increment, so question 1 uses
                    // ProgressID[0].
                    iv_seekbar.setImageResource(ProgressID[fragen_counter - 1]);
                    tv_punkte.setText("Pts: " + punkte);
                    fragen_counter++;
                    ergbnis_richtig = false;
                    pause_aktiv = false;
                    check_ergebnis = false;
                    counter02.start();
                } else {
                    tv_countdown.setText("FINISH");
                    ergbnis_richtig = true;
                }
            }

        }, 1500);
    }

    private void jumpToNextLevel() {

        ergbnis_richtig = true;
        pause_aktiv = true;
        check_ergebnis = true;

        // level is used directly as an index into the four tables of 17 entries, so it must stay
        // below 17. Index 0 is never read, because level starts at 1 and is incremented before
        // use.
        level++;
        fragen_counter = 1;
        // milliss is cleared so that no leftover value from the last question counts in the new
        // level.
        milliss = 0;
        min_zahl = min_zahl_area[level];
        max_zahl = max_zahl_area[level];
        max_range = max_range_area[level];

        // From level 13 onward the limits of index 13 are reused. The tables hold the same values
        // from index 13 to 16 anyway.
        if (level >= 13) {
            min_zahl = min_zahl_area[13];
            max_zahl = max_zahl_area[13];
            max_range = max_range_area[13];
        }

        // The board fades out at 2500 ms, and the next-level button appears at 3000 ms. The text
        // shows level after the increment.
        new Handler().postDelayed(new Runnable() {
            public void run() {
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

                btn_pause.setVisibility(View.INVISIBLE);
                iv_gameover.setBackgroundResource(R.drawable.smilie_nextlevel);
                startAmimZoomImageIn(iv_gameover);
            }
        }, 2500);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                btn_nextlevel.setBackgroundResource(R.drawable.button_nextlevel);
                tv_punkte_big.setText("Points: " + punkte + "\nStart level " + level + " ...");
                startAmimFadeInTextView(tv_punkte_big);
                startAmimZoomWave(btn_nextlevel);
            }
        }, 3000);
    }

    /**
     * Lines are joined without separators, so line breaks in the file are dropped. Only the ';'
     * separators delimit entries. Closing the reader in finally also closes the stream.
     */
    private String leseDateiHighscore(FileInputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        try {
            for (String line; (line = reader.readLine()) != null; ) {
                sb.append(line);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }

    private void schreibeHighScore_first(String str_high_file) {
        try {
            // MODE_PRIVATE replaces the whole file rather than appending to it. A failed write is
            // silently ignored.
            FileOutputStream fos = openFileOutput("highscore2.txt", Context.MODE_PRIVATE);
            fos.write(str_high_file.getBytes());
            fos.flush();
            fos.close();
        } catch (IOException f) {
        }
    }

    private void schreibeHighScore(String str_highscore) {

        try {
            FileOutputStream fos = openFileOutput("highscore2.txt", Context.MODE_PRIVATE);
            // getBytes uses the platform default charset, which is the same one InputStreamReader
            // uses when reading back.
            fos.write(str_highscore.getBytes());
            fos.flush();
            fos.close();
        } catch (IOException e) {
        }
    }

    /**
     * The file holds up to five pairs in the form name;points;name;points;... Returns false when
     * the file cannot be opened or read, for example before anything has been written. In that
     * case the text views are left unchanged.
     */
    private boolean leseHighscore() {
        try {
            FileInputStream fis = openFileInput("highscore2.txt");
            String str_highscore_raw = leseDateiHighscore(fis);

            // split drops trailing empty strings, so a final ';' adds no entry.
            String[] str_highscore_tabelle = str_highscore_raw.split("\\;");

            // Each row has its own try block. If the file has too few entries, the row keeps its
            // defaults, including the trailing ';'. If the points are not a number, the strings
            // are still replaced but punkte01 keeps its old value.
            try {
                // The combined entry is stored without the ';' between name and points.
                str_highscore[0] = str_highscore_tabelle[0] + str_highscore_tabelle[1];
                str_highname[0] = str_highscore_tabelle[0];
                str_highpoints[0] = str_highscore_tabelle[1];

                punkte01 = Integer.parseInt(str_highpoints[0]);

            } catch (Exception e) {
            }

            try {
                str_highscore[1] = str_highscore_tabelle[2] + str_highscore_tabelle[3];
                str_highname[1] = str_highscore_tabelle[2];
                str_highpoints[1] = str_highscore_tabelle[3];

                punkte02 = Integer.parseInt(str_highpoints[1]);

            } catch (Exception e) {
            }

            try {
                str_highscore[2] = str_highscore_tabelle[4] + str_highscore_tabelle[5];
                str_highname[2] = str_highscore_tabelle[4];
                str_highpoints[2] = str_highscore_tabelle[5];

                punkte03 = Integer.parseInt(str_highpoints[2]);

            } catch (Exception e) {
            }

            try {
                str_highscore[3] = str_highscore_tabelle[6] + str_highscore_tabelle[7];
                str_highname[3] = str_highscore_tabelle[6];
                str_highpoints[3] = str_highscore_tabelle[7];

                punkte04 = Integer.parseInt(str_highpoints[3]);

            } catch (Exception e) {
            }

            try {
                str_highscore[4] = str_highscore_tabelle[8] + str_highscore_tabelle[9];
                str_highname[4] = str_highscore_tabelle[8];
                str_highpoints[4] = str_highscore_tabelle[9];

                punkte05 = Integer.parseInt(str_highpoints[4]);

            } catch (Exception e) {
            }

            tv_highscore_name_01.setText("1. " + str_highname[0]);
            tv_highscore_name_02.setText("2. " + str_highname[1]);
            tv_highscore_name_03.setText("3. " + str_highname[2]);
            tv_highscore_name_04.setText("4. " + str_highname[3]);
            tv_highscore_name_05.setText("5. " + str_highname[4]);

            tv_highscore_punkte_01.setText(str_highpoints[0]);
            tv_highscore_punkte_02.setText(str_highpoints[1]);
            tv_highscore_punkte_03.setText(str_highpoints[2]);
            tv_highscore_punkte_04.setText(str_highpoints[3]);
            tv_highscore_punkte_05.setText(str_highpoints[4]);

            return true;

        } catch (IOException e) {
            return false; // beim Oeffnen/Lesen der Datei ist ein Fehler aufgetreten
        }
    }

}
