// Stand-in for the B4J runtime's BA (not served by any registry): event dispatch by sub name,
// resumable subs and the conversions the generated code calls. Written from its callers.
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import javafx.application.Platform;

public abstract class BA {
	public HashMap<String, Method> htSubs;
	public final Object module;
	public Class<?> moduleClass;
	public Exception lastException;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	private static final ArrayList<Object[]> waiting = new ArrayList<>();

	public BA(Object module) {
		this.module = module;
		if (module != null)
			moduleClass = module.getClass();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;
		public void resume(BA ba, Object[] result) throws Exception {
		}
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public void loadHtSubs(Class<?> c) {
		moduleClass = c;
		htSubs = new HashMap<>();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().toLowerCase(), m);
			}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey("_" + sub.toLowerCase());
	}

	/** The BA of a module: a class instance, or the class of a static module (main.getObject()). */
	public static BA of(Object component) throws Exception {
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		Field f = ((Class<?>) component).getField("ba");
		return (BA) f.get(null);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean prompt, String event, boolean throwErrorIfMissing, Object... params) {
		String name = event.toLowerCase();
		synchronized (waiting) {
			for (int i = 0; i < waiting.size(); i++) {
				Object[] w = waiting.get(i);
				if (w[0].equals(name) && w[2] == sender) {
					waiting.remove(i);
					resume((BA) w[1], (ResumableSub) w[3], params);
					return null;
				}
			}
		}
		Method m = htSubs == null ? null : htSubs.get("_" + name);
		if (m == null)
			return null;
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			Class<?>[] types = m.getParameterTypes();
			Object[] args = new Object[types.length];
			for (int i = 0; i < types.length && params != null && i < params.length; i++)
				args[i] = coerce(types[i], params[i]);
			return m.invoke(module, args);
		} catch (InvocationTargetException e) {
			printException(e.getCause(), true);
		} catch (Exception e) {
			printException(e, true);
		} finally {
			senderHolder.set(old);
		}
		return null;
	}

	/** Posts the event to the FX thread, as B4J does for the events of views and forms. */
	public void raiseEventFromUI(Object sender, String event, Object... params) {
		Platform.runLater(() -> raiseEvent(sender, event, params));
	}

	private static Object coerce(Class<?> type, Object v) {
		if (v instanceof Number) {
			Number n = (Number) v;
			if (type == double.class) return n.doubleValue();
			if (type == int.class) return n.intValue();
			if (type == long.class) return n.longValue();
			if (type == float.class) return n.floatValue();
		}
		return v;
	}

	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		synchronized (waiting) {
			waiting.add(new Object[] {event.toLowerCase(), ba, sender, rs});
		}
	}

	public static void resume(BA ba, ResumableSub rs, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			printException(e, true);
		}
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void printException(Throwable e, boolean print) {
		if (print)
			e.printStackTrace();
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
		return Enum.valueOf(c, name);
	}

	public static String NumberToString(int n) {
		return Integer.toString(n);
	}

	public static String NumberToString(long n) {
		return Long.toString(n);
	}

	public static String NumberToString(float n) {
		return NumberToString((double) n);
	}

	public static String NumberToString(double n) {
		if (n == Math.rint(n) && Math.abs(n) < 1e15)
			return Long.toString((long) n);
		return Double.toString(n);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (String.valueOf(test).equals(String.valueOf(values[i])))
				return i;
		}
		return -1;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static String TypeToString(Object o, boolean b) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				sb.append(f.getName());
			}
		}
		return sb.append(']').toString();
	}
}
