/*
 * Stand-in for Crashlytics, a crash-reporting service not rebuilt here: messages and keys are
 * logged locally.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
	public void log(String message) {
		Log.i("Crashlytics", message);
	}

	public void setString(String key, String value) {
		Log.i("Crashlytics", key + "=" + value);
	}
}
