/*
 * Stand-in for the B4A runtime's ViewWrapper: a view in an absolute position (AbsoluteLayout),
 * whose left, top, width and height are its layout parameters.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Creates the view; a click raises the sub eventName_click. */
	public void Initialize(BA ba, String eventName) {
		setObject(create(ba.context));
		if (eventName.length() > 0)
			events(ba, eventName);
	}

	protected T create(Context context) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Only clicks are routed in this stub; B4A's views also raise eventName_LongClick on a long
	 * press, which this stub never does.
	 */
	public void events(final BA ba, final String eventName) {
		getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, eventName + "_click");
			}
		});
	}

	/** The absolute position; null for a view that fills its parent, such as the activity. */
	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p == null)
			getObject().setLayoutParams(p = new AbsoluteLayout.LayoutParams(0, 0, 0, 0));
		return p instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) p : null;
	}

	public int getLeft() {
		AbsoluteLayout.LayoutParams p = params();
		return p != null ? p.x : getObject().getLeft();
	}

	public void setLeft(int left) {
		params().x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		AbsoluteLayout.LayoutParams p = params();
		return p != null ? p.y : getObject().getTop();
	}

	public void setTop(int top) {
		params().y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		AbsoluteLayout.LayoutParams p = params();
		return p != null ? p.width : getObject().getWidth();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		AbsoluteLayout.LayoutParams p = params();
		return p != null ? p.height : getObject().getHeight();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
