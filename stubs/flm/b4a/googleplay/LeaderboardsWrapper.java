/*
 * Stand-in for the Google Play Games LeaderboardsWrapper, a service not rebuilt here (created and initialized only).
 */
package flm.b4a.googleplay;

public class LeaderboardsWrapper {
	public void Initialize() {
	}
}
