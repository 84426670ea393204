package de.melrarix.math;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v4.app.ActivityCompat;
import android.widget.Button;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

public class MathQuizActivity extends Activity	implements GoogleApiClient.ConnectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener, LocationListener,
			ActivityCompat.OnRequestPermissionsResultCallback {

	private Button btn_01, btn_02, btn_03, btn_04, btn_05, btn_06, btn_07, btn_08, btn_09, btn_10,
			btn_11, btn_12, btn_13, btn_14, btn_15;

	private int position1 = 0, position2 = 0, position3 = 0;

	private boolean pause_aktiv = false;

	private MyCount counter01 = new MyCount(800, 1000);

	private MyCount2 counter02 = new MyCount2(12000, 1000);

	private AdView adView;

	private boolean first_start = false;

	private long milliss = 0;

	public String PREF_FILE_NAME2 = "preffile2";

	static InterstitialAd interstitialAd;

	private GoogleApiClient mGoogleApiClient;

	@Override
	protected void onDestroy() {
		// adView may be null, so it is checked here and in onPause.
		if (adView != null) {
			adView.destroy();
		}

		// CountdownTimer werden hier beendet
		counter01.cancel();
		counter02.cancel();

		SharedPreferences settings2 =
				getSharedPreferences(PREF_FILE_NAME2, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings2.edit();
		// This is cleared on destroy so the next launch starts with the full default timer instead
		// of a leftover saved time.
		editor.putBoolean("my_first_start", false);
		editor.commit();

		finish();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// CountdownTimer werden hier beendet
		counter01.cancel();
		counter02.cancel();
		SharedPreferences settings2 =
				getSharedPreferences(PREF_FILE_NAME2, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings2.edit();
		editor.putLong("milli_sec_left", milliss);
		editor.putBoolean("my_first_start", first_start);
		editor.putBoolean("ist_es_pause", pause_aktiv);
		// commit blocks until the values are written, so the next onResume reads them back.
		editor.commit();

		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// mGoogleApiClient must be set before onStart. This connect is paired with the disconnect
		// in onStop.
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop() {
		mGoogleApiClient.disconnect();
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Interstitial-Werbung anzeigen
		if (interstitialAd.isLoaded()) {
			showInterstitial();
		}
		// CountdownTimer werden hier beendet
		counter01.cancel();
		counter02.cancel();
		onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		// CountdownTimer werden hier beendet
		counter01.cancel();
		counter02.cancel();
		SharedPreferences settings2 =
				getSharedPreferences(PREF_FILE_NAME2, Activity.MODE_PRIVATE);
		// With nothing stored yet, the defaults apply: 0 seconds, no first start and no pause, so
		// no timer is rebuilt.
		milliss = settings2.getLong("milli_sec_left", 0);
		first_start = settings2.getBoolean("my_first_start", false);
		pause_aktiv = settings2.getBoolean("ist_es_pause", false);

		// Wiederaufsetzen des CountdownTimer2 nach Pause mit der verbliebenen Zeit
		if (first_start == true && pause_aktiv == false) {

			// verbliebene Sekunden + 2 s, in Millisekunden umgerechnet
			counter02 = new MyCount2((1000 * (milliss + 2)), 1000);

		}
		// This is set only after the check. So the first resume after a fresh start, when the
		// stored flag is false, keeps the default 12000 ms timer. Later resumes rebuild it from
		// the saved time.
		first_start = true;
	}

	// färbt die Buttons an den Positionen der richtigen Zahlen grün
	private void markiereRichtigeZahlen() {

		// Positions 1 to 15 map to btn_01 to btn_15. Any other value, such as the initial 0,
		// colours nothing, and equal positions just colour the same button again.
		if (position1 == 1) btn_01.setBackgroundResource(R.drawable.button_green);
		if (position1 == 2) btn_02.setBackgroundResource(R.drawable.button_green);
		if (position1 == 3) btn_03.setBackgroundResource(R.drawable.button_green);
		if (position1 == 4) btn_04.setBackgroundResource(R.drawable.button_green);
		if (position1 == 5) btn_05.setBackgroundResource(R.drawable.button_green);
		if (position1 == 6) btn_06.setBackgroundResource(R.drawable.button_green);
		if (position1 == 7) btn_07.setBackgroundResource(R.drawable.button_green);
		if (position1 == 8) btn_08.setBackgroundResource(R.drawable.button_green);
		if (position1 == 9) btn_09.setBackgroundResource(R.drawable.button_green);
		if (position1 == 10) btn_10.setBackgroundResource(R.drawable.button_green);
		if (position1 == 11) btn_11.setBackgroundResource(R.drawable.button_green);
		if (position1 == 12) btn_12.setBackgroundResource(R.drawable.button_green);
		if (position1 == 13) btn_13.setBackgroundResource(R.drawable.button_green);
		if (position1 == 14) btn_14.setBackgroundResource(R.drawable.button_green);
		if (position1 == 15) btn_15.setBackgroundResource(R.drawable.button_green);

		if (position2 == 1) btn_01.setBackgroundResource(R.drawable.button_green);
		if (position2 == 2) btn_02.setBackgroundResource(R.drawable.button_green);
		if (position2 == 3) btn_03.setBackgroundResource(R.drawable.button_green);
		if (position2 == 4) btn_04.setBackgroundResource(R.drawable.button_green);
		if (position2 == 5) btn_05.setBackgroundResource(R.drawable.button_green);
		if (position2 == 6) btn_06.setBackgroundResource(R.drawable.button_green);
		if (position2 == 7) btn_07.setBackgroundResource(R.drawable.button_green);
		if (position2 == 8) btn_08.setBackgroundResource(R.drawable.button_green);
		if (position2 == 9) btn_09.setBackgroundResource(R.drawable.button_green);
		if (position2 == 10) btn_10.setBackgroundResource(R.drawable.button_green);
		if (position2 == 11) btn_11.setBackgroundResource(R.drawable.button_green);
		if (position2 == 12) btn_12.setBackgroundResource(R.drawable.button_green);
		if (position2 == 13) btn_13.setBackgroundResource(R.drawable.button_green);
		if (position2 == 14) btn_14.setBackgroundResource(R.drawable.button_green);
		if (position2 == 15) btn_15.setBackgroundResource(R.drawable.button_green);

		if (position3 == 1) btn_01.setBackgroundResource(R.drawable.button_green);
		if (position3 == 2) btn_02.setBackgroundResource(R.drawable.button_green);
		if (position3 == 3) btn_03.setBackgroundResource(R.drawable.button_green);
		if (position3 == 4) btn_04.setBackgroundResource(R.drawable.button_green);
		if (position3 == 5) btn_05.setBackgroundResource(R.drawable.button_green);
		if (position3 == 6) btn_06.setBackgroundResource(R.drawable.button_green);
		if (position3 == 7) btn_07.setBackgroundResource(R.drawable.button_green);
		if (position3 == 8) btn_08.setBackgroundResource(R.drawable.button_green);
		if (position3 == 9) btn_09.setBackgroundResource(R.drawable.button_green);
		if (position3 == 10) btn_10.setBackgroundResource(R.drawable.button_green);
		if (position3 == 11) btn_11.setBackgroundResource(R.drawable.button_green);
		if (position3 == 12) btn_12.setBackgroundResource(R.drawable.button_green);
		if (position3 == 13) btn_13.setBackgroundResource(R.drawable.button_green);
		if (position3 == 14) btn_14.setBackgroundResource(R.drawable.button_green);
		if (position3 == 15) btn_15.setBackgroundResource(R.drawable.button_green);

	}

}
