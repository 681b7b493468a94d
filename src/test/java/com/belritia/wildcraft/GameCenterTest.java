/*
 * Checks Bridge's Google Play Games and GameCircle sign-in paths under Robolectric, reading the
 * login callbacks recorded in NativeEngine.calls. Static stub flags steer sign-in:
 * GoogleApiClient.playerSignedIn decides whether connect succeeds. AmazonGamesClient.serviceReady
 * decides whether GameCircle, started in WildCraft.onCreate, reports ready at once.
 */
package com.belritia.wildcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.html5.overlay.PopUpPrefs;
import com.belritia.wildcraft.engine.NativeEngine;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

	static final List<Object> LOGGED_IN = Arrays.<Object>asList("callBackGameCenterLogin", true);
	static final List<Object> LOGGED_OUT = Arrays.<Object>asList("callBackGameCenterLogin", false);

	/**
	 * The flags are static and outlive a test, so they are reset before the activity is built, and
	 * calls are cleared last to drop launch and setup callbacks.
	 */
	@Before
	public void launchAndSetUp() {
		GoogleApiClient.playerSignedIn = false;
		AmazonGamesClient.serviceReady = false;
		Robolectric.buildActivity(WildCraft.class).setup();
		Bridge.onGameCenterSetup();
		NativeEngine.calls.clear();
	}

	/**
	 * Setup is rerun after setting the flag, since the stub client reads it only in connect.
	 */
	void signIn() {
		GoogleApiClient.playerSignedIn = true;
		Bridge.onGameCenterSetup();
		NativeEngine.calls.clear();
	}

	@Test
	public void signedInLoginCallsBackLoggedIn() {
		GoogleApiClient.playerSignedIn = true;
		Bridge.onNativeGameCenter("login", "");
		assertEquals(Arrays.asList(LOGGED_IN), NativeEngine.calls);
	}

	@Test
	public void signedOutLoginAndScreensShowTheSignInError() {
		for (String sAction : new String[] { "login", "leaderboard", "achievements" }) {
			Bridge.onNativeGameCenter(sAction, "");
			assertEquals("An error occurred while logging in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			// Clearing the dialog means the next action must show its own to pass.
			ShadowAlertDialog.reset();
		}
		assertEquals(0, NativeEngine.calls.size());
	}

	@Test
	public void withoutSetupTheScreensSetUpAndConnect() {
		// With no client, opening a screen sets up and connects, which is expected to give two
		// LOGGED_IN callbacks.
		Bridge.mGoogleApiClient = null;
		GoogleApiClient.playerSignedIn = true;
		Bridge.onNativeGameCenter("leaderboard", "");
		assertEquals(Arrays.asList(LOGGED_IN, LOGGED_IN), NativeEngine.calls);
	}

	void assertScreenStarted(String sAction) {
		ShadowActivity.IntentForResult started = shadowOf(WildCraft.activity).getNextStartedActivityForResult();
		assertEquals(sAction, started.intent.getAction());
		// Screens start for result with request code 5000, and the actions are the Games stub's
		// intent names.
		assertEquals(5000, started.requestCode);
	}

	@Test
	public void leaderboardsShowWhenSignedIn() {
		signIn();
		Bridge.onNativeGameCenter("leaderboard", "");
		assertScreenStarted("games.LEADERBOARDS");
	}

	@Test
	public void achievementsShowWhenSignedIn() {
		signIn();
		Bridge.onNativeGameCenter("achievements", "");
		assertScreenStarted("games.ACHIEVEMENTS");
	}

	@Test
	public void scoreReachesItsLeaderboardOnlyWhenSignedIn() {
		// Signed out, the score never reaches the stub's map; signed in, 42 is kept as a Long.
		Bridge.onNativeGameCenterSubmitScore("board", 7);
		assertNull(Games.Leaderboards.scores.get("board"));
		signIn();
		Bridge.onNativeGameCenterSubmitScore("board", 42);
		assertEquals(Long.valueOf(42), Games.Leaderboards.scores.get("board"));
	}

	@Test
	public void unlockSkipsEmptyIds() {
		Games.Achievements.unlocked.clear();
		signIn();
		// The ids are split on commas, and the empty piece between a and b is not unlocked.
		Bridge.onNativeGameCenterUnlockAchievement("a,,b");
		assertEquals(Arrays.asList("a", "b"), Games.Achievements.unlocked);
	}

	@Test
	public void logoutCallsBackLoggedOut() {
		Bridge.onGameCenterLogout();
		assertEquals(Arrays.asList(LOGGED_OUT), NativeEngine.calls);
		// signIn clears the first LOGGED_OUT, so the next check sees only the second logout's
		// callback, and the earlier client is kept to check it too.
		signIn();
		GoogleApiClient signedIn = Bridge.mGoogleApiClient;
		Bridge.onGameCenterLogout();
		assertEquals(Arrays.asList(LOGGED_OUT), NativeEngine.calls);
		assertFalse(signedIn.isConnected() || Bridge.mGoogleApiClient.isConnected());
	}

	@Test
	public void gameCircleReadyDisablesPopUpsAndLogsIn() {
		AmazonGamesClient.serviceReady = true;
		// The stub calls onServiceReady during this second onCreate, so pop-ups are off and login
		// is reported once setup returns.
		Robolectric.buildActivity(WildCraft.class).setup();
		assertFalse(PopUpPrefs.INSTANCE.isEnabled());
		assertEquals(Arrays.asList(LOGGED_IN), NativeEngine.calls);
	}

	@Test
	public void gameCircleNotReadyLogsOut() {
		Robolectric.buildActivity(WildCraft.class).setup();
		assertEquals(Arrays.asList(LOGGED_OUT), NativeEngine.calls);
	}
}
