/*
 * Runs each submitted job's request on a new thread of its own and reports the result back on the
 * JavaFX thread.
 */
package cytenia.quran;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class httputils2service {
	public static httputils2service mostCurrent = new httputils2service();
	public static BA ba = new FxBA("cytenia.quran", "cytenia.quran.httputils2service", null);
	static {
		ba.loadHtSubs(httputils2service.class);
	}
	public static Class<?> getObject() {
		return httputils2service.class;
	}

public static String  _process_globals() throws Exception{
return "";
}
// fetches the job's url off the FX thread, then completes the job on the FX thread
public static String  _submitjob(httpjob _job) throws Exception{
new Thread(() -> {
try {
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) new java.net.URL(_job._url).openConnection();
// Only status 200 counts as success; any other code, including other 2xx codes, leaves _success
// false and stores the reason phrase.
if (_con.getResponseCode()==200) {
try (java.io.InputStream _in = _con.getInputStream()) {
_job._data = _in.readAllBytes();
 }
_job._success = true;
 }else {
_job._errormessage = _con.getResponseMessage();
 };
 } catch (Exception e) {
// A bad URL or a network failure stores its text here; _success stays false.
_job._errormessage = e.toString();
 }
// Completion always runs, even after a failure. Exceptions from it are printed rather than
// rethrown.
javafx.application.Platform.runLater(() -> {
try {
_job._complete();
 } catch (Exception e) {
BA.printException(e, true);
 }
});
}).start();
return "";
}
}
