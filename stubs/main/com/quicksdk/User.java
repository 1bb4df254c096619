/*
 * Stand-in for the QuickSDK sign-in service; the service is not rebuilt. Each login or switch
 * signs in a new guest account, and the last role the game reports is kept.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();

	public GameRoleInfo roleInfo;
	public boolean isCreateRole;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		System.out.println("QuickSDK login");
		QuickSDK.getInstance().loginNotifier.onSuccess(newGuest());
	}

	/** What the SDK's own account screen does when the user switches to another account. */
	public void switchAccount(Activity activity) {
		System.out.println("QuickSDK switch account");
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(newGuest());
	}

	public void logout(Activity activity) {
		System.out.println("QuickSDK logout");
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		System.out.println("QuickSDK role " + roleInfo + ", isCreateRole " + isCreateRole);
		this.roleInfo = roleInfo;
		this.isCreateRole = isCreateRole;
	}

	private static UserInfo newGuest() {
		String uid = UUID.randomUUID().toString();
		return new UserInfo(uid, "guest-" + uid.substring(0, 8), UUID.randomUUID().toString());
	}
}
