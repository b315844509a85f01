/*
 * Drives main as a player would, through clicks on its views, with the looper idled so animations
 * and delayed steps finish. Each test begins with Host.start, so process state is fresh. The tests
 * check the deal, the board geometry, die selection, rolls, matching, line wins, board completion,
 * the turn limit, autosave and the tips.
 */
package com.solrovik.candymatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** main driven as a player would: clicks on its views, the main looper run. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Reads the bitmap an ImageView shows, to check sizes and pixel colours.
	 */
	private static Bitmap shown(View v) {
		return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
	}

	private static void click(anywheresoftware.b4a.objects.ViewWrapper<?> v) {
		v.getObject().performClick();
		Host.idle(1000);
	}

	@Test
	public void startShowsSixDiceAndTheBoard() throws Exception {
		main m = Host.start().get();
		for (clscandy die : m._dice) {
			assertTrue(die._getcandyindex() >= 0 && die._getcandyindex() < 7);
			assertEquals(m._die1.getWidth(), shown(die._getview().getObject()).getWidth());
		}
		int size = m._activity.getObject().getWidth() / 6;
		int top = m._pnltop.getTop() + m._pnltop.getHeight();
		assertEquals(36, m._board.length);
		for (int i = 0; i < 36; i++) {
			clsgamecandy c = m._board[i];
			// The value range 7 to 27 and colour equal to value minus 7, divided by 3, tie board
			// colours to the die indices 0 to 6.
			assertTrue(c._getcandyvalue() >= 7 && c._getcandyvalue() <= 27);
			assertEquals((c._getcandyvalue() - 7) / 3, c._getcandycolor());
			assertNotNull(shown(c._getview().getObject()));
			assertEquals(size, c._getview().getWidth());
			assertEquals((i % 6) * size, c._getview().getLeft());
			assertEquals(top + (i / 6) * size, c._getview().getTop());
		}
		// The roll button must lie below the sixth board row.
		assertTrue(m._btnroll.getTop() >= top + 6 * size);
		assertEquals("Score: 0", m._lblgamescore.getText());
		assertEquals("Level: 1", m._lbllevel.getText());
	}

	@Test
	public void aDieClickGrowsItAndASecondPutsItBack() throws Exception {
		main m = Host.start().get();
		int width = m._die3.getWidth();
		click(m._die3);
		assertTrue(m._dice[2]._getselected());
		assertTrue(m._die3.getWidth() > width);
		click(m._die3);
		assertFalse(m._dice[2]._getselected());
		assertEquals(width, m._die3.getWidth());
		// The click idles only 20 ms, a fraction of the usual 1000, so the die is deselected while
		// still changing; its size and place must still return to where they were.
		int left = m._die3.getLeft();
		m._die3.getObject().performClick();
		Host.idle(20);
		click(m._die3);
		assertEquals(width, m._die3.getWidth());
		assertEquals(left, m._die3.getLeft());
	}

	@Test
	public void aRollChangesOnlyTheUnselectedDice() throws Exception {
		main m = Host.start().get();
		click(m._die1);
		int kept = m._dice[0]._getcandyindex();
		boolean[] changed = new boolean[6];
		int[] before = new int[6];
		// Twenty rolls make it all but certain that each unselected die changes at least once,
		// while the selected die 0 must keep its index.
		for (int roll = 0; roll < 20; roll++) {
			for (int i = 0; i < 6; i++)
				before[i] = m._dice[i]._getcandyindex();
			m._btnroll.getObject().performClick();
			for (int i = 0; i < 6; i++)
				changed[i] |= before[i] != m._dice[i]._getcandyindex();
		}
		assertEquals(kept, m._dice[0]._getcandyindex());
		for (int i = 1; i < 6; i++)
			assertTrue(changed[i]);
		assertEquals(20, m._rolls);
	}

	@Test
	public void aMatchingClickLocksTheCandyAndScoresItsValue() throws Exception {
		main m = Host.start().get();
		clsgamecandy c = m._board[8];
		m._dice[0]._setcandyindex(c._getcandycolor());
		click(m._die1);
		c._getview().getObject().performClick();
		// A 50 ms idle catches the burst shown right after a match, before the locked ring
		// replaces it.
		Host.idle(50);
		// the burst with the value in red
		Bitmap burst = shown(c._getview().getObject());
		boolean yellow = false, red = false;
		for (int x = 0; x < burst.getWidth(); x++) {
			int p = burst.getPixel(x, burst.getHeight() / 2);
			yellow |= p == Color.rgb(230, 240, 255);
			red |= p == Color.RED;
		}
		assertTrue(yellow && red);
		Host.idle(1000);
		Bitmap ring = shown(c._getview().getObject());
		assertEquals(Color.RED, ring.getPixel(ring.getWidth() / 2, 2));
		assertTrue(c._getlocked());
		assertFalse(m._dice[0]._getselected());
		assertEquals(c._getcandyvalue(), m._score);
		assertEquals(35, m._candyleft);
		assertEquals("Score: " + c._getcandyvalue(), m._lblgamescore.getText());
	}

	@Test
	public void aClickWithNoMatchingDieChangesNothing() throws Exception {
		main m = Host.start().get();
		clsgamecandy c = m._board[0];
		// Adding 1 modulo 7 gives a colour that differs from the candy's, so the click must change
		// nothing.
		m._dice[0]._setcandyindex((c._getcandycolor() + 1) % 7);
		click(m._die1);
		click(c._getview());
		assertFalse(c._getlocked());
		assertTrue(m._dice[0]._getselected());
		assertEquals(0, m._score);
		assertEquals(36, m._candyleft);
	}

	@Test
	public void aFullRowTurnsGreen() throws Exception {
		main m = Host.start().get();
		// Matching cells 6 to 11 fills row 1; the flag must stay false until the sixth lock.
		for (int i = 6; i < 12; i++) {
			assertFalse(m._rowwon[1]);
			Host.match(m, i);
		}
		assertTrue(m._rowwon[1]);
		assertFalse(m._colwon[0]);
		for (int i = 6; i < 12; i++) {
			assertTrue(m._board[i]._getwon());
			Bitmap b = shown(m._board[i]._getview().getObject());
			// A won cell's ring is drawn green at the top centre.
			assertEquals(Color.GREEN, b.getPixel(b.getWidth() / 2, 2));
		}
	}

	@Test
	public void aFullBoardIsRecordedAndTheNextLevelDealt() throws Exception {
		main m = Host.start().get();
		int total = 0;
		for (int i = 0; i < 36; i++) {
			total += m._board[i]._getcandyvalue();
			Host.match(m, i);
		}
		// 36 matches clear the board. After the redeal, the saved complete flag, one completion
		// and the total as the top score remain.
		assertTrue(savegame._isboardcomplete(main.mostCurrent.activityBA));
		assertEquals(1, starter._statsstore._gamestats.mTotalCompletions);
		assertEquals(String.valueOf(total), starter._scoresstore._getscoreparts("score0")[2]);
		assertEquals(2, m._level);
		assertEquals(0, m._score);
		assertEquals(36, m._candyleft);
		assertFalse(m._board[0]._getlocked());
	}

	@Test
	public void theGameEndsAtMaxTurns() throws Exception {
		main m = Host.start().get();
		Host.match(m, 0);
		int score = m._score;
		// 36 rolls reach maxturns; the game ends only on the next click, which records the game,
		// clears the save and starts level 1.
		for (int roll = 0; roll < 36; roll++)
			m._btnroll.getObject().performClick();
		assertEquals(36, m._rolls);
		assertEquals(0, starter._statsstore._overallstats.mGamesCompleted);
		click(m._btnroll);
		assertEquals(1, starter._statsstore._overallstats.mGamesCompleted);
		// Games started is 2 because _newgame counts the redeal as a new game.
		assertEquals(2, starter._statsstore._overallstats.mGamesStarted);
		assertEquals(String.valueOf(score), starter._scoresstore._getscoreparts("score0")[2]);
		assertFalse(savegame._hassavedgame(main.mostCurrent.activityBA));
		assertEquals(0, m._rolls);
		assertEquals(0, m._score);
		assertEquals(1, m._level);
	}

	@Test
	public void autoSaveKeepsTheGameForTheNextStart() throws Exception {
		ActivityController<main> first = Host.start();
		main m = first.get();
		Host.match(m, 14);
		click(m._die2);
		click(m._btnroll);
		first.pause();
		main n = Host.start().get();
		// The second start builds a new main that must read everything back from the save.
		assertNotEquals(m, n);
		for (int i = 0; i < 6; i++) {
			assertEquals(m._dice[i]._getcandyindex(), n._dice[i]._getcandyindex());
			assertEquals(m._dice[i]._getselected(), n._dice[i]._getselected());
		}
		for (int i = 0; i < 36; i++) {
			assertEquals(m._board[i]._getcandyvalue(), n._board[i]._getcandyvalue());
			assertEquals(m._board[i]._getlocked(), n._board[i]._getlocked());
		}
		assertTrue(n._board[14]._getlocked());
		assertEquals(m._score, n._score);
		assertEquals(1, n._rolls);
		assertEquals(35, n._candyleft);
		assertEquals("Level: 1", n._lbllevel.getText());
	}

	@Test
	public void withAutoSaveOffNothingIsSaved() throws Exception {
		ActivityController<main> first = Host.start();
		starter._optionsstore._setautosave(false);
		first.pause();
		assertFalse(savegame._hassavedgame(main.mostCurrent.activityBA));
	}

	@Test
	public void theTipsShowOncePerVersionAndTheirButtonClosesThem() throws Exception {
		main m = Host.start().get();
		View overlay = m._tip._panel.getObject();
		assertEquals(m._activity.getObject(), overlay.getParent());
		click(m._tip._button);
		assertNull(overlay.getParent());
		assertEquals("1.0", starter._optionsstore._getversion());
		// A restart with the version already stored creates no tips.
		assertNull(Host.start().get()._tip);
	}
}
