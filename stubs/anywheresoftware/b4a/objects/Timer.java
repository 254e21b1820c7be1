// Stand-in for the B4J runtime's Timer: raises <event>_Tick on the FX thread every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

public class Timer {
	private Timeline timeline;
	private long interval;

	public void Initialize(BA ba, String eventName, long interval) {
		if (timeline != null)
			timeline.stop();
		this.interval = interval;
		timeline = new Timeline(new KeyFrame(Duration.millis(Math.max(1, interval)), e -> ba.raiseEvent(this, eventName + "_tick")));
		timeline.setCycleCount(Animation.INDEFINITE);
	}

	public void setEnabled(boolean enabled) {
		if (enabled)
			timeline.play();
		else if (timeline != null)
			timeline.stop();
	}

	public long getInterval() {
		return interval;
	}

	public boolean getEnabled() {
		return timeline != null && timeline.getStatus() == Animation.Status.RUNNING;
	}
}
