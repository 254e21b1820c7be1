/*
 * Shows a page image, highlights the aya being recited on it, plays that aya's sound file and
 * shows its commentary text in a scrolling area beside the page. _initialize opens the two SQLite
 * databases and starts at page, sura and aya 1. The first frm_Resize builds the page panel, image
 * buttons and commentary area through _adjustlay. _playaya starts each aya: it highlights it
 * through _showmyaya and _plotaya, plays it and loads its commentary with _adjustdata. When the
 * player finishes, _mp_complete calls _checkaya, which moves to the next aya, swaps the page image
 * if needed and plays again. The current page, sura, aya and the sura's aya count are kept in
 * fields of _mycode, not in this class.
 */
package cytenia.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.MediaPlayerWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.ScrollPaneWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.ScrollPane;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Pane;

public class form2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table built once from this class and then reused by every later instance, so
     * reflection lookup happens only for the first one.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA for this instance only on the first call, then runs _class_globals, by
     * reflection in shell mode or as a raised event otherwise. _initialize must call this before
     * touching any field, because the wrappers are only created there.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("cytenia.quran", "cytenia.quran.form2", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", form2.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public Common __c = null;
public JFX _fx = null;
public Form _frm = null;
public ImageViewWrapper _img1 = null;
public LabelWrapper _lbl1 = null;
public SQL _sql1 = null;
public SQL _sql2 = null;
/**
 * Left and right edges of the text area in the page's 456 x 672 grid; _plotaya uses them as the
 * bounds of lines that are only partly highlighted or fully highlighted.
 */
public int _xstart = 0;
public int _xend = 0;
/**
 * Height of one text line in grid units; each highlight box is centred on a row's y value and
 * spans half a step above and below it.
 */
public int _ystep = 0;
public int _ystart = 0;
/**
 * Scale factors from grid units to on-screen pixels; every coordinate read from amaken_hafs is
 * multiplied by one of them before it is placed.
 */
public double _xratio = 0.0;
public double _yratio = 0.0;
public int _calshift = 0;
public PaneWrapper.ConcretePaneWrapper _spanel = null;
/**
 * Set by the first frm_Resize so that the layout is built only once, even if more resize events
 * follow.
 */
public boolean _formfirsttime = false;
/**
 * Window size fixed in _initialize at 90% of the primary screen and reused by _show.
 */
public int _screenw = 0;
public int _screenh = 0;
public int _partlimit = 0;
/**
 * Running y position in _addlabels: it starts as the heading's top and is then moved down to the
 * scroll pane's top.
 */
public int _startlbl = 0;
public LabelWrapper _datalbl = null;
public MediaPlayerWrapper _mp = null;
public ButtonWrapper _bt1 = null;
public ButtonWrapper _bt2 = null;
public ButtonWrapper _bt3 = null;
public ButtonWrapper _bt4 = null;
public ButtonWrapper _bt5 = null;
public ButtonWrapper _bt6 = null;
public ImageViewWrapper _mbt = null;
/**
 * Three reusable yellow overlay panes; _plotaya detaches them before each new highlight, so at
 * most one aya is marked at a time.
 */
public PaneWrapper.ConcretePaneWrapper _dpanel1 = null;
public PaneWrapper.ConcretePaneWrapper _dpanel2 = null;
public PaneWrapper.ConcretePaneWrapper _dpanel3 = null;
public dateutils _dateutils = null;
public cssutils _cssutils = null;
public main _main = null;
public mycode _mycode = null;
public dbutils _dbutils = null;
public setmoduel _setmoduel = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
public b4xcollections _b4xcollections = null;
/**
 * Builds the commentary area to the left of the page panel: a heading label and, below it, a
 * scroll pane that holds _datalbl. The usable width is the space left of the page panel minus 20
 * dip; for example, with the panel's left edge at 900 px and a 1.0 dip scale, the width is 880
 * with a 10 px margin.
 */
public String  _addlabels() throws Exception{
ScrollPaneWrapper _spanel1 = new ScrollPaneWrapper();
LabelWrapper _lbltafser = new LabelWrapper();
PaneWrapper.ConcretePaneWrapper _ppanel = null;
int _calwidth = 0;
int _xlblstart = 0;
_spanel1.Initialize(ba,"");
// Only vertical scrolling is allowed, so long commentary wraps rather than running sideways.
_spanel1.SetHScrollVisibility(BA.getEnumFromString(ScrollPane.ScrollBarPolicy.class,"NEVER"));
_calwidth = (int) (_spanel.getLeft()-Common.DipToCurrent(20));
_xlblstart = Common.DipToCurrent(10);
// The heading starts 20% down the form; the scroll pane sits 40 dip lower and is 30% of the form's
// height.
_startlbl = (int) (_frm.getHeight()*0.2);
_lbltafser.Initialize(ba,"");
_lbltafser.setText("التفسير");
_lbltafser.setTextColor(_fx.Colors.Red);
_lbltafser.setFont(_fx.DefaultFont(20.0));
_lbltafser.setAlignment("CENTER");
_frm.getRootPane().AddNode(_lbltafser.getObject(),_xlblstart,_startlbl,_calwidth,Common.DipToCurrent(40));
_startlbl = _startlbl+Common.DipToCurrent(40);
_frm.getRootPane().AddNode(_spanel1.getObject(),_xlblstart,_startlbl,_calwidth,_frm.getHeight()*0.3);
// the scroll pane's content pane holds the commentary label
_ppanel = (PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _spanel1.getInnerNode().getObject());
_datalbl.setFont(_fx.DefaultFont(22.0));
_datalbl.setAlignment("TOP_RIGHT");
_datalbl.setStyle("-fx-text-alignment: justify");
// The commentary label is inset by 10% of the width on each side. With a width of 880, it starts
// at x 88 and is 704 wide.
_ppanel.AddNode(_datalbl.getObject(),_calwidth*0.1,0.0,_calwidth-(_calwidth*0.2),Common.DipToCurrent(100));
return "";
}
/**
 * Loads the commentary for the current sura and aya from the meanings database. If several rows
 * match, the last one wins; if none match, the label keeps the previous aya's text.
 */
public String  _adjustdata() throws Exception{
SQL.ResultSetWrapper _rs1 = null;
_rs1 = _sql2.ExecQuery("SELECT * FROM muyassar WHERE sura="+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid));
while (_rs1.NextRow()) {
_datalbl.setText(_rs1.GetString("text"));
 }
_rs1.Close();
_datalbl.setWrapText(true);
// -1 is JavaFX's computed-size value, so the label grows to fit the wrapped text and the scroll
// pane can scroll through it.
_datalbl.setPrefHeight(-1.0);
return "";
}
/**
 * Runs once, from the first resize, once the form's real size is known. It sizes the page panel to
 * the full form height at a 0.7 width ratio, anchors it to the form's right edge, loads the image
 * for the current page and sets the grid scale before the buttons and labels are placed to its
 * left.
 */
public String  _adjustlay() throws Exception{
ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
_img.Initialize(File.getDirAssets(),"img-"+BA.NumberToString(_mycode._pageid)+".png");
_spanel.setPrefHeight(_frm.getHeight());
_spanel.setPrefWidth(_spanel.getPrefHeight()*0.7);
_spanel.setTop(0.0);
_spanel.setLeft(_frm.getWidth()-_spanel.getPrefWidth());
_img1.Initialize(ba,"Img1");
_img1.SetImage(_img.getObject());
_spanel.AddNode(_img1.getObject(),0.0,0.0,_spanel.getPrefWidth(),_spanel.getPrefHeight());
// page images are laid out on a 456 x 672 coordinate grid
_xratio = _spanel.getPrefWidth()/456.0;
_yratio = _spanel.getPrefHeight()/672.0;
_xstart = 35;
_xend = 425;
_ystep = 40;
_ystart = 140;
_calshift = 10;
_makebutton();
_addlabels();
return "";
}
/**
 * Moves to the next aya. Past the sura's last aya it goes to aya 1 of the next sura, wrapping from
 * 114 back to 1, and reloads that sura's aya count. It then looks up the aya's page and reloads
 * the image only when the page changes. It always ends by playing the new aya, which keeps
 * playback running.
 */
public String  _checkaya() throws Exception{
SQL.ResultSetWrapper _rs1 = null;
_mycode._ayaid = _mycode._ayaid+1;
if (_mycode._ayaid>_mycode._suraayano) { 
_mycode._suraid = _mycode._suraid+1;
if (_mycode._suraid>114) { 
_mycode._suraid = 1;}
_mycode._ayaid = 1;
_rs1 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.NumberToString(_mycode._suraid));
if (_rs1.NextRow()) {
_mycode._suraayano = _rs1.GetInt("ayatno");
 }
_rs1.Close();
 }
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE sura="+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid));
if (_rs1.NextRow()) {
// If amaken_hafs has no row for the aya, the page and image stay as they were, but playback still
// goes on.
if (_mycode._pageid!=_rs1.GetInt("safha")) { 
_mycode._pageid = _rs1.GetInt("safha");
ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
_img.Initialize(File.getDirAssets(),"img-"+BA.NumberToString(_mycode._pageid)+".png");
_img1.SetImage(_img.getObject());
 }
 }
_rs1.Close();
_playaya();
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_img1 = new ImageViewWrapper();
_lbl1 = new LabelWrapper();
_sql1 = new SQL();
_sql2 = new SQL();
_xstart = 0;
_xend = 0;
_ystep = 0;
_ystart = 0;
_xratio = 0.0;
_yratio = 0.0;
_calshift = 0;
_spanel = new PaneWrapper.ConcretePaneWrapper();
_formfirsttime = false;
_screenw = 0;
_screenh = 0;
_partlimit = 0;
_startlbl = 0;
_datalbl = new LabelWrapper();
_mp = new MediaPlayerWrapper();
_bt1 = new ButtonWrapper();
_bt2 = new ButtonWrapper();
_bt3 = new ButtonWrapper();
_bt4 = new ButtonWrapper();
_bt5 = new ButtonWrapper();
_bt6 = new ButtonWrapper();
_mbt = new ImageViewWrapper();
_dpanel1 = new PaneWrapper.ConcretePaneWrapper();
_dpanel2 = new PaneWrapper.ConcretePaneWrapper();
_dpanel3 = new PaneWrapper.ConcretePaneWrapper();
return "";
}
/**
 * The layout depends on the form's size, so it is built here on the first resize event, not in
 * _initialize.
 */
public String  _frm_resize(double _width,double _height) throws Exception{
Common.Log("frm_Resize");
if (!_formfirsttime) { 
_formfirsttime = true;
_adjustlay();
 }
return "";
}
/**
 * Shows the pointer position over the page image as rounded "x:y" pixel values, for example
 * 120:348.
 */
public String  _img1_mousemoved(NodeWrapper.MouseEventWrapper _emw) throws Exception{
_lbl1.setText(BA.NumberToString(Common.Round(_emw.getX()))+":"+BA.NumberToString(Common.Round(_emw.getY())));
return "";
}
/**
 * Sizes the form to 90% of the primary screen and loads the Qfrm1 layout. It then opens qmain.ayt,
 * which holds sura info and aya positions, and meanings.ayt, which holds commentary, from the app
 * folder's data directory. Finally it sets the position to page 1, sura 1, aya 1 and reads that
 * sura's aya count.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
SQL.ResultSetWrapper _rs1 = null;
_screenw = (int) ((_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX())*0.9);
_screenh = (int) ((_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY())*0.9);
_frm.Initialize(ba,"frm",_screenw,_screenh);
_frm.setResizable(false);
_frm.getRootPane().LoadLayout(ba,"Qfrm1");
_sql1.InitializeSQLite(File.getDirApp(),"data/qmain.ayt",true);
_sql2.InitializeSQLite(File.getDirApp(),"data/meanings.ayt",true);
// Reset so that the next frm_Resize builds the layout.
_formfirsttime = false;
_dpanel1.Initialize(ba,"");
_dpanel2.Initialize(ba,"");
_dpanel3.Initialize(ba,"");
_mycode._pageid = 1;
_mycode._suraid = 1;
_mycode._ayaid = 1;
_rs1 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.NumberToString(_mycode._suraid));
if (_rs1.NextRow()) {
_mycode._suraayano = _rs1.GetInt("ayatno");
 }
_rs1.Close();
_datalbl.Initialize(ba,"");
return "";
}
/**
 * Places three square image buttons in a row at the top left. Each is one sixth of the space left
 * of the page panel; for example, 880 px gives 146 px squares, 2 dip apart. Each button's tag, 1
 * to 3, is how the mouse handlers tell them apart.
 */
public String  _makebutton() throws Exception{
int _starty = 0;
int _startx = 0;
int _h = 0;
int _w = 0;
ImageViewWrapper.ImageWrapper _img = null;
_startx = Common.DipToCurrent(10);
_w = (int) ((_spanel.getLeft()-Common.DipToCurrent(20))/6.0);
_h = _w;
_starty = Common.DipToCurrent(10);
_mbt.Initialize(ba,"MBt");
_mbt.setTag(1);
_frm.getRootPane().AddNode(_mbt.getObject(),_startx,_starty,_w,_h);
_mbt.setMouseCursor(_fx.Cursors.HAND);
_img = new ImageViewWrapper.ImageWrapper();
_img.Initialize(File.getDirAssets(),"bt1.png");
_mbt.SetImage(_img.getObject());
_startx = _startx+_w+Common.DipToCurrent(2);
_mbt.Initialize(ba,"MBt");
_mbt.setTag(2);
_frm.getRootPane().AddNode(_mbt.getObject(),_startx,_starty,_w,_h);
_mbt.setMouseCursor(_fx.Cursors.HAND);
_img = new ImageViewWrapper.ImageWrapper();
_img.Initialize(File.getDirAssets(),"bt2.png");
_mbt.SetImage(_img.getObject());
_startx = _startx+_w+Common.DipToCurrent(2);
_mbt.Initialize(ba,"MBt");
_mbt.setTag(3);
_frm.getRootPane().AddNode(_mbt.getObject(),_startx,_starty,_w,_h);
_mbt.setMouseCursor(_fx.Cursors.HAND);
_img = new ImageViewWrapper.ImageWrapper();
_img.Initialize(File.getDirAssets(),"bt3.png");
_mbt.SetImage(_img.getObject());
return "";
}
/**
 * Shows the pressed image of the button that raised the event. Tag 1 stops the player and replays
 * the current aya, tag 2 only stops it, and tag 3 opens form3 with this form as its owner.
 * switchObjectToInt maps tags 1, 2 and 3 to cases 0, 1 and 2; any other tag does nothing.
 */
public String  _mbt_mousepressed(NodeWrapper.MouseEventWrapper _emw) throws Exception{
ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
ImageViewWrapper _mb = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Sender(ba));
switch (BA.switchObjectToInt(_mb.getTag(),1,2,3)) {
case 0: {
_img.Initialize(File.getDirAssets(),"bt1-p.png");
_mb.SetImage(_img.getObject());
// An exception from Stop is only recorded as the last exception, so the handler still goes on to
// replay.
try {
_mp.Stop();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 }
_playaya();
 break; }
case 1: {
_img.Initialize(File.getDirAssets(),"bt2-p.png");
_mb.SetImage(_img.getObject());
try {
_mp.Stop();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 }
 break; }
case 2: {
_img.Initialize(File.getDirAssets(),"bt3-p.png");
_mb.SetImage(_img.getObject());
form3 _f3 = new form3();
_f3._initialize(ba,_frm);
_f3._show();
 break; }
default:
 break;
}
return "";
}
/**
 * Puts back each button's normal image when the mouse is released, using the same tag-to-case
 * mapping as the press handler.
 */
public String  _mbt_mousereleased(NodeWrapper.MouseEventWrapper _emw) throws Exception{
ImageViewWrapper.ImageWrapper _img = new ImageViewWrapper.ImageWrapper();
ImageViewWrapper _mb = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) Common.Sender(ba));
switch (BA.switchObjectToInt(_mb.getTag(),1,2,3)) {
case 0: {
_img.Initialize(File.getDirAssets(),"bt1.png");
_mb.SetImage(_img.getObject());
 break; }
case 1: {
_img.Initialize(File.getDirAssets(),"bt2.png");
_mb.SetImage(_img.getObject());
 break; }
case 2: {
_img.Initialize(File.getDirAssets(),"bt3.png");
_mb.SetImage(_img.getObject());
 break; }
default:
 break;
}
return "";
}
/**
 * Completion of one aya's sound chains straight into the next aya.
 */
public String  _mp_complete() throws Exception{
_checkaya();
return "";
}
/**
 * Plays the current aya. Steps run in order: the player is set up with the new file, the aya is
 * highlighted, playback starts and the commentary is loaded. For sura 2, aya 255, the file is
 * sound/002255.mp3 under the app folder.
 */
public String  _playaya() throws Exception{
String _ayasoundfile = "";
// sound files are named by zero-padded sura and aya numbers, e.g. 001001.mp3
_ayasoundfile = Common.NumberFormat(_mycode._suraid,3,0)+Common.NumberFormat(_mycode._ayaid,3,0)+".mp3";
_mp.Initialize(ba,"mp",File.GetUri(File.getDirApp(),"sound/"+_ayasoundfile));
_showmyaya(_mycode._ayaid);
_mp.Play();
_adjustdata();
return "";
}
/**
 * Draws the yellow highlight, taking grid coordinates of the aya's start (from the previous row)
 * and end (its own row). Start and end rows within 5 units count as one line and get one box from
 * curx to startx. Otherwise the start line is marked from xstart to startx, the end line from curx
 * to xend, and a full-width block fills the lines in between.
 */
public String  _plotaya(int _startx,int _curx,int _starty,int _cury) throws Exception{
int _myheight = 0;
Common.Log("PlotAya");
// Exceptions from detaching the overlays are recorded and ignored, so drawing still goes on.
try {
_dpanel1.RemoveNodeFromParent();
_dpanel2.RemoveNodeFromParent();
_dpanel3.RemoveNodeFromParent();
 } 
       catch (Exception e) {
			ba.setLastException(e);
 }
// start and end on the same line: a single highlight box
if (_starty>=(_cury-5) && _starty<=(_cury+5)) { 
Common.Log("Same Line:"+BA.NumberToString((_startx-_curx)*_xratio));
_spanel.AddNode(_dpanel1.getObject(),_curx*_xratio,(_cury-_ystep/2.0)*_yratio,(_startx-_curx)*_xratio,_ystep*_yratio);
_dpanel1.setStyle("-fx-background-color: Yellow;");
_dpanel1.setAlpha(0.2);
 }else {
// first line, last line and the block of full lines in between
_spanel.AddNode(_dpanel1.getObject(),_xstart*_xratio,(_starty-_ystep/2.0)*_yratio,(_startx-_xstart)*_xratio,_ystep*_yratio);
_dpanel1.setStyle("-fx-background-color: Yellow;");
_dpanel1.setAlpha(0.2);
_spanel.AddNode(_dpanel2.getObject(),_curx*_xratio,(_cury-_ystep/2.0)*_yratio,(_xend-_curx)*_xratio,_ystep*_yratio);
_dpanel2.setStyle("-fx-background-color: Yellow;");
_dpanel2.setAlpha(0.2);
_myheight = 0;
// Height of the block between the two lines. With starty 140, cury 260 and ystep 40, it is (260 -
// 20) - (140 + 20) = 80 grid units. For adjacent lines the result is 0, and a negative value is
// clamped to 0.
_myheight = (int) ((_cury-_ystep/2.0)-(_starty+_ystep/2.0));
if (_myheight<0) { 
_myheight = 0;}
_spanel.AddNode(_dpanel3.getObject(),_xstart*_xratio,(_starty+_ystep/2.0)*_yratio,(_xend-_xstart)*_xratio,_myheight*_yratio);
_dpanel3.setStyle("-fx-background-color: Yellow;");
_dpanel3.setAlpha(0.2);
 }
return "";
}
/**
 * Sets the window to the size from _initialize and centres it. For a 1920 px wide screen and a
 * 1728 px wide window, the left edge is (1920 - 1728) / 2 = 96.
 */
public String  _show() throws Exception{
_frm.setWindowWidth(_screenw);
_frm.setWindowHeight(_screenh);
_frm.setWindowLeft((_fx.getPrimaryScreen().getMaxX()-_fx.getPrimaryScreen().getMinX()-_screenw)/2.0);
_frm.setWindowTop((_fx.getPrimaryScreen().getMaxY()-_fx.getPrimaryScreen().getMinY()-_screenh)/2.0);
_frm.Show();
return "";
}
/**
 * Walks the current page's rows in id order, counting them, until it finds the current sura with
 * the given aya. Its start is the x and y of the row with the previous id, or the top of the text
 * area at xend when it is the page's first row. Only the first match is plotted; if the aya is not
 * on the page, nothing is drawn and the old highlight stays.
 */
public String  _showmyaya(int _ayano) throws Exception{
int _startx = 0;
int _starty = 0;
int _cx = 0;
int _cy = 0;
SQL.ResultSetWrapper _rs2 = null;
int _i = 0;
SQL.ResultSetWrapper _rs1 = null;
_rs1 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" ORDER BY id");
while (_rs1.NextRow()) {
_i = _i+1;
if (_rs1.GetInt("sura")!=_mycode._suraid || _rs1.GetInt("aya")!=_ayano) {
continue;
 }
// the first aya on a page starts at the top of the text area,
// otherwise it starts where the previous aya ends
if (_i==1) { 
_startx = _xend;
_starty = _ystart;
_cx = _rs1.GetInt("x");
_cy = _rs1.GetInt("y");
 }else {
_rs2 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid)+" AND id="+BA.NumberToString(_rs1.GetInt("id")-1));
if (_rs2.NextRow()) {
_startx = _rs2.GetInt("x");
_starty = _rs2.GetInt("y");
 }
_rs2.Close();
_cx = _rs1.GetInt("x");
_cy = _rs1.GetInt("y");
 }
_plotaya(_startx,_cx,_starty,_cy);
break;
 }
_rs1.Close();
return "";
}
/**
 * The page panel's click event is accepted and does nothing.
 */
public String  _spanel_mouseclicked(NodeWrapper.MouseEventWrapper _emw) throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
}
