// Stand-in for the toast library (anywheresoftware.giuseppe.salvi.toast): a small popup over the
// owner form for the given seconds, at the given place, in the given colour.
package anywheresoftware.giuseppe.salvi.toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import javafx.animation.PauseTransition;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.stage.Popup;
import javafx.stage.Window;
import javafx.util.Duration;

/**
 * Initialize, ToastIconSize32x32 and setToastTextLocation do nothing; ToastShow needs an owner
 * Form set first, and it centres the popup vertically and, unless the location is
 * TOAST_CENTER_RIGHT, horizontally.
 */
public class ToastMessageShowWrapper {
	public final int TOAST_CENTER_RIGHT = 5;
	private Popup popup;
	private int seconds = 3, location;
	private Color color = Color.WHITE;
	private Form owner;

	public void Initialize(BA ba, String eventName) {
	}

	public void ToastIconSize32x32() {
	}

	public void setToastDuration(int seconds) {
		this.seconds = seconds;
	}

	public void setToastTextLocation(int location) {
	}

	public void setToastLocation(int location) {
		this.location = location;
	}

	public void setToastNotificationOwner(Form owner) {
		this.owner = owner;
	}

	public void setToastMessageColor(Color color) {
		this.color = color;
	}

	public void ToastShow(String message) {
		Label l = new Label(message);
		l.setTextFill(color);
		l.setStyle("-fx-background-color: #333333cc; -fx-padding: 10; -fx-font-size: 14;");
		popup = new Popup();
		popup.getContent().add(l);
		Window w = owner.stage;
		popup.show(w);
		double x = location == TOAST_CENTER_RIGHT ? w.getX() + w.getWidth() - popup.getWidth() - 10 : w.getX() + (w.getWidth() - popup.getWidth()) / 2;
		popup.setX(x);
		popup.setY(w.getY() + (w.getHeight() - popup.getHeight()) / 2);
		PauseTransition p = new PauseTransition(Duration.seconds(seconds));
		p.setOnFinished(e -> popup.hide());
		p.play();
	}
}
