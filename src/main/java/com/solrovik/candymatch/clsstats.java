/*
 * Keeps the game's play statistics in three records (overall, per-game and daily) and saves them
 * as a three-line comma-separated text file in internal storage. _initialize zeroes the records,
 * loads the file over them and resets the daily record if its date is stale. _increment_started
 * stamps a start time, _setpaused and _accumulatepausedtime track pauses, and _increment_completed
 * adds the elapsed playing time and the score to the records, then clears the timers. Each
 * increment method saves through _write_stats, and _backup_stats and _restore_stats copy the file
 * to and from the external root directory.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class clsstats extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so the reflected sub table is built once and shared by every instance.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		// The BA context is created only on the first call, so later calls reuse it and only rerun
		// the globals setup.
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.solrovik.candymatch.clsstats");

			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}

		}
		// In either mode this runs _class_globals, which creates the three record objects that
		// every other method dereferences.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", clsstats.class).invoke(this, new Object[] { null });
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

 // Adds the time since the pause started to the total paused time.
 public String  _accumulatepausedtime() throws Exception{
 // Zero means no pause is open, so a repeated call adds nothing.
 if (_pausestarttime==0) {
return "";};
// Example: a pause opened at tick 10,000 and closed at 25,000 adds 15,000 ms.
_totalpausedtime = _totalpausedtime+(DateTime.getNow()-_pausestarttime);
Common.LogImpl("511862019","Total Paused: " + Common.SmartStringFormatter("", _totalpausedtime),0);
// Clearing the start closes the pause, so the same interval is never counted twice.
_pausestarttime = (long) (0);
return "";
}
/**
 * Counters for the current calendar day; mDate holds the tick value of that day's midnight.
 */
public static class _dailystats{
public boolean IsInitialized;
public long mDate;
public int mGamesPlayed;
public long mTimeToday;
public void Initialize() {
IsInitialized = true;
mDate = 0L;
mGamesPlayed = 0;
mTimeToday = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Per-game counters and records; a zero in mLowScore or mShortestGame means no value has been
 * recorded yet.
 */
public static class _gamestats{
public boolean IsInitialized;
public int mGamesStarted;
public int mGamesCompleted;
public int mLowScore;
public int mHighScore;
public long mShortestGame;
public long mLongestGame;
public int mTotalCompletions;
public long mTotalTime;
public long mTotalScore;
public void Initialize() {
IsInitialized = true;
mGamesStarted = 0;
mGamesCompleted = 0;
mLowScore = 0;
mHighScore = 0;
mShortestGame = 0L;
mLongestGame = 0L;
mTotalCompletions = 0;
mTotalTime = 0L;
mTotalScore = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Totals kept across all games; mTotalTime sums net playing time in milliseconds.
 */
public static class _overallstats{
public boolean IsInitialized;
public int mGamesStarted;
public int mGamesCompleted;
public long mTotalTime;
public void Initialize() {
IsInitialized = true;
mGamesStarted = 0;
mGamesCompleted = 0;
mTotalTime = 0L;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String _backup_stats() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_statsfilename)) { 
// The copy goes to the external root directory under the fixed backup name and overwrites any
// earlier backup.
anywheresoftware.b4a.keywords.Common.File.Copy(_dirpath,_statsfilename,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backupfilename);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stats backed up successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Stats file found."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _check_daily_stats() throws Exception{
 // Daily stats are reset when the stored date is not today.
if (_dailystats.mDate!=anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))) { 
_dailystats.Initialize();
// Formatting now as a date and parsing it back drops the time of day, so every call on the same
// day yields the same value.
_dailystats.mDate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_write_stats();
 };
return "";
}
public int  _getgamescompleted() throws Exception{
return _overallstats.mGamesCompleted;
}
public long  _getgamestarttime() throws Exception{
return _gamestarttime;
}
/**
 * Completes the current game: updates the counts, min/max records and time totals, saves, then
 * clears the timers.
 */
public String  _increment_completed(int _gamescore) throws Exception{
_overallstats.mGamesCompleted = (int) (_overallstats.mGamesCompleted+1);
_gamestats.mGamesCompleted = (int) (_gamestats.mGamesCompleted+1);
// Runs before the daily increment, so the first completion on a new day counts in a fresh daily
// record.
_check_daily_stats();
_dailystats.mGamesPlayed = (int) (_dailystats.mGamesPlayed+1);
_set_lowscore(_gamescore);
_set_highscore(_gamescore);
// These two calls must come before the timers are cleared below, since both return early when the
// start time is zero.
_set_shortest();
_set_longest();
_write_stats();
// Zeroing the start time makes a second completion call add no time and record no duration.
_gamestarttime = (long) (0);
_totalpausedtime = (long) (0);
_pausestarttime = (long) (0);
return "";
}
/**
 * Counts completions separately from mGamesCompleted and also reports a gameWon analytics event.
 */
public String  _increment_completions() throws Exception{
_gamestats.mTotalCompletions = (int) (_gamestats.mTotalCompletions+1);
_write_stats();
if (starter._analytics.IsInitialized()) { 
starter._analytics.SendEvent("gameWon",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))));};
return "";
}
/**
 * Pause totals are cleared before the new start is stamped, so time left over from an earlier game
 * is not subtracted.
 */
public String  _increment_started() throws Exception{
_totalpausedtime = (long) (0);
_pausestarttime = (long) (0);
_gamestarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_overallstats.mGamesStarted = (int) (_overallstats.mGamesStarted+1);
_gamestats.mGamesStarted = (int) (_gamestats.mGamesStarted+1);
// Saved at once, so the started count survives even if the game is never finished.
_write_stats();
// The event is sent only when the analytics object has been initialized, with an empty parameter
// map.
if (starter._analytics.IsInitialized()) { 
starter._analytics.SendEvent("newGame",(anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(anywheresoftware.b4a.keywords.Common.Null))));};
return "";
}
public String  _init_stats() throws Exception{
_overallstats.Initialize();
_gamestats.Initialize();
_dailystats.Initialize();
return "";
}
/**
 * The order matters: innerInitialize creates the records, _init_stats zeroes them, _read_stats
 * loads saved values over them, and _check_daily_stats then discards a stale day.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must be set before the read, since every file path is built from it.
_dirpath = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_init_stats();
_read_stats();
_check_daily_stats();
return "";
}
public String  _log_stats() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("511730946",BA.ObjectToString(_overallstats),0);
anywheresoftware.b4a.keywords.Common.LogImpl("511730947",BA.ObjectToString(_dailystats),0);
anywheresoftware.b4a.keywords.Common.LogImpl("511730948",BA.ObjectToString(_gamestats),0);
return "";
}
/**
 * Opens a pause only while a game is being timed; a start time of zero leaves the pause state
 * untouched.
 */
public String  _setpaused(boolean _userclosed) throws Exception{
 // False records the pause start of a running game; true clears all timing.
if (anywheresoftware.b4a.keywords.Common.Not(_userclosed)) { 
if (_gamestarttime!=0) { 
_pausestarttime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
 }else {
_gamestarttime = (long) (0);
_pausestarttime = (long) (0);
_totalpausedtime = (long) (0);
 };
return "";
}
public String  _read_stats() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String[] _tarr = null;
String _line = "";
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// An empty array keeps _tarr non-null before any line is split.
_tarr = new String[(int) (0)];
java.util.Arrays.fill(_tarr,"");
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirpath,_statsfilename)) { 
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dirpath,_statsfilename).getObject());
// The reader is closed even when a short line raises the index exception.
try {
_line = _tr.ReadLine();
if (_line != null) { 
// A missing line leaves that record at the zeroed values from _init_stats, so a file with fewer
// lines still loads.
_tarr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_line);
// Field positions must match the order written by _write_stats.
_overallstats.mGamesStarted = _toint((Object)(_tarr[(int) (0)]));
_overallstats.mGamesCompleted = _toint((Object)(_tarr[(int) (1)]));
_overallstats.mTotalTime = _tolong((Object)(_tarr[(int) (2)]));
 };
_line = _tr.ReadLine();
if (_line != null) { 
_tarr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_line);
_gamestats.mGamesStarted = _toint((Object)(_tarr[(int) (0)]));
_gamestats.mGamesCompleted = _toint((Object)(_tarr[(int) (1)]));
_gamestats.mLowScore = _toint((Object)(_tarr[(int) (2)]));
_gamestats.mHighScore = _toint((Object)(_tarr[(int) (3)]));
_gamestats.mShortestGame = _tolong((Object)(_tarr[(int) (4)]));
_gamestats.mLongestGame = _tolong((Object)(_tarr[(int) (5)]));
_gamestats.mTotalCompletions = _toint((Object)(_tarr[(int) (6)]));
_gamestats.mTotalTime = _tolong((Object)(_tarr[(int) (7)]));
_gamestats.mTotalScore = _tolong((Object)(_tarr[(int) (8)]));
 };
_line = _tr.ReadLine();
if (_line != null) { 
_tarr = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_line);
_dailystats.mDate = _tolong((Object)(_tarr[(int) (0)]));
_dailystats.mGamesPlayed = _toint((Object)(_tarr[(int) (1)]));
_dailystats.mTimeToday = _tolong((Object)(_tarr[(int) (2)]));
 };
} finally {
_tr.Close();
}
 };
return "";
}
/**
 * Only the file is replaced; the in-memory records keep their values until _read_stats runs again.
 */
public String  _restore_stats() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backupfilename)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_backupfilename,_dirpath,_statsfilename);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stats restored successfully."),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Stats backup found."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Converts the value to a number and floors it, so "12" gives 12 and "12.7" gives 12.
 */
public int  _toint(Object _n) throws Exception{
return (int) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_n)));
}
public long  _tolong(Object _n) throws Exception{
return (long) (anywheresoftware.b4a.keywords.Common.Floor(BA.ObjectToNumber(_n)));
}
/**
 * The score replaces the high score only when it is strictly greater, so a tie leaves it
 * unchanged.
 */
public String  _set_highscore(int _gamescore) throws Exception{
if (_gamescore>_gamestats.mHighScore) { 
_gamestats.mHighScore = _gamescore;
 };
return "";
}
public String  _set_longest() throws Exception{
long _gametime = 0L;
// A start time of zero means no game is being timed, as after _setpaused(true) or a completion, so
// no duration is recorded.
if (_gamestarttime==0) { 
return "";
 };
// Net duration is wall time minus paused time, for example (1,300,000 - 1,000,000) - 60,000 =
// 240,000 ms.
_gametime = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_gamestarttime-_totalpausedtime);
if (_gametime>_gamestats.mLongestGame) { 
_gamestats.mLongestGame = _gametime;
 };
return "";
}
public String  _set_lowscore(int _gamescore) throws Exception{
 // A stored low score of 0 means none has been recorded yet.
if (_gamescore<_gamestats.mLowScore || _gamestats.mLowScore==0) { 
// Example: with no low score yet, 50 is stored; a later 30 replaces it, while 70 does not.
_gamestats.mLowScore = _gamescore;
 };
// Every completed score is added to the running total, whether or not it is a new low.
_gamestats.mTotalScore = (long) (_gamestats.mTotalScore+_gamescore);
return "";
}
public String  _set_shortest() throws Exception{
long _gametime = 0L;
if (_gamestarttime==0) { 
return "";};
_gametime = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_gamestarttime-_totalpausedtime);
// Time totals are added here, so _set_longest does not add the same duration again.
_overallstats.mTotalTime = (long) (_overallstats.mTotalTime+_gametime);
_dailystats.mTimeToday = (long) (_dailystats.mTimeToday+_gametime);
// Zero counts as unset, so the first timed game always becomes the shortest.
if (_gametime<_gamestats.mShortestGame || _gamestats.mShortestGame==0) { 
_gamestats.mShortestGame = _gametime;
 };
_gamestats.mTotalTime = (long) (_gamestats.mTotalTime+_gametime);
return "";
}
public String  _setgamestarttime(long _newtime) throws Exception{
_gamestarttime = _newtime;
return "";
}
public String  _write_stats() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Append is false, so each save rewrites the whole file with the current three records.
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dirpath,_statsfilename,anywheresoftware.b4a.keywords.Common.False).getObject());
_tw.WriteLine(BA.NumberToString(_overallstats.mGamesStarted)+","+BA.NumberToString(_overallstats.mGamesCompleted)+","+BA.NumberToString(_overallstats.mTotalTime));
_tw.WriteLine(BA.NumberToString(_gamestats.mGamesStarted)+","+BA.NumberToString(_gamestats.mGamesCompleted)+","+BA.NumberToString(_gamestats.mLowScore)+","+BA.NumberToString(_gamestats.mHighScore)+","+BA.NumberToString(_gamestats.mShortestGame)+","+BA.NumberToString(_gamestats.mLongestGame)+","+BA.NumberToString(_gamestats.mTotalCompletions)+","+BA.NumberToString(_gamestats.mTotalTime)+","+BA.NumberToString(_gamestats.mTotalScore));
_tw.WriteLine(BA.NumberToString(_dailystats.mDate)+","+BA.NumberToString(_dailystats.mGamesPlayed)+","+BA.NumberToString(_dailystats.mTimeToday));
_tw.Flush();
_tw.Close();
return "";
}
public String _dirpath = "";
public String _statsfilename = "";
public String _backupfilename = "";
public clsstats._overallstats _overallstats = null;
public clsstats._gamestats _gamestats = null;
public clsstats._dailystats _dailystats = null;
/**
 * Tick value at which the current game started; zero means no game is being timed.
 */
public long _gamestarttime = 0L;
/**
 * Sum of closed pauses in milliseconds, subtracted from each game's duration.
 */
public long _totalpausedtime = 0L;
public long _pausestarttime = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.solrovik.candymatch.main _main = null;
public com.solrovik.candymatch.starter _starter = null;
public com.solrovik.candymatch.options _options = null;
public com.solrovik.candymatch.stats _stats = null;
public com.solrovik.candymatch.purchase _purchase = null;
public com.solrovik.candymatch.highscores _highscores = null;
public com.solrovik.candymatch.savegame _savegame = null;
public String  _class_globals() throws Exception{
_dirpath = "";
// Both file names are fixed; _backupfilename is resolved against the external root directory, not
// _dirpath.
_statsfilename = "stats.dat";
_backupfilename = "candymatch-stats-backup.dat";
_gamestarttime = 0L;
_totalpausedtime = 0L;
_pausestarttime = 0L;
_overallstats = new clsstats._overallstats();
_gamestats = new clsstats._gamestats();
_dailystats = new clsstats._dailystats();
return "";
}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Every name returns SubNotFound, so no sub is dispatched through this delegator.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
