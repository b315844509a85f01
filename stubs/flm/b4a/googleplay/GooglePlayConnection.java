/*
 * Stand-in for the Google Play Games connection, a sign-in service not rebuilt here: Connect
 * connects and signs a local player in, raising <prefix>_onClientConnected and
 * <prefix>_onSignInSucceeded; SignOut raises <prefix>_onSignOutComplete(0). The other events come
 * from nothing here.
 */
package flm.b4a.googleplay;

import anywheresoftware.b4a.BA;

public class GooglePlayConnection {
	public static boolean DEBUG;
	private BA ba;
	private Options options;
	private String prefix;
	private boolean connected, signedIn;

	public static class Options {
		public boolean GamesAPI, SavedGamesAPI, NearbyConnectionsAPI, ShowConnectionPopup;
	}

	public void Initialize(BA ba, Options options, String eventPrefix) {
		this.ba = ba;
		this.options = options;
		this.prefix = eventPrefix;
	}

	private void raise(final String event, final Object... args) {
		BA.post(new Runnable() {
			public void run() {
				ba.raiseEvent(GooglePlayConnection.this, prefix + "_" + event, args);
			}
		}, 0);
	}

	public void Connect(boolean signIn) {
		connected = true;
		raise("onClientConnected");
		signedIn = true;
		raise("onSignInSucceeded");
	}

	public void Reconnect() {
		Connect(true);
	}

	public void Disconnect(boolean signOut) {
		connected = false;
	}

	public void SignOut() {
		signedIn = false;
		raise("onSignOutComplete", 0);
	}

	public boolean IsConnected() {
		return connected;
	}

	public boolean IsSignedIn() {
		return signedIn;
	}

	public boolean RequiresAuthentication() {
		return options.GamesAPI || options.SavedGamesAPI;
	}

	/** 0 disconnected, 2 connected. */
	public int getConnectionState() {
		return connected ? 2 : 0;
	}

	/**
	 * Shows nothing here, while the library displays a Google Play services error dialog for the
	 * code.
	 */
	public void ShowErrorDialog(int errorCode) {
	}
}
