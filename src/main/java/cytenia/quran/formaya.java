/*
 * Shows a small utility window for picking a sura from a combo box and a verse number from a
 * slider ranging from 1 to that sura's ayatno. _initialize must run first: it creates the context
 * and wrappers, sizes the form, loads the SelectAya layout and opens the SQLite file. _show,
 * called directly or via callSub with "SHOW", styles and shows the form, then _fillview fills the
 * list. Changing the combo value resets the slider to the new sura's range. The button posts the
 * chosen Scode and the rounded slider value to main's ChangeSuraAya and then closes the window.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class formaya extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared across instances and filled once by the first instance to initialize, as
     * innerInitialize shows.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.formaya", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.formaya.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.SQL _sql1 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _combo1 = null;
public anywheresoftware.b4j.objects.SliderWrapper _slider1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4j.objects.ButtonWrapper _bt1 = null;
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
/**
 * Finds the sura whose subject equals the combo's current value; the verse is the rounded slider
 * value, so 7.6 becomes 8. If no row matches, nothing is posted, but the result set is still
 * closed and the form still closes.
 */
public String  _bt1_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset = null;
int _ayatno = 0;
_rset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",__c.ArrayToList(new Object[]{BA.ObjectToString(_combo1.getValue())}));
if (_rset.NextRow()) {
__c.Log(BA.NumberToString(_rset.GetInt("Scode"))+":"+BA.NumberToString(__c.Round(_slider1.getValue())));
_ayatno = (int) (__c.Round(_slider1.getValue()));
__c.CallSubDelayed3(ba,_main.getObject(),"ChangeSuraAya",(Object)(_rset.GetInt("Scode")),(Object)(_ayatno));
 };
_rset.Close();
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_sql1 = new anywheresoftware.b4j.objects.SQL();
_combo1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_slider1 = new anywheresoftware.b4j.objects.SliderWrapper();
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
public String  _combo1_selectedindexchanged(int _index,Object _value) throws Exception{
return "";
}
/**
 * Max is set from the chosen sura's ayatno before min and value are reset to 1. If no row matches,
 * the max keeps its previous value.
 */
public String  _combo1_valuechanged(Object _value) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset = null;
_rset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset = _sql1.ExecQuery2("SELECT * FROM SuraInfo WHERE subject=?",__c.ArrayToList(new Object[]{BA.ObjectToString(_value)}));
if (_rset.NextRow()) {
_slider1.setMaxValue(_rset.GetInt("ayatno"));
 };
_slider1.setMinValue(1);
_slider1.setValue(1);
// lbl1 is a fixed prefix followed by the rounded slider value, which is 1 right after the reset.
_lbl1.setText("\u0627\u0644\u0627\u064a\u0629 \u0631\u0642\u0645 "+BA.NumberToString(__c.Round(_slider1.getValue())));
// lbl2 is built from the subject and ayatno of the same row.
_lbl2.setText("\u0633\u0648\u0631\u0629 "+_rset.GetString("subject")+" \u0639\u062f\u062f \u0627\u064a\u0627\u062a\u0647\u0627 "+BA.NumberToString(_rset.GetInt("ayatno")));
_rset.Close();
return "";
}
/**
 * Rebuilds the combo list from the subject column in query order; with ORDER BY Scode, the first
 * item is the lowest code.
 */
public String  _fillview(String _strsql) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset = null;
_combo1.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _sql1.ExecQuery(_strsql);
while (_rs.NextRow()) {
_combo1.getItems().Add((Object)(_rs.GetString("subject")));
 }
;
_rs.Close();
_combo1.setSelectedIndex((int) (0));
// the slider starts with the first sura
_rset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Scode 1 is read directly rather than from the selected item. The labels therefore match the
// first list item only when that item has Scode 1.
_rset = _sql1.ExecQuery("SELECT * FROM SuraInfo WHERE Scode=1");
if (_rset.NextRow()) {
_slider1.setMaxValue(_rset.GetInt("ayatno"));
 };
_slider1.setMinValue(1);
_slider1.setValue(1);
_lbl1.setText("\u0627\u0644\u0627\u064a\u0629 \u0631\u0642\u0645 "+BA.NumberToString(__c.Round(_slider1.getValue())));
_lbl2.setText("\u0633\u0648\u0631\u0629 "+_rset.GetString("subject")+" \u0639\u062f\u062f \u0627\u064a\u0627\u062a\u0647\u0627 "+BA.NumberToString(_rset.GetInt("ayatno")));
_rset.Close();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_ba);
// A 405 by 110 window. The combo, slider, labels and button used here come from the SelectAya
// layout loaded into its root pane.
_frm.Initialize(ba,"frm",(double) (405),(double) (110));
_frm.SetOwner(_mainform);
_frm.getRootPane().LoadLayout(ba,"SelectAya");
_sql1.InitializeSQLite(__c.File.getDirApp(),"data/qmain.ayt",__c.True);
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
// The background is bk1.jpg from the assets folder, referenced by its URI inside inline CSS.
_frm.getRootPane().setStyle("-fx-background-image:url('"+__c.File.GetUri(__c.File.getDirAssets(),"bk1.jpg")+"');");
_frm.Show();
_combo1.setStyle("-fx-font-size: 20;");
_lbl1.setTextColor(_fx.Colors.Yellow);
_lbl2.setTextColor(_fx.Colors.Yellow);
// The list is filled only after the form is shown and styled.
_fillview("SELECT * FROM SuraInfo ORDER BY Scode");
return "";
}
/**
 * Only the verse label follows the slider. Its value is read back and rounded, so 3.4 shows 3.
 */
public String  _slider1_valuechange(double _newvalue) throws Exception{
_lbl1.setText("\u0627\u0644\u0627\u064a\u0629 \u0631\u0642\u0645 "+BA.NumberToString(__c.Round(_slider1.getValue())));
return "";
}
/**
 * Sets the sender first, then answers only SHOW; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
}
