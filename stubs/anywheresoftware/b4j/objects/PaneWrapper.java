// Stand-in for B4J's PaneWrapper, and its LoadLayout: B4J's designer files are replaced by FXML files
// in the assets (<layout>.fxml), whose views are bound and wired by id as B4J binds them.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.layout.Pane;

/**
 * AddNode moves a node from another parent Pane, or only re-places it when this pane already holds
 * it. GetAllViewsRecursive lists views depth first. LoadLayout throws NoSuchFieldException unless
 * the module has a public field _<id in lower case> for each view with an id.
 */
public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {

	public void AddNode(Node node, double left, double top, double width, double height) {
		setLayout(node, left, top, width, height);
		if (node.getParent() instanceof Pane && node.getParent() != getObject())
			((Pane) node.getParent()).getChildren().remove(node);
		if (node.getParent() == null)
			getObject().getChildren().add(node);
	}

	public void RemoveAllNodes() {
		getObject().getChildren().clear();
	}

	public BA.IterableList GetAllViewsRecursive() {
		ArrayList<Object> all = new ArrayList<>();
		addAll(getObject(), all);
		List l = new List();
		l.setObject(all);
		return l;
	}

	private static void addAll(Parent p, ArrayList<Object> all) {
		for (Node n : p.getChildrenUnmodifiable()) {
			all.add(n);
			if (n instanceof Parent)
				addAll((Parent) n, all);
		}
	}

	public void LoadLayout(BA ba, String layout) throws Exception {
		LoadLayout(ba, getObject(), layout);
	}

	/** Adds the views of the layout to the pane, then binds each view with an id to the field _<id> of the module. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void LoadLayout(BA ba, Pane parent, String layout) throws Exception {
		FXMLLoader loader = new FXMLLoader(new java.net.URL(File.GetUri(File.getDirAssets(), layout + ".fxml")));
		Pane root = loader.load();
		ArrayList<Node> nodes = new ArrayList<>(root.getChildren());
		root.getChildren().clear();
		parent.getChildren().addAll(nodes);
		for (Node n : nodes) {
			if (n.getId() == null)
				continue;
			Field f = ba.moduleClass.getField("_" + n.getId().toLowerCase());
			Object owner = Modifier.isStatic(f.getModifiers()) ? null : ba.module;
			Class<?> type = f.getType();
			Object value = type.getDeclaredConstructor().newInstance();
			if (value instanceof AbsObjectWrapper) {
				((AbsObjectWrapper) value).setObject(n);
				NodeWrapper.wireEvents(ba, n.getId(), n);
			} else {
				type.getMethod("_initialize", BA.class, Object.class, String.class)
						.invoke(value, ba, ba.module != null ? ba.module : ba.moduleClass, n.getId());
				type.getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class)
						.invoke(value, n, null, null);
			}
			f.set(owner, value);
		}
	}

	public static class ConcretePaneWrapper extends PaneWrapper<Pane> {
		public void Initialize(BA ba, String eventName) {
			innerInitialize(ba, eventName, new Pane());
		}
	}
}
