// Stand-in for B4J's LabelWrapper over a JavaFX Label.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;

/**
 * setAlignment passes its string to Pos.valueOf, so it must name a Pos constant exactly.
 */
public class LabelWrapper extends NodeWrapper.ControlWrapper<Label> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new Label());
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText();
	}

	public void setTextColor(Paint color) {
		getObject().setTextFill(color);
	}

	public void setFont(JFX.FontWrapper font) {
		getObject().setFont(font.getObject());
	}

	public void setFont(Font font) {
		getObject().setFont(font);
	}

	public void setAlignment(String alignment) {
		getObject().setAlignment(Pos.valueOf(alignment));
	}

	public void setWrapText(boolean wrap) {
		getObject().setWrapText(wrap);
	}
}
