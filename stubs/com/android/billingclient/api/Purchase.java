/*
 * Stand-in for Google Play Billing's Purchase, a service not rebuilt here: a purchase read from
 * its JSON (productId, purchaseState: 1 purchased, 2 pending; purchaseToken; acknowledged).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
	private final JSONObject json;

	/**
	 * The signature is ignored and not kept, while the real Purchase returns it from getSignature.
	 */
	public Purchase(String originalJson, String signature) throws JSONException {
		json = new JSONObject(originalJson);
	}

	public List<String> getProducts() {
		return Collections.singletonList(json.optString("productId"));
	}

	public int getPurchaseState() {
		return json.optInt("purchaseState");
	}

	public String getPurchaseToken() {
		return json.optString("purchaseToken");
	}

	public boolean isAcknowledged() {
		return json.optBoolean("acknowledged");
	}

	/** What the billing service does when it acknowledges this purchase. */
	public void acknowledge() throws JSONException {
		json.put("acknowledged", true);
	}
}
