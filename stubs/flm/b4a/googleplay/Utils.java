/*
 * Stand-in for the Google Play Games Utils, a service not rebuilt here (created only).
 */
package flm.b4a.googleplay;

public class Utils {
}
