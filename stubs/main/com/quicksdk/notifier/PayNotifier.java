/*
 * Stand-in for the QuickSDK listener of the result of a payment.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String cpOrderID, String orderID, String extrasParams);

	void onFailed(String cpOrderID, String code, String error);

	void onCancel(String cpOrderID);
}
