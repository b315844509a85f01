/*
 * Wraps the Crashlytics crash-reporting kit through reflection-based JavaObject calls.
 * _class_globals creates an empty wrapper, and _initialize fills it with a new Crashlytics
 * instance and starts Fabric with that kit and the given activity. _logmessage and _setcustomkey
 * forward their arguments by method name to that instance, so both depend on _initialize having
 * run first.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so the reflected sub table is built once and shared by every instance.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.solrovik.candymatch.crashlytics");

			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}

		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", crashlytics.class).invoke(this, new Object[] { null });
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

    public String  _class_globals() throws Exception{
_crashlyticsinstance = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _logmessage(String _message) throws Exception{
_crashlyticsinstance.RunMethod("log",new Object[]{(Object)(_message)});
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,JavaObject _activity) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _fabricbuilder = null;
anywheresoftware.b4j.object.JavaObject _kitsarray = null;
anywheresoftware.b4j.object.JavaObject _fabric = null;
anywheresoftware.b4j.object.JavaObject _core = null;
_fabricbuilder = new anywheresoftware.b4j.object.JavaObject();
// A null argument array calls the no-argument constructor.
_crashlyticsinstance.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_kitsarray = new anywheresoftware.b4j.object.JavaObject();
// A typed Kit array holding the single instance, passed below as the builder's kits argument.
_kitsarray.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{(Object)(_crashlyticsinstance.getObject())});
 // Builds Fabric with the Crashlytics kit and starts it.
_fabric = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _fabricbuilder.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{_activity.getObject()}).RunMethodJO("kits",new Object[]{(Object)(_kitsarray.getObject())}).RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_core = new anywheresoftware.b4j.object.JavaObject();
// A static wrapper, so with is called on the Fabric class rather than on an instance.
_core = _core.InitializeStatic("io.fabric.sdk.android.Fabric");
_core.RunMethod("with",new Object[]{(Object)(_fabric.getObject())});
return "";
}
public String  _setcustomkey(String _key,String _value) throws Exception{
// Records the value as a string under the given key on the same instance that was registered with
// Fabric.
_crashlyticsinstance.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _crashlyticsinstance = null;
public com.solrovik.candymatch.main _main = null;
public com.solrovik.candymatch.starter _starter = null;
public com.solrovik.candymatch.options _options = null;
public com.solrovik.candymatch.stats _stats = null;
public com.solrovik.candymatch.purchase _purchase = null;
public com.solrovik.candymatch.highscores _highscores = null;
public com.solrovik.candymatch.savegame _savegame = null;

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Every name returns SubNotFound, so no sub is dispatched through this delegator.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
