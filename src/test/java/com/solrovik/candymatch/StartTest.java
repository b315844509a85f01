/*
 * Starts the program through Host and checks what the starter's create leaves behind: stores
 * pointed at the internal directory, the stats, saved-game and options files, consent handling and
 * the Crashlytics kit. A second test checks the geometry of the main layout's row of dice.
 */
package com.solrovik.candymatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.crashlytics.android.Crashlytics;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startRunsTheStarterCreateThrough() throws Exception {
		Host.start();
		String dir = File.getDirInternal();
		assertEquals(dir, starter._optionsstore._dirpath);
		assertEquals(dir, starter._scoresstore._dirpath);
		assertTrue(File.Exists(dir, "stats.dat"));
		assertTrue(File.Exists(dir, "cmsavedgame"));
		// billing restore answered unpaid: NoAds written false
		assertEquals("false", File.ReadMap2(dir, "options.dat", new anywheresoftware.b4a.objects.collections.Map()).Get("NoAds"));
		// consent reaches main's ConsentStateAvailable
		starter._isconsentrequired = true;
		starter._requestconsent();
		// ConsentManager posts InfoUpdated on the main looper with no delay and reports
		// NOT_REQUIRED, so idling the looper lets the request finish and clear the flag.
		Host.idle(1000);
		assertFalse(starter._isconsentrequired);
		assertNotNull(Fabric.getKit(Crashlytics.class));
		assertSame(Fabric.getKit(Crashlytics.class), starter._crashreporter._crashlyticsinstance.getObject());
	}

	@Test
	public void mainLayoutIsLaidOutByItsScript() throws Exception {
		main m = Host.start().get();
		ImageViewWrapper[] dice = {m._die1, m._die2, m._die3, m._die4, m._die5, m._die6};
		int size = m._die1.getWidth();
		int gap = (int) (5 * anywheresoftware.b4a.keywords.Common.Density);
		// With density 1 and a 480-pixel panel, gap is 5 and size is (480 - 35) / 6 = 74 after
		// truncation, and die i sits at 5 + 79i, so the last die ends at 474; the tolerance of 1
		// covers that truncation.
		assertEquals((m._pnltop.getWidth() - 7 * gap) / 6, size, 1);
		for (int i = 0; i < 6; i++) {
			assertEquals(size, dice[i].getWidth());
			assertEquals(size, dice[i].getHeight());
			assertEquals(gap + i * (size + gap), dice[i].getLeft(), 1);
			assertEquals(gap, dice[i].getTop());
		}
		assertEquals(m._activity.getObject().getWidth(), m._pnltop.getWidth());
		assertEquals(m._activity.getObject().getHeight(), m._btnroll.getTop() + m._btnroll.getHeight());
	}
}
