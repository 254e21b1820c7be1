/*
 * Drives the program's recitation and download features through its toolbar against a local sound
 * server, then checks the aya position, the playing flags, the saved settings and the files in the
 * download folder. The class setup copies tone files into a temporary folder, serves them, and
 * routes the program's HTTP through that server as a proxy, so any aya outside the copied set
 * fails to load. Every test starts with the download folder emptied and ends by pressing stop and
 * hiding every window except the main stage, so no playback or dialog carries over into the next
 * test. The trace helper turns a passage run into a list of states that can be compared.
 */
package cytenia.quran;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Popup;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import soundserver.SoundServer;

/** Recitation (buttons 1-4, 13 and 15) against the sound server's stand-in, which serves 1:1-1:7 and 114:6. */
class RecitationTest extends ProgramTest {
	/**
	 * Tone files are copied to the server under six-digit names: three digits for the sura, then
	 * three for the aya, as in 001001.mp3 for 1:1.
	 */
	static final Path TONES = Path.of("../../stubs/sound/Hudhaify_64kbps");
	static HttpServer server;
	static Path folder;

	@BeforeAll
	static void startServer() throws Exception {
		// Only the last element of the sound source's path is kept as the served folder's name,
		// and the server gets that folder's parent as its root, so a request for that folder plus
		// a file name finds the copy.
		Path served = Files.createTempDirectory("served").resolve(Path.of(URI.create(setmoduel._soundsource).getPath()).getFileName());
		Files.createDirectories(served);
		// The name is built as text, so this only holds for a one-digit aya: a = 1 gives
		// 001001.mp3 and a = 7 gives 001007.mp3.
		for (int a = 1; a <= 7; a++)
			Files.copy(TONES.resolve("00100" + a + ".mp3"), served.resolve("00100" + a + ".mp3"));
		// 114:6 gets the tone of 1:1, so the wrap from sura 114 has a served aya between the local
		// 114:5 and sura 1.
		Files.copy(TONES.resolve("001001.mp3"), served.resolve("114006.mp3"));
		// Port 0 lets the system pick a free port, which is then read back for the proxy setting.
		server = SoundServer.start(0, served.getParent().toFile());
		// Java's URL connections send plain http requests through http.proxyHost, so they reach
		// the local server whatever host they name.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		folder = Path.of(setmoduel._audiopath);
	}

	@AfterAll
	static void stopServer() throws Exception {
		server.stop(0);
		at(2, 6);
	}

	@BeforeEach
	void emptyTheFolder() throws Exception {
		// Runs before each test so that files() starts from an empty list; it deletes only direct
		// entries, so a subfolder that is not empty would make Files.delete throw.
		for (String f : files())
			Files.delete(folder.resolve(f));
	}

	@AfterEach
	void stopAndClose() throws Exception {
		// Stop is pressed first, so no aya is left playing into the next test.
		toolbar(4);
		fx(() -> {
			// The list is copied because hiding a window removes it from Window.getWindows while
			// the loop walks it.
			for (Window w : new ArrayList<>(Window.getWindows()))
				if (w != main._frm.stage)
					w.hide();
			return null;
		});
	}

	@Test
	void playStreamsTheAyatOneAfterAnother() throws Exception {
		at(1, 1);
		toolbar(1);
		// 1:1 to 1:7 are served, 2:1 is not: playback goes on to it and waits there
		waitFor(() -> mycode._suraid == 2 && mycode._ayaid == 1);
		// Nothing is written to the folder, because streamed ayat are not kept while download
		// before play is off.
		assertTrue(main._iplaynow);
		assertEquals(List.of(), files());
	}

	@Test
	void stopStopsAndWhilePlayingOnlyPlayStopAndNextPageAct() throws Exception {
		at(1, 1);
		toolbar(1);
		waitFor(() -> mycode._ayaid > 1);
		toolbar(4);
		assertFalse(main._iplaynow);
		int aya = mycode._ayaid;
		// The pause gives playback time to advance if it were still running, so an unchanged aya
		// proves stop took effect.
		Thread.sleep(300);
		assertEquals(aya, mycode._ayaid);
		// played on to 2:1, which the server lacks, it stays playing there
		toolbar(1);
		waitFor(() -> mycode._suraid == 2);
		int page = mycode._pageid;
		Window before = newestWindow();
		// Every button except play, stop and next page (1, 4 and 5) is pressed while playing; none
		// may open a window or turn the page.
		for (int b : new int[] {2, 3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15})
			toolbar(b);
		assertSame(before, newestWindow());
		assertEquals(page, mycode._pageid);
		// Next page still acts while playing: the page goes from p to p + 1.
		toolbar(5);
		assertEquals(page + 1, mycode._pageid);
		toolbar(4);
		// After stop, button 7 opens a window again.
		toolbar(7);
		assertNotSame(before, newestWindow());
	}

	@Test
	void playUpToRefusesATargetNotAfterTheCurrentAyaAndStopsAfterIt() throws Exception {
		at(1, 2);
		// The dialog's slider1 sets the last aya; 2 is not after the current 1:2, so a popup shows
		// and playback does not start.
		toolbar(2);
		Window w = newestWindow();
		set(w, "slider1", 2);
		click(view(w, "bt1"));
		assertTrue(newestWindow() instanceof Popup);
		assertFalse(main._iplaynow);
		set(w, "slider1", 4);
		click(view(w, "bt1"));
		assertFalse(w.isShowing());
		// The dialog has closed and playback ends by itself; after 300 ms more it must still stand
		// at 1:4, not 1:5.
		waitFor(() -> !main._iplaynow);
		Thread.sleep(300);
		assertEquals("1:4", mycode._suraid + ":" + mycode._ayaid);
	}

	@Test
	void passageChoicesAreSavedAndItsSecondButtonStopsIt() throws Exception {
		// Passage 1:1 to 1:7 with combo indexes 20, 3 and 3; the settings file holds these indexes
		// as they are, with toaya 7 taken from the slider.
		Window w = passage(7, 20, 3, 3);
		click(view(w, "bt1"));
		// A running wait timer marks the pause between two repeats.
		waitFor(() -> main._waittimer.getEnabled());
		String settings = Files.readString(Path.of("settings.properties"));
		for (String s : new String[] {"fromsura=1", "fromaya=1", "tosura=1", "toaya=7", "ayarepate=20", "ayawait=3", "partrepate=3"})
			assertTrue(settings.contains(s), s);
		// Play during the wait plays the aya again, with no wait left running to cut it short
		toolbar(1);
		assertFalse(main._waittimer.getEnabled());
		assertTrue(main._iplaynow);
		waitFor(() -> main._waittimer.getEnabled());
		// stopped during the wait between two repeats, it stays stopped
		click(view(w, "bt2"));
		assertFalse(mycode._playpartnow);
		int aya = mycode._ayaid, repeats = main._repatecounter;
		// Sleeping past the timer's interval shows that no tick fired after stop: the repeat
		// counter and the aya are unchanged.
		Thread.sleep(main._waittimer.getInterval() + 300);
		assertEquals(repeats, main._repatecounter);
		assertFalse(main._iplaynow);
		assertEquals(aya, mycode._ayaid);
	}

	@Test
	void downloadBeforePlayIsSavedAndFetchesTheAyatIntoTheFolder() throws Exception {
		toolbar(15);
		Window w = newestWindow();
		click(view(w, "checkbox1"));
		click(view(w, "btclose"));
		assertFalse(w.isShowing());
		// Closing the dialog writes the choice to settings.properties in the working directory.
		assertTrue(Files.readString(Path.of("settings.properties")).contains("savebplay=true"));
		// played up to 1:3 (button 2), so that no download is left running after it
		at(1, 1);
		toolbar(2);
		w = newestWindow();
		set(w, "slider1", 3);
		click(view(w, "bt1"));
		waitFor(() -> mycode._ayaid == 3 && !main._iplaynow);
		// With download before play on, each played aya is kept: playing 1:1 to 1:3 leaves three
		// files.
		assertEquals(List.of("001001.mp3", "001002.mp3", "001003.mp3"), files());
		toolbar(15);
		w = newestWindow();
		assertTrue(((CheckBox) view(w, "checkbox1")).isSelected());
		// The box is cleared again, because other tests expect streamed ayat to leave no files.
		click(view(w, "checkbox1"));
		click(view(w, "btclose"));
		assertFalse(setmoduel._dlfirst);
	}

	@Test
	void downloadManagerDownloadsASuraWithProgressGoesOnStopsAndSaysWhy() throws Exception {
		toolbar(13);
		Window w = newestWindow();
		// The rows fill in after the window shows, so the test waits until sura 1's label exists.
		until(() -> info(w, 1) != null);
		assertEquals("نسبة التحميل 0 %", fx(() -> info(w, 1).getText()));
		// a second click while the first aya downloads stops the download after it
		fx(() -> {
			for (int i = 0; i < 2; i++)
				Event.fireEvent(info(w, 1), clicked());
			return null;
		});
		// One of sura 1's seven ayat is done: 1 / 7 = 14.3 %, shown as 14 %.
		until(() -> info(w, 1).getText().equals("نسبة التحميل 14 %"));
		assertEquals(List.of("001001.mp3"), files());
		// the rest of sura 1, then sura 2, which the server lacks
		click(fx(() -> info(w, 1)));
		until(() -> message().contains("خطأ في التحميل"));
		// Ayat 2 to 7 bring the file count to seven and sura 1 to 100 %, while sura 2's row stays
		// at 0 %.
		assertEquals(7, files().size());
		assertEquals("نسبة التحميل 100 %", fx(() -> info(w, 1).getText()));
		assertEquals("نسبة التحميل 0 %", fx(() -> info(w, 2).getText()));
		Window error = newestWindow();
		fx(() -> {
			error.hide();
			return null;
		});
		// Clicking sura 1 again finds all its files present and gives a message instead of
		// downloading.
		click(fx(() -> info(w, 1)));
		until(() -> message().contains("جميع ملفات هذة السورة محملة"));
	}

	@Test
	void downloadManagerGoesOnPastSurasAlreadyDownloadedToRowsNotYetFilled() throws Exception {
		// The well-known aya counts of suras 2 to 7, which come to 1153 files in all.
		int[] ayat = {286, 200, 176, 120, 165, 206};
		// Empty files under every aya name of suras 2 to 7 make those suras count as already
		// downloaded.
		for (int s = 2; s <= 7; s++)
			for (int a = 1; a <= ayat[s - 2]; a++)
				Files.createFile(folder.resolve(String.format(Locale.ROOT, "%03d%03d.mp3", s, a)));
		toolbar(13);
		Window w = newestWindow();
		until(() -> info(w, 1) != null);
		// sura 1, then suras 2-7 at once, then sura 8, which the server lacks
		click(fx(() -> info(w, 1)));
		until(() -> message().contains("خطأ في التحميل"));
		emptyTheFolder();
	}

	@Test
	void eachAyaAndThenThePassageAreRepeatedAndItStopsAtItsEnd() throws Exception {
		// Passage 1:1 to 1:3 with each aya played twice (repeat index 1), no wait, and the whole
		// passage played twice.
		Window w = passage(3, 1, 0, 1);
		// Each aya shows first with one repeat left and then with none, as in 1:1 and then 1:0.
		List<String> once = List.of("1:1", "1:0", "2:1", "2:0", "3:1", "3:0");
		List<String> twice = new ArrayList<>(once);
		twice.addAll(once);
		assertEquals(twice, trace(view(w, "bt1")));
		// It ends on the passage's last aya with passage mode off.
		assertEquals(3, mycode._ayaid);
		assertFalse(mycode._playpartnow);
	}

	@Test
	void eachWaitIsTheAyaLengthTimesItsFactor() throws Exception {
		// Wait indexes 1, 2 and 3 scale the wait to 0.5, 1.0 and 1.5 times the aya's length; index
		// 0 has no wait.
		String[] factor = {null, "0.5", "1.0", "1.5"};
		for (int wait = 0; wait < 4; wait++) {
			Window w = passage(2, 0, wait, 0);
			// With index 2, an aya of 4000 ms gives a 4000 ms timer and the entry 1:0:1.0; a pause
			// is expected after aya 1 only, not after aya 2, the passage's last.
			assertEquals(wait == 0 ? List.of("1:0", "2:0") : List.of("1:0", "1:0:" + factor[wait], "2:0"), trace(view(w, "bt1")));
		}
	}

	@Test
	void playsALocalAyaWithoutTheServerAndWrapsFrom114To1TurningThePage() throws Exception {
		// Only 114:5 is on disk, with a different tone; 114:6 comes from the server.
		Files.copy(TONES.resolve("001002.mp3"), folder.resolve("114005.mp3"));
		at(114, 5);
		assertEquals(604, mycode._pageid);
		// Playback goes through 114:5 and 114:6, wraps to sura 1's served ayat and waits at 2:1.
		toolbar(1);
		waitFor(() -> mycode._suraid == 2 && mycode._ayaid == 1);
		assertEquals(1, mycode._pageid);
		// The local file is played where it lies, and no streamed aya is added next to it.
		assertEquals(List.of("114005.mp3"), files());
	}

	/** Opens the passage dialog (button 3) with the choices for 1:1 to 1:to. */
	static Window passage(int to, int ayaRepeat, int wait, int passageRepeat) throws Exception {
		// Button 3 opens the dialog; slider2 takes the last aya, while the three combos take item
		// indexes, not shown values.
		toolbar(3);
		Window w = newestWindow();
		set(w, "slider2", to);
		set(w, "combo3", ayaRepeat);
		set(w, "combo4", wait);
		set(w, "combo5", passageRepeat);
		return w;
	}

	/** Clicks start, then returns the states while it plays: aya:repeats left, and :wait/aya length while it waits. */
	static List<String> trace(Node start) throws Exception {
		List<String> l = new ArrayList<>();
		fx(() -> {
			Event.fireEvent(start, clicked());
			return null;
		});
		// Polls every millisecond for at most LIMIT ms. A state is recorded only when it differs
		// from the last one recorded, so a state that returns after another is recorded again. The
		// first read that is not playing, once something has been recorded, ends the trace.
		for (long end = System.currentTimeMillis() + LIMIT; System.currentTimeMillis() < end; Thread.sleep(1)) {
			// All fields are read in one FX task so they belong to the same moment; a 1500 ms
			// interval over a 1000 ms aya gives :1.5.
			String s = fx(() -> !main._iplaynow ? "" : mycode._ayaid + ":" + main._repatecounter + (main._waittimer.getEnabled()
					? String.format(Locale.ROOT, ":%.1f", main._waittimer.getInterval() / main._nowplayduration) : ""));
			if (s.isEmpty() && !l.isEmpty())
				break;
			if (!s.isEmpty() && (l.isEmpty() || !s.equals(l.get(l.size() - 1))))
				l.add(s);
		}
		return l;
	}

	static MouseEvent clicked() {
		// A single primary click with no modifier keys or buttons held; the last flag marks the
		// mouse as still since the press.
		return new MouseEvent(MouseEvent.MOUSE_CLICKED, 1, 1, 0, 0, MouseButton.PRIMARY, 1, false, false, false, false, false, false,
				false, false, false, true, null);
	}

	static List<String> files() throws Exception {
		try (Stream<Path> s = Files.list(folder)) {
			// Sorted, so lists compare by content and not by directory order.
			return s.map(p -> p.getFileName().toString()).sorted().toList();
		}
	}

	static void set(Window w, String id, int v) throws Exception {
		fx(() -> {
			Node n = w.getScene().lookup("#" + id);
			// Any node that is not a Slider is cast to a ComboBox, and v is then an item index.
			if (n instanceof Slider)
				((Slider) n).setValue(v);
			else
				((ComboBox<?>) n).getSelectionModel().select(v);
			return null;
		});
	}

	/** The progress label on the download manager's row of the sura. */
	static Label info(Window w, int sura) {
		// A row is found by its sura number label, and its progress label is a sibling; gives null
		// until the rows exist.
		for (Node n : w.getScene().getRoot().lookupAll("#silbls3"))
			if (((Label) n).getText().equals("" + sura))
				return (Label) n.getParent().lookup("#lblinfo");
		return null;
	}

	/** The text of the newest message box that shows, on the FX thread. */
	static String message() {
		String t = "";
		// The last dialog in window order wins; the result is empty when no dialog shows.
		for (Window w : Window.getWindows())
			if (w.getScene().getRoot() instanceof DialogPane)
				t = ((DialogPane) w.getScene().getRoot()).getContentText();
		return t;
	}
}
