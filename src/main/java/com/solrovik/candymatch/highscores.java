/*
 * Shows the ten stored high scores in a grid of labels built in code, and offers Clear, Backup and
 * Restore through starter's scores store. _activity_create must run first: it loads the layouts,
 * fills the three label arrays on mostCurrent, then calls _showscores to read each slot from the
 * store. Clear passes the label arrays themselves to the store, while Restore changes only the
 * store and so is followed by a fresh _showscores.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class highscores extends B4AActivity {
public static highscores mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
return highscores.class;
}
public Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlscores = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _players = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _scores = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _dates = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _rowheight = 0;
int _width = 0;
mostCurrent._activity.LoadLayout("highscores",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("highscoreslist",mostCurrent.activityBA);
// The menu items keep this order, so their indices are 0 Clear, 1 Backup and 2 Restore; each event
// name leads to the matching _mnu..._click method.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Clear"),"mnuClear");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Backup"),"mnuBackup");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore"),"mnuRestore");
// Ten rows of player, score and date across pnlscores.
_rowheight = (int) (mostCurrent._pnlscores.getHeight()/(double)10);
// Rows use the truncated height, so a 505-pixel panel gives 50-pixel rows and leaves 5 pixels
// unused below the tenth row.
_width = mostCurrent._pnlscores.getWidth();
mostCurrent._players = new anywheresoftware.b4a.objects.LabelWrapper[(int) (10)];
mostCurrent._scores = new anywheresoftware.b4a.objects.LabelWrapper[(int) (10)];
mostCurrent._dates = new anywheresoftware.b4a.objects.LabelWrapper[(int) (10)];
for (_i = 0; _i <= 9; _i++) {
// The columns split the width 40/25/35 percent: at 400 pixels the player label spans 0 to 160,
// score 160 to 260 and date 260 to 400, all at top i times the row height.
mostCurrent._players[_i] = _addlabel((int) (0),(int) (_i*_rowheight),(int) (_width*0.4),_rowheight);
mostCurrent._scores[_i] = _addlabel((int) (_width*0.4),(int) (_i*_rowheight),(int) (_width*0.25),_rowheight);
mostCurrent._dates[_i] = _addlabel((int) (_width*0.65),(int) (_i*_rowheight),(int) (_width*0.35),_rowheight);
 }
_showscores();
return "";
}
public static anywheresoftware.b4a.objects.LabelWrapper  _addlabel(int _left,int _top,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlscores.AddView((android.view.View)(_lbl.getObject()),_left,_top,_width,_height);
return _lbl;
}
public static String  _showscores() throws Exception{
int _i = 0;
String[] _parts = null;
for (_i = 0; _i <= 9; _i++) {
// Slots are keyed score0 to score9; the parts come as player, date, score, which differs from the
// on-screen order of player, score, date.
_parts = starter._scoresstore._getscoreparts("score"+Common.SmartStringFormatter("",(Object)(_i)));
mostCurrent._players[_i].setText(BA.ObjectToCharSequence(_parts[(int) (0)]));
mostCurrent._dates[_i].setText(BA.ObjectToCharSequence(_parts[(int) (1)]));
mostCurrent._scores[_i].setText(BA.ObjectToCharSequence(_parts[(int) (2)]));
 }
return "";
}
public static String  _mnuclear_click() throws Exception{
starter._scoresstore._clear_scores(mostCurrent._players,mostCurrent._scores,mostCurrent._dates);
return "";
}
public static String  _mnubackup_click() throws Exception{
starter._scoresstore._backup_scores();
return "";
}
public static String  _mnurestore_click() throws Exception{
starter._scoresstore._restore_scores();
_showscores();
return "";
}
}
