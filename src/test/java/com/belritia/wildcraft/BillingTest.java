/*
 * Drives Bridge's store paths under Robolectric and checks the native callbacks that the
 * NativeEngine shadow records in order. Google purchases go through the IabHelper stub, which
 * completes only SKUs marked paid and keeps items owned until they are consumed. Amazon receipts
 * go straight to Bridge.handlePurchase.
 */
package com.belritia.wildcraft;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import com.amazon.device.iap.internal.model.ReceiptBuilder;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;
import com.belritia.wildcraft.engine.NativeEngine;
import com.example.android.trivialdrivesample.util.IabHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	static final List<Object> FAILED = Arrays.<Object>asList("callBackPurchaseFailure", "error");
	static final List<Object> RESTORE_END = Arrays.<Object>asList("callBackPurchaseRestore", "", "", "");

	/**
	 * Bridge's lists and helper and the recorded calls are static and outlive a test, so they are
	 * reset after the build, which also drops its GameCircle login callback. IabHelper's paid and
	 * owned sets are not reset, so each test uses its own SKUs.
	 */
	@Before
	public void launch() {
		Robolectric.buildActivity(WildCraft.class).setup();
		Bridge.ArrayProducts = null;
		Bridge.mHelper = null;
		NativeEngine.calls.clear();
	}

	/**
	 * call("callBackPurchase", "axe") gives [callBackPurchase, axe,
	 * {"productId":"axe","developerPayload":"payload"}, ""]: the stub Purchase's JSON with
	 * Bridge's payload, then its empty signature.
	 */
	static List<Object> call(String sName, String sSku) {
		return Arrays.<Object>asList(sName, sSku, "{\"productId\":\"" + sSku + "\",\"developerPayload\":\"payload\"}", "");
	}

	/**
	 * A cancel date marks the receipt as cancelled, which Bridge must report as a failure.
	 */
	static Receipt receipt(String sSku, Date cancelDate) {
		return new ReceiptBuilder().setReceiptId("r-" + sSku).setSku(sSku).setProductType(ProductType.CONSUMABLE).setPurchaseDate(new Date()).setCancelDate(cancelDate).build();
	}

	@Test
	public void productsAreRegisteredWithTheirKind() {
		Bridge.onAddProduct("gems", "true");
		Bridge.onAddProduct("sword", "false");
		assertEquals(Arrays.asList("gems", "sword"), Bridge.ArrayProducts);
		assertEquals(Arrays.asList("true", "false"), Bridge.ArrayConsumable);
	}

	@Test
	public void unpaidBuyToastsAndFails() {
		Bridge.onAddProduct("unpaid", "true");
		// With no markPaid, the stub fails the flow, so Bridge toasts and reports one failure.
		Bridge.onBuyProduct("unpaid");
		assertEquals("Failure", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(FAILED), NativeEngine.calls);
	}

	@Test
	public void paidConsumableIsConsumedThenCallsBack() {
		Bridge.onAddProduct("potion", "true");
		IabHelper.markPaid("potion");
		Bridge.onBuyProduct("potion");
		// The consumable was consumed right after purchase, so restore finds nothing and sends
		// only the end marker.
		Bridge.onRestore();
		assertEquals(Arrays.asList(call("callBackPurchase", "potion"), RESTORE_END), NativeEngine.calls);
	}

	@Test
	public void paidNonConsumableCallsBackAndStaysOwned() {
		Bridge.onAddProduct("axe", "false");
		IabHelper.markPaid("axe");
		Bridge.onBuyProduct("axe");
		// A non-consumable stays owned, so restore reports it before the end marker.
		Bridge.onRestore();
		assertEquals(Arrays.asList(call("callBackPurchase", "axe"), call("callBackPurchaseRestore", "axe"), RESTORE_END), NativeEngine.calls);
	}

	@Test
	public void restoreConsumesOneConsumableAndEndsOnlyWhenNoneWas() {
		for (String sSku : new String[] { "shield", "coins" }) {
			Bridge.onAddProduct(sSku, "false");
			IabHelper.markPaid(sSku);
			Bridge.onBuyProduct(sSku);
		}
		// Both were bought as non-consumables and stay owned. Flipping coins afterwards makes the
		// first restore report both and consume coins without an end marker, and the second find
		// only shield and then end.
		Bridge.ArrayConsumable.set(1, "true");
		NativeEngine.calls.clear();
		Bridge.onRestore();
		Bridge.onRestore();
		assertEquals(Arrays.asList(call("callBackPurchaseRestore", "shield"), call("callBackPurchaseRestore", "coins"),
				call("callBackPurchaseRestore", "shield"), RESTORE_END), NativeEngine.calls);
	}

	@Test
	public void trackPurchaseReturnsZeroOnBadJson() {
		assertEquals(0, Bridge.TrackPurchase_CallJAVA("not json", ""));
		assertEquals(0, Bridge.TrackPurchase_CallJAVA("{\"productId\":\"gems\"}", ""));
	}

	@Test
	public void toastShowsTheTextForItsLength() {
		Bridge.onToast("Saved", Toast.LENGTH_SHORT);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void amazonReceiptIsFulfilledOrFails() {
		// The uncancelled receipt calls back with two empty strings, and the cancelled and null
		// ones each give FAILED.
		Bridge.handlePurchase(receipt("amz", null));
		Bridge.handlePurchase(receipt("amz", new Date()));
		Bridge.handlePurchase(null);
		assertEquals(Arrays.asList(Arrays.<Object>asList("callBackPurchase", "amz", "", ""), FAILED, FAILED), NativeEngine.calls);
	}
}
