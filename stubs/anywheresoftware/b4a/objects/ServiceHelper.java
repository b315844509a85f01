/*
 * Stand-in for the B4A runtime's ServiceHelper and StarterHelper: an activity that finds the
 * starter service not yet created queues its create step and starts the service; the starter's
 * create runs what was queued.
 */
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	/**
	 * Empty in this stub; B4A's StopAutomaticForeground ends the service's automatic foreground
	 * mode.
	 */
	public void StopAutomaticForeground() {
	}

	public static void init() {
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitingForStarter = new ArrayList<Runnable>();

		public static void startServiceFromReceiver(Context context, Intent intent, boolean notUsed, Class<?> baClass) {
			context.startService(intent);
		}

		/** True when the starter is not created yet: the step then runs from its create. */
		public static boolean startFromActivity(Context context, Runnable createStep) throws Exception {
			Class<?> starter = Class.forName(context.getPackageName() + ".starter");
			if (starter.getField("processBA").get(null) != null)
				return false;
			waitingForStarter.add(createStep);
			context.startService(new Intent(context, starter));
			return true;
		}

		/** Runs what was queued; false when nothing was. */
		public static boolean runWaitForLayouts() {
			ArrayList<Runnable> queued = new ArrayList<Runnable>(waitingForStarter);
			waitingForStarter.clear();
			for (Runnable r : queued)
				r.run();
			return !queued.isEmpty();
		}

		/** Once the service is created, its start runs at once. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitingForStarter.add(r);
		}

		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), intent);
		}
	}
}
