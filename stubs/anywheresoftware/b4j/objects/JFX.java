// Stand-in for B4J's JFX library object: colours, cursors, fonts, images, screens and dialogs over JavaFX.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.io.InputStream;
import javafx.scene.Cursor;
import javafx.scene.control.ListView;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;

public class JFX {
	public static final CursorsHolder Cursors = new CursorsHolder();
	public final ColorsHolder Colors = new ColorsHolder();

	/**
	 * Only HAND and OPEN_HAND are given here, unlike B4J's fx.Cursors, which offers more, such as
	 * DEFAULT.
	 */
	public static class CursorsHolder {
		public final Cursor HAND = Cursor.HAND;
		public final Cursor OPEN_HAND = Cursor.OPEN_HAND;
	}

	/**
	 * Only three colours are given here, unlike B4J's fx.Colors, which also offers others such as
	 * Black and Blue.
	 */
	public static class ColorsHolder {
		public final Color Yellow = Color.YELLOW;
		public final Color Red = Color.RED;
		public final Color White = Color.WHITE;
	}

	public static class FontWrapper extends AbsObjectWrapper<Font> {
	}

	public static class ScreenWrapper extends AbsObjectWrapper<Screen> {
		public double getMinX() {
			return getObject().getVisualBounds().getMinX();
		}

		public double getMaxX() {
			return getObject().getVisualBounds().getMaxX();
		}

		public double getMinY() {
			return getObject().getVisualBounds().getMinY();
		}

		public double getMaxY() {
			return getObject().getVisualBounds().getMaxY();
		}
	}

	private static FontWrapper wrap(Font f) {
		FontWrapper w = new FontWrapper();
		w.setObject(f);
		return w;
	}

	public static FontWrapper CreateFont(String family, double size, boolean bold, boolean italic) {
		return wrap(Font.font(family, bold ? FontWeight.BOLD : FontWeight.NORMAL, italic ? FontPosture.ITALIC : FontPosture.REGULAR, size));
	}

	public FontWrapper DefaultFont(double size) {
		return wrap(Font.font(size));
	}

	public FontWrapper LoadFont(String dir, String file, double size) throws Exception {
		try (InputStream in = File.OpenInputStream(dir, file)) {
			return wrap(Font.loadFont(in, size));
		}
	}

	public ScreenWrapper getPrimaryScreen() {
		ScreenWrapper s = new ScreenWrapper();
		s.setObject(Screen.getPrimary());
		return s;
	}

	public ImageViewWrapper.ImageWrapper LoadImage(String dir, String file) throws Exception {
		ImageViewWrapper.ImageWrapper i = new ImageViewWrapper.ImageWrapper();
		i.Initialize(dir, file);
		return i;
	}

	public ImageViewWrapper.ImageWrapper LoadImageSample(String dir, String file, int width, int height) throws Exception {
		ImageViewWrapper.ImageWrapper i = new ImageViewWrapper.ImageWrapper();
		try (InputStream in = File.OpenInputStream(dir, file)) {
			i.setObject(new Image(in, width, height, true, true));
		}
		return i;
	}

	/** A list to choose from; returns the chosen index, or -3 (DialogResponse.CANCEL) when cancelled. */
	public int InputList(Form owner, List items, String message, String title, int checkedItem) {
		ListView<Object> list = new ListView<>();
		list.getItems().addAll(items.getObject());
		if (checkedItem >= 0)
			list.getSelectionModel().select(checkedItem);
		Dialog<ButtonType> d = new Dialog<>();
		d.initOwner(owner.stage);
		d.setTitle(title);
		d.setHeaderText(message);
		d.getDialogPane().setContent(list);
		d.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
		int index = d.showAndWait().orElse(ButtonType.CANCEL) == ButtonType.OK ? list.getSelectionModel().getSelectedIndex() : -1;
		return index >= 0 ? index : -3;
	}

	public void ShowExternalDocument(String uri) {
		FxBA.application.getHostServices().showDocument(uri);
	}
}
