/*
 * Tests the start menu under Robolectric: its buttons, the rotating house ad, and the location
 * permission request whose answer sets up the ad view. It also covers the mode buttons that start
 * the quiz or the puzzle, the sound switch stored in sound.txt and read by the next screen, and
 * the information and quit dialogs. openMenu builds a fresh menu after Screens.prepare for every
 * test, so each test starts from the state the menu leaves right after opening.
 */
package de.melrarix.math;

import static de.melrarix.math.Screens.background;
import static de.melrarix.math.Screens.dialogText;
import static de.melrarix.math.Screens.idle;
import static de.melrarix.math.Screens.image;
import static de.melrarix.math.Screens.readFile;
import static de.melrarix.math.Screens.shownDialog;
import static de.melrarix.math.Screens.writeFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartMathActivityTest {

	private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
	/**
	 * The first six buttons start MathPlus with modes 0 to 5, and the seventh starts the puzzle.
	 */
	private static final int[] MODES = {R.id.Button_one_01, R.id.Button_one_02, R.id.Button_one_03, R.id.Button_one_04,
			R.id.Button_one_05, R.id.Button_one_06, R.id.Button_one_07};

	private StartMathActivity a;

	@Before
	public void openMenu() {
		Screens.prepare();
		a = Robolectric.buildActivity(StartMathActivity.class).setup().get();
	}

	private LinearLayout adLayout() {
		return a.findViewById(R.id.linearLayoutAdmainone);
	}

	@Test
	public void menuShowsItsButtonsAndAHouseAdAndSetsUpAdsOnceLocationIsAnswered() {
		for (int id : MODES) assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.Button_sound_main_one).getVisibility());
		ImageButton houseAd = a.findViewById(R.id.imagebutton_myad);
		List<Integer> banners = Arrays.asList(R.drawable.banner_geoquiz, R.drawable.banner_networksignalinfo,
				R.drawable.banner_scarejoke, R.drawable.banner_wifioverview);
		// The house ad starts with one of four banners, and after about five seconds it switches
		// to the empty image.
		assertTrue(banners.contains(image(houseAd)));
		idle(5100);
		assertEquals(R.drawable.leer, image(houseAd));

		ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
		assertArrayEquals(LOCATION, request.requestedPermissions);
		// No ad view exists until the permission request is answered.
		assertEquals(0, adLayout().getChildCount());
		// A denied answer still sets up the ad view.
		a.onRequestPermissionsResult(request.requestCode, LOCATION, new int[] {PackageManager.PERMISSION_DENIED});
		assertTrue(adLayout().getChildAt(0) instanceof AdView);
	}

	@Test
	public void grantedLocationSetsUpTheAdsWithTheLastFix() {
		// Granting in the shadow application makes later permission checks pass, including in the
		// screens built below.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
		a.onRequestPermissionsResult(StartMathActivity.MY_PERMISSIONS_REQUEST_LOCATION, LOCATION,
				new int[] {PackageManager.PERMISSION_GRANTED});
		assertTrue(adLayout().getChildAt(0) instanceof AdView);

		// Granted before a screen opens: each sets up its ads in onCreate, before its client connects.
		Activity menu = Robolectric.buildActivity(StartMathActivity.class).setup().get();
		Intent quiz = new Intent(RuntimeEnvironment.getApplication(), MathPlus.class).putExtra("GAMEMODE", 0);
		Activity plus = Robolectric.buildActivity(MathPlus.class, quiz).setup().get();
		Activity puzzle = Robolectric.buildActivity(MathQuizActivity.class).setup().get();
		assertTrue(((LinearLayout) menu.findViewById(R.id.linearLayoutAdmainone)).getChildAt(0) instanceof AdView);
		assertTrue(((LinearLayout) plus.findViewById(R.id.linearLayoutAdplus)).getChildAt(0) instanceof AdView);
		assertTrue(((LinearLayout) puzzle.findViewById(R.id.linearLayoutAdmain)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void modeButtonsStartTheirGames() {
		shadowOf(a).getNextStartedActivity(); // the location permission request
		a.findViewById(R.id.Button_one_01).performClick();
		// Only the first button starts its screen after a 350 ms delay; the others start at once.
		assertNull("button 1 waits 350 ms", shadowOf(a).getNextStartedActivity());
		idle(350);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(MathPlus.class.getName(), started.getComponent().getClassName());
		assertEquals(0, started.getIntExtra("GAMEMODE", -1));
		for (int mode = 1; mode <= 5; mode++) {
			a.findViewById(MODES[mode]).performClick();
			started = shadowOf(a).getNextStartedActivity();
			assertEquals(MathPlus.class.getName(), started.getComponent().getClassName());
			assertEquals(mode, started.getIntExtra("GAMEMODE", -1));
		}
		a.findViewById(R.id.Button_one_07).performClick();
		assertEquals(MathQuizActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void soundButtonAndMenuSwitchSoundAndTheNextScreenFollows() throws Exception {
		// Opening the menu leaves "1", sound on, in sound.txt.
		assertEquals("1", readFile("sound.txt"));
		View sound = a.findViewById(R.id.Button_sound_main_one);
		sound.performClick();
		assertEquals("2", readFile("sound.txt"));
		assertEquals(R.drawable.sound_is_off, background(sound));

		// A new puzzle screen reads sound.txt in setup and shows the switched-off state.
		MathQuizActivity puzzle = Robolectric.buildActivity(MathQuizActivity.class).setup().get();
		assertEquals(R.drawable.sound_is_off, background(puzzle.findViewById(R.id.Button_sound_main)));

		// The menu item switches sound back on, and the sound button follows.
		shadowOf(a).clickMenuItem(R.id.m_sound);
		assertEquals("1", readFile("sound.txt"));
		assertEquals(R.drawable.sound_is_on, background(sound));
	}

	@Test
	public void aSoundFileWithoutANumberLeavesSoundOn() throws Exception {
		writeFile("sound.txt", "loud");
		shadowOf(a).clickMenuItem(R.id.m_sound);
		// A file that is not a number shows a toast, and sound counts as on.
		assertEquals("Error convert int!", ShadowToast.getTextOfLatestToast());
		assertEquals("read as on, so switched off", "2", readFile("sound.txt"));
	}

	@Test
	public void informationAndQuitDialogs() {
		shadowOf(a).clickMenuItem(R.id.m_info);
		assertEquals(a.getString(R.string.information), dialogText(shownDialog()));

		shadowOf(a).clickMenuItem(R.id.beenden);
		// No closes the quit dialog and leaves the menu open.
		shownDialog().findViewById(R.id.button_no).performClick();
		assertNull(shownDialog());
		assertFalse(a.isFinishing());

		// The back key opens the same quit dialog as the menu item.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog quit = shownDialog();
		quit.findViewById(R.id.button_yes).performClick();
		// Yes closes the dialog and finishes the menu.
		assertFalse(quit.isShowing());
		assertTrue(a.isFinishing());
	}

	@Test
	public void houseAdOpensTheMarketLinkOfTheAppItShows() {
		ImageButton houseAd = a.findViewById(R.id.imagebutton_myad);
		int banner = image(houseAd);
		shadowOf(a).getNextStartedActivity(); // the location permission request
		houseAd.performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// Maps the banner shown to the app id at the end of the market link; any banner other than
		// the first three counts as wifiscanner.
		String app = banner == R.drawable.banner_geoquiz ? "capitalslite"
				: banner == R.drawable.banner_networksignalinfo ? "telnet"
				: banner == R.drawable.banner_scarejoke ? "scarejoke" : "wifiscanner";
		assertEquals(Uri.parse("http://market.android.com/details?id=de.android." + app), started.getData());
	}
}
