/*
 * Stand-in for the engine's native renderer; it renders nothing and only keeps whether it is paused.
 */
package com.eazygame;

public class GameRender {
	public static boolean paused;

	public static void nativeOnPause() {
		paused = true;
	}

	public static void nativeOnResume() {
		paused = false;
	}
}
