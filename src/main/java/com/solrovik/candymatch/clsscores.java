/*
 * Keeps a ten-place high-score table in a map under keys "score0" (best) to "score9", each value
 * "name:date:score", and persists it to "highscores.dat" in internal storage. _initialize fills
 * every slot with a zero entry and then loads the saved file over it. _check_high_score places a
 * new score, shifts lower entries down and saves at once. Backup and restore copy the file to and
 * from the external storage root under a fixed name and show a toast with the outcome.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsscores extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context once per instance, shares the reflective sub table among all
     * instances, then resets the fields through _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.candymatch.clsscores");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsscores.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _dirpath = "";
public String _filename = "";
public String _backupfilename = "";
public anywheresoftware.b4a.objects.collections.Map _scores = null;
public com.solrovik.candymatch.main _main = null;
public com.solrovik.candymatch.starter _starter = null;
public com.solrovik.candymatch.options _options = null;
public com.solrovik.candymatch.stats _stats = null;
public com.solrovik.candymatch.purchase _purchase = null;
public com.solrovik.candymatch.highscores _highscores = null;
public com.solrovik.candymatch.savegame _savegame = null;
public String  _backup_scores() throws Exception{
if (__c.File.Exists(_dirpath,_filename)) { 
__c.File.Copy(_dirpath,_filename,__c.File.getDirRootExternal(),_backupfilename);
__c.ToastMessageShow(BA.ObjectToCharSequence("High Scores backed up successfully."),__c.False);
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("No High Scores file found."),__c.False);
 };
return "";
}
// Inserts score _t into the ten-entry table, shifting lower entries down; returns the rank reached or 99.
public int  _check_high_score(int _t) throws Exception{
int _i = 0;
int _j = 0;
String[] _vals = null;
String _score = "";
String _pn = "";
{
final int step3 = 1;
final int limit3 = 9;
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Each entry splits on ":" into name, date and score, so "Player::0" gives ["Player", "", "0"] and
// index 2 is the score even when the date is empty.
_vals = __c.Regex.Split(":",BA.ObjectToString(_scores.Get((Object)("score"+__c.SmartStringFormatter("",(Object)(_i))))));
_score = _vals[(int) (2)];
// Slots are scanned from best to worst and the first one whose score does not beat _t is taken, so
// ties rank the new score above the old one: with 500, 300, 100 stored, _t = 300 lands at index 1.
if (_t>=_toint(_score)) { 
{
final int step11 = -1;
final int limit11 = (int) ((_i+1));
_j = (int) (9) ;
// Runs from the bottom slot upward, copying each entry from the slot above it, so no entry is
// overwritten before it has been moved; the old score9 is dropped.
for (;_j >= limit11 ;_j = _j + step11 ) {
_scores.Put((Object)("score"+__c.SmartStringFormatter("",(Object)(_j))),_scores.Get((Object)("score"+__c.SmartStringFormatter("",(Object)((_j-1))))));
 }
};
// The options store's default name "Not Set" is saved as "Player" instead.
if (starter._optionsstore._getplayername().equals("Not Set")) { 
_pn = "Player";
 }else {
_pn = starter._optionsstore._getplayername();
 };
// The stored date is the current day formatted by DateTime.Date, placed between the name and the
// score.
_scores.Put((Object)("score"+__c.SmartStringFormatter("",(Object)(_i))),(Object)(_pn+":"+__c.SmartStringFormatter("",(Object)(__c.DateTime.Date(__c.DateTime.getNow())))+":"+__c.SmartStringFormatter("",(Object)(_t))));
_write_scores();
return _i;
 };
 }
};
// 99 is returned only when every stored score is higher than _t; a table of zeros takes any
// non-negative score at index 0.
return (int) (99);
}
public int  _toint(Object _o) throws Exception{
return (int) (__c.Floor((double)(BA.ObjectToNumber(_o))));
}
public String  _class_globals() throws Exception{
_dirpath = "";
_filename = "highscores.dat";
_backupfilename = "CandyMatch-Highscores-Backup.dat";
_scores = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Each of the three label arrays needs at least ten elements, one per slot; every slot is reset to
 * "Player::0" and the cleared table is saved.
 */
public String  _clear_scores(anywheresoftware.b4a.objects.LabelWrapper[] _playerlabels,anywheresoftware.b4a.objects.LabelWrapper[] _scorelabels,anywheresoftware.b4a.objects.LabelWrapper[] _datelabels) throws Exception{
int _t = 0;
{
final int step2 = 1;
final int limit2 = 9;
_t = (int) (0) ;
for (;_t <= limit2 ;_t = _t + step2 ) {
_scores.Put((Object)("score"+__c.SmartStringFormatter("",(Object)(_t))),(Object)("Player:"+":0"));
_playerlabels[_t].setText(BA.ObjectToCharSequence(""));
_scorelabels[_t].setText(BA.ObjectToCharSequence("0"));
_datelabels[_t].setText(BA.ObjectToCharSequence(""));
 }
};
_write_scores();
return "";
}
public String[]  _getscoreparts(String _key) throws Exception{
return __c.Regex.Split(":",BA.ObjectToString(_scores.Get((Object)(_key))));
}
/**
 * Puts all ten slots in place, so later lookups and the split in _check_high_score always find a
 * three-part value even before any file is read.
 */
public String  _init_map() throws Exception{
_scores.Initialize();
_scores.Put((Object)("score0"),(Object)("Player::0"));
_scores.Put((Object)("score1"),(Object)("Player::0"));
_scores.Put((Object)("score2"),(Object)("Player::0"));
_scores.Put((Object)("score3"),(Object)("Player::0"));
_scores.Put((Object)("score4"),(Object)("Player::0"));
_scores.Put((Object)("score5"),(Object)("Player::0"));
_scores.Put((Object)("score6"),(Object)("Player::0"));
_scores.Put((Object)("score7"),(Object)("Player::0"));
_scores.Put((Object)("score8"),(Object)("Player::0"));
_scores.Put((Object)("score9"),(Object)("Player::0"));
return "";
}
/**
 * _init_map runs before _read_scores so that the saved file is merged over a complete table, and a
 * missing file leaves the ten zero entries.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_dirpath = __c.File.getDirInternal();
_init_map();
_read_scores();
return "";
}
public String  _read_scores() throws Exception{
if (__c.File.Exists(_dirpath,_filename)) { 
// Entries in the file replace the map's matching keys; keys not in the file keep their current
// values.
_scores = __c.File.ReadMap2(_dirpath,_filename,_scores);
 }else {
__c.LogImpl("513434884","High Scores file not found",0);
 };
return "";
}
public String  _restore_scores() throws Exception{
if (__c.File.Exists(__c.File.getDirRootExternal(),_backupfilename)) { 
// Overwrites the live scores file with the backup and reloads it, so the map matches what is now
// on disk.
__c.File.Copy(__c.File.getDirRootExternal(),_backupfilename,_dirpath,_filename);
_read_scores();
__c.ToastMessageShow(BA.ObjectToCharSequence("High Scores restored successfully."),__c.False);
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("No High Scores backup found."),__c.False);
 };
return "";
}
public String  _put(String _key,String _t) throws Exception{
_scores.Put((Object)(_key),(Object)(_t));
return "";
}
public String  _write_scores() throws Exception{
__c.File.WriteMap(_dirpath,_filename,_scores);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
