// Stand-in for the billing sample's IabHelper around Google Play billing. No store takes payment here:
// a purchase flow fails unless a test's own call to markPaid paid for that SKU. A purchase is owned
// until it is consumed; the inventory lists what is owned.
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IabHelper {

	static final int OK = 0;
	static final int NOT_PAID = 1;
	static final int NOT_OWNED = 8;

	static final Set<String> paid = new HashSet<String>();
	static final Map<String, Purchase> owned = new HashMap<String, Purchase>();

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static void markPaid(String sku) {
		paid.add(sku);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/**
	 * Reports success at once with no service bound, whereas the sample's IabHelper reports only
	 * after binding to the billing service.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(OK, "Setup successful."));
	}

	/**
	 * Calls the listener at once, whereas the sample's helper opens the store's purchase screen
	 * and reports through handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
		if (!paid.remove(sku)) {
			listener.onIabPurchaseFinished(new IabResult(NOT_PAID, "Purchase of " + sku + " not paid."), null);
			return;
		}
		Purchase purchase = new Purchase(sku, payload);
		owned.put(sku, purchase);
		listener.onIabPurchaseFinished(new IabResult(OK, "Success"), purchase);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(OK, "Inventory refresh successful."), new Inventory(owned));
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		if (owned.remove(purchase.getSku()) == null) {
			listener.onConsumeFinished(purchase, new IabResult(NOT_OWNED, "Item not owned: " + purchase.getSku()));
			return;
		}
		listener.onConsumeFinished(purchase, new IabResult(OK, "Successful consume of sku " + purchase.getSku()));
	}
}
