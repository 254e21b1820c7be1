/*
 * Shows one image in a designer-built pane, scaled to fit and centred. _initialize runs
 * innerInitialize first, whose class_globals step creates a fresh ImageView and clears the fields,
 * and only then stores the callback and event name. _designercreateview then adds that ImageView
 * to the base pane and ties both size properties to _base_resize, and _setbitmap swaps the image
 * and fits it at once. _initialize must come first, since _iv is null until class_globals has run.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only once, and fills the static sub table on the first instance so
     * later ones reuse it; every call still reruns class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.b4ximageview", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.b4ximageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public javafx.scene.image.ImageView _iv = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.cssutils _cssutils = null;
public cytenia.quran.main _main = null;
public cytenia.quran.mycode _mycode = null;
public cytenia.quran.dbutils _dbutils = null;
public cytenia.quran.setmoduel _setmoduel = null;
public cytenia.quran.statemanager _statemanager = null;
public cytenia.quran.httputils2service _httputils2service = null;
public cytenia.quran.xuiviewsutils _xuiviewsutils = null;
public cytenia.quran.b4xcollections _b4xcollections = null;
public String  _base_resize(double _width,double _height){
// fit the image inside the base, keeping its ratio, centred
_iv.setFitWidth(_width);
_iv.setFitHeight(_height);
_iv.setLayoutX((_width-_iv.getLayoutBounds().getWidth())/(double)2);
_iv.setLayoutY((_height-_iv.getLayoutBounds().getHeight())/(double)2);
return "";
}
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_iv = new javafx.scene.image.ImageView();
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4j.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
final javafx.scene.layout.Pane _pane = (javafx.scene.layout.Pane)(_base);
_mbase = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _base);
_iv.setPreserveRatio(anywheresoftware.b4a.keywords.Common.True);
_mbase.AddView((javafx.scene.Node)(_iv),(double) (0),(double) (0),(double) (-1),(double) (-1));
// Each listener passes both current dimensions, so a change of width alone still refits against
// the present height.
_pane.widthProperty().addListener(o -> _base_resize(_pane.getWidth(),_pane.getHeight()));
_pane.heightProperty().addListener(o -> _base_resize(_pane.getWidth(),_pane.getHeight()));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _setbitmap(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
_iv.setImage(_bmp.getObject());
// The listeners fire only on size changes, so a new image is fitted here against the base's
// current size.
_base_resize(_mbase.getWidth(),((javafx.scene.layout.Pane)(_mbase.getObject())).getHeight());
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Keeps the sender for the runtime and reports every name as not found, so no sub runs through
// this method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
