// Stand-in for the B4J runtime's Map, over an insertion-ordered MyMap.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public void Clear() {
		getObject().clear();
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public BA.IterableList Keys() {
		List l = new List();
		l.setObject(new java.util.ArrayList<>(getObject().keySet()));
		return l;
	}
}
