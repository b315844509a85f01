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
public static String  _process_globals() throws Exception{
return "";
}
}
