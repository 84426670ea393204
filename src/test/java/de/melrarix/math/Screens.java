/*
 * Static helpers shared by the screen tests. They set up Robolectric's media and frame shadows,
 * run the main looper's clock on in small steps, and read what views show: text, background and
 * image resource ids, and countdown seconds. They also fill in and confirm dialogs and read and
 * write files in the app's files directory. The class keeps no state of its own, and every helper
 * acts on whatever Robolectric currently shows.
 */
package de.melrarix.math;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** What the tests do as a user, and read as a user sees it, on the screens under Robolectric. */
final class Screens {

	/**
	 * Static helpers only; no instances.
	 */
	private Screens() {}

	/**
	 * Sets up the host as a device runs: Robolectric has no media files, so every sound gets a
	 * length (the start screen's silent sound loops, so it is long: a short looping sound never
	 * lets the clock on), and animation frames come with the clock instead of moving it on, as
	 * the game's one-second countdowns need.
	 */
	static void prepare() {
		// Every data source reports a length of 100,000 ms and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100_000, 0));
		// With the choreographer paused, frames run only as the looper clock reaches them.
		ShadowChoreographer.setPaused(true);
	}

	/**
	 * Lets the main looper's clock run on, with every delay and timer due in that time. It goes in
	 * steps shorter than a frame, so that each drawing frame comes in its time and lifts the
	 * barrier that holds the timers' messages meanwhile.
	 */
	static void idle(long millis) {
		// Steps of at most 10 ms: idle(25) runs 10, 10 and 5 ms. Zero or a negative value does
		// nothing.
		for (long step; millis > 0; millis -= step) {
			step = Math.min(millis, 10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
		}
	}

	static int background(View view) {
		// Compares by the resource id the drawable was loaded from, not by drawable object.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static int image(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String text(View view) {
		// Throws ClassCastException for any view that is not a TextView.
		return ((TextView) view).getText().toString();
	}

	/** The seconds that a countdown such as "07 sec." shows. */
	static int seconds(View countdown) {
		// "07 sec." gives 7; text such as "Correct" throws NumberFormatException.
		return Integer.parseInt(text(countdown).replace(" sec.", ""));
	}

	/** Waits, as a player would, until the countdown shows the given seconds. */
	static void waitForSeconds(View countdown, int wanted) {
		while (text(countdown).isEmpty() || seconds(countdown) > wanted) idle(50);
		// The loop stops at the first value at or below wanted; if a 50 ms step skipped wanted,
		// the test fails here.
		if (seconds(countdown) != wanted) throw new AssertionError("countdown jumped past " + wanted);
	}

	static Dialog shownDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// null when no dialog was shown or the latest one has been closed.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Types a name into the shown highscore dialog and confirms it with OK. */
	static void enterName(String name) {
		Dialog dialog = shownDialog();
		if (dialog == null) throw new AssertionError("no name dialog");
		((EditText) dialog.findViewById(R.id.editName)).setText(name);
		dialog.findViewById(R.id.Button_ok_plus).performClick();
		// OK must close the dialog; a dialog left open fails the test.
		if (dialog.isShowing()) throw new AssertionError("OK leaves the name dialog open");
	}

	/** The text of a dialog whose layout is a single TextView. */
	static String dialogText(Dialog dialog) {
		// Reads the first child of the dialog's content frame.
		ViewGroup content = dialog.findViewById(android.R.id.content);
		return text(content.getChildAt(0));
	}

	static File file(String name) {
		// The same directory the app uses for highscore.txt and sound.txt.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static String readFile(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	static void writeFile(String name, String content) throws IOException {
		// Creates the files directory first, so a file can be seeded before any activity has run.
		file(name).getParentFile().mkdirs();
		Files.write(file(name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}
}
