/*
 * Groups the board's drawing state: the stroke list, redo list, photos, two bitmaps, and history
 * and tool settings. All fields are public and start empty or null.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class CanvasState {

    public List<StrokeShape> strokes = new ArrayList<>();
    public List<BackgroundPhoto> photos = new ArrayList<>();
    public List<StrokeShape> redoStrokes = new ArrayList<>();
    public Bitmap canvasBitmap = null;
    public Bitmap cacheBitmap = null;
    public int maxHistory = 2;
    public int currentTool = 1;

    public CanvasState() {
    }
}
