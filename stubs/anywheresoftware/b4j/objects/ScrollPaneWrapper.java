// Stand-in for B4J's ScrollPaneWrapper: a ScrollPane whose content is a Pane (the InnerNode).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;

/**
 * getInnerNode wraps, anew on each call, the Pane that Initialize set as content.
 */
public class ScrollPaneWrapper extends NodeWrapper.ControlWrapper<ScrollPane> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new ScrollPane(new Pane()));
	}

	public PaneWrapper.ConcretePaneWrapper getInnerNode() {
		PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
		p.setObject((Pane) getObject().getContent());
		return p;
	}

	public void SetHScrollVisibility(ScrollPane.ScrollBarPolicy policy) {
		getObject().setHbarPolicy(policy);
	}

	public void setPannable(boolean b) {
		getObject().setPannable(b);
	}
}
