/*
 * Holds the game's option flags, volume, version and player name in one string-keyed map and
 * persists that map to "options.dat" in internal storage. _initialize must run first: it sets up
 * the class, fills every key with a default, and only then can _read_options merge in the saved
 * file. Getters read map values back through _parsebool or _toint, so values loaded from the file
 * as text become typed results. Setters only change the map; nothing reaches disk until
 * _write_options is called.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsoptions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context once per instance and fills the static sub table on first use, so all
     * instances share it. It then runs _class_globals, by reflection in shell mode or otherwise as
     * the class_globals event, which resets the fields to their starting values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.candymatch.clsoptions");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsoptions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _dirpath = "";
public String _filename = "";
public anywheresoftware.b4a.objects.collections.Map _options = null;
public com.solrovik.candymatch.main _main = null;
public com.solrovik.candymatch.starter _starter = null;
public com.solrovik.candymatch.options _optionsmodule = null;
public com.solrovik.candymatch.stats _stats = null;
public com.solrovik.candymatch.purchase _purchase = null;
public com.solrovik.candymatch.highscores _highscores = null;
public com.solrovik.candymatch.savegame _savegame = null;
/**
 * Only the exact lowercase text "true" counts as true; "True", "1" or an empty string all give
 * false.
 */
public boolean  _parsebool(String _value) throws Exception{
if ((_value).equals("true")) { 
return __c.True;
 }else {
return __c.False;
 }
}
/**
 * Rounds down after the numeric conversion, so a stored "7.9" gives 7 and "-0.5" gives -1.
 */
public int  _toint(Object _o) throws Exception{
return (int) (__c.Floor((double)(BA.ObjectToNumber(_o))));
}
public String  _class_globals() throws Exception{
_dirpath = "";
_filename = "options.dat";
_options = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public boolean  _getautosave() throws Exception{
return _parsebool(BA.ObjectToString(_options.Get((Object)("AutoSave"))));
}
public boolean  _getlogin() throws Exception{
return _parsebool(BA.ObjectToString(_options.Get((Object)("Login"))));
}
public boolean  _getnoads() throws Exception{
return _parsebool(BA.ObjectToString(_options.Get((Object)("NoAds"))));
}
public String  _getplayername() throws Exception{
return BA.ObjectToString(_options.Get((Object)("PlayerName")));
}
public boolean  _getrated() throws Exception{
return _parsebool(BA.ObjectToString(_options.Get((Object)("Rated"))));
}
public boolean  _getsound() throws Exception{
return _parsebool(BA.ObjectToString(_options.Get((Object)("Sound"))));
}
public String  _getversion() throws Exception{
return BA.ObjectToString(_options.Get((Object)("Version")));
}
public int  _getvolume() throws Exception{
return _toint(_options.Get((Object)("Volume")));
}
/**
 * innerInitialize comes first because _class_globals replaces _options and clears _dirpath;
 * setting the path or defaults before it would be undone. Every key is given a default here, so
 * each getter finds a value even if no options file is ever read.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_dirpath = __c.File.getDirInternal();
_options.Initialize();
_options.Put((Object)("Sound"),(Object)(__c.True));
_options.Put((Object)("Login"),(Object)(__c.False));
_options.Put((Object)("Rated"),(Object)(__c.False));
_options.Put((Object)("Version"),(Object)("0"));
_options.Put((Object)("Volume"),(Object)(0));
_options.Put((Object)("PlayerName"),(Object)("Not Set"));
_options.Put((Object)("NoAds"),(Object)(__c.False));
_options.Put((Object)("AutoSave"),(Object)(__c.True));
return "";
}
/**
 * ReadMap2 adds the file's entries to the existing map, so a key missing from the file keeps its
 * default. The returned flag tells callers whether saved options were found; if not, Sound is
 * forced on again.
 */
public boolean  _read_options() throws Exception{
if (__c.File.Exists(_dirpath,_filename)) { 
_options = __c.File.ReadMap2(_dirpath,_filename,_options);
return __c.True;
 }else {
_options.Put((Object)("Sound"),(Object)(__c.True));
return __c.False;
 }
}
public String  _setautosave(boolean _t) throws Exception{
_options.Put((Object)("AutoSave"),(Object)(_t));
return "";
}
public String  _setlogin(boolean _t) throws Exception{
_options.Put((Object)("Login"),(Object)(_t));
return "";
}
public String  _setnoads(boolean _t) throws Exception{
_options.Put((Object)("NoAds"),(Object)(_t));
return "";
}
public String  _setplayername(String _t) throws Exception{
_options.Put((Object)("PlayerName"),(Object)(_t));
return "";
}
public String  _setrated(boolean _t) throws Exception{
_options.Put((Object)("Rated"),(Object)(_t));
return "";
}
public String  _setsound(boolean _t) throws Exception{
_options.Put((Object)("Sound"),(Object)(_t));
return "";
}
public String  _setversion(String _t) throws Exception{
_options.Put((Object)("Version"),(Object)(_t));
return "";
}
public String  _setvolume(int _t) throws Exception{
_options.Put((Object)("Volume"),(Object)(_t));
return "";
}
/**
 * Overwrites the options file with the whole current map, including any defaults that were never
 * changed.
 */
public String  _write_options() throws Exception{
__c.File.WriteMap(_dirpath,_filename,_options);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports no sub here, so a call to callSub never runs any of this class's
// subs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
