/*
 * Stand-in for the QuickSDK payment service; billing is not rebuilt. No payment is ever made: each
 * order is kept and answered as unpaid.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public OrderInfo orderInfo;
	public GameRoleInfo roleInfo;

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		System.out.println("QuickSDK pay " + orderInfo + ", " + roleInfo);
		this.orderInfo = orderInfo;
		this.roleInfo = roleInfo;
		String error = "no payment was made for " + orderInfo.goodsName;
		System.out.println("QuickSDK unpaid " + orderInfo.cpOrderID + ": " + error);
		QuickSDK.getInstance().payNotifier.onFailed(orderInfo.cpOrderID, "unpaid", error);
	}
}
