/*
 * Writes a list of maps into a table with one INSERT per map, binding each map's values as
 * parameters.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

public class dbutils {
	public static dbutils mostCurrent = new dbutils();
	public static BA ba = new FxBA("cytenia.quran", "cytenia.quran.dbutils", null);
	static {
		ba.loadHtSubs(dbutils.class);
	}
	public static Class<?> getObject() {
		return dbutils.class;
	}

public static String  _process_globals() throws Exception{
return "";
}
// inserts each map of the list as a row: its keys are the columns
public static String  _insertmaps(SQL _sql,String _tablename,List _listofmaps) throws Exception{
// Each map builds its own column list, so maps in one list may carry different keys; an empty list
// runs no statement.
for (int _i = 0; _i < _listofmaps.getSize(); _i++) {
Map _m = new Map();
_m.setObject((Map.MyMap)(_listofmaps.Get(_i)));
StringBuilder _columns = new StringBuilder();
StringBuilder _values = new StringBuilder();
List _args = new List();
_args.Initialize();
for (Object _key : _m.getObject().keySet()) {
// One argument is added per key, so a non-empty argument list means a column is already written.
// Example: keys a and b give ([a], [b]) VALUES (?, ?).
if (_args.getSize()>0) {
_columns.append(", ");
_values.append(", ");
 };
_columns.append("[").append(BA.ObjectToString(_key)).append("]");
_values.append("?");
_args.Add(_m.Get(_key));
 }
_sql.ExecNonQuery2("INSERT INTO ["+_tablename+"] ("+_columns+") VALUES ("+_values+")",_args);
 }
return "";
}
}
