/*
 * Stand-in for the B4A runtime's B4XViewWrapper (a view for B4XCanvas) with XUI's fonts.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public static class XUI {
		public static B4XFont CreateFont(Typeface typeface, float size) {
			B4XFont f = new B4XFont();
			f.typeface = typeface;
			f.size = size;
			return f;
		}
	}

	/** A typeface and a size in sp. */
	public static class B4XFont {
		public Typeface typeface;
		public float size;
	}
}
