/*
 * Main menu of a math quiz: seven buttons open game screens, a sound switch is kept in the private
 * file sound.txt, a randomly chosen promo image links to a store page, and banner and interstitial
 * ads are set up once the location permission question is settled. onCreate wires the views and
 * asks for fine location; initGoogleAd then runs either at once (already granted) or from
 * onRequestPermissionsResult (granted or denied). The GoogleApiClient is connected in onStart and
 * disconnected in onStop, and ad requests carry the last known location only while it is connected
 * and permission is granted. The sound state lives in soundonoff_game and in sound.txt as "1" (on)
 * or "2" (off): schreibeSound writes it, and leseSound reads it back in onStart, onResume and the
 * menu toggle. interstitialAd is static and shared with MyCount and showInterstitial.
 */
package de.melrarix.math;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class StartMathActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {

	private String TAG = "MathQuiz";

	private String MY_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	public String MY_INTERSTITAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	private Button btnmain_01, btnmain_02, btnmain_03, btnmain_04, btnmain_05, btnmain_06, btnmain_07,btn_sound;
	private boolean soundonoff_game = true;

	private ImageButton ib_myad;

	public static final String GAMEMODE = "game_mode";

	public static String PREF_FILE_NAME = "mathquiz_preffile";
	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;

	private AdView adView;
	static InterstitialAd interstitialAd;
	/**
	 * Runs 5000 ms with 1000 ms ticks once started in onCreate; onFinish swaps the promo image for
	 * an empty drawable, so the promo shows for about five seconds.
	 */
	private MyBannerCount counter_banner = new MyBannerCount(5000, 1000);
	/**
	 * Static, so it is not tied to one activity instance; showInterstitial resets it to 0 whenever
	 * an interstitial is actually shown.
	 */
	static int interstitial_counter = 0;
	static int INTERSTITIAL_COUNTER_LIMIT = 9;
	/**
	 * Four entries, indexed by random01 (0..3); each index also selects one store link in the
	 * ib_myad click listener, so image and link must stay in the same order.
	 */
	private Integer[] banner_number = {R.drawable.banner_geoquiz, R.drawable.banner_networksignalinfo, R.drawable.banner_scarejoke, R.drawable.banner_wifioverview};
	private RandomCreator random = new RandomCreator();
	private int random01 = 2;

	/**
	 * Created and started looping in onCreate; it keeps playing until onDestroy releases it.
	 */
	private MediaPlayer player = null;
	private FrameLayout mLayout;

	// Location
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
	 */
	public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

	private LocationRequest mLocationRequest;
	public boolean TRANSMITTED = false;
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Tablets are locked to landscape and keep their title bar; phones get no title,
		// fullscreen and portrait. requestWindowFeature has to run before setContentView, or the
		// framework throws.
		if (isTablet()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		} else 
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.main_one);

		mLayout = findViewById(R.id.main_one);
		
		preferences = getSharedPreferences(StartMathActivity.PREF_FILE_NAME, MODE_PRIVATE);

		// Only built here; connect() happens in onStart, so the client is not yet connected during
		// the rest of onCreate.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();

		btnmain_01 = findViewById(R.id.Button_one_01);
		btnmain_02 = findViewById(R.id.Button_one_02);
		btnmain_03 = findViewById(R.id.Button_one_03);
		btnmain_04 = findViewById(R.id.Button_one_04);
		btnmain_05 = findViewById(R.id.Button_one_05);
		btnmain_06 = findViewById(R.id.Button_one_06);
		btnmain_07 = findViewById(R.id.Button_one_07);
		ib_myad = findViewById(R.id.imagebutton_myad);

		// Banner
		random01 = random.getRandomInt(0, 3);
		ib_myad.setImageResource(banner_number[random01]);
		counter_banner.start();


		btn_sound = findViewById(R.id.Button_sound_main_one);

		// If permission is already granted this calls initGoogleAd right away; the client is not
		// connected yet, so that first ad request takes the branch without location.
		checkLocationPermission();

		// Writes "1" on every new instance, so the onStart call to leseSound that follows finds
		// sound on, whatever was stored before.
		schreibeSound(1);


		// create() returns an already prepared player; stop() followed by prepare() is a legal
		// path back to the Prepared state before start(). Either exception is only logged and the
		// screen carries on.
		player = MediaPlayer.create(StartMathActivity.this, R.raw.no_sound);

		try 
		{
			player.stop();
			player.setLooping(true);
			player.prepare();
			player.start();
		} 
		catch (IllegalStateException e) {
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		ib_myad.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) 
			{
				// random01 still holds the index chosen in onCreate, so the opened store page
				// matches the image that was shown.
				if (random01 == 0)
				{
					Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=de.android.capitalslite"));
					startActivity(marketIntent);
				} 
				else if (random01 == 1)
				{
					Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=de.android.telnet"));
					
					startActivity(marketIntent);
					} 
				else if (random01 == 2)
				{
					Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=de.android.scarejoke"));
					
					startActivity(marketIntent);
					} 
				else if (random01 == 3)
				{
					Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=de.android.wifiscanner"));
					
					startActivity(marketIntent);
				}
				
			}
		});
		

		btnmain_01.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) {

				// The selected background stays until onStart or onResume restore the normal
				// drawables when the user comes back.
				btnmain_01.setBackgroundResource(R.drawable.button_plus_select);

				if (soundonoff_game)
				{
					// A new player is created per click; the completion listener releases it once
					// playback ends, so nothing else holds it.
					MediaPlayer mp = MediaPlayer.create(getBaseContext(),R.raw.ok);
					mp.start();
					
					//Release resources
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}

				// The extra key is the literal "GAMEMODE", not the GAMEMODE constant whose value
				// is "game_mode"; buttons one to six send modes 0 to 5 under this key.
				final Intent intent1 = new Intent();
				intent1.setClass(StartMathActivity.this, MathPlus.class);
				intent1.putExtra("GAMEMODE" ,0);

				// Only this button starts its screen after 350 ms, which leaves the selected
				// drawable visible and the click sound started before the switch; the other
				// buttons start at once.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {

						startActivity(intent1);

					}
				}, 350);
			
			}
		
		});
		
		btnmain_02.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) 
			{
				btnmain_02.setBackgroundResource(R.drawable.button_minus_select);
				
				if (soundonoff_game) 
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(),R.raw.ok);
					mp.start();
					
					//Release resources
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				
				Intent intent2 = new Intent();
				intent2.setClass(StartMathActivity.this, MathPlus.class);
				intent2.putExtra("GAMEMODE" ,1);
				startActivity(intent2);
			
			}

		});
		
		btnmain_03.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) {
				
				btnmain_03.setBackgroundResource(R.drawable.button_plusminus_select);
				if (soundonoff_game) 
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.ok); 
					mp.start();
					
					//Release resources
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				
				Intent intent3 = new Intent();
				intent3.setClass(StartMathActivity.this, MathPlus.class);
				intent3.putExtra("GAMEMODE" ,2);
				startActivity(intent3);
			
			}
		
		});
		
		btnmain_04.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) {

				btnmain_04.setBackgroundResource(R.drawable.button_mal_select);

				if (soundonoff_game) 
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(),R.raw.ok);
					mp.start();
					
					//Release resources
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				
				Intent intent4 = new Intent();
				intent4.setClass(StartMathActivity.this, MathPlus.class);
				intent4.putExtra("GAMEMODE" ,3);
				startActivity(intent4);
				
			}
		
		});
		
		btnmain_05.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				btnmain_05.setBackgroundResource(R.drawable.button_geteilt_select);
				if (soundonoff_game) 
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(),R.raw.ok);
					mp.start();
					
					//Release resources
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				
				Intent intent5 = new Intent();
				intent5.setClass(StartMathActivity.this, MathPlus.class);
				intent5.putExtra("GAMEMODE" ,4);
				startActivity(intent5);
				
			
			}
		});
		
		btnmain_06.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				btnmain_06.setBackgroundResource(R.drawable.button_all_select);
				
				if (soundonoff_game)
				{
					MediaPlayer mp = MediaPlayer.create(getBaseContext(),R.raw.ok);
					mp.start();
					//Release resources
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				
				Intent intent6 = new Intent();
				intent6.setClass(StartMathActivity.this, MathPlus.class);
				intent6.putExtra("GAMEMODE" ,5);
				startActivity(intent6);
			
			}
		});
	
		btnmain_07.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				btnmain_07.setBackgroundResource(R.drawable.button_mathpuzzle_select);
				
				if (soundonoff_game) {
					MediaPlayer mp = MediaPlayer.create(getBaseContext(),R.raw.ok);
					mp.start();
					//Release resources
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {			
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}
				
				// Opens MathQuizActivity instead of MathPlus, with no game-mode extra.
				Intent intent7 = new Intent();
				intent7.setClass(StartMathActivity.this,MathQuizActivity.class);
				startActivity(intent7);
			
			}
		
		});
		
		btn_sound.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) 
			{

				// Flips the flag, the icon and the stored value together; "2" means off and "1"
				// means on, the same encoding leseSound decodes.
				if (soundonoff_game)
				{
					soundonoff_game = false;
					btn_sound.setBackgroundResource(R.drawable.sound_is_off);
					schreibeSound(2);

				} else 
				{
					soundonoff_game = true;
					btn_sound.setBackgroundResource(R.drawable.sound_is_on);
					schreibeSound(1);
				}
			}
		
		});
	

	}

	@Override
	protected void onDestroy() 
	{
		// adView stays null until initGoogleAd runs, for example while the permission dialog is
		// still open; the catch covers that case.
		try 					{ adView.destroy(); }
		catch (NullPointerException e) {}
		// The looping player from onCreate plays until it is released.
		player.release();

		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Same null case as in onDestroy: no banner exists until initGoogleAd has run.
		if (adView != null) 
		{
            adView.pause();
        }
	}

	@Override
	public void onStop() 
	{

		// Stores the current flag, so the value leseSound reads on the next onStart matches what
		// the user last chose.
		if (soundonoff_game)				{schreibeSound(1);}
		else if (!soundonoff_game)		{schreibeSound(2);}
		
		// Pairs with connect() in onStart; after this, ad requests fall back to the branch without
		// location.
		mGoogleApiClient.disconnect();
		super.onStop();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		// Reapplied on every resume, including on tablets, where onCreate did not set fullscreen.
		this.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		if (adView != null) 
		{

            adView.resume();
        }
		
		// Undoes the *_select backgrounds set by the button clicks before a game screen opened.
		btnmain_01.setBackgroundResource(R.drawable.button_plus);
		btnmain_02.setBackgroundResource(R.drawable.button_minus);
		btnmain_03.setBackgroundResource(R.drawable.button_plusminus);
		btnmain_04.setBackgroundResource(R.drawable.button_mal);
		btnmain_05.setBackgroundResource(R.drawable.button_geteilt);
		btnmain_06.setBackgroundResource(R.drawable.button_all);
		btnmain_07.setBackgroundResource(R.drawable.button_mathpuzzle);

		leseSound();
	}
	

	@Override
	protected void onStart() 
	{
		
		super.onStart();
		// Connecting is asynchronous; onConnected follows later and starts location updates.
		mGoogleApiClient.connect();
		
		btnmain_01.setBackgroundResource(R.drawable.button_plus);
		btnmain_02.setBackgroundResource(R.drawable.button_minus);
		btnmain_03.setBackgroundResource(R.drawable.button_plusminus);
		btnmain_04.setBackgroundResource(R.drawable.button_mal);
		btnmain_05.setBackgroundResource(R.drawable.button_geteilt);
		btnmain_06.setBackgroundResource(R.drawable.button_all);
		btnmain_07.setBackgroundResource(R.drawable.button_mathpuzzle);


		leseSound();

	}


	private void leseSound() 
	{
		// If sound.txt is missing, the IOException is ignored and readstring stays null;
		// Integer.parseInt(null) then throws NumberFormatException, a toast appears and read_int
		// keeps its default 1 (sound on).
		String readstring = null;
		int read_int = 1;
		try 
		{
			readstring = leseDateiSound(openFileInput("sound.txt"));
		} 
		catch (IOException e)
		{
		}

		try {
			read_int = Integer.parseInt(readstring);
		} catch (NumberFormatException e) {

				Toast.makeText(this, "Error convert int!", Toast.LENGTH_SHORT).show();
		}

		// Any value other than 1 or 2 ends as off: a stored "3" leaves false and shows the off
		// icon, while "2" does the same and "1" turns sound on.
		soundonoff_game = false;
		
		if (read_int == 1) 	{soundonoff_game = true;}
		if (read_int == 2) 	{soundonoff_game = false;}
	
		if (soundonoff_game) {btn_sound.setBackgroundResource(R.drawable.sound_is_on);}
		if (!soundonoff_game){btn_sound.setBackgroundResource(R.drawable.sound_is_off);}

	}

	/**
	 * Joins all lines without separators, so a file holding "1" yields "1". Closing the reader in
	 * finally also closes fis, even when a read fails.
	 */
	private String leseDateiSound(FileInputStream fis)throws IOException {

		// FileInputStream definiert den String von der Datei sound.txt

		BufferedReader r = new BufferedReader(new InputStreamReader(fis));

		StringBuilder stringBuilder = new StringBuilder();
		try
		{

			String line;
			while ((line = r.readLine()) != null)
			{
				stringBuilder.append(line);
			}
		} 
		finally
		{
			r.close();
		}
		return stringBuilder.toString();

	}

	/**
	 * MODE_PRIVATE replaces the whole file on each call. Errors are ignored, so a failed write
	 * leaves the earlier contents in place.
	 */
	private void schreibeSound(int betrag)
	{
		try
		{

			String betrag_string = String.valueOf(betrag);
			FileOutputStream fos = openFileOutput("sound.txt", MODE_PRIVATE);
			fos.write(betrag_string.getBytes());
			fos.flush();
			fos.close();
		}
		catch (FileNotFoundException e)
		{

		} catch (IOException e) {
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_start, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
		
		
		case R.id.m_sound:

			// Re-reads the file first, so the toggle starts from the stored value rather than the
			// in-memory flag, then switches it like btn_sound does.
			leseSound();
			if (soundonoff_game)
			{
				soundonoff_game = false;
				btn_sound.setBackgroundResource(R.drawable.sound_is_off);
				schreibeSound(2);
			}
			else 
			{
				soundonoff_game = true;
				btn_sound.setBackgroundResource(R.drawable.sound_is_on);
				schreibeSound(1);
			}
			return true;

		case R.id.m_info:
			Dialog dialog = new Dialog(StartMathActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().getAttributes().windowAnimations = R.style.InfoDialogAnimation;

			dialog.setContentView(R.layout.information);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			
			dialog.show();
			return true;
		// Same confirmation dialog as the back key in onKeyDown: yes dismisses it and finishes the
		// activity, no only dismisses it.
		case R.id.beenden:

			final Dialog dialogquit = new Dialog(StartMathActivity.this);
			dialogquit.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogquit.getWindow().getAttributes().windowAnimations = R.style.InfoDialogAnimation;

			dialogquit.setContentView(R.layout.quit);
			dialogquit.setCanceledOnTouchOutside(true);
			dialogquit.setCancelable(true);

			final ImageButton mybutton_yes = dialogquit.findViewById(R.id.button_yes);
			mybutton_yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) 
				{

					mybutton_yes.setImageResource(R.drawable.button_yes_select);

					dialogquit.dismiss();
					finish();

				}
			});
			
			ImageButton m_btn_no = dialogquit.findViewById(R.id.button_no);
			m_btn_no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v)
				{

					m_btn_no.setImageResource(R.drawable.button_no_select);

					dialogquit.dismiss();
				}
			});
			dialogquit.show();

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Returns true only when the rotation is 0 or 180 and width > height, i.e. a device whose
	 * natural orientation is landscape. Example: 1280x800 at ROTATION_0 gives true; 720x1280 at
	 * ROTATION_0 falls through to the next case and ends at false; 1280x800 at ROTATION_90 also
	 * gives false.
	 */
	private boolean isTablet() 
	{

		Display tabdis = getWindowManager().getDefaultDisplay();

		int width = tabdis.getWidth();
		int height = tabdis.getHeight();

		switch(tabdis.getOrientation()){
			case Surface.ROTATION_0:
			case Surface.ROTATION_180:

				if(width > height) return true;

			case Surface.ROTATION_90:
			case Surface.ROTATION_270:

				if(width < height) return false;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Returning true consumes the back key, so the activity closes only through the dialog's
		// yes button; all other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			final Dialog dialogquit = new Dialog(StartMathActivity.this);
			dialogquit.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogquit.getWindow().getAttributes().windowAnimations = R.style.InfoDialogAnimation;

			dialogquit.setContentView(R.layout.quit);
			dialogquit.setCanceledOnTouchOutside(true);
			dialogquit.setCancelable(true);

			final ImageButton mybutton_yes = dialogquit.findViewById(R.id.button_yes);
			mybutton_yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					mybutton_yes.setImageResource(R.drawable.button_yes_select);

					dialogquit.dismiss();

					finish();

				}
			});

			ImageButton m_btn_no = dialogquit.findViewById(R.id.button_no);
			m_btn_no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v)
				{

					m_btn_no.setImageResource(R.drawable.button_no_select);
					dialogquit.dismiss();

				}
			});

			dialogquit.show();

			return true;		}

		return super.onKeyDown(keyCode, event);

	}


	/**
	 * Only onFinish does work; the ticks are ignored.
	 */
	private class MyBannerCount extends CountDownTimer
	{
		public MyBannerCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			ib_myad.setImageResource(R.drawable.leer);
		}

		@Override
		public void onTick(long arg0)
		{

		}
	}

	public class MyCount extends CountDownTimer
	{
		public MyCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{
			// Relies on initGoogleAd having created interstitialAd; until then the static field is
			// null.
			if (interstitialAd.isLoaded()) {showInterstitial();}

		}

		@Override
		public void onTick(long arg0)
		{

		}
	}

	/**
	 * Sleeps 4 ms before seeding Random from the current time, so two calls in quick succession do
	 * not use the same millisecond seed. With (0, 3), nextInt(4) + 0 gives 0..3. max must be at
	 * least min, or nextInt gets a bound of zero or less and throws IllegalArgumentException.
	 */
	private final class RandomCreator {
		public int getRandomInt(final int min, final int max) {
			try {
				TimeUnit.MILLISECONDS.sleep(4);
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
			return new Random(System.currentTimeMillis()).nextInt(max - min + 1) + min;
		}
	}

	private boolean initGoogleAd()
	{
		// Each call creates a new banner and adds it to linearLayoutAdmainone, and it also
		// replaces the static interstitialAd.
		adView = new AdView(this);
		adView.setAdUnitId(MY_BANNER_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		LinearLayout mLayoutad = findViewById(R.id.linearLayoutAdmainone);
		mLayoutad.addView(adView);

		AdRequest adRequest;
		// Location is attached only with permission granted and the client connected;
		// getLastLocation can return null when no location is cached.
		if (ActivityCompat.checkSelfPermission(StartMathActivity.this,
				android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || !mGoogleApiClient.isConnected()) {
			adRequest = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID")
					.setGender(AdRequest.GENDER_MALE)
					.build();

			adView.loadAd(adRequest);
		}
		else {
			adRequest = new AdRequest.Builder()
					.addTestDevice("YOUR_TEST_DEVICE_ID")
					.setGender(AdRequest.GENDER_MALE)
					.setLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient))
					.build();

			adView.loadAd(adRequest);
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(MY_INTERSTITAL_UNIT_ID);
		// Reloading in onAdClosed means a fresh interstitial is being fetched right after one is
		// dismissed, ready for the next showInterstitial.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed()
			{
				loadInterstitial();
			}

			@Override
			public void onAdLoaded()
			{

			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
			}

		});

		// First interstitial load; later loads come only from onAdClosed.
		loadInterstitial();

		return true;
	}

	/**
	 * Checks mobile first and checks Wi-Fi only when mobile is absent or not CONNECTED. Any
	 * exception, such as a missing service, gives false.
	 */
	private boolean isNetworkOnline( ) {
		boolean status = false;
		try{
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			if (netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED) {
				status= true;
			}
			else {
				netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

				if(netInfo!=null && netInfo.getState()== NetworkInfo.State.CONNECTED)
					status= true;
			}
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
		return status;

	}

/**
 * ***************************************************************************************
 * location
 * ****************************************************************************************
 */


	public boolean checkLocationPermission()
	{
		// Returns false while the permission dialog is pending; ads then start from
		// onRequestPermissionsResult instead.
		if (ContextCompat.checkSelfPermission(this,
				android.Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(this,
					new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
					MY_PERMISSIONS_REQUEST_LOCATION);
			return false;
		}
		else
		{
			initGoogleAd();
			return true;
		}
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		// Asks for high-accuracy updates every 20000 ms (20 s). onLocationChanged ignores each
		// fix, so the location only reaches ads through getLastLocation in the ad requests.
		mLocationRequest = LocationRequest.create();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setInterval(20000);

		// requestLocationUpdates throws SecurityException without the permission, so it runs only
		// when fine location is granted.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		}

	}

	@Override
	public void onConnectionSuspended(int i) {}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {}

	@Override
	public void onLocationChanged(Location location) {}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults)
	{
		// Granted, denied and cancelled (empty grantResults) all lead to initGoogleAd; the result
		// only decides whether later ad requests can carry a location.
		switch (requestCode)
		{
			case MY_PERMISSIONS_REQUEST_LOCATION:
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					if (ContextCompat.checkSelfPermission(this,
							Manifest.permission.ACCESS_FINE_LOCATION)
							== PackageManager.PERMISSION_GRANTED)
					{
						initGoogleAd();
					}
				}
				else
				{
					initGoogleAd();
				}
			}


		}
	}

	/**
	 * Advertising
	 */


	private String getErrorReason(int errorCode) {
		// Unknown error codes fall through the switch and return the empty string.
		String errorReason = "";
		switch (errorCode) {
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
		return errorReason;
	}


	public void loadInterstitial()
	{
		AdRequest adRequest;
		// Same location rule as the banner request in initGoogleAd, but without the test device
		// and gender settings.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || !mGoogleApiClient.isConnected()) {
			adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
		else {
			adRequest = new AdRequest.Builder()
					.setLocation(LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient))
					.build();
			interstitialAd.loadAd(adRequest);

		}
	}

	/**
	 * Static, so MyCount can call it without an instance; it does nothing when no ad is loaded,
	 * and the counter resets only when an ad is shown.
	 */
	public static void showInterstitial() {

		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
			interstitial_counter = 0;
		}
	}
}
