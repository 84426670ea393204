package de.melrarix.math;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.widget.Button;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

/**
 * Quiz screen with fifteen number buttons, three result slots and a target button; each round
 * places three numbers that add up to the target on three different buttons.
 */
public class MathQuizActivity extends Activity implements
		GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener,
		ActivityCompat.OnRequestPermissionsResultCallback {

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

	private RandomCreator random = new RandomCreator();
	private RandomCreator2 random2 = new RandomCreator2();

	private int aktive_ergebniszahl = 1;
	private int start_zaehler = 1;

	private int min_zahl = 10;
	private int max_zahl = 18;
	private int min_range = 1;
	private int max_range = 9;

	private int level = 1;

	private Button btn_endergebnis = null;
	/**
	 * Mirrors the number shown on the button with the same suffix; every place that sets a
	 * button's text also sets this field, so the two must be kept in step.
	 */
	private int button_zahl_01 = 1;
	private int button_zahl_02 = 1;
	private int button_zahl_03 = 1;
	private int button_zahl_04 = 1;
	private int button_zahl_05 = 1;
	private int button_zahl_06 = 1;
	private int button_zahl_07 = 1;
	private int button_zahl_08 = 1;
	private int button_zahl_09 = 1;
	private int button_zahl_10 = 1;
	private int button_zahl_11 = 1;
	private int button_zahl_12 = 1;
	private int button_zahl_13 = 1;
	private int button_zahl_14 = 1;
	private int button_zahl_15 = 1;
	/**
	 * Numbers (1 to 15) of the buttons that receive the three parts of the target; pairwise
	 * distinct once a round has been dealt.
	 */
	private int position1 = 0;
	private int position2 = 0;
	private int position3 = 0;

	private int ergebnis = 1;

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

	private int ergebis_zahl_01 = 0;
	private int ergebis_zahl_02 = 0;
	private int ergebis_zahl_03 = 0;

	/**
	 * Per-level tables with 17 entries, indices 0 to 16, read with level as the index; entries 9
	 * to 16 are identical, so those levels draw from the same bounds.
	 */
	private int max_range_area[] = { 9, 9, 9, 9, 9, 9, 9, 9, 9, 12, 12, 12, 12,
			12, 12, 12, 12 };
	private int min_zahl_area[] = { 10, 10, 10, 10, 10, 16, 16, 16, 16, 24,
			24, 24, 24, 24, 24, 24, 24 };
	private int max_zahl_area[] = { 18, 18, 18, 18, 18, 24, 24, 24, 24, 36,
			36, 36, 36, 36, 36, 36, 36 };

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
	 * Starts a new round. It clears all per-round state, draws a target for the current level and
	 * deals fifteen numbers, three of which sum to the target. Every button field, including
	 * btn_endergebnis which starts as null, must be bound before this runs.
	 */
	private void fuelleZahlenfeld() {

		button_zahl_01 = 1;
		button_zahl_02 = 1;
		button_zahl_03 = 1;
		button_zahl_04 = 1;
		button_zahl_05 = 1;
		button_zahl_06 = 1;
		button_zahl_07 = 1;
		button_zahl_08 = 1;
		button_zahl_09 = 1;
		button_zahl_10 = 1;
		button_zahl_11 = 1;
		button_zahl_12 = 1;
		button_zahl_13 = 1;
		button_zahl_14 = 1;
		button_zahl_15 = 1;

		// Ergebnis
		ergebnis = 1;

		// Button Ergebnis Zuordnung
		button_ergebnis_zuordnung_01 = 0;
		button_ergebnis_zuordnung_02 = 0;
		button_ergebnis_zuordnung_03 = 0;
		button_ergebnis_zuordnung_04 = 0;
		button_ergebnis_zuordnung_05 = 0;
		button_ergebnis_zuordnung_06 = 0;
		button_ergebnis_zuordnung_07 = 0;
		button_ergebnis_zuordnung_08 = 0;
		button_ergebnis_zuordnung_09 = 0;
		button_ergebnis_zuordnung_10 = 0;
		button_ergebnis_zuordnung_11 = 0;
		button_ergebnis_zuordnung_12 = 0;
		button_ergebnis_zuordnung_13 = 0;
		button_ergebnis_zuordnung_14 = 0;
		button_ergebnis_zuordnung_15 = 0;

		// Erfolgreiche kombination aus dem gewürfelten Ergebnis
		ergebis_zahl_01 = 0;
		ergebis_zahl_02 = 0;
		ergebis_zahl_03 = 0;

		// Button schon genutzt zurücksetzen

		button_schon_gedrueckt_01 = false;
		button_schon_gedrueckt_02 = false;
		button_schon_gedrueckt_03 = false;
		button_schon_gedrueckt_04 = false;
		button_schon_gedrueckt_05 = false;
		button_schon_gedrueckt_06 = false;
		button_schon_gedrueckt_07 = false;
		button_schon_gedrueckt_08 = false;
		button_schon_gedrueckt_09 = false;
		button_schon_gedrueckt_10 = false;
		button_schon_gedrueckt_11 = false;
		button_schon_gedrueckt_12 = false;
		button_schon_gedrueckt_13 = false;
		button_schon_gedrueckt_14 = false;
		button_schon_gedrueckt_15 = false;

		btn_01.setBackgroundResource(R.drawable.button_blue);
		btn_02.setBackgroundResource(R.drawable.button_blue);
		btn_03.setBackgroundResource(R.drawable.button_blue);
		btn_04.setBackgroundResource(R.drawable.button_blue);
		btn_05.setBackgroundResource(R.drawable.button_blue);
		btn_06.setBackgroundResource(R.drawable.button_blue);
		btn_07.setBackgroundResource(R.drawable.button_blue);
		btn_08.setBackgroundResource(R.drawable.button_blue);
		btn_09.setBackgroundResource(R.drawable.button_blue);
		btn_10.setBackgroundResource(R.drawable.button_blue);
		btn_11.setBackgroundResource(R.drawable.button_blue);
		btn_12.setBackgroundResource(R.drawable.button_blue);
		btn_13.setBackgroundResource(R.drawable.button_blue);
		btn_14.setBackgroundResource(R.drawable.button_blue);
		btn_15.setBackgroundResource(R.drawable.button_blue);

		btn_erg_01.setText(" ");
		btn_erg_02.setText(" ");
		btn_erg_03.setText(" ");

		// Ergebnis anpassen
		min_zahl = min_zahl_area[level];
		max_zahl = max_zahl_area[level];
		max_range = max_range_area[level];

		// Entries 13 to 16 equal entry 13, so for levels 13 to 16 this yields the same values as
		// the lookup above.
		if (level >= 13) {
			min_zahl = min_zahl_area[13];
			max_zahl = max_zahl_area[13];
			max_range = max_range_area[13];
		}

		ergebnis = random.getRandomInt(min_zahl, max_zahl);

		btn_endergebnis.setText(String.valueOf(ergebnis));

		// Ergebnis in mehrere Zahlen unterteilen

		int teile_ergebnis_01 = ergebnis / 3;
		int teile_ergebnis_02 = teile_ergebnis_01 + 1;
		int teile_ergebnis_03 = ergebnis - (teile_ergebnis_01 + teile_ergebnis_02);


		// Zufallszahlen auf alle Buttons verteilen
		int zufallszahlbutton01 = random.getRandomInt(1, max_range);
		btn_01.setText("" + String.valueOf(zufallszahlbutton01));
		button_zahl_01 = zufallszahlbutton01;

		int zufallszahlbutton02 = random2.getRandomInt2(min_range, max_range);
		btn_02.setText("" + String.valueOf(zufallszahlbutton02));
		button_zahl_02 = zufallszahlbutton02;

		int zufallszahlbutton03 = random.getRandomInt(min_range, max_range);
		btn_03.setText("" + String.valueOf(zufallszahlbutton03));
		button_zahl_03 = zufallszahlbutton03;

		int zufallszahlbutton04 = random2.getRandomInt2(min_range, max_range);
		btn_04.setText("" + String.valueOf(zufallszahlbutton04));
		button_zahl_04 = zufallszahlbutton04;

		int zufallszahlbutton05 = random.getRandomInt(min_range, max_range);
		btn_05.setText("" + String.valueOf(zufallszahlbutton05));
		button_zahl_05 = zufallszahlbutton05;

		int zufallszahlbutton06 = random2.getRandomInt2(min_range, max_range);
		btn_06.setText("" + String.valueOf(zufallszahlbutton06));
		button_zahl_06 = zufallszahlbutton06;

		int zufallszahlbutton07 = random.getRandomInt(min_range, max_range);
		btn_07.setText("" + String.valueOf(zufallszahlbutton07));
		button_zahl_07 = zufallszahlbutton07;

		int zufallszahlbutton08 = random.getRandomInt(min_range, max_range);
		btn_08.setText("" + String.valueOf(zufallszahlbutton08));
		button_zahl_08 = zufallszahlbutton08;

		int zufallszahlbutton09 = random2.getRandomInt2(min_range, max_range);
		btn_09.setText("" + String.valueOf(zufallszahlbutton09));
		button_zahl_09 = zufallszahlbutton09;

		int zufallszahlbutton10 = random.getRandomInt(min_range, max_range);
		btn_10.setText("" + String.valueOf(zufallszahlbutton10));
		button_zahl_10 = zufallszahlbutton10;

		int zufallszahlbutton11 = random2.getRandomInt2(min_range, max_range);
		btn_11.setText("" + String.valueOf(zufallszahlbutton11));
		button_zahl_11 = zufallszahlbutton11;

		int zufallszahlbutton12 = random.getRandomInt(min_range, max_range);
		btn_12.setText("" + String.valueOf(zufallszahlbutton12));
		button_zahl_12 = zufallszahlbutton12;

		int zufallszahlbutton13 = random2.getRandomInt2(min_range, max_range);
		btn_13.setText("" + String.valueOf(zufallszahlbutton13));
		button_zahl_13 = zufallszahlbutton13;

		int zufallszahlbutton14 = random.getRandomInt(min_range, max_range);
		btn_14.setText("" + String.valueOf(zufallszahlbutton14));
		button_zahl_14 = zufallszahlbutton14;

		int zufallszahlbutton15 = random2.getRandomInt2(min_range, max_range);
		btn_15.setText("" + String.valueOf(zufallszahlbutton15));
		button_zahl_15 = zufallszahlbutton15;



		// Each value from 1 to 15 addresses the button with that number in the blocks below.
		position1 = random.getRandomInt(1, 15);
		position2 = random2.getRandomInt2(1, 15);

		// Verhindern das Position 1 gleich Position 2 ist
		while (position2 == position1) {
			position1 = position2;
			position2 = random.getRandomInt(1, 15);
		}

		position3 = random.getRandomInt(1, 15);

		// Verhindern das Position 3 gleich Position 1 oder Position 2 ist
		while (position3 == position1 || position3 == position2) {
			if (position3 == position1) {
				position1 = position3;
				position3 = random.getRandomInt(1, 15);
			}
			if (position3 == position2) {
				position2 = position3;
				position3 = random.getRandomInt(1, 15);
			}
		}

		// Exactly one of these blocks matches position1; it sets label and stored value together.
		if (position1 == 1) {
			btn_01.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_01 = teile_ergebnis_01;
		}

		if (position1 == 2) {
			btn_02.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_02 = teile_ergebnis_01;
		}

		if (position1 == 3) {
			btn_03.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_03 = teile_ergebnis_01;
		}

		if (position1 == 4) {
			btn_04.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_04 = teile_ergebnis_01;
		}

		if (position1 == 5) {
			btn_05.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_05 = teile_ergebnis_01;
		}

		if (position1 == 6) {
			btn_06.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_06 = teile_ergebnis_01;
		}
		if (position1 == 7) {
			btn_07.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_07 = teile_ergebnis_01;
		}
		if (position1 == 8) {
			btn_08.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_08 = teile_ergebnis_01;
		}
		if (position1 == 9) {
			btn_09.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_09 = teile_ergebnis_01;
		}
		if (position1 == 10) {
			btn_10.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_10 = teile_ergebnis_01;
		}
		if (position1 == 11) {
			btn_11.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_11 = teile_ergebnis_01;
		}
		if (position1 == 12) {
			btn_12.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_12 = teile_ergebnis_01;
		}
		if (position1 == 13) {
			btn_13.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_13 = teile_ergebnis_01;
		}
		if (position1 == 14) {
			btn_14.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_14 = teile_ergebnis_01;
		}
		if (position1 == 15) {
			btn_15.setText("" + String.valueOf(teile_ergebnis_01));
			button_zahl_15 = teile_ergebnis_01;
		}


		// position2 differs from position1, so writing the second part leaves the first one in
		// place.
		if (position2 == 1) {
			btn_01.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_01 = teile_ergebnis_02;
		}
		if (position2 == 2) {
			btn_02.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_02 = teile_ergebnis_02;
		}
		if (position2 == 3) {
			btn_03.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_03 = teile_ergebnis_02;
		}
		if (position2 == 4) {
			btn_04.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_04 = teile_ergebnis_02;
		}
		if (position2 == 5) {
			btn_05.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_05 = teile_ergebnis_02;
		}
		if (position2 == 6) {
			btn_06.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_06 = teile_ergebnis_02;
		}
		if (position2 == 7) {
			btn_07.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_07 = teile_ergebnis_02;
		}
		if (position2 == 8) {
			btn_08.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_08 = teile_ergebnis_02;
		}
		if (position2 == 9) {
			btn_09.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_09 = teile_ergebnis_02;
		}
		if (position2 == 10) {
			btn_10.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_10 = teile_ergebnis_02;
		}
		if (position2 == 11) {
			btn_11.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_11 = teile_ergebnis_02;
		}
		if (position2 == 12) {
			btn_12.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_12 = teile_ergebnis_02;
		}
		if (position2 == 13) {
			btn_13.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_13 = teile_ergebnis_02;
		}
		if (position2 == 14) {
			btn_14.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_14 = teile_ergebnis_02;
		}
		if (position2 == 15) {
			btn_15.setText("" + String.valueOf(teile_ergebnis_02));
			button_zahl_15 = teile_ergebnis_02;
		}


		// position3 differs from both other positions, so all three parts end up on separate
		// buttons.
		if (position3 == 1) {
			btn_01.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_01 = teile_ergebnis_03;
		}
		if (position3 == 2) {
			btn_02.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_02 = teile_ergebnis_03;
		}
		if (position3 == 3) {
			btn_03.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_03 = teile_ergebnis_03;
		}
		if (position3 == 4) {
			btn_04.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_04 = teile_ergebnis_03;
		}
		if (position3 == 5) {
			btn_05.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_05 = teile_ergebnis_03;
		}
		if (position3 == 6) {
			btn_06.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_06 = teile_ergebnis_03;
		}
		if (position3 == 7) {
			btn_07.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_07 = teile_ergebnis_03;
		}
		if (position3 == 8) {
			btn_08.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_08 = teile_ergebnis_03;
		}
		if (position3 == 9) {
			btn_09.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_09 = teile_ergebnis_03;
		}
		if (position3 == 10) {
			btn_10.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_10 = teile_ergebnis_03;
		}
		if (position3 == 11) {
			btn_11.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_11 = teile_ergebnis_03;
		}
		if (position3 == 12) {
			btn_12.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_12 = teile_ergebnis_03;
		}
		if (position3 == 13) {
			btn_13.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_13 = teile_ergebnis_03;
		}
		if (position3 == 14) {
			btn_14.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_14 = teile_ergebnis_03;
		}
		if (position3 == 15) {
			btn_15.setText("" + String.valueOf(teile_ergebnis_03));
			button_zahl_15 = teile_ergebnis_03;
		}
	}

	/**
	 * Highlights the result slot named by aktive_ergebniszahl (1 to 3) and marks the other two
	 * orange. Any other value changes no background and runs no animation, but start_zaehler is
	 * still set to 3.
	 */
	private void setzenurErgebiszahl() {

		start_zaehler = 3;

		if (aktive_ergebniszahl == 1) {
			btn_erg_01.setBackgroundResource(R.drawable.button_aufgabe);
			btn_erg_02.setBackgroundResource(R.drawable.buttonper_orange);
			btn_erg_03.setBackgroundResource(R.drawable.buttonper_orange);
			runAnimationSelect01(btn_erg_01);
		}
		if (aktive_ergebniszahl == 2) {
			btn_erg_02.setBackgroundResource(R.drawable.button_aufgabe);
			btn_erg_01.setBackgroundResource(R.drawable.buttonper_orange);
			btn_erg_03.setBackgroundResource(R.drawable.buttonper_orange);
			runAnimationSelect01(btn_erg_02);
		}

		if (aktive_ergebniszahl == 3) {
			btn_erg_03.setBackgroundResource(R.drawable.button_aufgabe);
			btn_erg_02.setBackgroundResource(R.drawable.buttonper_orange);
			btn_erg_01.setBackgroundResource(R.drawable.buttonper_orange);
			runAnimationSelect01(btn_erg_03);
		}
	}
}
