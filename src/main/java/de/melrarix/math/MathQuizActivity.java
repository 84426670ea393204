/*
 * Runs a timed addition quiz on a single Android screen. Each round shows a target number and
 * fifteen number buttons; three distinct buttons hold parts that add up to the target, and the
 * player fills three result slots by tapping buttons. Round setup, tap handling and the answer
 * check all work on the same per-button fields and on the flags ergbnis_richtig, pause_aktiv and
 * check_ergebnis, which lock or free input while Handler-delayed animations run. One
 * CountDownTimer pulses the active slot and the other counts the answer time; when that one runs
 * out, the game ends and the high-score dialog can open. Points for ten questions per level scale
 * with the seconds left. The high-score list and sound setting are kept in private files, timer
 * state in SharedPreferences, and ad requests carry location only when permission is granted and
 * the API client is connected.
 */
package de.melrarix.math;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

/**
 * Quiz screen that also serves as callback for the Google API client connection, location updates
 * and permission results.
 *
 * Quiz screen. The player fills three result slots from 15 number buttons against a countdown that
 * shortens by level, with pause, next-level, restart, sound toggle and a stored five-entry high
 * score list.
 *
 * Quiz screen with fifteen number buttons, three result slots and a target button; each round
 * places three numbers that add up to the target on three different buttons.
 *
 * Holds the quiz screen state: fifteen number buttons (btn_01..btn_15), three result fields
 * (btn_erg_01..btn_erg_03), and per button a field assignment and a pressed flag.
 */
public class MathQuizActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {


	
	
	/**
	 * Banner ad unit, set on the AdView in initGoogleAd before its first load.
	 */
	private String MY_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Interstitial ad unit, set on the shared interstitialAd in initGoogleAd; the same ad is
	 * reused for the pause button, back key and main-menu paths.
	 */
	public  String MY_INTERSTITAL_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	
	
	/**
	 * Result slot (1 to 3) that the next tapped number fills. The three result buttons set it, and
	 * undoing a number points it back at the freed slot.
	 *
	 * Result field that gets the next selection: 1..3. setzeErgebiszahl moves it forward from 1 to
	 * 3 during its first two calls.
	 */
	private int aktive_ergebniszahl=1;
	
	
	/**
	 * Gate for the auto-advance in setzeErgebiszahl: while it is below 3, each call moves
	 * aktive_ergebniszahl on by one. setzenurErgebiszahl sets it to 3 and nothing lowers it again,
	 * so once the first question has started, checkeErgebnis picks the next slot instead.
	 */
	private int start_zaehler = 1;
	/**
	 * Questions per level. fragen_counter is the number of the next question to start, and
	 * setzeRechenaufgabe increments it as each question begins. After the tenth question starts it
	 * is 11, so after a correct answer checkeErgebnis sees 11 > 10 and calls jumpToNextLevel
	 * instead of posting another round.
	 */
	private int anzahl_fragen = 10;
	private int fragen_counter = 1;
	
	 /**
	  * Target bounds, both inclusive. fuelleZahlenfeld and jumpToNextLevel reload them from
	  * min_zahl_area and max_zahl_area for the current level before a target is drawn, so the
	  * values set here matter only until the first round.
	  */
	 private int min_zahl = 10; // kleinst moegliche Zahl
	 private int max_zahl = 18; // groesste moegliche Zahl
	 /**
	  * Filler numbers on the buttons are drawn from min_range to max_range. min_range is never
	  * reassigned and stays 1. max_range is reloaded from max_range_area per level, which gives 1
	  * to 9 in early levels and 1 to 12 later.
	  */
	 private int min_range = 1; //kleinst moegliche Range
	 private int max_range = 9; // groesste moegliche Range
	
	 /**
	  * Running score across all levels of one game. Only the restart button resets it. gameOver
	  * compares it against punkte01..05 to find a high-score place.
	  */
	 private int punkte = 0;
	 /**
	  * Index into the four level tables and into the next-level text. It starts at 1 and is raised
	  * only by jumpToNextLevel; restart sets it back to 1.
	  */
	 private int level = 1;
	 /**
	  * True while play is halted: by the pause button, during an answer check, after time runs out
	  * and at game over. onWindowFocusChanged skips restarting the countdown while it is true. It
	  * is also stored as ist_es_pause, so onResume does not rebuild the timer for a paused game.
	  */
	 private boolean pause_aktiv = false;
	 /**
	  * Input lock. While it is true, the fifteen number buttons and the three slot buttons ignore
	  * taps. It is set during an answer check, after a correct answer, in a pause and when time
	  * runs out. It is cleared when a question starts, when a checked sum does not match, and when
	  * a pause ends.
	  */
	 private boolean ergbnis_richtig = true;
	 /**
	  * Loaded from sound.txt by leseSound_main. Every MediaPlayer block checks it before playing.
	  */
	 private boolean soundonoff_main = true;
	 /**
	  * Set by gameOver. The restart and main-menu buttons do nothing unless it is true; restart
	  * clears it again.
	  */
	 private boolean gameover = false;
	 /**
	  * True from a correct answer until the next question starts. The pause button returns at once
	  * while it is set, so a pause cannot cancel or rebuild timers during the change to the next
	  * round.
	  */
	 private boolean check_ergebnis = false;
	 
	/**
	 * Name-entry dialog built in gameOver. Its OK listener reads the EditText inside it, ranks the
	 * score and writes the list.
	 */
	private Dialog mydialog;
	private Button btn_endergebnis = null;
	private TextView tv_punkte = null;
	private TextView tv_countdown = null;
	/**
	 * Large text used for "Points" at game over and for the next-level announcement.
	 */
	private TextView tv_punkte_big = null;
	
	private Button btnmain_sound = null;
	private Button btn_pause = null;
	private Button btn_restart = null;
	private Button btn_mainmenu = null;
	private Button btn_nextlevel = null;
	private ImageView iv_seekbar = null;
	private ImageView iv_gameover = null;
	private ImageView iv_pause = null;
	private LinearLayout ll_ergebnis = null;
	/**
	 * Player name from the dialog, with ';' replaced, cut to 15 characters and padded with dots to
	 * 17 before it is stored.
	 */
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
	 * Names of the five high-score places, best first. leseHighscore fills them from the file. The
	 * dialog's OK handler shifts them down to insert a new name and writes all five back.
	 */
	private String[] str_highname = {"Name...........;",
			   "Name...........;",
			   "Name...........;",
			   "Name...........;",
			   "Name...........;"};
	
	/**
	 * Points of each place as text, kept at the same index as str_highname. They are written back
	 * to the file unchanged, so their text form is kept exactly.
	 */
	private String[] str_highpoints = {"0;",
			   "0;",
			   "0;",
			   "0;",
			   "0;"};
	
	/**
	 * Name and points of each place joined together by leseHighscore.
	 */
	private String[] str_highscore = {"0;",
			   "0;",
			   "0;",
			   "0;",
			   "0;"};
	
	/**
	 * Numeric points of places 1 to 5, parsed by leseHighscore. gameOver compares punkte against
	 * them in order using strict greater-than, so a tie does not rank above an existing entry.
	 * Only leseHighscore updates them, and the restart button calls it so they match a list that
	 * was just written.
	 */
	private int punkte01 = 0;
	private int punkte02 = 0;
	private int punkte03 = 0;
	private int punkte04 = 0;
	private int punkte05 = 0;
	
	/**
	 * Number buttons. A position value from 1 to 15 maps to btn_01..btn_15 throughout
	 * fuelleZahlenfeld and markiereRichtigeZahlen.
	 */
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
	
	/**
	 * Numbers currently shown on the 15 buttons; a tap copies this value into the active result
	 * slot.
	 *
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
	 * Button numbers (1 to 15) that hold the three parts of the current target. fuelleZahlenfeld
	 * makes them distinct. markiereRichtigeZahlen turns these buttons green when time runs out.
	 */
	private int position1 = 0;
	private int position2 = 0;
	private int position3 = 0;
	/**
	 * Whole seconds shown on the countdown, set on each MyCount2 tick. It drives the score and is
	 * saved under milli_sec_left as a count of seconds. It is the base for rebuilding counter02
	 * after a pause, the rules dialog, a resume or a focus change. jumpToNextLevel and gameOver
	 * set it to 0.
	 */
	private long sec_left=0;
	
	/**
	 * Three result slots. Their text shows the chosen numbers, and tapping one makes it the active
	 * slot.
	 */
	private Button btn_erg_01 = null;
	private Button btn_erg_02 = null;
	private Button btn_erg_03 = null;
	
	/**
	 * Target of the current round, drawn by fuelleZahlenfeld. checkeErgebnis sets it to 1 after a
	 * match until the next target is drawn.
	 */
	private int ergebnis = 1;
	
	/**
	 * For each of the 15 number buttons, the result slot (1 to 3) it currently fills; 0 before its
	 * first use.
	 *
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
	 * Values in the three slots; 0 marks an empty slot. Every number a button can show is at least
	 * 1, so 0 never stands for a real choice. checkeErgebnis sums all three and moves the active
	 * slot to the first one still at 0.
	 */
	private int ergebis_zahl_01 = 0;
	private int ergebis_zahl_02 = 0;
	private int ergebis_zahl_03 = 0;
	
	
	//Interstitial
	static InterstitialAd interstitialAd;
	/**
	 * Set back to 0 each time showInterstitial actually shows an ad.
	 */
	static int interstitial_counter = 0;
	static int INTERSTITIAL_COUNTER_LIMIT = 9;
	//Level Einstellungen
	private int[] max_range_area = {9,9,9,9,9,9,9,9,9,12,12,12,12,12,12,12,12};
	private int[] min_zahl_area = {10,10,10,10,10,16,16,16,16,24,24,24,24,24,24,24,24};
	private int[] max_zahl_area = {18,18,18,18,18,24,24,24,24,36,36,36,36,36,36,36,36};
	private int[] level_punkte = {10,10,20,40,60,80,100,120,140,160,180,200,220,220,220,220,220};
	private int[] level_time = {22000,22000,17000,12000,9000,22000,17000,12000,9000,22000,17000,12000,9000,7000,7000,7000,7000};
	
	/**
	 * Per-button selection flag that switches a tap between "place number" and "undo".
	 *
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
	 * Progress images, chosen by fragen_counter - 1 when a question starts, so questions 1 to 10
	 * use entries 0 to 9. onCreate and the next-level button reset the view to entry 0.
	 */
	private Integer[] ProgressID = { 
			R.drawable.seekbar01, 	R.drawable.seekbar02, 	R.drawable.seekbar03, 	R.drawable.seekbar04, 	R.drawable.seekbar05,
			R.drawable.seekbar06, 	R.drawable.seekbar07, 	R.drawable.seekbar08, 	R.drawable.seekbar09, 	R.drawable.seekbar10, R.drawable.seekbar10 };
	
	
	/**
	 * Two generators that sleep for different times before seeding from the clock.
	 * fuelleZahlenfeld alternates between them, so draws made one after another seed from
	 * different clock readings.
	 */
	private RandomCreator random = new RandomCreator();
	private RandomCreator2 random2 = new RandomCreator2();
	/**
	 * Second counter, 800 with 1000 as the second argument; it is cancelled and restarted with
	 * counter02 on pause and resume.
	 *
	 * Cancelled and restarted by runAnimationSelect01. Its first argument, 800, equals the 800 ms
	 * select animation.
	 */
	private MyCount counter01 = new MyCount(800,1000);
	/**
	 * Answer countdown. When the remaining time changes, it is replaced by a new instance rather
	 * than restarted. onCreate overwrites this first value with level_time[level] before any
	 * start.
	 */
	private MyCount2 counter02 = new MyCount2(12000, 1000);
	/**
	 * Read from my_first_start in onResume and then set to true. onPause saves it and onDestroy
	 * stores false, so the first onResume after a new start sees false and leaves counter02 as
	 * built.
	 */
	private boolean first_start = false;
	private boolean first_focus =false;
	//Banner
	private AdView adView;
	
	/**
	 * Two columns of the on-screen high-score list. They are made visible at game over and faded
	 * out by the restart button.
	 */
	private LinearLayout ll_highscore_name = null;
	private LinearLayout ll_highscore_punkte = null;
	
	//GPS
	private LocationRequest mLocationRequest;
	/**
	 * Built in onCreate before initGoogleAd, which calls isConnected on it. Connected in onStart
	 * and disconnected in onStop. Ad requests read the last location from it only while it is
	 * connected.
	 */
	private GoogleApiClient mGoogleApiClient = null;
	
	
	
	/**
	 * Name of the preferences file that holds milli_sec_left, ist_es_pause and my_first_start
	 * across pause, resume and destroy.
	 */
	public String PREF_FILE_NAME2 = "preffile2";

	/**
	 * Builds the screen and starts the first round. The order of steps matters: the window feature
	 * must be requested before setContentView, the API client must exist before initGoogleAd calls
	 * isConnected on it, and every view must be looked up before the listeners and
	 * setzeRechenaufgabe use it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Loads the extra dex files before the rest of onCreate runs.
		MultiDex.install(this);

		super.onCreate(savedInstanceState);

		// When isTablet returns true, the screen is held in landscape with its title bar.
		// Otherwise the screen is held in portrait, fullscreen and without a title.
		if (isTablet())
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		} else
		{
			// Android accepts requestWindowFeature only before content is set, so this must stay
			// ahead of setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.main);

		// Create an instance of GoogleAPIClient.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();



		// Werbung initialisieren.
		initGoogleAd();

		// Number buttons are looked up once; all handlers and round methods use these fields.
		btn_01 = findViewById(R.id.Button01);
		btn_02 = findViewById(R.id.Button02);
		btn_03 = findViewById(R.id.Button03);
		btn_04 = findViewById(R.id.Button04);
		btn_05 = findViewById(R.id.Button05);
		btn_06 = findViewById(R.id.Button06);
		btn_07 = findViewById(R.id.Button07);
		btn_08 = findViewById(R.id.Button08);
		btn_09 = findViewById(R.id.Button09);
		btn_10 = findViewById(R.id.Button10);
		btn_11 = findViewById(R.id.Button11);
		btn_12 = findViewById(R.id.Button12);
		btn_13 = findViewById(R.id.Button13);
		btn_14 = findViewById(R.id.Button14);
		btn_15 = findViewById(R.id.Button15);

		btnmain_sound = findViewById(R.id.Button_sound_main);


		// Control buttons start hidden. Pause is shown 1500 ms later, next-level appears at the
		// end of a level, and restart and main menu appear at game over.
		btn_pause = findViewById(R.id.Button_pause); btn_pause.setVisibility(View.INVISIBLE);
		btn_nextlevel = findViewById(R.id.Button_nextlevel); btn_pause.setVisibility(View.INVISIBLE);
		btn_nextlevel.setVisibility(View.INVISIBLE);
		btn_restart = findViewById(R.id.Button_restart);
		btn_mainmenu = findViewById(R.id.Button_mainmenu);
		btn_restart.setVisibility(View.INVISIBLE);
		btn_mainmenu.setVisibility(View.INVISIBLE);
		
		// Number buttons stay hidden until setzeRechenaufgabe zooms them in with the first round.
		btn_01.setVisibility(View.INVISIBLE); btn_02.setVisibility(View.INVISIBLE); btn_03.setVisibility(View.INVISIBLE); btn_04.setVisibility(View.INVISIBLE); btn_05.setVisibility(View.INVISIBLE);
		btn_06.setVisibility(View.INVISIBLE); btn_07.setVisibility(View.INVISIBLE); btn_08.setVisibility(View.INVISIBLE); btn_09.setVisibility(View.INVISIBLE); btn_10.setVisibility(View.INVISIBLE);
		btn_11.setVisibility(View.INVISIBLE); btn_12.setVisibility(View.INVISIBLE); btn_13.setVisibility(View.INVISIBLE); btn_14.setVisibility(View.INVISIBLE); btn_15.setVisibility(View.INVISIBLE);
		
		// Slots, target button and the text views for countdown and score.
		btn_erg_01 = findViewById(R.id.Button_Ergebnis_01);
		btn_erg_02 = findViewById(R.id.Button_Ergebnis_02);
		btn_erg_03 = findViewById(R.id.Button_Ergebnis_03);
		btn_endergebnis = findViewById(R.id.Button_Endergebnis_01);
		tv_countdown = findViewById(R.id.textView_countdown_01);
		tv_punkte = findViewById(R.id.textView_punkte);
		tv_punkte_big = findViewById(R.id.textView_punkte_big);
		iv_gameover = findViewById(R.id.imageView_smilie_gameover);
		iv_gameover.setVisibility(View.INVISIBLE);


		iv_seekbar = findViewById(R.id.imageSeekbar);
		// Progress image starts at the first entry and stays hidden until the delayed runnable
		// below fades it in.
		iv_seekbar.setImageResource(ProgressID[0]);
		iv_seekbar.setVisibility(View.INVISIBLE);
		iv_pause = findViewById(R.id.imageView_back_pause);
		iv_pause.setVisibility(View.INVISIBLE);
		iv_pause.setScaleType(ImageView.ScaleType.FIT_XY);
		
		
		tv_highscore_punkte_01 = findViewById(R.id.textView_punkte_01);
		tv_highscore_punkte_02 = findViewById(R.id.textView_punkte_02);
		tv_highscore_punkte_03 = findViewById(R.id.textView_punkte_03);
		tv_highscore_punkte_04 = findViewById(R.id.textView_punkte_04);
		tv_highscore_punkte_05 = findViewById(R.id.textView_punkte_05);
		
		tv_highscore_name_01 = findViewById(R.id.textView_name_01);
		tv_highscore_name_02 = findViewById(R.id.textView_name_02);
		tv_highscore_name_03 = findViewById(R.id.textView_name_03);
		tv_highscore_name_04 = findViewById(R.id.textView_name_04);
		tv_highscore_name_05 = findViewById(R.id.textView_name_05);
		
		// High-score texts stay hidden until gameOver fades them in.
		tv_highscore_punkte_01.setVisibility(View.INVISIBLE);
		tv_highscore_punkte_02.setVisibility(View.INVISIBLE);
		tv_highscore_punkte_03.setVisibility(View.INVISIBLE);
		tv_highscore_punkte_04.setVisibility(View.INVISIBLE);
		tv_highscore_punkte_05.setVisibility(View.INVISIBLE);
		
		tv_highscore_name_01.setVisibility(View.INVISIBLE);
		tv_highscore_name_02.setVisibility(View.INVISIBLE);
		tv_highscore_name_03.setVisibility(View.INVISIBLE);
		tv_highscore_name_04.setVisibility(View.INVISIBLE);
		tv_highscore_name_05.setVisibility(View.INVISIBLE);
		
		
		// High-score columns and the layout that holds the three slots.
		ll_highscore_name = findViewById(R.id.LinearLayoutHighscore_name);
		ll_highscore_punkte = findViewById(R.id.LinearLayoutHighscore_punkte);
		ll_ergebnis = findViewById(R.id.LinearLayoutErgebnis);
		ll_ergebnis.setVisibility(View.INVISIBLE);
		
		// If the high-score file cannot be opened, a default five-entry list is written and read
		// back. Its points are " 0" with a leading space, which Integer.parseInt rejects. The
		// catch blocks in leseHighscore then leave punkte01..05 at 0 while the name and point
		// texts are still shown.
		if(!leseHighscore()) schreibeHighScore_first("Name1...........; 0;Name2...........; 0;Name3...........; 0;Name4...........; 0;Name5 ...........; 0");
		leseHighscore();
		// Sets soundonoff_main and the sound icon from sound.txt before any tap can play a sound.
		leseSound_main();
		
		// Countdown for level 1: level_time[1] is 22000 ms. setzeRechenaufgabe starts it once the
		// first question is ready.
		counter02 = new MyCount2(level_time[level],1000);
		
		// Each number button toggles. The first tap places its number in the active slot, and a
		// second tap takes it out again. The handlers for btn_01 to btn_15 repeat the same steps
		// with their own fields, so a change to one must be made in all fifteen.
		btn_01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Taps do nothing while input is locked, for example during the answer check, a
				// pause or a round change.
				if(ergbnis_richtig) return;

				// Undo path: this button already fills a slot. loescheErgebiszahl for that slot
				// resets this button's assignment to 0, so only one of the three ifs runs. The
				// freed slot is emptied, set to 0 and made active.
				if(button_schon_gedrueckt_01)
				{
					if(button_ergebnis_zuordnung_01==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_01==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_01==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_01.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_01=false;
					// checkeErgebnis then moves the active slot to the first empty one. That can
					// be an earlier slot than the one just freed, for example slot 1 when slots 1
					// and 3 are both empty.
					checkeErgebnis();
					return;
				}
				// Place path. The pressed flag is set first. The button that held the active slot
				// is released by loescheErgebiszahl, and then this button's number goes into both
				// the slot text and ergebis_zahl.
				button_schon_gedrueckt_01=true;
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); button_ergebnis_zuordnung_01=1; btn_erg_01.setText(String.valueOf(button_zahl_01)); ergebis_zahl_01=button_zahl_01;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); button_ergebnis_zuordnung_01=2; btn_erg_02.setText(String.valueOf(button_zahl_01)); ergebis_zahl_02=button_zahl_01;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); button_ergebnis_zuordnung_01=3; btn_erg_03.setText(String.valueOf(button_zahl_01)); ergebis_zahl_03=button_zahl_01; }
				// setzeErgebiszahl returns the active slot, or 0 if none is active. That value
				// replaces the assignment written just above and becomes this button's slot.
				button_ergebnis_zuordnung_01=setzeErgebiszahl(1); btn_01.setBackgroundResource(R.drawable.button_select); checkeErgebnis();
			} });
		
		// Same toggle as btn_01, using the fields with suffix 02.
		btn_02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_02)
				{
					if(button_ergebnis_zuordnung_02==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_02==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_02==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_02.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_02=false;
					checkeErgebnis();
					return;
				}
				// Releases whichever button held the active slot, then copies this button's number
				// into it. Only one if matches, because aktive_ergebniszahl does not change inside
				// these lines.
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_02)); ergebis_zahl_01=button_zahl_02;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_02)); ergebis_zahl_02=button_zahl_02;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_02)); ergebis_zahl_03=button_zahl_02;}
				// The stored slot number lets a second tap find and clear the right slot. The
				// pressed flag is set after placing, which is what switches the next tap to undo.
				button_ergebnis_zuordnung_02=setzeErgebiszahl(2); btn_02.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_02=true;
				checkeErgebnis();
			} });
		
		// Same toggle with the fields with suffix 03; checkeErgebnis runs after both placing and
		// undoing.
		btn_03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_03)
				{
					if(button_ergebnis_zuordnung_03==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_03==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_03==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_03.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_03=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_03)); ergebis_zahl_01=button_zahl_03;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_03)); ergebis_zahl_02=button_zahl_03;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_03)); ergebis_zahl_03=button_zahl_03;}
				button_ergebnis_zuordnung_03=setzeErgebiszahl(3); btn_03.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_03=true;
				checkeErgebnis();
			} });
		
		// Same toggle with the fields with suffix 04.
		btn_04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_04)
				{
					if(button_ergebnis_zuordnung_04==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_04==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_04==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_04.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_04=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_04)); ergebis_zahl_01=button_zahl_04;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_04)); ergebis_zahl_02=button_zahl_04;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_04)); ergebis_zahl_03=button_zahl_04;}

				button_ergebnis_zuordnung_04=setzeErgebiszahl(4); btn_04.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_04=true;
				checkeErgebnis();
			} });
		
		btn_05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_05)
				{
					if(button_ergebnis_zuordnung_05==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_05==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_05==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_05.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_05=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_05)); ergebis_zahl_01=button_zahl_05;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_05)); ergebis_zahl_02=button_zahl_05;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_05)); ergebis_zahl_03=button_zahl_05;}

				button_ergebnis_zuordnung_05=setzeErgebiszahl(5); btn_05.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_05=true;
				checkeErgebnis();
			} });
		
		// Same toggle with the fields with suffix 06. Its slot number comes from
		// setzeErgebiszahl(6), whose argument is not read.
		btn_06.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v)
			{

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_06)
				{
					if(button_ergebnis_zuordnung_06==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_06==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_06==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_06.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_06=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_06)); ergebis_zahl_01=button_zahl_06;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_06)); ergebis_zahl_02=button_zahl_06;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_06)); ergebis_zahl_03=button_zahl_06;}

				button_ergebnis_zuordnung_06=setzeErgebiszahl(6); btn_06.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_06=true;
				checkeErgebnis();
			}
	
		} );
		
		btn_07.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_07)
				{
					if(button_ergebnis_zuordnung_07==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_07==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_07==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_07.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_07=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_07)); ergebis_zahl_01=button_zahl_07;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_07)); ergebis_zahl_02=button_zahl_07;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_07)); ergebis_zahl_03=button_zahl_07;}

				button_ergebnis_zuordnung_07=setzeErgebiszahl(7); btn_07.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_07=true;
				checkeErgebnis();
			} } );
		
		btn_08.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_08)
				{
					if(button_ergebnis_zuordnung_08==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_08==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_08==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_08.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_08=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_08)); ergebis_zahl_01=button_zahl_08;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_08)); ergebis_zahl_02=button_zahl_08;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_08)); ergebis_zahl_03=button_zahl_08;}

				button_ergebnis_zuordnung_08=setzeErgebiszahl(8); btn_08.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_08=true;
				checkeErgebnis();
			} });
		
		btn_09.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_09)
				{
					if(button_ergebnis_zuordnung_09==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_09==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_09==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_09.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_09=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_09)); ergebis_zahl_01=button_zahl_09;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_09)); ergebis_zahl_02=button_zahl_09;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_09)); ergebis_zahl_03=button_zahl_09;}

				button_ergebnis_zuordnung_09=setzeErgebiszahl(9); btn_09.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_09=true;
				checkeErgebnis();
			} });
		
		btn_10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_10)
				{
					if(button_ergebnis_zuordnung_10==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_10==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_10==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_10.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_10=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_10)); ergebis_zahl_01=button_zahl_10;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_10)); ergebis_zahl_02=button_zahl_10;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_10)); ergebis_zahl_03=button_zahl_10;}

				button_ergebnis_zuordnung_10=setzeErgebiszahl(10); btn_10.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_10=true;
				checkeErgebnis();
			} });
		
		btn_11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_11)
				{
					if(button_ergebnis_zuordnung_11==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_11==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_11==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_11.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_11=false;
					checkeErgebnis();					
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_11)); ergebis_zahl_01=button_zahl_11;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_11)); ergebis_zahl_02=button_zahl_11;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_11)); ergebis_zahl_03=button_zahl_11;}

				button_ergebnis_zuordnung_11=setzeErgebiszahl(11); btn_11.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_11=true;
				checkeErgebnis();
			} });
		
		btn_12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_12)
				{
					if(button_ergebnis_zuordnung_12==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_12==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_12==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_12.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_12=false;
					checkeErgebnis();
					return;
				}
				
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_12)); ergebis_zahl_01=button_zahl_12;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_12)); ergebis_zahl_02=button_zahl_12;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_12)); ergebis_zahl_03=button_zahl_12;}

				button_ergebnis_zuordnung_12=setzeErgebiszahl(12); btn_12.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_12=true;
				checkeErgebnis();
			} });
		
		btn_13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_13)
				{
					if(button_ergebnis_zuordnung_13==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_13==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_13==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_13.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_13=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_13)); ergebis_zahl_01=button_zahl_13;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_13)); ergebis_zahl_02=button_zahl_13;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_13)); ergebis_zahl_03=button_zahl_13;}

				button_ergebnis_zuordnung_13=setzeErgebiszahl(13); btn_13.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_13=true;
				checkeErgebnis();
			} });
		
		btn_14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_14)
				{
					if(button_ergebnis_zuordnung_14==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_14==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_14==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_14.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_14=false;
					checkeErgebnis();
					return;
				}
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_14)); ergebis_zahl_01=button_zahl_14;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_14)); ergebis_zahl_02=button_zahl_14;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_14)); ergebis_zahl_03=button_zahl_14;}

				button_ergebnis_zuordnung_14=setzeErgebiszahl(14); btn_14.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_14=true;
				checkeErgebnis();
			} });
		
		// Last of the fifteen toggles, using the fields with suffix 15.
		btn_15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if(ergbnis_richtig) return;

				if(button_schon_gedrueckt_15)
				{
					if(button_ergebnis_zuordnung_15==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_15==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_15==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_15.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_15=false;
					checkeErgebnis();
					return;
				}
				
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_15)); ergebis_zahl_01=button_zahl_15;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_15)); ergebis_zahl_02=button_zahl_15;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_15)); ergebis_zahl_03=button_zahl_15;}

				button_ergebnis_zuordnung_15=setzeErgebiszahl(15); btn_15.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_15=true;
				checkeErgebnis();
			} } );
		
		
		
		
//     Button_pause
		btn_pause.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) { 
				// Pausing is refused during the change after a correct answer, while
				// check_ergebnis is set.
				if(check_ergebnis) return;
				// Input is locked in both directions. The resume branch unlocks it again as its
				// last step.
				ergbnis_richtig=true;
				if(soundonoff_main)
					{
						 MediaPlayer mp =MediaPlayer.create(getBaseContext(), R.raw.ok);
										mp.start();  
										mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {							
											@Override
											public void onCompletion(MediaPlayer mp) {
												mp.release(); 
											}
										});  
					}
				
				// Pausing: an interstitial is shown if one is ready, both timers stop, and the
				// pause image fades in.
				if(pause_aktiv==false)
				{
//					 Interstitial-Werbung zeigen	    			 
					if(interstitialAd.isLoaded())
					{
						showInterstitial();
					} 
					
					// pause_aktiv true stops onWindowFocusChanged from restarting the countdown
					// while the ad or the app has focus.
					pause_aktiv=true;
					btn_pause.setBackgroundResource(R.drawable.button_pause_select);
					counter02.cancel();
					counter01.cancel();
					iv_gameover.setBackgroundResource(R.drawable.pause); 
					
					// Saving pause state and seconds lets onResume skip the timer rebuild if the
					// app is left while paused.
					SharedPreferences settings2 = getSharedPreferences(PREF_FILE_NAME2, MODE_PRIVATE);
 					SharedPreferences.Editor editor= settings2.edit();
 					editor.putLong("milli_sec_left", sec_left);
 					editor.putBoolean("ist_es_pause", pause_aktiv);	  
 					editor.commit();
					
					// The pause background fades in quickly and the pause image more slowly (1500
					// ms), both through helpers that make them visible.
					startAmimFadeInSeekbar(iv_pause);
					startAmimZoomImageIn(iv_gameover);
				}
				else
				{
					// Resuming: both timers are cancelled before the new countdown is built, so no
					// old instance keeps running.
					counter02.cancel();
					counter01.cancel();
					pause_aktiv=false;					
					btn_pause.setBackgroundResource(R.drawable.button_pause);
					startAmimFadeOutSeekbar(iv_pause);
					startAmimFadeOutSeekbar(iv_gameover);
					
					SharedPreferences settings2 = getSharedPreferences(PREF_FILE_NAME2, MODE_PRIVATE);
		    		sec_left=settings2.getLong("milli_sec_left",0);
					// The seconds saved at pause are read back here. If "07 sec." was showing,
					// sec_left is 7 and the new timer runs 9000 ms, two seconds more than shown,
					// as in onResume and onWindowFocusChanged.
					counter02 = new MyCount2(sec_left*1000+2000,1000);
					counter02.start();
					// counter01 is started too, so the active-slot pulse resumes along with the
					// countdown.
					counter01.start();
					ergbnis_richtig=false;					
				}
				
			} } );

	// Starts the level set up by jumpToNextLevel; level has already been raised when this button
	// appears.
	btn_nextlevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pressed image for the tap; it is reset to the plain image in the delayed
				// runnable below.
				btn_nextlevel.setBackgroundResource(R.drawable.button_nextlevel_select); 			 
				if(soundonoff_main)
				{
					 MediaPlayer mp =MediaPlayer.create(getBaseContext(), R.raw.ok);
									mp.start();  
									mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {								
										@Override
										public void onCompletion(MediaPlayer mp) {
											mp.release(); 
										}
									});  
				}
				
				// from level 17 on, the last entry of level_time is used
				if(level>=17) counter02 = new MyCount2(level_time[16],1000);
				else counter02 = new MyCount2(level_time[level],1000);
				
				// Removes the level-end screen at once. The pause icon, score and progress come
				// back 1500 ms later, when the first question of the level unlocks.
				startAmimFadeOutSeekbar(iv_pause); startAmimFadeOutSeekbar(iv_gameover);
				startAmimFadeOut(btn_nextlevel);				
				startAmimFadeOutTextView(tv_punkte_big);
				tv_punkte.setVisibility(View.INVISIBLE); btn_nextlevel.setVisibility(View.INVISIBLE);
							// The progress image goes back to entry 0 for the new level's ten
							// questions.
							new Handler().postDelayed(new Runnable(){
							public void run() {
								 btn_pause.setBackgroundResource(R.drawable.button_pause); 
								 startAmimFadeInTextView(tv_punkte);
								 iv_seekbar.setImageResource(ProgressID[0]);
								 startAmimFadeInSeekbar(iv_seekbar);
								 startAmimZoomWave(btn_pause);
							}
						}, 1500);
				
				// setzeRechenaufgabe starts the counter02 built above at its 1500 ms step.
				ergbnis_richtig=false;
				setzeRechenaufgabe();
			} } );

	// New game after game over. Taps at any other time do nothing because of the gameover check.
	btn_restart.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {	
			// Only a finished game can be restarted.
			if(gameover)
			{
				btn_restart.setBackgroundResource(R.drawable.buttonbig_restart_select);				
				if(soundonoff_main)
				{
					 MediaPlayer mp =MediaPlayer.create(getBaseContext(), R.raw.ok);
									mp.start();  
									mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {							
										@Override
										public void onCompletion(MediaPlayer mp) {
											mp.release(); 
										}
									});  
				}
				// Score, level and question count start over, and the countdown is rebuilt for
				// level 1 (22000 ms).
				level=1;
				punkte=0;
				fragen_counter=1;
				counter02 = new MyCount2(level_time[level],1000);
				// Re-reads the high-score file, so punkte01..05 include any entry the dialog just
				// wrote before the next game compares against them.
				leseHighscore();
				startAmimLinearLayoutFadeOut(ll_highscore_name); startAmimLinearLayoutFadeOut(ll_highscore_punkte); 
				startAmimFadeOutSeekbar(iv_gameover); 
				startAmimFadeOut(btn_restart); startAmimFadeOut(btn_mainmenu); startAmimFadeOutTextView(tv_punkte_big);
				tv_punkte.setVisibility(View.INVISIBLE);
				btn_restart.setVisibility(View.INVISIBLE); btn_mainmenu.setVisibility(View.INVISIBLE);
							new Handler().postDelayed(new Runnable(){
							public void run() {
								btn_restart.setBackgroundResource(R.drawable.buttonbig_restart);		
								 startAmimFadeInTextView(tv_punkte);
								 startAmimFadeInSeekbar(iv_seekbar);
								 startAmimZoomWave(btn_pause);
							}
						}, 1500);
				
				// Unlocks input and clears gameover before the new round is posted. pause_aktiv
				// stays set until setzeRechenaufgabe's 1500 ms step clears it.
				ergbnis_richtig=false;
				gameover=false;				
				setzeRechenaufgabe();
			}
		}
	} );

	// Leaves the quiz after game over. It shows a ready interstitial and then calls onDestroy,
	// which calls finish in this class.
	btn_mainmenu.setOnClickListener(new View.OnClickListener() { 
		@Override
		public void onClick(View v) {
		if(gameover)
		{
			btn_mainmenu.setBackgroundResource(R.drawable.buttonbig_mainmenu_select);

			if(interstitialAd.isLoaded())
			{
				showInterstitial();
			}


			// Called directly; the override stops timers, stores my_first_start and finishes the
			// activity.
			onDestroy();
		}
		} } ); // ENDE Button btn_mainmenu

	// Tapping a slot makes it the target of the next number tap. The tap does not change what the
	// slot holds.
	btn_erg_01.setOnClickListener(new View.OnClickListener() { 
		@Override
		public void onClick(View v) { 
			if(ergbnis_richtig) return;
			aktive_ergebniszahl=1;
			setzenurErgebiszahl();
		} } );
	
	btn_erg_02.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(ergbnis_richtig) return;
			aktive_ergebniszahl=2;
			setzenurErgebiszahl();
		} } );
	
	btn_erg_03.setOnClickListener(new View.OnClickListener() { 
		@Override
		public void onClick(View v) { 
			if(ergbnis_richtig) return;
			aktive_ergebniszahl=3;
			setzenurErgebiszahl();
		} } );
	
	// Flips the sound setting and saves it: 2 means off and 1 means on, the values leseSound_main
	// reads back.
	btnmain_sound.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) { 
			if(soundonoff_main)
			{
				soundonoff_main=false;
				btnmain_sound.setBackgroundResource(R.drawable.sound_is_off);
				schreibeSound_main(2);
			
			}
			else
			{
				soundonoff_main=true;
				btnmain_sound.setBackgroundResource(R.drawable.sound_is_on);
				schreibeSound_main(1);
			}
		} } );
	
	
	// At 1500 ms the progress image and pause button appear. This is the same delay as
	// setzeRechenaufgabe's unlock step, so both happen together for the first question.
	new Handler().postDelayed(new Runnable(){
		public void run() {
								 startAmimFadeInSeekbar(iv_seekbar);
								 startAmimZoomWave(btn_pause);
							} }, 1500);
	
	// Posts the first round: numbers at 800 ms, unlock and countdown at 1500 ms.
	setzeRechenaufgabe();
}

	/**
	 * Releases the banner, stops both timers and stores my_first_start false, then finishes. The
	 * back key, the main-menu button and the back menu item also call it directly, so this cleanup
	 * runs on those paths as well.
	 */
	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		// CountdownTimer werden hier beendet
		counter01.cancel();
		counter02.cancel();

		// my_first_start false makes the next onResume after a new start leave counter02 as built,
		// instead of rebuilding it from a stored sec_left.
		SharedPreferences settings2 =
				getSharedPreferences(PREF_FILE_NAME2, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings2.edit();
		editor.putBoolean("my_first_start", false);
		editor.commit();

		// finish is called here because the direct calls above rely on it to close the screen.
		finish();
		super.onDestroy();
	}

	/**
	 * Stops both timers and saves seconds, first-start and pause state. onResume reads all three
	 * back.
	 */
	@Override
	public void onPause() {
		// CountdownTimer werden hier beendet
		counter01.cancel();
		counter02.cancel();
		// commit writes synchronously, so the values are stored before the activity goes to the
		// background.
		SharedPreferences settings2 =
				getSharedPreferences(PREF_FILE_NAME2, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings2.edit();
		editor.putLong("milli_sec_left", sec_left);
		editor.putBoolean("my_first_start", first_start);
		editor.putBoolean("ist_es_pause", pause_aktiv);
		editor.commit();

		// The banner is paused along with the screen.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}
	
	/**
	 * The API client is connected only while the activity is started. Ad requests made before the
	 * connection completes go out without location.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	/**
	 * Disconnected to match the connect in onStart.
	 */
	@Override
	protected void onStop() {
		mGoogleApiClient.disconnect();
		super.onStop();
	}

	/**
	 * Back key: the default handling runs first, then a ready interstitial is shown, timers stop
	 * and onDestroy runs the cleanup.
	 */
	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity; the lines below still run in this call.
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

	/**
	 * Restores state after onPause. counter02 is rebuilt only when a resume has already happened
	 * in this run and the game was not paused. It is not started here: onWindowFocusChanged or
	 * setzeRechenaufgabe start it.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// CountdownTimer werden hier beendet
		counter01.cancel();
		// Both timers are stopped first, so a timer from before the pause cannot tick alongside a
		// rebuilt one.
		counter02.cancel();
		// Values written by onPause or by the pause button.
		SharedPreferences settings2 =
				getSharedPreferences(PREF_FILE_NAME2, Activity.MODE_PRIVATE);
		sec_left = settings2.getLong("milli_sec_left", 0);
		first_start = settings2.getBoolean("my_first_start", false);
		pause_aktiv = settings2.getBoolean("ist_es_pause", false);

		// Wiederaufsetzen des CountdownTimer2 nach Pause mit der verbliebenen Zeit
		if (first_start == true && pause_aktiv == false) {

			// verbliebene Sekunden + 2 s, in Millisekunden umgerechnet
			counter02 = new MyCount2((1000 * (sec_left + 2)), 1000);

		}
		// Every later resume of this run counts as not first, so the check above can rebuild the
		// countdown.
		first_start = true;
	}

	// färbt die Buttons an den Positionen der richtigen Zahlen grün
	private void markiereRichtigeZahlen() {

		// position1..3 are three distinct values from 1 to 15, so exactly three buttons turn
		// green. MyCount2.onFinish calls this when time runs out, to show the parts that made the
		// target.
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

		// Second part of the target.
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

		// Third part of the target.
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

	/**
	 * Sets up one round. It clears every per-button field, slot and colour, draws the target for
	 * the current level, and fills all fifteen buttons with random numbers. It then overwrites
	 * three distinct buttons with parts that add up to the target. Button texts and button_zahl
	 * fields are always set together here.
	 */
	private void fuelleZahlenfeld() {

		// Every button number is reset before new values are drawn below.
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
		// All assignments are 0 and all pressed flags are cleared below, so no button holds a slot
		// when the round starts.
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
		// All three slots are empty (0) again, which checkeErgebnis reads as not yet filled.
		ergebis_zahl_02 = 0;
		ergebis_zahl_03 = 0;

		// Button schon genutzt zurücksetzen

		button_schon_gedrueckt_01 = false;
		// With all flags false, the first tap on any button takes the place path.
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

		// Clears the selected, green or other colours left from the previous round.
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

		// Slot texts are cleared to a single space.
		btn_erg_01.setText(" ");
		btn_erg_02.setText(" ");
		btn_erg_03.setText(" ");

		// Ergebnis anpassen
		// Entries 13 to 16 equal entry 13, so from level 13 on the limits of entry 13 are used.
		if (level >= 13) {
			// Fixed to entry 13 from level 13 on; below that, the level's own entry is used.
			min_zahl = min_zahl_area[13];
			max_zahl = max_zahl_area[13];
			max_range = max_range_area[13];
		} else {
			min_zahl = min_zahl_area[level];
			max_zahl = max_zahl_area[level];
			max_range = max_range_area[level];
		}

		// Target drawn inclusively between the level's bounds; level 1 gives 10 to 18.
		ergebnis = random.getRandomInt(min_zahl, max_zahl);

		// Shows the target on the target button.
		btn_endergebnis.setText(String.valueOf(ergebnis));

		// Ergebnis in mehrere Zahlen unterteilen

		int teile_ergebnis_01 = ergebnis / 3;
		// The second part is one more than the first, and the third part is what remains, so the
		// three always sum to the target. Examples: 17 gives 5, 6, 6; 10 gives 3, 4, 3; 36 gives
		// 12, 13, 11. Targets of at least 10 keep every part at 3 or more.
		int teile_ergebnis_02 = teile_ergebnis_01 + 1;
		int teile_ergebnis_03 = ergebnis - (teile_ergebnis_01 + teile_ergebnis_02);


		// Zufallszahlen auf alle Buttons verteilen
		int zufallszahlbutton01 = random.getRandomInt(1, max_range);
		// Fillers range from 1 to max_range; the literal 1 equals min_range. checkeErgebnis tests
		// only the sum, so any three buttons that add up to the target count as correct, not just
		// the ones at position1..3.
		btn_01.setText("" + String.valueOf(zufallszahlbutton01));
		button_zahl_01 = zufallszahlbutton01;

		// The draws alternate between the two generators; each call sleeps 9 or 15 ms first, so
		// the whole fill takes a few hundred milliseconds on the UI thread.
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



		// Positions are drawn from 1 to 15, one per button.
		position1 = random.getRandomInt(1, 15);
		// Drawn with the other generator so it usually differs from position1; the loop below
		// handles the case where it does not.
		position2 = random2.getRandomInt2(1, 15);

		// Verhindern das Position 1 gleich Position 2 ist
		while (position2 == position1) {
			// The two are equal here, so this line keeps position1 as it is. Only position2 is
			// drawn again, until the two differ.
			position1 = position2;
			position2 = random.getRandomInt(1, 15);
		}

		// Third position, checked against both others below.
		position3 = random.getRandomInt(1, 15);

		// Verhindern das Position 3 gleich Position 1 oder Position 2 ist
		while (position3 == position1 || position3 == position2) {
			// Each pass draws position3 again if it matches either of the others. The loop
			// condition is checked again after both ifs, so it ends only when all three positions
			// are distinct.
			if (position3 == position1) {
				position1 = position3;
				position3 = random.getRandomInt(1, 15);
			}
			if (position3 == position2) {
				position2 = position3;
				position3 = random.getRandomInt(1, 15);
			}
		}

		// The first part overwrites the filler on the button at position1, both on screen and in
		// button_zahl.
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


		// The second part goes on the button at position2. Because the positions are distinct,
		// this never overwrites the first part.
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


		// The third part goes on the button at position3, the last write to any button in this
		// round.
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
	 * Highlights the slot in aktive_ergebniszahl, paints the other two orange and starts the pulse
	 * on it. Setting start_zaehler to 3 turns off setzeErgebiszahl's auto-advance for the rest of
	 * the activity's life. A value outside 1 to 3 changes no colour and starts no pulse.
	 */
	private void setzenurErgebiszahl() {

		// start_zaehler is never lowered again, so this one assignment ends the auto-advance for
		// good.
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

    /**
     * Frees slot 1. Any number button whose assignment is 1 loses its pressed flag and assignment
     * and turns blue again. Every place path calls one of these three methods before writing a
     * slot, so each slot is held by one button at a time.
     */
    private void  loescheErgebiszahl01(){


        // A button is released only if its assignment matches this slot; buttons in other slots
        // keep theirs.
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
     * Frees slot 2 in the same way: the holder's assignment goes to 0, its pressed flag clears and
     * it turns blue.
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
     * Frees slot 3 in the same way; the number buttons call it before writing slot 3 and when
     * undoing a number placed there.
     */
    private void loescheErgebiszahl03(){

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
     * Highlights the active slot like setzenurErgebiszahl and returns its number, which the caller
     * stores as the button's assignment. While start_zaehler is below 3, it then moves
     * aktive_ergebniszahl on by one: starting from start_zaehler 1, the slot goes from 1 to 2,
     * then from 2 to 3, and then stops.
     */
    private int setzeErgebiszahl(int ergebniszahl){

        // the passed value is ignored; 0 is returned when no result field is active
        ergebniszahl = 0;

        // One branch at most runs, because aktive_ergebniszahl does not change until after the
        // three checks.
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
        // The advance happens after ergebniszahl is fixed, so the caller gets the slot it just
        // filled, not the next one.
        if (start_zaehler < 3){
            start_zaehler+=1;
            aktive_ergebniszahl+=1;
        }
        // 0 means no slot was active, which the caller stores as belonging to no slot.
        return ergebniszahl;

    }

    /**
     * Starts the slot pulse. counter01 runs 800 ms, the same length as the animation. Its onFinish
     * calls this method again, so the pulse repeats until counter01 is cancelled.
     */
    private void runAnimationSelect01(Button button_name) {

        // Cancelling first means calling this twice in a row leaves one pending restart, not two.
        counter01.cancel();

        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.scale_ak);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        anim.setInterpolator(bounceInterpolator);
        // The duration set here replaces whatever length scale_ak defines.
        anim.setDuration(800);
        anim.reset();
        button_name.clearAnimation();
        button_name.startAnimation(anim);

        // Restarting counter01 schedules the next pulse 800 ms from now.
        counter01.start();
    }
    /**
     * Shows a button with the bounce animation. It cancels counter01 and does not restart it, so
     * the slot pulse stops while the game-over buttons appear.
     */
    private void runAnimationButtonScaleIn(Button button_name) {

        // Stops the pending pulse without starting a new one.
        counter01.cancel();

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
     * Short bounce (300 ms) on the target button after a correct answer. It does not touch
     * counter01.
     */
    private void runAnimationErgebnis(Button button_name) {

        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.scale_ak);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        anim.setInterpolator(bounceInterpolator);
        // The length here replaces the one in scale_ak, making this bounce shorter than the slot
        // pulse.
        anim.setDuration(300);
        anim.reset();
        button_name.clearAnimation();
        button_name.startAnimation(anim);
    }
    /**
     * Fades a view in and marks it visible. Visibility is set right after the animation starts and
     * describes the view's state once the animation is over.
     */
    private void startAmimFadeInSeekbar(ImageView element) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
        anim.setDuration(300);
        anim.reset();
        element.clearAnimation();
        element.startAnimation(anim);
        // The view ends visible once the fade finishes.
        element.setVisibility(View.VISIBLE);
    }
    /**
     * Used for any image that must disappear. The view is marked invisible immediately, and an
     * attached animation is still drawn while it runs, so the fade-out can be seen.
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
     * Same fade-in as startAmimFadeInSeekbar but lasting 1500 ms. It is used for the pause,
     * next-level and game-over images.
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
     * Zoom-in for buttons as they appear. setzeRechenaufgabe and the level and restart paths use
     * it to bring buttons back after they were hidden.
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
     * Fade-in for a layout, used for the slot row when a round begins.
     */
    private void startAmimZoomWaveLinearLayout(LinearLayout element) {
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
        anim.setDuration(300);
        anim.reset();
        element.clearAnimation();
        element.startAnimation(anim);
        element.setVisibility(View.VISIBLE);
    }

    /**
     * 400 ms fade-out; the button is invisible from this call on for layout and taps.
     */
    private void startAmimFadeOut(Button button_wert) {
        Animation FadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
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

    /**
     * Fades out a layout, used for the slot row and the high-score columns.
     */
    private void startAmimLinearLayoutFadeOut(LinearLayout ll_wert) {
        Animation FadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        FadeOut.setDuration(400);
        FadeOut.reset();
        ll_wert.clearAnimation();
        ll_wert.startAnimation(FadeOut);
        ll_wert.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs after every number tap. It locks input, adds up the three slots with empty ones as 0
     * and moves the active slot to the first empty one. If the total matches ergebnis the question
     * ends; otherwise input is unlocked again. Returns true only on a match.
     */
    private boolean checkeErgebnis() {

        // The locks are set first and cleared at the end when there is no match, so they stay set
        // only after a correct answer.
        ergbnis_richtig = true;
        pause_aktiv = true;
        check_ergebnis = true;

        // The sum is tested after every tap, whether or not all slots are filled.
        int summe_ergebnis = ergebis_zahl_01 + ergebis_zahl_02 + ergebis_zahl_03;

        // The first empty slot becomes active. When all three are filled, the active slot stays
        // where it was.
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

        // A match ends the question: timers stop, a sound plays, points are added and the next
        // round or the next level follows.
        if (ergebnis == summe_ergebnis) {

            // Stops both the pulse and the countdown, so the countdown cannot run out while the
            // next round is being prepared.
            counter01.cancel();
            counter02.cancel();
            // Fresh timer with the full time for this level, as pause, resume or focus may have
            // replaced it with a shorter one. The next round's runnable starts it.
            if(level>=17) counter02 = new MyCount2(level_time[16],1000);
            else counter02 = new MyCount2(level_time[level],1000);
            // The sound player releases itself when playback completes.
            if (soundonoff_main) {
                MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.richtig);
                mp.start();

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            }

            // Replaces the seconds display until the next question's ticks overwrite it.
            tv_countdown.setText("Correct");
            // The product is a long because sec_left is a long, and the cast to int truncates it.
            // For example, at level 1 level_punkte[1] is 10, so sec_left 7 adds 70 points.
            if(level>=17) punkte = (int) (punkte + (level_punkte[16] * sec_left));
            else punkte = (int) (punkte + (level_punkte[level] * sec_left));
            // Shows the new score at once; setzeRechenaufgabe writes the same text again when the
            // next question starts.
            tv_punkte.setText("Pts: " + punkte);
            // Holds a placeholder target until fuelleZahlenfeld draws the next one.
            ergebnis = 1;

            // Short bounce on the target to show the match.
            runAnimationErgebnis(btn_endergebnis);

            // While questions remain, the board fades out after 1000 ms. setzeRechenaufgabe then
            // adds its own 800 ms and 1500 ms steps, so the next question unlocks 2500 ms after
            // the correct tap.
            if (fragen_counter <= anzahl_fragen) {

                // Delayed so the player sees the bounce and "Correct" before the board fades.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        startAmimLinearLayoutFadeOut(ll_ergebnis);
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

                // Returns right after posting; the locks stay set until setzeRechenaufgabe clears
                // them.
                return true;
            } else {
                // The tenth question is done (fragen_counter has gone past anzahl_fragen), so the
                // level ends instead of a new round starting.
                jumpToNextLevel();
                return true;
            }
        } else {

            // No match: the locks are cleared again, so taps and pause work as before.
            ergbnis_richtig = false;
            pause_aktiv = false;
            check_ergebnis = false;
            return false;
        }
    }

    /**
     * Prepares the next question on a timeline measured from this call. At 800 ms the field is
     * filled and the buttons zoom in, in three groups at +150, +300 and +450 ms. At 1500 ms input
     * unlocks and the countdown starts. The unlock must come after the fill, so taps never see the
     * previous round's numbers.
     */
    private void setzeRechenaufgabe() {

        // Both timers stop, so the old countdown cannot expire during the 1500 ms gap.
        counter01.cancel();
        counter02.cancel();

        // At 800 ms: the fill happens while the buttons are still hidden from the previous
        // fade-out.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                // Draws the new target and numbers and resets every per-button field.
                fuelleZahlenfeld();
                // The first five buttons and the slot row zoom in 150 ms after the fill.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        startAmimZoomWaveLinearLayout(ll_ergebnis);
                        startAmimZoomWave(btn_01);
                        startAmimZoomWave(btn_02);
                        startAmimZoomWave(btn_03);
                        startAmimZoomWave(btn_04);
                        startAmimZoomWave(btn_05);
                    }
                }, 150);

                // Buttons 6 to 10 follow at +300 ms.
                new Handler().postDelayed(new Runnable() {

                    public void run() {
                        startAmimZoomWave(btn_06);
                        startAmimZoomWave(btn_07);
                        startAmimZoomWave(btn_08);
                        startAmimZoomWave(btn_09);
                        startAmimZoomWave(btn_10);
                    }
                }, 300);

                // Buttons 11 to 15 and the countdown text follow at +450 ms, 1250 ms after the
                // call.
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

        // At 1500 ms: the question becomes playable.
        new Handler().postDelayed(new Runnable() {

            public void run() {

                // Unlocks taps and puts the pulse on slot 1, the first slot to fill.
                ergbnis_richtig = false;
                aktive_ergebniszahl = 1;
                setzenurErgebiszahl();

                // fragen_counter is the question now starting. Question 1 shows ProgressID[0] and
                // question 10 shows ProgressID[9], then the counter is raised by one.
                if (fragen_counter <= anzahl_fragen) {
                    // Progress image for the question that starts now.
                    iv_seekbar.setImageResource(ProgressID[fragen_counter - 1]);
                    tv_punkte.setText("Pts: " + punkte);
                    fragen_counter++;
                    ergbnis_richtig = false;
                    pause_aktiv = false;
                    check_ergebnis = false;
                    // Starts whichever counter02 was built last, by onCreate, checkeErgebnis,
                    // restart or the next-level button.
                    counter02.start();
                } else {
                    // With no questions left, FINISH is shown and input stays locked.
                    tv_countdown.setText("FINISH");
                    ergbnis_richtig = true;
                }
            }

        }, 1500);
    }

    /**
     * Ends a level after its tenth correct answer. The level and its limits move on at once, the
     * board fades out at 2500 ms, and the next-level button appears at 3000 ms. Input stays locked
     * until that button is tapped.
     */
    private void jumpToNextLevel() {

        // check_ergebnis keeps the pause button inactive until the next question's 1500 ms step
        // clears it.
        ergbnis_richtig = true;
        pause_aktiv = true;
        check_ergebnis = true;

        // level is used directly as an index into the four tables of 17 entries (0 to 16); the
        // limits read entry 13 from level 13 on, level_time and level_punkte entry 16 from level 17
        // on. Index 0 is never read, because level starts at 1 and is incremented before use.
        level++;
        // The new level starts again at its first question.
        fragen_counter = 1;
        // sec_left is cleared so that no leftover value from the last question counts in the new
        // level.
        sec_left = 0;

        if (level >= 13) {
            min_zahl = min_zahl_area[13];
            max_zahl = max_zahl_area[13];
            max_range = max_range_area[13];
        } else {
            min_zahl = min_zahl_area[level];
            max_zahl = max_zahl_area[level];
            max_range = max_range_area[level];
        }

        // The 2500 ms delay leaves the last "Correct" and bounce on screen before everything
        // fades.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                startAmimLinearLayoutFadeOut(ll_ergebnis);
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

                // The pause button is hidden until the next level starts.
                btn_pause.setVisibility(View.INVISIBLE);
                iv_gameover.setBackgroundResource(R.drawable.smilie_nextlevel);
                startAmimZoomImageIn(iv_gameover);
            }
        }, 2500);

        // After 3000 ms the score and new level number are shown with the next-level button, whose
        // handler starts the level.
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
     * Reads the whole stream into one string, joining lines with no separator. Closing the reader
     * in finally also closes the stream, even when a read fails.
     */
    private String leseDateiHighscore(FileInputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        try {
            // readLine returns null at the end of the stream, which ends the loop.
            for (String line; (line = reader.readLine()) != null; ) {
                sb.append(line);
            }
        } finally {
            reader.close();
        }
        return sb.toString();
    }

    /**
     * Writes the default list, replacing any existing file. Write errors are ignored, and the list
     * kept in memory is what the screen shows.
     */
    private void schreibeHighScore_first(String str_high_file) {
        try {
            FileOutputStream fos = openFileOutput("highscore2.txt", Context.MODE_PRIVATE);
            fos.write(str_high_file.getBytes());
            fos.flush();
            fos.close();
        } catch (IOException f) {
        }
    }

    /**
     * Writes the full list built by the dialog's OK handler, replacing the file. It uses the same
     * format leseHighscore parses: name;points, five times.
     */
    private void schreibeHighScore(String str_highscore) {

        try {
            FileOutputStream fos = openFileOutput("highscore2.txt", Context.MODE_PRIVATE);
            fos.write(str_highscore.getBytes());
            fos.flush();
            fos.close();
        } catch (IOException e) {
        }
    }

    /**
     * Loads the five places from highscore2.txt into the arrays, the numeric points and the text
     * views. Each place is parsed in its own try, so a short or damaged file fills what it can,
     * and missing places keep their earlier values. Returns false only when opening or reading
     * fails, for example when the file does not exist yet.
     */
    private boolean leseHighscore() {
        try {
            FileInputStream fis = openFileInput("highscore2.txt");
            String str_highscore_raw = leseDateiHighscore(fis);

            // Splitting "A...;120;B...;80" on ';' gives A..., 120, B..., 80: names at even indexes
            // and points at odd ones.
            String[] str_highscore_tabelle = str_highscore_raw.split("\\;");

            // If an index is missing or the points do not parse, the catch leaves this place's
            // numeric points unchanged; the text fields assigned before the failure keep their new
            // values.
            try {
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

            // The places are numbered 1 to 5 in front of the padded names.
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

            // true even when some places could not be parsed.
            return true;

        } catch (IOException e) {
            // The caller in onCreate writes the default list when this returns false.
            return false; // beim Oeffnen/Lesen der Datei ist ein Fehler aufgetreten
        }
    }

	// ******** Ende Variablen ********************************

	private void gameOver() {
		// Ends the game. It halts play, clears sec_left and builds the name dialog, then after 500
		// ms shows the score, the list and the restart and menu buttons. The dialog opens only
		// when punkte is above 0 and beats at least fifth place.
		gameover = true;
		pause_aktiv = true;
		// Beide Timer beenden
		counter02.cancel();
		counter01.cancel();
		// With sec_left at 0, onWindowFocusChanged will not restart the countdown after the game
		// has ended.
		sec_left=0;
        // Game-over sound, released when playback completes.
        if(soundonoff_main == true){
            MediaPlayer mp = MediaPlayer.create(MathQuizActivity.this.getBaseContext(), R.raw.wrong4);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mp){
                    mp.release();
                }
            });

        }
        
		// The dialog is built here but shown only by the delayed runnable below, once a place has
		// been found.
		mydialog = new Dialog(this);
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(R.layout.highscore);
		// Cancelable, so back or the cancel button closes it without saving.
		mydialog.setCancelable(true);

		Button okbtn = mydialog.findViewById(R.id.Button_ok_plus);
		// OK: cleans the name, inserts it at the first place the score beats, writes the list and
		// shows it.
		okbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText et = mydialog.findViewById(R.id.editName);
				// The text is read only when the layout contains editName.
				if (et != null) {
					// ';' separates the fields of highscore2.txt, so a name may not hold one.
					username = et.getText().toString().replace(";", ",");
					// ******* Kürze Name auf 15 Zeichen, fülle mit Punkten auf 17 Zeichen auf ********************
					if (username.length() > 15) {
						// Longer names are cut to 15 characters.
						username = username.substring(0, 15);
					}
					// Dots are added up to 17 characters: "Ann" becomes "Ann" followed by 14 dots,
					// and a 20-character name, cut to 15, gets 2 dots.
					while (username.length() < 17) {
						username = username + ".";
					}
					// ******* Ende bereinige Name ********************
					String str_inhalt = "";
					// First place beaten: every entry moves down one and the old fifth place drops
					// out. Each later branch shifts only its own place and those below it.
					if (punkte > punkte01) {
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=str_highname[2];
						str_highpoints[3]=str_highpoints[2];
						str_highname[2]=str_highname[1];
						str_highpoints[2]=str_highpoints[1];
						str_highname[1]=str_highname[0];
						str_highpoints[1]=str_highpoints[0];
						str_highname[0]=username;
						str_highpoints[0]=String.valueOf(punkte);
						// Same name;points order as leseHighscore reads, without a trailing ';'.
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
									+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte02) {
						// Second place: places 2 to 4 move down and place 1 stays.
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=str_highname[2];
						str_highpoints[3]=str_highpoints[2];
						str_highname[2]=str_highname[1];
						str_highpoints[2]=str_highpoints[1];
						str_highname[1]=username;
						str_highpoints[1]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte03) {
						// Third place: places 3 and 4 move down.
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=str_highname[2];
						str_highpoints[3]=str_highpoints[2];
						str_highname[2]=username;
						str_highpoints[2]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte04) {
						// Fourth place: only place 4 moves down to 5.
						str_highname[4]=str_highname[3];
						str_highpoints[4]=str_highpoints[3];
						str_highname[3]=username;
						str_highpoints[3]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					} else if (punkte > punkte05) {
						// Fifth place: the old fifth entry is replaced.
						str_highname[4]=username;
						str_highpoints[4]=String.valueOf(punkte);
						str_inhalt = str_highname[0]+";"+str_highpoints[0]+";"+str_highname[1]+";"+str_highpoints[1]+";"+str_highname[2]+";"+str_highpoints[2]+";"
								+str_highname[3]+";"+str_highpoints[3]+";"+str_highname[4]+";"+str_highpoints[4];
						schreibeHighScore(str_inhalt);
					}
					// -------- Link-layout sichtbar ----
					ll_highscore_punkte.setVisibility(View.VISIBLE);
					// The list is shown even when the score placed nowhere, with the entries as
					// they stood.
					ll_highscore_name.setVisibility(View.VISIBLE);
					// --------------
					tv_highscore_name_01.setVisibility(View.VISIBLE);
					tv_highscore_name_02.setVisibility(View.VISIBLE);
					tv_highscore_name_03.setVisibility(View.VISIBLE);
					tv_highscore_name_04.setVisibility(View.VISIBLE);
					tv_highscore_name_05.setVisibility(View.VISIBLE);
					//-----------
					tv_highscore_punkte_01.setVisibility(View.VISIBLE);
					tv_highscore_punkte_02.setVisibility(View.VISIBLE);
					tv_highscore_punkte_03.setVisibility(View.VISIBLE);
					tv_highscore_punkte_04.setVisibility(View.VISIBLE);
					tv_highscore_punkte_05.setVisibility(View.VISIBLE);
					//------------
					tv_highscore_name_01.setText("1. "+str_highname[0]);
					// The texts are refreshed from the arrays just changed; punkte01..05 are
					// updated only when the restart button calls leseHighscore.
					tv_highscore_name_02.setText("2. "+str_highname[1]);
					tv_highscore_name_03.setText("3. "+str_highname[2]);
					tv_highscore_name_04.setText("4. "+str_highname[3]);
					tv_highscore_name_05.setText("5. "+str_highname[4]);
					//------------
					tv_highscore_punkte_01.setText(str_highpoints[0]);
					tv_highscore_punkte_02.setText(str_highpoints[1]);
					tv_highscore_punkte_03.setText(str_highpoints[2]);
					tv_highscore_punkte_04.setText(str_highpoints[3]);
					tv_highscore_punkte_05.setText(str_highpoints[4]);
					
					
				}
				// The dialog closes after OK in every case, including when no name field was
				// found.
				mydialog.dismiss();
			}
		});
		//---------------------------------
		Button cancelbtn = mydialog.findViewById(R.id.Button_cancel_plus);
		// Cancel closes the dialog without writing anything.
		cancelbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mydialog.dismiss();
			}
		});
		// ************ Gebe Popup-Fenster nach 0,5 Sekunde frei ******************
		Handler handler2 = new Handler();
		// After 500 ms the score, list and buttons appear. The same comparison chain as the OK
		// handler picks the place image, so the image matches the place the OK handler would
		// insert at. A score of 0 never opens the dialog.
		handler2.postDelayed(new Runnable() {
			public void run() {
				// Final score in the large text view.
				tv_punkte_big.setText("Points: "+punkte);
				startAmimFadeInTextView(tv_punkte_big);

				ll_highscore_punkte.setVisibility(View.VISIBLE);
				ll_highscore_name.setVisibility(View.VISIBLE);
				startAmimFadeInTextView(tv_highscore_punkte_01);
				startAmimFadeInTextView(tv_highscore_punkte_02);
				startAmimFadeInTextView(tv_highscore_punkte_03);
				startAmimFadeInTextView(tv_highscore_punkte_04);
				startAmimFadeInTextView(tv_highscore_punkte_05);
				
				startAmimFadeInTextView(tv_highscore_name_01);
				startAmimFadeInTextView(tv_highscore_name_02);
				startAmimFadeInTextView(tv_highscore_name_03);
				startAmimFadeInTextView(tv_highscore_name_04);
				startAmimFadeInTextView(tv_highscore_name_05);
				// These calls also cancel counter01, which stops the slot pulse for good until a
				// new round starts.
				runAnimationButtonScaleIn(btn_restart);
				runAnimationButtonScaleIn(btn_mainmenu);
				
				// Zero points shows the game-over image without offering a name entry.
				if(punkte == 0){
					iv_gameover.setBackgroundResource(R.drawable.smilie_game_over);
				}
				else if (punkte > punkte01) {
					iv_gameover.setBackgroundResource(R.drawable.place1);
					mydialog.show();
				} else if (punkte > punkte02) {
					iv_gameover.setBackgroundResource(R.drawable.place2);
					mydialog.show();
				} else if (punkte > punkte03) {
					iv_gameover.setBackgroundResource(R.drawable.place3);
					mydialog.show();
				} else if (punkte > punkte04) {
					iv_gameover.setBackgroundResource(R.drawable.place4);
					mydialog.show();
				} else if (punkte > punkte05) {
					iv_gameover.setBackgroundResource(R.drawable.place5);
					mydialog.show();
				} else {
					iv_gameover.setBackgroundResource(R.drawable.smilie_game_over);
				}
				// Set again together with the buttons, so restart and main menu respond from here
				// on.
				gameover = true;
			}
		}, 500);
	}

	/**
	 * Reads the sound setting. A missing file leaves str null, and Integer.parseInt throws
	 * NumberFormatException on null, so the first run shows a short toast and uses sound on. A
	 * stored 1 means on, 2 means off, and any other number turns sound off.
	 */
	private void leseSound_main() {
		// Stays null when sound.txt cannot be opened, which leads to the default below.
		String str = null;
		try {
			str = leseDateiSound_main(MathQuizActivity.this.openFileInput("sound.txt"));
		} catch (IOException e) {
		}
		int int_sound;
		try {
			// The file holds a single digit written by schreibeSound_main.
			int_sound = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(this, "Error convert int!", 0).show();
			int_sound = 1;
		}
		// Sound is off unless the stored value is exactly 1.
		soundonoff_main = false;
		if(int_sound == 1){soundonoff_main = true;}
		if(int_sound == 2){soundonoff_main = false;}
		if(soundonoff_main){btnmain_sound.setBackgroundResource(R.drawable.sound_is_on);} // Sound is on.
		if(!soundonoff_main){btnmain_sound.setBackgroundResource(R.drawable.sound_is_off);} // Sound is off.
	}


	/**
	 * Joins all lines of the file into one string; the reader is closed in finally.
	 */
	private String leseDateiSound_main(FileInputStream fis) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(fis));
		StringBuilder sb = new StringBuilder();
		try {
			String zeile = null;
			while ((zeile = br.readLine()) != null) {
				sb.append(zeile); // Inhalt wird dem String hinzugefügt
			}
		} finally {
			br.close();
		}
		return sb.toString();
	}

	/**
	 * Saves 1 (on) or 2 (off) as text, replacing the file. Write errors are ignored, and the
	 * setting in memory still applies.
	 */
	private void schreibeSound_main(int int_sound) {
		try {
			String str_sound = null;
			str_sound = String.valueOf(int_sound);
			FileOutputStream fos = MathQuizActivity.this.openFileOutput("sound.txt", Context.MODE_PRIVATE);
			fos.write(str_sound.getBytes());
			fos.flush();
			fos.close();
		} catch (IOException e) {
		}
	}

    /**
     * Returns true only when the display reports rotation 0 or 180 and its width is greater than
     * its height. Every other case returns false, including both branches for 90 and 270.
     */
    private boolean isTablet() {
        Display display = getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();

        // Width and height come from the display in its current rotation.
        switch (display.getOrientation()) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                // Rotation 0 or 180 with a landscape-shaped display counts as a tablet.
                if (width > height) {
                    return true;
                }
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                // In the 90/270 branch, a portrait-shaped display returns false here; otherwise it
                // falls through to false below.
                if (width < height) {
                    return false;
                }
                break;
        }
        // Any rotation not listed above also gives false.
        return false;
    }

    /**
     * Inflates the quiz menu: back, rules and sound.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_plus, menu);
        return true;

    }

    /**
     * Handles the three menu items; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to mark the selection as consumed.
        switch (item.getItemId())
        {
            // Back runs the same cleanup and finish as the main-menu path.
            case R.id.plus_back:
                onDestroy();
                return true;

            case R.id.plus_rules:
                // Rules: the countdown stops while the dialog is open and continues from the
                // seconds left when it is cancelled by a touch outside or by back.
                final Dialog dialog2 = new Dialog(MathQuizActivity.this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setContentView(R.layout.rules2);
                // Touching outside cancels the dialog, which fires the cancel listener.
                dialog2.setCanceledOnTouchOutside(true);
                dialog2.setCancelable(true);

                // resume the countdown with the remaining seconds once the rules are closed
                dialog2.setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {

                        // A new timer is needed because start() on the old one would run its full
                        // original length again. When "07 sec." is showing, sec_left is 7, so this
                        // builds a 7000 ms timer whose first tick shows 06.
                        counter02 = new MyCount2(sec_left*1000, 1000);
                        counter02.start();
                        counter01.start();

                    }
                });

                // The timers are cancelled right after show; both calls run on the UI thread, so
                // no tick occurs in between.
                dialog2.show();
                counter01.cancel();
                counter02.cancel();

                return true;

            case R.id.plus_sound_plus:
                // Reads the stored setting first, so the flip below starts from the saved value.
                leseSound_main();

                // Same flip and save as the sound button.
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

    /**
     * Restarts the countdown when the window regains focus, for example after a dialog or an ad
     * closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Focus loss does nothing here; the timers keep running unless something else cancels
        // them.
        if (hasFocus) {
            // start() runs a timer again from the length it was built with, so the countdown is
            // rebuilt from the seconds left, + 2 s as in onResume. The guard skips the restart
            // before the first tick, once the countdown reaches zero, and after the game has ended.
            if (sec_left > 0 && !pause_aktiv) {
                // The old countdown is cancelled before it is replaced, so only one instance
                // ticks.
                counter02.cancel();
                counter02 = new MyCount2((1000 * (sec_left + 2)), 1000);
                // counter01 is started too, so the slot pulse resumes with the countdown.
                counter01.start();
                counter02.start();

            }
        }
    }

    /**
     * Requests the next interstitial. initGoogleAd calls it once, and the ad listener calls it
     * each time an ad is closed.
     */
    public void loadInterstitial() {

        // The last known location is attached only when fine location permission is granted and
        // the client has connected (onStart connects it, after onCreate has set up the ads).
        // Otherwise a plain request is sent.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && mGoogleApiClient.isConnected()) {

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

    /**
     * Shows the interstitial only once it has loaded, and resets the counter when it does. Callers
     * also check isLoaded before calling.
     */
    public static void showInterstitial() {

        // An ad that has not loaded is skipped without waiting.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Only a shown ad resets the counter.
            interstitial_counter = 0;
        }
    }

    /**
     * Sets up the banner inside linearLayoutAdmain and the interstitial with its listener, then
     * loads both. onCreate calls it after building the API client, because the location check
     * reads its connection state. Returns true in all cases.
     */
    private boolean initGoogleAd() {

        // --- ads ---
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~APP_ID");

        // Smart-banner size, added to the ad layout before the first load.
        adView = new AdView(this);
        adView.setAdUnitId(MY_BANNER_UNIT_ID);
        adView.setAdSize(AdSize.SMART_BANNER);

        // The banner is added to this layout from the main layout, so setContentView must already
        // have run.
        LinearLayout bannerLayout = findViewById(R.id.linearLayoutAdmain);
        bannerLayout.addView(adView);

       // Same rule as loadInterstitial: the banner request carries the location only when fine
       // location is granted and the client has connected.
       if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && mGoogleApiClient.isConnected()) {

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
        // The listener loads a new ad after one is closed, so an ad can be ready for the next
        // pause, back key or main-menu tap.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                // Loads the next interstitial as soon as the current one is closed.
                loadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Builds a text with the readable reason for the failed load.
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
            }
        });
        // First interstitial request; showInterstitial and the callers skip showing it until it
        // has loaded.
        loadInterstitial();
        return true;

    }

    /**
     * Maps the four known AdRequest error codes to short texts; any other code gives an empty
     * string.
     */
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
        // An empty string means the code was not one of the four.
        return errorReason;
    }


    /**
     * Connection state is not tracked here; ad requests call isConnected on the client when they
     * are built.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    /**
     * A suspended connection shows in isConnected, so requests made in the meantime go out without
     * location.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * A failed connection means requests go out without location; nothing else is done.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Location is read only through getLastLocation in the ad requests; this callback does
     * nothing.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Timer for the pulsing slot highlight, built as counter01 with 800 ms. Its onFinish applies
     * the highlight to the active slot again and calls runAnimationSelect01, which restarts this
     * same timer. The pulse therefore repeats every 800 ms until something cancels counter01.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs 800 ms after each start; if no slot from 1 to 3 is active, nothing is restarted and
         * the pulse stops.
         */
        @Override
        public void onFinish() {


            //Animation

            if(aktive_ergebniszahl == 1){
                // Same colouring as setzenurErgebiszahl, applied again on every pulse.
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

        /**
         * The tick interval of 1000 ms is longer than the 800 ms run, so only onFinish matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Answer countdown for one question, ticking once per second. A timeout marks the correct
     * buttons and leads to gameOver.
     */
    private class MyCount2 extends CountDownTimer {
        public MyCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Time is up: input locks, the three parts turn green, and after 2000 ms the board fades
         * and the game ends.
         */
        @Override
        public void onFinish() {

                // Locks taps, so the answer cannot be completed after time has run out.
                ergbnis_richtig = true;
                markiereRichtigeZahlen();

                // Marks play as halted, so a focus change cannot restart the countdown.
                pause_aktiv = true;

                // The 2000 ms delay keeps the green buttons on screen before everything fades.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        //anims away

                        startAmimLinearLayoutFadeOut(ll_ergebnis);

                        // Removes the progress image, every button and both text views before the
                        // game-over image appears.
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

                        // Game-over image; gameOver later sets a place image instead when the
                        // score earns one.
                        iv_gameover.setBackgroundResource(R.drawable.smilie_game_over);

                        startAmimZoomImageIn(iv_gameover);

                        // gameOver stops both timers, so the pulse started by earlier taps ends
                        // here.
                        gameOver();

                    }
                }, 2000);

        }

        /**
         * Updates sec_left and the display each second.
         */
        @Override
        public void onTick(long millisUntilFinished) {

            // The shown value is one less than the whole seconds left. With 5500 ms left,
            // 5500/1000 is 5, minus 1 gives 4, shown as "04 sec.". Points for a correct answer use
            // this value.
            sec_left = millisUntilFinished/1000-1;

            // Values below 10 get a leading 0 so the display keeps two digits, for example "07
            // sec.".
            if (sec_left < 10){

                tv_countdown.setText("0" + sec_left + " sec.");

            } else {

                tv_countdown.setText(sec_left + " sec.");
            }
        }
    }



/**
 * Returns an integer from min to max inclusive, using a new Random seeded from the current time on
 * each call. max must be at least min, or nextInt receives a bound of 0 or less and throws.
 */
private final class RandomCreator {
	
	
	// Zufallszahl zwischen min und max (einschliesslich); kurze Pause, damit der Zeit-Seed wechselt
	public int getRandomInt(int min, int max){
    	// The 9 ms sleep moves the clock on between calls, so successive calls get different
    	// seeds.
    	try {
    	    Thread.sleep(9);
    	} catch(InterruptedException ex) {
    	    ex.printStackTrace();
    	}
		// A new generator per call; its first value depends only on the clock reading.
		Random random = new Random(System.currentTimeMillis());
    	// nextInt(max - min + 1) gives 0 up to max - min, shifted by min. For min 10 and max 18,
    	// nextInt(9) gives 0 to 8, so the result is 10 to 18.
    	int myrand = random.nextInt(max - min + 1) + min;
  		return myrand;
  	}// end method getRandomInt
  	
  }//End Class RandomCreator

/**
 * Same draw as RandomCreator, but with a 15 ms sleep before seeding. fuelleZahlenfeld alternates
 * the two creators.
 */
private final class RandomCreator2 {
	
	/**
	 * Inclusive from min to max; with min 1 and max 15, a button position from 1 to 15.
	 */
	public int getRandomInt2(int min, int max){
    	try {
    	    // An interrupted sleep is only printed; the draw still goes ahead.
    	    Thread.sleep(15);
    	} catch(InterruptedException ex) {
    	    ex.printStackTrace();
    	}
		// Seeded from the clock after the sleep, like RandomCreator.
		Random random = new Random(System.currentTimeMillis());
    	int myrand = random.nextInt(max - min + 1) + min;
  		return myrand;
  		
  		
  	}// end method getRandomInt2
	
}

}
