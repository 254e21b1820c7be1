/*
 * Shows a small owned window where the user picks one of two reciters with a pair of radio
 * buttons. `_initialize` must run before `_show`. It builds the fields through `innerInitialize`,
 * loads the "SelectRec" layout, sets the texts and preselects an option from the stored "RectId"
 * setting. Pressing the button writes "RectId" and "AudioPath" through `statemanager`, persists
 * them, copies the path into `mycode._audiopath` and closes the window. The two change handlers
 * turn off the other option so only one stays selected.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class selectrect extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The `BA` is created only on the first call. The static `htSubs` map is filled once by
        // reflection on this class and then shared by every instance.
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.selectrect", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Either branch runs `_class_globals`, so `_frm` and the controls exist before
        // `_initialize` goes on to use them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.selectrect.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _op1 = null;
public anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper _op2 = null;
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
public String  _bt1_action() throws Exception{
// each reciter has its own audio folder
if (_op1.getSelected()) { 
// "RectId" is stored as the string "1" or "2", which is what `_initialize` compares against.
statemanager._setsetting("RectId",BA.NumberToString(1));
statemanager._setsetting("AudioPath","sound/");
 }else {
statemanager._setsetting("RectId",BA.NumberToString(2));
statemanager._setsetting("AudioPath","sound1/");
 };
statemanager._savesettings();
// The value just saved is read back, with "sound/" as the fallback, so the shared audio path
// matches the stored setting.
mycode._audiopath = statemanager._getsetting2("AudioPath","sound/");
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_op1 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
_op2 = new anywheresoftware.b4j.objects.ButtonWrapper.RadioButtonWrapper();
_bt1 = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _owner) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",215.0,160.0);
_frm.SetOwner(_owner);
_frm.getRootPane().LoadLayout(ba,"SelectRec");
_frm.setTitle("أختيار القارئ");
_op1.setText("الشيخ محمد صديق المنشاوى");
_op2.setText("الشيخ الحصرى");
_bt1.setText("حفظ وخروج");
_op1.setTextColor(_fx.Colors.Yellow);
_op2.setTextColor(_fx.Colors.Yellow);
// A missing "RectId" defaults to "1", so the first option is selected. Any stored value other than
// "1" selects the second.
if ((statemanager._getsetting2("RectId","1")).equals(BA.NumberToString(1))) { 
_op1.setSelected(anywheresoftware.b4a.keywords.Common.True);
 }else {
_op2.setSelected(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _op1_selectedchange(boolean _selected) throws Exception{
// keep the two options mutually exclusive
if (_selected) { 
_op2.setSelected(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _op2_selectedchange(boolean _selected) throws Exception{
// This mirrors the first option's handler: selecting this option clears the other.
if (_selected) { 
_op1.setSelected(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
_frm.getRootPane().setStyle(("-fx-background-image:url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk1.jpg")+"');"));
_frm.Show();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only "SHOW" is dispatched here. Any other name returns `SubNotFound`.
if (BA.fastSubCompare(sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
}
