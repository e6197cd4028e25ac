/*
 * Describes one drawn element by an int type, along with its path, bounds and paint, a rotation
 * angle, x/y offsets, and optional text with its own paint.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.model;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

public class StrokeShape {
	public int type;
	public Path path;
	public RectF bounds;
	public Paint paint;
	
	public int angle;
	
	public int offsetX;
	public int offsetY;

	public String text;
	public TextPaint textPaint;

	public StrokeShape(int type) {
		this.type = type;
	}
}
