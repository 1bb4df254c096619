/*
 * Shows a splash screen on a white background using the QuickSDK splash base class. When the base
 * class reports that the splash has stopped, it starts the game activity and finishes itself.
 */
package com.elbevik.jwdzs;

import android.content.Intent;
import android.graphics.Color;

import com.eazygame.GameGLSurfaceView;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
	GameGLSurfaceView mGLView;

	public static SplashActivity mContext;
	private final int SPLASH_DISPLAY_LENGHT = 2000;

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

	@Override
	public void onSplashStop() {
		System.out.println("闪屏结束.... 0");
		Intent started = new Intent(SplashActivity.this,
				GameActivityEazyGame.class);
		startActivity(started);
		finish();
		System.out.println("闪屏结束.... 1");
	}
}
