// Stand-in for B4J's dateutils library module: the program only runs its process globals.
package b4j.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
