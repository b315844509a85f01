/*
 * Shows three stats texts from starter's stats store and offers Backup and Restore from the menu.
 * Create loads the layout, adds the menu and fills the labels through _showstats.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class stats extends B4AActivity {
public static stats mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
return stats.class;
}
public Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbloverall = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgame = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldaily = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("stats",mostCurrent.activityBA);
// Menu indices follow this order: 0 Backup, 1 Restore.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Backup"),"mnuBackup");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Restore"),"mnuRestore");
_showstats();
return "";
}
public static String  _showstats() throws Exception{
mostCurrent._lbloverall.setText(BA.ObjectToCharSequence(starter._statsstore._overallstats));
mostCurrent._lblgame.setText(BA.ObjectToCharSequence(starter._statsstore._gamestats));
mostCurrent._lbldaily.setText(BA.ObjectToCharSequence(starter._statsstore._dailystats));
return "";
}
public static String  _mnubackup_click() throws Exception{
starter._statsstore._backup_stats();
return "";
}
public static String  _mnurestore_click() throws Exception{
starter._statsstore._restore_stats();
// Restore changes the stored copy, so the stats are read again before showing; otherwise the
// labels would show the values held before.
starter._statsstore._read_stats();
_showstats();
return "";
}
}
