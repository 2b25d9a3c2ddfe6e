package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings ("lang", "notFirstTime") in its default SharedPreferences.
 */
public class TinyDB {
	private SharedPreferences preferences;

	public TinyDB(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Returns "" when nothing is stored, so callers can call equals on it.
	 */
	public String getString(String key) {
		return preferences.getString(key, "");
	}

	public void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public boolean getBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}
}
