/*
 * Checks the main reader: opening at the saved position, picking an aya from a point on the page,
 * paging with wrap-around, page bookmarks, tafsir choice and loading, help, settings persistence,
 * and saving on close. Tests act on the static state of main and mycode, either directly on the FX
 * thread or through the toolbar and mouse helpers. Page points are given on a 456 by 672 grid and
 * scaled to the panel's size. Each test sets the position it needs with at() or the saved settings
 * before it asserts.
 */
package cytenia.quran;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import org.junit.jupiter.api.Test;

class ReaderTest extends ProgramTest {

	/**
	 * Returns the part of the image URL after the last slash. With no slash, lastIndexOf returns
	 * -1 and the whole URL is returned.
	 */
	static String icon(anywheresoftware.b4j.objects.ImageViewWrapper iv) {
		String url = ((ImageView) iv.getObject()).getImage().getUrl();
		return url.substring(url.lastIndexOf('/') + 1);
	}

	/** A click on the page at a point of the 456x672 page grid. */
	static void clickPage(double x, double y) throws Exception {
		// Scales grid coordinates to panel pixels. For example, x 300 on a 912-pixel-wide panel
		// becomes 600.
		mouse(main._spanel.getObject(), MouseEvent.MOUSE_CLICKED, MouseButton.PRIMARY,
				x * main._spanel.getWidth() / 456, y * main._spanel.getHeight() / 672);
	}

	/** The main form's Resize event builds the reader at the saved position, as at the start. */
	static void rebuild() throws Exception {
		// Shrinks and then widens the window by 10, so it ends at its old width. Each wait lets
		// the form's width catch up with the stage, so each Resize is handled before the next.
		for (int d : new int[] {-10, 10}) {
			fx(() -> {
				main._frm.stage.setResizable(true);
				main._frm.stage.setWidth(main._frm.stage.getWidth() + d);
				return null;
			});
			waitFor(() -> main._frm.getWidth() == main._frm.stage.getWidth());
		}
		idle();
	}

	@Test
	void opensAtTheSavedPosition() throws Exception {
		statemanager._setsetting("LastPage", "2");
		statemanager._setsetting("LastSura", "2");
		statemanager._setsetting("LastAya", "6");
		rebuild();
		assertEquals(2, mycode._pageid);
		assertEquals(2, mycode._suraid);
		assertEquals(6, mycode._ayaid);
		assertEquals("quran-2.png", icon(main._img1));
		assertSame(main._spanel.getObject(), main._dpanel1.getObject().getParent());
		// Joins the word and its meaning from the row ProgramTest inserted for 2:6.
		assertEquals("word : its meaning", main._datalb3.getText());
		assertEquals("muyassar of 2:6", main._datalb4.getText());
		assertTrue(mycode._tafhtml.contains("katheer of 2:6"));
		assertEquals("bookmarkno.png", icon(main._bmimgbt));
		// Buttons are tagged 1 to 16, matching indices 1 to 16 of _tooltiptext.
		for (int i = 1; i <= 16; i++)
			assertEquals(main._tooltiptext[i], find(main._frm.stage.getScene().getRoot(), Button.class, i).getTooltip().getText());
	}

	@Test
	void clickingAnAyaSelectsItButNotWhilePlaying() throws Exception {
		at(2, 10);
		clickPage(300, 104);
		assertEquals(5, mycode._ayaid);
		assertEquals(231 * main._xratio, main._dpanel2.getLeft(), 0.01);
		main._iplaynow = true;
		// Without playback, this point selects aya 6 (see the next test's table). The selection
		// staying at 5 shows that clicks are ignored while _iplaynow is true.
		clickPage(100, 104);
		main._iplaynow = false;
		assertEquals(5, mycode._ayaid);
	}

	@Test
	void checkposPicksTheAyaWhoseLinesHoldThePoint() throws Exception {
		at(2, 5);
		// Each entry is x, y, and the aya expected. For example, (300,104) gives 5 and (100,104)
		// gives 6, so one line holds the end of one aya and the start of the next.
		int[][] pointToAya = {{300, 104, 5}, {100, 104, 6}, {200, 184, 7}, {40, 144, 6}, {300, 84, 5}, {200, 118, 6}};
		for (int[] p : pointToAya) {
			fx(() -> main._checkpos(p[0], p[1]));
			assertEquals(p[2], mycode._ayaid, "point " + p[0] + "," + p[1]);
		}
	}

	@Test
	void nextAndPreviousPageWrap() throws Exception {
		at(2, 6);
		// Next page from page 2 opens page 3 at 2:15. Two previous-page presses then reach page 1,
		// and a third wraps to 604.
		toolbar(5);
		assertEquals(3, mycode._pageid);
		assertEquals(2, mycode._suraid);
		assertEquals(15, mycode._ayaid);
		assertEquals("quran-3.png", icon(main._img1));
		toolbar(6);
		toolbar(6);
		assertEquals(1, mycode._pageid);
		toolbar(6);
		assertEquals(604, mycode._pageid);
		assertEquals(main._getsuraayano(mycode._suraid), mycode._suraayano);
		// Next page from 604 wraps to page 1 at aya 1.
		toolbar(5);
		assertEquals(1, mycode._pageid);
		assertEquals(1, mycode._ayaid);
	}

	@Test
	void bookmarkTogglesThePage() throws Exception {
		at(2, 20);
		assertEquals("bookmarkno.png", icon(main._bmimgbt));
		click(main._bmimgbt.getObject());
		// 2:20 is on page 3, so the toggle adds page 3 to pagebm.
		assertEquals("3", query("qmain", "SELECT pageid FROM pagebm WHERE pageid=3"));
		assertEquals("bookmarkok.png", icon(main._bmimgbt));
		at(2, 6);
		assertEquals("bookmarkno.png", icon(main._bmimgbt));
		at(2, 20);
		assertEquals("bookmarkok.png", icon(main._bmimgbt));
		click(main._bmimgbt.getObject());
		assertNull(query("qmain", "SELECT pageid FROM pagebm WHERE pageid=3"));
		assertEquals("bookmarkno.png", icon(main._bmimgbt));
	}

	static void chooseTafsir(int index) throws Exception {
		// Opens the tafsir choice dialog, selects the list index, and fires its OK button on the
		// FX thread.
		click(main._btchangetaf.getObject());
		DialogPane d = (DialogPane) newestWindow().getScene().getRoot();
		fx(() -> {
			((ListView<?>) d.getContent()).getSelectionModel().select(index);
			((Button) d.lookupButton(ButtonType.OK)).fire();
			return null;
		});
		idle();
	}

	@Test
	void choosingTheTafsirSavesAndShowsIt() throws Exception {
		// Without this row there would be no saadi text for 2:6 to show.
		sql("saadi", "INSERT INTO saadi VALUES (2, 6, 'saadi of 2:6')");
		at(2, 6);
		chooseTafsir(0);
		assertEquals("تفسير السعدي", main._lbltafser.getText());
		assertTrue(mycode._tafhtml.contains("saadi of 2:6"));
		// Index 0 is stored as tid=1 and index 1 as Tid "4".
		assertTrue(Files.readString(Path.of("settings.properties")).contains("tid=1"));
		chooseTafsir(1);
		assertEquals("تفسير ابن كثير", main._lbltafser.getText());
		assertEquals("4", statemanager._getsetting2("Tid", ""));
	}

	@Test
	void loadtafReadsBothTableFormsAndAlignsLeftToRightText() throws Exception {
		// Registers table 11 with its own database, which has a translation column and a tafsir
		// column.
		sql("qlist", "INSERT INTO tlist VALUES (11, 'trans', 'trans.db', 'trans', '1')");
		sql("trans", "CREATE TABLE trans (sura INTEGER, aya INTEGER, translation TEXT, tafsir TEXT)");
		sql("trans", "INSERT INTO trans VALUES (3, 1, 'the translation', 'the tafsir')");
		sql("katheer", "INSERT INTO katheer VALUES (3, 1, 'first')");
		sql("katheer", "INSERT INTO katheer VALUES (3, 1, 'second')");
		String css = fx(() -> anywheresoftware.b4a.objects.streams.File.ReadString(anywheresoftware.b4a.objects.streams.File.getDirAssets(), "css.txt"));
		fx(() -> main._loadtaf(3, 1));
		// Two rows for one aya are joined by a newline inside a single div.
		assertEquals(css + "<div>first\nsecond</div>", mycode._tafhtml);
		statemanager._setsetting("Tid", "11");
		fx(() -> main._loadtaf(3, 1));
		// Tid goes back to 4 before the assertion, so the selection is restored even when the
		// assertion fails.
		statemanager._setsetting("Tid", "4");
		assertEquals(css + "<div align='left'>the translation\nthe tafsir</div>", mycode._tafhtml);
	}

	@Test
	void helpHandsTheHelpFileToTheDesktop() throws Exception {
		Files.deleteIfExists(Path.of("opened.txt"));
		toolbar(16);
		waitFor(() -> Files.exists(Path.of("opened.txt")));
		// The check passes once opened.txt names the absolute path of help.chm.
		assertEquals(Path.of("help.chm").toAbsolutePath().toString(), Files.readString(Path.of("opened.txt")).trim());
	}

	@Test
	void settingsAreReadBackFromTheProgramsFolder() throws Exception {
		statemanager._setsetting("SomeKey", "some value");
		statemanager._savesettings();
		// Replacing the in-memory map with an empty one makes getsetting2 read the saved file
		// back. A key missing from the file gets the default.
		statemanager._settings = new anywheresoftware.b4a.objects.collections.Map();
		assertEquals("some value", statemanager._getsetting2("SomeKey", "default"));
		assertEquals("default", statemanager._getsetting2("OtherKey", "default"));
	}

	@Test
	void closingSavesThePositionAndFourDistinctRecentPages() throws Exception {
		// Five recent pages are written, so the check can show the list cut to four.
		Files.write(Path.of("lastpageslist.dat"), List.of("9", "8", "7", "6", "5"));
		at(2, 30);
		fx(() -> {
			main._frm.stage.close();
			return null;
		});
		fx(() -> {
			// Shows the main form again so later tests still have it.
			main._frm.stage.show();
			return null;
		});
		String settings = Files.readString(Path.of("settings.properties"));
		assertTrue(settings.contains("lastpage=4") && settings.contains("lastsura=2") && settings.contains("lastaya=30"), settings);
		// Page 4, the page of 2:30, goes first, followed by the first three old entries.
		assertEquals(List.of("4", "9", "8", "7"), Files.readAllLines(Path.of("lastpageslist.dat")));
	}
}
