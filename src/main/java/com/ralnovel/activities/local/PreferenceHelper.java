/*
 * Keeps one shared store of key-value settings in an ObscuredSharedPreferences file opened in
 * private mode. Each getter returns the caller's default when the key is absent. Each putter
 * writes one key and saves it asynchronously with apply().
 */
package com.ralnovel.activities.local;

import android.content.Context;

public class PreferenceHelper {

	public static final String PREF_FILE_NAME = "hdfc_shared_pefs";

	private static PreferenceHelper sInstance;
	private final ObscuredSharedPreferences mPref;

	private PreferenceHelper(Context context) {
		mPref = ObscuredSharedPreferences.getPrefs(context, PREF_FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The first call's context builds the instance, and later calls ignore their context and
	 * return the cached one.
	 */
	public static PreferenceHelper getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PreferenceHelper(context);
		}

		return sInstance;
	}

	public void clear() {
		mPref.edit().clear().apply();
	}

	public void clearAll() {
		mPref.edit().clear().apply();
	}

	public void clearKey(String key) {
		mPref.edit().remove(key).apply();
	}

	public Boolean getBoolean(String key, Boolean defValue) {
		return mPref.getBoolean(key, defValue);
	}

	public Double getDouble(String key, Double defValue) {
		// The default is converted to bits too, so a missing key decodes back to exactly defValue.
		return Double.longBitsToDouble(mPref.getLong(key, Double.doubleToLongBits(defValue)));
	}

	public int getInt(String key, int defValue) {
		return mPref.getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return mPref.getString(key, defValue);
	}

	public void putBoolean(String key, Boolean value) {
		mPref.edit().putBoolean(key, value).apply();
	}

	public void putDouble(String key, Double value) {
		// Doubles are stored as their 64-bit pattern, so 1.5 becomes 0x3FF8000000000000. A null
		// value fails on unboxing before anything is written.
		mPref.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
	}

	public void putInt(String key, int value) {
		mPref.edit().putInt(key, value).apply();
	}

	public void putString(String key, String value) {
		mPref.edit().putString(key, value).apply();
	}
}
