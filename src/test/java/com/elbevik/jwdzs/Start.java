/*
 * Starts the app under Robolectric, its host here: the splash screen, then the game activity it
 * starts, then one command a line from standard input, called as the native game calls the Java
 * side (see README.md). Not a test: its name keeps it out of the test suite.
 */
package com.elbevik.jwdzs;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.eazygame.GameRender;
import com.eazygame.SoundManager;
import com.quicksdk.User;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Runs as a JUnit class so that Robolectric's runner can build the Android environment. The single
 * start method is the whole interactive session.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		// Runs only this class. Each failure's trace is printed, and the process exits with 0 on
		// success and 1 otherwise.
		Result result = JUnitCore.runClasses(Start.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// One second of clock runs the splash's delayed onSplashStop, so the splash has recorded
		// the game's intent by the next line.
		looper.idleFor(Duration.ofSeconds(1));
		ActivityController<GameActivityEazyGame> controller = Robolectric
				.buildActivity(GameActivityEazyGame.class, shadowOf(splash).getNextStartedActivity()).setup();
		GameActivityEazyGame game = controller.get();
		System.out.println("up: " + game.getLocalClassName() + ", glView " + (game.findViewById(R.id.glView) != null)
				+ ", textField " + (game.findViewById(R.id.textField) != null) + ", portrait "
				+ (game.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Reads UTF-8 lines until end of input. After every command the looper is idled so that
		// posted UI work, such as a logout or a dialog dismissal, takes effect before the next
		// line.
		for (String line; (line = in.readLine()) != null; looper.idle()) {
			// Whitespace splitting cannot produce empty words, so "-" is used for an empty
			// argument; for example "role 0 - S7 r1 Ann - - 100 - -" passes empty strings where
			// the dashes are. The loop starts at 1 so the command word itself is never blanked.
			String[] w = line.trim().split("\\s+");
			for (int i = 1; i < w.length; i++)
				if (w[i].equals("-"))
					w[i] = "";
			try {
				// The key joins the command with its word count, so "pay o1 g1 Gem Shiny 1 6 x"
				// becomes "pay/8". A wrong number of arguments, or a blank line (which gives
				// "/1"), falls through to unknown command.
				switch (w[0] + "/" + w.length) {
					case "login/1":
						GameActivityEazyGame.login();
						break;
					case "logout/1":
						GameActivityEazyGame.logout();
						break;
					case "role/11":
						GameActivityEazyGame.submitExtraData(w[1], w[2], w[3], w[4], w[5], w[6], w[7], w[8], w[9], w[10]);
						break;
					case "pay/8":
						GameActivityEazyGame.pay(w[1], w[2], w[3], w[4], w[5], w[6], w[7]);
						break;
					case "switch/1":
						// This goes through the SDK user's account switch, which signs in a new
						// guest through the game's switch listener.
						User.getInstance().switchAccount(game);
						break;
					case "pause/1":
						controller.pause();
						System.out.println("game running " + game.isGameRunning + ", render paused " + GameRender.paused
								+ ", sound paused " + SoundManager.paused);
						break;
					case "resume/1":
						controller.resume();
						System.out.println("game running " + game.isGameRunning + ", render paused " + GameRender.paused);
						break;
					case "back/1":
						game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
						// Shows the latest dialog's title and message, and the words in brackets
						// name the two follow-up commands.
						ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
						System.out.println("dialog " + dialog.getTitle() + ": " + dialog.getMessage()
								+ " (stay, exit)");
						break;
					case "stay/1":
						press(DialogInterface.BUTTON_POSITIVE);
						break;
					case "exit/1":
						press(DialogInterface.BUTTON_NEUTRAL);
						break;
					default:
						System.out.println("unknown command: " + line);
				}
			} catch (NumberFormatException e) {
				System.out.println("bad number: " + e.getMessage());
			}
		}
	}

	/**
	 * Acts only on the most recent dialog while it is still showing. It idles after the click so
	 * the dismissal runs before printing whether the dialog stayed open.
	 */
	private static void press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing()) {
			System.out.println("no exit dialog is open");
			return;
		}
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("dialog open " + dialog.isShowing());
	}
}
