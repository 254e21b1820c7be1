/*
 * Runs a small owned window where the user picks a start and end sura with an aya on each, plus
 * aya repeat, wait and part repeat options, then asks the main module to play that span or stop
 * it. _initialize must run first: it sets up the BA, the form, its layout and the SQLite
 * connection. After that, _show styles the form and calls _fillview to load the combo boxes from
 * the SuraInfo table. Choosing a sura re-queries its aya count to bound the matching slider, and
 * moving a slider refreshes its label. The start button saves every choice through statemanager,
 * copies the same values into mycode's fields and queues ChangeSuraAyaAndPlay on main.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class readop extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so every instance shares it; it is loaded by reflection from this class only on the
     * first innerInitialize and reused after that.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates the FxBA only while ba is null, so later calls keep the same one, then runs
     * class_globals to give every control field a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.readop", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", readop.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
public JFX _fx = null;
public Form _frm = null;
public SQL _sql1 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo1 = null;
public anywheresoftware.b4j.objects.SliderWrapper _slider1 = null;
public anywheresoftware.b4j.objects.SliderWrapper _slider2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo3 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo4 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo5 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt2 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblaya1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblaya2 = null;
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
 * If a subject lookup finds no row, the matching settings are not written and mycode keeps its
 * earlier sura and aya values. Slider values are doubles that are rounded before storing, so 3.6
 * becomes aya 4.
 */
public String  _bt1_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
int _fromaya = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
int _toaya = 0;
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Matches on the subject text, and only the first returned row is read.
_rs1 = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",__c.ArrayToList(new Object[]{BA.ObjectToString(_combo1.getValue())}));
if (_rs1.NextRow()) { 
_statemanager._setsetting("FromSura",BA.NumberToString(_rs1.GetInt("Scode")));
_statemanager._setsetting("FromAya",BA.NumberToString(__c.Round(_slider1.getValue())));
_statemanager._savesettings();
_fromaya = (int) (__c.Round(_slider1.getValue()));
_mycode._fromsura = _rs1.GetInt("Scode");
_mycode._fromaya = _fromaya;
 };
_rs1.Close();
_rs2 = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",__c.ArrayToList(new Object[]{BA.ObjectToString(_combo2.getValue())}));
if (_rs2.NextRow()) { 
_statemanager._setsetting("ToSura",BA.NumberToString(_rs2.GetInt("Scode")));
_statemanager._setsetting("ToAya",BA.NumberToString(__c.Round(_slider2.getValue())));
_statemanager._savesettings();
_toaya = (int) (__c.Round(_slider2.getValue()));
_mycode._tosura = _rs2.GetInt("Scode");
_mycode._toaya = _toaya;
 };
_rs2.Close();
// AyaRepate and PartRepate store the combo's value, while AyaWait stores the position 0 to 3,
// which follows the order the wait options were added in _fillview.
_statemanager._setsetting("AyaRepate",BA.ObjectToString(_combo3.getValue()));
_statemanager._setsetting("AyaWait",BA.NumberToString(_combo4.getSelectedIndex()));
_statemanager._setsetting("PartRepate",BA.ObjectToString(_combo5.getValue()));
_statemanager._savesettings();
// The repeat combos hold the integers 0 to 20 added in _fillview, so this turns the selected value
// into a repeat count.
_mycode._ayarepate = (int) (BA.ObjectToNumber(_combo3.getValue()));
_mycode._ayawait = _combo4.getSelectedIndex();
_mycode._partrepate = (int) (BA.ObjectToNumber(_combo5.getValue()));
// Set true here and set false again by the stop button.
_mycode._playpartnow = __c.True;
// start playback in Main from the chosen sura and aya
__c.CallSubDelayed3(ba,(Object)(_main.getObject()),"ChangeSuraAyaAndPlay",(Object)(_mycode._fromsura),(Object)(_mycode._fromaya));
return "";
}
/**
 * Clears the play flag first, then queues StopPlayMe on main.
 */
public String  _bt2_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
_mycode._playpartnow = __c.False;
__c.CallSubDelayed(ba,(Object)(_main.getObject()),"StopPlayMe");
return "";
}
/**
 * Runs from innerInitialize, which _initialize calls before LoadLayout, so the wrappers exist when
 * the layout is loaded.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_sql1 = new SQL();
_combo1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_slider1 = new anywheresoftware.b4j.objects.SliderWrapper();
_slider2 = new anywheresoftware.b4j.objects.SliderWrapper();
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_combo2 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_combo3 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_combo4 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_combo5 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_bt2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblaya1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lblaya2 = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Uses the chosen sura's ayatno as the slider's upper bound and resets the slider to 1. For a sura
 * with 7 ayat the range becomes 1 to 7 and the label shows 1. If no row matches, the previous
 * maximum stays in place.
 */
public String  _combo1_valuechanged(Object _value) throws Exception{
int _ayat = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",__c.ArrayToList(new Object[]{BA.ObjectToString(_value)}));
if (_rs.NextRow()) { 
_ayat = _rs.GetInt("ayatno");
_slider1.setMaxValue(_ayat);
 };
_slider1.setMinValue(1);
_slider1.setValue(1);
_lblaya1.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider1.getValue())));
_rs.Close();
return "";
}
/**
 * Same as the start combo, but for the end sura, slider2 and its label.
 */
public String  _combo2_valuechanged(Object _value) throws Exception{
int _ayat = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",__c.ArrayToList(new Object[]{BA.ObjectToString(_value)}));
if (_rs.NextRow()) { 
_ayat = _rs.GetInt("ayatno");
_slider2.setMaxValue(_ayat);
 };
_slider2.setMinValue(1);
_slider2.setValue(1);
_lblaya2.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider2.getValue())));
_rs.Close();
return "";
}
/**
 * _sqlstr must return a subject column. Both combos get the same list in the same order, and any
 * earlier items are cleared first, so calling this again does not duplicate entries.
 */
public String  _fillview(String _sqlstr) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_combo1.getItems().Clear();
_combo2.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery(_sqlstr);
while (_rs.NextRow()) {
_combo1.getItems().Add((Object)(_rs.GetString("subject")));
_combo2.getItems().Add((Object)(_rs.GetString("subject")));
 }
;
_rs.Close();
_combo1.setSelectedIndex((int) (0));
_combo2.setSelectedIndex((int) (0));
// The first slider bounds always come from the row with Scode 1, whatever _sqlstr listed first.
_rs = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode=1");
if (_rs.NextRow()) { 
_slider1.setMaxValue(_rs.GetInt("ayatno"));
_slider2.setMaxValue(_rs.GetInt("ayatno"));
 };
_slider1.setMinValue(1);
_slider1.setValue(1);
_slider2.setMinValue(1);
_slider2.setValue(1);
_lblaya1.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider1.getValue())));
_lblaya2.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider2.getValue())));
_rs.Close();
{
// Adds the integers 0 through 20 inclusive, 21 items, so index 0 means zero repeats.
final int step30 = 1;
final int limit30 = (int) (20);
for (int _i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
_combo3.getItems().Add((Object)(_i));
_combo5.getItems().Add((Object)(_i));
 }
};
_combo3.setSelectedIndex((int) (0));
_combo5.setSelectedIndex((int) (0));
// wait options; the selected index is stored as AyaWait
_combo4.getItems().Add((Object)("بدون انتظار"));
_combo4.getItems().Add((Object)("نصف مدة التلاوة"));
_combo4.getItems().Add((Object)("نفس مدة التلاوة"));
_combo4.getItems().Add((Object)("مرة ونصف مدة التلاوة"));
_combo4.setSelectedIndex((int) (0));
return "";
}
/**
 * The order matters: innerInitialize must create ba before frm.Initialize uses it. The form is 445
 * by 263, uses the event prefix frm and is owned by _frm1. The database file is opened under the
 * app directory, and the True argument lets it be created if it is missing.
 */
public String  _initialize(BA _ba,Form _frm1) throws Exception{
innerInitialize(_ba);
_frm.Initialize(this.ba,"frm",445,263);
_frm.SetOwner(_frm1);
_frm.getRootPane().LoadLayout(this.ba,"ReadOpfrm");
_sql1.InitializeSQLite(__c.File.getDirApp(),"data/qmain.ayt",__c.True);
return "";
}
/**
 * Calls Show before filling the views.
 */
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
// Builds a CSS background url from the file URI of bk1.jpg in the assets folder.
_frm.getRootPane().setStyle("-fx-background-image:url('"+__c.File.GetUri(__c.File.getDirAssets(),"bk1.jpg")+"');");
_frm.setTitle("تشغيل التلاوة من-الى");
_frm.Show();
_fillview("SELECT * FROM SuraInfo ORDER BY Scode");
_lbl1.setText("الفقرة من");
_lbl2.setText("الفقرة الى");
_lbl3.setText("تكرار الاية");
_lbl4.setText("الانتظار");
_lbl5.setText("تكرار الفقرة");
_lbl1.setTextColor(_fx.Colors.Yellow);
_lbl2.setTextColor(_fx.Colors.Yellow);
_lbl3.setTextColor(_fx.Colors.Yellow);
_lbl4.setTextColor(_fx.Colors.Yellow);
_lbl5.setTextColor(_fx.Colors.Yellow);
_lblaya1.setTextColor(_fx.Colors.Yellow);
_lblaya2.setTextColor(_fx.Colors.Yellow);
// This runs after _fillview has written the aya text, so both aya labels stay blank until a slider
// or combo changes.
_lblaya1.setText("");
_lblaya2.setText("");
_bt1.setText("بدء تشغيل الفقرة");
_bt2.setText("ايقاف تشغيل الفقرة");
return "";
}
/**
 * Ignores its parameter and reads the slider directly, rounding 12.4 to 12 for the label.
 */
public String  _slider1_valuechange(double _value) throws Exception{
_lblaya1.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider1.getValue())));
return "";
}
public String  _slider2_valuechange(double _value) throws Exception{
_lblaya2.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider2.getValue())));
return "";
}

/**
 * Stores the sender where the framework keeps it for handlers, then dispatches only SHOW by name.
 * Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
