/*
 * Runs the game screen: six dice that each show a candy colour, and a 6 by 6 board of candies,
 * with score, level, rolls and win flags held as fields of mostCurrent. On create it builds the
 * dice and board views, then either restores a saved game through savegame or deals a new one; it
 * also shows tips when the stored version differs, and connects through clsconnection when login
 * is on. Selecting dice, rolling the unselected ones and clicking a candy of a selected die's
 * colour locks that candy and adds its value to the score. A full row, column or diagonal is
 * marked won, and a cleared board is recorded before the next level is dealt after a short pause.
 * Pausing saves everything when autosave is on.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class main extends B4AActivity {
public static main mostCurrent;
public static BA processBA;
private static boolean processGlobalsRun = false;
/**
 * Runs every module's _process_globals once per process. The flag is set before the calls, so a
 * failing call is not repeated on the next entry; its exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            savegame._process_globals();
            options._process_globals();
            stats._process_globals();
            purchase._process_globals();
            highscores._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static Class<?> getObject() {
return main.class;
}
/**
 * The hidden strings are not decoded here: no text is handed back.
 */
public static String decodeString(byte[] _bytes, int _key) {
return "";
}
public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _die1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _die2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _die3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _die4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _die5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _die6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgamescore = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllevel = null;
public com.solrovik.candymatch.clscandy[] _dice = null;
public com.solrovik.candymatch.clsgamecandy[] _board = null;
public com.solrovik.candymatch.tips _tip = null;
public com.solrovik.candymatch.clsconnection _connection = null;
public int _score = 0;
public int _level = 0;
public int _rolls = 0;
public int _candyleft = 0;
public int _maxturns = 0;
public boolean[] _rowwon = null;
public boolean[] _colwon = null;
public boolean _ltorwon = false;
public boolean _rtolwon = false;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper[] _dieviews = null;
int _i = 0;
int _size = 0;
int _top = 0;
int _left = 0;
int _celltop = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Options"),"mnuOptions");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Stats"),"mnuStats");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("High Scores"),"mnuHighScores");
// Menu indices follow this order: 0 Options, 1 Stats, 2 High Scores, 3 Remove Ads.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Remove Ads"),"mnuPurchase");
// Faces are loaded at die1's width, so each die's bitmap matches the die view's size.
starter._loadfaces(mostCurrent._die1.getWidth());
_dieviews = new anywheresoftware.b4a.objects.ImageViewWrapper[]{mostCurrent._die1,mostCurrent._die2,mostCurrent._die3,mostCurrent._die4,mostCurrent._die5,mostCurrent._die6};
mostCurrent._dice = new com.solrovik.candymatch.clscandy[(int) (6)];
for (_i = 0; _i <= 5; _i++) {
mostCurrent._dice[_i] = new com.solrovik.candymatch.clscandy();
// Each die starts on a random candy index from 0 to 6.
mostCurrent._dice[_i]._initialize(mostCurrent.activityBA,_dieviews[_i],Common.Rnd((int) (0),(int) (7)));
 }
// The board fills the width between pnltop and btnroll, in square cells.
_size = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)6);
// The board starts directly below pnltop.
_top = (int) (mostCurrent._pnltop.getTop()+mostCurrent._pnltop.getHeight());
mostCurrent._board = new com.solrovik.candymatch.clsgamecandy[(int) (36)];
for (_i = 0; _i <= 35; _i++) {
// Cell i sits at row i/6 and column i%6. At 720 pixels wide, size is 120, so cell 14 goes to left
// 240 and to top plus 240.
_left = (int) ((_i%6)*_size);
_celltop = (int) (_top+Common.Floor(_i/(double)6)*_size);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Every cell uses the event name candy, so all 36 clicks reach _candy_click, which reads the tag
// set here to find the board entry.
_iv.Initialize(mostCurrent.activityBA,"candy");
_iv.setTag((Object)(_i));
mostCurrent._activity.AddView((android.view.View)(_iv.getObject()),_left,_celltop,_size,_size);
mostCurrent._board[_i] = new com.solrovik.candymatch.clsgamecandy();
mostCurrent._board[_i]._initialize(mostCurrent.activityBA,(int) (Common.Floor(_i/(double)6)),(int) (_i%6),_left,_celltop,_iv);
 }
// A saved game shows its own candies; a new game deals them (_newgame).
if (savegame._hassavedgame(mostCurrent.activityBA)) { 
// A restored game skips _newgame, so the started counter is not raised and the saved values
// overwrite every field it would set.
savegame._restorecandies(mostCurrent.activityBA,mostCurrent._dice);
savegame._restoregamecandies(mostCurrent.activityBA,mostCurrent._board);
mostCurrent._score = savegame._readint(mostCurrent.activityBA,"score");
mostCurrent._level = savegame._readint(mostCurrent.activityBA,"level");
mostCurrent._rolls = savegame._readint(mostCurrent.activityBA,"rolls");
mostCurrent._candyleft = savegame._readint(mostCurrent.activityBA,"candyleft");
mostCurrent._maxturns = savegame._readint(mostCurrent.activityBA,"maxturns");
mostCurrent._rowwon = savegame._readbooleanarray(mostCurrent.activityBA,"rowwon");
mostCurrent._colwon = savegame._readbooleanarray(mostCurrent.activityBA,"colwon");
mostCurrent._ltorwon = savegame._readboolean(mostCurrent.activityBA,"ltorwon");
mostCurrent._rtolwon = savegame._readboolean(mostCurrent.activityBA,"rtolwon");
_showscore();
 }else {
_newgame((int) (1));
 };
// Tips show only when the stored version differs from the current one, and the new version is
// written at once, so the next start shows none.
if ((starter._optionsstore._getversion()).equals(starter._get_version()) == false) { 
mostCurrent._tip = new com.solrovik.candymatch.tips();
mostCurrent._tip._initialize(mostCurrent.activityBA,mostCurrent._activity,starter._hinttext,starter._helptext);
starter._optionsstore._setversion(starter._get_version());
starter._optionsstore._write_options();
 };
if (starter._optionsstore._getlogin()) { 
mostCurrent._connection = new com.solrovik.candymatch.clsconnection();
// Results come back to main's connection_success and connection_failure.
mostCurrent._connection._initialize(mostCurrent.activityBA,Common.True,Common.False,Common.False,main.getObject(),"connection_success","connection_failure",Common.False,Common.False);
mostCurrent._connection._connect();
 };
return "";
}
/**
 * Deals a new board and starts a new game at the level given.
 */
public static String  _newgame(int _newlevel) throws Exception{
int _i = 0;
mostCurrent._score = (int) (0);
mostCurrent._level = _newlevel;
mostCurrent._rolls = (int) (0);
// Candy left starts at the full board size of 36, and _candy_click counts it down to 0 to detect a
// cleared board.
mostCurrent._candyleft = (int) (36);
mostCurrent._maxturns = (int) (36);
// New arrays start all false, so no row or column is won yet.
mostCurrent._rowwon = new boolean[(int) (6)];
mostCurrent._colwon = new boolean[(int) (6)];
mostCurrent._ltorwon = Common.False;
mostCurrent._rtolwon = Common.False;
for (_i = 0; _i <= 35; _i++) {
// Values run from 7 to 27; the colour is the value minus 7, divided by 3, so a value of 16 has
// colour 3 and matches a die showing index 3.
mostCurrent._board[_i]._displaycandy(Common.Rnd((int) (7),(int) (28)));
 }
// The started counter rises on every deal, level-ups included, since _boardcomplete also calls
// this.
starter._statsstore._increment_started();
_showscore();
return "";
}
public static String  _showscore() throws Exception{
mostCurrent._lblgamescore.setText(BA.ObjectToCharSequence("Score: "+Common.SmartStringFormatter("",(Object)(mostCurrent._score))));
mostCurrent._lbllevel.setText(BA.ObjectToCharSequence("Level: "+Common.SmartStringFormatter("",(Object)(mostCurrent._level))));
return "";
}
public static String  _activity_resume() throws Exception{
starter._statsstore._accumulatepausedtime();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
starter._statsstore._setpaused(Common.False);
// Saving happens only on pause with autosave on. The complete flag is saved as false because a
// finished board is flagged true separately in _boardcomplete.
if (starter._optionsstore._getautosave()) { 
savegame._savecandies(mostCurrent.activityBA,mostCurrent._dice);
savegame._savegamecandies(mostCurrent.activityBA,mostCurrent._board);
savegame._savestats(mostCurrent.activityBA,mostCurrent._score,mostCurrent._level,mostCurrent._rolls,mostCurrent._candyleft,mostCurrent._maxturns);
savegame._savewins(mostCurrent.activityBA,mostCurrent._rowwon,mostCurrent._colwon,mostCurrent._ltorwon,mostCurrent._rtolwon);
savegame._saveboardcomplete(mostCurrent.activityBA,Common.False);
 };
return "";
}
public static String  _die1_click() throws Exception{
_toggledie((int) (0));
return "";
}
public static String  _die2_click() throws Exception{
_toggledie((int) (1));
return "";
}
public static String  _die3_click() throws Exception{
_toggledie((int) (2));
return "";
}
public static String  _die4_click() throws Exception{
_toggledie((int) (3));
return "";
}
public static String  _die5_click() throws Exception{
_toggledie((int) (4));
return "";
}
public static String  _die6_click() throws Exception{
_toggledie((int) (5));
return "";
}
public static String  _toggledie(int _index) throws Exception{
// A selected die keeps its candy through rolls and is used by _candy_click to match.
mostCurrent._dice[_index]._setselected(Common.Not(mostCurrent._dice[_index]._getselected()));
return "";
}
public static String  _btnroll_click() throws Exception{
int _i = 0;
// The game-over check runs before rolling. With maxturns at 36, 36 rolls go through; the next
// click records the game and its high score, clears the save and deals level 1 instead of rolling.
if (mostCurrent._rolls>=mostCurrent._maxturns && mostCurrent._candyleft>0) { 
starter._statsstore._increment_completed(mostCurrent._score);
starter._scoresstore._check_high_score(mostCurrent._score);
savegame._clearsavedgame(mostCurrent.activityBA);
_newgame((int) (1));
return "";
 };
for (_i = 0; _i <= 5; _i++) {
if (Common.Not(mostCurrent._dice[_i]._getselected())) { 
// Only unselected dice are re-rolled.
mostCurrent._dice[_i]._setcandyindex(Common.Rnd((int) (0),(int) (7)));
 };
 }
mostCurrent._rolls = (int) (mostCurrent._rolls+1);
return "";
}
public static String  _candy_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
com.solrovik.candymatch.clsgamecandy _candy = null;
int _i = 0;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the clicked cell's ImageView; its tag is the board index set in _activity_create.
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_candy = mostCurrent._board[(int) (BA.ObjectToNumber(_iv.getTag()))];
// Locked candies ignore further clicks.
if (_candy._getlocked()) { 
return "";};
for (_i = 0; _i <= 5; _i++) {
// The first selected die whose index equals the candy's colour is used and then deselected, so one
// click consumes at most one die. Without a match, nothing changes.
if (mostCurrent._dice[_i]._getselected() && mostCurrent._dice[_i]._getcandyindex()==_candy._getcandycolor()) { 
_candy._setcolormatch(Common.True);
_candy._setlocked(Common.True);
mostCurrent._score = (int) (mostCurrent._score+_candy._getcandyvalue());
mostCurrent._candyleft = (int) (mostCurrent._candyleft-1);
mostCurrent._dice[_i]._setselected(Common.False);
_checkwins(_candy._getrow(),_candy._getcol());
_showscore();
// The last locked candy ends the board.
if (mostCurrent._candyleft==0) { 
_boardcomplete();};
return "";
 };
 }
return "";
}
/**
 * Each row, column or diagonal through the candy whose six candies are all locked is won.
 */
public static String  _checkwins(int _row,int _col) throws Exception{
// Each line is claimed once; a won flag stops it being checked again. Row 2 checks cells 12 to 17,
// and column 3 checks cells 3, 9 and onward up to 33.
if (Common.Not(mostCurrent._rowwon[_row])) { 
mostCurrent._rowwon[_row] = _claimline((int) (_row*6),(int) (1));};
if (Common.Not(mostCurrent._colwon[_col])) { 
mostCurrent._colwon[_col] = _claimline(_col,(int) (6));};
// The main diagonal runs 0, 7, 14 to 35 and holds cells where row equals column. The other
// diagonal runs 5, 10, 15 to 30, where row plus column is 5.
if (_row==_col && Common.Not(mostCurrent._ltorwon)) { 
mostCurrent._ltorwon = _claimline((int) (0),(int) (7));};
if (_row+_col==5 && Common.Not(mostCurrent._rtolwon)) { 
mostCurrent._rtolwon = _claimline((int) (5),(int) (5));};
return "";
}
/**
 * The six candies from start, step apart: when all are locked, each is set won.
 */
public static boolean  _claimline(int _start,int _step) throws Exception{
// The first pass returns false at the first unlocked cell without marking any; only a fully locked
// line is then marked won.
int _k = 0;
for (_k = 0; _k <= 5; _k++) {
if (Common.Not(mostCurrent._board[_start+_k*_step]._getlocked())) { 
return Common.False;};
 }
for (_k = 0; _k <= 5; _k++) {
mostCurrent._board[_start+_k*_step]._setwon(Common.True);
 }
return Common.True;
}
public static void  _boardcomplete() throws Exception{
// The null parent is harmless because the sub reads only the static mostCurrent.
ResumableSub_boardComplete rsub = new ResumableSub_boardComplete(null);
rsub.resume(processBA, null);
}
// Records the completed board, then deals the next level once the last lock has shown.
public static class ResumableSub_boardComplete extends BA.ResumableSub {
public ResumableSub_boardComplete(com.solrovik.candymatch.main parent) {
this.parent = parent;
}
com.solrovik.candymatch.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The board is saved as complete and counted both as a completed game and as a completion before
// the high score check.
savegame._saveboardcomplete(mostCurrent.activityBA,Common.True);
starter._statsstore._increment_completed(mostCurrent._score);
starter._statsstore._increment_completions();
starter._scoresstore._check_high_score(mostCurrent._score);
// Sleep stores this sub and calls resume again after 500 ms with state 1, so the last lock can
// show before the board is redealt.
Common.Sleep(processBA,this,(int) (500));
this.state = 1;
return;
case 1:
// State is set to -1 first, so the loop ends after the deal instead of running state 1 again.
this.state = -1;
// The next level starts with score, rolls and lines reset by _newgame.
_newgame((int) (mostCurrent._level+1));
if (true) break;

            }
        }
    }
}
public static String  _mnuoptions_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(options.getObject()));
return "";
}
public static String  _mnustats_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(stats.getObject()));
return "";
}
public static String  _mnuhighscores_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(highscores.getObject()));
return "";
}
public static String  _mnupurchase_click() throws Exception{
Common.StartActivity(mostCurrent.activityBA,(Object)(purchase.getObject()));
return "";
}
public static String  _connection_success(byte _code) throws Exception{
Common.LogImpl("","Play Games: "+Common.SmartStringFormatter("",(Object)(_code)),0);
return "";
}
public static String  _connection_failure(com.solrovik.candymatch.clsconnection._typerror _error) throws Exception{
Common.LogImpl("","Play Games error: "+BA.ObjectToString(_error),0);
return "";
}
public static String  _consentstateavailable(boolean _b) throws Exception{
starter._isconsentrequired = starter._consentmanager.getConsentState().equals("REQUIRED");
return "";
}
}
