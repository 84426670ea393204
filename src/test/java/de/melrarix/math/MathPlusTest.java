/*
 * Drives the arithmetic quiz screen under Robolectric as a player would. Each test opens the
 * screen with a GAMEMODE extra and reads the shown equation from its number buttons and operator
 * images. It works out the right answer and taps buttons while the main looper's clock is run on
 * by hand. The helpers chain: expectedAnswer computes the value, rightAnswer finds the one button
 * carrying it and checks that the four choices differ, and wrongAnswer and answerRight build on
 * rightAnswer. The field a always holds the activity from the latest start call, so every helper
 * reads the screen opened last.
 */
package de.melrarix.math;

import static de.melrarix.math.Screens.background;
import static de.melrarix.math.Screens.dialogText;
import static de.melrarix.math.Screens.enterName;
import static de.melrarix.math.Screens.idle;
import static de.melrarix.math.Screens.image;
import static de.melrarix.math.Screens.readFile;
import static de.melrarix.math.Screens.seconds;
import static de.melrarix.math.Screens.shownDialog;
import static de.melrarix.math.Screens.text;
import static de.melrarix.math.Screens.waitForSeconds;
import static de.melrarix.math.Screens.writeFile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MathPlusTest {

	/**
	 * The four answer choices; rightAnswer expects exactly one of them to show the right number.
	 */
	private static final int[] ANSWERS = {R.id.Button_05_plus, R.id.Button_06_plus, R.id.Button_07_plus, R.id.Button_08_plus};
	/**
	 * The file content expected after the screen opens with no highscore file: five name;score
	 * pairs in one semicolon-separated line, with the fifth name keeping its space before the
	 * dots.
	 */
	private static final String DEFAULT_TABLE =
			"Name1...........; 0;Name2...........; 0;Name3...........; 0;Name4...........; 0;Name5 ...........; 0";

	private MathPlus a;

	@Before
	public void setUp() {
		// Must run before any activity is built, so that sounds have a length and animation frames
		// wait for the clock.
		Screens.prepare();
	}

	/** Opens the quiz as the menu does and waits for the first question. */
	private void start(int mode) {
		// The GAMEMODE extra picks the kind of question; these tests use 0 to 5, the values the
		// menu's first six buttons send.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MathPlus.class).putExtra("GAMEMODE", mode);
		a = Robolectric.buildActivity(MathPlus.class, intent).setup().get();
		// 900 ms of clock is what the tests let pass before the first question can be read.
		idle(900);
	}

	private View view(int id) {
		return a.findViewById(id);
	}

	private int number(int id) {
		// trim lets the number parse even if the button text has spaces around it.
		return Integer.parseInt(text(view(id)).trim());
	}

	/** The number that makes the shown equation true, read from its operator images. */
	private int expectedAnswer() {
		// For times and divide the equation is x op y = ?, so the answer is x*y or x/y with
		// integer division, for example 12 / 4 = 3. Otherwise Button_04 shows the result and the
		// answer is the third operand, as in 9 + 4 - ? = 8, which gives 9 + 4 - 8 = 5.
		int x = number(R.id.Button_01_plus), y = number(R.id.Button_02_plus);
		int op1 = image(a.findViewById(R.id.image_rechenzeichen_01_plus));
		int op2 = image(a.findViewById(R.id.image_rechenzeichen_02_plus));
		if (op1 == R.drawable.mal) return x * y;
		if (op1 == R.drawable.geteilt) return x / y;
		int r = number(R.id.Button_04_plus);
		if (op1 == R.drawable.plus2 && op2 == R.drawable.plus2) return r - x - y;
		if (op1 == R.drawable.minus && op2 == R.drawable.minus) return x - y - r;
		// Any other pairing of operator images fails the test here instead of yielding a wrong
		// number.
		assertTrue(op1 == R.drawable.plus2 && op2 == R.drawable.minus);
		return x + y - r;
	}

	private Button rightAnswer() {
		int expected = expectedAnswer();
		Button right = null;
		// Collecting the values in a set proves that no two choices are equal, so the matching
		// button cannot be ambiguous.
		Set<Integer> values = new HashSet<>();
		for (int id : ANSWERS) {
			values.add(number(id));
			if (number(id) == expected) right = a.findViewById(id);
		}
		assertEquals("four different answers", 4, values.size());
		assertNotNull("one answer is right", right);
		return right;
	}

	private Button wrongAnswer() {
		Button right = rightAnswer();
		// Compares view identity and returns the first choice that is not the right button.
		for (int id : ANSWERS) if (view(id) != right) return a.findViewById(id);
		// Reached only if all four ids resolve to the right button, which the distinct-values
		// check already rules out.
		throw new AssertionError();
	}

	/** Answers right and returns the points that this earns at level 1. */
	private int answerRight() {
		// The countdown is read before the click, because the click replaces its text with
		// "Correct". At level 1 a right answer is worth ten points per second left, so 18 seconds
		// left earns 180.
		int points = 10 * seconds(view(R.id.textViewplus_countdown_01));
		rightAnswer().performClick();
		return points;
	}

	@Test
	public void eachModeAsksAQuestionWithOneRightAnswerAndACountdown() {
		// Each pass builds a fresh activity and reassigns a, so later helpers read only the newest
		// screen.
		for (int mode = 0; mode <= 5; mode++) {
			start(mode);
			rightAnswer();
			String before = text(view(R.id.textViewplus_countdown_01));
			idle(2000);
			// Two seconds of clock must change the countdown text, which shows that it ticks.
			assertNotEquals(before, text(view(R.id.textViewplus_countdown_01)));
		}
	}

	@Test
	public void rightAnswersScoreAndTheTenthOpensTheNextLevel() {
		start(0);
		int points = 0;
		for (int question = 1; question <= 10; question++) {
			Button right = rightAnswer();
			points += answerRight();
			// A right answer turns its own button green.
			assertEquals(R.drawable.button_green_xl, background(right));
			assertEquals("Pts: " + points, text(view(R.id.textViewplus_punkte)));
			// 1600 ms lets the feedback pass and the next question appear.
			idle(1600);
		}
		// After the tenth right answer the big text sums up the points and announces the next
		// level.
		assertEquals("Points: " + points + "\n\nStart level 2 ...", text(view(R.id.textViewplus_punkte_big)));
		assertEquals(View.VISIBLE, view(R.id.Button_nextlevel_plus).getVisibility());

		view(R.id.Button_nextlevel_plus).performClick();
		// The next level's first question needs the same 900 ms as the first one.
		idle(900);
		rightAnswer();
		assertEquals("level 2 has 17 s, the first tick shows 15", 15, seconds(view(R.id.textViewplus_countdown_01)));
	}

	@Test
	public void playGoesOnPastLevel16AndPastTheEndOfEveryLevelTable() {
		// Plus, minus and plus-minus read tables of their own; level_time ends at 16, the rest at 20.
		for (int mode = 0; mode <= 2; mode++) {
			start(mode);
			// 21 full levels pass both table ends, 16 and 20, so the checks below run in level 22.
			for (int level = 1; level <= 21; level++) {
				for (int question = 1; question <= 10; question++) {
					rightAnswer().performClick();
					// 1250 ms between answers is enough here for the next question to be shown.
					idle(1250);
				}
				view(R.id.Button_nextlevel_plus).performClick();
				idle(900);
			}
			// The first tick shows the level time minus two (17 s shows 15, 22 s shows 20), so 7 s
			// would show 5; the bound allows one second more.
			assertTrue("level 22 has level 16's 7 s", seconds(view(R.id.textViewplus_countdown_01)) <= 6);
			for (int question = 1; question <= 2; question++) {
				rightAnswer().performClick();
				// Right after a correct tap the countdown shows "Correct" instead of seconds,
				// which proves the answer was accepted.
				assertEquals("Correct", text(view(R.id.textViewplus_countdown_01)));
				idle(1250);
			}
		}
	}

	@Test
	public void aWrongAnswerEndsTheGameAndMainMenuCloses() {
		start(3);
		Button right = rightAnswer();
		wrongAnswer().performClick();
		// Even after a wrong tap the right button turns green to show the answer.
		assertEquals(R.drawable.button_green_xl, background(right));
		// 2800 ms lets the game-over screen appear.
		idle(2800);
		assertEquals("Points: 0", text(view(R.id.textViewplus_punkte_big)));
		assertEquals(R.drawable.smilie_game_over, background(view(R.id.imageViewplus_smilie_gameover)));
		// With zero points the game asks for no name.
		assertNull("no score, no name dialog", shownDialog());

		view(R.id.Button_mainmenu_plus).performClick();
		// The main menu button finishes the activity instead of starting another screen.
		assertTrue(a.isFinishing());
	}

	@Test
	public void timeRunningOutEndsTheGameAndANewBestScoreIsStoredByName() throws Exception {
		start(0);
		int points = answerRight();
		// 1600 ms brings the next question; the 26 s after it outlast level 1's 22 s, so time runs
		// out.
		idle(1600);
		idle(26000);
		assertEquals(View.VISIBLE, view(R.id.Button_restart_plus).getVisibility());
		// Any positive score beats the all-zero default table, so it takes first place.
		assertEquals(R.drawable.place1, background(view(R.id.imageViewplus_smilie_gameover)));
		assertEquals("Points: " + points, text(view(R.id.textViewplus_punkte_big)));

		enterName("Alexander the Great of Macedon");
		// The name is cut to its first 15 characters followed by "..".
		String name = "Alexander the G..";
		// The new row goes to the top, and the old fifth row drops out so that the table keeps
		// five rows.
		assertEquals(name + ";" + points + ";Name1...........; 0;Name2...........; 0;Name3...........; 0;Name4...........; 0",
				readFile("highscore.txt"));
		assertEquals("1. " + name, text(view(R.id.textViewplus_name_01)));
		assertEquals(String.valueOf(points), text(view(R.id.textViewplus_punkte_01)));

		view(R.id.Button_restart_plus).performClick();
		idle(900);
		assertEquals("Pts: 0", text(view(R.id.textViewplus_punkte)));
		// Restart resets the points and the level.
		assertEquals("level 1 again: 22 s, the first tick shows 20", 20, seconds(view(R.id.textViewplus_countdown_01)));
		rightAnswer();
	}

	@Test
	public void pauseStopsTheCountdownAndGoesOnFromThere() {
		start(1);
		// Three seconds move the countdown off its first value before pausing.
		idle(3000);
		View countdown = view(R.id.textViewplus_countdown_01);
		int left = seconds(countdown);
		view(R.id.Button_pause_plus).performClick();
		assertEquals(R.drawable.pause, background(view(R.id.imageViewplus_smilie_gameover)));
		idle(5000);
		// Five seconds of clock while paused leave the shown seconds unchanged.
		assertEquals(left, seconds(countdown));

		view(R.id.Button_pause_plus).performClick();
		idle(10);
		int resumed = seconds(countdown);
		// Right after resuming, the test accepts the same value or one second more.
		assertTrue(resumed == left || resumed == left + 1);
		idle(2000);
		// The countdown runs again after resuming.
		assertTrue(seconds(countdown) < resumed);
	}

	@Test
	public void menuShowsTheRulesSwitchesSoundAndGoesBack() throws Exception {
		start(2);
		shadowOf(a).clickMenuItem(R.id.plus_rules);
		assertEquals(a.getString(R.string.rules), dialogText(shownDialog()));

		assertEquals("no sound.txt yet: sound is on", R.drawable.sound_is_on, background(view(R.id.Button_sound_plus)));
		shadowOf(a).clickMenuItem(R.id.plus_sound_plus);
		// sound.txt holds "2" for off; the menu tests show "1" for on.
		assertEquals("2", readFile("sound.txt"));
		assertEquals(R.drawable.sound_is_off, background(view(R.id.Button_sound_plus)));

		shadowOf(a).clickMenuItem(R.id.plus_back);
		// The back menu item finishes the activity.
		assertTrue(a.isFinishing());
	}

	@Test
	public void aMissingHighscoreFileIsWrittenWithFiveDefaultRowsAndShown() throws Exception {
		start(4);
		// Opening a screen with no highscore file writes the default table at once.
		assertEquals(DEFAULT_TABLE, readFile("highscore.txt"));
		assertEquals("5. Name5 ...........", text(view(R.id.textViewplus_name_05)));
		// Scores are shown as they stand in the file, leading space included.
		assertEquals(" 0", text(view(R.id.textViewplus_punkte_05)));
	}

	@Test
	public void aScoreBetweenTwoStoredOnesLandsBetweenThemAndTheFifthDropsOut() throws Exception {
		// Seeds five rows so that a score of 150 falls between D's 100 and C's 300.
		writeFile("highscore.txt", "A;500;B;400;C;300;D;100;E;50");
		start(0);
		// Answering when the countdown shows 15 fixes the score at 10 × 15 = 150.
		waitForSeconds(view(R.id.textViewplus_countdown_01), 15);
		int points = answerRight();
		idle(1600);
		wrongAnswer().performClick();
		idle(2800);
		// 150 beats D and E, so it ranks fourth.
		assertEquals(R.drawable.place4, background(view(R.id.imageViewplus_smilie_gameover)));
		enterName("Eve");
		// Eve takes the fourth row, D moves down to fifth and E's 50 drops out.
		assertEquals("A;500;B;400;C;300;Eve..............;" + points + ";D;100", readFile("highscore.txt"));
		assertEquals("5. D", text(view(R.id.textViewplus_name_05)));
	}

	@Test
	public void aScoreEqualToTheLowestStoredOneIsNotEntered() throws Exception {
		// The lowest stored score is exactly 150, the score earned below.
		String table = "A;900;B;800;C;700;D;600;E;150";
		writeFile("highscore.txt", table);
		start(0);
		waitForSeconds(view(R.id.textViewplus_countdown_01), 15);
		assertEquals(150, answerRight());
		idle(1600);
		wrongAnswer().performClick();
		idle(2800);
		// A score that only equals the fifth row does not beat it: no dialog opens and the file
		// stays as it was.
		assertNull(shownDialog());
		assertEquals(R.drawable.smilie_game_over, background(view(R.id.imageViewplus_smilie_gameover)));
		assertEquals(table, readFile("highscore.txt"));
	}

	@Test
	public void cancelInTheNameDialogStoresNothing() throws Exception {
		start(0);
		answerRight();
		idle(1600);
		wrongAnswer().performClick();
		idle(2800);
		// Cancel closes the name dialog and leaves the default table written at start unchanged.
		shownDialog().findViewById(R.id.Button_cancel_plus).performClick();
		assertNull(shownDialog());
		assertEquals(DEFAULT_TABLE, readFile("highscore.txt"));
	}
}
