/*
 * Stand-in for the engine's activity base class; the native engine is not rebuilt. It keeps the
 * state it is given, and its game thread runs no game.
 */
package com.eazygame;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class GameActivity extends Activity implements Runnable {
	public Context app;
	public int channelId;
	public boolean isSupportEs2;
	public boolean isGameRunning;
	public String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = getApplication();
	}

	/** The engine hands the package details to native code; nothing here reads them. */
	public void initPackageInfo() {
	}

	public String getPath() {
		return getFilesDir().getPath();
	}

	public void initPaths(String path) {
		this.path = path;
	}

	/** The native game loop would run here. */
	public void run() {
	}
}
