/*
 * Starts the game's activity. It initializes the app, starts TrackingService, registers an Amazon
 * purchasing listener that passes only purchase receipts on to Bridge, and starts GameCircle with
 * Bridge's callback.
 */
package com.belritia.wildcraft;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.UserDataResponse;

public class WildCraft extends HostActivity {

	/**
	 * ContextKeys.setField finds these fields by name with getField, so they must stay public
	 * static and keep the names held in ReflectionHelper.
	 */
	public static Activity activity;
	public static Service service;
	public static int nIgnorePause;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInitializer.initialize(this);
		startService(new Intent(this, TrackingService.class));
		PurchasingService.registerListener(this, new PurchasingListener() {

			public void onPurchaseResponse(PurchaseResponse response) {
				// A null receipt is passed on too, and BillingTest expects Bridge to report it as
				// a failure.
				Bridge.handlePurchase(response.getReceipt());
			}

			public void onUserDataResponse(UserDataResponse response) {
			}

			public void onProductDataResponse(ProductDataResponse response) {
			}

			public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
			}
		});
		AmazonGamesClient.initialize(this, Bridge.amazonCallback, Bridge.amazonGameFeatures);
	}
}
