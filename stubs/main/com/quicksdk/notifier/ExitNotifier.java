/*
 * Stand-in for the QuickSDK listener of the result of the SDK exit.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String code, String error);
}
