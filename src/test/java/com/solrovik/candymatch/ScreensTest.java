/*
 * Checks the screens reached from main's menu, each opened with Host.open after a menu click. Each
 * test starts a fresh process through Host.start. The tests cover options persistence, high scores
 * with clear, backup and restore, stats backup and restore, restores without a backup, and
 * purchases.
 */
package com.solrovik.candymatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.Purchase;

import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The screens reached from main's menu: 0 options, 1 stats, 2 high scores, 3 purchase. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static void menu(android.app.Activity activity, int item) {
		// Item is the menu index in the order the activity added its items.
		shadowOf(activity).clickMenuItem(item);
		Host.idle(500);
	}

	@Test
	public void optionsSetOnTheScreenAreStoredAndReadBack() throws Exception {
		menu(Host.start().get(), 0);
		ActivityController<options> screen = Host.open(options.class);
		options o = screen.get();
		assertSame(o._pnlname.getObject(), o._txtname.getObject().getParent());
		// username is scaled at 0.3 only
		assertTrue(o._txtname.getWidth() < o._pnlname.getWidth());
		assertTrue(o._chkautosave.getChecked());
		assertFalse(o._chklogin.getChecked());
		assertEquals("Not Set", o._txtname.getText());
		o._chkautosave.getObject().performClick();
		o._chklogin.getObject().performClick();
		o._txtname.setText("Ann");
		// Pausing the options screen writes the store; the restart then reads the new values.
		screen.pause();
		main m = Host.start().get();
		assertFalse(starter._optionsstore._getautosave());
		assertEquals("Ann", starter._optionsstore._getplayername());
		// with Login on, main connects to Play Games
		assertTrue(m._connection._isready());
	}

	@Test
	public void aHighScoreShowsAndClearBackupRestoreWork() throws Exception {
		main m = Host.start().get();
		Host.match(m, 0);
		String score = String.valueOf(m._score);
		// 37 clicks: 36 rolls, then the click that ends the game and stores the score.
		for (int roll = 0; roll <= 36; roll++)
			m._btnroll.getObject().performClick();
		menu(m, 2);
		highscores h = Host.open(highscores.class).get();
		assertEquals((h._activity.getWidth() - h._pnlscores.getWidth()) / 2, h._pnlscores.getLeft(), 1);
		assertEquals("Player", h._players[0].getText());
		assertEquals(score, h._scores[0].getText());
		assertEquals(starter._scoresstore._getscoreparts("score0")[1], h._dates[0].getText());
		menu(h, 1);
		assertEquals("High Scores backed up successfully.", ShadowToast.getTextOfLatestToast());
		menu(h, 0);
		// After Clear, the labels show score 0 and no player, while the file holds Player::0 for
		// slot 0.
		assertEquals("0", h._scores[0].getText());
		assertEquals("", h._players[0].getText());
		assertEquals("Player::0", File.ReadMap2(File.getDirInternal(), "highscores.dat", new Map()).Get("score0"));
		menu(h, 2);
		assertEquals(score, h._scores[0].getText());
	}

	@Test
	public void statsShowAndBackupRestoreWork() throws Exception {
		menu(Host.start().get(), 1);
		stats s = Host.open(stats.class).get();
		assertEquals(starter._statsstore._gamestats.toString(), s._lblgame.getText());
		assertTrue(s._lbloverall.getText().contains("mGamesStarted=1,"));
		for (anywheresoftware.b4a.objects.LabelWrapper label : new anywheresoftware.b4a.objects.LabelWrapper[] {s._lbloverall, s._lblgame, s._lbldaily})
			assertTrue(label.getLeft() + label.getWidth() <= s._activity.getWidth());
		menu(s, 0);
		assertEquals("Stats backed up successfully.", ShadowToast.getTextOfLatestToast());
		// The increment after backup must be undone by restore, which brings mGamesStarted back to
		// 1.
		starter._statsstore._increment_started();
		menu(s, 1);
		assertTrue(s._lbloverall.getText().contains("mGamesStarted=1,"));
		assertEquals(1, starter._statsstore._overallstats.mGamesStarted);
	}

	@Test
	public void restoresWithNoBackupSaySo() throws Exception {
		main m = Host.start().get();
		menu(m, 2);
		menu(Host.open(highscores.class).get(), 2);
		assertEquals("No High Scores backup found.", ShadowToast.getTextOfLatestToast());
		menu(m, 1);
		menu(Host.open(stats.class).get(), 1);
		assertEquals("No Stats backup found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theBuyButtonLeavesNoAdsFalse() throws Exception {
		menu(Host.start().get(), 3);
		purchase p = Host.open(purchase.class).get();
		p._btnbuy.getObject().performClick();
		Host.idle(500);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Purchase not completed")));
		assertFalse(starter._optionsstore._getnoads());
	}

	@Test
	public void aHeldPurchaseRestoredAtStartSetsNoAds() throws Exception {
		// A purchased item placed in the billing wrapper's list before start is acknowledged at
		// startup and sets NoAds in options.dat.
		Purchase bought = new Purchase("{\"productId\":\"\",\"purchaseState\":1,\"purchaseToken\":\"t1\"}", "");
		BillingClientWrapper.purchases.add(bought);
		try {
			Host.start();
		} finally {
			// Clearing in finally keeps the held purchase out of later tests.
			BillingClientWrapper.purchases.clear();
		}
		assertTrue(bought.isAcknowledged());
		assertTrue(starter._optionsstore._getnoads());
		assertEquals("true", File.ReadMap2(File.getDirInternal(), "options.dat", new Map()).Get("NoAds"));
	}
}
