/*
 * Stand-in for the B4A runtime's B4XCanvas: draws on a bitmap of the view's size that starts with
 * what the view shows (an ImageView's bitmap), and shows it on the view.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XCanvas {
	private View view;
	private Bitmap bitmap;
	private Canvas canvas;

	public void Initialize(B4XViewWrapper target) {
		view = (View) target.getObject();
		ViewWrapper<View> vw = AbsObjectWrapper.ConvertToWrapper(new ViewWrapper<View>(), view);
		bitmap = Bitmap.createBitmap(Math.max(1, vw.getWidth()), Math.max(1, vw.getHeight()), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable shown = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
		if (shown instanceof BitmapDrawable)
			canvas.drawBitmap(((BitmapDrawable) shown).getBitmap(), null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public B4XRect getTargetRect() {
		B4XRect r = new B4XRect();
		r.rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
		return r;
	}

	public void ClearRect(B4XRect rect) {
		Paint p = new Paint();
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawRect(rect.rect, p);
	}

	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.path);
	}

	public void RemoveClip() {
		canvas.restore();
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Rect bounds = new Rect();
		paint(font).getTextBounds(text, 0, text.length(), bounds);
		B4XRect r = new B4XRect();
		r.rect.set(bounds);
		return r;
	}

	private static Paint paint(B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(font.size * Common.Density);
		return p;
	}

	public void DrawBitmap(Bitmap b, B4XRect destination) {
		canvas.drawBitmap(b, null, destination.rect, new Paint(Paint.FILTER_BITMAP_FLAG));
	}

	public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align alignment) {
		Paint p = paint(font);
		p.setColor(color);
		p.setTextAlign(alignment);
		canvas.drawText(text, x, y, p);
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		canvas.drawCircle(x, y, radius, p);
	}

	public void Invalidate() {
		if (view instanceof ImageView)
			((ImageView) view).setImageBitmap(bitmap);
		else
			view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public CanvasWrapper.BitmapWrapper CreateBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, false));
	}

	public void Release() {
		canvas = null;
	}

	public static class B4XRect {
		final RectF rect = new RectF();

		public float getCenterX() {
			return rect.centerX();
		}

		public float getCenterY() {
			return rect.centerY();
		}

		public float getWidth() {
			return rect.width();
		}

		public float getHeight() {
			return rect.height();
		}
	}

	public static class B4XPath {
		final Path path = new Path();

		public void InitializeOval(B4XRect rect) {
			path.reset();
			path.addOval(rect.rect, Path.Direction.CW);
		}
	}
}
