// Stand-in for B4J's WebViewWrapper over JavaFX's WebView.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.web.WebView;

/**
 * LoadHtml hands the HTML to loadContent.
 */
public class WebViewWrapper extends NodeWrapper<WebView> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new WebView());
	}

	public void LoadHtml(String html) {
		getObject().getEngine().loadContent(html);
	}
}
