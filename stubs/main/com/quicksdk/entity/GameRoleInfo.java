/*
 * Stand-in for the QuickSDK role details that the game reports; it keeps what it is given.
 */
package com.quicksdk.entity;

public class GameRoleInfo {
	public String serverID, serverName, gameRoleName, gameRoleID, gameBalance, vipLevel,
			gameUserLevel, partyName, roleCreateTime, gameRolePower;

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setGameRoleName(String gameRoleName) {
		this.gameRoleName = gameRoleName;
	}

	public void setGameRoleID(String gameRoleID) {
		this.gameRoleID = gameRoleID;
	}

	public void setGameBalance(String gameBalance) {
		this.gameBalance = gameBalance;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setGameUserLevel(String gameUserLevel) {
		this.gameUserLevel = gameUserLevel;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setGameRolePower(String gameRolePower) {
		this.gameRolePower = gameRolePower;
	}

	@Override
	public String toString() {
		return "server " + serverID + " " + serverName + ", role " + gameRoleID + " " + gameRoleName
				+ ", level " + gameUserLevel + ", vip " + vipLevel + ", balance " + gameBalance
				+ ", party " + partyName + ", created " + roleCreateTime + ", power " + gameRolePower;
	}
}
