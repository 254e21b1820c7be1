// Stand-in for the B4J runtime's File: the program's folder (DirApp, the working directory) and the
// packaged assets (DirAssets, the class path folder Files/), read and written as B4J does.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirApp() {
		return System.getProperty("user.dir");
	}

	private static URL asset(String file) throws FileNotFoundException {
		URL u = File.class.getClassLoader().getResource("Files/" + file);
		if (u == null)
			throw new FileNotFoundException(file);
		return u;
	}

	public static InputStream OpenInputStream(String dir, String file) throws IOException {
		if (ASSETS.equals(dir))
			return asset(file).openStream();
		return new java.io.FileInputStream(new java.io.File(dir, file));
	}

	public static boolean Exists(String dir, String file) {
		if (ASSETS.equals(dir))
			return File.class.getClassLoader().getResource("Files/" + file) != null;
		return new java.io.File(dir, file).exists();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static String GetUri(String dir, String file) throws IOException {
		if (ASSETS.equals(dir))
			return asset(file).toExternalForm();
		return new java.io.File(dir, file).toURI().toString();
	}

	public static String ReadString(String dir, String file) throws IOException {
		try (InputStream in = OpenInputStream(dir, file)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static List ReadList(String dir, String file) throws IOException {
		List l = new List();
		l.setObject(new ArrayList<>(Files.readAllLines(new java.io.File(dir, file).toPath(), StandardCharsets.UTF_8)));
		return l;
	}

	public static void WriteList(String dir, String file, List list) throws IOException {
		ArrayList<String> lines = new ArrayList<>();
		for (Object o : list.getObject())
			lines.add(String.valueOf(o));
		Files.write(new java.io.File(dir, file).toPath(), lines, StandardCharsets.UTF_8);
	}

	public static anywheresoftware.b4a.objects.collections.Map ReadMap(String dir, String file) throws IOException {
		java.util.Properties p = new java.util.Properties();
		try (java.io.Reader r = Files.newBufferedReader(new java.io.File(dir, file).toPath(), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		m.getObject().putAll(p);
		return m;
	}

	public static void WriteMap(String dir, String file, anywheresoftware.b4a.objects.collections.Map map) throws IOException {
		java.util.Properties p = new java.util.Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		try (java.io.Writer w = Files.newBufferedWriter(new java.io.File(dir, file).toPath(), StandardCharsets.UTF_8)) {
			p.store(w, null);
		}
	}

	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper o = new OutputStreamWrapper();
		o.setObject(new java.io.FileOutputStream(new java.io.File(dir, file), append));
		return o;
	}

	/** Copies the input into the output and closes the input, as B4J does. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try (in) {
			in.transferTo(out);
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
