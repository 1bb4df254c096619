/*
 * Stand-in for the QuickSDK listener of the result of a sign-out.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String code, String error);
}
