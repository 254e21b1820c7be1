// Stand-in for B4J's Form: a JavaFX Stage whose scene root is an AnchorPane (the RootPane).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form {
	public Stage stage;
	private AnchorPane root;
	private boolean resizePending;

	public void initWithStage(BA ba, Stage stage, double width, double height) {
		this.stage = stage;
		init(ba, "MainForm", width, height);
	}

	public void Initialize(BA ba, String eventName, double width, double height) {
		stage = new Stage();
		init(ba, eventName, width, height);
	}

	private void init(BA ba, String eventName, double width, double height) {
		root = new AnchorPane();
		Scene scene = width < 0 || height < 0 ? new Scene(root) : new Scene(root, width, height);
		stage.setScene(scene);
		String e = eventName.toLowerCase() + "_";
		javafx.beans.value.ChangeListener<Number> resize = (o, a, b) -> {
			if (!resizePending) {
				resizePending = true;
				javafx.application.Platform.runLater(() -> {
					resizePending = false;
					ba.raiseEvent(this, e + "resize", scene.getWidth(), scene.getHeight());
				});
			}
		};
		scene.widthProperty().addListener(resize);
		scene.heightProperty().addListener(resize);
		// as on the desktop, a form gets its Resize event when it is first shown
		stage.setOnShown(ev -> resize.changed(null, null, null));
		stage.setOnHidden(ev -> ba.raiseEvent(this, e + "closed"));
		stage.setOnCloseRequest(ev -> {
			NodeWrapper.ConcreteEventWrapper w = new NodeWrapper.ConcreteEventWrapper();
			w.setObject(ev);
			ba.raiseEvent(this, e + "closerequest", w);
		});
	}

	public PaneWrapper.ConcretePaneWrapper getRootPane() {
		PaneWrapper.ConcretePaneWrapper p = new PaneWrapper.ConcretePaneWrapper();
		p.setObject(root);
		return p;
	}

	public void SetOwner(Form owner) {
		stage.initOwner(owner.stage);
	}

	public void SetFormStyle(String style) {
		stage.initStyle(StageStyle.valueOf(style));
	}

	public void Show() {
		stage.show();
	}

	public void Close() {
		stage.close();
	}

	public void setTitle(String title) {
		stage.setTitle(title);
	}

	public void setResizable(boolean b) {
		stage.setResizable(b);
	}

	public void setIcon(Image icon) {
		stage.getIcons().add(icon);
	}

	public void setWindowWidth(double w) {
		stage.setWidth(w);
	}

	public void setWindowHeight(double h) {
		stage.setHeight(h);
	}

	public void setWindowLeft(double x) {
		stage.setX(x);
	}

	public void setWindowTop(double y) {
		stage.setY(y);
	}

	public double getWidth() {
		return stage.getScene().getWidth();
	}

	public double getHeight() {
		return stage.getScene().getHeight();
	}
}
