/*
 * Shows a full-screen, semi-transparent overlay on a parent activity, with a centred "Got It"
 * button and optional text labels above and below it. _initialize must run first: it calls
 * innerInitialize, which creates the BA context and runs class_globals to build the view wrappers.
 * Each label's size comes from _measuretipsize, which counts wrapped lines plus explicit line
 * breaks. The overlay stays until the button's click handler removes the panel.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tips extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances and filled in by the first instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context only once per instance, but runs class_globals on every call, so
     * calling _initialize again replaces the view wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.solrovik.candymatch.tips");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.solrovik.candymatch.tips.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _toplabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _bottomlabel = null;
public com.solrovik.candymatch.main _main = null;
public com.solrovik.candymatch.starter _starter = null;
public com.solrovik.candymatch.options _options = null;
public com.solrovik.candymatch.stats _stats = null;
public com.solrovik.candymatch.purchase _purchase = null;
public com.solrovik.candymatch.highscores _highscores = null;
public com.solrovik.candymatch.savegame _savegame = null;

/**
 * Returns {width, height} in pixels. Width is the screen width minus 20dip, for 10dip margins on
 * each side. Height is (lines + 1) * 35dip. For example, text measuring 1500px at a usable width
 * of 700px gives ceil(2.14) = 3 lines; one line break makes 4, so the height is 5 * 35dip.
 */
public int[]  _measuretipsize(anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.ActivityWrapper _parent) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
double _width = 0;
double _height = 0;
int _counter = 0;
int[] _wxhy = null;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_parent.getObject()));
// The canvas is used only to measure text with the label's own typeface and size.
_width = _canvas.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_lbl.getTextSize());
// number of wrapped lines at the usable label width
_width = _width/(double)(__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10+10)));
_width = __c.Ceil(_width);
_height = _width;
// each explicit line break adds one more line
_counter = _lbl.getText().indexOf(__c.CRLF,(int) (0));
while (_counter!=-1) {
_height = _height+1;
// Starting the next search one past the last match counts each break exactly once.
_counter = _lbl.getText().indexOf(__c.CRLF,(int) (_counter+1));
 }
_wxhy = new int[(int) (2)];
_wxhy[(int) (0)] = (int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10+10)));
// The +1 adds one spare line of height.
_wxhy[(int) (1)] = (int) ((_height+1)*__c.DipToCurrent((int) (35)));
return _wxhy;
}
public String  _class_globals() throws Exception{
_button = new anywheresoftware.b4a.objects.ButtonWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_toplabel = new anywheresoftware.b4a.objects.LabelWrapper();
_bottomlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched here. The method records the sender and always reports SubNotFound.
return BA.SubDelegator.SubNotFound;
}
/**
 * An empty tip string skips its label completely. The panel is added to the parent last, so it
 * covers every view placed before it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,String _toptip,String _bottomtip) throws Exception{
innerInitialize(_ba);
int[] _wxhynumbers = null;
_panel.Initialize(ba,"mPanel");
_panel.setColor(__c.Colors.ARGB(188,(int) (0),(int) (0),(int) (0)));
_button.Initialize(ba,"mButton");
_button.setText(BA.ObjectToCharSequence("Got It"));
_button.setTextColor(__c.Colors.White);
_button.setTextSize((float) (24));
_button.setColor(__c.Colors.ARGB(255,(int) (93),(int) (93),(int) (93)));
// Centres the 150x60dip button: left = 50%x - 75dip and top = 50%y - 30dip.
_panel.AddView((android.view.View)(_button.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (75))),(int) (__c.PerYToCurrent((float) (50),ba)-__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (60)));
if ((_toptip).equals("") == false) { 
_toplabel.Initialize(ba,"");
_toplabel.setTextColor(__c.Colors.White);
_toplabel.setTextSize((float) (24));
_toplabel.setText(BA.ObjectToCharSequence(_toptip));
_wxhynumbers = _measuretipsize(_toplabel,_parent);
// Places the label's bottom edge 40dip above the button's top. Bottom gravity keeps the text close
// to the button.
_panel.AddView((android.view.View)(_toplabel.getObject()),__c.DipToCurrent((int) (10)),(int) (_button.getTop()-(_wxhynumbers[(int) (1)]+__c.DipToCurrent((int) (40)))),_wxhynumbers[(int) (0)],_wxhynumbers[(int) (1)]);
_toplabel.setGravity(__c.Gravity.CENTER_HORIZONTAL | __c.Gravity.BOTTOM);
 }
if ((_bottomtip).equals("") == false) { 
_bottomlabel.Initialize(ba,"");
_bottomlabel.setTextColor(__c.Colors.White);
_bottomlabel.setTextSize((float) (24));
_bottomlabel.setText(BA.ObjectToCharSequence(_bottomtip));
_wxhynumbers = _measuretipsize(_bottomlabel,_parent);
// Places the label's top edge 40dip below the button's bottom.
_panel.AddView((android.view.View)(_bottomlabel.getObject()),__c.DipToCurrent((int) (10)),(int) (_button.getTop()+_button.getHeight()+__c.DipToCurrent((int) (40))),_wxhynumbers[(int) (0)],_wxhynumbers[(int) (1)]);
_bottomlabel.setGravity(__c.Gravity.CENTER_HORIZONTAL | __c.Gravity.TOP);
 }
_parent.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
return "";
}
public String  _mbutton_click() throws Exception{
// Removes the whole overlay, including the button and both labels.
_panel.RemoveView();
return "";
}
/**
 * Empty handler for taps on the dimmed panel outside the button.
 */
public String  _mpanel_click() throws Exception{
return "";
}
}
