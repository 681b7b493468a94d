// Stand-in for the game's native engine under Robolectric: a shadow of Bridge's four native callbacks,
// named in robolectric.properties, that keeps each call with its arguments in order for a run to read.
package com.belritia.wildcraft.engine;

import android.util.Log;

import com.belritia.wildcraft.Bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Bridge.class)
public class NativeEngine {

	public static final List<List<Object>> calls = new ArrayList<List<Object>>();

	static void keep(Object... call) {
		Log.d("NativeEngine", Arrays.toString(call));
		calls.add(Arrays.asList(call));
	}

	@Implementation
	public static void callBackGameCenterLogin(boolean bLogged) {
		keep("callBackGameCenterLogin", bLogged);
	}

	@Implementation
	public static void callBackPurchaseRestore(String id, String TransactionReceipt, String Signature) {
		keep("callBackPurchaseRestore", id, TransactionReceipt, Signature);
	}

	@Implementation
	public static void callBackPurchase(String id, String TransactionReceipt, String Signature) {
		keep("callBackPurchase", id, TransactionReceipt, Signature);
	}

	@Implementation
	public static void callBackPurchaseFailure(String error) {
		keep("callBackPurchaseFailure", error);
	}
}
