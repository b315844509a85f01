package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class main extends B4AActivity {
public static main mostCurrent;
public static BA processBA;
private static boolean processGlobalsRun = false;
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
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _consentstateavailable(boolean _b) throws Exception{
starter._isconsentrequired = starter._consentmanager.getConsentState().equals("REQUIRED");
return "";
}
}
