/*
 * Stand-in for the QuickSDK listener of the result of SDK initialisation.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String code, String error);
}
