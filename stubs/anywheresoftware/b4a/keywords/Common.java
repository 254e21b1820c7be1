// Stand-in for the B4J runtime's keywords (Common): logging, numbers, delayed calls, Sleep and Wait For.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static final Object Null = null;
	public static final File File = new File();
	public static double Density = 1;
	private static final ScheduledExecutorService timers = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "b4j-sleep");
		t.setDaemon(true);
		return t;
	});

	public static void setDensity(double dpi) {
		Density = 1;
	}

	public static void Log(String s) {
		System.out.println(s);
	}

	public static void LogDebug(String s) {
		System.out.println(s);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static String GetSystemProperty(String key, String defaultValue) {
		return System.getProperty(key, defaultValue);
	}

	public static void ExitApplication() {
		System.exit(0);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
		return l;
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		CallSubDelayed3(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		CallSubDelayed3(ba, component, sub, new Object[] {arg});
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		CallSubDelayed3(ba, component, sub, new Object[] {arg1, arg2});
	}

	private static void CallSubDelayed3(BA ba, Object component, String sub, Object[] args) {
		Platform.runLater(() -> {
			try {
				BA.of(component).raiseEvent(null, sub, args);
			} catch (Exception e) {
				BA.printException(e, true);
			}
		});
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.waitFor(event, ba, rs, sender);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		timers.schedule(() -> Platform.runLater(() -> BA.resume(ba, rs, null)), Math.max(0, milliseconds), TimeUnit.MILLISECONDS);
	}
}
