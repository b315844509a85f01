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
public static String  _process_globals() throws Exception{
return "";
}
}
