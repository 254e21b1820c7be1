/*
 * Shows a small non-resizable window listing three sections: recently viewed pages, page bookmarks
 * and aya bookmarks, all drawn from an app file and a SQLite database. Each list item carries a
 * small map, and its row content is built only when it scrolls into view. A click resolves the
 * item to a page, sura and aya, stores them in the shared `_mycode` fields, queues `ChangeToJuz`
 * on `_main` and closes the window. A long click deletes the bookmark row and removes the item.
 * `_initialize` must run before `_show`, because `_show` uses the form and database it opens.
 */
package cytenia.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.text.Font;

/**
 * Each item value is a Map: its "T" entry holds header text for title rows, a page number for page
 * rows and a Bmark bid for aya rows.
 */
public class selectbm extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: it is filled from the class on the first initialization only, and
     * later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * The FxBA is created once per instance. `_class_globals` is then run, by reflection in shell
	 * mode or by a raised event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.selectbm", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cytenia.quran.selectbm.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public Form _frm = null;
public B4XViewWrapper.XUI _xui = null;
public SQL _sql1 = null;
public customlistview _customlistview1 = null;
public preoptimizedclv _pclv2 = null;
public B4XViewWrapper _bmvlbl1 = null;
public b4ximageview _bmvimg1 = null;
public b4ximageview _bmvimg2 = null;
public B4XViewWrapper _bmvlbl2 = null;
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
 * Creates fresh wrappers only. The label and image fields are written right after each
 * `LoadLayout` call in `_customlistview1_visiblerangechanged`.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_xui = new B4XViewWrapper.XUI();
_sql1 = new SQL();
_customlistview1 = new customlistview();
_pclv2 = new preoptimizedclv();
_bmvlbl1 = new B4XViewWrapper();
_bmvimg1 = new b4ximageview();
_bmvimg2 = new b4ximageview();
_bmvlbl2 = new B4XViewWrapper();
return "";
}
/**
 * Edits the map in place and returns that same map. For example, {a: null, b: "null", c: "x"}
 * becomes {a: "", b: "", c: "x"}.
 */
public Map  _cleanmapnull(Map _m) throws Exception{
String _key = "";
{
final BA.IterableList group1 = _m.Keys();
final int groupLen1 = group1.getSize();
for (int index1 = 0;index1 < groupLen1 ;index1++){
_key = BA.ObjectToString(group1.Get(index1));
if (_m.Get((Object)(_key))== null || (_m.Get((Object)(_key)).equals((Object)("null")))) {
_m.Put((Object)(_key),(Object)(""));};
 }
};
return _m;
}
/**
 * For a page row with T = 12, this sets `_pageid` to 12 and reads the first amaken_hafs row with
 * safha 12 to get sura and aya. It then queues `ChangeToJuz` and closes the form.
 */
public String  _customlistview1_itemclick(int _index,Object _value) throws Exception{
Map _r1 = null;
int _psafa = 0;
int _suraid = 0;
int _ayaid = 0;
int _psafa2 = 0;
SQL.ResultSetWrapper _cur = null;
SQL.ResultSetWrapper _cur2 = null;
_r1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _value);
// Maps "T", "P" and "A" to 0, 1 and 2. Any other value matches no case, and the form is simply
// closed.
switch (BA.switchObjectToInt(_r1.Get((Object)("S")),"T","P","A")) {
case 0: {
// Returning here skips `_frm.Close`, so clicking a section header leaves the window open.
return "";
 }
case 1: {
_psafa = (int)(BA.ObjectToNumber(_r1.Get((Object)("T"))));
_mycode._pageid = _psafa;
_setmoduel._readkataminprogress = __c.False;
_cur = new SQL.ResultSetWrapper();
_cur = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE safha="+BA.NumberToString(_mycode._pageid));
// Only the first matching row is used. With no row, `_pageid` is already set but `ChangeToJuz` is
// not queued.
if (_cur.NextRow()) { 
_mycode._suraid = _cur.GetInt("sura");
_mycode._suraayano = _getsuraayano(_cur.GetInt("sura"));
_mycode._ayaid = _cur.GetInt("aya");
// The call is queued, not run now, so `main` handles it after this event has finished and the form
// has closed.
__c.CallSubDelayed(ba,(Object)(_main.getObject()),"ChangeToJuz");
 };
_cur.Close();
 break; }
case 2: {
_cur2 = new SQL.ResultSetWrapper();
// The bid resolves to sura and aya. A second query then finds the page that holds that aya.
_cur2 = _sql1.ExecQuery("SELECT * FROM Bmark WHERE bid="+BA.ObjectToString(_r1.Get((Object)("T"))));
if (_cur2.NextRow()) { 
_suraid = _cur2.GetInt("bsura");
_ayaid = _cur2.GetInt("baya");
_mycode._suraid = _suraid;
_mycode._suraayano = _getsuraayano(_suraid);
_mycode._ayaid = _ayaid;
_cur = new SQL.ResultSetWrapper();
_cur = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE sura="+BA.NumberToString(_suraid)+" AND aya="+BA.NumberToString(_ayaid));
if (_cur.NextRow()) { 
_psafa2 = _cur.GetInt("safha");
_mycode._pageid = _psafa2;
_cur.Close();
_cur2.Close();
_setmoduel._readkataminprogress = __c.False;
__c.CallSubDelayed(ba,(Object)(_main.getObject()),"ChangeToJuz");
 };
_cur.Close();
 };
_cur2.Close();
 break; }
}
;
// Runs for page and aya rows even when their lookups found no row.
_frm.Close();
return "";
}
/**
 * A page row deletes every pagebm row with that page id, and an aya row deletes the Bmark row with
 * that bid. In both cases the item is then removed from the list. Recent-page rows are handled as
 * page rows, and lastpageslist.dat is not rewritten here.
 */
public String  _customlistview1_itemlongclick(int _index,Object _value) throws Exception{
customlistview._clvitem _item = null;
Map _r1 = null;
B4XViewWrapper _pa = null;
_item = _customlistview1._getrawlistitem(_index);
_r1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _item.Value);
_pa = new B4XViewWrapper();
_pa = _customlistview1._getpanel(_index);
switch (BA.switchObjectToInt(_r1.Get((Object)("S")),"T","P","A")) {
case 0: {
 break; }
case 1: {
__c.Log("index:"+BA.ObjectToString(_pa.getTag()));
_sql1.ExecNonQuery("DELETE FROM pagebm WHERE pageid="+BA.ObjectToString(_r1.Get((Object)("T"))));
_customlistview1._removeat(_index);
 break; }
case 2: {
_sql1.ExecNonQuery("DELETE FROM Bmark WHERE bid="+BA.ObjectToString(_r1.Get((Object)("T"))));
_customlistview1._removeat(_index);
 break; }
}
;
return "";
}
public String  _customlistview1_scrollchanged(int _offset) throws Exception{
return "";
}
/**
 * `_pclv2` returns the indexes of the items in the visible range that still need content. Each
 * gets a panel of its item's width minus 20 dip, 45 dip high for headers and 75 dip for bookmarks.
 */
public String  _customlistview1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
Map _tempmap = null;
int _w = 0;
int _sura = 0;
int _aya = 0;
int _safha = 0;
int _index = 0;
customlistview._clvitem _item = null;
Map _r = null;
B4XViewWrapper _pa = null;
String _imgname = "";
SQL.ResultSetWrapper _cur = null;
ImageViewWrapper.ImageWrapper _bmimg = null;
// The bookmark icon is loaded once per call and shared by every row built in this pass.
_bmimg = new ImageViewWrapper.ImageWrapper();
_bmimg.Initialize(__c.File.getDirAssets(),"bookmark.png");
{
final BA.IterableList group1 = _pclv2._visiblerangechanged(_firstindex,_lastindex);
final int groupLen1 = group1.getSize();
for (int index1 = 0;index1 < groupLen1 ;index1++){
_index = (int)(BA.ObjectToNumber(group1.Get(index1)));
_item = _customlistview1._getrawlistitem(_index);
_r = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _item.Value);
_w = (int)(_item.Panel.getWidth()-__c.DipToCurrent((int) (20)));
// "S": T = section title, P = page bookmark, A = aya bookmark
switch (BA.switchObjectToInt(_r.Get((Object)("S")),"T","P","A")) {
case 0: {
_pa = _xui.CreatePanel(ba,"");
_item.Panel.AddView((Node)(_pa.getObject()),(double) (0),(double) (0),_w,__c.DipToCurrent((int) (45)));
_pa.LoadLayout("BMVTfrm1",ba);
_bmvlbl1.setTextColor(_xui.Color_Blue);
_bmvlbl1.setFont((B4XViewWrapper.B4XFont) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XFont(),(Font)(_fx.CreateFont("Droid Arabic Naskh",16,__c.True,__c.False).getObject())));
_bmvlbl1.setText(BA.ObjectToString(_r.Get((Object)("T"))));
 break; }
case 1: {
_pa = _xui.CreatePanel(ba,"");
_item.Panel.AddView((Node)(_pa.getObject()),(double) (0),(double) (0),_w,__c.DipToCurrent((int) (75)));
_pa.LoadLayout("BMVTfrm2",ba);
_tempmap = _getpageinfomap((int)(BA.ObjectToNumber(_r.Get((Object)("T")))));
// The sura number picks the image, so sura 2 gives "suraimg-sname_2.png".
_imgname = "suraimg-sname_"+BA.ObjectToString(_tempmap.Get((Object)("sura")))+".png";
_bmvimg2._setbitmap(_xui.LoadBitmap(__c.File.getDirAssets(),_imgname));
_bmvimg1._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Image)(_bmimg.getObject())));
_bmvlbl2.setTextColor(_xui.Color_Black);
// The label joins the page number from the item with the part number looked up in pageinfo.
_bmvlbl2.setText("صفحة "+BA.ObjectToString(_r.Get((Object)("T")))+" جزء "+BA.ObjectToString(_tempmap.Get((Object)("Part"))));
 break; }
case 2: {
_cur = new SQL.ResultSetWrapper();
_cur = _sql1.ExecQuery("SELECT * FROM Bmark WHERE bid="+BA.ObjectToString(_r.Get((Object)("T"))));
// If the bid no longer exists in Bmark, the item gets no panel content.
if (_cur.NextRow()) { 
_sura = _cur.GetInt("bsura");
_aya = _cur.GetInt("baya");
_safha = _cur.GetInt("pageid");
_pa = _xui.CreatePanel(ba,"");
_item.Panel.AddView((Node)(_pa.getObject()),(double) (0),(double) (0),_w,__c.DipToCurrent((int) (75)));
_pa.LoadLayout("BMVTfrm2",ba);
_imgname = "suraimg-sname_"+BA.NumberToString(_sura)+".png";
_bmvimg2._setbitmap(_xui.LoadBitmap(__c.File.getDirAssets(),_imgname));
_bmvimg1._setbitmap((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),(Image)(_bmimg.getObject())));
_bmvlbl2.setTextColor(_xui.Color_Black);
_bmvlbl2.setText(_cur.GetString("btext"));
 };
_cur.Close();
 break; }
}
;
 }
};
return "";
}
/**
 * Returns to the caller at the resumable sub's first `Sleep`. The rest of the filling finishes
 * about 10 ms later.
 */
public void  _fillnewbm() throws Exception{
new ResumableSub_FillNewBM(this).resume(ba, null);
}
/**
 * State machine that clears the list and adds, in order: a header and pages from
 * lastpageslist.dat, a header and pagebm pages with the highest id first, then a header and Bmark
 * rows with the highest bid first. It then commits, sleeps and scrolls to the top.
 */
public static class ResumableSub_FillNewBM extends BA.ResumableSub {
public ResumableSub_FillNewBM(cytenia.quran.selectbm parent) {
this.parent = parent;
}
cytenia.quran.selectbm parent;
Map _item = null;
List _pagelist = null;
int _index = 0;
SQL.ResultSetWrapper _cur = null;
int step7;
int limit7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._customlistview1._clear();
_item = new Map();
_item.Initialize();
_item.Put((Object)("S"),(Object)("T"));
_item.Put((Object)("T"),(Object)("أخر المتصفحات"));
parent._pclv2._additem(parent.__c.DipToCurrent((int) (55)),parent._xui.Color_White,(Object)(_item.getObject()));
_pagelist = new List();
break;

case 1:
this.state = 6;
// A missing file yields an empty list, so the recent-pages section shows only its header.
if (parent.__c.File.Exists(parent.__c.File.getDirApp(),"lastpageslist.dat")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_pagelist = parent.__c.File.ReadList(parent.__c.File.getDirApp(),"lastpageslist.dat");
break;

case 5:
this.state = 6;
_pagelist.Initialize();
break;

case 6:
//for
this.state = 9;
step7 = 1;
// The limit is the list size minus 1. A size of 3 gives indexes 0, 1 and 2, and an empty list
// gives -1, so the loop body never runs.
limit7 = (int) (_pagelist.getSize()-1);
_index = (int)(0) ;
this.state = 26;
break;

case 26:
this.state = 9;
// `step7` is always 1 here, so only the ascending test can pass.
if ((step7 > 0 && _index <= limit7) || (step7 < 0 && _index >= limit7)) this.state = 8;
break;

case 27:
this.state = 26;
_index = (int) ((0 + _index + step7));
break;

case 8:
this.state = 27;
_item = new Map();
_item.Initialize();
_item.Put((Object)("S"),(Object)("P"));
_item.Put((Object)("T"),_pagelist.Get(_index));
parent._pclv2._additem(parent.__c.DipToCurrent((int) (70)),parent._xui.Color_White,(Object)(_item.getObject()));
break;

case 9:
this.state = 10;
_item = new Map();
_item.Initialize();
_item.Put((Object)("S"),(Object)("T"));
_item.Put((Object)("T"),(Object)("مرجعيات الصفحات"));
parent._pclv2._additem(parent.__c.DipToCurrent((int) (55)),parent._xui.Color_White,(Object)(_item.getObject()));
_cur = new SQL.ResultSetWrapper();
// Rows come back with the highest id first.
_cur = parent._sql1.ExecQuery("SELECT * FROM pagebm ORDER BY id DESC");
break;

case 10:
//do while
this.state = 13;
if (_cur.NextRow()) { 
this.state = 12;
}
break;

case 12:
this.state = 10;
_item = new Map();
_item.Initialize();
_item.Put((Object)("S"),(Object)("P"));
_item.Put((Object)("T"),(Object)(_cur.GetInt("pageid")));
parent._pclv2._additem(parent.__c.DipToCurrent((int) (70)),parent._xui.Color_White,(Object)(_item.getObject()));
break;

case 13:
this.state = 14;
_cur.Close();
_cur = parent._sql1.ExecQuery("SELECT * FROM Bmark ORDER BY bid DESC");
break;

case 14:
// the aya section header is only added when there is at least one bookmark
this.state = 21;
if (_cur.NextRow()) { 
this.state = 16;
}
break;

case 16:
// the current row is already loaded, so it is listed before reading the next one
this.state = 19;
_item = new Map();
_item.Initialize();
_item.Put((Object)("S"),(Object)("T"));
_item.Put((Object)("T"),(Object)("مرجعيات الايات"));
parent._pclv2._additem(parent.__c.DipToCurrent((int) (55)),parent._xui.Color_White,(Object)(_item.getObject()));
break;

case 17:
//do while
this.state = 20;
if (_cur.NextRow()) { 
this.state = 19;
}
break;

case 19:
this.state = 17;
_item = new Map();
_item.Initialize();
_item.Put((Object)("S"),(Object)("A"));
_item.Put((Object)("T"),(Object)(_cur.GetInt("bid")));
parent._pclv2._additem(parent.__c.DipToCurrent((int) (70)),parent._xui.Color_White,(Object)(_item.getObject()));
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
_cur.Close();
// The commit must follow all `_additem` calls. The scroll bar is hidden and `_extraitems` is set
// to 1 before it.
parent._pclv2._showscrollbar = parent.__c.False;
parent._pclv2._extraitems = (int) (1);
parent._pclv2._commit();
// Control returns to the event loop here. The sub resumes at state 28 after about 10 ms, so the
// scroll-to-top below runs after the commit has taken effect.
parent.__c.Sleep(ba,this,(int) (10));
this.state = 28;
return;

case 28:
this.state = 22;
break;

case 22:
//if
this.state = 25;
if (parent._customlistview1._getsize()>0) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
parent._customlistview1._scrolltoitem((int) (0));
// Scrolls to item 0 and also forces the scroll view's vertical offset to 0.
parent._customlistview1._sv.setScrollViewOffsetY(0);
break;

case 25:
this.state = -1;
break;

default:
break;
}
}
}
}
public String  _frm_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Returns an empty map when pageinfo has no row for the page. Otherwise it fills the keys sura,
 * suratxt, Part, Parttxt and Hpart. Note that suratxt is sura_id read as a string.
 */
public Map  _getpageinfomap(int _id) throws Exception{
Map _map = null;
SQL.ResultSetWrapper _cur = null;
_map = new Map();
_map.Initialize();
_map.Clear();
_cur = new SQL.ResultSetWrapper();
_cur = _sql1.ExecQuery("SELECT * FROM pageinfo WHERE page_no="+BA.NumberToString(_id));
if (_cur.NextRow()) { 
 }else {
_cur.Close();
return _map;
 };
_map.Put((Object)("sura"),(Object)(_cur.GetInt("sura_id")));
_map.Put((Object)("suratxt"),(Object)(_cur.GetString("sura_id")));
_map.Put((Object)("Part"),(Object)(_cur.GetInt("part_num")));
_map.Put((Object)("Parttxt"),(Object)(_cur.GetString("part_name")));
_map.Put((Object)("Hpart"),(Object)(_cur.GetInt("hizb_1")));
_cur.Close();
return _map;
}
/**
 * Returns 0 when SuraInfo has no row for the sura.
 */
public int  _getsuraayano(int _suraid) throws Exception{
int _n = 0;
SQL.ResultSetWrapper _cur = null;
_n = (int) (0);
_cur = new SQL.ResultSetWrapper();
_cur = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode="+BA.NumberToString(_suraid));
if (_cur.NextRow()) { 
_n = _cur.GetInt("ayatno");
 };
_cur.Close();
return _n;
}
/**
 * The form is 500 by 500 and owned by `_mainf`. The True argument lets SQLite create
 * data/qmain.ayt under the app directory if it does not exist.
 */
public String  _initialize(BA _ba,Form _mainf) throws Exception{
innerInitialize(_ba);
__c.Log("Initialize");
_frm.Initialize(ba,"frm",(double) (500),(double) (500));
_frm.SetOwner(_mainf);
_sql1.InitializeSQLite(__c.File.getDirApp(),"data/qmain.ayt",__c.True);
return "";
}
/**
 * Layout "1" is loaded before `_pclv2` wraps `_customlistview1` under the event prefix PCLV2.
 * Filling starts only after the form is shown.
 */
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
_frm.setResizable(__c.False);
_frm.getRootPane().LoadLayout(ba,"1");
_pclv2._initialize(ba,this,"PCLV2",_customlistview1);
_frm.setTitle("الاجزاء");
_frm.Show();
_fillnewbm();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
