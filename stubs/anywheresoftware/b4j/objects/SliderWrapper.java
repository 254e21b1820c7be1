// Stand-in for B4J's SliderWrapper over a JavaFX Slider.
package anywheresoftware.b4j.objects;

import javafx.scene.control.Slider;

/**
 * With no Initialize, its Slider comes through setObject.
 */
public class SliderWrapper extends NodeWrapper.ControlWrapper<Slider> {
	public double getValue() {
		return getObject().getValue();
	}

	public void setValue(double v) {
		getObject().setValue(v);
	}

	public double getMinValue() {
		return getObject().getMin();
	}

	public void setMinValue(double v) {
		getObject().setMin(v);
	}

	public void setMaxValue(double v) {
		getObject().setMax(v);
	}
}
