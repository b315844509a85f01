/*
 * Stand-in for Firebase Analytics, a service not rebuilt here: available, and SendEvent logs the event.
 */
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
	private boolean initialized;

	public boolean getIsGooglePlayServicesAvailable() {
		return true;
	}

	public void Initialize() {
		initialized = true;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	public void SendEvent(String event, Map parameters) {
		// Parameters are ignored here; Firebase sends them with the event.
		Log.i("Analytics", event);
	}
}
