/*
 * Stand-in for the B4A runtime's ActivityWrapper: the activity's root panel and its menu items.
 */
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

public class ActivityWrapper extends PanelWrapper {
	/** {title, event name} of each menu item, in order. */
	public final ArrayList<Object[]> menuItems = new ArrayList<Object[]>();

	/**
	 * Only listed here; B4A adds a menu item.
	 */
	public void AddMenuItem(CharSequence title, String eventName) {
		menuItems.add(new Object[] {title, eventName});
	}
}
