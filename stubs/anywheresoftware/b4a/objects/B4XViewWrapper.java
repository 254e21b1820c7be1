// Stand-in for the B4J runtime's B4XViewWrapper (B4XView) with XUI, B4XFont and B4XBitmapWrapper: a view of any node.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import java.io.IOException;
import java.io.InputStream;
import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Labeled;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.ToggleButton;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public B4XViewWrapper GetView(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((Pane) getObject()).getChildren().get(index));
	}

	public int getNumberOfViews() {
		return ((Pane) getObject()).getChildren().size();
	}

	public void RemoveAllViews() {
		((Pane) getObject()).getChildren().clear();
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		PaneWrapper.LoadLayout(ba, (Pane) getObject(), layout);
	}

	public void AddView(Node view, double left, double top, double width, double height) {
		((Pane) getObject()).getChildren().add(view);
		NodeWrapper.setLayout(view, left, top, width, height);
	}

	/**
	 * The duration is ignored and the layout is applied at once, unlike B4J, where
	 * SetLayoutAnimated animates the change over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
		NodeWrapper.setLayout((Node) getObject(), left, top, width, height);
	}

	public double getWidth() {
		return ((Region) getObject()).getWidth();
	}

	public void setHeight(double height) {
		((Region) getObject()).setPrefHeight(height);
	}

	public void SetColorAndBorder(int color, double borderWidth, int borderColor, double cornerRadius) {
		((Node) getObject()).setStyle("-fx-background-color: " + css(color) + "; -fx-background-radius: " + cornerRadius
				+ "; -fx-border-color: " + css(borderColor) + "; -fx-border-width: " + borderWidth + "; -fx-border-radius: "
				+ cornerRadius + ";");
	}

	private static String css(int argb) {
		return "rgba(" + (argb >> 16 & 0xff) + "," + (argb >> 8 & 0xff) + "," + (argb & 0xff) + "," + (argb >>> 24) / 255.0 + ")";
	}

	public void setText(String text) {
		if (getObject() instanceof Labeled)
			((Labeled) getObject()).setText(text);
		else
			((TextInputControl) getObject()).setText(text);
	}

	public void setTextColor(int argb) {
		if (getObject() instanceof Labeled)
			((Labeled) getObject()).setTextFill(Color.rgb(argb >> 16 & 0xff, argb >> 8 & 0xff, argb & 0xff, (argb >>> 24) / 255.0));
		else {
			TextInputControl t = (TextInputControl) getObject();
			t.setStyle(t.getStyle() + "-fx-text-fill: " + css(argb) + ";");
		}
	}

	public void setFont(B4XFont font) {
		if (getObject() instanceof Labeled)
			((Labeled) getObject()).setFont(font.getObject());
		else
			((TextInputControl) getObject()).setFont(font.getObject());
	}

	public Object getTag() {
		return ((Node) getObject()).getUserData();
	}

	/** Scrolls the ScrollPane so that the content's pixel row offset is at the top. */
	public void setScrollViewOffsetY(double offset) {
		ScrollPane sp = (ScrollPane) getObject();
		double range = sp.getContent().getLayoutBounds().getHeight() - sp.getViewportBounds().getHeight();
		double f = range > 0 ? Math.min(1, Math.max(0, offset / range)) : 0;
		sp.setVvalue(sp.getVmin() + f * (sp.getVmax() - sp.getVmin()));
	}

	public boolean getChecked() {
		if (getObject() instanceof CheckBox)
			return ((CheckBox) getObject()).isSelected();
		return ((ToggleButton) getObject()).isSelected();
	}

	public void setChecked(boolean checked) {
		if (getObject() instanceof CheckBox)
			((CheckBox) getObject()).setSelected(checked);
		else
			((ToggleButton) getObject()).setSelected(checked);
	}

	public static class XUI {
		public static final int Color_White = 0xFFFFFFFF;
		public static final int Color_Black = 0xFF000000;
		public static final int Color_LightGray = 0xFFD3D3D3;
		public static final int Color_Blue = 0xFF0000FF;

		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			Pane p = new Pane();
			if (!eventName.isEmpty())
				NodeWrapper.wireEvents(ba, eventName, p);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
		}

		public static B4XBitmapWrapper LoadBitmap(String dir, String file) throws IOException {
			try (InputStream in = File.OpenInputStream(dir, file)) {
				return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), new Image(in));
			}
		}

		/** Shows a non-blocking information dialog and returns it. */
		public static Object MsgboxAsync(BA ba, String message, String title) {
			Alert a = new Alert(Alert.AlertType.INFORMATION, message);
			a.setTitle(title);
			a.setHeaderText(null);
			a.show();
			return a;
		}
	}

	public static class B4XFont extends AbsObjectWrapper<Font> {
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Image> {
	}
}
