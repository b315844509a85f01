/*
 * Edits three stored options on a screen built from two layouts: autosave, login and the player
 * name. Create copies the values from starter's options store into the views; pause copies them
 * back and writes the store. Changes therefore persist only once the screen pauses.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class options extends B4AActivity {
public static options mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
return options.class;
}
public Common __c = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkautosave = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chklogin = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtname = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("prefs",mostCurrent.activityBA);
// The name field comes from the username layout loaded into pnlname, so pnlname must exist in the
// prefs layout loaded just before.
mostCurrent._pnlname.LoadLayout("username",mostCurrent.activityBA);
mostCurrent._chkautosave.setChecked(starter._optionsstore._getautosave());
mostCurrent._chklogin.setChecked(starter._optionsstore._getlogin());
mostCurrent._txtname.setText(BA.ObjectToCharSequence(starter._optionsstore._getplayername()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
starter._optionsstore._setautosave(mostCurrent._chkautosave.getChecked());
starter._optionsstore._setlogin(mostCurrent._chklogin.getChecked());
starter._optionsstore._setplayername(mostCurrent._txtname.getText());
// Writing after all three setters saves them together.
starter._optionsstore._write_options();
return "";
}
}
