/*
 * Stand-in for the QuickSDK order that the game asks to pay; it keeps what it is given.
 */
package com.quicksdk.entity;

public class OrderInfo {
	public String cpOrderID, goodsName, goodsID, extrasParams;
	public int count;
	public double amount;

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	@Override
	public String toString() {
		return "order " + cpOrderID + ": " + count + " x " + goodsName + " (" + goodsID + "), amount "
				+ amount + ", extras " + extrasParams;
	}
}
