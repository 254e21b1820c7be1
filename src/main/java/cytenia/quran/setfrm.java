/*
 * Shows a settings window with one checkbox bound to the boolean setting "SaveBPlay".
 * `_initialize` creates the 500 by 220 form and loads layout "3", and it must come before `_show`.
 * `_show` reloads the checkbox from the stored setting each time the window opens. The close
 * button stores the checkbox state, saves the settings, copies the value into `setmoduel._dlfirst`
 * and then closes the form.
 */
package cytenia.quran;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

public class setfrm extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The static `htSubs` cache is loaded by reflection only once and reused by later
        // instances.
        if (ba == null) {
            ba = new FxBA("cytenia.quran", "cytenia.quran.setfrm", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cytenia.quran.setfrm.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _checkbox1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btclose = null;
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
public String  _btclose_action() throws Exception{
// The boolean is stored as its string form, "true" or "false", and is turned back into a boolean
// by `ObjectToBoolean` when read.
statemanager._setsetting("SaveBPlay",BA.ObjectToString(_checkbox1.getChecked()));
statemanager._savesettings();
// The stored value is read back rather than taken from the checkbox, with `false` as the fallback
// when the key is missing.
setmoduel._dlfirst = BA.ObjectToBoolean(statemanager._getsetting2("SaveBPlay",BA.ObjectToString(false)));
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_checkbox1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btclose = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _owner) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",500.0,220.0);
_frm.SetOwner(_owner);
_frm.getRootPane().LoadLayout(ba,"3");
return "";
}
public String  _show() throws Exception{
_frm.SetFormStyle("UTILITY");
_frm.getRootPane().setStyle(("-fx-background-image:url('"+anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bk1.jpg")+"');"));
_frm.setTitle("ضبط التطبيق");
// The checkbox is refreshed on every show, so reopening the window reflects the last saved value,
// or unchecked if nothing was saved.
_checkbox1.setChecked(BA.ObjectToBoolean(statemanager._getsetting2("SaveBPlay",BA.ObjectToString(false))));
_frm.Show();
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// "SHOW" is the only name routed. Anything else reports `SubNotFound`.
if (BA.fastSubCompare(sub, "SHOW")) {
return _show();
}
return BA.SubDelegator.SubNotFound;
}
}
