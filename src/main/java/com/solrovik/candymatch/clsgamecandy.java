/*
 * Models one candy tile on the board. It holds the tile's grid cell, its value, a color derived
 * from that value and status flags, together with an ImageView and that view's home rectangle
 * (_left, _top, _size). _initialize must run first, because it captures _size from the view's
 * width, and the animation and restore code use that size as the base. _getcandy produces a
 * snapshot that _setcandy can replay. Selecting a tile runs a grow animation. Locking it runs a
 * shrinking burst animation, waits for it to finish and then rings the tile in red unless it has
 * won. Winning rings it in green.
 */
package com.solrovik.candymatch;

import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsgamecandy extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance; it is filled from this class's methods only when the first
     * instance's BA is created.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is created only on the first call, but the globals reset below runs on every call,
        // so re-initializing wipes all fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.candymatch.clsgamecandy");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsgamecandy.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public int _row = 0;
public int _col = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _view = null;
public int _candyvalue = 0;
public boolean _selected = false;
public boolean _locked = false;
public boolean _colormatch = false;
public boolean _valuematch = false;
public boolean _won = false;
/**
 * Side length of the square tile at rest, read from the view width in _initialize; the animations
 * scale from it and restoring returns to it.
 */
public int _size = 0;
/**
 * Derived in _displaycandy as floor((value - 7) / 3).
 */
public int _candycolor = 0;
/**
 * _left and _top are the view's home position; the animations offset from them to keep the tile
 * centred.
 */
public int _left = 0;
public int _top = 0;
public com.solrovik.candymatch.main _main = null;
public com.solrovik.candymatch.starter _starter = null;
public com.solrovik.candymatch.options _options = null;
public com.solrovik.candymatch.stats _stats = null;
public com.solrovik.candymatch.purchase _purchase = null;
public com.solrovik.candymatch.highscores _highscores = null;
public com.solrovik.candymatch.savegame _savegame = null;
/**
 * Plain snapshot of one tile's state; x and y carry _left and _top.
 */
public static class _gamecandytype{
public boolean IsInitialized;
public int row;
public int col;
public int candyValue;
public int candyColor;
public boolean selected;
public boolean locked;
public boolean valueMatch;
public boolean colorMatch;
public boolean won;
public int x;
public int y;
public void Initialize() {
IsInitialized = true;
row = 0;
col = 0;
candyValue = 0;
candyColor = 0;
selected = false;
locked = false;
valueMatch = false;
colorMatch = false;
won = false;
x = 0;
y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Replaces the view with a fresh, empty wrapper, which _initialize then swaps for the real one.
 */
public String  _class_globals() throws Exception{
_row = 0;
_col = 0;
_view = new anywheresoftware.b4a.objects.ImageViewWrapper();
_candyvalue = 0;
_selected = false;
_locked = false;
_colormatch = false;
_valuematch = false;
_won = false;
_size = 0;
_candycolor = 0;
_left = 0;
_top = 0;
return "";
}
public anywheresoftware.b4a.objects.ImageViewWrapper  _getview() throws Exception{
return _view;
}
public int  _getcol() throws Exception{
return _col;
}
public int  _getcandycolor() throws Exception{
return _candycolor;
}
public boolean  _getcolormatch() throws Exception{
return _colormatch;
}
/**
 * Returns a new snapshot on each call, so changing it does not affect this tile.
 */
public com.solrovik.candymatch.clsgamecandy._gamecandytype  _getcandy() throws Exception{
_gamecandytype _ret = null;
_ret = new com.solrovik.candymatch.clsgamecandy._gamecandytype();
_ret.Initialize();
_ret.col = _col;
_ret.candyValue = _candyvalue;
_ret.candyColor = _candycolor;
_ret.locked = _locked;
_ret.valueMatch = _valuematch;
_ret.colorMatch = _colormatch;
_ret.row = _row;
_ret.selected = _selected;
_ret.won = _won;
_ret.x = _left;
_ret.y = _top;
return _ret;
}
public boolean  _getlocked() throws Exception{
return _locked;
}
public int  _getleft() throws Exception{
return _left;
}
public int  _gettop() throws Exception{
return _top;
}
public int  _getrow() throws Exception{
return _row;
}
public boolean  _getselected() throws Exception{
return _selected;
}
public int  _getcandyvalue() throws Exception{
return _candyvalue;
}
public boolean  _getvaluematch() throws Exception{
return _valuematch;
}
public boolean  _getwon() throws Exception{
return _won;
}
/**
 * The resumable sub runs synchronously up to its first Sleep, then returns to the caller while the
 * animation carries on.
 */
public void  _growcandy() throws Exception{
ResumableSub_growCandy rsub = new ResumableSub_growCandy(this);
rsub.resume(ba, null);
}
// Grows the candy view in steps, then shrinks it partway back, sleeping between frames.
public static class ResumableSub_growCandy extends BA.ResumableSub {
public ResumableSub_growCandy(com.solrovik.candymatch.clsgamecandy parent) {
this.parent = parent;
}
com.solrovik.candymatch.clsgamecandy parent;
int _i = 0;
int step2;
int limit2;
int step9;
int limit9;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
break;

case 1:
this.state = 4;
step2 = 1;
limit2 = 8;
_i = 0;
this.state = 8;
break;

case 3:
this.state = 9;
parent._view.setWidth((int) (parent._size*(1+(_i+1)*0.1)));
parent._view.setHeight((int) (parent._size*(1+(_i+1)*0.1)));
// Shifts the view by half its growth so it expands around its centre; the width is used for the
// top offset as well, since the view stays square. For example, size 100 at i = 0 gives width 110
// and left = _left - 5.
parent._view.setLeft((int) (parent._left-(parent._view.getWidth()-parent._size)/(double)2));
parent._view.setTop((int) (parent._top-(parent._view.getWidth()-parent._size)/(double)2));
// Waits 10 ms; state 10 is the resume point, and it falls through to the loop increment.
parent.__c.Sleep(ba,this,10);
this.state = 10;
return;

// Second loop: i counts down from 8 to 4, so the scale drops from 1.9 to 1.5. The tile stays
// enlarged, ending at 150 for a size of 100, until _restorelayout runs.
case 4:
this.state = 7;
step9 = -1;
limit9 = 4;
_i = 8;
this.state = 11;
break;

case 6:
this.state = 12;
parent._view.setWidth((int) (parent._size*(1+(_i+1)*0.1)));
parent._view.setHeight((int) (parent._size*(1+(_i+1)*0.1)));
parent._view.setLeft((int) (parent._left-(parent._view.getWidth()-parent._size)/(double)2));
parent._view.setTop((int) (parent._top-(parent._view.getWidth()-parent._size)/(double)2));
parent.__c.Sleep(ba,this,10);
this.state = 13;
return;

case 7:
this.state = -1;
break;

case 8:
this.state = 4;
// Loop test; when it fails, control moves to the second loop's setup at state 4.
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 3;
break;

case 9:
this.state = 8;
_i = ((int)(0 + _i + step2));
break;

case 10:
this.state = 9;
break;

case 11:
this.state = 7;
// When this test fails, control reaches state 7 and the sub ends with the tile still at 1.5 times
// its size.
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 6;
break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step9));
break;

case 13:
this.state = 12;
break;
}
}
}
}
/**
 * The view must already be laid out, because its current width becomes _size. _won and the bitmap
 * are not touched here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _row1,int _col1,int _left1,int _top1,anywheresoftware.b4a.objects.ImageViewWrapper _candyview) throws Exception{
innerInitialize(_ba);
_row = _row1;
_col = _col1;
_view = _candyview;
_left = _left1;
_top = _top1;
_size = _candyview.getWidth();
_selected = __c.False;
_locked = __c.False;
_colormatch = __c.False;
_valuematch = __c.False;
return "";
}
/**
 * Puts a new value on the tile and clears every flag and any animation size change.
 */
public String  _displaycandy(int _value) throws Exception{
_selected = __c.False;
_locked = __c.False;
_colormatch = __c.False;
_valuematch = __c.False;
_won = __c.False;
_candyvalue = _value;
// For example, value 10 gives floor(3 / 3) = 1, values 7 to 9 give 0, and value 6 gives -1.
_candycolor = (int) (__c.Floor((_value-7)/(double)3));
_view.setWidth(_size);
_view.setHeight(_size);
_view.setLeft(_left);
_view.setTop(_top);
// The value is used directly as an index into the face bitmap array, so it must lie within that
// array's bounds.
_view.setBitmap((android.graphics.Bitmap)(starter._facebitmaps[_value].getObject()));
_view.setEnabled(__c.True);
return "";
}
/**
 * Restores value, color and flags from a snapshot; row, col, x and y are not applied.
 */
public String  _setcandy(com.solrovik.candymatch.clsgamecandy._gamecandytype _candy) throws Exception{
_candyvalue = _candy.candyValue;
_candycolor = _candy.candyColor;
_view.setBitmap((android.graphics.Bitmap)(starter._facebitmaps[_candyvalue].getObject()));
_setselected(_candy.selected);
_setvaluematch(_candy.valueMatch);
_setcolormatch(_candy.colorMatch);
// _setlocked returns at its first wait, so _setwon runs before the lock animation ends. The won
// flag set there is what the lock routine later checks to decide whether to skip the red ring.
_setlocked(_candy.locked);
_setwon(_candy.won);
_view.setVisible(__c.True);
return "";
}
/**
 * Paints a ring of the given color on the tile: it sets a transparent background with 8 dip
 * corners, clips a canvas on the view to an oval, draws an unfilled circle, then sets the canvas
 * result as the view's bitmap.
 */
public String  _drawcircle(int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _colors = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
_colors = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_view.getObject()));
_colors.Initialize(__c.Colors.Transparent,__c.DipToCurrent((int) (8)));
_view.setBackground((android.graphics.drawable.Drawable)(_colors.getObject()));
_cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_view.getObject()))));
_path.InitializeOval(_cvs.getTargetRect());
_cvs.ClipPath(_path);
// The ring uses a 10 dip stroke centred on a radius of half the width, so the oval clip cuts off
// the outer half of the stroke.
_cvs.DrawCircle(_cvs.getTargetRect().getCenterX(),_cvs.getTargetRect().getCenterY(),(float) (_cvs.getTargetRect().getWidth()/(double)2),_color,__c.False,(float) (__c.DipToCurrent((int) (10))));
_cvs.RemoveClip();
_cvs.Invalidate();
_view.setBitmap((android.graphics.Bitmap)(_cvs.CreateBitmap().getObject()));
_cvs.Release();
_view.Invalidate();
return "";
}
/**
 * Setting true clears the value match, keeping the two match flags exclusive; setting false leaves
 * the value match unchanged.
 */
public String  _setcolormatch(boolean _b) throws Exception{
_colormatch = _b;
if (_b) { 
_valuematch = __c.False;};
return "";
}
public void  _setlocked(boolean _b) throws Exception{
ResumableSub_setLocked rsub = new ResumableSub_setLocked(this,_b);
rsub.resume(ba, null);
}
// When locked, waits for the lock animation, then restores the layout and marks the candy red unless it has won.
public static class ResumableSub_setLocked extends BA.ResumableSub {
public ResumableSub_setLocked(com.solrovik.candymatch.clsgamecandy parent,boolean _locked) {
this.parent = parent;
this._locked = _locked;
}
com.solrovik.candymatch.clsgamecandy parent;
boolean _locked;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The flag is stored before any wait, so readers see the lock at once.
parent._locked = _locked;
break;

case 1:
this.state = 10;
// Unlocking only clears the flag; selection, layout and image are left as they are.
if (_locked) this.state = 3;
break;

case 3:
this.state = 4;
// Suspends until _showlocked finishes its animation and returns True.
parent.__c.WaitFor("complete", ba, this, parent._showlocked());
this.state = 11;
return;

case 11:
this.state = 4;
_res = (Boolean) result[0];
parent._restorelayout();
break;

case 4:
this.state = 9;
// A won tile keeps its green ring and does not get the red one.
if (parent.__c.Not(parent._won)) this.state = 6;
break;

case 6:
this.state = 9;
parent._drawcircle(parent.__c.Colors.Red);
break;

case 9:
this.state = 10;
// Selection is cleared only when locking.
parent._selected = parent.__c.False;
break;

case 10:
this.state = -1;
break;
}
}
}
}
/**
 * Selecting starts the grow animation; deselecting snaps the view back to its home rectangle.
 */
public String  _setselected(boolean _b) throws Exception{
_selected = _b;
if (_b) { 
_growcandy();
}else {
_restorelayout();
}
return "";
}
/**
 * Setting true clears the color match, mirroring _setcolormatch.
 */
public String  _setvaluematch(boolean _b) throws Exception{
_valuematch = _b;
if (_b) { 
_colormatch = __c.False;
}
return "";
}
/**
 * Setting false only clears the flag; any ring already drawn stays on the view.
 */
public String  _setwon(boolean _b) throws Exception{
_won = _b;
if (_b) { 
_drawcircle(__c.Colors.Green);
}
return "";
}
/**
 * Returns a wrapper that callers can WaitFor; the sub completes with True once the view has been
 * restored.
 */
public Common.ResumableSubWrapper  _showlocked() throws Exception{
ResumableSub_showLocked rsub = new ResumableSub_showLocked(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Draws the burst image with the candy value, then shrinks the view step by step and restores its layout.
public static class ResumableSub_showLocked extends BA.ResumableSub {
public ResumableSub_showLocked(com.solrovik.candymatch.clsgamecandy parent) {
this.parent = parent;
}
com.solrovik.candymatch.clsgamecandy parent;
private B4XCanvas _c = null;
private B4XCanvas.B4XPath _path = null;
private B4XViewWrapper.XUI _xui = null;
private int _i = 0;
private B4XViewWrapper.B4XFont _fnt = null;
private B4XCanvas.B4XRect _valdims = null;
private int _increment = 0;
private int step19;
private int limit19;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_c = new B4XCanvas();
_c.Initialize((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(parent._view.getObject()))));
_path = new B4XCanvas.B4XPath();
_xui = new B4XViewWrapper.XUI();
_i = 0;
_c.ClearRect(_c.getTargetRect());
_path.InitializeOval(_c.getTargetRect());
_c.ClipPath(_path);
_fnt = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.DEFAULT_BOLD, 40.0f);
_valdims = _c.MeasureText(BA.NumberToString(parent._candyvalue), _fnt);
_c.DrawBitmap((android.graphics.Bitmap)(parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),"burst.png").getObject()), _c.getTargetRect());
// Offsetting the baseline by half the text height centres the number vertically in the burst.
_c.DrawText(ba, BA.NumberToString(parent._candyvalue), _c.getTargetRect().getCenterX(), (float) (_c.getTargetRect().getCenterY()+_valdims.getHeight()/(double)2), _fnt, parent.__c.Colors.Red, BA.getEnumFromString(Paint.Align.class,"CENTER"));
_c.RemoveClip();
_c.Invalidate();
parent._view.setBitmap((android.graphics.Bitmap)(_c.CreateBitmap().getObject()));
_c.Release();
parent._view.Invalidate();
// The current height above _size is split into 8 parts, truncated. For example, height 150 with
// size 100 gives 6, and 9 frames take it to 96 before state 4 resets it. At rest size the step is
// 0, so no shrink happens but the nine 30 ms sleeps still run.
_increment = (int) ((parent._view.getHeight()-parent._size)/(double)8);
break;

case 1:
this.state = 4;
step19 = 1;
limit19 = 8;
_i = 0;
this.state = 5;
break;

case 3:
this.state = 6;
parent._view.setHeight(parent._view.getHeight()-_increment);
// The width follows the height, keeping the tile square while it shrinks.
parent._view.setWidth(parent._view.getHeight());
parent._view.setLeft((int) (parent._left-(parent._view.getWidth()-parent._size)/(double)2));
parent._view.setTop((int) (parent._top-(parent._view.getWidth()-parent._size)/(double)2));
parent.__c.Sleep(ba,this,30);
this.state = 7;
return;

case 7:
this.state = 6;
break;

case 4:
this.state = -1;
// Snaps the view exactly back to its home rectangle, since the truncated steps may not land on
// _size.
parent._view.setLeft(parent._left);
parent._view.setTop(parent._top);
parent._view.setWidth(parent._size);
parent._view.setHeight(parent._size);
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));
return;

case 5:
this.state = 4;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 3;
break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step19));
break;
}
}
}
}
public String  _restorelayout() throws Exception{
_view.setLeft(_left);
_view.setTop(_top);
_view.setWidth(_size);
_view.setHeight(_size);
return "";
}
/**
 * Records the sender and then reports any requested name as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Has an empty body, so calling it does not change the tile's state.
 */
public void  _complete(boolean _b) throws Exception{
}
}
