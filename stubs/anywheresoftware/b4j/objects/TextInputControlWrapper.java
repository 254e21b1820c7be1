// Stand-in for B4J's TextInputControlWrapper (its TextFieldWrapper) over a JavaFX TextField.
package anywheresoftware.b4j.objects;

import javafx.scene.control.TextField;

public class TextInputControlWrapper {
	public static class TextFieldWrapper extends NodeWrapper.ControlWrapper<TextField> {
		public String getText() {
			return getObject().getText();
		}

		public void setPromptText(String text) {
			getObject().setPromptText(text);
		}
	}
}
