/*
 * Turns touches into strokes or photo moves on the current page, and renders pages both to the
 * screen and to bitmaps. Every page lives in pages, and state points at the one shown; the
 * constructor adds the first page, so state is set before any other call. Strokes join the page's
 * list when the finger lifts, which also empties its redo list. Changes that alter a page go
 * through changed(), which repaints and calls the listener.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tai.nuclearbomb.simulator.activty.whiteboard.model.BackgroundPhoto;
import tai.nuclearbomb.simulator.activty.whiteboard.model.CanvasState;
import tai.nuclearbomb.simulator.activty.whiteboard.model.StrokeShape;

/**
 * The drawing board. Each page is a CanvasState: its background picture (canvasBitmap), placed
 * photos, pen and eraser strokes with their redo stack, and a thumbnail (cacheBitmap). A page is
 * drawn as background, then photos, then the strokes on a layer of their own, so the eraser
 * clears strokes only.
 */
public class SketchView extends View {
    /**
     * Stored per page in CanvasState.currentTool; EDIT_PHOTO sends touches to dragPhoto instead of
     * drawing.
     */
    public static final int EDIT_STROKE = 1;
    public static final int EDIT_ERASER = 2;
    public static final int EDIT_PHOTO = 3;

    public interface OnChangeListener {
        void onChange();
    }

    /**
     * The grid follows this order; this class only adds pages, and getPages returns this same
     * list.
     */
    private final List<CanvasState> pages = new ArrayList<>();
    private CanvasState state;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One off-screen bitmap shared by all pages and rebuilt only when the view size changes. It
     * lets eraser strokes clear only stroke pixels, not the photos or background below.
     */
    private Bitmap strokeLayer;
    /**
     * The stroke being drawn. It is null between touches and is drawn above the saved strokes
     * until ACTION_UP adds it to the page.
     */
    private StrokeShape drawing;
    /**
     * The previous touch point, used as the curve's control point and as the start of each drag
     * step. lastSpan is the previous distance between two fingers.
     */
    private float lastX, lastY, lastSpan;
    /**
     * The photo hit at ACTION_DOWN in photo mode, or null when the touch missed every photo.
     */
    private BackgroundPhoto dragged;
    private OnChangeListener listener;

    public SketchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // Copies color, style, cap and join from the pen, then widens to 40 and uses CLEAR, which
        // wipes pixels of the stroke layer instead of painting.
        eraserPaint.set(strokePaint);
        eraserPaint.setStrokeWidth(40);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Gives state a page before any draw or touch reads it.
        addPage();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public List<CanvasState> getPages() {
        return pages;
    }

    public CanvasState getCurrentPage() {
        return state;
    }

    public void addPage() {
        pages.add(new CanvasState());
        // A new page is shown at once.
        switchPage(pages.size() - 1);
    }

    public void switchPage(int index) {
        // An index outside the list throws. Switching does not call the listener, so no thumbnail
        // is rebuilt.
        state = pages.get(index);
        invalidate();
    }

    /** EDIT_STROKE, EDIT_ERASER or EDIT_PHOTO (moving and scaling placed photos). */
    public void setEditMode(int mode) {
        // Only the current page's tool changes; other pages keep theirs.
        state.currentTool = mode;
    }

    public void setBackgroundByResId(int resId) {
        // Decoded at full size and stretched to the view's rectangle in drawPage, so its aspect
        // ratio follows the view.
        state.canvasBitmap = BitmapFactory.decodeResource(getResources(), resId);
        changed();
    }

    /** Places the picture at the path in the middle of the board, at most half its size. */
    public void addPhotoByPath(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        BackgroundPhoto photo = new BackgroundPhoto();
        photo.bitmap = bitmap;
        photo.matrix = new Matrix();
        // Largest scale that fits half the view on each side, capped at 1 so small pictures keep
        // their size. On a 1000x800 view, a 2000x400 picture gets min(1, 0.25, 1) = 0.25 and
        // becomes 500x100.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight()));
        // Before layout, width and height are 0 and so is the scale; the picture is then placed at
        // its own size.
        if (scale <= 0) scale = 1f;
        photo.matrix.postScale(scale, scale);
        // Centers the scaled picture: with the numbers above, the offset is ((1000-500)/2,
        // (800-100)/2) = (250, 350).
        photo.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        // dragPhoto hit-tests against these bounds, so they must follow every matrix change.
        updateBounds(photo);
        state.photos.add(photo);
        changed();
    }

    public void undo() {
        if (state.strokes.isEmpty()) return;
        // Moves the newest stroke onto the redo stack; both lists are used as stacks from their
        // ends.
        state.redoStrokes.add(state.strokes.remove(state.strokes.size() - 1));
        changed();
    }

    public void redo() {
        if (state.redoStrokes.isEmpty()) return;
        // Brings back the most recently undone stroke; a new stroke empties this stack in
        // onTouchEvent.
        state.strokes.add(state.redoStrokes.remove(state.redoStrokes.size() - 1));
        changed();
    }

    /** Clears the page's strokes and photos; its background stays. */
    public void erase() {
        state.strokes.clear();
        state.redoStrokes.clear();
        state.photos.clear();
        changed();
    }

    /** The page as it shows, at the view's size. */
    public Bitmap getResultBitmap() {
        // Math.max keeps createBitmap from failing on a zero size before layout. Such a 1x1 bitmap
        // holds only the white fill, background and photos, since drawPage skips strokes at zero
        // size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        drawPage(new Canvas(bitmap));
        return bitmap;
    }

    private void changed() {
        invalidate();
        if (listener != null) listener.onChange();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPage(canvas);
    }

    private void drawPage(Canvas canvas) {
        // onDraw and getResultBitmap share this method, so the saved PNG and thumbnails match the
        // screen. White goes first, so areas without a background are white there too.
        canvas.drawColor(Color.WHITE);
        if (state.canvasBitmap != null) {
            RectF fit = new RectF(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(state.canvasBitmap, null, fit, null);
        }
        // Photos paint in list order, so later ones cover earlier ones; dragPhoto hit-tests from
        // the end to match.
        for (BackgroundPhoto photo : state.photos) {
            canvas.drawBitmap(photo.bitmap, photo.matrix, null);
        }
        // A zero-sized view cannot hold a stroke layer, so strokes are skipped until layout.
        if (getWidth() == 0 || getHeight() == 0) return;
        if (strokeLayer == null || strokeLayer.getWidth() != getWidth() || strokeLayer.getHeight() != getHeight()) {
            strokeLayer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Cleared on every draw because all strokes are replayed from the list; leftover pixels
        // would keep undone strokes visible.
        strokeLayer.eraseColor(Color.TRANSPARENT);
        Canvas layer = new Canvas(strokeLayer);
        for (StrokeShape stroke : state.strokes) layer.drawPath(stroke.path, stroke.paint);
        // The stroke in progress goes on the same layer, so an eraser stroke wipes while the
        // finger is still moving.
        if (drawing != null) layer.drawPath(drawing.path, drawing.paint);
        canvas.drawBitmap(strokeLayer, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Photo mode consumes every event, so no stroke starts.
        if (state.currentTool == EDIT_PHOTO) {
            dragPhoto(event);
            return true;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = new StrokeShape(state.currentTool);
                // Each stroke gets its own copy of the paint, so it keeps the look it was drawn
                // with.
                drawing.paint = new Paint(state.currentTool == EDIT_ERASER ? eraserPaint : strokePaint);
                drawing.path = new Path();
                drawing.path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no stroke started, such as one whose down came in photo mode, is
                // ignored.
                if (drawing == null) break;
                // Curves through the previous point toward the midpoint of it and the new one,
                // which smooths the line. From (0,0) to (10,20), the curve ends at (5,10).
                drawing.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                if (drawing == null) break;
                // Ends the path at the lift point, since the last quadTo stopped at a midpoint.
                drawing.path.lineTo(x, y);
                state.strokes.add(drawing);
                // A new stroke makes the undone strokes unreachable, so redo is emptied.
                state.redoStrokes.clear();
                drawing = null;
                changed();
                break;
        }
        // Stored after every event, including down, so the first move curves from the touch-down
        // point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** One finger moves the photo under it; two fingers scale it, up to its maxScale. */
    private void dragPhoto(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // Searches from the top-most photo down and stops at the first hit, so overlapping
                // photos move the one on top.
                for (int i = state.photos.size() - 1; i >= 0 && dragged == null; i--) {
                    if (state.photos.get(i).bounds.contains(event.getX(), event.getY())) dragged = state.photos.get(i);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The starting span for the pinch; each move scales by its ratio to the last span.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) break;
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    float[] values = new float[9];
                    dragged.matrix.getValues(values);
                    // The scale ratio since the last move, capped so the total x-scale stays at
                    // most maxScale. At x-scale 2 with maxScale 3, a pinch ratio of 2 is cut to
                    // 1.5.
                    float factor = Math.min(span / lastSpan, dragged.maxScale / values[Matrix.MSCALE_X]);
                    // Scales around the photo's current center, so it grows in place.
                    dragged.matrix.postScale(factor, factor, dragged.bounds.centerX(), dragged.bounds.centerY());
                    lastSpan = span;
                } else {
                    // Moves the photo by the finger's step since the last event.
                    dragged.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                updateBounds(dragged);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Only the end of a drag reports a change, so the thumbnail is rebuilt once per
                // gesture rather than on every move.
                if (dragged != null) changed();
                dragged = null;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
    }

    private static float span(MotionEvent event) {
        // Distance between the first two pointers; callers reach it only with at least two fingers
        // down.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static void updateBounds(BackgroundPhoto photo) {
        // Maps the bitmap's own rectangle through the matrix to get its bounds on screen.
        photo.bounds.set(0, 0, photo.bitmap.getWidth(), photo.bitmap.getHeight());
        photo.matrix.mapRect(photo.bounds);
    }
}
