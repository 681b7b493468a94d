/*
 * Checks the lifecycle wiring under Robolectric. Launching WildCraft publishes it in
 * WildCraft.activity, starts TrackingService and consumes the back key, and destroying it empties
 * the field. TrackingService publishes itself in WildCraft.service, which survives onStartCommand
 * and is emptied on destroy. AppInitializer must keep the application context.
 */
package com.belritia.wildcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class WildCraftTest {

	@Test
	public void launchBecomesTheActivityStartsTrackingAndSwallowsBack() {
		WildCraft game = Robolectric.buildActivity(WildCraft.class).setup().get();
		assertSame(game, WildCraft.activity);
		assertEquals(TrackingService.class.getName(), shadowOf(game).getNextStartedService().getComponent().getClassName());
		// true means the activity consumed the back press.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void destroyClearsTheActivity() {
		ActivityController<WildCraft> controller = Robolectric.buildActivity(WildCraft.class).setup();
		controller.destroy();
		assertNull(WildCraft.activity);
	}

	@Test
	public void trackingServiceIsRegisteredStickyAndCleared() {
		ServiceController<TrackingService> controller = Robolectric.buildService(TrackingService.class).create();
		TrackingService service = controller.get();
		assertSame(service, WildCraft.service);
		// A null intent is what Android passes when it restarts a sticky service, so
		// onStartCommand must accept it.
		assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
		assertSame(service, WildCraft.service);
		controller.destroy();
		assertNull(WildCraft.service);
	}

	@Test
	public void initializeKeepsTheApplicationContext() {
		// Nulled first so assertSame shows this call set it; the activity is only built, not
		// created, yet its application is kept.
		ContextKeys.applicationContext = null;
		AppInitializer.initialize(Robolectric.buildActivity(WildCraft.class).get());
		assertSame(RuntimeEnvironment.getApplication(), ContextKeys.applicationContext);
	}
}
