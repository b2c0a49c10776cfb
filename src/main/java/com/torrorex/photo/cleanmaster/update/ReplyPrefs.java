/*
 * Persists one integer under "replySize" in the app's default shared preferences. commit writes
 * synchronously and returns whether it succeeded, and reading before any save returns 0.
 */
package com.torrorex.photo.cleanmaster.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ReplyPrefs {

	private Context context;
	public SharedPreferences prefs;

	public ReplyPrefs(Context context) {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean saveReplySize(int replySize) {
		if (prefs != null) {
			return prefs.edit().putInt("replySize", replySize).commit();
		}
		return false;
	}

	public int getReplySize() {
		if (prefs != null) {
			return prefs.getInt("replySize", 0);
		}
		return 0;
	}

}
