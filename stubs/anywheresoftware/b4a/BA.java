/*
 * Stand-in for the B4A runtime's BA: one per component or class instance. It maps each sub
 * (a method named _name) by its lower-case name, raises events to them, resumes the Wait For that
 * waits on an event, and holds the runtime's conversions.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Application applicationContext;
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** The process BA of each component, by class name, for IsPaused. */
	static final HashMap<String, BA> components = new HashMap<String, BA>();
	public final Context context;
	/** The object whose subs are invoked: the class instance or the activity; null for static modules. */
	public final Object target;
	public final String className;
	public BA processBA;
	public ViewGroup vg;
	public Service service;
	public HashMap<String, Method> htSubs;
	private boolean paused = true;

	/** A component's BA: a process BA when processBA is null, else an activity's BA. */
	public BA(Context context, ViewGroup vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		target = context instanceof Activity ? context : null;
		applicationContext = (Application) context.getApplicationContext();
		packageName = applicationContext.getPackageName();
		Common.Density = applicationContext.getResources().getDisplayMetrics().density;
		if (processBA == null)
			components.put(className, this);
		else
			htSubs = processBA.htSubs;
	}

	/** A class instance's BA, under the BA of whoever initialized it. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.vg = parent.vg;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
			}
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** A Wait For on this event (and sender) is resumed first; else the sub of that name runs, if any. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(Locale.ROOT);
		if (Common.resumeWaiting(event, this, sender, params))
			return null;
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null)
			return null;
		senderHolder.set(sender);
		try {
			return m.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Calls the sub of a component (a Class, static subs) or of a class instance now. */
	public static Object callSub(Object component, String sub, Object... args) {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub)) {
				try {
					m.setAccessible(true);
					return m.invoke(component instanceof Class ? null : component, args);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return null;
	}

	/** Runs r on the main looper after delay ms. */
	public static void post(final Runnable r, long delay) {
		new Handler(Looper.getMainLooper()).postDelayed(r, delay);
	}

	public static boolean isPaused(String className) {
		BA ba = components.get(className);
		return ba == null || ba.paused;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : "true".equalsIgnoreCase(String.valueOf(o));
	}

	/** Whole numbers print without a decimal point. */
	public static String NumberToString(double d) {
		return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	/** A type prints as [field=value, ...] over its public fields. */
	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : o.getClass().getFields()) {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	/** A sub that can wait: resume runs it from its state until it waits again or ends. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
