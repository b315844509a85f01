/*
 * Wraps a GooglePlayConnection and passes its events to one object supplied by the caller.
 * Successes go to one named sub with a byte code, and failures go to another with a _typerror
 * record. _initialize stores the callback target and sub names, sets the library options, and
 * registers this instance under the event prefix GPC, which routes the library's events to the
 * _gpc_ handlers. The connect, reconnect and readiness methods check the connection's state to
 * decide which library call to make. _initialize must be called first, because until then the
 * callback names are empty and the connection is not set up.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import flm.b4a.googleplay.GooglePlayConnection;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsconnection extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static, built once by reflection and shared by every instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.candymatch.clsconnection");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.solrovik.candymatch.clsconnection.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * This is the failure payload. Code and Msg come from the library event, and Error is one of
     * the _error_ category bytes set in class_globals.
     */
    public static class _typerror{
        public boolean IsInitialized;
        public int Code;
        public String Msg;
        public byte Error;
        public void Initialize() {
            IsInitialized = true;
            Code = 0;
            Msg = "";
            Error = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public Common __c = null;
    public GooglePlayConnection _connection = null;
    /**
     * The failure categories (0 to 4) and success codes (0 to 2) share the same values. Only the
     * sub that receives a value tells the caller which kind it is.
     */
    public byte _error_connection_failed = 0;
    public byte _error_connection_suspended = 0;
    public byte _error_no_network = 0;
    public byte _error_signin_failed = 0;
    public byte _error_signout = 0;
    public byte _success_signin = 0;
    public byte _success_signout = 0;
    public byte _success_connected = 0;
    public Object _callback = null;
    public String _successeventname = "";
    public String _failureeventname = "";
    public com.solrovik.candymatch.main _main = null;
    public com.solrovik.candymatch.starter _starter = null;
    public com.solrovik.candymatch.options _options = null;
    public com.solrovik.candymatch.stats _stats = null;
    public com.solrovik.candymatch.purchase _purchase = null;
    public com.solrovik.candymatch.highscores _highscores = null;
    public com.solrovik.candymatch.savegame _savegame = null;
    public String  _class_globals() throws Exception{
_connection = new GooglePlayConnection();
_error_connection_failed = (byte) 0;
_error_connection_suspended = (byte) 1;
_error_no_network = (byte) 2;
_error_signin_failed = (byte) 3;
_error_signout = (byte) 4;
_success_signin = (byte) 0;
_success_signout = (byte) 1;
_success_connected = (byte) 2;
// This is a placeholder target that _initialize replaces with the caller's object.
_callback = new Object();
_successeventname = "";
_failureeventname = "";
return "";
}
    public String  _gpc_onclientconnected() throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515269889","GPC_onClientConnected",0);
 };
// Reports success code 2 without checking whether the user is signed in; _isready checks both
// conditions.
__c.CallSubNew2(ba,_callback,_successeventname,(Object)(_success_connected));
__c.LogImpl("515269891","GPC IsConnected: "+__c.SmartStringFormatter("",(Object)(_connection.IsConnected())),0);
return "";
}
public String  _gpc_onconnectionfailed(int _code,String _errormsg,boolean _resolvable) throws Exception{
com.solrovik.candymatch.clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515335425","GPC_onConnectionFailed: ErrorMsg=\""+_errormsg+"\" Resolvable="+BA.ObjectToString(_resolvable),0);
 };
if (_resolvable) { 
// A resolvable failure shows the library's error dialog only when the connection state equals 1.
// In either case the failure sub is not called.
if (_connection.getConnectionState()==1) { 
_connection.ShowErrorDialog(_code);
 };
 }else {
// An unresolvable failure reaches the caller as category 0, with the library's code and message.
_error = new com.solrovik.candymatch.clsconnection._typerror();
_error.Initialize();
_error.Code = _code;
_error.Msg = _errormsg;
_error.Error = _error_connection_failed;
__c.CallSubNew2(ba,_callback,_failureeventname,(Object)(_error));
 };
return "";
}
public String  _gpc_onconnectionsuspended(int _code,String _cause) throws Exception{
com.solrovik.candymatch.clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515400961","GPC_onConnectionSuspended: Cause=\""+_cause+"\"",0);
 };
_error = new com.solrovik.candymatch.clsconnection._typerror();
_error.Initialize();
_error.Code = _code;
_error.Msg = _cause;
_error.Error = _error_connection_suspended;
// A suspension is always reported as a category 1 failure, with the cause text as the message.
__c.CallSubNew2(ba,_callback,_failureeventname,(Object)(_error));
return "";
}
/**
 * This is only logged, so the callback never hears about connectivity changes.
 */
public String  _gpc_onconnectivitychange(int _networktype,boolean _isconnectedorconnecting) throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515663105","GPC_onConnectivityChange: NetworkType="+BA.NumberToString(_networktype)+" IsConnectedOrConnecting="+BA.ObjectToString(_isconnectedorconnecting),0);
 };
return "";
}
/**
 * This is also only logged, so the caller is not notified when the library gives up.
 */
public String  _gpc_ongivingup(int _errorcode,String _errormsg,int _resolvecode,String _resolvemsg) throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515466497","GPC_onGivingUp: ErrorMsg=\""+_errormsg+"\" ResolveMsg=\""+_resolvemsg+"\"",0);
 };
return "";
}
public String  _gpc_onsigninfailed(int _code,String _reason) throws Exception{
com.solrovik.candymatch.clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515532033","GPC_onSignInFailed: Reason=\""+_reason+"\"",0);};
// A sign-in failure is reported as category 3, with the library's reason as the message.
_error = new com.solrovik.candymatch.clsconnection._typerror();
_error.Initialize();
_error.Code = _code;
_error.Msg = _reason;
_error.Error = _error_signin_failed;
__c.CallSubNew2(ba,_callback,_failureeventname,(Object)(_error));
return "";
}
public String  _gpc_onsigninsucceeded() throws Exception{
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515597569","GPC_onSignInSucceeded",0);};
__c.CallSubNew2(ba,_callback,_successeventname,(Object)(_success_signin));
return "";
}
public String  _gpc_onsignoutcomplete(int _statuscode) throws Exception{
com.solrovik.candymatch.clsconnection._typerror _error = null;
if (GooglePlayConnection.DEBUG) { 
__c.LogImpl("515728641","GPC_onSignOutComplete: StatusCode="+BA.NumberToString(_statuscode),0);};
// Status 0 counts as a completed sign-out. Any other status becomes a category 4 failure with a
// fixed message; for example, status 8 produces Code 8 and Msg "Error during sign-out".
if (_statuscode==0) { 
__c.CallSubNew2(ba,_callback,_successeventname,(Object)(_success_signout));
 }else {
_error = new com.solrovik.candymatch.clsconnection._typerror();
_error.Initialize();
_error.Code = _statuscode;
_error.Msg = "Error during sign-out";
_error.Error = _error_signout;
__c.CallSubNew2(ba,_callback,_failureeventname,(Object)(_error));
 };
return "";
}
public String  _initialize(BA ba,boolean _gamesapi,boolean _savedgamesapi,boolean _nearbyconnections,Object _cbkobject,String _successsubname,String _failuresubname,boolean _showconnectionpopup,boolean _debug) throws Exception{
innerInitialize(ba);
GooglePlayConnection.Options _o = null;
_callback = _cbkobject;
_successeventname = _successsubname;
_failureeventname = _failuresubname;
// DEBUG is static on the library class, so this setting changes logging for every instance, not
// just this one.
GooglePlayConnection.DEBUG = _debug;
_o = new GooglePlayConnection.Options();
_o.GamesAPI = _gamesapi;
_o.NearbyConnectionsAPI = _nearbyconnections;
_o.SavedGamesAPI = _savedgamesapi;
_o.ShowConnectionPopup = _showconnectionpopup;
// The prefix GPC is what links the library's events to the _gpc_ methods in this class. A
// different prefix would leave those methods unreached.
_connection.Initialize(this.ba,_o,"GPC");
return "";
}
public boolean  _isready() throws Exception{
boolean _r = false;
_r = _connection.IsConnected();
// When authentication is required, being connected is not enough and the user must also be signed
// in. For example, a connection that needs authentication but has no signed-in user gives false.
if (_r && _connection.RequiresAuthentication()) { 
_r = _connection.IsSignedIn();
 };
return _r;
}
public boolean  _isconnected() throws Exception{
return _connection.IsConnected();
}
public boolean  _issignedin() throws Exception{
return _connection.IsSignedIn();
}
public String  _connect() throws Exception{
// A ready connection is reconnected. Otherwise Connect is called with True, whereas
// _reconnectifneeded passes False.
if (_isready()) { 
_connection.Reconnect();}
else {
_connection.Connect(__c.True);};
return "";
}
public String  _disconnect() throws Exception{
// The sign-in state passed to Disconnect is read at the moment of this call.
_connection.Disconnect(_connection.IsSignedIn());
return "";
}
public String  _reconnectifneeded() throws Exception{
// While the connection is ready this makes no library call, so repeated calls have no effect.
if (__c.Not(_isready())) { 
_connection.Connect(__c.False);};
return "";
}
public String  _signout() throws Exception{
// No result comes back from this call; _gpc_onsignoutcomplete is the handler that reports the
// sign-out status to the caller.
_connection.SignOut();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Only the sender is recorded. Every name is reported as not found, so no sub runs through this
// delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
