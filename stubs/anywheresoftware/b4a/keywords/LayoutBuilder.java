/*
 * Stand-in for the B4A runtime's layout loader. A layout is res/layout/<name>.xml; each named view
 * carries its B4A name in android:tag. The loader binds each to the field _<name> of the activity,
 * routes its click to <name>_click, then runs the designer script LS_<name> over the views by name.
 */
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate = 1;
	private static int width, height;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's left, top, width and height by the screen's size against 320x480 dip, at the rate set last. */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> props) {
		double scale = 1 + scaleRate * ((width + height) / (Common.Density * (320 + 480)) - 1);
		for (ViewWrapperAndAnchor p : props.values()) {
			ViewWrapper<?> v = p.vw;
			v.setLeft((int) (v.getLeft() * scale));
			v.setTop((int) (v.getTop() * scale));
			v.setWidth((int) (v.getWidth() * scale));
			v.setHeight((int) (v.getHeight() * scale));
		}
	}

	public static void loadLayout(String name, BA ba, ViewWrapper<? extends ViewGroup> parent) throws Exception {
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", BA.packageName), null);
		HashMap<String, ViewWrapperAndAnchor> props = new HashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.getObject().addView(v);
			bind(v, ba, props);
		}
		width = parent.getWidth();
		height = parent.getHeight();
		Class.forName(BA.packageName + ".designerscripts.LS_" + name).getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent.getObject(), null, null, props, width, height, Common.Density);
	}

	private static void bind(final View v, final BA ba, Map<String, ViewWrapperAndAnchor> props) throws Exception {
		if (v.getTag() instanceof String) {
			final String name = (String) v.getTag();
			ViewWrapper<?> wrapper = new ViewWrapper<View>();
			try {
				Field f = ba.target.getClass().getField("_" + name);
				wrapper = (ViewWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
				f.set(ba.target, wrapper);
			} catch (NoSuchFieldException e) {
				// a view that the activity does not name is laid out only
			}
			AbsObjectWrapper.ConvertToWrapper(wrapper, v);
			props.put(name, new ViewWrapperAndAnchor(wrapper));
			if (ba.htSubs.containsKey(name + "_click"))
				wrapper.events(ba, name);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, props);
		}
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
}
