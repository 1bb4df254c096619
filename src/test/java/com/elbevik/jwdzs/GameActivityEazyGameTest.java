/*
 * Drives GameActivityEazyGame under Robolectric against the stub SDK singletons and the NativeGame
 * shadow, which appends every native call to one static list. Each test gets a freshly set-up
 * activity, but QuickSDK, User, Payment, the stored account and the received list are static and
 * shared across tests, so setup resets what the assertions read. Work that the game posts to the
 * main looper, such as logout and dialog clicks, only runs when a test idles the looper, so tests
 * call idle() before checking its effects.
 */
package com.elbevik.jwdzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.eazygame.GameGLSurfaceView;
import com.eazygame.GameRender;
import com.eazygame.NativeGame;
import com.eazygame.SoundManager;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowKeyguardManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityEazyGameTest {
	/**
	 * This is the same list the NativeGame shadow fills, so it keeps entries between tests unless
	 * it is cleared.
	 */
	private final List<String> received = NativeGame.received;
	private ActivityController<GameActivityEazyGame> controller;
	private GameActivityEazyGame game;

	@Before
	public void startGame() {
		// setup() takes the activity through create, start and resume, so each test begins with a
		// running game.
		controller = Robolectric.buildActivity(GameActivityEazyGame.class).setup();
		game = controller.get();
		// The account is static and outlives each test's activity.
		GameActivityEazyGame.logout();
		// Cleared after the logout so that anything the logout recorded is not counted by the
		// test.
		received.clear();
	}

	/**
	 * Runs the main-looper tasks that are already due without advancing the clock, so delayed
	 * tasks stay queued.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void splashStartsTheGameWhichSetsItselfUp() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// The splash posts onSplashStop 1000 ms later, so moving the clock one second is exactly
		// enough to start the game activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivityEazyGame.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		QuickSDK.getInstance().setLoginNotifier(null);
		game = Robolectric.buildActivity(GameActivityEazyGame.class, started).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
		// mainView is whichever GameGLSurfaceView was constructed last, so this shows that the new
		// layout's glView replaced the one from startGame.
		assertSame(GameGLSurfaceView.mainView, game.findViewById(R.id.glView));
		assertSame(game.findViewById(R.id.textField), GameGLSurfaceView.mainView.textField);
		assertSame(game, GameActivityEazyGame.mContext);
		assertTrue(QuickSDK.getInstance().loginNotifier != null);
	}

	@Test
	public void loginOpensTheSdkLoginEachTimeAndPassesItsUserToNativeCode() {
		// With no stored account, each login goes to User.login, which signs in a fresh random
		// guest, so the two calls differ; the regex expects two space-free words, the uid and the
		// token.
		GameActivityEazyGame.login();
		GameActivityEazyGame.login();
		assertEquals(2, received.size());
		assertTrue(received.get(0).matches("nativeGameLogin \\S+ \\S+"));
		assertNotEquals(received.get(0), received.get(1));
	}

	@Test
	public void switchAccountLogsOutThenLoginReplaysTheNewAccount() {
		// Calls the game's registered switch listener directly with a fixed user. After idling,
		// the test expects a native logout and then a login carrying the uid and token ("u2 t2"),
		// not the user name, taken from the stored account without asking the SDK again.
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "Bo", "t2"));
		idle();
		GameActivityEazyGame.login();
		assertEquals(List.of("nativeGameLogout", "nativeGameLogin u2 t2"), received);
	}

	@Test
	public void logoutLogsNativeCodeOutOnTheUiThreadAndForgetsTheAccount() throws Exception {
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "Bo", "t2"));
		received.clear();
		// Logout is called from a thread other than the UI thread. join() makes sure the call has
		// returned, yet nothing is recorded until the looper is idled, so the native logout must
		// run as posted UI work.
		Thread gameThread = new Thread(GameActivityEazyGame::logout);
		gameThread.start();
		gameThread.join();
		assertTrue(received.isEmpty());
		idle();
		assertEquals(List.of("nativeGameLogout"), received);

		// received.get(1) is used because index 0 is the logout. A fresh guest rather than "u2 t2"
		// shows that logout also forgot the stored account.
		GameActivityEazyGame.login();
		assertTrue(received.get(1).startsWith("nativeGameLogin "));
		assertNotEquals("nativeGameLogin u2 t2", received.get(1));
	}

	@Test
	public void roleDataIsKeptForPayOrReportedByItsType() throws Exception {
		User user = User.getInstance();
		user.roleInfo = null;
		// Types "0" and "1" never reach User, so roleInfo stays null. Pay then expects the type
		// "0" role rather than the later type "1" one (server "S7", not "S8"), with its empty
		// fields read as: server id "1", level "1", vip "1", balance "0".
		GameActivityEazyGame.submitExtraData("0", "", "S7", "r1", "Ann", "", "", "100", "", "");
		GameActivityEazyGame.submitExtraData("1", "8", "S8", "r1", "Ann", "2", "60", "100", "5", "2");
		assertNull(user.roleInfo);
		GameActivityEazyGame.pay("o1", "g1", "Gem", "Shiny", "1", "6", "x");
		GameRoleInfo paid = Payment.getInstance().roleInfo;
		assertEquals("1 S7 r1 Ann 1 1 0", String.join(" ", paid.serverID, paid.serverName, paid.gameRoleID,
				paid.gameRoleName, paid.gameUserLevel, paid.vipLevel, paid.gameBalance));

		// Types 2, 3 and 6 are passed on to User. Only "6" marks a newly created role, and the
		// empty ninth argument gives power "0".
		for (String type : new String[] {"2", "3", "6"}) {
			GameActivityEazyGame.submitExtraData(type, "9", "S9", "r2", "Bo", "4", "70", "200", "", "2");
			assertEquals(type.equals("6"), user.isCreateRole);
			assertEquals("9 r2 4 2 70 0", String.join(" ", user.roleInfo.serverID, user.roleInfo.gameRoleID,
					user.roleInfo.gameUserLevel, user.roleInfo.vipLevel, user.roleInfo.gameBalance,
					user.roleInfo.gameRolePower));
		}
	}

	@Test
	public void payOrdersTheItemAndOnlyAPaidAnswerReachesNativeCode() {
		// Count "2" becomes the int 2 and amount "6" becomes the double 6.0. The stub Payment
		// answers with onFailed, so native code receives nothing.
		GameActivityEazyGame.pay("o1", "g1", "Gem", "Shiny", "2", "6", "x");
		OrderInfo order = Payment.getInstance().orderInfo;
		assertEquals("o1 g1 Gem x 2 6.0", order.cpOrderID + " " + order.goodsID + " " + order.goodsName + " "
				+ order.extrasParams + " " + order.count + " " + order.amount);
		assertTrue(received.isEmpty());
		// A paid answer, played by the test: the stand-in never pays.
		QuickSDK.getInstance().payNotifier.onSuccess("o1", "q1", "x");
		// Native code gets the SDK order id "q1", not the game's own order id "o1".
		assertEquals(List.of("nativePaymentResultSuccess q1"), received);

		// Reset first so that the null check shows the bad amount "six" throws before any order
		// reaches Payment.
		Payment.getInstance().orderInfo = null;
		assertThrows(NumberFormatException.class,
				() -> GameActivityEazyGame.pay("o2", "g1", "Gem", "Shiny", "1", "six", "x"));
		assertNull(Payment.getInstance().orderInfo);
	}

	@Test
	public void backOpensTheExitDialogWhoseExitButtonEndsTheGame() {
		// The fifth argument is a repeat count of 1, so this is a held-down repeat; the game
		// ignores it and opens no dialog.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出确认", shadowOf(dialog).getTitle().toString());
		// The positive button only closes the dialog, and the game keeps running.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The game's ExitNotifier ends the process, so the test stops short at the SDK exit call.
		List<String> exits = new ArrayList<>();
		// The neutral button leads to Sdk.exit, which calls whichever exit listener is registered
		// at that moment, so swapping one in just before the click records the exit.
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			public void onSuccess() {
				exits.add("exit");
			}

			public void onFailed(String code, String error) {
			}
		});
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertEquals(List.of("exit"), exits);
	}

	@Test
	public void pauseStopsTheGameAndItsSoundUntilResume() {
		controller.pause();
		assertFalse(game.isGameRunning);
		assertTrue(GameRender.paused);
		assertTrue(SoundManager.paused);
		// While paused, regaining window focus leaves the sound paused.
		game.onWindowFocusChanged(true);
		assertTrue(SoundManager.paused);

		controller.resume();
		assertTrue(game.isGameRunning);
		assertFalse(GameRender.paused);
		// Once resumed, window focus starts the sound again.
		game.onWindowFocusChanged(true);
		assertFalse(SoundManager.paused);
	}

	@Test
	public void isScreenLockedFollowsTheKeyguard() {
		// isScreenLocked is expected to follow the keyguard's restricted-input mode in both
		// directions.
		ShadowKeyguardManager keyguard = shadowOf(game.getSystemService(KeyguardManager.class));
		keyguard.setInRestrictedInputMode(true);
		assertTrue(GameActivityEazyGame.isScreenLocked(game));
		keyguard.setInRestrictedInputMode(false);
		assertFalse(GameActivityEazyGame.isScreenLocked(game));
	}
}
