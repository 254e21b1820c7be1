// Stand-in for B4J's MediaPlayerWrapper over javafx-media: plays a file: or http: URI and raises <event>_Complete.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;

public class MediaPlayerWrapper {
	private MediaPlayer player;
	/** False once stopped: an end of media that was already on its way then raises no Complete. */
	private boolean playing;

	public void Initialize(BA ba, String eventName, String uri) {
		if (player != null)
			player.dispose();
		player = new MediaPlayer(new Media(uri));
		player.setOnEndOfMedia(() -> {
			if (playing)
				ba.raiseEvent(this, eventName + "_complete");
		});
	}

	public void Play() {
		playing = true;
		player.play();
	}

	public void Stop() {
		playing = false;
		player.stop();
	}

	/** The media's length in milliseconds. */
	public double getDuration() {
		return player.getMedia().getDuration().toMillis();
	}
}
