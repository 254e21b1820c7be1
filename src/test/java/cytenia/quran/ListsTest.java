/*
 * Opens each list dialog from its toolbar button and checks the rows' texts and pictures, and what
 * a click does to the reader's position, the saved settings, and the database. Each row is a Pane
 * that may be empty until the list fills it, so the helpers wait with filled, and scroll idles
 * after moving the bar. Bookmark data is written straight to qmain and lastpageslist.dat before a
 * list opens and deleted afterwards. Audio files created for the download list are removed in a
 * finally block.
 */
package cytenia.quran;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import javafx.scene.Node;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;

/** The list dialogs: reciters (button 10), parts (8), bookmarks (11) and the download list (13). */
class ListsTest extends ProgramTest {

	/** Opens the list of a toolbar button and waits for its first row to be filled. */
	static ScrollPane open(int button) throws Exception {
		toolbar(button);
		Window w = newestWindow();
		ScrollPane sp = fx(() -> find(w.getScene().getRoot(), ScrollPane.class, null));
		// waitFor polls from the test thread, and each check goes through fx.
		waitFor(() -> filled(sp, 0));
		return sp;
	}

	/** The list's rows: the item containers. */
	static List<Node> rows(ScrollPane sp) {
		return ((Pane) sp.getContent()).getChildren();
	}

	/**
	 * Returns false both when row i is missing or still empty and when the FX call throws. In
	 * either case waitFor keeps polling instead of failing.
	 */
	static boolean filled(ScrollPane sp, int i) {
		try {
			return fx(() -> rows(sp).size() > i && !((Pane) rows(sp).get(i)).getChildren().isEmpty());
		} catch (Exception e) {
			return false;
		}
	}

	/** The text of the view with the id in row i. */
	static String text(ScrollPane sp, int i, String id) throws Exception {
		// lookup searches the row's whole subtree. A missing id gives a NullPointerException.
		return fx(() -> ((Labeled) rows(sp).get(i).lookup("#" + id)).getText());
	}

	/** The picture of the b4ximageview with the id in row i. */
	static Object image(ScrollPane sp, int i, String id) throws Exception {
		// The id names a Pane that holds the ImageView as its first child.
		return fx(() -> ((ImageView) ((Pane) rows(sp).get(i).lookup("#" + id)).getChildren().get(0)).getImage());
	}

	static Node row(ScrollPane sp, int i) throws Exception {
		return fx(() -> rows(sp).get(i));
	}

	/** Moves the scroll bar as a user drags it, and lets the rows fill. */
	static void scroll(ScrollPane sp, double v) throws Exception {
		fx(() -> {
			sp.setVvalue(v);
			return null;
		});
		idle();
	}

	static boolean showing(ScrollPane sp) throws Exception {
		return fx(() -> sp.getScene().getWindow().isShowing());
	}

	static void chooseReciter(int row) throws Exception {
		ScrollPane sp = open(10);
		// The list shows four reciters in this order, so a row index picks one of them.
		assertEquals(List.of("المنشاوى مرتل", "الحصرى", "مشارى العفاسى", "الحذيفى جودة متوسطة"),
				fx(() -> rows(sp).stream().map(r -> ((Labeled) r.lookup("#lblrect")).getText()).toList()));
		click(row(sp, row));
		assertFalse(showing(sp));
	}

	@Test
	void reciterListSetsTheSoundFolderAndSavesTheChoice() throws Exception {
		// The folder is deleted first, so the assertions show that choosing the reciter creates
		// it.
		Files.deleteIfExists(Path.of("sound/3"));
		try {
			chooseReciter(2);
			assertTrue(setmoduel._audiopath.endsWith("/sound/3"), setmoduel._audiopath);
			assertTrue(Files.isDirectory(Path.of("sound/3")));
			assertEquals("http://quran.ksu.edu.sa/ayat/mp3/Alafasy_64kbps/", setmoduel._soundsource);
			assertEquals("مشارى العفاسى", setmoduel._rectnamesource);
			String settings = Files.readString(Path.of("settings.properties"));
			assertTrue(settings.contains("audiopath=3") && settings.contains("soundsource=Alafasy_64kbps")
					&& settings.contains("rectname=مشارى العفاسى"), settings);
		} finally {
			// Runs even if the checks fail and restores row 3. That reciter's folder, sound/28, is
			// the one the other tests use.
			chooseReciter(3);
		}
		assertTrue(setmoduel._audiopath.endsWith("sound/28"));
		assertTrue(Files.readString(Path.of("settings.properties")).contains("soundsource=Hudhaify_64kbps"));
	}

	@Test
	void partsListOpensTheClickedQuarter() throws Exception {
		ScrollPane sp = open(8);
		// 240 rows, one per quarter.
		assertEquals(240, fx(() -> rows(sp).size()));
		assertEquals("سورة الفاتحة اية 1", text(sp, 0, "bmvlbl2_1"));
		assertEquals("1", text(sp, 0, "pbmvlbl2"));
		assertEquals("سورة البقرة اية 19", text(sp, 1, "pbmvlbl4"));
		assertNotNull(image(sp, 1, "pbmvimg2"));
		// Row 4, the fifth quarter, opens page 10 at 2:97.
		click(row(sp, 4));
		close(sp.getScene().getWindow());
		assertEquals(2, mycode._suraid);
		assertEquals(97, mycode._ayaid);
		assertEquals(10, mycode._pageid);
		assertEquals("quran-10.png", ReaderTest.icon(main._img1));
	}

	@Test
	void aPartHeaderHeadsEachPartsFirstQuarterOnlyAndEveryRowFillsInView() throws Exception {
		ScrollPane sp = open(8);
		TreeMap<Integer, Boolean> header = new TreeMap<>();
		// Sixty-one scroll steps from top to bottom, recording every row that is filled at each
		// step. The TreeMap keyed by row index lets later visits overwrite earlier ones. The size
		// check then proves all 240 rows were filled at some step.
		for (int step = 0; step <= 60; step++) {
			scroll(sp, step / 60.0);
			fx(() -> {
				for (int i = 0; i < rows(sp).size(); i++)
					if (!((Pane) rows(sp).get(i)).getChildren().isEmpty())
						header.put(i, rows(sp).get(i).lookup("#bmvlbl2_1") != null);
				return null;
			});
		}
		close(sp.getScene().getWindow());
		assertEquals(240, header.size());
		// Hpart = 2*Part-1 and Qpart = 1: every eighth quarter; not Qpart 1 of a part's second hizb (row 4)
		for (int i = 0; i < 240; i++)
			assertEquals(i % 8 == 0, header.get(i), "row " + i);
	}

	static void clearBookmarks() throws Exception {
		sql("qmain", "DELETE FROM pagebm");
		sql("qmain", "DELETE FROM Bmark");
	}

	static void bookmarks() throws Exception {
		clearBookmarks();
		// Two page bookmarks, two aya bookmarks, and a recent-pages file holding pages 4 and 9.
		sql("qmain", "INSERT INTO pagebm (pageid) VALUES (7), (50)");
		sql("qmain", "INSERT INTO Bmark (bsura, baya, pageid, btext) VALUES (2, 255, 26, 'آية الكرسي'), (18, 10, 294, 'الكهف 10')");
		Files.write(Path.of("lastpageslist.dat"), List.of("4", "9"));
	}

	static List<String> texts(ScrollPane sp) throws Exception {
		List<String> t = new ArrayList<>();
		// The loop bound re-reads the row count on the FX thread on each pass.
		for (int i = 0; i < fx(() -> rows(sp).size()); i++) {
			int r = i;
			waitFor(() -> filled(sp, r));
			// A section header row carries bmvlbl1 and an item row carries bmvlbl2, so the label
			// read depends on which one the row has.
			t.add(fx(() -> ((Labeled) (rows(sp).get(r).lookup("#bmvlbl1") != null ? rows(sp).get(r).lookup("#bmvlbl1")
					: rows(sp).get(r).lookup("#bmvlbl2"))).getText()));
		}
		return t;
	}

	@Test
	void bookmarkListShowsItsThreeSectionsAndOpensAPage() throws Exception {
		bookmarks();
		ScrollPane sp = open(11);
		// Three sections: recent pages in file order, then page bookmarks, then aya bookmarks.
		// Both bookmark sections list the higher page first, for example 50 before 7, and page 294
		// before page 26.
		assertEquals(List.of("أخر المتصفحات", "صفحة 4 جزء 1", "صفحة 9 جزء 1", "مرجعيات الصفحات", "صفحة 50 جزء 3",
				"صفحة 7 جزء 1", "مرجعيات الايات", "الكهف 10", "آية الكرسي"), texts(sp));
		// Row 4 is the page 50 bookmark. Opening it lands on 4:14, the position the assertions
		// require.
		click(row(sp, 4));
		assertFalse(showing(sp));
		assertEquals(50, mycode._pageid);
		assertEquals(4, mycode._suraid);
		assertEquals(14, mycode._ayaid);
		assertEquals("quran-50.png", ReaderTest.icon(main._img1));
		clearBookmarks();
	}

	/** Holds the button down on the row until the list drops it, then lets go. */
	static void longPress(Node row) throws Exception {
		mouse(row, MouseEvent.MOUSE_PRESSED, MouseButton.PRIMARY, 1, 1);
		// Waits until the row is detached, which is how the list removes a deleted bookmark. The
		// release and click that follow complete the gesture.
		waitFor(() -> row.getParent() == null);
		mouse(row, MouseEvent.MOUSE_RELEASED, MouseButton.PRIMARY, 1, 1);
		mouse(row, MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY, 1, 1);
	}

	@Test
	void aLongClickDeletesABookmarkAndAShortClickKeepsIt() throws Exception {
		bookmarks();
		ScrollPane sp = open(11);
		// Row 7 is the first aya bookmark. After it goes, rows 0 to 5 are unchanged, so row 5 is
		// still the page 7 bookmark.
		longPress(row(sp, 7));
		// A secondary-button click deletes that page bookmark too, and the list stays open.
		mouse(row(sp, 5), MouseEvent.MOUSE_CLICKED, MouseButton.SECONDARY, 1, 1);
		assertTrue(showing(sp));
		assertEquals(List.of("أخر المتصفحات", "صفحة 4 جزء 1", "صفحة 9 جزء 1", "مرجعيات الصفحات", "صفحة 50 جزء 3",
				"مرجعيات الايات", "آية الكرسي"), texts(sp));
		assertEquals("50", query("qmain", "SELECT group_concat(pageid) FROM pagebm"));
		assertEquals("آية الكرسي", query("qmain", "SELECT group_concat(btext) FROM Bmark"));
		// After both deletions, row 6 is the remaining aya bookmark. Opening it keeps its database
		// row.
		click(row(sp, 6));
		assertFalse(showing(sp));
		assertEquals(26, mycode._pageid);
		assertEquals(255, mycode._ayaid);
		assertEquals("آية الكرسي", query("qmain", "SELECT group_concat(btext) FROM Bmark"));
		clearBookmarks();
	}

	@Test
	void downloadListShowsEachSuraWithTheShareOfItsAyatPresent() throws Exception {
		List<Path> files = new ArrayList<>();
		// File names are the sura and aya as three digits each. Sura 113 has 5 ayat, so 113006
		// matches none of them and 2 of 5 are present, giving 40 %. All 6 ayat of sura 114 are
		// present, giving 100 %.
		for (String f : new String[] {"113001", "113002", "113006", "114001", "114002", "114003", "114004", "114005", "114006"})
			files.add(Files.createFile(Path.of(setmoduel._audiopath, f + ".mp3")));
		try {
			ScrollPane sp = open(13);
			assertEquals(114, fx(() -> rows(sp).size()));
			assertNotNull(image(sp, 0, "siimgw1"));
			assertEquals(List.of("أياتها 7", "Al-Fatihah", "1"), List.of(text(sp, 0, "silbls1"), text(sp, 0, "silbls2"), text(sp, 0, "silbls3")));
			assertEquals("نسبة التحميل 0 %", text(sp, 1, "lblinfo"));
			scroll(sp, 1);
			assertEquals("نسبة التحميل 40 %", text(sp, 112, "lblinfo"));
			assertEquals("نسبة التحميل 100 %", text(sp, 113, "lblinfo"));
			click(row(sp, 113));
			Window message = newestWindow();
			assertEquals("جميع ملفات هذة السورة محملة", fx(() -> ((DialogPane) message.getScene().getRoot()).getContentText()));
			close(message);
			// With the bar at the bottom, row 0 is emptied. Scrolling back fills it again.
			assertFalse(filled(sp, 0));
			scroll(sp, 0);
			assertEquals("Al-Fatihah", text(sp, 0, "silbls2"));
			close(sp.getScene().getWindow());
		} finally {
			for (Path f : files)
				Files.delete(f);
		}
	}
}
