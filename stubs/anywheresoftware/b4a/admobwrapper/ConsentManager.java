/*
 * Stand-in for the ad consent service, not rebuilt here: RequestInfoUpdate raises
 * <ev>_InfoUpdated(True) on the main looper, and consent is not required here.
 */
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void RequestInfoUpdate(List testDevices) {
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(ConsentManager.this, eventName + "_infoupdated", true);
			}
		}, 0);
	}

	/** UNKNOWN, REQUIRED, NOT_REQUIRED or OBTAINED. */
	public String getConsentState() {
		// Fixed in this stub; the real manager reports the state that the consent service returns.
		return "NOT_REQUIRED";
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return false;
	}
}
