/*
 * Stand-in for the B4A runtime's CanvasWrapper: text measuring, and its BitmapWrapper.
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	/**
	 * Empty here; B4A's Canvas.Initialize backs the view with a bitmap.
	 */
	public void Initialize(View target) {
	}

	/** The width in pixels of the text at the size in sp. */
	public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
		Paint p = new Paint();
		p.setTypeface(typeface);
		p.setTextSize(textSize * Common.Density);
		return p.measureText(text);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize3(Bitmap bitmap) {
			setObject(bitmap);
		}
	}
}
