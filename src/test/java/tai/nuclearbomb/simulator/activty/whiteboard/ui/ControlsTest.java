/*
 * Checks custom views and a decoration without an activity. ScaleView and CycleRulerView are laid
 * out at 400 by 400, fed raw touch events, then drawn into a Canvas subclass that records the text
 * passed to drawText, so the last label drawn is the reading under test. GridSpacingDecoration
 * offsets are read through a RecyclerView subclass that reports a fixed adapter position for any
 * child. The square views are measured with a spec wider than tall to show that height follows
 * width.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.nuclearbomb.simulator.activty.whiteboard.view.ScaleView;
import tai.nuclearbomb.simulator.activty.whiteboard.view.ruler.CycleRulerView;
import tai.nuclearbomb.simulator.decoration.GridSpacingDecoration;

/** The ruler, the protractor, the grid spacing and the square views. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The last text the view draws. */
    private static String drawnText(View view) {
        // A one-element array lets the anonymous Canvas record the text; only the drawText(String,
        // float, float, Paint) overload is captured, and the result is null if the view never
        // calls it.
        String[] last = new String[1];
        view.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                last[0] = text;
            }
        });
        return last[0];
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same, so each call is one standalone event.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void scaleViewReadsTheDraggedLengthInCentimetres() {
        ScaleView scale = new ScaleView(context);
        // Layout gives the view its size, which the drawing and touch handling use.
        scale.layout(0, 0, 400, 400);
        touch(scale, MotionEvent.ACTION_DOWN, 50, 100);
        // A drag from y 100 to y 208 must read 1.0cm, and a drag to y 262 must read 1.3cm.
        touch(scale, MotionEvent.ACTION_MOVE, 50, 208);
        assertEquals("1.0cm", drawnText(scale));
        touch(scale, MotionEvent.ACTION_MOVE, 50, 262);
        assertEquals("1.3cm", drawnText(scale));
    }

    @Test
    public void cycleRulerAngleFollowsTheTouch() {
        CycleRulerView ruler = new CycleRulerView(context);
        ruler.layout(0, 0, 400, 400);
        // The text from this first draw is discarded; it only runs the drawing code once before
        // any touch arrives.
        drawnText(ruler);
        touch(ruler, MotionEvent.ACTION_DOWN, 200, 100);
        // On the 400 by 400 view, a touch at (200, 100) must read 90, at (100, 300) it must read
        // 0, and at (300, 200) it must read 135.
        assertEquals("90", drawnText(ruler));
        touch(ruler, MotionEvent.ACTION_MOVE, 100, 300);
        assertEquals("0", drawnText(ruler));
        touch(ruler, MotionEvent.ACTION_MOVE, 300, 200);
        assertEquals("135", drawnText(ruler));
    }

    private Rect offsets(GridSpacingDecoration decoration, int position) {
        // The override makes every child report the given position, so the offsets depend on
        // position alone.
        RecyclerView parent = new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                return position;
            }
        };
        Rect out = new Rect();
        decoration.getItemOffsets(out, new View(context), parent, new RecyclerView.State());
        return out;
    }

    @Test
    public void gridSpacingSplitsTheGapBetweenColumns() {
        // With 3 columns and 20 as the second argument, position 0 gets right 20, position 1 gets
        // 10 on each side, and position 5 (third column, second row) gets left 20 and top 20.
        GridSpacingDecoration three = new GridSpacingDecoration(3, 20, 30);
        assertEquals(new Rect(0, 0, 20, 0), offsets(three, 0));
        assertEquals(new Rect(10, 0, 10, 0), offsets(three, 1));
        assertEquals(new Rect(20, 20, 0, 0), offsets(three, 5));
        GridSpacingDecoration two = new GridSpacingDecoration(2, 10, 10);
        // With 2 columns and spacing 10, position 3 (second column, second row) gets left 5 and
        // top 10.
        assertEquals(new Rect(5, 10, 0, 0), offsets(two, 3));
    }

    @Test
    public void squareViewsTakeTheirWidthAsHeight() {
        // Exact specs of 300 wide and 100 tall; both views must ignore the height spec and measure
        // 300 tall.
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        SquareFrameLayout frame = new SquareFrameLayout(context);
        frame.measure(width, height);
        assertEquals(300, frame.getMeasuredHeight());
        SquaredImageView image = new SquaredImageView(context, null);
        image.measure(width, height);
        assertEquals(300, image.getMeasuredHeight());
    }
}
