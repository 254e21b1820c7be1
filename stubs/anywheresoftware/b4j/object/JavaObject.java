// Stand-in for B4J's JavaObject: calls a public method of the wrapped object by name, through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] args) throws Exception {
		int n = args == null ? 0 : args.length;
		for (Method m : getObject().getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == n) {
				boolean fits = true;
				for (int i = 0; i < n; i++)
					fits &= args[i] == null || box(m.getParameterTypes()[i]).isInstance(args[i]);
				if (fits)
					return m.invoke(getObject(), args);
			}
		throw new NoSuchMethodException(name);
	}

	private static Class<?> box(Class<?> c) {
		return c.isPrimitive() ? java.lang.invoke.MethodType.methodType(c).wrap().returnType() : c;
	}
}
