package cytenia.quran;

import static org.junit.jupiter.api.Assertions.*;

import javafx.scene.control.Button;
import javafx.scene.image.ImageView;
import org.junit.jupiter.api.Test;

class ReaderTest extends ProgramTest {

	@Test
	void opensAtTheSavedPosition() throws Exception {
		assertEquals(2, mycode._pageid);
		assertEquals(2, mycode._suraid);
		assertEquals(6, mycode._ayaid);
		assertTrue(((ImageView) main._img1.getObject()).getImage().getUrl().endsWith("quran-2.png"));
		assertSame(main._spanel.getObject(), main._dpanel1.getObject().getParent());
		assertEquals("word : its meaning", main._datalb3.getText());
		assertEquals("muyassar of 2:6", main._datalb4.getText());
		assertTrue(mycode._tafhtml.contains("katheer of 2:6"));
		assertTrue(((ImageView) main._bmimgbt.getObject()).getImage().getUrl().endsWith("bookmarkno.png"));
		for (int i = 1; i <= 16; i++)
			assertEquals(main._tooltiptext[i], find(main._frm.stage.getScene().getRoot(), Button.class, i).getTooltip().getText());
	}
}
