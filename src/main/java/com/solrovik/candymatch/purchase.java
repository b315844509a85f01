/*
 * Shows one button that starts the billing flow for starter's product id. The result comes back to
 * _purchasecompleted, which hands the purchases to starter on success and otherwise only logs.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class purchase extends B4AActivity {
public static purchase mostCurrent;
public static BA processBA;
public static Class<?> getObject() {
return purchase.class;
}
public Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbuy = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("purchase",mostCurrent.activityBA);
return "";
}
public static String  _btnbuy_click() throws Exception{
starter._billing.LaunchBillingFlow(processBA,starter._billingproductid);
return "";
}
public static String  _purchasecompleted(BillingClientWrapper.BillingResultWrapper _result,List _purchases) throws Exception{
if (_result.getIsSuccess()) { 
// starter handles the purchases list; this screen keeps no state of its own.
starter._querypurchasesproxy(_purchases);
 }else {
Common.LogImpl("","Purchase not completed",0);
 };
return "";
}
}
