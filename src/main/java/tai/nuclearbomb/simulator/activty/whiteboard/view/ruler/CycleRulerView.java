/*
 * Draws a semicircular protractor and shows the angle the user points at. Each onDraw first
 * recomputes width, height, radius and centerOffset from the current size. It then draws ticks,
 * labels, the arc, the pointer and the angle number. Touch handling reads those same fields to
 * find the centre, so touches before the first draw see zeros. Touch down and move both go through
 * updateAngle, which projects the touch onto the radius and turns its direction into a whole
 * degree from 0 at the left end of the baseline to 180 at the right.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.view.ruler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class CycleRulerView extends View {

    // 控件属性
    private int width;
    /**
     * width, height, radius and centerOffset are refreshed in drawRuler on every draw and read by
     * updateAngle.
     */
    private int height;
    private float radius;

    // 触摸属性
    private int angle;
    /**
     * Tip of the pointer relative to the arc centre. It stays null until the first touch, so no
     * pointer line is drawn before then.
     */
    private Point pointer;
    /**
     * tickLength, textOffset and textSize are fixed pixel sizes set once in initDimensions.
     * textOffset also serves as the tick-label text size.
     */
    private float tickLength;
    private float textOffset;
    private float centerOffset;
    private float textSize;

    public CycleRulerView(Context context) {
        super(context);
        initDimensions(context);
    }

    public CycleRulerView(Context context, AttributeSet set) {
        super(context, set);
        initDimensions(context);
    }

    public CycleRulerView(Context context, AttributeSet set, int style) {
        super(context, set, style);
        initDimensions(context);
    }

    /**
     * Converts 15, 11 and 40 dp to pixels with the display's density. On a density-2 display that
     * gives 30, 22 and 80 px.
     */
    private void initDimensions(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        textOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
    }

    private void onTouchDown(Point point) {
        updateAngle(point);
    }

    private void onTouchMove(Point point) {
        updateAngle(point);
    }

    private void updateAngle(Point point) {
        // 半圆中心
        float centerX = width / 2.0f;
        // The centre sits on the baseline, centerOffset above the bottom edge.
        float centerY = height - centerOffset;

        // 改善用户体验，让中心以下的Touch事件映射在中心上
        if (point.getY() > centerY) {
            point.setY(centerY);
        }

        // 触点转换成以圆心为极点的向量对象
        float vectorX = point.getX() - centerX;
        // Because y was clamped, vectorY is never positive, so the direction always falls in the
        // upper half-plane.
        float vectorY = point.getY() - centerY;

        // 求向量的极径
        double length = Math.sqrt(vectorX * vectorX + vectorY * vectorY);

        // 使触点的向量对象在指针长度为半径的圆上
        pointer = new Point((float) (vectorX / length * radius), (float) (vectorY / length * radius));

        // 求向量相对于极轴的角度
        angle = (int) Math.round(Math.atan(vectorY / vectorX) / Math.PI * 180);

        // 处理得到的角度，使之变为以水平线为极轴计算的角度
        if (vectorX >= 0f) {
            // Left of centre, atan already gives 0..90; right of centre it gives -90..0, and
            // adding 180 maps that to 90..180. For example, up-left at 45 degrees gives 45, and
            // up-right gives -45+180=135. Straight up takes this branch with atan(-infinity) =
            // -90, giving 90. A touch exactly on the centre gives 180.
            angle += 180;
        }

        // The redraw picks up the new pointer and angle.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画水平背景
        drawRuler(canvas);
    }

    /**
     * 画水平方向刻度尺
     *
     * @param canvas canvas
     */
    private void drawRuler(Canvas canvas) {
        // Size is read here at draw time, so these fields hold zeros until the first draw.
        width = getWidth();
        height = getHeight();

        // The radius is half the width, so the semicircle spans the full width.
        radius = width / 2.0f;
        // centerOffset centres the semicircle vertically. For example, width 400 and height 300
        // give radius 200 and offset (300-200)/2 = 50. The baseline then sits 50 px above the
        // bottom and the arc top 50 px below the top.
        centerOffset = (height - width / 2.0f) / 2.0f;

        // 保存canvas状态
        canvas.save();

        // 移动canvas坐标系
        canvas.translate(width / 2.0f, height - centerOffset);

        // 刻度线画笔
        Paint longRulerPaint = new Paint();
        longRulerPaint.setAntiAlias(true);
        longRulerPaint.setColor(Color.parseColor("#ffffff"));
        longRulerPaint.setStrokeWidth(1);

        // 画文字
        Paint fontRulerPaint = new Paint();
        fontRulerPaint.setAntiAlias(true);
        fontRulerPaint.setTextSize(textOffset);
        fontRulerPaint.setColor(Color.parseColor("#ffffff"));

        // Ticks 1 to 179 only. The 0 and 180 ends coincide with the straight edge that drawArc
        // adds below.
        for (int i = 1; i < 180; i++) {

            // 取得线结束的点
            Point end = polarToPoint(radius, i);
            float endX = end.getX();
            float endY = end.getY();

            // 刻度线起点到圆心的距离，按刻度类型变化
            float length = radius - tickLength / 2.0f;

            if (i % 5 == 0) {
                if ((i & 1) == 0) {
                    String text = String.valueOf(i);
                    // The label is centred on the same direction at radius - tickLength -
                    // 1.25*textOffset, just inside the long tick.
                    Path textPath = buildTextPath(text, fontRulerPaint, i, radius - tickLength - textOffset * 5.0f / 4.0f);
                    canvas.drawTextOnPath(text, textPath, 0, 0, fontRulerPaint);
                    length = radius - tickLength;
                } else {
                    length = radius - tickLength * 3.0f / 4.0f;
                }
            }

            Point start = polarToPoint(length, i);
            // Both coordinates are negated, so angle 0 lands at the left and every tick lies above
            // the baseline, since polarToPoint's y grows downward.
            canvas.drawLine(-start.getX(), -start.getY(), -endX, -endY, longRulerPaint);
        }

        Paint rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setColor(Color.parseColor("#ffffff"));
        rectPaint.setStrokeWidth(1);
        rectPaint.setStyle(Paint.Style.STROKE);


        // Because 2*centerOffset = height - radius, top and bottom reduce to -radius and +radius:
        // the square bounding the tick rim.
        RectF boundRect = new RectF();
        boundRect.left = -width / 2.0f;
        boundRect.top = centerOffset * 2.0f - height;
        boundRect.right = width / 2.0f;
        boundRect.bottom = height - centerOffset * 2.0f;

        // Starting at 180 and sweeping 180 draws the upper half. useCenter adds the two radii that
        // form the baseline.
        canvas.drawArc(boundRect, 180, 180, true, rectPaint);

        // 画中位线的刻度线
        canvas.drawLine(0f, 0f, 0f, -tickLength, longRulerPaint);

        // 画指针线
        if (pointer != null) {
            // pointer is already centre-relative in screen orientation, so unlike the ticks it is
            // not negated.
            canvas.drawLine(0f, 0f, pointer.getX(), pointer.getY(), longRulerPaint);
        }

        // 移回canvas坐标系
        canvas.restore();

        // 画角度文字
        drawAngleText(canvas);
    }

    /**
     * 画角度文字
     *
     * @param canvas canvas
     */
    private void drawAngleText(Canvas canvas) {
        // Uses the angle from the last touch, which is 0 before any touch.
        String text = String.valueOf(angle);

        Paint fontPaint = new Paint();
        fontPaint.setAntiAlias(true);

        fontPaint.setColor(Color.parseColor("#ffffff"));
        fontPaint.setTextSize(textSize);

        float width_str = fontPaint.measureText(text);

        Rect rec = new Rect();
        fontPaint.getTextBounds(text, 0, text.length(), rec);
        // Horizontally centred, with the baseline at 3/5 of the height plus half the text height.
        // For example, height 300 and text 40 px tall give y 200.
        canvas.drawText(text, width / 2.0f - width_str / 2.0f, 3.0f * height / 5.0f + rec.height() / 2.0f, fontPaint);
    }

    /**
     * 该方法将会把极坐标转换成平面坐标
     *
     * @param radius 圆的半径
     * @param angle  相对于极轴的角度
     * @return Point
     */
    private Point polarToPoint(float radius, double angle) {
        // 取得线结束的点
        float endX = (float) (radius * Math.cos(angle / 180 * Math.PI));
        // Degrees are converted to radians. The y value uses canvas orientation, so callers negate
        // it to draw above the centre.
        float endY = (float) (radius * Math.sin(angle / 180 * Math.PI));

        return new Point(endX, endY);
    }

    /**
     * 该方法将会找出一个条长与文字长相等的直线，返回这下直线
     *
     * @param text  文字
     * @param paint paint
     * @param angle angle
     * @param len   距离中心的长度
     * @return Path
     */
    private Path buildTextPath(String text, Paint paint, double angle, float len) {
        // 倾斜的角度
        double tilt = Math.abs(90 - angle);

        // 文字的长度
        double rec = paint.measureText(text);

        // offsetY holds the path's horizontal extent and offsetX its vertical one. At 90 degrees
        // the tilt is 0, giving a level line as long as the text. At 30 degrees the tilt is 60,
        // giving half the text length across and about 0.87 of it down.
        float offsetX = Math.abs((float) (Math.sin(tilt / 180 * Math.PI) * rec));
        float offsetY = Math.abs((float) (Math.cos(tilt / 180 * Math.PI) * rec));

        Point center = polarToPoint(len, angle);
        Point p1 = new Point(), p2 = new Point();

        p1.setX(-center.getX() + offsetY / 2.0f);
        p2.setX(-center.getX() - offsetY / 2.0f);

        // The path always runs from p2 at the left to p1 at the right, so text reads left to
        // right. On the left half it climbs, and on the right half it descends, following the arc.
        if (angle < 90) {
            p1.setY(-center.getY() - offsetX / 2.0f);
            p2.setY(-center.getY() + offsetX / 2.0f);
        } else {
            p1.setY(-center.getY() + offsetX / 2.0f);
            p2.setY(-center.getY() - offsetX / 2.0f);
        }

        Path textPath = new Path();
        textPath.moveTo(p2.getX(), p2.getY());
        textPath.lineTo(p1.getX(), p1.getY());

        return textPath;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move update the angle. Every event is consumed, so the gesture stays with
        // this view, and lifting leaves the last angle shown.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                onTouchDown(new Point(event.getX(), event.getY()));
                return true;
            }

            case MotionEvent.ACTION_MOVE: {
                onTouchMove(new Point(event.getX(), event.getY()));
                return true;
            }

            default:
                return true;
        }
    }

    /**
     * 该类将会接收当人滑动的坐标
     */
    static class Point {

        private float x;
        private float y;

        public Point() {
        }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        /**
         * updateAngle uses setY to clamp touches below the centre, and buildTextPath uses it to
         * place path ends.
         */
        public void setY(float y) {
            this.y = y;
        }
    }
}
