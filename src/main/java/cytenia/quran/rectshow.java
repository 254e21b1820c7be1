package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class rectshow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The wrapper is built once per instance; the sub table is loaded by reflection only for
        // the first instance and then shared through the static map.
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.rectshow", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
			
        }
        // In shell mode the globals sub is called by reflection, otherwise it is raised as an
        // event; either way the fields get fresh objects before Initialize uses them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", rectshow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4j.objects.SQL _sql1 = null;
public b4j.example.customlistview _customlistview1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblrect = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _imageview1 = null;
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
 //BA.debugLineNum = 11;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 12;BA.debugLine="Public frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 13;BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLineNum = 14;BA.debugLine="Private sql1 As SQL";
_sql1 = new anywheresoftware.b4j.objects.SQL();
 //BA.debugLineNum = 16;BA.debugLine="Private customlistview1 As CustomListView 'ignor";
_customlistview1 = new b4j.example.customlistview();
 //BA.debugLineNum = 17;BA.debugLine="Private lblrect As B4XView";
_lblrect = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 18;BA.debugLine="Private ImageView1 As B4XView";
_imageview1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 21;BA.debugLine="End Sub";
return "";
}
/**
 * Runs when a row is picked; the value is the reciter ID that the list fill stored with each row,
 * and it is looked up again as a text parameter.
 */
public String  _customlistview1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
 //BA.debugLineNum = 79;BA.debugLine="Private Sub CustomListView1_ItemClick (Position A";
 //BA.debugLineNum = 80;BA.debugLine="Dim res As ResultSet";
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 81;BA.debugLine="res = sql1.ExecQuery2(\"SELECT * FROM Reciter WHE";
_res = _sql1.ExecQuery2("SELECT * FROM Reciter WHERE ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_value)}));
 //BA.debugLineNum = 82;BA.debugLine="If res.NextRow Then";
if (_res.NextRow()) {
 //BA.debugLineNum = 83;BA.debugLine="audiopath = QuranPath & \"/\" & res.GetInt(\"ID\")";
_setmoduel._audiopath /*String*/  = _setmoduel._quranpath /*String*/ +"/"+BA.NumberToString(_res.GetInt("ID"));
 //BA.debugLineNum = 84;BA.debugLine="soundsource = \"http://quran.ksu.edu.sa/ayat/mp3/\"";
_setmoduel._soundsource /*String*/  = "http://quran.ksu.edu.sa/ayat/mp3/"+_res.GetString("Link")+"/";
 //BA.debugLineNum = 85;BA.debugLine="If File.Exists(audiopath,\"\") = False Then";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_setmoduel._audiopath /*String*/ ,"")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 86;BA.debugLine="File.MakeDir(QuranPath,res.GetInt(\"ID\"))";
anywheresoftware.b4a.keywords.Common.File.MakeDir(_setmoduel._quranpath /*String*/ ,BA.NumberToString(_res.GetInt("ID")));
 };
 //BA.debugLineNum = 88;BA.debugLine="If langmod = 1 Then";
if (_setmoduel._langmod /*int*/ ==1) { 
 //BA.debugLineNum = 89;BA.debugLine="rectnamesource = res.GetString(\"Arabic\")";
_setmoduel._rectnamesource /*String*/  = _res.GetString("Arabic");
 }else {
 //BA.debugLineNum = 91;BA.debugLine="rectnamesource = res.GetString(\"English\")";
_setmoduel._rectnamesource /*String*/  = _res.GetString("English");
 };
 //BA.debugLineNum = 93;BA.debugLine="savesetting(\"AudioPath\",res.GetInt(\"ID\"))";
_statemanager._setsetting /*String*/ ("AudioPath",BA.NumberToString(_res.GetInt("ID")));
 //BA.debugLineNum = 94;BA.debugLine="savesetting(\"SoundSource\",res.GetString(\"Link\"))";
_statemanager._setsetting /*String*/ ("SoundSource",_res.GetString("Link"));
 //BA.debugLineNum = 96;BA.debugLine="If langmod = 1 Then";
if (_setmoduel._langmod /*int*/ ==1) { 
 //BA.debugLineNum = 97;BA.debugLine="savesetting(\"RectName\",res.GetString(\"Arabic\"))";
_statemanager._setsetting /*String*/ ("RectName",_res.GetString("Arabic"));
 }else {
 //BA.debugLineNum = 99;BA.debugLine="savesetting(\"RectName\",res.GetString(\"English\")";
_statemanager._setsetting /*String*/ ("RectName",_res.GetString("English"));
 };
 //BA.debugLineNum = 101;BA.debugLine="savesettings";
_statemanager._savesettings /*String*/ ();
 }
// The result set is closed and the form is closed whether or not a matching row was found, so a
// missing ID just closes the form with no settings changed.
;
 //BA.debugLineNum = 103;BA.debugLine="res.Close";
_res.Close();
 //BA.debugLineNum = 105;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 106;BA.debugLine="End Sub";
return "";
}
/**
 * Clears the list first so that calling Show again does not stack duplicate rows. The argument is
 * run as an SQL query and must return ID and Arabic columns.
 */
public String  _fillscrollview(String _fileName) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _back = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
 //BA.debugLineNum = 55;BA.debugLine="Private Sub FillScrollView(fileName As String)";
 //BA.debugLineNum = 57;BA.debugLine="CustomListView1.Clear";
_customlistview1._clear();
 //BA.debugLineNum = 58;BA.debugLine="Dim back,b As B4XView";
_back = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
 //BA.debugLineNum = 60;BA.debugLine="Dim res As ResultSet = sql1.ExecQuery(fileName)";
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Each row builds a 60 dip high panel at the list's current width, loads layout "2" into it and
// then sets lblrect, so the label text must be set after LoadLayout to reach that row's label.
_res = _sql1.ExecQuery(_fileName);
 //BA.debugLineNum = 61;BA.debugLine="Do While res.NextRow";
while (_res.NextRow()) {
 //BA.debugLineNum = 62;BA.debugLine="back = xui.CreatePanel(\"\")";
_back = _xui.CreatePanel(ba,"");
 //BA.debugLineNum = 63;BA.debugLine="back.SetLayoutAnimated(0, 0, 0, CustomListView1.";
_back.SetLayoutAnimated((int) (0),(double) (0),(double) (0),_customlistview1._asview().getWidth(),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
 //BA.debugLineNum = 64;BA.debugLine="back.LoadLayout(\"2\")";
_back.LoadLayout("2",ba);
 //BA.debugLineNum = 65;BA.debugLine="back.SetColorAndBorder(xui.Color_White,DipToCurr";
_back.SetColorAndBorder(_xui.Color_White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_xui.Color_LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 //BA.debugLineNum = 66;BA.debugLine="lblrect.TextColor = xui.Color_Black";
_lblrect.setTextColor(_xui.Color_Black);
 //BA.debugLineNum = 67;BA.debugLine="lblrect.Text = res.GetString(\"Arabic\")";
_lblrect.setText(_res.GetString("Arabic"));
 //BA.debugLineNum = 68;BA.debugLine="CustomListView1.Add(back, res.GetInt(\"ID\"))";
_customlistview1._add(_back,(Object)(_res.GetInt("ID")));
 }
// The result set is closed only after the last row, once the list holds every reciter.
;
 //BA.debugLineNum = 70;BA.debugLine="res.Close";
_res.Close();
 //BA.debugLineNum = 72;BA.debugLine="End Sub";
return "";
}
/**
 * Releases the database opened in Initialize whenever the form closes, including the close done
 * after a pick.
 */
public String  _frm_closed() throws Exception{
_sql1.Close();
return "";
}
/**
 * innerInitialize must come first so ba and the form object exist before the form is set up. The
 * form is 500 by 500 and owned by mainform; the title falls back to the default name when RectName
 * is not stored. The database is opened with create set to true.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 32;BA.debugLine="Public Sub Initialize(mainform As Form)";
 //BA.debugLineNum = 33;BA.debugLine="frm.Initialize(\"frm\", 500, 500)";
_frm.Initialize(ba,"frm",(double) (500),(double) (500));
 //BA.debugLineNum = 34;BA.debugLine="frm.SetOwner(mainform)";
_frm.SetOwner(_mainform);
 //BA.debugLineNum = 35;BA.debugLine="frm.RootPane.LoadLayout(\"1\")";
_frm.getRootPane().LoadLayout(ba,"1");
 //BA.debugLineNum = 36;BA.debugLine="frm.Title = \"القارئ الحالي \" & getsetting2(\"RectNa";
_frm.setTitle("القارئ الحالي "+_statemanager._getsetting2 /*String*/ ("RectName","الحذيفى جودة متوسطة"));
 //BA.debugLineNum = 37;BA.debugLine="sql1.InitializeSQLite(File.DirApp, \"data/qmain.ay";
_sql1.InitializeSQLite(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"data/qmain.ayt",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 43;BA.debugLine="End Sub";
return "";
}
/**
 * The form is shown first and then filled with all reciters ordered by id.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 46;BA.debugLine="Sub Show";
 //BA.debugLineNum = 47;BA.debugLine="frm.SetFormStyle(\"UTILITY\")";
_frm.SetFormStyle("UTILITY");
 //BA.debugLineNum = 48;BA.debugLine="frm.Show";
_frm.Show();
 //BA.debugLineNum = 50;BA.debugLine="FillScrollView(\"SELECT * FROM Reciter ORDER BY id";
_fillscrollview("SELECT * FROM Reciter ORDER BY id");
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return "";
}

/**
 * Only SHOW is dispatched by name; any other sub returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
