// Stand-in for Google Play Games: keeps the scores and unlocked achievements it is given,
// gives the intents of its leaderboard and achievement screens, and signs the player out.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Games {

	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "games";

	public static void signOut(GoogleApiClient client) {
		GoogleApiClient.playerSignedIn = false;
	}

	public static class Leaderboards {

		public static final Map<String, Long> scores = new HashMap<String, Long>();

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("games.LEADERBOARDS");
		}

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			scores.put(leaderboardId, score);
		}
	}

	public static class Achievements {

		public static final List<String> unlocked = new ArrayList<String>();

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("games.ACHIEVEMENTS");
		}

		public static void unlock(GoogleApiClient client, String id) {
			unlocked.add(id);
		}
	}
}
