/*
 * Drives the program's dialogs as a user would and checks what each one shows and what it changes.
 * Most tests open a dialog with a toolbar button, take newestWindow as that dialog, and reach its
 * views by id. They act through fire, select, slide or click, each of which runs on the FX thread
 * and then idles so the handlers' posted work settles. The tests then assert on the window and on
 * the static fields of mycode, setmoduel and statemanager. Five test ayat inserted before all
 * tests give search known matches. Tests that move the reader end at 2:6, which the other test
 * classes expect.
 */
package cytenia.quran;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import javafx.concurrent.Worker;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.*;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.web.WebView;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DialogsTest extends ProgramTest {

	@BeforeAll
	static void ayat() throws Exception {
		// The columns hold an id, the sura, the aya, the sura name, the text shown, and the text
		// searched. The doubled quote in 905 is SQL escaping, so the stored text holds one
		// apostrophe. searchListsAndOpensAyat searches for that text to check that a quote in the
		// search box still finds the row.
		sql("qmain", "INSERT INTO Quran VALUES (901, 1, 1, 'الفاتحة', 'بِسْمِ اللَّهِ', 'بسم الله الرحمن الرحيم'),"
				+ " (902, 1, 3, 'الفاتحة', 'الرَّحْمَٰنِ الرَّحِيمِ', 'الرحمن الرحيم'), (903, 2, 1, 'البقرة', 'الم', 'الم'),"
				+ " (904, 2, 2, 'البقرة', 'ذَٰلِكَ', 'ذلك الكتاب لا ريب فيه'), (905, 2, 3, 'البقرة', 'سلام', 'قالوا سلام''ا عليكم')");
	}

	/** Leaves the reader where the other tests expect it. */
	@AfterAll
	static void back() throws Exception {
		at(2, 6);
	}

	/**
	 * Fires the control directly on the FX thread, with no mouse events. It then idles so the
	 * action's follow-up events run before the caller asserts.
	 */
	static void fire(ButtonBase b) throws Exception {
		fx(() -> {
			b.fire();
			return null;
		});
		idle();
	}

	/**
	 * Selecting by index runs the combo's selection listeners. The dialogs use those listeners to
	 * refill dependent views, such as the aya slider's range.
	 */
	static void select(ComboBox<?> c, int index) throws Exception {
		fx(() -> {
			c.getSelectionModel().select(index);
			return null;
		});
		idle();
	}

	static void slide(Slider s, double v) throws Exception {
		fx(() -> {
			s.setValue(v);
			return null;
		});
		idle();
	}

	/** The image view under the parent that shows the asset. */
	static ImageView image(Parent p, String asset) {
		for (Node n : p.getChildrenUnmodifiable()) {
			if (n instanceof ImageView && ((ImageView) n).getImage() != null && ((ImageView) n).getImage().getUrl().endsWith("/" + asset))
				return (ImageView) n;
			ImageView v = n instanceof Parent ? image((Parent) n, asset) : null;
			if (v != null)
				return v;
		}
		return null;
	}

	/**
	 * Throws if the id names no view or a view that is not Labeled.
	 */
	static String text(Window w, String id) {
		return ((Labeled) view(w, id)).getText();
	}

	@Test
	void enlargedTafsir() throws Exception {
		at(2, 6);
		// Pressing the maximize image opens a window whose title joins the tafsir label, the sura
		// name and the aya number.
		click(image(main._frm.stage.getScene().getRoot(), "maximize.png"));
		Stage w = (Stage) newestWindow();
		assertEquals(main._lbltafser.getText() + " البقرة أية رقم 6", w.getTitle());
		WebView web = view(w, "webview1");
		// The WebView loads its HTML asynchronously, so the body is read only after the load
		// worker reports SUCCEEDED. The expected text comes from the katheer row that ProgramTest
		// inserts.
		until(() -> web.getEngine().getLoadWorker().getState() == Worker.State.SUCCEEDED);
		assertTrue(fx(() -> (String) web.getEngine().executeScript("document.body.innerText")).contains("katheer of 2:6"));
		close(w);
	}

	@Test
	void settingsSaveDownloadBeforePlay() throws Exception {
		boolean first = setmoduel._dlfirst;
		// Two passes, first to the opposite of the current value and then back, so the setting
		// ends as it started. For example, with _dlfirst false, pass one expects an unticked box,
		// ticks it, and then expects "true" to be saved.
		for (boolean on : new boolean[] {!first, first}) {
			toolbar(15);
			Window w = newestWindow();
			CheckBox box = view(w, "checkbox1");
			assertEquals(!on, box.isSelected());
			fire(box);
			fire(view(w, "btclose"));
			assertFalse(w.isShowing());
			assertEquals(String.valueOf(on), statemanager._getsetting2("SaveBPlay", ""));
			assertEquals(on, setmoduel._dlfirst);
		}
	}

	@Test
	void suraListOpensTheSura() throws Exception {
		toolbar(7);
		Window w = newestWindow();
		// One row per sura. Each row's user data is its sura number, which lets find pick a sura
		// by tag.
		Pane rows = (Pane) find(w.getScene().getRoot(), ScrollPane.class, null).getContent();
		assertEquals(114, rows.getChildren().size());
		Pane baqara = find(rows, Pane.class, 2);
		assertEquals("Al-Baqarah", find(baqara, Label.class, null).getText());
		List<String> images = new ArrayList<>();
		for (Node n : baqara.getChildren())
			if (n instanceof ImageView)
				images.add(((ImageView) n).getImage().getUrl().replaceAll(".*/", ""));
		assertEquals(List.of("quran.png", "suraimg-sname_2.png", "madina.png"), images);
		click(find(rows, Pane.class, 3));
		assertEquals(List.of(3, 1), List.of(mycode._suraid, mycode._ayaid));
		assertFalse(w.isShowing());
	}

	/**
	 * Chooses the search mode by combo index, types the text and presses search. It returns the
	 * user data of every result row in display order, and each row's user data is its aya id. The
	 * rows are read on the FX thread, which owns the scene graph.
	 */
	static List<Object> search(Window w, int mode, String text) throws Exception {
		select(view(w, "cm1"), mode);
		fx(() -> {
			((TextField) view(w, "txt1")).setText(text);
			return null;
		});
		click(view(w, "bt1"));
		return fx(() -> {
			List<Object> ids = new ArrayList<>();
			for (Node n : ((Pane) ((ScrollPane) view(w, "scv")).getContent()).getChildrenUnmodifiable())
				ids.add(n.getUserData());
			return ids;
		});
	}

	@Test
	void searchListsAndOpensAyat() throws Exception {
		toolbar(9);
		Window w = newestWindow();
		List<Object> found = search(w, 0, "الرحمن");
		assertTrue(found.containsAll(List.of(901, 902)));
		assertFalse(found.contains(903));
		Pane row = find((Pane) ((ScrollPane) view(w, "scv")).getContent(), Pane.class, 902);
		List<String> texts = new ArrayList<>();
		for (Node n : row.getChildren())
			texts.add(((Label) n).getText());
		assertEquals(List.of("الرَّحْمَٰنِ الرَّحِيمِ", "سورة الفاتحة الاية رقم 3"), texts);
		// An empty query returns the same list as the previous search, so the earlier results stay
		// in place.
		assertEquals(found, search(w, 0, ""));
		assertTrue(search(w, 0, "سلام'ا").contains(905));
		click(row);
		assertEquals(List.of(1, 3), List.of(mycode._suraid, mycode._ayaid));
		close(w);
	}

	@Test
	void searchModesMatchTheirWords() throws Exception {
		toolbar(9);
		Window w = newestWindow();
		// mode, text, the test's ayat it finds, then those it does not
		Object[][] cases = {
				{0, "حم", List.of(901, 902), List.of(903, 904)},
				{1, "الرحمن", List.of(901, 902), List.of(903, 904)},
				{1, "الم", List.of(903), List.of(901, 902, 904)},
				{1, "الرحم", List.of(), List.of(901, 902)},
				{2, "الرح", List.of(901, 902), List.of(903, 904)},
				{2, "حمن", List.of(), List.of(901, 902)},
				{3, "حمن", List.of(901, 902), List.of(903, 904)},
				{3, "الرح", List.of(), List.of(901, 902)}};
		for (Object[] c : cases) {
			List<Object> found = search(w, (Integer) c[0], (String) c[1]);
			assertTrue(found.containsAll((List<?>) c[2]), c[0] + " " + c[1]);
			for (Object id : (List<?>) c[3])
				assertFalse(found.contains(id), c[0] + " " + c[1] + " " + id);
		}
		close(w);
	}

	@Test
	void goToSuraAndAya() throws Exception {
		toolbar(12);
		Window w = newestWindow();
		// Combo index is the sura number minus one, so index 2 is sura 3.
		select(view(w, "combo1"), 2);
		slide(view(w, "slider1"), 104);
		assertEquals("الاية رقم 104", text(w, "lbl1"));
		click(view(w, "bt1"));
		assertEquals(List.of(3, 104), List.of(mycode._suraid, mycode._ayaid));
		assertFalse(w.isShowing());
	}

	@Test
	void sliderBoundFollowsTheSura() throws Exception {
		// Checks the go-to, play-to and passage dialogs in turn. The passage dialog has two combo
		// and slider pairs, so both are checked.
		for (int bt : new int[] {12, 2, 3}) {
			toolbar(bt);
			Window w = newestWindow();
			for (String n : bt == 3 ? new String[] {"1", "2"} : new String[] {"1"}) {
				Slider s = view(w, "slider" + n);
				assertEquals(7, s.getMax());
				for (int[] sura : new int[][] {{2, 286}, {108, 3}}) {
					// The slider is moved off 1 first, so the check shows that changing the sura
					// resets the value to 1. It also sets the range to 1 through the sura's aya
					// count, for example 286 for sura 2 and 3 for sura 108.
					slide(s, 3);
					select(view(w, "combo" + n), sura[0] - 1);
					assertEquals(List.of(1.0, (double) sura[1], 1.0), List.of(s.getMin(), s.getMax(), s.getValue()));
				}
			}
			if (bt != 3)
				assertEquals("سورة الكوثر عدد اياتها 3", text(w, "lbl2"));
			close(w);
		}
	}

	@Test
	void khatmDua() throws Exception {
		toolbar(14);
		Window w = newestWindow();
		Pane pane = view(w, "pane1");
		assertTrue(find(pane, ImageView.class, null).getImage().getUrl().endsWith("duaa.png"));
		// The pane's height is 2.87 times its width.
		assertEquals(pane.getPrefWidth() * 2.87, pane.getPrefHeight(), 1e-6);
		// A secondary-button click leaves the dialog open; only the primary click below closes it.
		mouse(pane, MouseEvent.MOUSE_CLICKED, MouseButton.SECONDARY, 5, 5);
		assertTrue(w.isShowing());
		click(pane);
		assertFalse(w.isShowing());
	}

	@Test
	void playToPassesTheTarget() throws Exception {
		at(2, 6);
		toolbar(2);
		Window w = newestWindow();
		assertEquals(114, ((ComboBox<?>) view(w, "combo1")).getItems().size());
		// Index 1 with slider 7 targets 2:7, one aya after the current 2:6, which the dialog
		// accepts.
		select(view(w, "combo1"), 1);
		slide(view(w, "slider1"), 7);
		click(view(w, "bt1"));
		assertFalse(w.isShowing());
		assertEquals(List.of(2, 7, 0, 0, 0, true), List.of(mycode._tosura, mycode._toaya, mycode._ayarepate,
				mycode._ayawait, mycode._partrepate, mycode._playpartnow));
		toolbar(4); // its playback is not this test's: stop it
		assertFalse(main._iplaynow || mycode._playpartnow);
		at(2, 6);
	}

	@Test
	void playToRefusesATargetNotAfterTheCurrentAya() throws Exception {
		at(2, 6);
		int before = mycode._tosura;
		toolbar(2);
		Window w = newestWindow();
		// The rejected targets are the current aya itself, the aya before it, and an aya in an
		// earlier sura. Each one shows a toast owned by the dialog and leaves the dialog open and
		// _tosura unchanged.
		for (int[] target : new int[][] {{2, 6}, {2, 5}, {1, 7}}) {
			select(view(w, "combo1"), target[0] - 1);
			slide(view(w, "slider1"), target[1]);
			click(view(w, "bt1"));
			Window toast = newestWindow();
			assertSame(w, ((Popup) toast).getOwnerWindow());
			assertEquals("الموضع الذى تم اختيارة قبل الموضع الحالى فى الصفحة الرئيسية",
					((Label) ((Popup) toast).getContent().get(0)).getText());
			assertTrue(w.isShowing());
			assertEquals(before, mycode._tosura);
		}
		close(w);
	}

	@Test
	void passageChoicesAreSaved() throws Exception {
		toolbar(3);
		Window w = newestWindow();
		assertEquals(114, ((ComboBox<?>) view(w, "combo2")).getItems().size());
		assertEquals(21, ((ComboBox<?>) view(w, "combo3")).getItems().size());
		assertEquals(4, ((ComboBox<?>) view(w, "combo4")).getItems().size());
		select(view(w, "combo1"), 1);
		slide(view(w, "slider1"), 3);
		select(view(w, "combo2"), 1);
		slide(view(w, "slider2"), 9);
		select(view(w, "combo3"), 2);
		select(view(w, "combo4"), 1);
		select(view(w, "combo5"), 3);
		click(view(w, "bt1"));
		click(view(w, "bt2"));
		// From the choices above: the sura combos store index plus one, for example index 1 gives
		// "2". The repeat and wait combos store their index, for example combo5 index 3 gives
		// PartRepate "3".
		String[] keys = {"FromSura", "FromAya", "ToSura", "ToAya", "AyaRepate", "AyaWait", "PartRepate"};
		List<String> saved = new ArrayList<>();
		for (String k : keys)
			saved.add(statemanager._getsetting2(k, ""));
		assertEquals(List.of("2", "3", "2", "9", "2", "1", "3"), saved);
		// Unlike play-to, saving a passage leaves _playpartnow false.
		assertEquals(List.of(2, 3, 2, 9, 2, 1, 3, false), List.of(mycode._fromsura, mycode._fromaya, mycode._tosura,
				mycode._toaya, mycode._ayarepate, mycode._ayawait, mycode._partrepate, mycode._playpartnow));
		close(w);
	}

	@Test
	void twoReciterChooser() throws Exception {
		// The current values are read first and written back at the end, so later tests keep the
		// original reciter.
		String id = statemanager._getsetting2("RectId", "1"), path = statemanager._getsetting2("AudioPath", "28");
		fx(() -> {
			// Built directly against main's BA and form on the FX thread, with no toolbar button.
			selectrect s = new selectrect();
			s._initialize(main.ba, main._frm);
			return s._show();
		});
		Window w = newestWindow();
		RadioButton op1 = view(w, "op1"), op2 = view(w, "op2");
		assertTrue(op1.isSelected());
		fire(op2);
		assertFalse(op1.isSelected());
		fire(view(w, "bt1"));
		assertFalse(w.isShowing());
		assertEquals(List.of("2", "sound1/", "sound1/"), List.of(statemanager._getsetting2("RectId", ""),
				statemanager._getsetting2("AudioPath", ""), mycode._audiopath));
		statemanager._setsetting("RectId", id);
		statemanager._setsetting("AudioPath", path);
		statemanager._savesettings();
	}

	@Test
	void smallReader() throws Exception {
		form2 f = new form2();
		fx(() -> {
			f._initialize(main.ba);
			return f._show();
		});
		Window w = newestWindow();
		Pane page = view(w, "spanel");
		// The page image is added after the window shows, so the test waits for it.
		until(() -> find(page, ImageView.class, null) != null);
		assertTrue(find(page, ImageView.class, null).getImage().getUrl().endsWith("img-1.png"));
		Parent root = w.getScene().getRoot();
		for (int i = 1; i <= 3; i++)
			assertTrue(find(root, ImageView.class, i).getImage().getUrl().endsWith("bt" + i + ".png"));
		assertTrue(root.getChildrenUnmodifiable().stream().anyMatch(n -> n instanceof Label && "التفسير".equals(((Label) n).getText())));
		assertNotNull(find((Pane) find(root, ScrollPane.class, null).getContent(), Label.class, null));
		mouse(find(root, ImageView.class, 3), MouseEvent.MOUSE_PRESSED, MouseButton.PRIMARY, 1, 1);
		Window list = newestWindow();
		assertNotSame(w, list);
		assertEquals(114, ((Pane) find(list.getScene().getRoot(), ScrollPane.class, null).getContent()).getChildren().size());
		close(list);
		// page 1 holds 1:1-7 and 2:1-4: 2:1 starts where 1:7 ends (y 424), 2:2 where 2:1 ends (y 464); each ends at x
		for (int[] a : new int[][] {{1, 424, 72}, {2, 464, 320}}) {
			// _showmyaya takes only the aya, so the sura is set first. For aya 1 the top is (424 -
			// 20) * yratio, that is 404 * yratio, and the left is 72 * xratio.
			mycode._suraid = 2;
			fx(() -> f._showmyaya(a[0]));
			assertEquals((a[1] - 20) * f._yratio, f._dpanel1.getTop(), 0.01);
			assertEquals(a[2] * f._xratio, f._dpanel2.getLeft(), 0.01);
		}
		close(w);
		at(2, 6);
	}
}
