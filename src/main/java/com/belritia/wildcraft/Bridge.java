package com.belritia.wildcraft;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.html5.overlay.PopUpPrefs;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Receipt;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

public class Bridge {

	
	//START IN APP PURCHASES
	public static AmazonGamesClient agsClient;
	public static EnumSet<AmazonGamesFeature> amazonGameFeatures = EnumSet.of(AmazonGamesFeature.Achievements, AmazonGamesFeature.Leaderboards);
	public static GoogleApiClient mGoogleApiClient;
	public static IabHelper mHelper;
	static final int RC_REQUEST = 10001; // request code for the purchase dialog
	public static ArrayList<String> ArrayProducts;
	public static ArrayList<String> ArrayConsumable;
	public static boolean bGameCenterLogin = false;
	public static boolean bShowGameCenter = false;
	
	static String str_SKU;
	static String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhnM8zGWKh+zoJrGjmG/furoAGtqGikDxsaIaFD8zeWWMzTJ1ZzJKyCPz361m7vr9De4SiE6z/oToqx1V3/gWdJf6rmzouYLXCU0zwAu8SXqrDvHrL5JOTLninfINhkS8QEUa1DB7kTZa31kRvndGnYTTzKNGPEIc3Fd9HAdmAV3LluJLz54ML3+v0lvgDm1DyRhalCb0lmp2/K0RyaZrH7jGEV6zd3oDbTcrp2X1dF4av8uLAPXE6ss6qD2Fl+Qd/e5cwMa2IzBmuOsL3jKN2WQEqJm0pOFLyf8E113lVQbcJ90R/Nnqqne6u1l3xxaj9qrqx3zZMa3eZrEu72kzsQIDAQAB";
	static String TAG = "IAP_TAG";
	static String payload = "payload";
	static boolean bRestoring = false;
	
	public static AmazonGamesCallback amazonCallback = new AmazonGamesCallback() {
		
		@Override
		public void onServiceNotReady(AmazonGamesStatus status) {
			callBackGameCenterLogin(false);
		}
		
		@Override
		public void onServiceReady(AmazonGamesClient amazonGamesClient) {
			agsClient = amazonGamesClient;
			PopUpPrefs.INSTANCE.disable();
			callBackGameCenterLogin(true);
		}
	};
	
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener(){
		
		public void onIabPurchaseFinished(IabResult result, Purchase purchase){
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			
			// if we were disposed of in the meantime, quit.
			if (mHelper == null) {
				purshaceFailure("null mHelper");
				return;
			}
			
			if (result.isFailure()) {
				purshaceFailure("Failure");
				return;
			}
            Log.d(TAG, "Purchase successful.");
            String sID = purchase.getSku();
			int nConsumeID = ArrayProducts.indexOf(sID);
			String sConsumable = ArrayConsumable.get(nConsumeID);
			
			String purchaseData = purchase.getOriginalJson();
	    	String dataSignature = purchase.getSignature();
			
	    	Log.v(TAG, "WOW!");
	    	Log.v(TAG, purchaseData);
	    	Log.v(TAG, dataSignature);
	    			
			if (sConsumable.equals("true"))
				
			{
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
			}
			else
			{
				callBackPurchase(sID, purchaseData, dataSignature);
			}
		}	
	};


	//**************************************************************

	static IabHelper.QueryInventoryFinishedListener mRestoreInventoryListener = new IabHelper.QueryInventoryFinishedListener(){
		
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			
			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null) {
				purshaceFailure("null mHelper");
				return;
			}

			if (result.isFailure()) {
				purshaceFailure("Failed to query inventory: " + result);
				return;
			}

			Log.d(TAG, "Query inventory was successful.");	
			Log.d(TAG, "Inventory_result." + result);
			Log.d(TAG, "Inventory_SKU = ." + str_SKU);

			bRestoring = false;
			/*
			 * Check for items we own.
			 */

			for (int i = 0; i <= ArrayProducts.size() - 1; i++) {
				
				String sID = ArrayProducts.get(i);
				String sConsumable = ArrayConsumable.get(i);
				Purchase purchaseCheck = inventory.getPurchase(sID);
				
				if (purchaseCheck != null) {
					
					if (sConsumable.equals("true")) {

						if (!bRestoring) {
							bRestoring = true;
							mHelper.consumeAsync(purchaseCheck, mConsumeFinishedListener);
							break;
						}

					} else {
						String purchaseData = purchaseCheck.getOriginalJson();
						String dataSignature = purchaseCheck.getSignature();
						callBackPurchaseRestore(sID, purchaseData, dataSignature);
					}
				}
	        }
			
			if (!bRestoring)
				callBackPurchaseRestore("","","");
		}
	};
	//*******************************************************
	
	 // Callback for when a consumption is finished
	
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			
			if (mHelper == null) {
				purshaceFailure("null mHelper");
				return;
			}
			
			if (result.isSuccess()) {
				
				if (bRestoring == false) {
				    String purchaseData = purchase.getOriginalJson();
				    String dataSignature = purchase.getSignature();
					callBackPurchase(purchase.getSku(), purchaseData, dataSignature);
				} else {
					String purchaseData = purchase.getOriginalJson();
					String dataSignature = purchase.getSignature();
					callBackPurchaseRestore(purchase.getSku(), purchaseData, dataSignature);
				}
			} else {
				purshaceFailure("An error occurred. Please Try again: " + result);
			}
			Log.d(TAG, "End consumption flow." + result);
		}
	};
	
	//***********************************************************
	//END IN APP PURCHASES
	
	
	public static void onNativeGameCenter(String sAction, String sLeaderboard) {
		WildCraft.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				try {
					bShowGameCenter = true;
					
					if (sAction.equals("leaderboard")) {
						if (mGoogleApiClient.isConnected()) {
							Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient);
							WildCraft.activity.startActivityForResult(intent, 5000);
						} else {
							bGameCenterLogin = true;
							mGoogleApiClient.connect();
						}
					} else if (sAction.equals("achievements")) {
						if (mGoogleApiClient.isConnected()) {
							WildCraft.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), 5000);
						} else {
							bGameCenterLogin = true;
							mGoogleApiClient.connect();
						}
					} else {
						bGameCenterLogin = true;
						mGoogleApiClient.connect();
					}

				} catch (Exception e) {
					onGameCenterSetup();
					bGameCenterLogin = true;
					mGoogleApiClient.connect();
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void onNativeGameCenterSubmitScore(String sLeaderboard, int score) {
		WildCraft.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				try {
					if (mGoogleApiClient.isConnected()) {
						Games.Leaderboards.submitScore(mGoogleApiClient, sLeaderboard, score);
					}
					
				} catch (Exception e) {
					onGameCenterSetup();
					bGameCenterLogin = true;
					mGoogleApiClient.connect();
				}
			}
		});
	}
	
	public static void onNativeGameCenterUnlockAchievement(String sID) {
		WildCraft.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (mGoogleApiClient.isConnected()) {
						String[] achivs = sID.split(",");
						for( String achiv : achivs ){
							if (!achiv.isEmpty()) { 
								Games.Achievements.unlock(mGoogleApiClient, achiv);
								Log.d(TAG, "Achiv unlock: " + achiv);
							}
						}
					}
				} catch (Exception e) {
					onGameCenterSetup();
					bGameCenterLogin = true;
					mGoogleApiClient.connect();
				}
			}
		});
	}

	public static void onGameCenterSetup() {
		
		GoogleApiClient.ConnectionCallbacks connCallback = new GoogleApiClient.ConnectionCallbacks() {

			@Override
			public void onConnectionSuspended(int arg0) {
				callBackGameCenterLogin(false);
			}

			@Override
			public void onConnected(Bundle arg0) {
				callBackGameCenterLogin(true);
			}
		};
		
		GoogleApiClient.OnConnectionFailedListener onConnFailed = new GoogleApiClient.OnConnectionFailedListener() {
			@Override
			public void onConnectionFailed(ConnectionResult connectionResult) {
				if (bGameCenterLogin) {
					bGameCenterLogin = false;
					BaseGameUtils.resolveConnectionFailure(WildCraft.activity, mGoogleApiClient, connectionResult, 9001, "An error occurred while logging in");
				}
			}
		};
		
		if (mGoogleApiClient != null) {
			mGoogleApiClient.disconnect();
		}
		mGoogleApiClient = new GoogleApiClient.Builder(WildCraft.activity).addConnectionCallbacks(connCallback).addOnConnectionFailedListener(onConnFailed).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();
		mGoogleApiClient.connect();
	}
	
	public static void onGameCenterLogout() {
		WildCraft.activity.runOnUiThread(new Runnable() { 
			@Override
			public void run() {
				
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					Games.signOut(mGoogleApiClient);
				}
				onGameCenterSetup();
				callBackGameCenterLogin(false);
			}
		});
	}
	
	//START IN APP PURCHASES

	public static void onAddProduct(String id, String sConsumable) {
		
		if (ArrayProducts == null) {
			ArrayProducts = new ArrayList<String>();
			ArrayConsumable = new ArrayList<String>();
		}
		
		ArrayProducts.add(id);
		ArrayConsumable.add(sConsumable);
	}
	
	public static void onBuyProduct(String id) {
		
		str_SKU = id;

		bRestoring = false;
		
		WildCraft.activity.runOnUiThread(new Runnable(){
			
			public void run(){
				if (mHelper == null) {
					mHelper = new IabHelper(WildCraft.activity, base64EncodedPublicKey);
					
					// Start setup. This is asynchronous and the specified listener
					// will be called once setup completes.
					
					mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
						public void onIabSetupFinished(IabResult result) {
							Log.d(TAG, "Setup finished.");
							
							if (!result.isSuccess()) {
								// Oh noes, there was a problem.
								purshaceFailure( "Problem setting up in-app billing: " + result);
								return;
							}
							
							if (mHelper == null) {
								purshaceFailure( "Problem setting up in-app billing: null mHelper");
								return;
							}
							
							// IAB is fully set up. Now launch the purchase flow.
							Log.d(TAG, "Setup successful. Querying inventory.");
							WildCraft.nIgnorePause = 1;
							mHelper.launchPurchaseFlow(WildCraft.activity, str_SKU, RC_REQUEST, mPurchaseFinishedListener, payload);
						}
					});	
					
				} else {
					
					try {
						WildCraft.nIgnorePause = 1;
						mHelper.launchPurchaseFlow(WildCraft.activity, str_SKU, RC_REQUEST, mPurchaseFinishedListener, payload);
					} catch (Exception e) {
						purshaceFailure("Problem setting up in-app billing");
						e.printStackTrace();
					}
				}
			}
		});
		
	}

	public static void onRestore()
	{
		WildCraft.activity.runOnUiThread(new Runnable(){
		
			public void run(){
				try {
					if (mHelper == null) {
						mHelper = new IabHelper(WildCraft.activity, base64EncodedPublicKey);
						
						// Start setup. This is asynchronous and the specified listener
						// will be called once setup completes.
						
						mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
							public void onIabSetupFinished(IabResult result) {
								Log.d(TAG, "Setup finished.");
								
								if (!result.isSuccess()) {
									// Oh noes, there was a problem.
									purshaceFailure( "Problem setting up in-app billing: " + result);
									return;
								}
								
								if (mHelper == null) {
									purshaceFailure( "Problem setting up in-app billing: null mHelper");
									return;
								}
								
								// Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
								Log.d(TAG, "Setup successful. Querying inventory.");

								mHelper.queryInventoryAsync(mRestoreInventoryListener);

							}
						});	
						
					} else {
						
						try {
							mHelper.queryInventoryAsync(mRestoreInventoryListener);
						} catch (Exception e) {
							purshaceFailure("Problem setting up in-app billing");
							e.printStackTrace();
						}
					}
					
				} catch (Exception e) {
					purshaceFailure("Problem setting up in-app billing");
					e.printStackTrace();
				}
			}
		});
	}
	
	public static int TrackPurchase_CallJAVA( String sData, String sSignature ) {
		
		Log.d(Globals.sApplicationName, "--------------------------------------------");
		Log.d(Globals.sApplicationName, "TrackPurchase_CallJAVA!!!" );
	    Log.d(Globals.sApplicationName, "--------------------------------------------");

	    try {
	    	JSONObject obj = new JSONObject(sData);
	    	
	    	String productId = obj.getString("productId");
			ArrayList<String> skuList = new ArrayList<String> ();
			skuList.add(productId);
			Bundle querySkus = new Bundle();
			querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
					
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return 0;
	}
	
	static void purshaceFailure(String message)
	{
		onToast( message, Toast.LENGTH_LONG );
	    Log.d(TAG, "Showing alert dialog: " + message);
		callBackPurchaseFailure("error");
	}
	
	public static void onToast( final String sString, final int nLength ) {
		
		WildCraft.activity.runOnUiThread(new Runnable() { 
			public void run() {
				Toast.makeText(WildCraft.activity, sString, nLength).show();
			}
		});
	  }
	
	public static void handlePurchase(Receipt amazonReceipt) {

		try {
			if (amazonReceipt.isCanceled()) {
				// communicate cancel result
				purshaceFailure("error");
			} else {
				String sku = amazonReceipt.getSku();
				if (sku == null) {
					Log.w(TAG, "The SKU ["
								+ amazonReceipt.getSku()
								+ "] in the receipt is not valid anymore ");
					// need to report to Amazon that we did not provision the SKU
					PurchasingService.notifyFulfillment(
							amazonReceipt.getReceiptId(),
							FulfillmentResult.UNAVAILABLE);
						} else {
							PurchasingService.notifyFulfillment(
							amazonReceipt.getReceiptId(),
							FulfillmentResult.FULFILLED);
						callBackPurchase(sku, "", "");
					}
				}
		} catch (Throwable e) {
			purshaceFailure("error");
		}
	}


	public static native void callBackGameCenterLogin( boolean bLogged );
	public static native void callBackPurchaseRestore( String id, String TransactionReceipt, String Signature );
	public static native void callBackPurchase( String id, String TransactionReceipt, String Signature );
	public static native void callBackPurchaseFailure( String error );

}
