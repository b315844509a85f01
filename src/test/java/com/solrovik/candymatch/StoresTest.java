/*
 * Drives the starter's stores through real starts of the program: options, the high-score table,
 * game and daily statistics, and the saved game. A later Host.start stands for a restart, after
 * which values are expected back from the files the stores wrote. Times taken from the clock are
 * compared with a 1000 ms tolerance.
 */
package com.solrovik.candymatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stores that the starter makes, through the program as it starts. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
	@Test
	public void optionsAreWrittenAndReadBackAfterARestart() throws Exception {
		Host.start();
		assertTrue(starter._optionsstore._getautosave());
		assertEquals("Not Set", starter._optionsstore._getplayername());
		starter._optionsstore._setautosave(false);
		starter._optionsstore._setlogin(true);
		starter._optionsstore._setplayername("Ann");
		starter._optionsstore._setvolume(7);
		starter._optionsstore._write_options();
		Host.start();
		assertFalse(starter._optionsstore._getautosave());
		assertTrue(starter._optionsstore._getlogin());
		assertEquals("Ann", starter._optionsstore._getplayername());
		assertEquals(7, starter._optionsstore._getvolume());
	}

	@Test
	public void highScoresRankTiesAboveAndShiftLowerEntries() throws Exception {
		Host.start();
		clsscores scores = starter._scoresstore;
		// _check_high_score returns the zero-based slot a score takes, with the table expected
		// empty at first: 500 goes to 0, 300 lands under it at 1, and 100 at 2.
		assertEquals(0, scores._check_high_score(500));
		assertEquals(1, scores._check_high_score(300));
		assertEquals(2, scores._check_high_score(100));
		starter._optionsstore._setplayername("Ann");
		// A tie ranks above the entry already there: this 300 takes slot 1, the earlier 300 moves
		// to score2 and the 100 to score3.
		assertEquals(1, scores._check_high_score(300));
		assertEquals("Ann", scores._getscoreparts("score1")[0]);
		assertEquals(DateTime.Date(DateTime.getNow()), scores._getscoreparts("score1")[1]);
		// the placeholder name is stored as Player
		assertArrayEquals(new String[] {"Player", "300"}, new String[] {scores._getscoreparts("score2")[0], scores._getscoreparts("score2")[2]});
		assertEquals("100", scores._getscoreparts("score3")[2]);
		// Six scores of 1000 each take slot 0, so the ten slots score0 to score9 hold six 1000s,
		// 500, Ann's 300, Player's 300 and 100; a 50 then returns 99, as it finds no place.
		for (int i = 0; i < 6; i++)
			assertEquals(0, scores._check_high_score(1000));
		assertEquals(99, scores._check_high_score(50));
		Host.start();
		assertEquals("100", starter._scoresstore._getscoreparts("score9")[2]);
		assertEquals("Ann", starter._scoresstore._getscoreparts("score7")[0]);
	}

	@Test
	public void statsTimeAGameWithoutItsPauses() throws Exception {
		Host.start();
		clsstats stats = starter._statsstore;
		int started = stats._overallstats.mGamesStarted;
		stats._increment_started();
		assertEquals(started + 1, stats._overallstats.mGamesStarted);
		// The game began five minutes ago; the pause start is then moved one minute back, so one
		// minute of paused time is expected.
		stats._setgamestarttime(DateTime.getNow() - 300000);
		stats._setpaused(false);
		stats._pausestarttime -= 60000;
		stats._accumulatepausedtime();
		// The second call is expected to add nothing, so a pause is counted once however often it
		// is accumulated.
		stats._accumulatepausedtime();
		assertEquals(60000, stats._totalpausedtime, 1000);
		stats._increment_completed(120);
		// Game time is 300000 - 60000 = 240000 ms, which becomes the shortest and longest game and
		// today's time; the start time is then cleared to 0.
		assertEquals(240000, stats._gamestats.mShortestGame, 1000);
		assertEquals(stats._gamestats.mShortestGame, stats._gamestats.mLongestGame);
		assertEquals(stats._gamestats.mShortestGame, stats._dailystats.mTimeToday);
		assertEquals(120, stats._gamestats.mLowScore);
		assertEquals(120, stats._gamestats.mHighScore);
		assertEquals(1, stats._dailystats.mGamesPlayed);
		assertEquals(0, stats._getgamestarttime());
		// a completion with no game timed adds no time; a lower score is the new low
		stats._increment_completed(80);
		assertEquals(80, stats._gamestats.mLowScore);
		// Total score is 120 + 80 = 200.
		assertEquals(200, stats._gamestats.mTotalScore);
		assertEquals(240000, stats._overallstats.mTotalTime, 1000);
		// _setpaused(true) ends the timing
		stats._setgamestarttime(DateTime.getNow());
		stats._setpaused(true);
		assertEquals(0, stats._getgamestarttime());
	}

	@Test
	public void dailyStatsResetOnANewDayAndTheFileIsReadBack() throws Exception {
		Host.start();
		clsstats stats = starter._statsstore;
		long today = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
		assertEquals(today, stats._dailystats.mDate);
		stats._dailystats.mDate = today - 86400000L;
		stats._dailystats.mGamesPlayed = 5;
		// With the stored day moved to yesterday, this completion starts a new day, so games
		// played is 1 rather than 6.
		stats._increment_completed(10);
		assertEquals(today, stats._dailystats.mDate);
		assertEquals(1, stats._dailystats.mGamesPlayed);
		String overall = BA.ObjectToString(stats._overallstats);
		String game = BA.ObjectToString(stats._gamestats);
		Host.start();
		// After the restart the snapshots are expected to differ only in mGamesStarted going from
		// 1 to 2; everything else is read back from the stats file.
		assertEquals(overall.replace("mGamesStarted=1", "mGamesStarted=2"), BA.ObjectToString(starter._statsstore._overallstats));
		assertEquals(game.replace("mGamesStarted=1", "mGamesStarted=2"), BA.ObjectToString(starter._statsstore._gamestats));
		assertEquals(1, starter._statsstore._dailystats.mGamesPlayed);
	}

	@Test
	public void savedGameRoundTripsWithDefaultsForMissingKeys() throws Exception {
		Host.start();
		BA ba = main.mostCurrent.activityBA;
		// With no saved game every read gives its default: 0, false, or an all-zero array of that
		// key's length (6 wins, 28 results).
		assertFalse(savegame._hassavedgame(ba));
		assertEquals(0, savegame._readint(ba, "score"));
		assertFalse(savegame._readboolean(ba, "ltorwon"));
		assertFalse(savegame._isboardcomplete(ba));
		assertArrayEquals(new boolean[6], savegame._readbooleanarray(ba, "rowwon"));
		assertArrayEquals(new int[28], savegame._readintarray(ba, "resultset"));
		int[] results = new int[28];
		// A nonzero last element shows that the whole array, up to index 27, is written and read
		// back.
		results[27] = 9;
		savegame._saveresults(ba, results, new int[28]);
		savegame._savestats(ba, 12, 3, 4, 30, 36);
		savegame._savewins(ba, new boolean[] {true, false, false, false, false, true}, new boolean[6], true, false);
		savegame._saveboardcomplete(ba, true);
		assertTrue(savegame._hassavedgame(ba));
		assertArrayEquals(results, savegame._readintarray(ba, "resultset"));
		assertEquals(3, savegame._readint(ba, "level"));
		assertEquals(30, savegame._readint(ba, "candyleft"));
		assertArrayEquals(new boolean[] {true, false, false, false, false, true}, savegame._readbooleanarray(ba, "rowwon"));
		assertTrue(savegame._readboolean(ba, "ltorwon"));
		assertTrue(savegame._isboardcomplete(ba));
		savegame._clearsavedgame(ba);
		assertFalse(savegame._hassavedgame(ba));
		assertEquals(0, savegame._readint(ba, "score"));
	}
}
