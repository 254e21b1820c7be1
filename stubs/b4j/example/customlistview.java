// Stand-in for the xCustomListView library (B4X's CustomListView, which B4J compiles into b4j.example):
// a scrolling column of item panels that raises ItemClick, ItemLongClick, ScrollChanged and VisibleRangeChanged.
package b4j.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.LabelWrapper;
import java.util.ArrayList;
import javafx.animation.PauseTransition;
import javafx.scene.control.ScrollPane;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.util.Duration;

/**
 * Each added panel sits in its own container, whose height is taken once at add time; content
 * stacks the containers 2 pixels apart, and its pref height is their heights plus one gap each.
 * check runs on layout, scrolling and viewport changes and raises ScrollChanged and
 * VisibleRangeChanged only when the offset or the first and last visible indexes change. A primary
 * press held 600 ms raises ItemLongClick and blocks that press's ItemClick; a secondary click
 * raises ItemLongClick. Item events pass the index, looked up when raised, and the value.
 */
public class customlistview {
	private static final double DIVIDER = 2;

	public static class _clvitem {
		public Object Value;
		/** The item's container. */
		public B4XViewWrapper Panel;
	}

	public B4XViewWrapper _sv;
	private BA ba;
	private String eventName;
	private Pane base;
	private final ScrollPane sv = new ScrollPane();
	private final ArrayList<_clvitem> items = new ArrayList<>();
	/** Stacks the item containers, full width, each at its PrefHeight, with a divider between them. */
	private final Pane content = new Pane() {
		@Override
		protected void layoutChildren() {
			double y = 0;
			for (int i = 0; i < items.size(); i++) {
				Region p = container(i);
				p.resizeRelocate(0, y, getWidth(), p.getPrefHeight());
				y += p.getPrefHeight() + DIVIDER;
			}
			check();
		}

		@Override
		protected double computePrefHeight(double width) {
			return top(items.size());
		}
	};
	private int first = -1, last = -1;
	private double offset = -1;
	private final PauseTransition longPress = new PauseTransition(Duration.millis(600));
	private boolean longPressed;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		_sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = (Pane) base;
		sv.setContent(content);
		sv.setFitToWidth(true);
		sv.setHbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
		content.setStyle("-fx-background-color: #D9D7DE;");
		sv.prefWidthProperty().bind(this.base.widthProperty());
		sv.prefHeightProperty().bind(this.base.heightProperty());
		sv.vvalueProperty().addListener(o -> check());
		sv.viewportBoundsProperty().addListener(o -> check());
		this.base.getChildren().add(sv);
		return "";
	}

	public B4XViewWrapper _asview() {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
	}

	/** Adds an item: a container as high as the panel, holding the panel stretched to the list's width. */
	public String _add(B4XViewWrapper panel, Object value) {
		Region pnl = (Region) panel.getObject();
		Pane p = new Pane(pnl);
		p.setPrefHeight(pnl.getPrefHeight() >= 0 ? pnl.getPrefHeight() : pnl.getHeight());
		pnl.prefWidthProperty().bind(p.widthProperty());
		_clvitem item = new _clvitem();
		item.Value = value;
		item.Panel = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p);
		p.setOnMousePressed(e -> {
			longPressed = false;
			if (e.getButton() == MouseButton.PRIMARY) {
				longPress.setOnFinished(f -> {
					longPressed = true;
					raise("_itemlongclick", item);
				});
				longPress.playFromStart();
			}
		});
		p.setOnMouseReleased(e -> longPress.stop());
		p.setOnMouseClicked(e -> {
			if (e.getButton() == MouseButton.SECONDARY)
				raise("_itemlongclick", item);
			else if (e.getButton() == MouseButton.PRIMARY && !longPressed && e.isStillSincePress())
				raise("_itemclick", item);
		});
		items.add(item);
		content.getChildren().add(p);
		first = -1;
		return "";
	}

	private void raise(String event, _clvitem item) {
		ba.raiseEvent(this, eventName + event, items.indexOf(item), item.Value);
	}

	public String _clear() {
		items.clear();
		content.getChildren().clear();
		first = -1;
		return "";
	}

	public int _getsize() {
		return items.size();
	}

	public String _removeat(int index) {
		content.getChildren().remove(items.remove(index).Panel.getObject());
		first = -1;
		return "";
	}

	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}

	/** The first view inside the item's container. */
	public B4XViewWrapper _getpanel(int index) {
		return items.get(index).Panel.GetView(0);
	}

	/** Scrolls so that the item is at the top (or as near as the list's end allows). */
	public String _scrolltoitem(int index) {
		double range = scrollRange();
		sv.setVvalue(sv.getVmin() + (range > 0 ? Math.min(1, top(index) / range) : 0) * (sv.getVmax() - sv.getVmin()));
		return "";
	}

	private Region container(int index) {
		return (Region) items.get(index).Panel.getObject();
	}

	private double top(int index) {
		double y = 0;
		for (int i = 0; i < index; i++)
			y += container(i).getPrefHeight() + DIVIDER;
		return y;
	}

	private double scrollRange() {
		return Math.max(0, top(items.size()) - sv.getViewportBounds().getHeight());
	}

	/** Posts ScrollChanged and VisibleRangeChanged when the offset or the visible items changed. */
	private void check() {
		double height = sv.getViewportBounds().getHeight();
		if (items.isEmpty() || height <= 0)
			return;
		double offset = scrollRange() * (sv.getVvalue() - sv.getVmin()) / (sv.getVmax() - sv.getVmin());
		if (offset != this.offset) {
			this.offset = offset;
			ba.raiseEventFromUI(this, eventName + "_scrollchanged", (int) offset);
		}
		int f = -1, l = -1;
		double y = 0;
		for (int i = 0; i < items.size(); i++) {
			double h = container(i).getPrefHeight();
			if (f < 0 && y + h > offset)
				f = i;
			if (y < offset + height)
				l = i;
			y += h + DIVIDER;
		}
		if (f != first || l != last) {
			first = f;
			last = l;
			ba.raiseEventFromUI(this, eventName + "_visiblerangechanged", f, l);
		}
	}
}
