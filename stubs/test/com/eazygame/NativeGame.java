/*
 * Stand-in for the native game libTTMX, which is not rebuilt: a Robolectric shadow of the native
 * methods of GameActivityEazyGame that prints and keeps each call native code receives.
 */
package com.eazygame;

import com.elbevik.jwdzs.GameActivityEazyGame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(GameActivityEazyGame.class)
public class NativeGame extends ShadowActivity {
	public static final List<String> received = new ArrayList<>();

	private static void receive(String call) {
		System.out.println("native " + call);
		received.add(call);
	}

	@Implementation
	protected static void nativeGameLogin(String sid, String ssid) {
		receive("nativeGameLogin " + sid + " " + ssid);
	}

	@Implementation
	protected static void nativeGameLogout() {
		receive("nativeGameLogout");
	}

	@Implementation
	protected static void nativePaymentResultSuccess(String orderID) {
		receive("nativePaymentResultSuccess " + orderID);
	}
}
