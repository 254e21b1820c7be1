/*
 * Shows a fixed-size window whose content scrolls inside a `ScrollPane`. `_initialize` creates a
 * 600 by 600 form owned by the caller and initializes the scroll pane, but it adds nothing to the
 * form. The content is built in `_frm_resize`, which places the scroll pane over the whole root
 * pane. That handler then loads layout "imgfrm1" into the pane's inner node and sizes `_pane1` to
 * a tall aspect ratio. A primary-button click on `_pane1` closes the window.
 */
package cytenia.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import javafx.scene.layout.Pane;

public class showduaa extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The `BA` and the static `htSubs` reflection map are set up once, then `_class_globals`
        // creates the form and pane wrappers.
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.showduaa", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.showduaa.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ScrollPaneWrapper _scv = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane1 = null;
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
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_scv = new anywheresoftware.b4j.objects.ScrollPaneWrapper();
_pane1 = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
return "";
}
public String  _frm_resize(double _width,double _height) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4a.keywords.Common.Log("frm_Resize");
// The scroll pane is laid out from (0, 0) to the width and height passed to the event, so it
// covers the whole root pane.
_frm.getRootPane().AddNode((javafx.scene.Node)(_scv.getObject()),(double) (0),(double) (0),_width,_height);
// load the layout into the scroll pane's inner pane
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
// The scroll pane's inner node is wrapped as a pane, so the layout is loaded inside the scrollable
// area rather than onto the root.
_p = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (Pane)(_scv.getInnerNode().getObject()));
_p.LoadLayout(ba,"imgfrm1");
// The height is 2.87 times the preferred width. For example, a width of 500 gives 1435, which is
// taller than the 600-high window, so the content must be scrolled.
_pane1.setPrefHeight(_pane1.getPrefWidth()*2.87);
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _owner) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",600.0,600.0);
_frm.SetOwner(_owner);
// The empty event name means the scroll pane raises no events of its own.
_scv.Initialize(ba,"");
return "";
}
public String  _pane1_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// Only the primary button closes the window. Other mouse buttons are ignored.
if (_event.getPrimaryButtonPressed()) { 
_frm.Close();};
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
// The window cannot be resized by the user, so its size stays fixed at the 600 by 600 set in
// `_initialize`.
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.getRootPane().setStyle(("-fx-background-image:url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk1.jpg")+"');"));
_frm.Show();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only "SHOW" is dispatched. Other names return `SubNotFound`.
if (BA.fastSubCompare(sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
}
