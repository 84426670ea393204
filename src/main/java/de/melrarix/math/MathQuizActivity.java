package de.melrarix.math;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import java.util.Random;

/**
 * Quiz screen that also serves as callback for the Google API client connection, location updates
 * and permission results.
 */
public class MathQuizActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {


	
	
	private String MY_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public  String MY_INTERSTITAL_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	
	
	private int aktive_ergebniszahl=1;
	
	
	private int start_zaehler = 1;
	private int anzahl_fragen = 10;
	private int fragen_counter = 1;
	
	 /**
	  * These start values match index 0 of min_zahl_area, max_zahl_area and max_range_area (10,
	  * 18, 9).
	  */
	 private int min_zahl = 10; // kleinst moegliche Zahl
	 private int max_zahl = 18; // groesste moegliche Zahl
	 private int min_range = 1; //kleinst moegliche Range
	 private int max_range = 9; // groesste moegliche Range
	
	 private int punkte = 0;
	 private int level = 1;
	 private boolean pause_aktiv = false;
	 private boolean ergbnis_richtig = true;
	 private boolean soundonoff_main = true;
	 private boolean gameover = false;
	 private boolean check_ergebnis = false;
	 
	private Dialog mydialog;
	private Button btn_endergebnis = null;
	private TextView tv_punkte = null;
	private TextView tv_countdown = null;
	private TextView tv_punkte_big = null;
	
	private Button btnmain_sound = null;
	private Button btn_pause = null;
	private Button btn_restart = null;
	private Button btn_mainmenu = null;
	private Button btn_nextlevel = null;
	private ImageView iv_seekbar = null;
	private ImageView iv_gameover = null;
	private ImageView iv_pause = null;
	private LinearLayout ll_layout = null;
	private String username =  null;
	
	private TextView tv_highscore_name_01 = null;
	private TextView tv_highscore_name_02 = null;
	private TextView tv_highscore_name_03 = null;
	private TextView tv_highscore_name_04 = null;
	private TextView tv_highscore_name_05 = null;
	
	private TextView tv_highscore_punkte_01 = null;
	private TextView tv_highscore_punkte_02 = null;
	private TextView tv_highscore_punkte_03 = null;
	private TextView tv_highscore_punkte_04 = null;
	private TextView tv_highscore_punkte_05 = null;
	
	/**
	 * Five slots each, one per highscore name and point view; every entry ends in ';'.
	 */
	private String[] str_highname = {"Name...........;",
			   "Name...........;",
			   "Name...........;",
			   "Name...........;",
			   "Name...........;"};
	
	private String[] str_highpoints = {"0;",
			   "0;",
			   "0;",
			   "0;",
			   "0;"};
	
	private String[] str_highscore = {"0;",
			   "0;",
			   "0;",
			   "0;",
			   "0;"};
	
	private int punkte01 = 0;
	private int punkte02 = 0;
	private int punkte03 = 0;
	private int punkte04 = 0;
	private int punkte05 = 0;
	
	private Button btn_01 = null;
	private Button btn_02 = null;
	private Button btn_03 = null;
	private Button btn_04 = null;
	private Button btn_05 = null;
	private Button btn_06 = null;
	private Button btn_07 = null;
	private Button btn_08 = null;
	private Button btn_09 = null;
	private Button btn_10 = null;
	private Button btn_11 = null;
	private Button btn_12 = null;
	private Button btn_13 = null;
	private Button btn_14 = null;
	private Button btn_15 = null;
	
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
	
	
	private int position1 = 0;
	private int position2 = 0;
	private int position3 = 0;
	private long milliss=0;
	
	private Button btn_erg_01 = null;
	private Button btn_erg_02 = null;
	private Button btn_erg_03 = null;
	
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
	
	
	//Interstitial
	static InterstitialAd interstitialAd;
	/**
	 * Static, so the count is shared by all instances of this activity and lives as long as the
	 * process, not the screen.
	 */
	static int interstitial_counter = 0;
	static int INTERSTITIAL_COUNTER_LIMIT = 9;
	//Level Einstellungen
	private int[] max_range_area = {9,9,9,9,9,9,9,9,9,12,12,12,12,12,12,12,12};
	private int[] min_zahl_area = {10,10,10,10,10,16,16,16,16,24,24,24,24,24,24,24,24};
	private int[] max_zahl_area = {18,18,18,18,18,24,24,24,24,36,36,36,36,36,36,36,36};
	private int[] level_punkte = {10,10,20,40,60,80,100,120,140,160,180,200,220,220,220,220,220};
	private int[] level_time = {22000,22000,17000,12000,9000,22000,17000,12000,9000,22000,17000,12000,9000,7000,7000,7000,7000};
	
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
	 * Eleven entries; seekbar10 is listed twice, so index 10 shows the same image as index 9.
	 */
	private Integer[] ProgressID = { 
			R.drawable.seekbar01, 	R.drawable.seekbar02, 	R.drawable.seekbar03, 	R.drawable.seekbar04, 	R.drawable.seekbar05,
			R.drawable.seekbar06, 	R.drawable.seekbar07, 	R.drawable.seekbar08, 	R.drawable.seekbar09, 	R.drawable.seekbar10, R.drawable.seekbar10 };
	
	
	private RandomCreator random = new RandomCreator();
	private RandomCreator2 random2 = new RandomCreator2();
	private MyCount counter01 = new MyCount(800,1000);
	private MyCount2 counter02 = new MyCount2(12000, 1000);
	private boolean first_start = false;
	private boolean first_focus =false;
	//Banner
	private AdView adView;
	
	private LinearLayout ll_highscore_name = null;
	private LinearLayout ll_highscore_punkte = null;
	
	//GPS
	private LocationRequest mLocationRequest;
	private GoogleApiClient mGoogleApiClient = null;
	
	
	
	public String PREF_FILE_NAME2 = "preffile2";


private final class RandomCreator {
	
	
	// Zufallszahl zwischen min und max (einschliesslich); kurze Pause, damit der Zeit-Seed wechselt
	public int getRandomInt(int min, int max){
    	try {
    	    Thread.sleep(9);
    	} catch(InterruptedException ex) {
    	    ex.printStackTrace();
    	}
		// A new Random seeded from the clock on every call, so two calls in the same millisecond
		// return the same number; the sleep before it spreads calls apart.
		Random random = new Random(System.currentTimeMillis());
    	// Yields min..max inclusive: for min 10, max 18 nextInt(9) gives 0..8, so 10..18. Needs
    	// max >= min, or nextInt throws IllegalArgumentException; max - min + 1 can overflow for
    	// extreme int bounds.
    	int myrand = random.nextInt(max - min + 1) + min;
  		return myrand;
  	}// end method getRandomInt
  	
  }//End Class RandomCreator

/**
 * Same inclusive draw as RandomCreator, but with a 15 ms pause, so mixing both creators still
 * gives differing seeds.
 */
private final class RandomCreator2 {
	
	public int getRandomInt2(int min, int max){
    	try {
    	    Thread.sleep(15);
    	} catch(InterruptedException ex) {
    	    ex.printStackTrace();
    	}
		Random random = new Random(System.currentTimeMillis());
    	int myrand = random.nextInt(max - min + 1) + min;
  		return myrand;
  		
  		
  	}// end method getRandomInt2
	
}

}
