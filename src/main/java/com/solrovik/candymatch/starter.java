/*
 * Runs as the app's starter service, which holds process-wide state, loads settings and saved data
 * at creation, restores in-app purchases and asks for ad consent before other parts of the app
 * depend on them. The static fields set up in _process_globals are shared by every other module.
 * _service_create initializes the stores, billing, analytics and Play Games wrappers in a fixed
 * order. Asynchronous work (consent, billing connection, purchase queries) runs as resumable state
 * machines that pause on WaitFor or Sleep and resume when the matching event arrives. The Android
 * lifecycle methods at the end turn system callbacks into named events that the runtime dispatches
 * through processBA.
 */
package com.solrovik.candymatch;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example3.keyvaluestore;

import com.android.billingclient.api.Purchase;

import flm.b4a.googleplay.AchievementsWrapper;
import flm.b4a.googleplay.LeaderboardsWrapper;
import flm.b4a.googleplay.Utils;

import java.lang.reflect.Method;

/**
 * All game-wide values are static so they outlive any single activity or service instance for as
 * long as the process lives.
 */
public class starter extends Service {
	/**
	 * A receiver that only forwards a broadcast to the starter service, so the service runs even
	 * when a broadcast arrives first.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
			Intent in = new Intent(context, starter.class);
			// The broadcast intent is nested under an extra key so the start handling can recover
			// it later; a null intent just starts the service without it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Points to the newest service instance; set in onCreate and read by code that needs instance
     * fields such as _main.
     */
    static starter mostCurrent;
	/**
	 * Created once per process in onCreate; all events, WaitFor resumes and delayed calls in this
	 * class go through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
public static int _board_scores = 0;
public static int _board_boards = 0;
public static FirebaseAnalyticsWrapper _analytics = null;
public static crashlytics _crashreporter = null;
public static clsoptions _optionsstore = null;
public static clsstats _statsstore = null;
public static clsscores _scoresstore = null;
public static boolean _isloaded = false;
public static RuntimePermissions _permissions = null;
/**
 * Seven colour names; _loadfaces builds one base asset and three variant assets from each.
 */
public static String[] _facenames = null;
/**
 * 28 slots: seven base faces followed by 21 variants, three per colour.
 */
public static CanvasWrapper.BitmapWrapper[] _facebitmaps = null;
public static CanvasWrapper.BitmapWrapper[] _cardbitmapsa = null;
public static CanvasWrapper.BitmapWrapper[] _cardbitmapsb = null;
public static CanvasWrapper.BitmapWrapper[] _cardbitmapsc = null;
public static CanvasWrapper.BitmapWrapper[] _cardbitmapsd = null;
public static CanvasWrapper.BitmapWrapper[] _cardbitmapse = null;
public static CanvasWrapper.BitmapWrapper[] _tilebitmapsa = null;
public static CanvasWrapper.BitmapWrapper[] _backdropbitmaps = null;
public static int _selectedindex = 0;
public static boolean _ismuted = false;
public static String[] _boardnames = null;
public static String _labeltext = "";
public static String _hinttext = "";
public static String _textstringa = "";
public static String _boardlabel = "";
public static String _cardprefix = "";
public static String _pagetitle = "";
public static String _scorelabel = "";
public static String _buttontext = "";
public static String _messagetext = "";
public static String _linkurl = "";
public static String _prompttext = "";
public static String _sharetext = "";
public static String _ratetext = "";
public static String _helptext = "";
public static String _errortext = "";
public static String _exittext = "";
public static String _infotext = "";
public static String _soundkey = "";
public static String _musickey = "";
public static String _scorekey = "";
public static String _bestkey = "";
public static String _levelkey = "";
public static String _lastkey = "";
public static String _statskey = "";
public static String _namekey = "";
public static String _savekey = "";
public static String _savefilename = "";
public static String _billingproductid = "";
public static int _retrylimit = 0;
public static boolean _isbillingready = false;
public static BillingClientWrapper _billing = null;
public static String _achievements_dlg = "";
public static String[] _extranames;
public static boolean _issyncing = false;
public static Utils _googleplayutils = null;
public static LeaderboardsWrapper _leaderboards = null;
public static AchievementsWrapper _achievements = null;
public static String _leaderboards_dlg = "";
public static boolean _ispurchasechecked = false;
public static ConsentManager _consentmanager = null;
public static boolean _isconsentrequired = false;
public static int _pendingcount = 0;
/**
 * Instance references to the other modules, reached as mostCurrent._main and so on when a module
 * is the target of a delayed call or pause check.
 */
public main _main = null;
public options _options = null;
public stats _stats = null;
public purchase _purchase = null;
public highscores _highscores = null;
public savegame _savegame = null;
public static keyvaluestore _savestore = null;
public static Class<?> getObject() {
return starter.class;
}
/**
 * Reads the package name from BA's static field through reflection and asks the package manager
 * for that package's version name.
 */
public static String  _get_version() throws Exception{
PackageManagerWrapper pm = null;
pm = new PackageManagerWrapper();
return pm.GetVersionName(BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA", "packageName")));
}
/**
 * Starts the consent state machine; the call returns as soon as the first WaitFor is reached, not
 * when consent is known.
 */
public static void  _requestconsent() throws Exception{
ResumableSub_requestConsent rsub = new ResumableSub_requestConsent(null);
rsub.resume(processBA, null);
}
/**
 * Each resume call runs the switch until a WaitFor or Sleep sets a resume state and returns, and
 * the runtime calls resume again with the event's values in result.
 */
public static class ResumableSub_requestConsent extends BA.ResumableSub {
public ResumableSub_requestConsent(starter parent) {
// Constructed with a null parent; every member reached through parent is static, so Java resolves
// those accesses without dereferencing it.
this.parent = parent;
}
starter parent;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Registers "consent" as the event prefix, which is what produces the consent_infoupdated event
// waited on below.
parent._consentmanager.Initialize(starter.processBA,"consent");
parent._consentmanager.RequestInfoUpdate(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("")}));
anywheresoftware.b4a.keywords.Common.WaitFor("consent_infoupdated", starter.processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
// The first event argument is the success flag of the info update.
_success = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
// On failure a logged error is added, but the flow still goes on to log the state and notify main.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// LastException returns the exception the runtime last recorded for processBA.
anywheresoftware.b4a.keywords.Common.LogImpl("","Error getting consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.LastException(starter.processBA).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.LogImpl("","Consent state: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent._consentmanager.getConsentState()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(parent._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
//do while
this.state = 8;
// Polls while the main activity is paused, so the notification below is not sent into a paused
// activity; each pass sleeps 100 ms, so a 350 ms pause takes four passes.
while (anywheresoftware.b4a.keywords.Common.IsPaused(starter.processBA,starter.mostCurrent._main.getObject())) {
this.state = 7;
if (true) break;
}
if (true) break;

case 7:
this.state = 5;
// Sleep returns control and resumes at state 10, which jumps back to state 5 to check the pause
// again.
anywheresoftware.b4a.keywords.Common.Sleep(starter.processBA,this,100);
this.state = 10;
return;
case 10:
this.state = 5;
;
 if (true) break;

case 8:
this.state = -1;
// Always passes false as the argument, whether or not the update succeeded; CallSubDelayed2 queues
// the call rather than running it inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(starter.processBA,starter.mostCurrent._main.getObject(),"ConsentStateAvailable",(Object)(false));
if (true) break;

            }
        }
    }
}
/**
 * Fills _facebitmaps from assets at the given square size: slots 0 to 6 get each colour's base
 * image, and slots 7 to 27 get the three variants per colour in colour order.
 */
public static String  _loadfaces(int _tilesize) throws Exception{
int _maxtiles = 0;
List _files = null;
int _i = 0;
int _j = 0;
// With seven names this is 6, so the outer loop covers every colour.
_maxtiles = starter._facenames.length-1;
_files = new List();
_files.Initialize();
{
final int step4 = 1;
final int limit4 = _maxtiles;
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
{
final int step5 = 1;
final int limit5 = (int) (3);
for (_j = (int) (1); (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
// Builds names like red1.png, red2.png, red3.png, then orange1.png, giving 21 entries in the same
// order as the slots they fill.
_files.Add((Object)(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",starter._facenames[_i])+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_j)+".png"));
 }
};
 }
};
{
final int step11 = 1;
final int limit11 = (int) (6);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
// Slot i takes the colour at index i with suffix 0; the final True argument keeps the aspect ratio
// while fitting tilesize by tilesize.
_facebitmaps[_i].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_facenames[_i])+"0.png",_tilesize,_tilesize,anywheresoftware.b4a.keywords.Common.True).getObject()));
 }
};
{
final int step13 = 1;
final int limit13 = (int) (_facebitmaps.length-1);
for (_i = (int) (7); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
// Slot i maps to list entry i minus 7: slot 7 gets red1.png, slot 10 gets orange1.png, slot 27
// gets the last purple variant.
_facebitmaps[_i].Initialize3((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),BA.ObjectToString(_files.Get((int) (_i-7))),_tilesize,_tilesize,anywheresoftware.b4a.keywords.Common.True).getObject()));
 }
};
return "";
}
/**
 * Gives every shared static field its starting value; onCreate calls it through main's
 * initializeProcessGlobals before any event is raised.
 */
public static String  _process_globals() throws Exception{
_labeltext = main.decodeString(new byte[] {}, 917606);
_retrylimit = (int) (12);
_analytics = new FirebaseAnalyticsWrapper();
_crashreporter = new crashlytics();
_optionsstore = new clsoptions();
_statsstore = new clsstats();
_scoresstore = new clsscores();
_isloaded = anywheresoftware.b4a.keywords.Common.False;
_issyncing = anywheresoftware.b4a.keywords.Common.False;
_extranames = new String[]{};
_pendingcount = (int) (0);
_permissions = new RuntimePermissions();
// Each slot gets an empty BitmapWrapper so _loadfaces can call Initialize3 on it; a null slot
// would fail there.
_facebitmaps = new CanvasWrapper.BitmapWrapper[(int) (28)];
{
int d0 = _facebitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_facebitmaps[i0] = new CanvasWrapper.BitmapWrapper();
}
}
// The order of these names sets both the base slot order and the variant order in _loadfaces.
_facenames = new String[]{"red","orange","yellow","green","teal","blue","purple"};
_cardbitmapsa = new CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _cardbitmapsa.length;
for (int i0 = 0;i0 < d0;i0++) {
_cardbitmapsa[i0] = new CanvasWrapper.BitmapWrapper();
}
}
_cardbitmapsb = new CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _cardbitmapsb.length;
for (int i0 = 0;i0 < d0;i0++) {
_cardbitmapsb[i0] = new CanvasWrapper.BitmapWrapper();
}
}
_cardbitmapsc = new CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _cardbitmapsc.length;
for (int i0 = 0;i0 < d0;i0++) {
_cardbitmapsc[i0] = new CanvasWrapper.BitmapWrapper();
}
}
_cardbitmapsd = new CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _cardbitmapsd.length;
for (int i0 = 0;i0 < d0;i0++) {
_cardbitmapsd[i0] = new CanvasWrapper.BitmapWrapper();
}
}
_cardbitmapse = new CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _cardbitmapse.length;
for (int i0 = 0;i0 < d0;i0++) {
_cardbitmapse[i0] = new CanvasWrapper.BitmapWrapper();
}
}
_tilebitmapsa = new CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _tilebitmapsa.length;
for (int i0 = 0;i0 < d0;i0++) {
_tilebitmapsa[i0] = new CanvasWrapper.BitmapWrapper();
}
}
_backdropbitmaps = new CanvasWrapper.BitmapWrapper[(int) (5)];
{
int d0 = _backdropbitmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_backdropbitmaps[i0] = new CanvasWrapper.BitmapWrapper();
}
}
_selectedindex = (int) (1);
_ismuted = anywheresoftware.b4a.keywords.Common.False;
_achievements_dlg = main.decodeString(new byte[] {}, 727832);
_leaderboards_dlg = main.decodeString(new byte[] {}, 283707);
_googleplayutils = new Utils();
_leaderboards = new LeaderboardsWrapper();
_achievements = new AchievementsWrapper();
_board_scores = (int) (0);
_board_boards = (int) (1);
_boardnames = new String[]{};
_textstringa = main.decodeString(new byte[] {}, 441818);
_boardlabel = main.decodeString(new byte[] {}, 633064);
_cardprefix = main.decodeString(new byte[] {}, 63635);
_pagetitle = main.decodeString(new byte[] {}, 649271);
_scorelabel = main.decodeString(new byte[] {}, 766373);
_buttontext = main.decodeString(new byte[] {}, 369012);
_messagetext = main.decodeString(new byte[] {}, 208521);
_linkurl = main.decodeString(new byte[] {}, 699575);
_hinttext = main.decodeString(new byte[] {}, 998035);
_prompttext = main.decodeString(new byte[] {}, 179253);
_sharetext = main.decodeString(new byte[] {}, 961709);
_ratetext = main.decodeString(new byte[] {}, 759813);
_helptext = main.decodeString(new byte[] {}, 226153);
_errortext = main.decodeString(new byte[] {}, 570299);
_exittext = main.decodeString(new byte[] {}, 512455);
_infotext = main.decodeString(new byte[] {}, 914773);
_soundkey = main.decodeString(new byte[] {}, 114079);
_musickey = main.decodeString(new byte[] {}, 117745);
_scorekey = main.decodeString(new byte[] {}, 699400);
_bestkey = main.decodeString(new byte[] {}, 792181);
_levelkey = main.decodeString(new byte[] {}, 837367);
_lastkey = main.decodeString(new byte[] {}, 347265);
_statskey = main.decodeString(new byte[] {}, 148238);
_namekey = main.decodeString(new byte[] {}, 972546);
_savekey = main.decodeString(new byte[] {}, 115292);
_savefilename = main.decodeString(new byte[] {}, 177386);
_billingproductid = main.decodeString(new byte[] {}, 763836);
_billing = new BillingClientWrapper();
_isbillingready = anywheresoftware.b4a.keywords.Common.False;
_ispurchasechecked = anywheresoftware.b4a.keywords.Common.False;
_consentmanager = new ConsentManager();
_isconsentrequired = anywheresoftware.b4a.keywords.Common.False;
_savestore = new keyvaluestore();
return "";
}
/**
 * Runs once per process through the service_create event; later steps depend on earlier ones, so
 * the order must be kept.
 */
public static String  _service_create() throws Exception{
JavaObject _jo = null;
// Lets the runtime take the starter out of the foreground on its own schedule instead of keeping
// it there automatically.
mostCurrent._service.StopAutomaticForeground();
// Analytics is only initialized when Google Play services are present; elsewhere the wrapper stays
// uninitialized.
if (_analytics.getIsGooglePlayServicesAvailable()) { 
_analytics.Initialize();
 };
_jo = new JavaObject();
_jo.InitializeContext(starter.processBA);
_crashreporter._initialize(starter.processBA,_jo);
_achievements.Initialize();
_leaderboards.Initialize();
_optionsstore._initialize(starter.processBA);
// Options must be read here, because the no-ads check below and the purchase restore both use the
// stored option.
_optionsstore._read_options();
_savestore._initialize(starter.processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cmsavedgame");
_scoresstore._initialize(starter.processBA);
_statsstore._initialize(starter.processBA);
_statsstore._read_stats();
// The "billing" prefix produces the billing_* events that the restore and query state machines
// wait on.
_billing.Initialize(starter.processBA,"billing");
// Returns at its first WaitFor, so the consent check below sees the no-ads value read from
// storage, not the restored one.
_restorepurchases();
// Consent is only requested while the stored options say ads are shown.
if (anywheresoftware.b4a.keywords.Common.Not(_optionsstore._getnoads())) { 
_requestconsent();};
return "";
}
/**
 * Never raised by onDestroy below, which only logs.
 */
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}

public static String  _service_taskremoved() throws Exception{
return "";
}

/**
 * Starts the state machine that sets the no-ads option from the purchase list.
 */
public static void  _querypurchasesproxy(List _purchases) throws Exception{
ResumableSub_queryPurchasesProxy rsub = new ResumableSub_queryPurchasesProxy(null,_purchases);
rsub.resume(processBA, null);
}
/**
 * Goes through the list in order and stops at the first purchase that passes the SKU check and is
 * in the purchased state; if none does, the loop ends at state 16 and clears the option.
 */
public static class ResumableSub_queryPurchasesProxy extends BA.ResumableSub {
public ResumableSub_queryPurchasesProxy(starter parent,List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
starter parent;
List _purchases;
BillingClientWrapper.PurchaseWrapper _p = null;
BillingClientWrapper.BillingResultWrapper _result = null;
BA.IterableList group2;
int index2;
int groupLen2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("","PURCHASES: "+BA.ObjectToString(_purchases),0);
if (true) break;

case 1:
//for
this.state = 16;
// The wrapper is reassigned per item in state 17, so this first instance is only a placeholder for
// an empty list.
_p = new BillingClientWrapper.PurchaseWrapper();
group2 = _purchases;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 17;
if (true) break;

case 3:
this.state = 4;
// purchase states: 2 = pending, 1 = purchased, 0 = unspecified
anywheresoftware.b4a.keywords.Common.LogImpl("",_p.getSku()+", Pending? "+BA.ObjectToString((_p.getPurchaseState()==2)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_p.getSku()+", Purchased? "+BA.ObjectToString((_p.getPurchaseState()==1)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("",_p.getSku()+", Unknown? "+BA.ObjectToString((_p.getPurchaseState()==0)),0);
if (true) break;

case 4:
//if
this.state = 15;
// Items that fail this SKU check skip straight to state 15 and the next item.
if (_p.getSku().equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
//if
this.state = 14;
// Pending (2) and unspecified (0) items are skipped without changing the option.
if (_p.getPurchaseState()==1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
// Already-acknowledged purchases go straight to state 13 without another acknowledge call.
if (anywheresoftware.b4a.keywords.Common.Not(_p.getIsAcknowledged())) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Sends the acknowledge request and waits for its completion event; the result is only logged and
// does not block the no-ads grant.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", starter.processBA, this, (Object)(parent._billing.AcknowledgePurchase(starter.processBA, _p.getPurchaseToken(),"")));
this.state = 19;
return;
case 19:
this.state = 13;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
anywheresoftware.b4a.keywords.Common.LogImpl("","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
 if (true) break;

case 13:
this.state = 14;
// Grants no-ads and saves it, then returns at once so later items cannot reach the clearing step
// in state 16.
parent._optionsstore._setnoads(anywheresoftware.b4a.keywords.Common.True);
parent._optionsstore._write_options();
if (true) return ;
 if (true) break;

case 14:
this.state = 15;
;
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 16:
this.state = -1;
;
// Reached when the list is empty or no item qualifies; the stored option is cleared, so a refund
// or a lapsed purchase shows ads again.
anywheresoftware.b4a.keywords.Common.LogImpl("","No Upgrade Purchased",0);
parent._optionsstore._setnoads(anywheresoftware.b4a.keywords.Common.False);
parent._optionsstore._write_options();
 if (true) break;

case 17:
this.state = 16;
// When index2 reaches the size, the state stays 16 and the loop ends.
if (index2 < groupLen2) {
this.state = 3;
_p = (BillingClientWrapper.PurchaseWrapper)(AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase)(group2.Get(index2))));
}
if (true) break;

case 18:
this.state = 17;
// State 18 advances the index and returns to the check in state 17 for the next item.
index2++;
if (true) break;

            }
        }
    }
}
/**
 * Passes the result and purchase list to the purchase module's purchaseCompleted via
 * CallSubDelayed3 instead of handling them here.
 */
public static String  _billing_purchasesupdated(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(starter.processBA,starter.mostCurrent._purchase.getObject(),"purchaseCompleted",(Object)(_result),(Object)(_purchases));
return "";
}
/**
 * Empty body: this event's result is taken by the WaitFor in the restore state machine.
 */
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
return ;
}
public static void  _billing_acknowledgecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
return ;
}
/**
 * Only a successful consume is logged; failures are dropped silently.
 */
public static String  _billing_consumecompleted(BillingClientWrapper.BillingResultWrapper _result) throws Exception{
if (_result.getIsSuccess()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","Purchase consumed",0);};
return "";
}
public static void  _billing_purchasesquerycompleted(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
return ;
}
/**
 * Connects to billing if needed, queries in-app purchases, and hands a successful result to
 * _querypurchasesproxy.
 */
public static void  _restorepurchases() throws Exception{
ResumableSub_restorePurchases rsub = new ResumableSub_restorePurchases(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_restorePurchases extends BA.ResumableSub {
public ResumableSub_restorePurchases(starter parent) {
this.parent = parent;
}
starter parent;
BillingClientWrapper.BillingResultWrapper _result = null;
List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// ConnectIfNeeded passes its own task to WaitFor, so the resume matches this call's
// billing_connected event.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", starter.processBA, this, (Object)(parent._billing.ConnectIfNeeded(starter.processBA)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
//if
this.state = 8;
// If connecting fails, the machine ends and the stored no-ads option is left unchanged.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The completion event carries two values: the billing result and the purchase list.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", starter.processBA, this, (Object)(parent._billing.QueryPurchases(starter.processBA,"inapp")));
this.state = 10;
return;
case 10:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (List) result[1];
;
if (true) break;

case 4:
//if
this.state = 7;
// A failed query also leaves the option unchanged, unlike an empty successful list, which clears
// it.
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Starts the proxy's own state machine; this one ends without waiting for it.
_querypurchasesproxy(_purchases);
if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Reports every uncaught error back to the runtime with true, adding no handling of its own.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Empty body: the success flag reaches the consent state machine through its WaitFor on this event
 * name.
 */
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
@Override
public void onCreate() {
    super.onCreate();
    mostCurrent = this;
    // processBA is static, so a recreated service reuses the process's runtime and globals rather
    // than initializing them again.
    if (processBA == null) {
        processBA = new BA(this, null, null, "com.solrovik.candymatch", "com.solrovik.candymatch.starter");
        if (BA.isShellModeRuntimeCheck(processBA)) {
		    processBA.raiseEvent2(null, true, "SHELL", false);
        }
        try {
        // Reflection finds main's initializer by name at run time; any failure there stops
        // creation with a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Maps sub names to methods, which raiseEvent and the service_start lookup in handleStart
        // depend on.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
    }
   _service = new ServiceHelper(this);
    // Set on every creation, so the runtime always refers to the current service instance.
    processBA.service = this;
    
    if (BA.isShellModeRuntimeCheck(processBA)) 
        processBA.raiseEvent2(null, true, "CREATE", true, "com.solrovik.candymatch.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		
    processBA.setActivityPaused(false);
    BA.LogInfo("*** Service (starter) Create ***");
    processBA.raiseEvent(null, "service_create");
    processBA.runHook("oncreate", this, null);
    // When layouts are not ready, the service stops; onStartCommand then defers the create and
    // start events until they are.
    if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
        BA.LogInfo("stopping spontaneous created service");
        stopSelf();
    }
}
		@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
@Override
public void onStart(Intent intent, int startId) {
	// This older entry point delegates with zero flags and start id.
	onStartCommand(intent, 0, 0);
}
@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
	// Runs the start handling at once when the starter helper allows it; otherwise queues both
	// service_create and the start handling for when layouts are ready.
	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
		public void run() {
			handleStart(intent);
		}})) {
		// layouts not ready yet: run the create and start events once they are
		ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (starter) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}});
	}
	// The hook gets the original intent, flags and start id whether the start ran now or was
	// deferred.
	processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
	// START_NOT_STICKY: if the process is killed, the system does not restart the service just to
	// deliver a null intent.
	return Service.START_NOT_STICKY;}
@Override
	public void onTaskRemoved(Intent rootIntent) {
	super.onTaskRemoved(rootIntent);
	// Raised after the framework call, so the handler runs once Android has processed the removed
	// task.
	processBA.raiseEvent(null, "service_taskremoved");
    
    }
private void handleStart(Intent intent) {
    BA.LogInfo("** Service (starter) Start **");
    // Looks the handler up in the table from loadHtSubs; if it is absent, the start is only
    // logged.
    Method startEvent = processBA.htSubs.get("service_start");
    if (startEvent != null) {
    	// A handler with a parameter gets the intent wrapped by the starter helper, which can
    	// unwrap one forwarded by the receiver; one without gets no arguments.
    	if (startEvent.getParameterTypes().length > 0) {
    		IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    		processBA.raiseEvent(null, "service_start", iw);
    	}
    	else {
    		processBA.raiseEvent(null, "service_start");
    	}
    }
}
@Override
public void onDestroy() {
    super.onDestroy();
	    // service_destroy is not raised here; state held in the static fields is left in place.
	    BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
}
