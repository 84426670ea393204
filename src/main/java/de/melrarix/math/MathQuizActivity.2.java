package de.melrarix.math;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

/**
 * Quiz screen. The player fills three result slots from 15 number buttons against a countdown that
 * shortens by level, with pause, next-level, restart, sound toggle and a stored five-entry high
 * score list.
 */
public class MathQuizActivity extends Activity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {

	 static InterstitialAd interstitialAd;

	private Button btn_01; private Button btn_02; private Button btn_03; private Button btn_04; private Button btn_05; private Button btn_06; private Button btn_07; private Button btn_08; private Button btn_09;
	private Button btn_10; private Button btn_11; private Button btn_12; private Button btn_13; private Button btn_14; private Button btn_15;
	private Button btn_nextlevel; private Button btn_restart; private Button btn_mainmenu; private Button btn_pause; private Button btnmain_sound;
	private Button btn_erg_01; private Button btn_erg_02; private Button btn_erg_03; private Button btn_endergebnis=null; private TextView tv_punkte=null;
	private TextView tv_countdown=null;
	private TextView tv_punkte_big=null;
	private ImageView iv_seekbar=null;
	private ImageView iv_gameover=null;
	private ImageView iv_pause=null;
	private LinearLayout ll_layout=null;
	private LinearLayout ll_highscore_name; private LinearLayout ll_highscore_punkte;
	private TextView tv_highscore_name_01; private TextView tv_highscore_name_02; private TextView tv_highscore_name_03; private TextView tv_highscore_name_04; private TextView tv_highscore_name_05;
	private TextView tv_highscore_punkte_01; private TextView tv_highscore_punkte_02; private TextView tv_highscore_punkte_03; private TextView tv_highscore_punkte_04; private TextView tv_highscore_punkte_05;

	/**
	 * Numbers currently shown on the 15 buttons; a tap copies this value into the active result
	 * slot.
	 */
	private int button_zahl_01=1; private int button_zahl_02=1; private int button_zahl_03=1; private int button_zahl_04=1; private int button_zahl_05=1;
	private int button_zahl_06=1; private int button_zahl_07=1; private int button_zahl_08=1; private int button_zahl_09=1; private int button_zahl_10=1;
	private int button_zahl_11=1; private int button_zahl_12=1; private int button_zahl_13=1; private int button_zahl_14=1; private int button_zahl_15=1;
	
	private int fragen_counter=1;
	private int punkte = 0;

	/**
	 * For each of the 15 number buttons, the result slot (1 to 3) it currently fills; 0 before its
	 * first use.
	 */
	private int button_ergebnis_zuordnung_01=0; private int button_ergebnis_zuordnung_02=0; private int button_ergebnis_zuordnung_03=0; private int button_ergebnis_zuordnung_04=0; private int button_ergebnis_zuordnung_05=0; 
	private int button_ergebnis_zuordnung_06=0; private int button_ergebnis_zuordnung_07=0; private int button_ergebnis_zuordnung_08=0; private int button_ergebnis_zuordnung_09=0; private int button_ergebnis_zuordnung_10=0; 
	private int button_ergebnis_zuordnung_11=0; private int button_ergebnis_zuordnung_12=0; private int button_ergebnis_zuordnung_13=0; private int button_ergebnis_zuordnung_14=0; private int button_ergebnis_zuordnung_15=0; 
	
	/**
	 * Values placed in the three result slots; 0 marks an empty slot, as the undo path writes 0
	 * together with an empty label.
	 */
	private int ergebis_zahl_01=0; private int ergebis_zahl_02=0; private int ergebis_zahl_03=0; 
	private int level=1; 
	/**
	 * Result slot (1 to 3) that the next tapped number fills. The three result buttons set it, and
	 * undoing a number points it back at the freed slot.
	 */
	private int aktive_ergebniszahl=1;
	/**
	 * Countdown length in milliseconds per level, indexed by level. level starts at 1, so index 0
	 * is never used at the start or after a restart, and the first round gets 22000 ms. The 17
	 * entries cover indexes 0 to 16; the next-level handler caps the index at 16, so from level 17
	 * on every round gets 7000 ms.
	 */
	private int[] level_time = {22000,22000,17000,12000,9000, 22000,17000,12000,9000, 22000,17000,12000,9000, 7000,7000,7000,7000};
	private boolean pause_aktiv=false;
	private boolean ergbnis_richtig=true;
	private boolean soundonoff_main=true;
	private boolean gameover=false;
	private boolean check_ergebnis =false;
	/**
	 * Per-button selection flag that switches a tap between "place number" and "undo".
	 */
	private boolean button_schon_gedrueckt_01=false; private boolean button_schon_gedrueckt_02=false; private boolean button_schon_gedrueckt_03=false; private boolean button_schon_gedrueckt_04=false; private boolean button_schon_gedrueckt_05=false; 
	private boolean button_schon_gedrueckt_06=false; private boolean button_schon_gedrueckt_07=false; private boolean button_schon_gedrueckt_08=false; private boolean button_schon_gedrueckt_09=false; private boolean button_schon_gedrueckt_10=false; 
	private boolean button_schon_gedrueckt_11=false; private boolean button_schon_gedrueckt_12=false; private boolean button_schon_gedrueckt_13=false; private boolean button_schon_gedrueckt_14=false; private boolean button_schon_gedrueckt_15=false; 
	private long milliss=0;
	/**
	 * Placeholder countdown; onCreate, next level, restart and resume all replace it before use.
	 */
	private  MyCount2 counter02 = new MyCount2(12000,1000);

	/**
	 * Second counter, 800 with 1000 as the second argument; it is cancelled and restarted with
	 * counter02 on pause and resume.
	 */
	private  MyCount counter01 = new MyCount(800,1000);
    /**
     * Preference file shared by the pause save and resume read; both sides must use this same
     * name.
     */
    public String PREF_FILE_NAME2 = "preffile2";

	private GoogleApiClient mGoogleApiClient;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Runs before super.onCreate so classes in secondary dex files can be loaded before any
		// other code here runs.
		MultiDex.install(this);

		super.onCreate(savedInstanceState);

		if (isTablet())
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		} else
		{
			// requestWindowFeature must run before setContentView, or Android throws. Only phones
			// get the fullscreen, title-less portrait window; tablets are locked to landscape and
			// keep their title.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.main);

		// Create an instance of GoogleAPIClient.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();



		// Werbung initialisieren.
		initGoogleAd();

		btn_01 = (Button)findViewById(R.id.Button01);
		btn_02 = (Button)findViewById(R.id.Button02);
		btn_03 = (Button)findViewById(R.id.Button03);
		btn_04 = (Button)findViewById(R.id.Button04);
		btn_05 = (Button)findViewById(R.id.Button05);
		btn_06 = (Button)findViewById(R.id.Button06);
		btn_07 = (Button)findViewById(R.id.Button07);
		btn_08 = (Button)findViewById(R.id.Button08);
		btn_09 = (Button)findViewById(R.id.Button09);
		btn_10 = (Button)findViewById(R.id.Button10);
		btn_11 = (Button)findViewById(R.id.Button11);
		btn_12 = (Button)findViewById(R.id.Button12);
		btn_13 = (Button)findViewById(R.id.Button13);
		btn_14 = (Button)findViewById(R.id.Button14);
		btn_15 = (Button)findViewById(R.id.Button15);

		btnmain_sound = (Button)findViewById(R.id.Button_sound_main);


		btn_pause = (Button)findViewById(R.id.Button_pause); btn_pause.setVisibility(View.INVISIBLE);
		btn_nextlevel = (Button)findViewById(R.id.Button_nextlevel); btn_pause.setVisibility(View.INVISIBLE);
		btn_nextlevel.setVisibility(View.INVISIBLE);
		btn_restart = (Button)findViewById(R.id.Button_restart);
		btn_mainmenu = (Button)findViewById(R.id.Button_mainmenu);
		btn_restart.setVisibility(View.INVISIBLE);
		btn_mainmenu.setVisibility(View.INVISIBLE);
		
		// Number buttons, result area, high score texts and the overlay images all start hidden.
		btn_01.setVisibility(View.INVISIBLE); btn_02.setVisibility(View.INVISIBLE); btn_03.setVisibility(View.INVISIBLE); btn_04.setVisibility(View.INVISIBLE); btn_05.setVisibility(View.INVISIBLE);
		btn_06.setVisibility(View.INVISIBLE); btn_07.setVisibility(View.INVISIBLE); btn_08.setVisibility(View.INVISIBLE); btn_09.setVisibility(View.INVISIBLE); btn_10.setVisibility(View.INVISIBLE);
		btn_11.setVisibility(View.INVISIBLE); btn_12.setVisibility(View.INVISIBLE); btn_13.setVisibility(View.INVISIBLE); btn_14.setVisibility(View.INVISIBLE); btn_15.setVisibility(View.INVISIBLE);
		
		btn_erg_01 = (Button)findViewById(R.id.Button_Ergebnis_01);
		btn_erg_02 = (Button)findViewById(R.id.Button_Ergebnis_02);
		btn_erg_03 = (Button)findViewById(R.id.Button_Ergebnis_03);
		btn_endergebnis = (Button)findViewById(R.id.Button_Endergebnis_01);
		tv_countdown = (TextView)findViewById(R.id.textView_countdown_01);
		tv_punkte = (TextView)findViewById(R.id.textView_punkte);
		tv_punkte_big = (TextView)findViewById(R.id.textView_punkte_big);
		iv_gameover = (ImageView)findViewById(R.id.imageView_smilie_gameover);
		iv_gameover.setVisibility(View.INVISIBLE);


		iv_seekbar = (ImageView)findViewById(R.id.imageSeekbar);
		// The progress image starts on the first entry of ProgressID; next level resets it to the
		// same entry.
		iv_seekbar.setImageResource(ProgressID[0]);
		iv_seekbar.setVisibility(View.INVISIBLE);
		iv_pause = (ImageView)findViewById(R.id.imageView_back_pause);
		iv_pause.setVisibility(View.INVISIBLE);
		iv_pause.setScaleType(ImageView.ScaleType.FIT_XY);
		
		
		tv_highscore_punkte_01 = (TextView)findViewById(R.id.textView_punkte_01);
		tv_highscore_punkte_02 = (TextView)findViewById(R.id.textView_punkte_02);
		tv_highscore_punkte_03 = (TextView)findViewById(R.id.textView_punkte_03);
		tv_highscore_punkte_04 = (TextView)findViewById(R.id.textView_punkte_04);
		tv_highscore_punkte_05 = (TextView)findViewById(R.id.textView_punkte_05);
		
		tv_highscore_name_01 = (TextView)findViewById(R.id.textView_name_01);
		tv_highscore_name_02 = (TextView)findViewById(R.id.textView_name_02);
		tv_highscore_name_03 = (TextView)findViewById(R.id.textView_name_03);
		tv_highscore_name_04 = (TextView)findViewById(R.id.textView_name_04);
		tv_highscore_name_05 = (TextView)findViewById(R.id.textView_name_05);
		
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
		
		
		ll_highscore_name = (LinearLayout)findViewById(R.id.LinearLayoutHighscore_name);
		ll_highscore_punkte = (LinearLayout)findViewById(R.id.LinearLayoutHighscore_punkte);
		ll_layout = (LinearLayout)findViewById(R.id.LinearLayoutErgebnis);
		ll_layout.setVisibility(View.INVISIBLE);
		
		// When leseHighscore returns false, a default list of five name/score pairs, separated by
		// semicolons, is written. It is then read once more so the list that is now stored is
		// loaded.
		if(!leseHighscore()) schreibeHighScore_first("Name1...........; 0;Name2...........; 0;Name3...........; 0;Name4...........; 0;Name5 ...........; 0");
		leseHighscore();
		leseSound_main();
		
		// The counter is rebuilt with the length for the current level, replacing the 12000 ms
		// placeholder; it is not started here.
		counter02 = new MyCount2(level_time[level],1000);
		
		btn_01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// While ergbnis_richtig is true, number taps are ignored. It starts true and is
				// set true again on pause. It only becomes false on next level, restart or resume,
				// so nothing can be entered before a round starts.
				if(ergbnis_richtig) return;

				// A second tap on a button that is already selected undoes it. It empties the
				// result slot this button filled, sets that text to "" and the value to 0, and
				// makes that slot the active one again so the next number goes back there. Then it
				// restores the blue background and rechecks the result.
				if(button_schon_gedrueckt_01)
				{
					if(button_ergebnis_zuordnung_01==1){ loescheErgebiszahl01(); btn_erg_01.setText(""); ergebis_zahl_01=0; aktive_ergebniszahl=1; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_01==2){ loescheErgebiszahl02(); btn_erg_02.setText(""); ergebis_zahl_02=0; aktive_ergebniszahl=2; setzenurErgebiszahl(); }
					if(button_ergebnis_zuordnung_01==3){ loescheErgebiszahl03(); btn_erg_03.setText(""); ergebis_zahl_03=0; aktive_ergebniszahl=3; setzenurErgebiszahl(); }
					btn_01.setBackgroundResource(R.drawable.button_blue); button_schon_gedrueckt_01=false;
					// The result is checked after every change, including removals, so an emptied
					// slot is evaluated too.
					checkeErgebnis();
					return;
				}
				button_schon_gedrueckt_01=true;
				// The chosen slot is cleared with its loescheErgebiszahl call before the new
				// number is written, so a slot holds at most one number at a time.
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); button_ergebnis_zuordnung_01=1; btn_erg_01.setText(String.valueOf(button_zahl_01)); ergebis_zahl_01=button_zahl_01;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); button_ergebnis_zuordnung_01=2; btn_erg_02.setText(String.valueOf(button_zahl_01)); ergebis_zahl_02=button_zahl_01;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); button_ergebnis_zuordnung_01=3; btn_erg_03.setText(String.valueOf(button_zahl_01)); ergebis_zahl_03=button_zahl_01; }
				// The slot index remembered for this button is the one returned by
				// setzeErgebiszahl, and it replaces the value set in the branches above. The undo
				// path uses it to know which slot to empty.
				button_ergebnis_zuordnung_01=setzeErgebiszahl(1); btn_01.setBackgroundResource(R.drawable.button_select); checkeErgebnis();
			} });
		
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
				if(aktive_ergebniszahl==1){ loescheErgebiszahl01(); btn_erg_01.setText(String.valueOf(button_zahl_02)); ergebis_zahl_01=button_zahl_02;}
				if(aktive_ergebniszahl==2){ loescheErgebiszahl02(); btn_erg_02.setText(String.valueOf(button_zahl_02)); ergebis_zahl_02=button_zahl_02;}
				if(aktive_ergebniszahl==3){ loescheErgebiszahl03(); btn_erg_03.setText(String.valueOf(button_zahl_02)); ergebis_zahl_03=button_zahl_02;}
				button_ergebnis_zuordnung_02=setzeErgebiszahl(2); btn_02.setBackgroundResource(R.drawable.button_select); button_schon_gedrueckt_02=true;
				checkeErgebnis();
			} });
		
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
				// Pause does nothing while check_ergebnis is set.
				if(check_ergebnis) return;
				// Both pausing and resuming first block number input; only the resume branch
				// enables it again at its end.
				ergbnis_richtig=true;
				if(soundonoff_main)
					{
						 // A new MediaPlayer is made for every tap and released when playback
						 // ends, so players do not pile up. The same pattern is used in the other
						 // handlers.
						 MediaPlayer mp =MediaPlayer.create(getBaseContext(), R.raw.ok);
										mp.start();  
										mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {							
											@Override
											public void onCompletion(MediaPlayer mp) {
												mp.release(); 
											}
										});  
					}
				
				// The interstitial is shown only if it has already loaded; otherwise pausing goes
				// on without it.
				if(pause_aktiv==false)
				{
//					 Interstitial-Werbung zeigen	    			 
					if(interstitialAd.isLoaded())
					{
						showInterstitial();
					} 
					
					pause_aktiv=true;
					btn_pause.setBackgroundResource(R.drawable.button_pause_select);
					counter02.cancel();
					counter01.cancel();
					iv_gameover.setBackgroundResource(R.drawable.pause); 
					
					SharedPreferences settings2 = getSharedPreferences(PREF_FILE_NAME2, MODE_PRIVATE);
 					SharedPreferences.Editor editor= settings2.edit();
 					// The remaining time goes to the preference file under "milli_sec_left"
 					// because the resume branch reads it back from there, not from the field.
 					// Resuming without a saved value falls back to 0, which gives a 2000 ms
 					// countdown.
 					editor.putLong("milli_sec_left", milliss);
 					editor.putBoolean("ist_es_pause", pause_aktiv);	  
 					// commit writes synchronously, so the saved time is in the file before a
 					// resume can read it.
 					editor.commit();
					
					startAmimFadeInSeekbar(iv_pause);
					startAmimZoomImageIn(iv_gameover);
				}
				else
				{
					// Both counters are cancelled before counter02 is replaced, so the old
					// countdown cannot keep firing next to the new one.
					counter02.cancel();
					counter01.cancel();
					pause_aktiv=false;					
					btn_pause.setBackgroundResource(R.drawable.button_pause);
					startAmimFadeOutSeekbar(iv_pause);
					startAmimFadeOutSeekbar(iv_gameover);
					
					SharedPreferences settings2 = getSharedPreferences(PREF_FILE_NAME2, MODE_PRIVATE);
		    		milliss=settings2.getLong("milli_sec_left",0);
					// The saved value is treated as seconds and turned into milliseconds with two
					// seconds added, so a pause at 5 left resumes with a 5*1000+2000 = 7000 ms
					// countdown. The old counters are cancelled just above, so only this new
					// counter02 ticks.
					counter02 = new MyCount2(milliss*1000+2000,1000);
					counter02.start();
					counter01.start();
					ergbnis_richtig=false;					
				}
				
			} } );

	btn_nextlevel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
				
				// Pause and game-over images, the next-level button and the big score fade out.
				// The small score, the progress image reset to its first frame, and the pause
				// button come back 1500 ms later.
				startAmimFadeOutSeekbar(iv_pause); startAmimFadeOutSeekbar(iv_gameover);
				startAmimFadeOut(btn_nextlevel);				
				startAmimFadeOutTextView(tv_punkte_big);
				tv_punkte.setVisibility(View.INVISIBLE); btn_nextlevel.setVisibility(View.INVISIBLE);
							new Handler().postDelayed(new Runnable(){
							public void run() {
								 btn_pause.setBackgroundResource(R.drawable.button_pause); 
								 startAmimFadeInTextView(tv_punkte);
								 iv_seekbar.setImageResource(ProgressID[0]);
								 startAmimFadeInSeekbar(iv_seekbar);
								 startAmimZoomWave(btn_pause);
							}
						}, 1500);
				
				// Input is re-enabled right away, before the 1500 ms delay for the visuals has
				// passed.
				ergbnis_richtig=false;
				setzeRechenaufgabe();
			} } );

	btn_restart.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {	
			// Restart works only after a game over; at any other time a tap does nothing.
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
				// A restart goes back to level 1, 0 points and question 1, and the countdown
				// length is taken from level_time[1] (22000 ms).
				level=1;
				punkte=0;
				fragen_counter=1;
				counter02 = new MyCount2(level_time[level],1000);
				// The high score is read again on restart, before the high score lists fade out.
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
				
				ergbnis_richtig=false;
				gameover=false;				
				setzeRechenaufgabe();
			}
		}
	} );

	btn_mainmenu.setOnClickListener(new View.OnClickListener() { 
		@Override
		public void onClick(View v) {
		// The main-menu button works only after a game over, and shows the interstitial first if
		// it has loaded.
		if(gameover)
		{
			btn_mainmenu.setBackgroundResource(R.drawable.buttonbig_mainmenu_select);

			if(interstitialAd.isLoaded())
			{
				showInterstitial();
			}


			onDestroy();
		}
		} } ); // ENDE Button btn_mainmenu

	// The result buttons only choose which slot the next number fills; they never change a value.
	// They are blocked while input is blocked.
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
	
	// Sound choice is stored as 2 for off and 1 for on, and it decides whether the click sound
	// plays in the pause, next-level and restart handlers.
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
	
	
	// At start the progress image and pause button are animated in after 1500 ms, while the first
	// task is set up at once below.
	new Handler().postDelayed(new Runnable(){
		public void run() {
								 startAmimFadeInSeekbar(iv_seekbar);
								 startAmimZoomWave(btn_pause);
							} }, 1500);
	
	setzeRechenaufgabe();
}
	
}
