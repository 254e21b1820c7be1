/*
 * Shows a utility window that lists every row of the Parts table from a SQLite file, then opens
 * the reading view at the chosen row's page. _initialize must run before _show: it builds the
 * form, wraps _customlistview1 in _pclv2 and opens _sql1. _show starts FillPartsList, which adds
 * one empty 80dip item per row, holding its Pcode. The item content is drawn only when items
 * scroll into view. A click writes sura, aya and page into the shared _mycode fields and schedules
 * ChangeToJuz on _main.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;

public class selectjuz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to their reflective methods; it is loaded by the first instance and then
     * shared by every later instance.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates the FxBA only once per instance and then runs _class_globals, through reflection in
     * shell mode and otherwise as a raised event. It must run before any wrapper field is used,
     * because those fields start as null.
     */
    private void innerInitialize(BA _ba) throws Exception
    {
        if(ba == null)
        {
            ba = new FxBA("cytenia.quran", "cytenia.quran.selectjuz", this);
            if(htSubs == null)
            {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if(BA.isShellModeRuntimeCheck(ba))
            getClass().getMethod("_class_globals", new Class[] {
                selectjuz.class
            }).invoke(this, new Object[] {
                null
            });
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
public LabelWrapper _bmvlbl2_1 = null;
public b4ximageview _pbmvimg1 = null;
public b4ximageview _pbmvimg2_1 = null;
public LabelWrapper _pbmvlbl2 = null;
public LabelWrapper _pbmvlbl3 = null;
public LabelWrapper _pbmvlbl4 = null;
public LabelWrapper _pbmvlbl5 = null;
public b4ximageview _pbmvimg2 = null;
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
 * Only creates empty wrapper objects: _frm is initialized later in _initialize, and the label and
 * image fields are set only when a layout loads.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_xui = new B4XViewWrapper.XUI();
_sql1 = new SQL();
_customlistview1 = new customlistview();
_pclv2 = new preoptimizedclv();
_bmvlbl2_1 = new LabelWrapper();
_pbmvimg1 = new b4ximageview();
_pbmvimg2_1 = new b4ximageview();
_pbmvlbl2 = new LabelWrapper();
_pbmvlbl3 = new LabelWrapper();
_pbmvlbl4 = new LabelWrapper();
_pbmvlbl5 = new LabelWrapper();
_pbmvimg2 = new b4ximageview();
return "";
}
/**
 * _pcode is the value that FillPartsList stored for the item. If no Parts row matches, nothing
 * changes; if no page row matches, the _mycode sura and aya fields are still overwritten but no
 * navigation happens.
 */
public String  _customlistview1_itemclick(int _index,Object _pcode) throws Exception{
SQL.ResultSetWrapper _rs1 = null;
SQL.ResultSetWrapper _rs2 = null;
__c.Log("CustomListView1_ItemClick:"+BA.ObjectToString(_pcode));
_rs1 = new SQL.ResultSetWrapper();
// For Pcode 5 the query becomes "SELECT * FROM Parts WHERE Pcode=5".
_rs1 = _sql1.ExecQuery("SELECT * FROM Parts WHERE Pcode="+BA.ObjectToString(_pcode));
if (_rs1.NextRow()) { 
_mycode._suraid = _rs1.GetInt("Sura");
_mycode._ayaid = _rs1.GetInt("Aya");
_mycode._suraayano = _main._getsuraayano(_mycode._suraid);
_rs2 = new SQL.ResultSetWrapper();
_rs2 = _sql1.ExecQuery("SELECT * FROM amaken_hafs WHERE sura="+BA.NumberToString(_mycode._suraid)+" AND aya="+BA.NumberToString(_mycode._ayaid));
if (_rs2.NextRow()) { 
_mycode._pageid = _rs2.GetInt("safha");
_setmoduel._readkataminprogress = __c.False;
// CallSubDelayed queues the call on the message loop, so ChangeToJuz runs after this handler
// returns.
__c.CallSubDelayed(ba,(Object)(_main.getObject()),"ChangeToJuz");
 };
_rs2.Close();
 };
_rs1.Close();
return "";
}
public String  _customlistview1_itemlongclick(int _index,Object _value) throws Exception{
return "";
}
/**
 * _pclv2 returns the indexes of the items in the range that still need content, so each
 * placeholder is filled once rather than on every scroll. The five images are reloaded from assets
 * on every call.
 */
public String  _customlistview1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
B4XViewWrapper _p1 = null;
BA.IterableList _items = null;
int _i = 0;
int _n = 0;
int _itemwidth = 0;
SQL.ResultSetWrapper _rs1 = null;
String _picname = "";
SQL.ResultSetWrapper _rs3 = null;
SQL.ResultSetWrapper _ptext = null;
SQL.ResultSetWrapper _ptrans = null;
ImageViewWrapper.ImageWrapper _jay1 = null;
ImageViewWrapper.ImageWrapper _jay14 = null;
ImageViewWrapper.ImageWrapper _jay12 = null;
ImageViewWrapper.ImageWrapper _jay34 = null;
ImageViewWrapper.ImageWrapper _bmplist = null;
_jay1 = new ImageViewWrapper.ImageWrapper();
_jay14 = new ImageViewWrapper.ImageWrapper();
_jay12 = new ImageViewWrapper.ImageWrapper();
_jay34 = new ImageViewWrapper.ImageWrapper();
_bmplist = new ImageViewWrapper.ImageWrapper();
_jay1.Initialize(__c.File.getDirAssets(),"1.png");
_jay14.Initialize(__c.File.getDirAssets(),"14.png");
_jay12.Initialize(__c.File.getDirAssets(),"12.png");
_jay34.Initialize(__c.File.getDirAssets(),"34.png");
_bmplist.Initialize(__c.File.getDirAssets(),"bookmlist.png");
_items = _pclv2._visiblerangechanged(_firstindex,_lastindex);
_n = _items.getSize();
for (_i = 0; _i < _n; _i++) {
final int _itemindex = (int) (BA.ObjectToNumber(_items.Get(_i)));
final customlistview._clvitem _item = _customlistview1._getrawlistitem(_itemindex);
final int _pcode = (int) (BA.ObjectToNumber(_item.Value));
// Leaves a 20dip margin; a 300dip item panel gets a 280dip content panel.
_itemwidth = (int) (_item.Panel.getWidth()-__c.DipToCurrent((int) (20)));
_p1 = _xui.CreatePanel(ba,"");
_rs3 = new SQL.ResultSetWrapper();
_rs3 = _sql1.ExecQuery("SELECT * FROM Parts WHERE Pcode="+BA.NumberToString(_pcode));
if (_rs3.NextRow()) { 
_rs1 = new SQL.ResultSetWrapper();
_rs1 = _sql1.ExecQuery("SELECT safha FROM amaken_hafs WHERE sura="+BA.NumberToString(_rs3.GetInt("Sura"))+" AND aya="+BA.NumberToString(_rs3.GetInt("Aya")));
// Items with no Parts row or no page row stay blank. The header test below compares Hpart with
// 2*Part-1; for Part 3, only the row with Hpart 5 and Qpart 1 gets the header layout.
if (_rs1.NextRow()) { 
// First quarter of the first hizb of a part gets the part header layout
if (_rs3.GetInt("Hpart")==(_rs3.GetInt("Part")+(_rs3.GetInt("Part")-1)) && _rs3.GetInt("Qpart")==1) { 
_item.Panel.AddView((Node)(_p1.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_itemwidth,__c.DipToCurrent((int) (80)));
// Loading a layout rebinds the _pbmv* and _bmvlbl2_1 fields to the views of this layout. The
// setters that follow therefore act on this item's views, and they must stay after the load.
_p1.LoadLayout("Partsnfrm1",ba);
// The image is chosen by part number; Part 3 loads part_names-3.png.
_picname = "part_names-"+BA.NumberToString(_rs3.GetInt("Part"))+".png";
_pbmvimg1._setbitmap(_xui.LoadBitmap(__c.File.getDirAssets(),_picname));
_pbmvimg2_1._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (javafx.scene.image.Image)(_bmplist.getObject()))));
_pbmvlbl2.setText(BA.NumberToString(_rs1.GetInt("safha")));
_bmvlbl2_1.setFont(_fx.CreateFont("Droid Arabic Naskh",16.0,__c.True,__c.False));
_ptext = new SQL.ResultSetWrapper();
_ptext = _sql1.ExecQuery("SELECT subject FROM SuraInfo WHERE Scode="+BA.NumberToString(_rs3.GetInt("Sura")));
if (_ptext.NextRow()) { 
// The label joins a fixed prefix, the SuraInfo subject, a fixed word and the aya number.
_bmvlbl2_1.setText("\u0633\u0648\u0631\u0629 "+_ptext.GetString("subject")+" \u0627\u064a\u0629 "+BA.NumberToString(_rs3.GetInt("Aya")));
_rs3.Close();
 };
_ptext.Close();
 }else {
_item.Panel.AddView((Node)(_p1.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_itemwidth,__c.DipToCurrent((int) (80)));
// Only the non-header branch forces the item panel height to 80dip.
_item.Panel.setHeight(__c.DipToCurrent((int) (80)));
_p1.LoadLayout("Partsnfrm2",ba);
// switchObjectToInt gives the position of the match: Qpart 1 selects case 0 and Qpart 4 selects
// case 3. Any other value leaves the image unset.
switch (BA.switchObjectToInt(_rs3.GetInt("Qpart"),1,2,3,4)) {
case 0: {
_pbmvimg2._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (javafx.scene.image.Image)(_jay1.getObject()))));
 break; }
case 1: {
_pbmvimg2._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (javafx.scene.image.Image)(_jay14.getObject()))));
 break; }
case 2: {
_pbmvimg2._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (javafx.scene.image.Image)(_jay12.getObject()))));
 break; }
case 3: {
_pbmvimg2._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (javafx.scene.image.Image)(_jay34.getObject()))));
 break; }
}
;
_pbmvlbl3.setFont(_fx.CreateFont("Droid Arabic Naskh",16.0,__c.True,__c.False));
_pbmvlbl4.setFont(_fx.CreateFont("Droid Arabic Naskh",16.0,__c.True,__c.False));
_pbmvlbl3.setText(_rs3.GetString("StartAya"));
_pbmvlbl5.setText(BA.NumberToString(_rs1.GetInt("safha")));
_ptrans = new SQL.ResultSetWrapper();
_ptrans = _sql1.ExecQuery("SELECT subject FROM SuraInfo WHERE Scode="+BA.NumberToString(_rs3.GetInt("Sura")));
if (_ptrans.NextRow()) { 
_pbmvlbl4.setText("\u0633\u0648\u0631\u0629 "+_ptrans.GetString("subject")+" \u0627\u064a\u0629 "+BA.NumberToString(_rs3.GetInt("Aya")));
 };
_ptrans.Close();
 };
 };
_rs1.Close();
 };
_rs3.Close();
 }
return "";
}
/**
 * Returns at the first Sleep inside the resumable sub, so the caller goes on while the list is
 * still finishing.
 */
public void _fillpartslist(final String _q1) throws Exception{
new ResumableSub_FillPartsList(this,_q1).resume(ba, null);
}
/**
 * Holds the list-filling steps as a state machine that resume re-enters. The fields keep the
 * cursors and the numbers across the Sleep.
 */
public static class ResumableSub_FillPartsList extends BA.ResumableSub {
public ResumableSub_FillPartsList(selectjuz parent,String _q1) {
this.parent = parent;
this._q1 = _q1;
}
selectjuz parent;
String _q1;
SQL.ResultSetWrapper _cur = null;
SQL.ResultSetWrapper _cursor2 = null;
int _pn = 0;
int _hno = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
// Clears the old items before running the caller's query.
case 0:
this.state = 1;
parent._customlistview1._clear();
_cur = new SQL.ResultSetWrapper();
_cur = parent._sql1.ExecQuery(_q1);
if (true) break;

// States 1 and 3 loop once per row; each row adds an 80dip placeholder whose value is the Pcode.
case 1:
this.state = 4;
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 1;
parent._pclv2._additem(parent.__c.DipToCurrent((int) (80)),-1,_cur.GetInt("Pcode"));
if (true) break;

// After the commit, Sleep hands control back to the message loop for about 10 ms. The list can
// then lay out before any scroll, and the method resumes at state 15.
case 4:
this.state = 5;
parent._pclv2._showscrollbar = parent.__c.False;
parent._pclv2._extraitems = (int) (1);
parent._pclv2._commit();
parent.__c.Sleep(ba,this,(int) (10));
this.state = 15;
return;
case 15:
this.state = 5;
_cur.Close();
if (true) break;

// Settings are compared as strings; a missing GOToLast defaults to the text of False and so
// scrolls to the top.
case 5:
this.state = 14;
if ((parent._statemanager._getsetting2("GOToLast",BA.ObjectToString(parent.__c.False))).equals(BA.ObjectToString(parent.__c.False))) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 14;
parent._customlistview1._scrolltoitem((int) (0));
parent._customlistview1._sv.setScrollViewOffsetY(0.0);
 if (true) break;

// LastSura is parsed as a double and cast to int. Its default of 1 scrolls to the second item.
case 9:
this.state = 10;
parent._customlistview1._scrolltoitem((int)(Double.parseDouble(parent._statemanager._getsetting2("LastSura",BA.NumberToString(1)))));
_cursor2 = new SQL.ResultSetWrapper();
_cursor2 = parent._sql1.ExecQuery("SELECT * FROM pageinfo WHERE page_no="+parent._statemanager._getsetting2("LastPage",BA.NumberToString(1)));
if (true) break;

case 10:
this.state = 13;
if (_cursor2.NextRow()) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_pn = 0;
_hno = 0;
_pn = _cursor2.GetInt("part_num");
// The scroll below replaces the LastSura scroll; a page in hizb 3 targets item (3-1)*4+1 = 9.
_hno = _cursor2.GetInt("hizb_1");
// Each hizb spans four quarter items in the list
parent._customlistview1._scrolltoitem((int) ((_hno-1)*4+1));
 if (true) break;

case 13:
this.state = 14;
_cursor2.Close();
 if (true) break;

// Sets state -1, so any further resume returns at once.
case 14:
this.state = -1;
if (true) break;

default:
if (true) break;

            }
        }
    }
}
/**
 * _owner becomes the form's owner. Layout "1" supplies the views that _pclv2 wraps, and its events
 * use the PCLV2 prefix.
 */
public String  _initialize(BA _ba,Form _owner) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",(double) (500),(double) (500));
_frm.SetOwner(_owner);
_frm.getRootPane().LoadLayout(ba,"1");
_frm.setTitle("\u0627\u0644\u0627\u062c\u0632\u0627\u0621");
_pclv2._initialize(ba,this,"PCLV2",_customlistview1);
// The file is opened from the app directory; the True argument lets the library create the file if
// it is missing.
_sql1.InitializeSQLite(__c.File.getDirApp(),"data/qmain.ayt",__c.True);
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
_frm.Show();
// Ordering by Part and then Hpart makes the list position line up with the hizb arithmetic used
// when scrolling to the last page.
_fillpartslist("SELECT * FROM Parts ORDER BY Part,Hpart");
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
