/*
 * Stand-in for the QuickSDK listener of the result of a switch to another account.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String code, String error);

	void onCancel();
}
