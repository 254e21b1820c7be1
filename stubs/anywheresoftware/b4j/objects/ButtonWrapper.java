// Stand-in for B4J's ButtonWrapper (and its RadioButtonWrapper) over JavaFX buttons.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.paint.Paint;

public class ButtonWrapper extends NodeWrapper.ControlWrapper<Button> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new Button());
	}

	public void setText(String text) {
		getObject().setText(text);
	}

	public static class RadioButtonWrapper extends NodeWrapper.ControlWrapper<RadioButton> {
		public void setText(String text) {
			getObject().setText(text);
		}

		public void setTextColor(Paint color) {
			getObject().setTextFill(color);
		}

		public void setSelected(boolean b) {
			getObject().setSelected(b);
		}

		public boolean getSelected() {
			return getObject().isSelected();
		}
	}
}
