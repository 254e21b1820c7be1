/*
 * Shows a fixed-size, owned window whose web view renders the HTML text and title held in mycode's
 * static fields. Callers first call _initialize, which sets up the runtime and runs _class_globals
 * to create the form and web view. It then sizes and centers the form and loads its layout. _show
 * then applies the style, title and HTML and displays the window. callSub lets the runtime trigger
 * _show by name.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class showmax extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Creates the runtime object only once per instance. The method-lookup table is static, so
        // the reflection scan runs once for the whole class and later instances reuse it.
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.showmax", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Both branches are meant to run the field setup in _class_globals: the shell branch
        // reaches it by reflection, the other by raising an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.showmax.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.WebViewWrapper _webview1 = null;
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
// Until this runs, _fx, _frm and _webview1 are null, so _initialize depends on innerInitialize
// having reached it first.
_fx = new JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_webview1 = new anywheresoftware.b4j.objects.WebViewWrapper();
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _owner) throws Exception{
innerInitialize(_ba);
int _screenw = 0;
int _screenh = 0;
double _x = 0;
double _y = 0;
// The 600 by 600 size is only a starting value; the lines below replace it.
_frm.Initialize(ba,"frm",600.0,600.0);
// size the window to 95% of the primary screen and center it
_screenw = (int) ((_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX())*.95);
_screenh = (int) ((_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY())*.95);
_frm.setWindowWidth(_screenw);
_frm.setWindowHeight(_screenh);
// On a 1920-wide screen with MinX 0, _screenw is 1824 and _x is (1920 - 0 - 1824) / 2 = 48.
_x = (_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX()-_screenw)/(double)2;
_y = (_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY()-_screenh)/(double)2;
_frm.setWindowLeft(_x);
_frm.setWindowTop(_y);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.SetOwner(_owner);
// Builds the form's contents from the "Webfrm" layout onto the root pane.
_frm.getRootPane().LoadLayout(ba,"Webfrm");
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
// Sets the root pane's background to the asset image bk1.jpg, referenced by its URI.
_frm.getRootPane().setStyle(("-fx-background-image:url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk1.jpg")+"');"));
_frm.setTitle(mycode._taftitle);
// The title and HTML are read when _show runs, so mycode's fields must already be set by then.
_webview1.LoadHtml(mycode._tafhtml);
_frm.Show();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender before dispatching, so the called sub can find out who triggered it.
BA.senderHolder.set(sender);
// SHOW is the only name handled here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
}
