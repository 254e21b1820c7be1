// Stand-in for B4J's NodeWrapper: the members every view wrapper shares, and the wiring of a view's
// events to the subs <eventname>_<event> of the module that owns the BA.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Slider;
import javafx.scene.control.Tooltip;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.web.WebView;

/**
 * wireEvents links a node's events to subs named <eventname>_<event> in lower case, raising each
 * through raiseEventFromUI and adding a handler only when subExists finds its sub; mouse handlers
 * consume their events, and an empty or null event name wires nothing. Size members dispatch on
 * the node's kind: a Region or WebView uses its pref size, an ImageView its fit size, and setSize
 * leaves other nodes unsized. A negative size means USE_COMPUTED_SIZE, which for an ImageView
 * becomes a fit size of 0.
 */
public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {

	protected void innerInitialize(BA ba, String eventName, T node) {
		setObject(node);
		wireEvents(ba, eventName, node);
	}

	public static void wireEvents(BA ba, String eventName, Node node) {
		if (eventName == null || eventName.isEmpty())
			return;
		String e = eventName.toLowerCase() + "_";
		mouse(ba, e + "mouseclicked", node, MouseEvent.MOUSE_CLICKED);
		mouse(ba, e + "mousepressed", node, MouseEvent.MOUSE_PRESSED);
		mouse(ba, e + "mousereleased", node, MouseEvent.MOUSE_RELEASED);
		mouse(ba, e + "mousemoved", node, MouseEvent.MOUSE_MOVED);
		if (node instanceof ButtonBase && ba.subExists(e + "action"))
			((ButtonBase) node).setOnAction(ev -> ba.raiseEventFromUI(node, e + "action"));
		if (node instanceof RadioButton && ba.subExists(e + "selectedchange"))
			((RadioButton) node).selectedProperty().addListener((o, a, b) -> ba.raiseEventFromUI(node, e + "selectedchange", b));
		if (node instanceof CheckBox && ba.subExists(e + "checkedchange"))
			((CheckBox) node).selectedProperty().addListener((o, a, b) -> ba.raiseEventFromUI(node, e + "checkedchange", b));
		if (node instanceof Slider && ba.subExists(e + "valuechange"))
			((Slider) node).valueProperty().addListener((o, a, b) -> ba.raiseEventFromUI(node, e + "valuechange", b));
		if (node instanceof ComboBox) {
			ComboBox<?> c = (ComboBox<?>) node;
			if (ba.subExists(e + "valuechanged"))
				c.valueProperty().addListener((o, a, b) -> ba.raiseEventFromUI(node, e + "valuechanged", b));
			if (ba.subExists(e + "selectedindexchanged"))
				c.getSelectionModel().selectedIndexProperty().addListener((o, a, b) -> ba.raiseEventFromUI(node, e + "selectedindexchanged", b, c.getSelectionModel().getSelectedItem()));
		}
	}

	private static void mouse(BA ba, String sub, Node node, javafx.event.EventType<MouseEvent> type) {
		if (ba.subExists(sub))
			node.addEventHandler(type, ev -> {
				ev.consume();
				ba.raiseEventFromUI(node, sub, new MouseEventWrapper(ev));
			});
	}

	public void setTag(Object tag) {
		getObject().setUserData(tag);
	}

	/** A view's tag; "" until one is set, as in B4J. */
	public Object getTag() {
		Object tag = getObject().getUserData();
		return tag == null ? "" : tag;
	}

	public void setMouseCursor(Cursor c) {
		getObject().setCursor(c);
	}

	public void setStyle(String style) {
		getObject().setStyle(style);
	}

	public void setAlpha(double alpha) {
		getObject().setOpacity(alpha);
	}

	public double getLeft() {
		return getObject().getLayoutX();
	}

	public void setLeft(double left) {
		getObject().setLayoutX(left);
	}

	public double getTop() {
		return getObject().getLayoutY();
	}

	public void setTop(double top) {
		getObject().setLayoutY(top);
	}

	public double getPrefWidth() {
		return pref(getObject(), true);
	}

	public double getPrefHeight() {
		return pref(getObject(), false);
	}

	public void setPrefWidth(double w) {
		setSize(getObject(), w, true);
	}

	public void setPrefHeight(double h) {
		setSize(getObject(), h, false);
	}

	public double getWidth() {
		return size(getObject(), true);
	}

	public double getHeight() {
		return size(getObject(), false);
	}

	public void setTooltipText(String text) {
		((Control) getObject()).setTooltip(new Tooltip(text));
	}

	public void RemoveNodeFromParent() {
		Parent p = getObject().getParent();
		if (p instanceof Pane)
			((Pane) p).getChildren().remove(getObject());
	}

	static double pref(Node n, boolean width) {
		if (n instanceof Region)
			return width ? ((Region) n).getPrefWidth() : ((Region) n).getPrefHeight();
		if (n instanceof WebView)
			return width ? ((WebView) n).getPrefWidth() : ((WebView) n).getPrefHeight();
		if (n instanceof ImageView)
			return width ? ((ImageView) n).getFitWidth() : ((ImageView) n).getFitHeight();
		return width ? n.prefWidth(-1) : n.prefHeight(-1);
	}

	/** The size a view has, or the size it was given while it is not laid out yet. */
	static double size(Node n, boolean width) {
		double s = width ? n.getLayoutBounds().getWidth() : n.getLayoutBounds().getHeight();
		return s > 0 ? s : Math.max(0, pref(n, width));
	}

	/** Places a view and sizes it; a negative width or height leaves that size unset. */
	public static void setLayout(Node n, double left, double top, double width, double height) {
		n.setLayoutX(left);
		n.setLayoutY(top);
		if (width >= 0)
			setSize(n, width, true);
		if (height >= 0)
			setSize(n, height, false);
	}

	/** Sets a view's size; a negative size leaves it to the view's content. */
	static void setSize(Node n, double s, boolean width) {
		if (s < 0)
			s = Region.USE_COMPUTED_SIZE;
		if (n instanceof Region) {
			if (width) ((Region) n).setPrefWidth(s); else ((Region) n).setPrefHeight(s);
		} else if (n instanceof WebView) {
			if (width) ((WebView) n).setPrefWidth(s); else ((WebView) n).setPrefHeight(s);
		} else if (n instanceof ImageView) {
			if (width) ((ImageView) n).setFitWidth(Math.max(0, s)); else ((ImageView) n).setFitHeight(Math.max(0, s));
		}
	}

	public static class ConcreteNodeWrapper extends NodeWrapper<Node> {
	}

	public static class ControlWrapper<T extends Control> extends NodeWrapper<T> {
		public static class ConcreteControlWrapper extends ControlWrapper<Control> {
		}
	}

	public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
		public MouseEventWrapper() {
		}

		MouseEventWrapper(MouseEvent e) {
			setObject(e);
		}

		public double getX() {
			return getObject().getX();
		}

		public double getY() {
			return getObject().getY();
		}

		public boolean getPrimaryButtonPressed() {
			return getObject().getButton() == MouseButton.PRIMARY;
		}

		public boolean getSecondaryButtonPressed() {
			return getObject().getButton() == MouseButton.SECONDARY;
		}
	}

	public static class ConcreteEventWrapper extends AbsObjectWrapper<javafx.event.Event> {
		public void Consume() {
			getObject().consume();
		}
	}
}
