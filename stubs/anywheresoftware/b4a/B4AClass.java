// Stand-in for the B4J runtime's B4AClass: the base of class modules, holding their BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass {
		public BA ba;
	}
}
