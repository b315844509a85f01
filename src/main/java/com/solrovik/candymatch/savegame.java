/*
 * Saves and restores one game's state in a key-value store that every method reaches through
 * mostCurrent._starter._savestore. Scalar values are stored under fixed keys such as "score" or
 * "boardcomplete". Arrays are stored one element per key, named as a prefix followed by the index,
 * for example "rd0", "gd3" or "rowwon5". The read helpers return false or 0 when _get gives null.
 * Game candies are restored by a resumable routine that pauses with Sleep(0) after each element,
 * so the caller gets control back before the restore finishes.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class savegame {
	/**
	 * Shared instance whose _starter field gives every static method its route to the save store.
	 */
	private static savegame mostCurrent = new savegame();
public static Object getObject() {
    // The module is only used through its static methods, so asking for an instance object always
    // throws.
    throw new RuntimeException("Code module does not support this method.");
}
 
	public Common __c = null;
public com.solrovik.candymatch.main _main = null;
public com.solrovik.candymatch.starter _starter = null;
public com.solrovik.candymatch.options _options = null;
public com.solrovik.candymatch.stats _stats = null;
public com.solrovik.candymatch.purchase _purchase = null;
public com.solrovik.candymatch.highscores _highscores = null;
/**
 * Wipes the entire store through _deleteall, not just the keys this module writes.
 */
public static String  _clearsavedgame(anywheresoftware.b4a.BA _ba) throws Exception{
mostCurrent._starter._savestore._deleteall();
return "";
}
/**
 * Any key at all counts as a saved game, whatever its name.
 */
public static boolean  _hassavedgame(anywheresoftware.b4a.BA _ba) throws Exception{
return mostCurrent._starter._savestore._listkeys().getSize()!=0;
}
public static boolean  _isboardcomplete(anywheresoftware.b4a.BA _ba) throws Exception{
Object _result = null;
_result = mostCurrent._starter._savestore._get("boardcomplete");
if (_result== null) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return BA.ObjectToBoolean(_result);
 }
}
/**
 * A null from the store reads as false. Any other value is converted with ObjectToBoolean.
 */
public static boolean  _readboolean(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
Object _result = null;
_result = mostCurrent._starter._savestore._get(_name);
if (_result== null) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return BA.ObjectToBoolean(_result);
 }
}
/**
 * A null reads as 0. Other values go through ObjectToNumber and then an int cast, which truncates
 * toward zero, so 3.9 becomes 3.
 */
public static int  _readint(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
Object _result = null;
_result = mostCurrent._starter._savestore._get(_name);
if (_result== null) { 
return (int) (0);
 }else {
return (int) (BA.ObjectToNumber(_result));
 }
}
/**
 * The result always has 28 (7*4) elements, whatever was saved. For name "resultset" it reads
 * "resultset0" through "resultset27", the same keys _saveresults writes. Missing entries stay 0.
 */
public static int[]  _readintarray(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
int[] _rtn = null;
int _index = 0;
int _size = 0;
Object _result = null;
_rtn = new int[(int) (7*4)];
_index = (int) (0);
_size = (int) (_rtn.length-1);
for (;_index<=_size;_index++) {
_result = mostCurrent._starter._savestore._get(Common.SmartStringFormatter("",_name)+Common.SmartStringFormatter("",_index));
if (_result== null) { 
_rtn[_index] = (int) (0);
 }else {
_rtn[_index] = (int) (BA.ObjectToNumber(_result));
 }
 }
return _rtn;
}
/**
 * The result always has 6 (3*2) elements, read from keys name0 to name5. These match the rowwon
 * and colwon indices written by _savewins. Missing entries become false.
 */
public static boolean[]  _readbooleanarray(anywheresoftware.b4a.BA _ba,String _name) throws Exception{
boolean[] _rtn = null;
int _index = 0;
int _size = 0;
Object _result = null;
_rtn = new boolean[(int) (3*2)];
_index = (int) (0);
_size = (int) (_rtn.length-1);
for (;_index<=_size;_index++) {
_result = mostCurrent._starter._savestore._get(Common.SmartStringFormatter("",_name)+Common.SmartStringFormatter("",_index));
if (_result== null) { 
_rtn[_index] = anywheresoftware.b4a.keywords.Common.False;
 }else {
_rtn[_index] = BA.ObjectToBoolean(_result);
 }
 }
return _rtn;
}
/**
 * Fills the caller's existing objects in place, so every slot must already hold an instance. Each
 * slot reads key "rd"+index. If _get returns null, that null is passed to _setcandystate.
 */
public static String  _restorecandies(anywheresoftware.b4a.BA _ba,com.solrovik.candymatch.clscandy[] _cndysrc) throws Exception{
int _c = 0;
int _size = 0;
_c = (int) (0);
_size = (int) (_cndysrc.length-1);
for (;_c<=_size;_c++) {
_cndysrc[_c]._setcandystate((clscandy._spuncandytype)(mostCurrent._starter._savestore._get("rd"+Common.SmartStringFormatter("",_c))));
 }
return "";
}
/**
 * Runs the routine right away on processBA when one exists. This call returns at the first Sleep,
 * before all candies are restored.
 */
public static void  _restoregamecandies(anywheresoftware.b4a.BA _ba,com.solrovik.candymatch.clsgamecandy[] _gamecandysrc) throws Exception{
ResumableSub_restoreGameCandies rsub = new ResumableSub_restoreGameCandies(null,_ba,_gamecandysrc);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * Steps through its states in order: 1 sets the loop bounds, 5 tests the index, 3 restores one
 * candy and sleeps, 7 resumes, 6 advances the index, and 4 ends.
 */
public static class ResumableSub_restoreGameCandies extends BA.ResumableSub {
public ResumableSub_restoreGameCandies(com.solrovik.candymatch.savegame parent,anywheresoftware.b4a.BA _ba,com.solrovik.candymatch.clsgamecandy[] _gamecandysrc) {
this.parent = parent;
this.ba = _ba;
this._gamecandysrc = _gamecandysrc;
}
com.solrovik.candymatch.savegame parent;
anywheresoftware.b4a.BA ba;
com.solrovik.candymatch.clsgamecandy[] _gamecandysrc;
int _index2 = 0;
int limit3;
int step3;

@Override
public void resume(anywheresoftware.b4a.BA _ba, Object[] result) throws Exception{

    // Restores one candy per pass and yields with Sleep(0) before the next one
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
step3 = 1;
// With an empty array, limit3 is -1, so state 5 moves straight to 4 and nothing is restored.
limit3 = (int) (_gamecandysrc.length-1);
_index2 = 0;
this.state = 5;
break;

case 5:
this.state = 4;
if ((step3 > 0 && _index2 <= limit3) || (step3 < 0 && _index2 >= limit3)) this.state = 3;
break;

case 3:
this.state = 6;
// Reads key "gd"+index, the same key _savegamecandies writes.
_gamecandysrc[_index2]._setcandy((clsgamecandy._gamecandytype)(parent.mostCurrent._starter._savestore._get("gd"+Common.SmartStringFormatter("",_index2))));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
// Leaving state 7 set before returning makes the next resume continue at the index increment
// instead of restarting the loop.
this.state = 7;
return;

case 7:
this.state = 6;
break;

case 6:
this.state = 5;
_index2 = _index2 + step3;
break;

case 4:
this.state = -1;
break;
}
}
}
}
public static String  _saveboardcomplete(anywheresoftware.b4a.BA _ba,boolean _value) throws Exception{
mostCurrent._starter._savestore._put("boardcomplete",(Object)(_value));
return "";
}
public static String  _savecandies(anywheresoftware.b4a.BA _ba,com.solrovik.candymatch.clscandy[] _cndysrc) throws Exception{
int _c = 0;
int _size = 0;
_c = (int) (0);
_size = (int) (_cndysrc.length-1);
for (;_c<=_size;_c++) {
// Writes one key per element, "rd0", "rd1" and so on. _restorecandies reads them back.
mostCurrent._starter._savestore._put("rd"+Common.SmartStringFormatter("",_c),(Object)(_cndysrc[_c]._getcandystate()));
 }
return "";
}
public static String  _savegamecandies(anywheresoftware.b4a.BA _ba,com.solrovik.candymatch.clsgamecandy[] _gamecandysrc) throws Exception{
int _c = 0;
int _size = 0;
_c = (int) (0);
_size = (int) (_gamecandysrc.length-1);
for (;_c<=_size;_c++) {
mostCurrent._starter._savestore._put("gd"+Common.SmartStringFormatter("",_c),(Object)(_gamecandysrc[_c]._getcandy()));
 }
return "";
}
/**
 * Always writes indices 0 to 27, so both arrays need at least 28 elements or an
 * ArrayIndexOutOfBoundsException is thrown.
 */
public static String  _saveresults(anywheresoftware.b4a.BA _ba,int[] _resultsset,int[] _resultused) throws Exception{
int _c = 0;
_c = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (27);
for (;_c <= limit3 ;_c = _c + step3 ) {
mostCurrent._starter._savestore._put("resultset"+Common.SmartStringFormatter("",_c),(Object)(_resultsset[_c]));
mostCurrent._starter._savestore._put("resultused"+Common.SmartStringFormatter("",_c),(Object)(_resultused[_c]));
 }
}
return "";
}
public static String  _savestats(anywheresoftware.b4a.BA _ba,int _score,int _level,int _rolls,int _candyleft,int _maxturns) throws Exception{
mostCurrent._starter._savestore._put("score",(Object)(_score));
mostCurrent._starter._savestore._put("level",(Object)(_level));
mostCurrent._starter._savestore._put("rolls",(Object)(_rolls));
mostCurrent._starter._savestore._put("candyleft",(Object)(_candyleft));
mostCurrent._starter._savestore._put("maxturns",(Object)(_maxturns));
return "";
}
/**
 * Writes indices 0 to 5 of both arrays, so each needs at least 6 elements. The two diagonal flags
 * get their own keys.
 */
public static String  _savewins(anywheresoftware.b4a.BA _ba,boolean[] _rowwon,boolean[] _colwon,boolean _ltorwon,boolean _rtolwon) throws Exception{
int _c = 0;
{
final int step3 = (int) (1);
final int limit3 = (int) (5);
_c = (int) (0) ;
for (;_c <= limit3 ;_c = _c + step3 ) {
mostCurrent._starter._savestore._put("rowwon"+Common.SmartStringFormatter("",_c),(Object)(_rowwon[_c]));
mostCurrent._starter._savestore._put("colwon"+Common.SmartStringFormatter("",_c),(Object)(_colwon[_c]));
 }
}
mostCurrent._starter._savestore._put("ltorwon",(Object)(_ltorwon));
mostCurrent._starter._savestore._put("rtolwon",(Object)(_rtolwon));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
