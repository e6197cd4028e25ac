/*
 * Holds one picture placed on the board: its bitmap, a transform matrix, a bounds rectangle and a
 * scale cap.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class BackgroundPhoto {
    public Bitmap bitmap;
    public Matrix matrix;
    public RectF bounds;
    public float maxScale;

    public BackgroundPhoto() {
        this.bounds = new RectF();
        // The scale cap defaults to 3, and bounds starts as an empty rectangle.
        this.maxScale = 3;
    }
}
