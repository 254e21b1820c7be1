// Stand-in for B4J's ImageViewWrapper and ImageWrapper over JavaFX's ImageView and Image.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * ImageWrapper.Initialize loads the image at File.GetUri(dir, file).
 */
public class ImageViewWrapper extends NodeWrapper<ImageView> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new ImageView());
	}

	public void SetImage(Image image) {
		getObject().setImage(image);
	}

	public static class ImageWrapper extends AbsObjectWrapper<Image> {
		public void Initialize(String dir, String file) throws Exception {
			setObject(new Image(File.GetUri(dir, file)));
		}
	}
}
