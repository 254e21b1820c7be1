// Stand-in for B4J's cssutils library module: the program only runs its process globals.
package b4j.example;

public class cssutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
