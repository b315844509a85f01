/*
 * Test helper that plays the host's role. start resets the static process state, builds main,
 * creates and starts the starter service main asked for, and runs the main looper. open builds
 * whichever activity the program started last. match rigs die 0 and clicks through a match.
 */
package com.solrovik.candymatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The host's part, as Android does it: a new process, activities and the started service. */
final class Host {
	/** Starts main in a new process, creates the starter it starts and runs the main looper. */
	static ActivityController<main> start() throws Exception {
		// Clearing each processBA and the globals flag makes every start behave like a new
		// process, so tests can restart main.
		for (Class<?> c : new Class<?>[] {main.class, starter.class, options.class, stats.class, highscores.class, purchase.class})
			c.getField("processBA").set(null, null);
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		// The service intent main started is taken from the shadow application, and the service is
		// created and started with it.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 0);
		// Idling 3 seconds lets startup work posted to the looper finish before assertions.
		idle(3000);
		return controller;
	}

	/** Opens the activity that the program started last. */
	static <T extends Activity> ActivityController<T> open(Class<T> cls) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Fails if the last started activity is not the expected class.
		assertEquals(cls.getName(), next.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
		idle(1000);
		return controller;
	}

	/** Sets die 0 to the candy's colour (a rigged roll), then clicks the die and the candy. */
	static void match(main m, int index) throws Exception {
		// Die 0 is set to the candy's colour before it is selected, so the candy click finds a
		// selected matching die.
		m._dice[0]._setcandyindex(m._board[index]._getcandycolor());
		m._die1.getObject().performClick();
		idle(1000);
		m._board[index]._getview().getObject().performClick();
		idle(1000);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
