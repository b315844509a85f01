/*
 * Stand-in for the B4A runtime's Gravity constants.
 */
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	public static final int TOP = android.view.Gravity.TOP;
	public static final int BOTTOM = android.view.Gravity.BOTTOM;
}
