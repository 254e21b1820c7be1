/*
 * A static module with its own BA and sub table, whose only sub is an empty _process_globals.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class xuiviewsutils {
	public static xuiviewsutils mostCurrent = new xuiviewsutils();
	public static BA ba = new FxBA("cytenia.quran", "cytenia.quran.xuiviewsutils", null);
	static {
		ba.loadHtSubs(xuiviewsutils.class);
	}
	public static Class<?> getObject() {
		return xuiviewsutils.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
