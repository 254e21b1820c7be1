/*
 * Keeps the program's settings in one static map backed by a properties file in the program's
 * folder. Each accessor loads the file on first use, and _savesettings writes the whole map back.
 * Keys are lowercased on both write and read, so Theme and theme are the same setting.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;

public class statemanager {
	public static statemanager mostCurrent = new statemanager();
	public static BA ba = new FxBA("cytenia.quran", "cytenia.quran.statemanager", null);
	static {
		ba.loadHtSubs(statemanager.class);
	}
	public static Class<?> getObject() {
		return statemanager.class;
	}

public static anywheresoftware.b4a.keywords.Common __c = null;
public static Map _settings = null;
public static String _settingsfilename = "";
public static String  _process_globals() throws Exception{
// The map is left uninitialized, which is how _loadsettings knows that nothing has been loaded
// yet.
_settings = new Map();
_settingsfilename = "settings.properties";
return "";
}
// the settings are read from the program's folder the first time they are needed
public static String  _loadsettings() throws Exception{
if (_settings.IsInitialized()) {
return "";}
// A missing file gives an empty map, so defaults are returned until a value is set; changes stay
// in memory until _savesettings.
if (File.Exists(File.getDirApp(),_settingsfilename)) {
_settings = File.ReadMap(File.getDirApp(),_settingsfilename);
 }else {
_settings.Initialize();
 };
return "";
}
public static String  _getsetting2(String _key,String _defaultvalue) throws Exception{
_loadsettings();
// A missing key gives null and so the default; any stored value comes back as text.
Object _v = _settings.Get((Object)(_key.toLowerCase()));
if (_v==null) {
return _defaultvalue;}
return BA.ObjectToString(_v);
}
public static String  _setsetting(String _key,String _value) throws Exception{
_loadsettings();
_settings.Put((Object)(_key.toLowerCase()),(Object)(_value));
return "";
}
public static String  _savesettings() throws Exception{
_loadsettings();
// Writes every entry, replacing the file.
File.WriteMap(File.getDirApp(),_settingsfilename,_settings);
return "";
}
}
