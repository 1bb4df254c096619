package com.elbevik.jwdzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.eazygame.GameGLSurfaceView;
import com.eazygame.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityEazyGameTest {
	@Test
	public void splashStartsTheGameWhichSetsItselfUp() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(GameActivityEazyGame.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		GameActivityEazyGame game = Robolectric.buildActivity(GameActivityEazyGame.class, started).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());
		assertSame(GameGLSurfaceView.mainView, game.findViewById(R.id.glView));
		assertSame(game.findViewById(R.id.textField), GameGLSurfaceView.mainView.textField);
		assertSame(game, GameActivityEazyGame.mContext);
		GameActivityEazyGame.login();
		System.out.println(NativeGame.received);
	}
}
