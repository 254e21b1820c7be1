package cytenia.quran;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;

/** Starts the program once, in the tests' own copy of its folder (the working directory), and drives it. */
abstract class ProgramTest {
	private static boolean started;
	/** How long a wait may take: room for the tones that recitation plays at their real length, aya after aya. */
	static final long LIMIT = 60000;

	@BeforeAll
	static void startProgram() throws Exception {
		// The flag is static and shared by every test class, so the program is launched only once
		// per run.
		if (started)
			return;
		started = true;
		// Written before launch, so the program opens at page 2, aya 2:6.
		Files.writeString(Path.of("settings.properties"), "lastpage=2\nlastsura=2\nlastaya=6\n");
		sql("meanings", "INSERT INTO meanings VALUES (2, 6, 'word', 'its meaning')");
		sql("meanings", "INSERT INTO muyassar VALUES (2, 6, 'muyassar of 2:6')");
		sql("katheer", "INSERT INTO katheer VALUES (2, 6, 'katheer of 2:6')");
		// launch blocks until the application exits, so it runs on its own thread.
		new Thread(() -> Application.launch(main.class)).start();
		// Waits for the bookmark button, which is used as the sign that the main form is built.
		waitFor(() -> main._bmimgbt != null && main._bmimgbt.IsInitialized());
		fx(() -> {
			// Keeps the FX runtime alive when a test closes every window, including the main form.
			Platform.setImplicitExit(false);
			return null;
		});
		idle();
	}

	/** Runs on the FX thread and returns its result. */
	static <T> T fx(Callable<T> c) throws Exception {
		CompletableFuture<T> f = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable e) {
				f.completeExceptionally(e);
			}
		});
		// Caps each FX call at 20 seconds, so a blocked FX thread fails the test instead of
		// hanging it.
		return f.get(20, TimeUnit.SECONDS);
	}

	/** Lets the events the program posted run, and the ones they posted. */
	static void idle() throws Exception {
		// Each round trip queues behind the events posted so far. Several passes let handlers that
		// post further events finish too.
		for (int i = 0; i < 5; i++)
			fx(() -> null);
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + LIMIT;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	static void sql(String db, String statement) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:data/" + db + ".ayt"); Statement s = c.createStatement()) {
			s.executeUpdate(statement);
		}
	}

	static String query(String db, String query) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:data/" + db + ".ayt"); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery(query)) {
			// Returns the first column of the first row, or null when there are no rows.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/** Goes to the aya as the program's navigation does. */
	static void at(int sura, int aya) throws Exception {
		fx(() -> main._changesuraaya(sura, aya));
	}

	/** Waits until the condition, read on the FX thread, holds. */
	static void until(Callable<Boolean> c) throws Exception {
		waitFor(() -> {
			try {
				return fx(c);
			} catch (Exception e) {
				// Wrapped because BooleanSupplier cannot throw checked exceptions.
				throw new RuntimeException(e);
			}
		});
	}

	/** The view of the window with the id. */
	@SuppressWarnings("unchecked")
	static <T> T view(Window w, String id) {
		return (T) w.getScene().lookup("#" + id);
	}

	static void close(Window w) throws Exception {
		fx(() -> {
			((Stage) w).close();
			return null;
		});
	}

	/** Fires a mouse event at a point of the node. */
	static void mouse(Node n, EventType<MouseEvent> type, MouseButton button, double x, double y) throws Exception {
		fx(() -> {
			javafx.geometry.Point2D p = n.localToScene(x, y);
			Event.fireEvent(n, new MouseEvent(type, p.getX(), p.getY(), 0, 0, button, 1, false, false, false, false,
					button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY, false, false, true, null));
			return null;
		});
		idle();
	}

	static void click(Node n) throws Exception {
		mouse(n, MouseEvent.MOUSE_PRESSED, MouseButton.PRIMARY, 1, 1);
		mouse(n, MouseEvent.MOUSE_RELEASED, MouseButton.PRIMARY, 1, 1);
		mouse(n, MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY, 1, 1);
	}

	/** Presses toolbar button i (the transparent button over its image), as a user does. */
	static void toolbar(int i) throws Exception {
		click(find(main._frm.stage.getScene().getRoot(), javafx.scene.control.Button.class, i));
	}

	/** The first node of the type under the parent, with the tag when one is given. */
	static <T extends Node> T find(Parent p, Class<T> type, Object tag) {
		for (Node n : p.getChildrenUnmodifiable()) {
			if (type.isInstance(n) && (tag == null || tag.equals(n.getUserData())))
				return type.cast(n);
			if (n instanceof Parent) {
				T t = find((Parent) n, type, tag);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** The newest window that is showing, other than the main form. */
	static Window newestWindow() throws Exception {
		return fx(() -> {
			Window w = null;
			// Keeps the last match in the list, skipping the main form.
			for (Window x : Window.getWindows())
				if (x != main._frm.stage)
					w = x;
			return w;
		});
	}
}
