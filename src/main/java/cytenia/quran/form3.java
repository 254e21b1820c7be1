/*
 * Builds a utility window, owned by the caller's main form, that lists every row of the SuraInfo
 * table inside a scroll pane. Each row is shown as three images and an English label, and the row
 * can be clicked. _initialize must run first: it creates the per-instance runtime context, runs
 * _class_globals to create the view wrappers, then sizes the form and opens the SQLite file.
 * _show, called directly or through callSub with "SHOW", displays the form, adds the scroll pane
 * and fills it from a query. A click on a row passes that row's Scode to main's ChangeSura through
 * a delayed call and closes the window.
 */
package cytenia.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class form3 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. The first instance to initialize fills it by reflective lookup over
     * this class, and every later instance's context reuses it, so the lookup runs once per loaded
     * class.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the context only when this instance has none. A repeated call keeps the context but
     * still reruns class_globals, which replaces every view wrapper with a new object.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.form3", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event through the context. Either way the wrappers exist before _initialize starts
        // calling Initialize on them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.form3.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _img1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4j.objects.ScrollPaneWrapper _scv = null;
public anywheresoftware.b4j.objects.SQL _sql1 = null;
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
public String  _centerformonscreen(anywheresoftware.b4j.objects.Form _f) throws Exception{
anywheresoftware.b4j.objects.JFX.ScreenWrapper _sw = null;
_sw = new anywheresoftware.b4j.objects.JFX.ScreenWrapper();
_sw = _fx.getPrimaryScreen();
// Centres on half the primary screen's extent: with bounds 0..1920 by 0..1080 and a 500 by 500
// form, top is 540-250 = 290 and left is 960-250 = 710.
_f.setWindowTop((_sw.getMaxY()-_sw.getMinY())/(double)2-_f.getHeight()/(double)2);
_f.setWindowLeft((_sw.getMaxX()-_sw.getMinX())/(double)2-_f.getWidth()/(double)2);
return "";
}
/**
 * Only creates the wrapper objects; _frm, _scv and _sql1 get their Initialize calls in
 * _initialize.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_img1 = new anywheresoftware.b4j.objects.ImageViewWrapper();
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_scv = new anywheresoftware.b4j.objects.ScrollPaneWrapper();
_sql1 = new anywheresoftware.b4j.objects.SQL();
return "";
}
/**
 * Appends one transparent pane per result row to the scroll pane's inner pane, with _t as the
 * running top. The query must return the Scode, Splace and Engt columns. Existing children are not
 * removed, and _t restarts at 0 on each call.
 */
public String  _fillscrollview(String _sql) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlscroll = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _ar_madina = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _ar_mecaa = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _ar_quran = null;
int _t = 0;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
anywheresoftware.b4j.objects.ImageViewWrapper _arimg = null;
int _staticwidth = 0;
int _specialsize = 0;
int _rowheight = 0;
int _yy = 0;
int _rightx = 0;
int _quranleft = 0;
int _snameleft = 0;
int _placeleft = 0;
String _img = "";
anywheresoftware.b4j.objects.LabelWrapper _lblen = null;
_pnlscroll = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
// Wraps the scroll pane's inner node as a pane so rows can be added with AddNode.
_pnlscroll = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_scv.getInnerNode().getObject())));
_rset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset = _sql1.ExecQuery(_sql);
_ar_madina = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_ar_mecaa = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_ar_quran = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// The three shared images are loaded once and reused on every row. The name image differs per row
// and is loaded inside the loop.
_ar_mecaa.Initialize(__c.File.getDirAssets(),"mecaa.png");
_ar_madina.Initialize(__c.File.getDirAssets(),"madina.png");
_ar_quran.Initialize(__c.File.getDirAssets(),"quran.png");
_t = 0;
_pnlscroll.setStyle("-fx-background-color: transparent;");
while (_rset.NextRow()) {
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_arimg = new anywheresoftware.b4j.objects.ImageViewWrapper();
_pnl.Initialize(ba,"Panel1");
// icon size is a sixth of the usable row width; the sura name image is twice as wide
_staticwidth = (int) ((_frm.getRootPane().getWidth()-50)/(double)6);
// With a root pane 500 wide, _staticwidth is 450/6 = 75, _specialsize is (2*75)*0.4 = 60 and
// _rowheight is 60+6 = 66. These values are recomputed on every row from the current width.
_specialsize = (int) ((2*_staticwidth)*0.4);
_rowheight = (int) ((_specialsize)+((_specialsize)*0.1));
// the sura code is kept in the tag for the click handler
_pnl.setTag((Object)(_rset.GetInt("Scode")));
// Each row pane spans the root width less 50 and 20 dip, and is placed at top _t with height
// _rowheight.
_pnlscroll.AddNode(_pnl.getObject(),(double)(0),_t,_frm.getRootPane().getWidth()-50-__c.DipToCurrent((int) (20)),_rowheight);
_pnl.setStyle("-fx-background-color: transparent;");
_pnl.setMouseCursor(_fx.Cursors.HAND);
// Vertical offset of the square icons: 66*0.05/2 = 1.65, truncated to 1.
_yy = (int) ((_rowheight*0.05)/(double)2);
_rightx = (int) (_frm.getRootPane().getWidth()-__c.DipToCurrent((int) (5)));
_img = "";
// Re-initializing _arimg before each AddNode gives every image its own view; the wrapper is then
// pointed at the new node.
_arimg.Initialize(ba,"");
_arimg.SetImage(_ar_quran.getObject());
// images are placed from right to left
_quranleft = _rightx-_staticwidth;
_pnl.AddNode(_arimg.getObject(),_quranleft,_yy,_staticwidth,_staticwidth);
// The name image is looked up in assets by Scode; for Scode 12 the file is suraimg-sname_12.png.
_img = "suraimg-sname_"+BA.NumberToString(_rset.GetInt("Scode"))+".png";
_arimg.Initialize(ba,"");
_arimg.SetImage(_fx.LoadImage(__c.File.getDirAssets(),_img).getObject());
// Continuing the example with 1 dip = 1 pixel: _rightx is 495, the quran.png icon starts at 420,
// and the name image starts at 420-150-10 = 260.
_snameleft = _quranleft-_staticwidth*2-__c.DipToCurrent((int) (10));
// The name image is 150 wide and 60 tall, centred in the row less its 5% margin: (66-3.3-60)/2 =
// 1.35, truncated to 1.
_pnl.AddNode(_arimg.getObject(),_snameleft,(int) ((_rowheight-((_rowheight)*0.05)-((2*_staticwidth)*0.4))/(double)2),(2*_staticwidth),(2*_staticwidth)*0.4);
_arimg.Initialize(ba,"");
// Splace 1 selects mecaa.png; any other value, including 0, selects madina.png.
if (_rset.GetInt("Splace")==1) { 
_arimg.SetImage(_ar_mecaa.getObject());
 }else {
_arimg.SetImage(_ar_madina.getObject());
 };
// In the example the place icon starts at 260-75-10 = 175.
_placeleft = _snameleft-_staticwidth-__c.DipToCurrent((int) (10));
_pnl.AddNode(_arimg.getObject(),_placeleft,_yy,_staticwidth,_staticwidth);
_lblen = new anywheresoftware.b4j.objects.LabelWrapper();
_lblen.Initialize(ba,"");
_lblen.setText(_rset.GetString("Engt"));
_lblen.setAlignment("CENTER");
_lblen.setFont(_fx.DefaultFont((double) (20)));
// The English title fills the space from 2 dip up to the place icon, which is 173 wide in the
// example.
_pnl.AddNode(_lblen.getObject(),__c.DipToCurrent((int) (2)),_yy,_placeleft-__c.DipToCurrent((int) (2)),_staticwidth);
// The next row starts 5 dip lower, so example rows sit at tops 0, 71, 142 and so on.
_t = (int) (_t+_rowheight+__c.DipToCurrent((int) (5)));
 }
;
return "";
}
/**
 * Must be called before _show. The database is data/qmain.ayt under the application folder, and
 * True lets the SQLite wrapper create the file when it is absent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",(double) (500),(double) (500));
_frm.SetOwner(_mainform);
_scv.Initialize(ba,"");
_sql1.InitializeSQLite(__c.File.getDirApp(),"data/qmain.ayt",__c.True);
return "";
}
/**
 * Adds ten 80-dip rows, each a half-transparent yellow pane holding mecaa.png at 80 by 80, stacked
 * 5 dip apart. These rows span the form's width rather than the root pane's.
 */
public String  _loadlayout() throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlscroll = null;
int _x = 0;
int _t = 0;
int _s = 0;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
anywheresoftware.b4j.objects.ImageViewWrapper _arimg = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _ar_mecaa = null;
_pnlscroll = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnlscroll = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_scv.getInnerNode().getObject())));
_t = 0;
_s = __c.DipToCurrent((int) (80));
_ar_mecaa = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_ar_mecaa.Initialize(__c.File.getDirAssets(),"mecaa.png");
{
final int step6 = 1;
final int limit6 = (int) (10);
for (_x = (int) (1); (step6 > 0 && _x <= limit6) || (step6 < 0 && _x >= limit6); _x = ((int)(0 + _x + step6))) {
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_arimg = new anywheresoftware.b4j.objects.ImageViewWrapper();
_pnl.Initialize(ba,"Panel1");
_pnlscroll.AddNode(_pnl.getObject(),(double)(0),_t,_frm.getWidth(),_s);
_arimg.Initialize(ba,"");
_arimg.SetImage(_ar_mecaa.getObject());
_pnl.AddNode(_arimg.getObject(),(double)(0),(double)(0),(double)(80),(double)(80));
_pnl.setAlpha(0.5);
_pnl.setStyle("-fx-background-color: Yellow;");
_t = (int) (_t+_s+__c.DipToCurrent((int) (5)));
 }
};
return "";
}
/**
 * Raised for row panes because _fillscrollview initializes them with event prefix Panel1. Sender
 * is the clicked pane, and its tag holds the row's Scode.
 */
public String  _panel1_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_p.setObject((javafx.scene.layout.Pane)(__c.Sender(ba)));
__c.Log(BA.ObjectToString(_p.getTag()));
// ChangeSura is queued on main to run after this event returns, and the window closes right after
// it is queued.
__c.CallSubDelayed2(ba,_main.getObject(),"ChangeSura",_p.getTag());
_frm.Close();
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
_frm.Show();
// The scroll pane is added after Show and sized to the root pane's current left, width and height.
// _fillscrollview then reads the same root width to size each row.
_frm.getRootPane().AddNode((javafx.scene.Node)(_scv.getObject()),_frm.getRootPane().getLeft(),(double)(0),_frm.getRootPane().getWidth(),_frm.getRootPane().getHeight());
_fillscrollview("SELECT * FROM SuraInfo ORDER BY Scode");
return "";
}
/**
 * Stores the sender first so Sender works inside the called sub. Only SHOW is answered; any other
 * name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
