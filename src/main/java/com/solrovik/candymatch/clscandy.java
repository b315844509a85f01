/*
 * Wraps one candy image on the board and tracks which face bitmap it shows, whether it is
 * selected, and the view's starting position and width. _initialize records that geometry and sets
 * the starting face. After that, _setselected either runs the grow animation or restores the
 * recorded geometry. The grow animation is a resumable state machine that resizes the view around
 * its centre between short sleeps. _getcandystate and _setcandystate copy the index and selection
 * out and back in, so a candy can be saved and restored. _initialize must run first, because every
 * other method relies on the view and the BA context.
 */
package com.solrovik.candymatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clscandy extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static, so reflection builds it once and every candy instance shares it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance. Later calls reuse it, but they still rerun
        // class_globals below, which resets every field.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.candymatch.clscandy");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.solrovik.candymatch.clscandy.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * A snapshot of one candy: candyValue holds the candy index and used holds the selected flag.
     * _getcandystate produces it and _setcandystate applies it.
     */
    public static class _spuncandytype{
        public boolean IsInitialized;
        public int candyValue;
        public boolean used;
        public void Initialize() {
            IsInitialized = true;
            candyValue = 0;
            used = false;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public Common __c = null;
    public ImageViewWrapper _view = null;
    public int _candyindex = 0;
    public boolean _active = false;
    public boolean _selected = false;
    /**
     * Mirrors _candyindex and is set only by _setcandyindex.
     */
    public int _currentimage = 0;
    /**
     * Width recorded at initialisation. It is also used as the height, so the view stays square
     * whenever it is resized or reset.
     */
    public int _originalwidth = 0;
    public int _originalleft = 0;
    public int _originaltop = 0;
    public boolean _enabled = false;
    /**
     * Keeps the latest grow animation so that _setselected can stop it by forcing its state to -1.
     */
    public ResumableSub_growCandy _growsub = null;
    public com.solrovik.candymatch.main _main = null;
    public com.solrovik.candymatch.starter _starter = null;
    public com.solrovik.candymatch.options _options = null;
    public com.solrovik.candymatch.stats _stats = null;
    public com.solrovik.candymatch.purchase _purchase = null;
    public com.solrovik.candymatch.highscores _highscores = null;
    public com.solrovik.candymatch.savegame _savegame = null;
    public String  _class_globals() throws Exception{
_view = new ImageViewWrapper();
_candyindex = 0;
_active = false;
_selected = false;
_currentimage = 0;
_originalwidth = 0;
_originalleft = 0;
_originaltop = 0;
_enabled = false;
_growsub = null;
return "";
}
    public String _initialize(BA ba,ImageViewWrapper _image,int _candyindex) throws Exception{
// This call must come first, because innerInitialize reruns class_globals and would overwrite the
// fields assigned below.
innerInitialize(ba);
this._candyindex = _candyindex;
_view = _image;
_active = __c.False;
// The geometry is read from the view as it is laid out at this moment. All later resizing and
// resets are relative to these values, so the view must already be in position.
_originalwidth = _view.getWidth();
_originalleft = _view.getLeft();
_originaltop = _view.getTop();
_enabled = __c.False;
_setcandyindex(_candyindex);
return "";
}
public ImageViewWrapper  _getview() throws Exception{
return _view;
}
public int  _getcurrentimage() throws Exception{
return _currentimage;
}
public boolean  _getenabled() throws Exception{
return _enabled;
}
public boolean  _getactive() throws Exception{
return _active;
}
/**
 * A new snapshot is built on every call, so a caller can keep it and later changes to the candy
 * will not alter it.
 */
public com.solrovik.candymatch.clscandy._spuncandytype  _getcandystate() throws Exception{
com.solrovik.candymatch.clscandy._spuncandytype _candytype = null;
_candytype = new com.solrovik.candymatch.clscandy._spuncandytype();
_candytype.Initialize();
_candytype.candyValue = _candyindex;
_candytype.used = _selected;
return _candytype;
}
public boolean  _getselected() throws Exception{
return _selected;
}
public int  _getcandyindex() throws Exception{
return _candyindex;
}
public void  _growcandy() throws Exception{
// The field holds only the newest run. _setselected stops the previous run before it calls this
// method.
ResumableSub_growCandy rsub = new ResumableSub_growCandy(this);
_growsub = rsub;
// The first resume runs up to the first Sleep, so the first enlarged frame is set before this
// method returns.
rsub.resume(ba, null);
}
// Grows the view in steps and then shrinks it again, sleeping 10 ms between frames.
public static class ResumableSub_growCandy extends BA.ResumableSub {
public ResumableSub_growCandy(com.solrovik.candymatch.clscandy parent) {
this.parent = parent;
}
com.solrovik.candymatch.clscandy parent;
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
if (true) break;

case 1:
this.state = 4;
step2 = 1;
limit2 = (int) (5);
_i = (int) (0) ;
this.state = 8;
if (true) break;

case 3:
this.state = 9;
// The scale is 1 + (i + 1) * 0.1, so this loop goes from 1.1 to 1.6 times the original width. For
// example, with width 100 and left 50, i = 0 gives width 110 and left 45, which keeps the centre
// fixed.
parent._view.setWidth((int) (parent._originalwidth*(1+(_i+1)*0.1)));
parent._view.setHeight((int) (parent._originalwidth*(1+(_i+1)*0.1)));
parent._view.setLeft((int) (parent._originalleft-(parent._view.getWidth()-parent._originalwidth)/(double)2));
// The top offset also uses the change in width. Because the height equals the width, this keeps
// the vertical centre in place.
parent._view.setTop((int) (parent._originaltop-(parent._view.getWidth()-parent._originalwidth)/(double)2));
parent.__c.Sleep(ba,this,(int) (10));
this.state = 10;
return;
case 10:
this.state = 9;
if (true) break;

case 8:
this.state = 4;
if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) this.state = 3;
if (true) break;

case 9:
this.state = 8;
_i = _i + 0 + step2;
if (true) break;

case 4:
this.state = 7;
step9 = -1;
limit9 = (int) (2);
// i counts down from 5 to 2, giving scales of 1.6, 1.5, 1.4 and 1.3. The run therefore ends with
// the view at 1.3 times its original size until _resetlayout is called.
_i = (int) (5) ;
this.state = 11;
if (true) break;

case 6:
this.state = 12;
parent._view.setWidth((int) (parent._originalwidth*(1+(_i+1)*0.1)));
parent._view.setHeight((int) (parent._originalwidth*(1+(_i+1)*0.1)));
parent._view.setLeft((int) (parent._originalleft-(parent._view.getWidth()-parent._originalwidth)/(double)2));
parent._view.setTop((int) (parent._originaltop-(parent._view.getWidth()-parent._originalwidth)/(double)2));
parent.__c.Sleep(ba,this,(int) (10));
this.state = 13;
return;
case 13:
this.state = 12;
if (true) break;

case 11:
this.state = 7;
if (step9 > 0 && _i <= limit9 || step9 < 0 && _i >= limit9) this.state = 6;
if (true) break;

case 12:
this.state = 11;
_i = _i + 0 + step9;
if (true) break;

case 7:
this.state = -1;
if (true) break;

            }
        }
    }
}
public String  _setcandyindex(int _candyindex) throws Exception{
this._candyindex = _candyindex;
// The index must be a valid position in starter._facebitmaps. An out-of-range value throws after
// _candyindex has already been updated but before _currentimage is.
_view.setBitmap((android.graphics.Bitmap)(starter._facebitmaps[_candyindex].getObject()));
_currentimage = _candyindex;
return "";
}
public String  _setenabled(boolean _state) throws Exception{
_enabled = _state;
return "";
}
public String  _setselected(boolean _state) throws Exception{
_selected = _state;
// A grow animation still running is stopped first. Selecting then starts a new one; deselecting
// snaps the view back to the captured geometry.
if (_growsub != null) _growsub.state = -1;
if (_selected==__c.True) { 
_growcandy();
 }else {
_resetlayout();
 };
return "";
}
public String  _setcandystate(com.solrovik.candymatch.clscandy._spuncandytype _candytype) throws Exception{
_setcandyindex(_candytype.candyValue);
// This goes through _setselected, so restoring a selected candy also restarts its grow animation.
_setselected(_candytype.used);
return "";
}
public String  _resetlayout() throws Exception{
// Restores the geometry recorded in _initialize, using the original width for the height as well.
_view.setLeft(_originalleft);
_view.setTop(_originaltop);
_view.setWidth(_originalwidth);
_view.setHeight(_originalwidth);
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
