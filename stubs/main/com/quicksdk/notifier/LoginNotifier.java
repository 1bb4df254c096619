/*
 * Stand-in for the QuickSDK listener of the result of a sign-in.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String code, String error);

	void onCancel();
}
