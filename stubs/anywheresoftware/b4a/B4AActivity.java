/*
 * Stand-in for the B4A runtime's activity plumbing, shared by the project's activities: each
 * subclass holds its static processBA and mostCurrent and its own subs. On the first create it
 * makes the process BA and runs the process globals; the create step (Activity_Create, then
 * Activity_Resume) waits for the starter service and the first layout, as B4A does.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Field;

public abstract class B4AActivity extends Activity {
	public BA activityBA;
	public ActivityWrapper _activity;
	private BA processBA;
	private boolean created;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Field pf = getClass().getField("processBA");
			final boolean first = pf.get(null) == null;
			if (first) {
				BA ba = new BA(getApplicationContext(), null, null, getPackageName(), getClass().getName());
				pf.set(null, ba);
				Class.forName(getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
				ba.loadHtSubs(getClass());
			}
			processBA = (BA) pf.get(null);
			getClass().getField("mostCurrent").set(null, this);
			final AbsoluteLayout layout = new AbsoluteLayout(this);
			setContentView(layout);
			activityBA = new BA(this, layout, processBA, getPackageName(), getClass().getName());
			_activity = new ActivityWrapper();
			_activity.setObject(layout);
			Runnable createStep = new Runnable() {
				public void run() {
					if (layout.getWidth() == 0) {
						BA.post(this, 5);
						return;
					}
					created = true;
					activityBA.raiseEvent(null, "activity_create", first);
					if (!BA.isPaused(getClass().getName()))
						activityBA.raiseEvent(null, "activity_resume");
					invalidateOptionsMenu();
				}
			};
			if (!ServiceHelper.StarterHelper.startFromActivity(this, createStep))
				createStep.run();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		processBA.setActivityPaused(false);
		if (created)
			activityBA.raiseEvent(null, "activity_resume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (created)
			activityBA.raiseEvent(null, "activity_pause", isFinishing());
		processBA.setActivityPaused(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		for (int i = 0; i < _activity.menuItems.size(); i++)
			menu.add(0, i, i, (CharSequence) _activity.menuItems.get(i)[0]);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		activityBA.raiseEvent(item, _activity.menuItems.get(item.getItemId())[1] + "_click");
		return true;
	}
}
