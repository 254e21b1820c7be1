/*
 * A small dialog owned by the main form that lets the user pick where playback should stop. A
 * combo box lists the sura names from the SuraInfo table of an SQLite file. A slider picks an aya
 * within the chosen sura, and labels echo the choice. _initialize must run first to create the
 * form, load its layout and open the database, and _show then styles the form and fills the lists.
 * On the button click the end position is checked against mycode's current sura and aya. If it is
 * later, the range and counters are written into mycode and main's OutSidePlay is queued,
 * otherwise a toast warns the user.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import java.lang.reflect.Method;
import java.util.HashMap;

public class playtonow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String,Method> htSubs;
    /**
     * The BA is created once per instance, and the sub map is loaded once and shared through the
     * static htSubs. Class globals run directly in shell mode and through an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.playtonow", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;

            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", playtonow.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);    }

public cytenia.quran.main _main = null;
public cytenia.quran.mycode _mycode = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.SQL _sql1 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo1 = null;
public anywheresoftware.b4j.objects.SliderWrapper _slider1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt1 = null;
public anywheresoftware.giuseppe.salvi.toast.ToastMessageShowWrapper _toast = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.cssutils _cssutils = null;
public cytenia.quran.dbutils _dbutils = null;
public cytenia.quran.setmoduel _setmoduel = null;
public cytenia.quran.statemanager _statemanager = null;
public cytenia.quran.httputils2service _httputils2service = null;
public cytenia.quran.xuiviewsutils _xuiviewsutils = null;
public cytenia.quran.b4xcollections _b4xcollections = null;
/**
 * The selected sura name is looked up again to get its Scode. When no row matches, nothing happens
 * apart from closing the result set.
 */
public String  _bt1_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _tosura = 0;
int _toaya = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_combo1.getValue())}));
if (_rs.NextRow()) { 
_tosura = 0;
_toaya = 0;
_tosura = _rs.GetInt("Scode");
// Slider values are doubles and are rounded to whole ayas, so 7.4 becomes 7.
_toaya = (int) (__c.Round(_slider1.getValue()));
// the chosen end position must lie after the current position
if (_tosura<_mycode._suraid || (_tosura==_mycode._suraid && _toaya<=_mycode._ayaid)) { 
_toast.setToastMessageColor(_fx.Colors.White);
_toast.ToastShow("الموضع الذى تم اختيارة قبل الموضع الحالى فى الصفحة الرئيسية");
 }else {
_mycode._tosura = _tosura;
_mycode._toaya = _toaya;
// The repeat and wait counters restart at zero for the new range.
_mycode._ayarepate = (int) (0);
_mycode._ayawait = (int) (0);
_mycode._partrepate = (int) (0);
_mycode._playpartnow = __c.True;
// The call is delayed so that OutSidePlay runs after this handler returns and the form has been
// closed.
__c.CallSubDelayed(ba,(Object)(_main.getObject()),"OutSidePlay");
_frm.Close();
 };
 };
_rs.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_sql1 = new anywheresoftware.b4j.objects.SQL();
_combo1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_slider1 = new anywheresoftware.b4j.objects.SliderWrapper();
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_toast = new anywheresoftware.giuseppe.salvi.toast.ToastMessageShowWrapper();
return "";
}
public String  _combo1_selectedindexchanged(int _index,Object _value) throws Exception{
return "";
}
/**
 * When the combo value changes, the slider range becomes 1 to that sura's aya count and the slider
 * is reset to aya 1, so an earlier pick is dropped.
 */
public String  _combo1_valuechanged(Object _value) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_value)}));
if (_rs.NextRow()) { 
_slider1.setMaxValue(_rs.GetInt("ayatno"));
 };
// The minimum is set after the maximum, and the value is then pinned to 1.
_slider1.setMinValue(1);
_slider1.setValue(_slider1.getMinValue());
_lbl1.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider1.getValue())));
_lbl2.setText("سورة "+_rs.GetString("subject")+" عدد اياتها "+BA.NumberToString(_rs.GetInt("ayatno")));
_rs.Close();
return "";
}
/**
 * Fills the combo with the subject column of every row the query returns and selects the first
 * entry. The slider and labels are set from the row with Scode 1 whatever the query was.
 */
public String  _fillview(String _sqlstr) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
_combo1.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery(_sqlstr);
while (_rs.NextRow()) {
_combo1.getItems().Add((Object)(_rs.GetString("subject")));
 }
;
_rs.Close();
_combo1.setSelectedIndex((int) (0));
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs2 = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode=1");
if (_rs2.NextRow()) { 
_slider1.setMaxValue(_rs2.GetInt("ayatno"));
 };
_slider1.setMinValue(1);
_slider1.setValue(_slider1.getMinValue());
_lbl1.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider1.getValue())));
_lbl2.setText("سورة "+_rs2.GetString("subject")+" عدد اياتها "+BA.NumberToString(_rs2.GetInt("ayatno")));
_rs2.Close();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainfrm) throws Exception{
innerInitialize(_ba);
// The form is 405 by 110, is owned by the main form and raises events under the prefix frm.
_frm.Initialize(ba,"frm",405,110);
_frm.SetOwner(_mainfrm);
_frm.getRootPane().LoadLayout(ba,"SelectAya");
// The database file data/qmain.ayt is opened from the app folder. The third argument asks for the
// file to be created if it is not there.
_sql1.InitializeSQLite(__c.File.getDirApp(),"data/qmain.ayt",__c.True);
return "";
}
/**
 * The toast is initialized and configured each time the form is shown, with this form as its
 * owner. The lists are filled last, with all suras ordered by Scode.
 */
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
_frm.getRootPane().setStyle("-fx-background-image:url('"+__c.File.GetUri(__c.File.getDirAssets(),"bk1.jpg")+"');");
_frm.setTitle("تشغيل القراءة الى");
_frm.Show();
_toast.Initialize(ba,"Toast");
_toast.ToastIconSize32x32();
_toast.setToastDuration(2);
_toast.setToastTextLocation(1);
_toast.setToastLocation(_toast.TOAST_CENTER_RIGHT);
_toast.setToastNotificationOwner(_frm);
_combo1.setStyle("-fx-font-size: 20;");
_lbl1.setTextColor(_fx.Colors.Yellow);
_lbl2.setTextColor(_fx.Colors.Yellow);
_bt1.setText("تشغيل التلاوة");
_fillview("SELECT * FROM SuraInfo ORDER BY Scode");
return "";
}
/**
 * Only the label changes here, and the button handler reads the slider again when it is clicked.
 */
public String  _slider1_valuechange(double _value) throws Exception{
_lbl1.setText("الاية رقم "+BA.NumberToString(__c.Round(_slider1.getValue())));
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
}
