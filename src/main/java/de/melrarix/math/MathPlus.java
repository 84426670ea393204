/*
 * Runs a timed mental-arithmetic game on one Android screen. Each question shows two operands, a
 * result or a blank, and four answer buttons, one of which holds the missing value. A question
 * builder fills these from level-indexed tables and random draws, then starts two countdowns: one
 * bounces the question mark every second and one limits the answer time. A right tap scores points
 * from the seconds left and leads to the next question, or to a level-end screen after ten; a
 * wrong tap or a timeout ends the game. The answer and pause handlers and the delayed Runnables
 * share the flags pause_aktiv and click_checker to block input while screens change. Scores go to
 * a five-row highscore.txt, the sound choice to sound.txt, timer state to SharedPreferences, and
 * banner and interstitial ads are loaded with a location when permission and the connected
 * location client allow.
 */
package de.melrarix.math;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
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
 * Acts as its own Google API connection callback, failure listener and location listener, so
 * connection events and location updates come back to this activity.
 */
public class MathPlus extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

	/**
	 * Ad unit IDs that initGoogleAd hands to the banner and the interstitial.
	 */
	public String 	MY_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
	private String 	MY_INTERSTITAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000002";

	/**
	 * Built once in onCreate, connected in onStart and disconnected in onStop; ad requests only
	 * add its last location while it is connected.
	 */
	private GoogleApiClient 	mGoogleApiClient;
	private LocationRequest		mLocationRequest;

	private TextView tv_countdown = null;
	private TextView tv_punkte = null;
	private TextView tv_punkte_big = null;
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

	private Button btnplus_01 = null;
	private Button btnplus_02 = null;
	private Button btnplus_03 = null;
	private Button btnplus_04 = null;
	private Button btnplus_05 = null;
	private Button btnplus_06 = null;
	private Button btnplus_07 = null;
	private Button btnplus_08 = null;
	private Button btnplus_pause = null;
	private Button btnplus_nextlevel = null;
	private Button btnplus_restart = null;
	private Button btnplus_mainmenu = null;
	private Button btnplus_sound = null;

	private LinearLayout ll_ergebnis = null;
	private LinearLayout ll_highscore_name = null;
	private LinearLayout ll_highscore_punkte = null;

	private AdView adView;
	/**
	 * Static so the static showInterstitial can reach it. It is assigned in initGoogleAd, so
	 * showInterstitial and the isLoaded checks in the handlers may only run after onCreate has
	 * called that.
	 */
	static InterstitialAd interstitialAd;
	static int interstitial_counter = 0;
	static int INTERSTITIAL_COUNTER_LIMIT = 9;

	/**
	 * counter01 runs one second and its onFinish restarts it through runAnimationSelect01, so the
	 * question mark bounces about once a second until something cancels it. counter02 is the
	 * answer time limit; its starting value here is replaced in onCreate by one built from
	 * level_time.
	 */
	private MyCount counter01 = new MyCount(1000, 1000);
	private MyCount2 counter02 = new MyCount2(20000, 1000);
	/**
	 * Seconds left on counter02 as computed in its onTick. It sets the score for a right answer
	 * and is saved to preferences on pause; gameOver and jumpToNextLevel set it to 0.
	 */
	private long sec_left = 0;
	/**
	 * Blocks answer taps while the game is paused or between screens. It is also saved as
	 * ist_es_pause, so onResume knows not to restart the timers.
	 */
	private boolean pause_aktiv = false;

	/**
	 * Questions per level. fragen_counter runs from 1 to this value, and a right answer while
	 * fragen_counter is 10 ends the level instead of asking again.
	 */
	private int anzahl_fragen = 10;
	private int fragen_counter = 1;
	private int punkte			 = 0;
	/**
	 * level indexes the tables below directly; level_temp is level capped at 17 for the tables
	 * with 21 entries.
	 */
	private int level_temp = 1;
	private int level = 1;

	/**
	 * ergebnis is the result drawn from the min and max tables for plus, minus and plus-minus
	 * questions; the multiply and divide builders do not draw it.
	 */
	private int ergebnis = 1;
	private int min_ergebnis = 1;
	private int max_ergebnis = 1;

	/**
	 * Two generators that differ only in how long they sleep; both reseed java.util.Random from
	 * the clock on each call.
	 */
	private RandomCreator random = new RandomCreator();
	private RandomCreator3 random3 = new RandomCreator3();
	private ImageView iv_seekbar = null;
	private ImageView iv_gameover = null;
	private ImageView iv_pause = null;

	/**
	 * Seekbar images by answered questions: entry 0 at the start of a level, entries 1 to 9 after
	 * each right answer that does not end the level. The last image is listed twice.
	 */
	private Integer[] ProgressID = {
			R.drawable.seekbar01,
			R.drawable.seekbar02,
			R.drawable.seekbar03,
			R.drawable.seekbar04,
			R.drawable.seekbar05,
			R.drawable.seekbar06,
			R.drawable.seekbar07,
			R.drawable.seekbar08,
			R.drawable.seekbar09,
			R.drawable.seekbar10,
			R.drawable.seekbar10
	};

	private Dialog mydialog = null;
	/**
	 * In-memory copy of the five highscore rows in file order, holding what leseHighscore read or
	 * what the name dialog inserted; points are kept as text.
	 */
	private String[] str_highname = {"Name...........;", "Name...........;", "Name...........;", "Name...........;", "Name...........;"};
	private String[] str_highpoints = {"0;", "0;", "0;", "0;", "0;"};
	private String[] str_highscore = {"0;", "0;", "0;", "0;", "0;"};
	/**
	 * Parsed points of the five rows, compared with punkte in gameOver to find the place. Only
	 * leseHighscore sets them, so they are refreshed by the restart button, not when the dialog
	 * saves a new entry.
	 */
	private int punkte01 = 0;
	private int punkte02 = 0;
	private int punkte03 = 0;
	private int punkte04 = 0;
	private int punkte05 = 0;

	// 0 Bis Level 4
	// 5 bis Level 8
	// 9 bis Level 12
	// 13 bis Level 16
	// 17 bis n
	private int start_wert_mal_min [] = {
			3, 3, 3, 3, 3,		// Level 1 - 4
			5, 5, 5, 5,			// level 5 - 8
			10, 10, 10, 10,		// level 9 - 12
			20, 20, 20, 20,		// level 13-16
			20, 20, 20, 20 	// level ab 17

	};

	/**
	 * Factor ranges for multiply and divide, indexed by level_temp together with
	 * start_wert_mal_min: both factors come from 3..9 at levels 1 to 4, 5..15 at 5 to 8, 10..19 at
	 * 9 to 12 and 20..35 from level 13. Example: level 6 can ask 15 × 15 = 225.
	 */
	private int start_wert_mal_max [] = {
			9, 9, 9, 9, 9,		// Level 1 - 4
			15, 15, 15, 15,		// level 5 - 8
			19, 19, 19, 19,		// level 9 - 12
			35, 35, 35, 35,		// level 13-16
			35, 35, 35, 35 	// level ab 17

	};

	/**
	 * Result range for minus questions by level_temp; ergebnis is drawn from minimales..maximales
	 * inclusive, e.g. 5..16 at level 1 and 16..40 from level 13.
	 */
	private int minimales_ergebnis_minus[] = {
			5, 5, 5, 5, 5,				// Level 1 - 4
			12, 12, 12, 12,				// level 5 - 8
			16, 16, 16, 16,		// level 9ab
			16, 16, 16, 16,				// level 13-16
			16, 16, 16, 16 				//ab17
	};

	private int maximales_ergebnis_minus[] = {
			16, 16, 16, 16, 16,			// Level 1 - 4
			20, 20, 20, 20,				// level 5 - 8
			30, 30, 30, 30,		// level 9ab
			40, 40, 40, 40,				// level 13ab
			40, 40, 40, 40 				//ab17
	};

	/**
	 * Lowest minuend for minus questions by level_temp; the minuend is drawn from this value up to
	 * 10 above it. Unlike the other tables it rises each level from 13 to 15 (65, 75, 89). At
	 * every level it exceeds the largest result, 20 against 16 at level 1 and 65 against 40 at
	 * level 13, so minuend − ergebnis stays positive.
	 */
	private int start_wert_minus[] = {
			20, 20, 20, 20, 20,
			34, 34, 34, 34,
			55, 55, 55, 55,
			65, 75, 89, 89, 89, 89, 89, 89 		//ab17
	};

	/**
	 * Result range for plus-minus questions, read the same way as the minus tables.
	 */
	private int minimales_ergebnis_plusminus[] = {
			10, 10, 10, 10, 10,				// Level 1 - 4
			12, 12, 12, 12,				// level 5 - 8
			16, 16, 16, 16,		// level 9ab
			16, 16, 16, 16,				// level 13-16
			16, 16, 16, 16 				//ab17
	};

	private int maximales_ergebnis_plusminus[] = {
			16, 16, 16, 16, 16,			// Level 1 - 4
			20, 20, 20, 20,				// level 5 - 8
			30, 30, 30, 30,		// level 9ab
			40, 40, 40, 40,				// level 13ab
			40, 40, 40, 40 				//ab17
	};

	/**
	 * Lowest first operand for plus-minus questions, drawn up to 10 above it; like
	 * start_wert_minus it rises at levels 13 to 15.
	 */
	private int start_wert_plusminus[] = {
			14, 14, 14, 14, 14,
			24, 24, 24, 24,
			44, 44, 44, 44,
			55, 65, 89, 89, 89, 89, 89, 89 		//ab17
	};

	/**
	 * Result range for plus questions by level_temp, e.g. 20..30 at level 1 and 50..99 from level
	 * 13. The lowest value, 20, keeps the second addend's random range in setzeRechenaufgabe
	 * non-empty for both divisors.
	 */
	private int minimales_ergebnis[] = {
			20, 20, 20, 20, 20,				// Level 1 - 4
			30, 30, 30, 30,				// level 5 - 8
			40, 40, 40, 40,		// level 9ab
			50, 50, 50, 50,				// level 13ab
			50, 50, 50, 50 				//ab17
	};

	private int maximales_ergebnis[] = {
			30, 30, 30, 30, 30,			// Level 1 - 4
			50, 50, 50, 50,				// level 5 - 8
			75, 75, 75, 75,		// level 9ab
			99, 99, 99, 99,				// level 13ab
			99, 99, 99, 99 				//ab17
	};

	/**
	 * Points per remaining second, indexed by level; level 17 and above use entry 17, 320.
	 * Example: a right answer at level 3 with 9 seconds shown earns 40 × 9 = 360.
	 */
	private int[] level_punkte = {
			10, 10, 20, 40, 60, 80, 100, 120, 140, 160, 180, 200, 220, 240, 260, 280, 300, 320, 320, 320, 320

	};

	/**
	 * Answer time in milliseconds by level, 17 entries, so from level 17 entry 16 is used. The
	 * time falls from 22 s at levels 1, 5 and 9 to 9 s at levels 4, 8 and 12, and is 7 s from
	 * level 13 on.
	 */
	private int[] level_time = {
			22000, 22000, 17000, 12000, 9000, 	// Level 1 - 4
			22000, 17000, 12000, 9000,			// level 5 - 8
			22000, 17000, 12000, 9000,			//Level 9 - 12
			7000, 7000, 7000, 7000				// level 13 - 16
	};

	/**
	 * Which answer button, 05 to 08, holds the correct value for the current question. Each
	 * builder clears all four and sets exactly one, and the click handlers judge a tap by them.
	 */
	private boolean platz1 = false;
	private boolean platz2 = false;
	private boolean platz3 = false;
	private boolean platz4 = false;
	/**
	 * Values shown on answer buttons 05 to 08, copied into the question-mark button when tapped.
	 */
	private int wert_button_05 = 0;
	private int wert_button_06 = 0;
	private int wert_button_07 = 0;
	private int wert_button_08 = 0;
	/**
	 * Sound on or off, stored in sound.txt as 1 or 2.
	 */
	private boolean soundonoff_plus = true;
	/**
	 * Set on the first answer tap and cleared when the next question is ready, so a second tap
	 * cannot score or fail a question twice; it also blocks the pause button in between.
	 */
	private boolean click_checker = false;
	/**
	 * Set by gameOver; the next question builder then skips the zoom-in of the four question
	 * buttons once and clears it.
	 */
	private boolean game_over = false;

	/**
	 * SharedPreferences file holding milli_sec_left, ist_es_pause and my_first_start.
	 */
	public String PREF_FILE_NAME = "preffile";
	/**
	 * Operation chosen by the starting intent: 0 plus, 1 minus, 2 plus-minus, 3 multiply, 4
	 * divide, 5 a random one of these for each question.
	 */
	private int game_mode = 0;
	private String username = null;
	/**
	 * Mirrors my_first_start: false on a fresh launch because onDestroy writes false, true once
	 * onResume has run. onResume only rebuilds counter02 from saved seconds when the stored value
	 * was true.
	 */
	private boolean first_start = false;

	/**
	 * Sets up the window, ads, sound and highscores, builds the first question for game_mode and
	 * wires every button; all later play runs through these listeners and the delayed Runnables
	 * they post.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Landscape on devices whose natural orientation is landscape, otherwise full screen
		// portrait with no title bar.
		if(isTablet() == true)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else
		{
			// Window features must be requested before setContentView, so this has to come before
			// the layout is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.plus);

		Bundle b = getIntent().getExtras();
		// The starting intent supplies GAMEMODE; a value outside 0 to 5 sets no operators and
		// builds no question.
		game_mode = b.getInt("GAMEMODE");

		// Create an instance of GoogleAPIClient.
		if (mGoogleApiClient == null) {
			// Registers this activity for connection callbacks; connect() itself waits for
			// onStart.
			mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
		}
		// Runs before the client connects, so the first banner request here carries no location.
		initGoogleAd();

		tv_highscore_punkte_01 = findViewById(R.id.textViewplus_punkte_01);
		tv_highscore_punkte_02 = findViewById(R.id.textViewplus_punkte_02);
		tv_highscore_punkte_03 = findViewById(R.id.textViewplus_punkte_03);
		tv_highscore_punkte_04 = findViewById(R.id.textViewplus_punkte_04);
		tv_highscore_punkte_05 = findViewById(R.id.textViewplus_punkte_05);

		tv_highscore_name_01 = findViewById(R.id.textViewplus_name_01);
		tv_highscore_name_02 = findViewById(R.id.textViewplus_name_02);
		tv_highscore_name_03 = findViewById(R.id.textViewplus_name_03);
		tv_highscore_name_04 = findViewById(R.id.textViewplus_name_04);
		tv_highscore_name_05 = findViewById(R.id.textViewplus_name_05);

		// Question, answer, highscore and overlay views all start hidden; the delayed Runnable
		// below, the question builders and gameOver fade them in.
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

		ll_ergebnis = findViewById(R.id.LinearLayoutErgebnis_plus);
		ll_ergebnis.setVisibility(View.INVISIBLE);

		ll_highscore_name = findViewById(R.id.LinearLayoutHighscore_name_plus);
		ll_highscore_punkte = findViewById(R.id.LinearLayoutHighscore_punkte_plus);

		btnplus_01 = findViewById(R.id.Button_01_plus);
		btnplus_02 = findViewById(R.id.Button_02_plus);
		btnplus_03 = findViewById(R.id.Button_03_plus);
		btnplus_04 = findViewById(R.id.Button_04_plus);
		btnplus_05 = findViewById(R.id.Button_05_plus);
		btnplus_06 = findViewById(R.id.Button_06_plus);
		btnplus_07 = findViewById(R.id.Button_07_plus);
		btnplus_08 = findViewById(R.id.Button_08_plus);
		btnplus_sound = findViewById(R.id.Button_sound_plus);
		btnplus_01.setVisibility(View.INVISIBLE);
		btnplus_02.setVisibility(View.INVISIBLE);
		btnplus_03.setVisibility(View.INVISIBLE);
		btnplus_04.setVisibility(View.INVISIBLE);
		btnplus_05.setVisibility(View.INVISIBLE);
		btnplus_06.setVisibility(View.INVISIBLE);
		btnplus_07.setVisibility(View.INVISIBLE);
		btnplus_08.setVisibility(View.INVISIBLE);
		btnplus_pause = findViewById(R.id.Button_pause_plus);
		btnplus_pause.setVisibility(View.INVISIBLE);
		btnplus_nextlevel= findViewById(R.id.Button_nextlevel_plus);
		btnplus_restart = findViewById(R.id.Button_restart_plus);
		btnplus_mainmenu = findViewById(R.id.Button_mainmenu_plus);
		btnplus_restart.setVisibility(View.INVISIBLE);
		btnplus_mainmenu.setVisibility(View.INVISIBLE);
		btnplus_nextlevel.setVisibility(View.INVISIBLE);

		iv_gameover = findViewById(R.id.imageViewplus_smilie_gameover);
		iv_gameover.setVisibility(View.INVISIBLE);

		iv_seekbar = findViewById(R.id.imageSeekbar_plus);
		// The seekbar starts at its empty image.
		iv_seekbar.setImageResource(ProgressID[0]);
		iv_seekbar.setVisibility(View.INVISIBLE);

		iv_pause= findViewById(R.id.imageViewplus_back_pause);
		iv_pause.setVisibility(View.INVISIBLE);
		iv_pause.setScaleType(ImageView.ScaleType.FIT_XY);

		tv_countdown = findViewById(R.id.textViewplus_countdown_01);
		tv_punkte = findViewById(R.id.textViewplus_punkte);
		tv_punkte_big = findViewById(R.id.textViewplus_punkte_big);

		tv_countdown.setVisibility(View.INVISIBLE);
		counter02 = new MyCount2(level_time[level], 1000);

		// Modes 0 to 4 set their operator images once here; mode 5 sets them again for each
		// question.
		if(game_mode == 0) setMode_0();
		if(game_mode == 1) setMode_1();
		if(game_mode == 2) setMode_2();
		if(game_mode == 3) setMode_3();
		if(game_mode == 4) setMode_4();

		leseSound_plus();
		// leseHighscore returns false only when highscore.txt cannot be opened or read; then a
		// default with five rows is written and read again so the lists and arrays are filled.
		if(leseHighscore() == false) schreibeHighScore_first("Name1...........; 0;Name2...........; 0;Name3...........; 0;Name4...........; 0;Name5 ...........; 0");
		leseHighscore();

		// counter02 is rebuilt for the current level; level is still 1 here, so this is
		// level_time[1], 22000 ms.
		counter02.cancel();
		counter02 = new MyCount2(level_time[level], 1000);

		if(game_mode == 0) setzeRechenaufgabe();
		if(game_mode == 1) setzeRechenaufgabe_minus();
		if(game_mode == 2) setzeRechenaufgabe_plusminus();
		if(game_mode == 3) setzeRechenaufgabe_mal();
		if(game_mode == 4) setzeRechenaufgabe_geteilt();

		//shuffle rechenmodi
		if(game_mode == 5)
		{
			// getRandomInt(0, 4) is inclusive, so all five builders can be chosen.
			int mix = random.getRandomInt(0, 4);
			if(mix == 0){
				setMode_0();
				setzeRechenaufgabe();
			}
			if(mix == 1){
				setMode_1();
				setzeRechenaufgabe_minus();
			}
			if(mix == 2){
				setMode_2();
				setzeRechenaufgabe_plusminus();
			}
			if(mix == 3){
				setMode_3();
				setzeRechenaufgabe_mal();
			}
			if(mix == 4){
				setMode_4();
				setzeRechenaufgabe_geteilt();
			}
		}


		// Fades in the score, result area, seekbar and pause button 800 ms after creation, while
		// the question builders fill their values after 600 or 700 ms.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run(){

				tv_punkte.setText("Pts: " + punkte);
				startAmimZoomWaveLinearLayout(ll_ergebnis);
				startAmimFadeInSeekbar(iv_seekbar);
				startAmimZoomWave(btnplus_pause);
				startAmimFadeInTextView(tv_punkte);

			}
		}, 800);

		// The four answer handlers are the same apart from the platz flag and button they check. A
		// tap is ignored while paused, and after a first tap until the next question clears
		// click_checker.
		btnplus_05.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if (pause_aktiv == true) return;
				if(click_checker == true) return;
				click_checker = true;

				// The tapped value replaces the question mark, so the player sees the completed
				// equation whether it is right or wrong.
				btnplus_03.setText(wert_button_05 + "");
				btnplus_03.setBackgroundResource(R.drawable.button_aufgabe);

				// Right answer: the tapped button turns green, the other three are reset, and
				// checkeErgebnis scores it and schedules the next step.
				if(platz1 == true)
				{
					btnplus_05.setBackgroundResource(R.drawable.button_green_xl);
					btnplus_08.setBackgroundResource(R.drawable.button_xl);
					btnplus_06.setBackgroundResource(R.drawable.button_xl);
					btnplus_07.setBackgroundResource(R.drawable.button_xl);

					checkeErgebnis();
				}
				else
				{
					// Wrong answer: the tap is shown as selected, both timers stop and the game
					// ends; gameOver then marks the correct button green.
					btnplus_05.setBackgroundResource(R.drawable.button_xl_select);
					btnplus_08.setBackgroundResource(R.drawable.button_xl);
					btnplus_06.setBackgroundResource(R.drawable.button_xl);
					btnplus_07.setBackgroundResource(R.drawable.button_xl);
					counter01.cancel();
					counter02.cancel();
					gameOver();
				}
			}
		});

		btnplus_06.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if (pause_aktiv == true) return;
				if(click_checker == true) return;
				click_checker = true;

				btnplus_03.setText(wert_button_06 + "");
				btnplus_03.setBackgroundResource(R.drawable.button_aufgabe);

				if(platz2 == true)
				{
					btnplus_06.setBackgroundResource(R.drawable.button_green_xl);
					btnplus_08.setBackgroundResource(R.drawable.button_xl);
					btnplus_05.setBackgroundResource(R.drawable.button_xl);
					btnplus_07.setBackgroundResource(R.drawable.button_xl);

					checkeErgebnis();
				}
				else
				{
					btnplus_06.setBackgroundResource(R.drawable.button_xl_select);
					btnplus_08.setBackgroundResource(R.drawable.button_xl);
					btnplus_05.setBackgroundResource(R.drawable.button_xl);
					btnplus_07.setBackgroundResource(R.drawable.button_xl);
					counter01.cancel();
					counter02.cancel();
					gameOver();
				}
			}
		});

		btnplus_07.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if (pause_aktiv == true) return;
				if(click_checker == true) return;
				click_checker = true;

				btnplus_03.setText(wert_button_07 + "");
				btnplus_03.setBackgroundResource(R.drawable.button_aufgabe);

				if(platz3 == true)
				{
					btnplus_07.setBackgroundResource(R.drawable.button_green_xl);
					btnplus_08.setBackgroundResource(R.drawable.button_xl);
					btnplus_06.setBackgroundResource(R.drawable.button_xl);
					btnplus_05.setBackgroundResource(R.drawable.button_xl);

					checkeErgebnis();
				}
				else
				{
					btnplus_07.setBackgroundResource(R.drawable.button_xl_select);
					btnplus_08.setBackgroundResource(R.drawable.button_xl);
					btnplus_06.setBackgroundResource(R.drawable.button_xl);
					btnplus_05.setBackgroundResource(R.drawable.button_xl);

					counter01.cancel();
					counter02.cancel();
					gameOver();
				}
			}
		});

		btnplus_08.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if (pause_aktiv == true) return;
				if(click_checker == true) return;
				click_checker = true;

				btnplus_03.setText(wert_button_08 + "");
				btnplus_03.setBackgroundResource(R.drawable.button_aufgabe);

				if(platz4 == true)
				{
					btnplus_08.setBackgroundResource(R.drawable.button_green_xl);
					btnplus_05.setBackgroundResource(R.drawable.button_xl);
					btnplus_06.setBackgroundResource(R.drawable.button_xl);
					btnplus_07.setBackgroundResource(R.drawable.button_xl);
					checkeErgebnis();
				}
				else
				{
					btnplus_08.setBackgroundResource(R.drawable.button_xl_select);
					btnplus_05.setBackgroundResource(R.drawable.button_xl);
					btnplus_06.setBackgroundResource(R.drawable.button_xl);
					btnplus_07.setBackgroundResource(R.drawable.button_xl);
					counter01.cancel();
					counter02.cancel();
					gameOver();
				}
			}
		});

		// Shown only by jumpToNextLevel, which has already raised level and reset fragen_counter,
		// so this starts the first question of the new level.
		btnplus_nextlevel.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				btnplus_nextlevel.setBackgroundResource(R.drawable.button_nextlevel_select);

				if(soundonoff_plus == true)
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.ok);
					mp.start();
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.release();
						}
					});
				}

				// Full time for the new level; e.g. after level 4 ends level is 5, and the timer
				// gets level_time[5], 22000 ms.
				if(level >= 17) counter02 = new MyCount2(level_time[16], 1000);
				else counter02 = new MyCount2(level_time[level], 1000);

				startAmimFadeOutSeekbar(iv_pause);
				startAmimFadeOutSeekbar(iv_gameover);

				startAmimButtonFadeOut(btnplus_nextlevel);
				startAmimFadeOutTextView(tv_punkte_big);
				tv_punkte.setText("Pts: " + punkte);
				tv_punkte.setVisibility(View.INVISIBLE);

				btnplus_restart.setVisibility(View.INVISIBLE);
				btnplus_mainmenu.setVisibility(View.INVISIBLE);

				// After 800 ms the HUD returns and input is unlocked; the question builder below
				// fills its values and starts the timers on its own delay.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable()
				{
					public void run(){
						btnplus_restart.setBackgroundResource(R.drawable.buttonbig_restart);
						startAmimFadeInTextView(tv_punkte);
						startAmimFadeInSeekbar(iv_seekbar);
						startAmimZoomWave(btnplus_pause);
						startAmimZoomWaveLinearLayout(ll_ergebnis);
						pause_aktiv = false;
						click_checker = false;
						iv_seekbar.setImageResource(ProgressID[0]);
					}
				}, 800);

				if(game_mode == 0) setzeRechenaufgabe();
				if(game_mode == 1) setzeRechenaufgabe_minus();
				if(game_mode == 2) setzeRechenaufgabe_plusminus();
				if(game_mode == 3) setzeRechenaufgabe_mal();
				if(game_mode == 4) setzeRechenaufgabe_geteilt();

				//shuffle rechenmodi
				if(game_mode == 5)
				{
					int mix = random.getRandomInt(0, 4);
					if(mix == 0){
						setMode_0();
						setzeRechenaufgabe();
					}
					if(mix == 1){
						setMode_1();
						setzeRechenaufgabe_minus();
					}
					if(mix == 2){
						setMode_2();
						setzeRechenaufgabe_plusminus();
					}
					if(mix == 3){
						setMode_3();
						setzeRechenaufgabe_mal();
					}
					if(mix == 4){
						setMode_4();
						setzeRechenaufgabe_geteilt();
					}
				}
			}
		});

		// Toggles pause. It is ignored while click_checker is set, that is between a tap and the
		// next question and after the game or a level has ended.
		btnplus_pause.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(click_checker == true) return;
				if(soundonoff_plus == true)
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.ok);
					mp.start();
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.release();
						}
					});
				}

				if (pause_aktiv == false)
				{
					// Pausing also shows the interstitial when one is loaded.
					if(interstitialAd.isLoaded()) MathPlus.showInterstitial();
					pause_aktiv = true;
					btnplus_pause.setBackgroundResource(R.drawable.button_pause_select);
					counter02.cancel();
					counter01.cancel();

					iv_gameover.setBackgroundResource(R.drawable.pause);
					// We need an Editor object to make preference changes.
					SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					// The seconds left and the pause flag are written so the resume branch below,
					// and onResume after the app is left, can restore them.
					editor.putLong("milli_sec_left", sec_left);
					editor.putBoolean("ist_es_pause", pause_aktiv);
					editor.commit(); // Commit the edits!
					startAmimFadeInSeekbar(iv_pause);
					startAmimZoomImageIn(iv_gameover);
				}
				else
				{
					pause_aktiv = false;
					counter02.cancel();
					counter01.cancel();

					btnplus_pause.setBackgroundResource(R.drawable.button_pause);
					// Restore preferences
					SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
					// The seconds left are read back from preferences rather than taken from the
					// field.
					sec_left = settings.getLong("milli_sec_left", 0);

					startAmimFadeOutSeekbar(iv_pause);
					startAmimFadeOutSeekbar(iv_gameover);
					// Example: 8 seconds left gives (8 + 2) × 1000 = 10000 ms; a first tick just
					// under 10000 ms shows 9 − 1 = 8 again in MyCount2.onTick.
					counter02 = new MyCount2((sec_left + 2) * 1000, 1000);
					counter02.start();
					counter01.start();
				}
			}
		});

		// Starts a new game at level 1 with zero points. leseHighscore reloads the five rows,
		// including any entry the dialog has just saved, so punkte01 to punkte05 match the file
		// again.
		btnplus_restart.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				btnplus_restart.setBackgroundResource(R.drawable.buttonbig_restart_select);

				if(soundonoff_plus == true)
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.ok);
					mp.start();
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.release();
						}
					});
				}

				level = 1;
				punkte = 0;
				fragen_counter = 1;
				// This is level_time[1], 22000 ms.
				counter02 = new MyCount2(level_time[level], 1000);
				leseHighscore();

				startAmimFadeOutSeekbar(iv_pause);
				startAmimFadeOutSeekbar(iv_gameover);
				iv_seekbar.setImageResource(ProgressID[0]);
				startAmimButtonFadeOut(btnplus_restart);
				startAmimButtonFadeOut(btnplus_mainmenu);
				startAmimFadeOutTextView(tv_punkte_big);
				startAmimLinearLayoutFadeOut(ll_highscore_name);
				startAmimLinearLayoutFadeOut(ll_highscore_punkte);

				tv_punkte.setText("Pts: " + punkte);
				tv_punkte.setVisibility(View.INVISIBLE);

				btnplus_restart.setVisibility(View.INVISIBLE);
				btnplus_mainmenu.setVisibility(View.INVISIBLE);

				Handler handler = new Handler();
				handler.postDelayed(new Runnable()
				{
					public void run(){

						btnplus_restart.setBackgroundResource(R.drawable.buttonbig_restart);

						startAmimFadeInTextView(tv_punkte);
						startAmimFadeInSeekbar(iv_seekbar);

						startAmimZoomWave(btnplus_pause);

						startAmimZoomWaveLinearLayout(ll_ergebnis);

						pause_aktiv = false;
						click_checker = false;
					}
				}, 800);

				if(game_mode == 0) setzeRechenaufgabe();
				if(game_mode == 1) setzeRechenaufgabe_minus();
				if(game_mode == 2) setzeRechenaufgabe_plusminus();
				if(game_mode == 3) setzeRechenaufgabe_mal();
				if(game_mode == 4) setzeRechenaufgabe_geteilt();

				//shuffle rechenmodi
				if(game_mode == 5)
				{
					int mix = random.getRandomInt(0, 4);
					if(mix == 0){
						setMode_0();
						setzeRechenaufgabe();
					}
					if(mix == 1){
						setMode_1();
						setzeRechenaufgabe_minus();
					}
					if(mix == 2){
						setMode_2();
						setzeRechenaufgabe_plusminus();
					}
					if(mix == 3){
						setMode_3();
						setzeRechenaufgabe_mal();
					}
					if(mix == 4){
						setMode_4();
						setzeRechenaufgabe_geteilt();
					}
				}
			}
		});

		// Shows a loaded interstitial, plays the sound, then calls onDestroy, which saves the
		// sound choice and calls finish() to close the screen.
		btnplus_mainmenu.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				if(interstitialAd.isLoaded()) MathPlus.showInterstitial();
				btnplus_mainmenu.setBackgroundResource(R.drawable.buttonbig_mainmenu_select);

				if(soundonoff_plus == true)
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.ok);
					mp.start();
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
					{
						public void onCompletion(MediaPlayer mp)
						{
							mp.release();
						}
					});
				}

				onDestroy();
			}
		});

		// Writes 2 for off and 1 for on, the values leseSound_plus reads back.
		btnplus_sound.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (soundonoff_plus == true)
				{
					soundonoff_plus = false;
					btnplus_sound.setBackgroundResource(R.drawable.sound_is_off);
					schreibeSound_plus(2);
				}
				else
				{
					soundonoff_plus = true;
					btnplus_sound.setBackgroundResource(R.drawable.sound_is_on);
					schreibeSound_plus(1);
				}
			}
		});

	}

	/**
	 * Releases the banner, stops both timers and saves the sound choice. The menu, back and
	 * main-menu paths also call this method directly to leave the screen.
	 */
	@Override
	protected void onDestroy()
	{
		if (adView != null) { adView.destroy(); }
		counter01.cancel();
		counter02.cancel();

		if(soundonoff_plus == true) schreibeSound_plus(1);
		else schreibeSound_plus(2);

		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// my_first_start is set false, so the first onResume of the next launch keeps the
		// counter02 built in onCreate instead of rebuilding it from seconds saved earlier.
		editor.putBoolean("my_first_start", false);
		editor.commit(); // Commit the edits!

		// finish() closes the activity, which is what lets the direct calls to this method end the
		// screen.
		finish();
		super.onDestroy();
	}

	/**
	 * Connects the location client on each start; onStop drops the connection again.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mGoogleApiClient.connect();
	}

	@Override
	protected void onStop() {
		mGoogleApiClient.disconnect();
		super.onStop();
	}

	/**
	 * Stops both timers and saves the seconds left, the first-start flag and the pause flag, so
	 * onResume can pick up counter02 where it stopped.
	 */
	@Override
	public void onPause()
	{
		counter01.cancel();
		counter02.cancel();

		// We need an Editor object to make preference changes.
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("milli_sec_left", sec_left);
		editor.putBoolean("my_first_start", first_start);
		editor.putBoolean("ist_es_pause", pause_aktiv);
		editor.commit(); // Commit the edits!

		if(soundonoff_plus == true) schreibeSound_plus(1);
		else schreibeSound_plus(2);
		if (adView != null) { adView.pause(); }
		super.onPause();
	}

	/**
	 * Also runs right after onCreate; on launch it reads my_first_start as false, written by
	 * onDestroy, and keeps the existing counter02.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		leseSound_plus();

		if (adView != null) { adView.resume(); }

		counter01.cancel();
		counter02.cancel();

		// Restore preferences
		SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
		sec_left = settings.getLong("milli_sec_left", 0);
		first_start = settings.getBoolean("my_first_start", false);
		pause_aktiv = settings.getBoolean("ist_es_pause", false);

		// Only a resume within the same session rebuilds counter02 from the saved seconds; while
		// paused the pause button rebuilds it on unpause instead.
		if(first_start == true && pause_aktiv == false)
		{
			counter02 = new MyCount2((sec_left + 2) * 1000, 1000);
		}

		// Marks this session, so onPause stores true and the next resume rebuilds counter02.
		first_start = true;
		// Timers run only with time left and no pause. After game over or at a level end sec_left
		// is 0, so they stay stopped.
		if(sec_left > 0 && pause_aktiv == false)
		{
			counter01.start();
			counter02.start();
		}
	}

	/**
	 * Lets the base class handle back, shows a loaded interstitial and then runs onDestroy for the
	 * same shutdown as the main-menu button.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		if(interstitialAd.isLoaded()) MathPlus.showInterstitial();
		onDestroy();
	}

	/**
	 * Bounces the given button for 500 ms and restarts counter01. It is called from counter01's
	 * own onFinish, so the question mark keeps bouncing about once a second until counter01 is
	 * cancelled.
	 */
	private void runAnimationSelect01(Button x) {
		counter01.cancel();
		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.scale_ak);
		animFlash.setInterpolator(new BounceInterpolator());
		animFlash.setDuration(500);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		counter01.start();
	}

	/**
	 * One-shot one-second timer whose only job is the repeating bounce; its onTick does nothing.
	 */
	private class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {			
			runAnimationSelect01(btnplus_03);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	/**
	 * Answer time limit: each tick stores and shows the seconds left, and running out ends the
	 * game the same way as a wrong tap.
	 */
	private class MyCount2 extends CountDownTimer {
		public MyCount2(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {			
		    counter01.cancel();
		    counter02.cancel();
		    gameOver();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// One less than the whole seconds left: e.g. 21999 ms gives 21 − 1 = 20. Values under
			// 10 get a leading zero, so 7 shows as 07 sec.
			sec_left = millisUntilFinished / 1000 - 1;
			if(sec_left < 10) tv_countdown.setText("0" + sec_left + " sec.");
			else tv_countdown.setText(sec_left + " sec.");
		}
	}

	/**
	 * Fade-in helpers load fade_in_ak for 500 ms, 550 ms in startAmimZoomImageIn, and make the
	 * view visible at once, so it counts as shown even while the animation runs.
	 */
	private void startAmimFadeInSeekbar(ImageView x) {

		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
		animFlash.setDuration(500);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.VISIBLE);
	}

	/**
	 * Fade-out helpers use fade_out for 125 ms and hide the view at once, so it stops taking part
	 * in the layout's visible state before the animation ends.
	 */
	private void startAmimFadeOutSeekbar(ImageView x) {

		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		animFlash.setDuration(125);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.INVISIBLE);
	}

	private void startAmimZoomImageIn(final ImageView x) {

		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
		animFlash.setDuration(550);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.VISIBLE);
	}

	private void startAmimFadeInTextView(final TextView x) {

		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
		animFlash.setDuration(500);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.VISIBLE);
	}

	/**
	 * The only helper using zoom_in_ak; the question, answer, pause and next-level buttons appear
	 * through it.
	 */
	private void startAmimZoomWave(final Button x)
	{
		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.zoom_in_ak);
		animFlash.setDuration(500);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.VISIBLE);
	}

	private void startAmimZoomWaveLinearLayout(final LinearLayout x)
	{
		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
		animFlash.setDuration(500);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.VISIBLE);
	}

	private void startAmimButtonFadeOut(final Button x)
	{
		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		animFlash.setDuration(125);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.INVISIBLE);
	}

	private void startAmimFadeOutTextView(final TextView x)
	{
		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		animFlash.setDuration(125);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.INVISIBLE);
	}

	private void startAmimLinearLayoutFadeOut(final LinearLayout x)
	{
		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		animFlash.setDuration(125);
		animFlash.reset();

		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.INVISIBLE);
	}

	private void startAmimFadeinButton(final Button x) {

		Animation animFlash;
		animFlash = AnimationUtils.loadAnimation(this, R.anim.fade_in_ak);
		animFlash.setDuration(500);
		animFlash.reset();
		x.clearAnimation();
		x.startAnimation(animFlash);
		x.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns a value in min..max inclusive from a new Random seeded with the current time in
	 * milliseconds. The 4 ms sleep moves the clock on, so back-to-back calls are seeded with
	 * different times. Example: getRandomInt(1, 4) returns nextInt(4) + 1, one of 1 to 4. max
	 * below min makes nextInt throw IllegalArgumentException.
	 */
	private final class RandomCreator {
		public int getRandomInt(int min, int max) {

			try {
				Thread.sleep(4);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Random random = new Random(System.currentTimeMillis());
			return random.nextInt(max - min + 1) + min;
		}
	}

	/**
	 * Builds a plus question a + b + ? = ergebnis. It stops both timers and clears the platz flags
	 * at once and draws ergebnis now; after 700 ms it fills the buttons, puts the answer in a
	 * random slot, fills the other three with distinct near values, fades everything in, starts
	 * the timers and unlocks input.
	 */
	public void setzeRechenaufgabe() {
		counter01.cancel();
		counter02.cancel();

		platz1 	= false;
		platz2 	= false;
		platz3 	= false;
		platz4 	= false;

		// Hole min und Max Punktzahl...
		level_temp = level;
		if(level >= 17) 	level_temp = 17;
		min_ergebnis = minimales_ergebnis[level_temp];
		max_ergebnis = maximales_ergebnis[level_temp];

		// Drawn before the delay and kept in a field, which the Runnable reads.
		ergebnis = random3.getRandomInt3(min_ergebnis, max_ergebnis);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run(){

				btnplus_03.setText(" ");
				btnplus_04.setText(" ");
				btnplus_04.setText(ergebnis + "");
				btnplus_06.setBackgroundResource(R.drawable.button_xl);
				btnplus_08.setBackgroundResource(R.drawable.button_xl);
				btnplus_05.setBackgroundResource(R.drawable.button_xl);
				btnplus_07.setBackgroundResource(R.drawable.button_xl);

				int teil_1_add = random3.getRandomInt3(2, 3);			//Zahl aus zwei Zahlen sollen addiert werden..

				// Example: ergebnis 25 and teil 2 give add_wert_1 = 12; the remainder 13 limits
				// add_wert_2 to 1..10, say 7, and the answer is 25 − 12 − 7 = 6, shown as 12 + 7 +
				// ? = 25.
				int add_wert_1 = ergebnis / teil_1_add ;
				int add_wert_2 = ergebnis - add_wert_1;
				// The −3 keeps the answer at 3 or more, since the answer is the remainder minus a
				// value at most 3 below it.
				add_wert_2 = random3.getRandomInt3(1, add_wert_2 - 3);
				int produktwert = ergebnis - add_wert_1 - add_wert_2;

				btnplus_01.setText(add_wert_1 + "");
				btnplus_02.setText(add_wert_2 + "");
				btnplus_03.setBackgroundResource(R.drawable.fragezeichen);
				int platz = random.getRandomInt(1, 4);		//Zufallsplatz für Button1 bis 4
				// Wrong values come from answer − 2 to answer + 4, seven values. The first draws
				// may repeat, so the loops below redraw until each differs from the answer and
				// from earlier wrong values, which can always succeed because at most four of the
				// seven are excluded.
				int zuf1 = random3.getRandomInt3(produktwert - 2, produktwert + 4);
				int zuf2 = random.getRandomInt(produktwert - 2, produktwert + 4);
				int zuf3 = random3.getRandomInt3(produktwert - 2, produktwert + 4);
				int zuf4 = random.getRandomInt(produktwert - 2, produktwert + 4);

				// Exactly one slot gets the answer and its platz flag; the others get the redrawn
				// wrong values.
				if (platz == 1)
				{
					btnplus_05.setText(produktwert + "");
					platz1 = true;
					wert_button_05 = produktwert;
				}
				else{
					while (zuf1 == produktwert)
					{
						zuf1 = random.getRandomInt(produktwert - 2, produktwert + 4);
					}
					btnplus_05.setText(zuf1 + "");
					wert_button_05 = zuf1;
				}

				if (platz == 2) {
					btnplus_06.setText(produktwert + "");
					platz2 = true;
					wert_button_06 = produktwert;
				}
				else
				{
					while (zuf2 == produktwert || zuf2 == zuf1) {
						zuf2 = random.getRandomInt(produktwert - 2, produktwert + 4);
					}
					btnplus_06.setText(zuf2 + "");
					wert_button_06 = zuf2;
				}

				if (platz == 3) {
					btnplus_07.setText(produktwert + "");
					platz3 = true;
					wert_button_07 = produktwert;
				} else
				{
					while (zuf3 == produktwert || zuf3 == zuf2 || zuf3 == zuf1) {
						zuf3 = random.getRandomInt(produktwert - 2, produktwert + 4);
					}
					btnplus_07.setText(zuf3 + "");
					wert_button_07 = zuf3;
				}
				if (platz == 4) {
					btnplus_08.setText(produktwert + "");
					platz4 = true;
					wert_button_08 = produktwert;
				} else
				{
					while (zuf4 == produktwert || zuf4 == zuf3 || zuf4 == zuf2 || zuf4 == zuf1) {
						zuf4 = random.getRandomInt(produktwert - 2, produktwert + 4);
					}
					btnplus_08.setText(zuf4 + "");
					wert_button_08 = zuf4;
				}

				// After a game over the four question buttons are not zoomed again on this first
				// question, and the flag is cleared for the next one.
				if(game_over == false)
				{
					startAmimZoomWave(btnplus_01);
					startAmimZoomWave(btnplus_02);
					startAmimZoomWave(btnplus_03);
					startAmimZoomWave(btnplus_04);
				}
				else
				{
					game_over = false;
				}
				startAmimZoomWaveLinearLayout(ll_ergebnis);
				startAmimZoomWave(btnplus_05);
				startAmimZoomWave(btnplus_06);
				startAmimZoomWave(btnplus_07);
				startAmimZoomWave(btnplus_08);
				startAmimFadeInTextView(tv_countdown);
				// Timers start only once the values are visible; counter02 was already rebuilt
				// with the level's full time by whichever path led here.
				counter01.start();
				counter02.start();

				// Input is unlocked last, after the timers are running.
				click_checker = false;
				pause_aktiv = false;
			}
		}, 700);
	}

	//check das ergebnis
	// naechste Frage oder naechster Level
	private boolean checkeErgebnis() {

		// Handles a right answer. Input is locked, both timers stop and counter02 is rebuilt with
		// the full time for the next question before the score is added from sec_left of the last
		// tick. It always returns false, and the click handlers ignore the result.
		pause_aktiv = true;

		counter01.cancel();
		counter02.cancel();
		if(level >= 17) counter02 = new MyCount2(level_time[16], 1000);
		else counter02 = new MyCount2(level_time[level], 1000);

		if(soundonoff_plus == true)
		{
			MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.richtig);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
				}
			});
		}

		tv_countdown.setText("Correct");
		// Example: level 2 with sec_left 12 adds 20 × 12 = 240 points.
		if(level >= 17) punkte = (int) (punkte + (level_punkte[17] * sec_left));
		else punkte = (int) (punkte + (level_punkte[level] * sec_left));
		tv_punkte.setText("Pts: " + punkte);

		// naechste Frage
		if (fragen_counter < anzahl_fragen) {

			// Questions 1 to 9: the result area fades at 300 ms, the answers at 500 ms, then the
			// next question is built and the seekbar advances; the builder's own delay means its
			// values appear later still.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					startAmimLinearLayoutFadeOut(ll_ergebnis);
				}
			}, 300);

			Handler handler_02 = new Handler();
			handler_02.postDelayed(new Runnable()
			{
				public void run(){

					startAmimButtonFadeOut(btnplus_05);
					startAmimButtonFadeOut(btnplus_06);
					startAmimButtonFadeOut(btnplus_07);
					startAmimButtonFadeOut(btnplus_08);
					startAmimFadeOutTextView(tv_countdown);

					if(game_mode == 0) setzeRechenaufgabe();
					if(game_mode == 1) setzeRechenaufgabe_minus();
					if(game_mode == 2) setzeRechenaufgabe_plusminus();
					if(game_mode == 3) setzeRechenaufgabe_mal();
					if(game_mode == 4) setzeRechenaufgabe_geteilt();

					//shuffle rechenmodi
					if(game_mode == 5)
					{
						int mix = random.getRandomInt(0, 4);
						if(mix == 0){
							setMode_0();
							setzeRechenaufgabe();
						}
						if(mix == 1){
							setMode_1();
							setzeRechenaufgabe_minus();
						}
						if(mix == 2){
							setMode_2();
							setzeRechenaufgabe_plusminus();
						}
						if(mix == 3){
							setMode_3();
							setzeRechenaufgabe_mal();
						}
						if(mix == 4){
							setMode_4();
							setzeRechenaufgabe_geteilt();
						}
					}
					fragen_counter++;
					// Index fragen_counter − 1 runs 1 to 9 here; e.g. after the first right answer
					// fragen_counter becomes 2 and image 1 is shown.
					iv_seekbar.setImageResource(ProgressID[fragen_counter - 1]);
				}
			}, 500);
		}
		else
		{
			// Tenth right answer: the level ends after 500 ms.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable()
			{
				public void run(){

					jumpToNextLevel();
				}
			}, 500);
		}

		return false;
	}
	
	private void jumpToNextLevel() {
		// Locks input and shows the level-end overlay with points and the new level number; only
		// the next-level button, which zooms in after 1000 ms, continues the game.
		pause_aktiv = true;
		click_checker = true;
		// The level tables use level directly as index, and level starts at 1, so their entry 0 is
		// never read. From level 17 on, their last level's entry is used: 17, and 16 for level_time.
		level++;
		fragen_counter = 1;
		sec_left = 0;

		fadeAllout();
		iv_gameover.setBackgroundResource(R.drawable.smilie_nextlevel);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				startAmimFadeInSeekbar(iv_pause);
				startAmimZoomImageIn(iv_gameover);
				btnplus_nextlevel.setBackgroundResource(R.drawable.button_nextlevel);
				tv_punkte_big.setText("Points: " + punkte + "\n\nStart level " + level + " ...");
				startAmimFadeInTextView(tv_punkte_big);
				startAmimZoomWave(btnplus_nextlevel);
			}
		}, 1000);
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on)
	{
		// Sets or clears only FLAG_TRANSLUCENT_STATUS in the window attributes and leaves every
		// other flag as it was.
		Window win =getWindow();
		WindowManager.LayoutParams winParams =win.getAttributes();
		final int bits =WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if(on) { winParams.flags |=bits; } else { winParams.flags &= ~bits; }
		win.setAttributes(winParams);
	}

	/**
	 * Ends the game after a wrong tap or a timeout. It locks input, zeroes sec_left, marks the
	 * correct answer green and plays the fail sound; after 1500 ms it shows a place image or the
	 * game-over image, and after 2700 ms the score, highscore list and restart and menu buttons,
	 * opening the name dialog when the score made the list.
	 */
	private void gameOver()
	{
		game_over = true;
		pause_aktiv = true;
		click_checker = true;

		counter02.cancel();
		counter01.cancel();
		sec_left = 0;

		if(platz1 == true)
			btnplus_05.setBackgroundResource(R.drawable.button_green_xl);
		if(platz2 == true)
			btnplus_06.setBackgroundResource(R.drawable.button_green_xl);
		if(platz3 == true)
			btnplus_07.setBackgroundResource(R.drawable.button_green_xl);
		if(platz4 == true)
			btnplus_08.setBackgroundResource(R.drawable.button_green_xl);

		if(soundonoff_plus == true)
		{
			MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.wrong4);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					mp.release();
				}
			});
		}
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				fadeAllout();
				// The first row whose points punkte beats decides the place; equal points do not
				// count. Example: rows 500, 400, 300, 200, 100 and punkte 350 give place 3.
				if(punkte > punkte01)
				{
					iv_gameover.setBackgroundResource(R.drawable.place1);
					startAmimFadeInSeekbar(iv_gameover);
				}
				else if(punkte > punkte02)
				{
					iv_gameover.setBackgroundResource(R.drawable.place2);
					startAmimFadeInSeekbar(iv_gameover);
				}
				else if(punkte > punkte03)
				{
					iv_gameover.setBackgroundResource(R.drawable.place3);
					startAmimFadeInSeekbar(iv_gameover);
				}
				else if(punkte > punkte04)
				{
					iv_gameover.setBackgroundResource(R.drawable.place4);
					startAmimFadeInSeekbar(iv_gameover);
				}
				else if(punkte > punkte05)
				{
					iv_gameover.setBackgroundResource(R.drawable.place5);
					startAmimFadeInSeekbar(iv_gameover);
				}
				else
				{
					iv_gameover.setBackgroundResource(R.drawable.smilie_game_over);
					startAmimFadeInSeekbar(iv_gameover);
				}
			}
		}, 1500);

		// The dialog is built now but shown only by the 2700 ms Runnable below.
		mydialog = new Dialog(this);
		mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mydialog.setContentView(R.layout.highscore);
		mydialog.setCancelable(true);

		Button ok_button = mydialog.findViewById(R.id.Button_ok_plus);
		ok_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EditText name = mydialog.findViewById(R.id.editName);
				if (name != null)
				{
					// ';' separates the fields of highscore.txt, so a name may not hold one.
					username = name.getText().toString().replace(";", ",");
					// Example: abc becomes abc followed by 14 dots, 17 characters; a longer name
					// is cut to 15 characters and gets two dots.
					if(username.length() > 15) username = username.substring(0, 15);
					while(username.length() < 17)
					{
						username = username + ".";
					}

					// Inserts at the same place chosen for the image: lower rows move down one and
					// the fifth row is dropped. With rows 500, 400, 300, 200, 100 and punkte 350,
					// the new row becomes third, 300 fourth, 200 fifth, and 100 is gone.
					if(punkte > punkte01)
					{
						str_highname[4] = str_highname[3];
						str_highpoints[4] = str_highpoints[3];

						str_highname[3] = str_highname[2];
						str_highpoints[3] = str_highpoints[2];

						str_highname[2] = str_highname[1];
						str_highpoints[2] = str_highpoints[1];

						str_highname[1] = str_highname[0];
						str_highpoints[1] = str_highpoints[0];

						str_highname[0] = username;
						str_highpoints[0] = String.valueOf(punkte);

						// Rows are joined as name;points pairs, ten fields with no trailing
						// separator, the format leseHighscore splits.
						String str_hight = str_highname[0] + ";" + str_highpoints[0] + ";" + str_highname[1] + ";" + str_highpoints[1] + ";" + str_highname[2] + ";" + str_highpoints[2] + ";" + str_highname[3] + ";" + str_highpoints[3] + ";" + str_highname[4] + ";" + str_highpoints[4];
						schreibeHighScore(str_hight);
					}
					else if(punkte > punkte02)
					{
						str_highname[4] = str_highname[3];
						str_highpoints[4] = str_highpoints[3];

						str_highname[3] = str_highname[2];
						str_highpoints[3] = str_highpoints[2];

						str_highname[2] = str_highname[1];
						str_highpoints[2] = str_highpoints[1];

						str_highname[1] = username;
						str_highpoints[1] = String.valueOf(punkte);

						String str_hight = str_highname[0] + ";" + str_highpoints[0] + ";" + str_highname[1] + ";" + str_highpoints[1] + ";" + str_highname[2] + ";" + str_highpoints[2] + ";" + str_highname[3] + ";" + str_highpoints[3] + ";" + str_highname[4] + ";" + str_highpoints[4];
						schreibeHighScore(str_hight);
					}
					else if(punkte > punkte03)
					{
						str_highname[4] = str_highname[3];
						str_highpoints[4] = str_highpoints[3];

						str_highname[3] = str_highname[2];
						str_highpoints[3] = str_highpoints[2];

						str_highname[2] = username;
						str_highpoints[2] = String.valueOf(punkte);

						String str_hight = str_highname[0] + ";" + str_highpoints[0] + ";" + str_highname[1] + ";" + str_highpoints[1] + ";" + str_highname[2] + ";" + str_highpoints[2] + ";" + str_highname[3] + ";" + str_highpoints[3] + ";" + str_highname[4] + ";" + str_highpoints[4];
						schreibeHighScore(str_hight);
					}
					else if(punkte > punkte04)
					{
						str_highname[4] = str_highname[3];
						str_highpoints[4] = str_highpoints[3];

						str_highname[3] = username;
						str_highpoints[3] = String.valueOf(punkte);

						String str_hight = str_highname[0] + ";" + str_highpoints[0] + ";" + str_highname[1] + ";" + str_highpoints[1] + ";" + str_highname[2] + ";" + str_highpoints[2] + ";" + str_highname[3] + ";" + str_highpoints[3] + ";" + str_highname[4] + ";" + str_highpoints[4];
						schreibeHighScore(str_hight);
					}
					else if(punkte > punkte05)
					{
						str_highname[4] = username;
						str_highpoints[4] = String.valueOf(punkte);
						String str_hight = str_highname[0] + ";" + str_highpoints[0] + ";" + str_highname[1] + ";" + str_highpoints[1] + ";" + str_highname[2] + ";" + str_highpoints[2] + ";" + str_highname[3] + ";" + str_highpoints[3] + ";" + str_highname[4] + ";" + str_highpoints[4];
						schreibeHighScore(str_hight);
					}

					// Shows the updated list at once; punkte01 to punkte05 keep their old values
					// until leseHighscore runs on restart.
					ll_highscore_punkte.setVisibility(View.VISIBLE);
					ll_highscore_name.setVisibility(View.VISIBLE);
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
				}
				// The dialog closes whether or not a name field was found.
				mydialog.dismiss();
			}
		});

		Button cancel_button = mydialog.findViewById(R.id.Button_cancel_plus);
		cancel_button.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				mydialog.dismiss();
			}
		});

		Handler handler_02 = new Handler();
		handler_02.postDelayed(new Runnable() {
			public void run() {

				tv_punkte_big.setText("Points: " + punkte);
				startAmimFadeInTextView(tv_punkte_big);

				ll_highscore_punkte.setVisibility(View.VISIBLE);
				ll_highscore_name.setVisibility(View.VISIBLE);

				startAmimFadeinButton(btnplus_restart);
				startAmimFadeinButton(btnplus_mainmenu);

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

				// Zero points never open the dialog, and otherwise it shows only when punkte beats
				// one of the five rows.
				if (punkte != 0)
				{
					if(punkte > punkte01) mydialog.show();
					else if(punkte > punkte02) mydialog.show();
					else if(punkte > punkte03) mydialog.show();
					else if(punkte > punkte04) mydialog.show();
					else if(punkte > punkte05) mydialog.show();
				}
			}
		}, 2700);
	}
	/**
	 * Hides the play screen: result area, seekbar, answer buttons, pause button, countdown and
	 * score.
	 */
	private void fadeAllout()
	{
		startAmimLinearLayoutFadeOut(ll_ergebnis);
		startAmimFadeOutSeekbar(iv_seekbar);
		startAmimButtonFadeOut(btnplus_05);
		startAmimButtonFadeOut(btnplus_06);
		startAmimButtonFadeOut(btnplus_07);
		startAmimButtonFadeOut(btnplus_08);
		startAmimButtonFadeOut(btnplus_pause);
		startAmimFadeOutTextView(tv_countdown);
		startAmimFadeOutTextView(tv_punkte);
	}

	/**
	 * Reads the whole stream line by line and joins the lines with no separator; the reader is
	 * closed even when reading fails.
	 */
	private String leseDateiHighscore(FileInputStream fIn) throws IOException  {
		BufferedReader r= new BufferedReader(new InputStreamReader(fIn));
		StringBuilder total= new StringBuilder();
		String line;
		try {
			while ((line = r.readLine()) != null) {
				total.append(line);
			}
		} finally {
			r.close();
		}
		return total.toString();
	}

	/**
	 * Writes the text as the whole content of highscore.txt in app-private storage, replacing what
	 * was there; a failure shows a short toast.
	 */
	private void schreibeHighScore_first(String highscorename)
	{
		FileOutputStream fOut;
		try
		{
			fOut = openFileOutput("highscore.txt", MODE_PRIVATE);
			fOut.write(highscorename.getBytes());
			fOut.flush();
			fOut.close();
		}
		catch (IOException e)
		{
			Toast.makeText(this,  "Error: writing file (2)..." + getApplicationContext(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Same write as schreibeHighScore_first; the name dialog uses this one.
	 */
	private void schreibeHighScore(String highscorename)
	{
		FileOutputStream fOut;
		try
		{
			fOut = openFileOutput("highscore.txt", MODE_PRIVATE);
			fOut.write(highscorename.getBytes());
			fOut.flush();
			fOut.close();
		}
		catch (IOException e)
		{
			Toast.makeText(this,  "Error: writing file (2)..." + getApplicationContext(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Loads highscore.txt into the arrays, the punkte fields and the ten list views. It returns
	 * false only when opening or reading throws IOException, such as for a missing file; a file
	 * with fewer fields still returns true.
	 */
	private boolean leseHighscore()
	{
		FileInputStream fIn;
		try {
			fIn = openFileInput("highscore.txt");

			String str_input = leseDateiHighscore(fIn);
			// Fields alternate name and points, so row i uses entries 2i and 2i + 1. Example:
			// abc;350;xyz;200 fills rows 1 and 2 and leaves rows 3 to 5 as they were.
			String[] split_highscore = str_input.split("\\;");

			// Each row has its own try, so a missing field or points that Integer.parseInt rejects
			// leave that row's punkte value unchanged, while fields assigned before the failure
			// keep their new text.
			try
			{
				str_highscore[0] = split_highscore[0] + split_highscore[1];
				str_highname[0] = split_highscore[0];
				str_highpoints[0] = split_highscore[1];
				punkte01 = Integer.parseInt(str_highpoints[0]);
			}
			catch (Exception e) { }
			try
			{
				str_highscore[1] = split_highscore[2] + split_highscore[3];
				str_highname[1] = split_highscore[2];
				str_highpoints[1] = split_highscore[3];
				punkte02 = Integer.parseInt(str_highpoints[1]);
			}
			catch (Exception e) { }
			try
			{
				str_highscore[2] = split_highscore[4] + split_highscore[5];
				str_highname[2] = split_highscore[4];
				str_highpoints[2] = split_highscore[5];
				punkte03 = Integer.parseInt(str_highpoints[2]);
			}
			catch (Exception e) { }
			try
			{
				str_highscore[3] = split_highscore[6] + split_highscore[7];
				str_highname[3] = split_highscore[6];
				str_highpoints[3] = split_highscore[7];
				punkte04 = Integer.parseInt(str_highpoints[3]);
			}
			catch (Exception e) { }
			try
			{
				str_highscore[4] = split_highscore[4] + split_highscore[9];
				str_highname[4] = split_highscore[8];
				str_highpoints[4] = split_highscore[9];
				punkte05 = Integer.parseInt(str_highpoints[4]);
			}
			catch (Exception e) { }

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
		}
		catch (IOException e)
		{
			return false;
		}
		return true;
	}

	/**
	 * Builds a minus question minuend − subtrahend − ? = ergebnis, with the same timer, slot and
	 * wrong-value steps as setzeRechenaufgabe but a 600 ms delay.
	 */
	private void setzeRechenaufgabe_minus() {
		counter01.cancel();
		counter02.cancel();

		platz1 	= false;
		platz2 	= false;
		platz3 	= false;
		platz4 	= false;

		// Hole min und Max Punktzahl...
		level_temp = level;
		if(level >= 17) 	level_temp = 17;
		min_ergebnis = minimales_ergebnis_minus[level_temp];
		max_ergebnis = maximales_ergebnis_minus[level_temp];

		ergebnis = random3.getRandomInt3(min_ergebnis, max_ergebnis);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				btnplus_04.setText(" ");
				btnplus_03.setText(" ");
				btnplus_04.setText(ergebnis + "");

				btnplus_06.setBackgroundResource(R.drawable.button_xl);
				btnplus_08.setBackgroundResource(R.drawable.button_xl);
				btnplus_05.setBackgroundResource(R.drawable.button_xl);
				btnplus_07.setBackgroundResource(R.drawable.button_xl);

				// Example at level 1: minuend 26, ergebnis 10 and temp 2 give subtrahend (26 − 10)
				// / 2 = 8 and answer 26 − 10 − 8 = 8, so 26 − 8 − 8 = 10.
				int minuend = random.getRandomInt(start_wert_minus[level_temp], start_wert_minus[level_temp] + 10);
				int temp = random3.getRandomInt3(2, 3);
				// From level 9 the divisor can be 4, which makes the subtrahend smaller and the
				// answer larger.
				if(level > 8) temp = random3.getRandomInt3(2, 4);			//teil für subtrahieren ab Level 9
				int subtrahend = (minuend - ergebnis) / temp;
				int sollertgebnis = minuend - ergebnis - subtrahend;

				btnplus_01.setText(minuend + "");
				btnplus_02.setText(subtrahend + "");
				btnplus_03.setBackgroundResource(R.drawable.fragezeichen);
				int platz = random.getRandomInt(1, 4);		//Zufallsplatz für Button1 bis 4
				int zuf1 = random3.getRandomInt3(sollertgebnis - 2, sollertgebnis + 4);
				int zuf2 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
				int zuf3 = random3.getRandomInt3(sollertgebnis - 2, sollertgebnis + 4);
				int zuf4 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);

				if (platz == 1)
				{
					btnplus_05.setText(sollertgebnis + "");
					platz1 = true;
					wert_button_05 = sollertgebnis;
				}
				else
				{
					while (zuf1 == sollertgebnis)
					{
						zuf1 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_05.setText(zuf1 + "");
					wert_button_05 = zuf1;
				}
				if (platz == 2)
				{
					btnplus_06.setText(sollertgebnis + "");
					platz2 = true;
					wert_button_06 = sollertgebnis;
				}
				else
				{
					while (zuf2 == sollertgebnis || zuf2 == zuf1) {
						zuf2 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_06.setText(zuf2 + "");
					wert_button_06 = zuf2;
				}
				if (platz == 3)
				{
					btnplus_07.setText(sollertgebnis + "");
					platz3 = true;
					wert_button_07 = sollertgebnis;
				}
				else {
					while (zuf3 == sollertgebnis || zuf3 == zuf2 || zuf3 == zuf1) {
						zuf3 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_07.setText(zuf3 + "");
					wert_button_07 = zuf3;
				}
				if (platz == 4)
				{
					btnplus_08.setText(sollertgebnis + "");
					platz4 = true;
					wert_button_08 = sollertgebnis;
				}
				else {
					while (zuf4 == sollertgebnis || zuf4 == zuf3 || zuf4 == zuf2 || zuf4 == zuf1) {
						zuf4 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_08.setText(zuf4 + "");
					wert_button_08 = zuf4;
				}

				if(game_over == false)
				{
					startAmimZoomWave(btnplus_01);
					startAmimZoomWave(btnplus_02);
					startAmimZoomWave(btnplus_03);
					startAmimZoomWave(btnplus_04);
				}
				else
				{
					game_over = false;
				}

				startAmimZoomWaveLinearLayout(ll_ergebnis);
				startAmimZoomWave(btnplus_05);
				startAmimZoomWave(btnplus_06);
				startAmimZoomWave(btnplus_07);
				startAmimZoomWave(btnplus_08);
				startAmimFadeInTextView(tv_countdown);
				counter01.start();
				counter02.start();

				click_checker = false;
				pause_aktiv = false;
			}
		}, 600);
	}

	/**
	 * Builds a plus-minus question minuend + subtrahend − ? = ergebnis; the answer is minuend −
	 * ergebnis + subtrahend, and the other steps match setzeRechenaufgabe_minus.
	 */
	private void setzeRechenaufgabe_plusminus() {
		counter01.cancel();
		counter02.cancel();

		platz1 	= false;
		platz2 	= false;
		platz3 	= false;
		platz4 	= false;

		// Hole min und Max Punktzahl...
		level_temp = level;
		if(level >= 17) 	level_temp = 17;
		min_ergebnis = minimales_ergebnis_plusminus[level_temp];
		max_ergebnis = maximales_ergebnis_plusminus[level_temp];

		ergebnis = random3.getRandomInt3(min_ergebnis, max_ergebnis);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				btnplus_04.setText(" ");
				btnplus_03.setText(" ");
				btnplus_04.setText(ergebnis + "");

				btnplus_06.setBackgroundResource(R.drawable.button_xl);
				btnplus_08.setBackgroundResource(R.drawable.button_xl);
				btnplus_05.setBackgroundResource(R.drawable.button_xl);
				btnplus_07.setBackgroundResource(R.drawable.button_xl);

				// Example at level 1: minuend 20, temp 3 and ergebnis 12 give subtrahend 6 and
				// answer 20 − 12 + 6 = 14, so 20 + 6 − 14 = 12.
				int minuend = random.getRandomInt(start_wert_plusminus[level_temp], start_wert_plusminus[level_temp] + 10);
				int temp = random3.getRandomInt3(2, 3);
				int subtrahend = minuend / temp;
				int sollertgebnis = minuend - ergebnis + subtrahend;

				btnplus_01.setText(minuend + "");
				btnplus_02.setText(subtrahend + "");
				btnplus_03.setBackgroundResource(R.drawable.fragezeichen);
				int platz = random.getRandomInt(1, 4);		//Zufallsplatz für correctem Button bis 4
				int zuf1 = random3.getRandomInt3(sollertgebnis - 2, sollertgebnis + 4);
				int zuf2 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
				int zuf3 = random3.getRandomInt3(sollertgebnis - 2, sollertgebnis + 4);
				int zuf4 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);

				if (platz == 1)
				{
					btnplus_05.setText(sollertgebnis + "");
					platz1 = true;
					wert_button_05 = sollertgebnis;
				}
				else
				{
					while (zuf1 == sollertgebnis)
					{
						zuf1 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_05.setText(zuf1 + "");
					wert_button_05 = zuf1;
				}
				if (platz == 2)
				{
					btnplus_06.setText(sollertgebnis + "");
					platz2 = true;
					wert_button_06 = sollertgebnis;
				}
				else
				{
					while (zuf2 == sollertgebnis || zuf2 == zuf1) {
						zuf2 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_06.setText(zuf2 + "");
					wert_button_06 = zuf2;
				}
				if (platz == 3)
				{
					btnplus_07.setText(sollertgebnis + "");
					platz3 = true;
					wert_button_07 = sollertgebnis;
				}
				else {
					while (zuf3 == sollertgebnis || zuf3 == zuf2 || zuf3 == zuf1) {
						zuf3 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_07.setText(zuf3 + "");
					wert_button_07 = zuf3;
				}
				if (platz == 4)
				{
					btnplus_08.setText(sollertgebnis + "");
					platz4 = true;
					wert_button_08 = sollertgebnis;
				}
				else {
					while (zuf4 == sollertgebnis || zuf4 == zuf3 || zuf4 == zuf2 || zuf4 == zuf1) {
						zuf4 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_08.setText(zuf4 + "");
					wert_button_08 = zuf4;
				}
				if(game_over == false)
				{
					startAmimZoomWave(btnplus_01);
					startAmimZoomWave(btnplus_02);
					startAmimZoomWave(btnplus_03);
					startAmimZoomWave(btnplus_04);
				}
				else
				{
					game_over = false;
				}

				startAmimZoomWaveLinearLayout(ll_ergebnis);
				startAmimZoomWave(btnplus_05);
				startAmimZoomWave(btnplus_06);
				startAmimZoomWave(btnplus_07);
				startAmimZoomWave(btnplus_08);
				startAmimFadeInTextView(tv_countdown);
				counter01.start();
				counter02.start();

				click_checker = false;
				pause_aktiv = false;
			}
		}, 600);
	}

	// mal Aufgaben
	private void setzeRechenaufgabe_mal() {
		// Builds faktor1 × faktor2 = ? from the level's factor range; no ergebnis is drawn and the
		// result button stays blank. Example at level 2: 7 × 4 gives answer 28 with wrong values
		// from 26 to 32.
		counter01.cancel();
		counter02.cancel();

		platz1 	= false;
		platz2 	= false;
		platz3 	= false;
		platz4 	= false;

		level_temp = level;
		if(level >= 17) 	level_temp = 17;

		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				btnplus_04.setText(" ");
				btnplus_03.setText(" ");
				btnplus_06.setBackgroundResource(R.drawable.button_xl);
				btnplus_08.setBackgroundResource(R.drawable.button_xl);
				btnplus_05.setBackgroundResource(R.drawable.button_xl);
				btnplus_07.setBackgroundResource(R.drawable.button_xl);

				int faktor1 = random.getRandomInt(start_wert_mal_min[level_temp], start_wert_mal_max[level_temp]);
				int faktor2 = random.getRandomInt(start_wert_mal_min[level_temp], start_wert_mal_max[level_temp]);

				int sollertgebnis = faktor1 * faktor2;

				btnplus_01.setText(faktor1 + "");
				btnplus_02.setText(faktor2 + "");
				btnplus_03.setBackgroundResource(R.drawable.fragezeichen);
				int platz = random.getRandomInt(1, 4);		//Zufallsplatz für correctem Button bis 4
				int zuf1 = random3.getRandomInt3(sollertgebnis - 2, sollertgebnis + 4);
				int zuf2 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
				int zuf3 = random3.getRandomInt3(sollertgebnis - 2, sollertgebnis + 4);
				int zuf4 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);

				if (platz == 1)
				{
					btnplus_05.setText(sollertgebnis + "");
					platz1 = true;
					wert_button_05 = sollertgebnis;
				}
				else
				{
					while (zuf1 == sollertgebnis)
					{
						zuf1 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_05.setText(zuf1 + "");
					wert_button_05 = zuf1;
				}
				if (platz == 2)
				{
					btnplus_06.setText(sollertgebnis + "");
					platz2 = true;
					wert_button_06 = sollertgebnis;
				}
				else
				{
					while (zuf2 == sollertgebnis || zuf2 == zuf1) {
						zuf2 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_06.setText(zuf2 + "");
					wert_button_06 = zuf2;
				}
				if (platz == 3)
				{
					btnplus_07.setText(sollertgebnis + "");
					platz3 = true;
					wert_button_07 = sollertgebnis;
				}
				else
				{
					while (zuf3 == sollertgebnis || zuf3 == zuf2 || zuf3 == zuf1) {
						zuf3 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_07.setText(zuf3 + "");
					wert_button_07 = zuf3;
				}
				if (platz == 4)
				{
					btnplus_08.setText(sollertgebnis + "");
					platz4 = true;
					wert_button_08 = sollertgebnis;
				}
				else
				{
					while (zuf4 == sollertgebnis || zuf4 == zuf3 || zuf4 == zuf2 || zuf4 == zuf1) {
						zuf4 = random.getRandomInt(sollertgebnis - 2, sollertgebnis + 4);
					}
					btnplus_08.setText(zuf4 + "");
					wert_button_08 = zuf4;
				}
				if(game_over == false)
				{
					startAmimZoomWave(btnplus_01);
					startAmimZoomWave(btnplus_02);
					startAmimZoomWave(btnplus_03);
					startAmimZoomWave(btnplus_04);
				}
				else
				{
					game_over = false;
				}
				startAmimZoomWaveLinearLayout(ll_ergebnis);
				startAmimZoomWave(btnplus_05);
				startAmimZoomWave(btnplus_06);
				startAmimZoomWave(btnplus_07);
				startAmimZoomWave(btnplus_08);

				startAmimFadeInTextView(tv_countdown);
				counter01.start();
				counter02.start();

				click_checker = false;
				pause_aktiv = false;
			}
		}, 600);
	}

	// geteilt Aufgaben
	private void setzeRechenaufgabe_geteilt() {
		// Builds product ÷ faktor2 = ? with faktor1 as the answer, so every question divides
		// evenly. Example: factors 7 and 4 show 28 and 4, answer 7, wrong values from 5 to 11. The
		// smallest factor is 3, so wrong values never drop below 1.
		counter01.cancel();
		counter02.cancel();

		platz1 	= false;
		platz2 	= false;
		platz3 	= false;
		platz4 	= false;

		level_temp = level;
		if(level >= 17) 	level_temp = 17;

		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				btnplus_03.setText(" ");
				btnplus_04.setText(" ");

				btnplus_06.setBackgroundResource(R.drawable.button_xl);
				btnplus_08.setBackgroundResource(R.drawable.button_xl);
				btnplus_05.setBackgroundResource(R.drawable.button_xl);
				btnplus_07.setBackgroundResource(R.drawable.button_xl);

				int faktor1 = random.getRandomInt(start_wert_mal_min[level_temp], start_wert_mal_max[level_temp]);
				int faktor2 = random.getRandomInt(start_wert_mal_min[level_temp], start_wert_mal_max[level_temp]);

				int sollertgebnis = faktor1 * faktor2;

				btnplus_01.setText(sollertgebnis + "");
				btnplus_02.setText(faktor2 + "");
				btnplus_03.setBackgroundResource(R.drawable.fragezeichen);
				int platz = random.getRandomInt(1, 4);		//Zufallsplatz für correctem Button bis 4
				int zuf1 = random3.getRandomInt3(faktor1 - 2, faktor1 + 4);
				int zuf2 = random.getRandomInt(faktor1 - 2, faktor1 + 4);
				int zuf3 = random3.getRandomInt3(faktor1 - 2, faktor1 + 4);
				int zuf4 = random.getRandomInt(faktor1 - 2, faktor1 + 4);

				if (platz == 1)
				{
					btnplus_05.setText(faktor1 + "");
					platz1 = true;
					wert_button_05 = faktor1;
				}
				else
				{
					while (zuf1 == faktor1)
					{
						zuf1 = random.getRandomInt(faktor1 - 2, faktor1 + 4);
					}
					btnplus_05.setText(zuf1 + "");
					wert_button_05 = zuf1;
				}
				if (platz == 2)
				{
					btnplus_06.setText(faktor1 + "");
					platz2 = true;
					wert_button_06 = faktor1;
				}
				else
				{
					while (zuf2 == faktor1 || zuf2 == zuf1) {
						zuf2 = random.getRandomInt(faktor1 - 2, faktor1 + 4);
					}
					btnplus_06.setText(zuf2 + "");
					wert_button_06 = zuf2;
				}
				if (platz == 3)
				{
					btnplus_07.setText(faktor1 + "");
					platz3 = true;
					wert_button_07 = faktor1;
				}
				else
				{
					while (zuf3 == faktor1 || zuf3 == zuf2 || zuf3 == zuf1) {
						zuf3 = random.getRandomInt(faktor1 - 2, faktor1 + 4);
					}
					btnplus_07.setText(zuf3 + "");
					wert_button_07 = zuf3;
				}
				if (platz == 4)
				{
					btnplus_08.setText(faktor1 + "");
					platz4 = true;
					wert_button_08 = faktor1;
				}
				else
				{
					while (zuf4 == faktor1 || zuf4 == zuf3 || zuf4 == zuf2 || zuf4 == zuf1) {
						zuf4 = random.getRandomInt(faktor1 - 2, faktor1 + 4);
					}
					btnplus_08.setText(zuf4 + "");
					wert_button_08 = zuf4;
				}

				if(game_over == false)
				{
					startAmimZoomWave(btnplus_01);
					startAmimZoomWave(btnplus_02);
					startAmimZoomWave(btnplus_03);
					startAmimZoomWave(btnplus_04);
				}
				else
				{
					game_over = false;
				}

				startAmimZoomWaveLinearLayout(ll_ergebnis);
				startAmimZoomWave(btnplus_05);
				startAmimZoomWave(btnplus_06);
				startAmimZoomWave(btnplus_07);
				startAmimZoomWave(btnplus_08);

				startAmimFadeInTextView(tv_countdown);

				counter01.start();
				counter02.start();

				click_checker = false;
				pause_aktiv = false;
			}
		}, 600);
	}

	/**
	 * Same inclusive, clock-seeded draw as RandomCreator with a 9 ms sleep; the builders mix calls
	 * to both.
	 */
	private final class RandomCreator3 {
		public int getRandomInt3(int min, int max) {

			try {
				Thread.sleep(9);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Random random = new Random(System.currentTimeMillis());
			return random.nextInt(max - min + 1) + min;
		}
	}

	/**
	 * setMode_0 to setMode_4 only change images: the two operator images, the sign before the
	 * result button and that button's background. Modes 0 to 2 show plus/plus, minus/minus and
	 * plus/minus followed by =; modes 3 and 4 show times or divide, put = in the second operator
	 * position and blank the third image and the result button.
	 */
	private void setMode_0()
	{
		ImageView op02 = findViewById(R.id.image_rechenzeichen_02_plus);
		op02.setImageResource(R.drawable.plus2);

		btnplus_04.setBackgroundResource(R.drawable.buttonper_orange);
		ImageView op01 = findViewById(R.id.image_rechenzeichen_01_plus);
		op01.setImageResource(R.drawable.plus2);

		ImageView op03 = findViewById(R.id.image_rechenzeichen_03_plus);
		op03.setImageResource(R.drawable.gleich);
	}

	private void setMode_1()
	{
		ImageView op02 = findViewById(R.id.image_rechenzeichen_02_plus);
		op02.setImageResource(R.drawable.minus);

		btnplus_04.setBackgroundResource(R.drawable.buttonper_orange);
		ImageView op01 = findViewById(R.id.image_rechenzeichen_01_plus);
		op01.setImageResource(R.drawable.minus);

		ImageView op03 = findViewById(R.id.image_rechenzeichen_03_plus);
		op03.setImageResource(R.drawable.gleich);
	}

	private void setMode_2()
	{
		ImageView op02 = findViewById(R.id.image_rechenzeichen_02_plus);
		op02.setImageResource(R.drawable.minus);

		btnplus_04.setBackgroundResource(R.drawable.buttonper_orange);
		ImageView op01 = findViewById(R.id.image_rechenzeichen_01_plus);
		op01.setImageResource(R.drawable.plus2);

		ImageView op03 = findViewById(R.id.image_rechenzeichen_03_plus);
		op03.setImageResource(R.drawable.gleich);
	}

	private void setMode_3()
	{
		ImageView op02 = findViewById(R.id.image_rechenzeichen_02_plus);
		op02.setImageResource(R.drawable.gleich);

		ImageView op03 = findViewById(R.id.image_rechenzeichen_03_plus);
		op03.setImageResource(R.drawable.leer3);

		btnplus_04.setBackgroundResource(R.drawable.leer3);
		ImageView op01 = findViewById(R.id.image_rechenzeichen_01_plus);
		op01.setImageResource(R.drawable.mal);
	}

	private void setMode_4()
	{
		ImageView op02 = findViewById(R.id.image_rechenzeichen_02_plus);
		op02.setImageResource(R.drawable.gleich);

		ImageView op03 = findViewById(R.id.image_rechenzeichen_03_plus);
		op03.setImageResource(R.drawable.leer3);

		btnplus_04.setBackgroundResource(R.drawable.leer3);
		ImageView op01 = findViewById(R.id.image_rechenzeichen_01_plus);
		op01.setImageResource(R.drawable.geteilt);
	}

	/**
	 * Reads sound.txt and sets soundonoff_plus and the sound button image. A missing file leaves
	 * the text null, so parseInt throws NumberFormatException, a toast appears and the default 1
	 * keeps sound on.
	 */
	private void leseSound_plus()
	{
		FileInputStream fIn;
		String str_sound_sound = null;
		try
		{
			fIn = openFileInput("sound.txt");
			str_sound_sound = leseDateiSound_plus(fIn);
		}
		catch (IOException e)
		{
		}

		int sound_temp = 1;
		try
		{
			sound_temp = Integer.parseInt(str_sound_sound);
		}
		catch (NumberFormatException x)
		{
			Toast.makeText(this, "Error convert int!", Toast.LENGTH_SHORT).show();
		}

		// Only 1 turns sound on; 2 and any other number, such as 3, leave it off.
		soundonoff_plus = false;
		if(sound_temp == 1) soundonoff_plus = true;
		if(sound_temp == 2) soundonoff_plus = false;

		if(soundonoff_plus == true)
		{
			btnplus_sound.setBackgroundResource(R.drawable.sound_is_on);
		}
		if(soundonoff_plus == false)
		{
			btnplus_sound.setBackgroundResource(R.drawable.sound_is_off);
		}
	}

	/**
	 * Same line-joining reader as leseDateiHighscore.
	 */
	private String leseDateiSound_plus(FileInputStream fIn) throws IOException
	{
		BufferedReader r= new BufferedReader(new InputStreamReader(fIn));
		StringBuilder total= new StringBuilder();
		String line;
		try
		{
			while ((line = r.readLine()) != null)
			{
				total.append(line);
			}
		}
		finally
		{
			r.close();
		}
		return total.toString();
	}

	/**
	 * Replaces sound.txt with the number as text; write errors are ignored.
	 */
	private void schreibeSound_plus(int x)
	{
		String node_sound = String.valueOf(x);
		FileOutputStream fOut;
		try {
			fOut = openFileOutput("sound.txt", MODE_PRIVATE);
			fOut.write(node_sound.getBytes());
			fOut.flush();
			fOut.close();
		}
		catch (IOException e) {
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_plus, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Back runs the same shutdown as the main-menu button; rules opens a dialog that closes on
		// a touch outside; the sound item re-reads sound.txt before flipping it, then writes the
		// new value like the sound button.
		switch (item.getItemId())
		{
			case R.id.plus_back:
				onDestroy();
				return true;

			case R.id.plus_rules:
				final Dialog mydialog_plus = new Dialog(this);
				mydialog_plus.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mydialog_plus.setContentView(R.layout.rules);
				mydialog_plus.setCanceledOnTouchOutside(true);
				mydialog_plus.setCancelable(true);
				mydialog_plus.show();
				return true;

			case R.id.plus_sound_plus:

				leseSound_plus();
				if (soundonoff_plus == true)
				{
					soundonoff_plus = false;
					btnplus_sound.setBackgroundResource(R.drawable.sound_is_off);
					schreibeSound_plus(2);
				}
				else
				{
					soundonoff_plus = true;
					btnplus_sound.setBackgroundResource(R.drawable.sound_is_on);
					schreibeSound_plus(1);
				}
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Counts a device as a tablet when, at rotation 0 or 180, the display is wider than tall,
	 * meaning its natural orientation is landscape; at 90 or 270 it returns false. Example: 1280 ×
	 * 800 at rotation 0 is a tablet, 720 × 1280 is not.
	 */
	private boolean isTablet(){
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		boolean isTablet = false;
		switch (display.getOrientation()) {
			case Surface.ROTATION_0:
			case Surface.ROTATION_180:
				if(width > height)
				{ isTablet = true; }
				else
				{ isTablet = false; }
				break;
			case Surface.ROTATION_90:
			case Surface.ROTATION_270:
				isTablet = false;
				break;
		}
		return(isTablet);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		// Restarts the timers when focus returns with time left and no pause. start() counts from
		// each timer's full construction duration, so counter02 is rebuilt from the seconds left,
		// with the same +2 seconds as onResume.
		if(hasFocus && sec_left > 0 && pause_aktiv == false)
		{
			counter02.cancel();
			counter02 = new MyCount2((sec_left + 2) * 1000, 1000);
			counter01.start();
			counter02.start();
		}
	}

	// Load the banner and the InterstitialAd.
	public void loadInterstitial() {
		// The last known location is added only when fine location is granted and the client has
		// connected (onStart connects it, after onCreate has set up the ads). The same request
		// reloads both the banner and the interstitial.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || !mGoogleApiClient.isConnected())
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			interstitialAd.loadAd(adRequest);
		}
		else
		{
			AdRequest adRequest = new AdRequest.Builder().setLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)).build();
			adView.loadAd(adRequest);
			interstitialAd.loadAd(adRequest);
		}
	}

	// Shows the InterstitialAd if it is loaded.
	public static void showInterstitial()
	{
		// Repeats the callers' check, so a call without a loaded ad does nothing and leaves
		// interstitial_counter unchanged.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitial_counter = 0;
		}
	}

	/**
	 * Adds a smart banner to the ad layout and loads it, then creates the interstitial, sets a
	 * listener and calls loadInterstitial, which loads both again. It always returns true.
	 */
	private boolean initGoogleAd()
	{
		adView = new AdView(this);
		adView.setAdUnitId(MY_BANNER_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);

		LinearLayout layout_ad = findViewById(R.id.linearLayoutAdplus);
		layout_ad.addView(adView);

		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || !mGoogleApiClient.isConnected())
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		else
		{
			AdRequest adRequest = new AdRequest.Builder().setLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)).build();
			adView.loadAd(adRequest);
		}

		// Create an InterstitialAd and set the adUnitId.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(MY_INTERSTITAL_UNIT_ID);

		// Set the AdListener.
		interstitialAd.setAdListener(new AdListener()
		{
			// Reloading after each close keeps an ad ready for the next pause, back or main-menu
			// press.
			@Override
			public void onAdClosed() {loadInterstitial();}
			@Override
			public void onAdLoaded() {}
			@Override
			public void onAdFailedToLoad(int errorCode) {String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));}
		});

		// Begin loading your interstitial.
		loadInterstitial();
		return true;
	}

	/**
	 * With fine location granted, asks for high-accuracy updates every 20000 ms sent to this
	 * activity; onLocationChanged ignores them, and the ad requests call getLastLocation
	 * themselves.
	 */
	@Override
	public void onConnected(Bundle bundle)
	{
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		{
				mLocationRequest = LocationRequest.create();
				mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
				mLocationRequest.setInterval(20000);
				LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
	}

	@Override
	public void onLocationChanged(Location location)
	{
	}

	/**
	 * Maps the four listed AdRequest error codes to text; any other code gives an empty string.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		switch(errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error"; break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request"; break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error"; break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill"; break;
		}
		return errorReason;
	}
}
