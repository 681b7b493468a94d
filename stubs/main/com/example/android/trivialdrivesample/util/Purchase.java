// Stand-in for the billing sample's Purchase. No store signs it here, so its signature is empty.
package com.example.android.trivialdrivesample.util;

import org.json.JSONObject;

public class Purchase {

	String sSku;
	String sOriginalJson;

	Purchase(String sku, String developerPayload) {
		sSku = sku;
		sOriginalJson = "{\"productId\":" + JSONObject.quote(sku) + ",\"developerPayload\":" + JSONObject.quote(developerPayload) + "}";
	}

	public String getSku() {
		return sSku;
	}

	public String getOriginalJson() {
		return sOriginalJson;
	}

	public String getSignature() {
		return "";
	}

	@Override
	public String toString() {
		return "Purchase: " + sOriginalJson;
	}
}
