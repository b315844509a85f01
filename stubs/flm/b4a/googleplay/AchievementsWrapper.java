/*
 * Stand-in for the Google Play Games AchievementsWrapper, a service not rebuilt here (created and initialized only).
 */
package flm.b4a.googleplay;

public class AchievementsWrapper {
	public void Initialize() {
	}
}
