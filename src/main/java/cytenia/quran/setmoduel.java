/*
 * Holds the program's shared settings as static fields, reset to their defaults by
 * _process_globals. Everything here is static, so every module that reads or writes these fields
 * sees the same values. Loading the class creates the module's FxBA runtime object and registers
 * its methods. Only under a shell runtime does loading also raise the SHELL and CREATE events.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class setmoduel {
    public static setmoduel mostCurrent = new setmoduel();
    public static BA ba;
    static {
        // Runs once, when the class loads. The third argument is null because no instance is
        // attached, unlike showmax, which passes this.
        ba = new FxBA("cytenia.quran", "cytenia.quran.setmoduel", null);
        // Registers this class's methods so the runtime can look them up and call them by name.
        ba.loadHtSubs(setmoduel.class);
        // Only a runtime whose class name ends in ShellBA gets the SHELL and CREATE events. In a
        // normal run neither event is raised here.
        if (ba.getClass().getName().endsWith("ShellBA")) 
        {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "cytenia.quran.setmoduel", ba);
        }
	}
    /**
     * Hands back the Class object rather than mostCurrent, so callers get the type itself and not
     * an instance.
     */
    public static Class<?> getObject() {
		return setmoduel.class;
	}
    
    /**
     * This field and the module references below stay null in the code shown; nothing here assigns
     * them.
     */
    public static anywheresoftware.b4a.keywords.Common __c = null;
public static String _quranpath = "";
public static boolean _dlfirst = false;
public static String _ayatpath = "";
public static String _audiopath = "";
public static String _soundsource = "";
public static boolean _showdownload = false;
public static String _downaudiopath = "";
public static String _downsoundsource = "";
public static String _rectname = "";
public static String _rectnamesource = "";
public static int _optioncounter = 0;
public static String _subjectreturn = "";
public static String _subjectreturntext = "";
public static int _translangid = 0;
public static String _translangshort = "";
public static String _translang = "";
public static int _fromsura = 0;
public static int _fromaya = 0;
public static int _tosura = 0;
public static int _toaya = 0;
public static int _ayarepate = 0;
public static int _ayawait = 0;
public static int _partrepate = 0;
public static boolean _playpartnow = false;
public static int _selectstate = 0;
public static int _pagesource = 0;
public static String _rasavepath = "";
public static boolean _rotateme = false;
public static boolean _playbismillah = false;
public static boolean _readkataminprogress = false;
public static int _katmapstart = 0;
public static int _katmapend = 0;
public static int _katamadayid = 0;
public static String _katmainfo = "";
public static int _katmadayshowid = 0;
public static int _katmadayshowtype = 0;
public static int _langmod = 0;
public static b4j.example.dateutils _dateutils = null;
public static b4j.example.cssutils _cssutils = null;
public static cytenia.quran.main _main = null;
public static cytenia.quran.mycode _mycode = null;
public static cytenia.quran.dbutils _dbutils = null;
public static cytenia.quran.statemanager _statemanager = null;
public static cytenia.quran.httputils2service _httputils2service = null;
public static cytenia.quran.xuiviewsutils _xuiviewsutils = null;
public static cytenia.quran.b4xcollections _b4xcollections = null;
/**
 * Resets each setting to its default and returns an empty string. Numbers become 0, booleans false
 * and strings empty, with one exception.
 */
public static String  _process_globals() throws Exception{
_quranpath = "";
_dlfirst = false;
_ayatpath = "";
_audiopath = "";
_soundsource = "";
_showdownload = false;
_downaudiopath = "";
_downsoundsource = "";
_rectname = "";
_rectnamesource = "";
_optioncounter = 0;
_subjectreturn = "";
_subjectreturntext = "";
_translangid = 0;
_translangshort = "";
_translang = "";
_fromsura = 0;
_fromaya = 0;
_tosura = 0;
_toaya = 0;
_ayarepate = 0;
_ayawait = 0;
_partrepate = 0;
_playpartnow = false;
_selectstate = 0;
_pagesource = 0;
_rasavepath = "";
_rotateme = false;
_playbismillah = false;
_readkataminprogress = false;
_katmapstart = 0;
_katmapend = 0;
_katamadayid = 0;
_katmainfo = "";
_katmadayshowid = 0;
_katmadayshowtype = 0;
// _langmod is the one value reset to 1, while its declaration starts it at 0. Its value therefore
// differs depending on whether this method has run.
_langmod = 1;
return "";
}
}
