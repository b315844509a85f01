/*
 * Stand-in for the B4A runtime's keywords (Common), used statically through a null __c: Sleep,
 * Wait For and CallSubDelayed on the main looper, logging, toasts, bitmaps, sizes and conversions.
 */
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Regex Regex = new Regex();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	private static final Random random = new Random();
	/** The waiting subs: {event, ba, sub, sender filter}. */
	private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

	public static void LogImpl(String tag, String message, int color) {
		Log.i("B4A", message);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Ceil(double d) {
		return Math.ceil(d);
	}

	/** A random whole number from min to max - 1. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String SmartStringFormatter(String format, Object value) {
		return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static List ArrayToList(Object[] items) {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<Object>(Arrays.asList(items)));
	}

	/**
	 * Always a new, empty exception in this stub, whereas B4A's LastException gives the exception
	 * last caught in a Try block.
	 */
	public static B4AException LastException(BA ba) {
		return new B4AException();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static boolean IsPaused(BA ba, Object component) {
		return BA.isPaused(((Class<?>) component).getName());
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new Intent(ba.context, (Class<?>) activity));
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.post(new Runnable() {
			public void run() {
				resume(sub, ba, null);
			}
		}, milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
		waiting.add(new Object[] {event.toLowerCase(), ba, sub, senderFilter});
	}

	/** Resumes the sub that waits for this event on this BA (any BA when null) from this sender. */
	public static boolean resumeWaiting(String event, BA ba, Object sender, Object[] result) {
		for (Object[] w : waiting) {
			Object filter = w[3] instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) w[3]).getObject() : w[3];
			if (w[0].equals(event) && (ba == null || w[1] == ba) && (filter == null || filter == sender)) {
				waiting.remove(w);
				resume((BA.ResumableSub) w[2], (BA) w[1], result);
				return true;
			}
		}
		return false;
	}

	private static void resume(BA.ResumableSub sub, BA ba, Object[] result) {
		try {
			sub.resume(ba, result);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Raises complete, with the value, for whoever waits on this sub. */
	public static void ReturnFromResumableSub(final BA.ResumableSub sub, final Object value) {
		BA.post(new Runnable() {
			public void run() {
				resumeWaiting("complete", null, sub, new Object[] {value});
			}
		}, 0);
	}

	/**
	 * This stub only posts a reflective call of the sub; B4A's CallSubDelayed also starts a target
	 * service, or brings a target activity forward, when it is not running.
	 */
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callDelayed(component, sub, arg);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callDelayed(component, sub, arg1, arg2);
	}

	private static void callDelayed(final Object component, final String sub, final Object... args) {
		BA.post(new Runnable() {
			public void run() {
				BA.callSub(component, sub, args);
			}
		}, 0);
	}

	/**
	 * This stub calls the sub even when the target activity is paused, unlike B4A's CallSub, which
	 * skips a paused component and returns an empty string.
	 */
	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return BA.callSub(component, sub, arg);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		try {
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
		Bitmap b = LoadBitmap(dir, fileName).getObject();
		if (keepAspectRatio) {
			float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
			width = Math.round(b.getWidth() * scale);
			height = Math.round(b.getHeight() * scale);
		}
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), Bitmap.createScaledBitmap(b, Math.max(1, width), Math.max(1, height), true));
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	/** A percentage of the activity's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		ViewGroup vg = ba.vg;
		int width = vg != null && vg.getWidth() > 0 ? vg.getWidth() : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
		return (int) (width * percent / 100);
	}

	/** A percentage of the activity's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		ViewGroup vg = ba.vg;
		int height = vg != null && vg.getHeight() > 0 ? vg.getHeight() : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
		return (int) (height * percent / 100);
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}
}
