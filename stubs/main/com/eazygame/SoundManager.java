/*
 * Stand-in for the engine's sound; it plays nothing and only keeps whether it is paused.
 */
package com.eazygame;

public class SoundManager {
	public static boolean paused;

	public static void OnPause() {
		paused = true;
	}

	public static void OnResume() {
		paused = false;
	}
}
