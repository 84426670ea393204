/*
 * Drives the number puzzle under Robolectric. Each round shows a target and fifteen number
 * buttons, three of which add up to the target, and the player taps numbers into three result
 * slots. The helpers read the buttons, search every triple for one that reaches the target, and
 * solve taps that triple while reading the countdown before the final tap. The field a holds the
 * activity from start. The tests cover slot handling, scoring and level changes, timing out, the
 * highscore file, focus changes, pause, rules and sound.
 */
package de.melrarix.math;

import static de.melrarix.math.Screens.background;
import static de.melrarix.math.Screens.dialogText;
import static de.melrarix.math.Screens.enterName;
import static de.melrarix.math.Screens.idle;
import static de.melrarix.math.Screens.readFile;
import static de.melrarix.math.Screens.seconds;
import static de.melrarix.math.Screens.shownDialog;
import static de.melrarix.math.Screens.text;
import static de.melrarix.math.Screens.waitForSeconds;
import static de.melrarix.math.Screens.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathQuizActivityTest {

	/**
	 * Index i in this array is button i + 1 on the screen, so number(2) reads Button03.
	 */
	private static final int[] NUMBERS = {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05,
			R.id.Button06, R.id.Button07, R.id.Button08, R.id.Button09, R.id.Button10, R.id.Button11, R.id.Button12,
			R.id.Button13, R.id.Button14, R.id.Button15};

	private MathQuizActivity a;

	@Before
	public void setUp() {
		Screens.prepare();
	}

	/** Opens the puzzle as the menu's seventh button does and waits for the first round. */
	private void start() {
		a = Robolectric.buildActivity(MathQuizActivity.class).setup().get();
		// 1600 ms lets the first round appear.
		idle(1600);
	}

	private View view(int id) {
		return a.findViewById(id);
	}

	private int number(int index) {
		return Integer.parseInt(text(view(NUMBERS[index])));
	}

	private int target() {
		return Integer.parseInt(text(view(R.id.Button_Endergebnis_01)));
	}

	private View countdown() {
		return view(R.id.textView_countdown_01);
	}

	/** Three of the fifteen buttons whose numbers add up to the target. */
	private int[] threeThatAddUp() {
		// Tries all 455 index triples i < j < k and returns the first that reaches the target;
		// with 4, 5 and 7 at indices 0, 1 and 2 and a target of 16 it returns {0, 1, 2}.
		for (int i = 0; i < 15; i++)
			for (int j = i + 1; j < 15; j++)
				for (int k = j + 1; k < 15; k++)
					if (number(i) + number(j) + number(k) == target()) return new int[] {i, j, k};
		// Fails the test when the round has no solution.
		throw new AssertionError("no three numbers add up to " + target());
	}

	/** Solves the round and returns the points that this earns at level 1. */
	private int solve() {
		int[] three = threeThatAddUp();
		view(NUMBERS[three[0]]).performClick();
		view(NUMBERS[three[1]]).performClick();
		// Read before the third tap, because that tap completes the sum and the countdown then
		// shows "Correct"; 15 seconds left earn 150 points.
		int points = 10 * seconds(countdown());
		view(NUMBERS[three[2]]).performClick();
		assertEquals("Correct", text(countdown()));
		return points;
	}

	@Test
	public void aRoundShowsATargetAndFifteenNumbersThreeOfWhichAddUp() {
		start();
		// The target always lies between 10 and 18.
		assertTrue(target() >= 10 && target() <= 18);
		for (int id : NUMBERS) assertEquals(View.VISIBLE, view(id).getVisibility());
		threeThatAddUp();
		// Before any tap the countdown shows seconds in the form "NN sec.".
		assertTrue(text(countdown()).endsWith(" sec."));
	}

	@Test
	public void tapsFillAndEmptySlotsAndASlotTapMakesItActive() {
		start();
		int three = number(2);
		// other starts after button 3 and moves on while its number plus button 3's number equals
		// the target, so the two placed numbers never reach the target on their own.
		int other = 3;
		while (three + number(other) == target()) other++;
		View slot1 = view(R.id.Button_Ergebnis_01), slot2 = view(R.id.Button_Ergebnis_02), slot3 = view(R.id.Button_Ergebnis_03);

		// The first tap fills slot 1 and makes the next empty slot, slot 2, the active one.
		view(R.id.Button03).performClick();
		assertEquals(String.valueOf(three), text(slot1));
		assertEquals("the next empty slot is active", R.drawable.button_aufgabe, background(slot2));

		// Tapping slot 3 makes it active, so the next number goes there and slot 2 is skipped.
		slot3.performClick();
		assertEquals(R.drawable.button_aufgabe, background(slot3));
		view(NUMBERS[other]).performClick();
		assertEquals(String.valueOf(number(other)), text(slot3));

		// Tapping a placed button again empties its slot and turns the button blue again, while
		// the other slot keeps its number.
		view(R.id.Button03).performClick();
		assertEquals("a second tap takes the number back", "", text(slot1));
		assertTrue("button 3 is not placed again", text(slot2).trim().isEmpty());
		assertEquals(R.drawable.button_blue, background(view(R.id.Button03)));
		assertEquals(String.valueOf(number(other)), text(slot3));
	}

	@Test
	public void solvedRoundsScoreAndTheTenthOpensTheNextLevel() {
		start();
		int points = 0;
		for (int round = 1; round <= 10; round++) {
			points += solve();
			assertEquals("Pts: " + points, text(view(R.id.textView_punkte)));
			// 3100 ms between rounds lets the next round appear.
			idle(3100);
		}
		// Unlike the quiz, the summary has a single line break before the level line.
		assertEquals("Points: " + points + "\nStart level 2 ...", text(view(R.id.textView_punkte_big)));
		assertEquals(View.VISIBLE, view(R.id.Button_nextlevel).getVisibility());

		view(R.id.Button_nextlevel).performClick();
		idle(1600);
		threeThatAddUp();
		assertEquals("level 2 has 17 s, the first tick shows 15", 15, seconds(countdown()));
	}

	@Test
	public void playGoesOnPastLevel16() {
		start();
		// Sixteen full levels, so the checks below run in level 17, past the end of the level time
		// table.
		for (int level = 1; level <= 16; level++) {
			for (int round = 1; round <= 10; round++) {
				solve();
				idle(2550);
			}
			// An extra 500 ms after the tenth round lets the next-level button appear.
			idle(500);
			view(R.id.Button_nextlevel).performClick();
			idle(1600);
		}
		assertTrue("level 17 has level 16's 7 s", seconds(countdown()) <= 6);
		solve();
		idle(2550);
		solve();
	}

	@Test
	public void timeRunningOutMarksTheRightNumbersAndEndsTheGame() {
		start();
		int target = target();
		// Both buttons are ignored while a round runs: the activity keeps running and the target
		// stays the same.
		view(R.id.Button_restart).performClick();
		view(R.id.Button_mainmenu).performClick();
		assertFalse("restart and main menu wait for game over", a.isFinishing());
		assertEquals(target, target());

		// 23 s outlasts level 1's 22 s; when time runs out, the three numbers that reach the
		// target turn green.
		idle(23000);
		int greens = 0, sum = 0;
		for (int i = 0; i < 15; i++) {
			if (background(view(NUMBERS[i])) == R.drawable.button_green) {
				greens++;
				sum += number(i);
			}
		}
		assertEquals(3, greens);
		assertEquals(target, sum);
		// Three more seconds bring the game-over screen.
		idle(3000);
		assertEquals("Points: 0", text(view(R.id.textView_punkte_big)));
		assertEquals(View.VISIBLE, view(R.id.Button_restart).getVisibility());
		assertEquals(R.drawable.smilie_game_over, background(view(R.id.imageView_smilie_gameover)));
		assertNull("no points, no name dialog", shownDialog());

		view(R.id.Button_restart).performClick();
		idle(1600);
		assertEquals("Pts: 0", text(view(R.id.textView_punkte)));
		assertEquals("level 1 again: 22 s, the first tick shows 20", 20, seconds(countdown()));
		threeThatAddUp();

		// Lets the restarted game time out too, so the main menu button acts again and finishes
		// the activity.
		idle(26000);
		view(R.id.Button_mainmenu).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aScoreBetweenTwoStoredOnesIsStoredByNameAtItsRank() throws Exception {
		writeFile("highscore2.txt", "A;500;B;400;C;300;D;100;E;50");
		start();
		// Solving at 15 seconds left makes the score 150.
		waitForSeconds(countdown(), 15);
		int[] three = threeThatAddUp();
		view(NUMBERS[three[0]]).performClick();
		view(NUMBERS[three[1]]).performClick();
		view(NUMBERS[three[2]]).performClick();
		// 3100 ms brings the next round and the 26 s after it make time run out.
		idle(3100);
		idle(26000);
		// 150 lies between C's 300 and D's 100, so it takes fourth place.
		assertEquals(R.drawable.place4, background(view(R.id.imageView_smilie_gameover)));

		enterName("Bartholomew the Bold");
		// The long name is cut to 15 characters plus "..", inserted at rank 4, and E drops out.
		assertEquals("A;500;B;400;C;300;Bartholomew the..;150;D;100", readFile("highscore2.txt"));
		assertEquals("4. Bartholomew the..", text(view(R.id.textView_name_04)));
		assertEquals("5. D", text(view(R.id.textView_name_05)));
	}

	@Test
	public void aShortOrDamagedHighscoreFileIsReadAsFarAsItGoes() throws Exception {
		// Only two rows, and the first score is not a number.
		writeFile("highscore2.txt", "A;many;B;400");
		start();
		assertEquals("1. A", text(view(R.id.textView_name_01)));
		// A score that is not a number is shown as it stands.
		assertEquals("many", text(view(R.id.textView_punkte_01)));
		assertEquals("400", text(view(R.id.textView_punkte_02)));
		// Rows missing from the file show placeholder text, trailing semicolon included.
		assertEquals("3. Name...........;", text(view(R.id.textView_name_03)));
		assertEquals("0;", text(view(R.id.textView_punkte_05)));
	}

	@Test
	public void focusComingBackKeepsTheCountdownAndAfterAPauseTheNextRoundHasTheFullTime() {
		start();
		waitForSeconds(countdown(), 15);
		a.onWindowFocusChanged(false); // e.g. the notification shade is pulled down and up again
		a.onWindowFocusChanged(true);
		idle(10);
		int back = seconds(countdown());
		// Losing and regaining window focus leaves the countdown at about where it was.
		assertTrue("the countdown goes on from 15", back == 15 || back == 16);

		// Pausing and resuming within the round, then solving it, must not shorten the next
		// round's time.
		view(R.id.Button_pause).performClick();
		view(R.id.Button_pause).performClick();
		solve();
		idle(3100);
		assertEquals("level 1's 22 s again, the first tick shows 20", 20, seconds(countdown()));
	}

	@Test
	public void pauseRulesSoundAndBack() throws Exception {
		start();
		idle(2000);
		int left = seconds(countdown());
		view(R.id.Button_pause).performClick();
		assertEquals(R.drawable.pause, background(view(R.id.imageView_smilie_gameover)));
		idle(5000);
		assertEquals(left, seconds(countdown()));
		view(R.id.Button_pause).performClick();
		idle(10);
		int resumed = seconds(countdown());
		assertTrue(resumed == left || resumed == left + 1);

		// The rules dialog stops the countdown while it is showing.
		shadowOf(a).clickMenuItem(R.id.plus_rules);
		Dialog rules = shownDialog();
		assertEquals(a.getString(R.string.rules2), dialogText(rules));
		int atRules = seconds(countdown());
		idle(5000);
		assertEquals("the rules stop the countdown", atRules, seconds(countdown()));
		rules.cancel();
		idle(10);
		// Cancelling the rules restarts the countdown, and it shows one second less at once.
		assertEquals(atRules - 1, seconds(countdown()));
		idle(2000);
		assertTrue(seconds(countdown()) < atRules - 1);

		shadowOf(a).clickMenuItem(R.id.plus_sound_plus);
		assertEquals("2", readFile("sound.txt"));
		// Switching sound off here also updates this screen's own sound button.
		assertEquals(R.drawable.sound_is_off, background(view(R.id.Button_sound_main)));
		shadowOf(a).clickMenuItem(R.id.plus_back);
		// The back menu item finishes the activity.
		assertTrue(a.isFinishing());
	}
}
