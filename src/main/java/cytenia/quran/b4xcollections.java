/*
 * Loads the class's subs into a B4J FxBA runtime when the class loads and exposes the class
 * object; _process_globals has nothing to set and returns an empty string.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class b4xcollections {
	public static b4xcollections mostCurrent = new b4xcollections();
	public static BA ba = new FxBA("cytenia.quran", "cytenia.quran.b4xcollections", null);
	static {
		ba.loadHtSubs(b4xcollections.class);
	}
	public static Class<?> getObject() {
		return b4xcollections.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
