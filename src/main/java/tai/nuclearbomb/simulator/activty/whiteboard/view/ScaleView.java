/*
 * Draws a vertical ruler of 101 ticks spaced 18 px apart, plus a draggable horizontal pointer with
 * a centimetre readout. Every constructor creates the paints once. onDraw renders the ticks
 * through a translated canvas, then draws the pointer at pointerY, which drag moves in
 * onTouchEvent update.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

public class ScaleView extends View {

	/**
	 * Pointer position in view pixels. The readout in onDraw is derived from it.
	 */
	private float pointerY = 10;
	private boolean touchActive;

	/**
	 * Ticks run from minTick up to but not including maxTick, so from 0 to 100.
	 */
	private int maxTick = 101;
	private int minTick = 0;

	private Paint linePaint;
	private Paint textPaint;
	private Paint pointerPaint;

	public ScaleView(Context context) {
		super(context);
		initPaints();
	}

	public ScaleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints();
	}

	/**
	 * Called from each constructor so all three paints exist before the first onDraw. All sizes
	 * are in raw pixels, not dp.
	 */
	private void initPaints() {
		{
			linePaint = new Paint();
			linePaint.setColor(Color.parseColor("#FFFFFF"));
			linePaint.setAntiAlias(true);
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(4);
		}

		{
			textPaint = new Paint();
			textPaint.setColor(Color.parseColor("#FFFFFF"));
			textPaint.setAntiAlias(true);
			textPaint.setStyle(Paint.Style.FILL);
			textPaint.setStrokeWidth(2);
			textPaint.setTextSize(48);
		}

		{
			pointerPaint = new Paint();
			pointerPaint.setAntiAlias(true);
			pointerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			pointerPaint.setColor(Color.parseColor("#6BFFDA"));
			pointerPaint.setStrokeWidth(4);
		}
	}

	/**
	 * 根据测量规格计算高度，未指定时不限大小
	 */
	private int measureHeight(int heightMeasureSpec) {
		int size = 0;
		int specSize = MeasureSpec.getSize(heightMeasureSpec);
		int specMode = MeasureSpec.getMode(heightMeasureSpec);

		switch (specMode) {
			case MeasureSpec.AT_MOST:
				// Taking the min with Integer.MAX_VALUE always yields specSize, so AT_MOST behaves
				// like EXACTLY.
				size = Math.min(Integer.MAX_VALUE, specSize);
				break;
			case MeasureSpec.EXACTLY:
				size = specSize;
				break;
			case MeasureSpec.UNSPECIFIED:
				// With no constraint, the view asks for the largest int as its size.
				size = Integer.MAX_VALUE;
				break;

		}

		return size;
	}

	/**
	 * 根据测量规格计算宽度，未指定时不限大小
	 */
	private int measureWidth(int widthMeasureSpec) {
		int size = 0;
		int specSize = MeasureSpec.getSize(widthMeasureSpec);
		int specMode = MeasureSpec.getMode(widthMeasureSpec);

		switch (specMode) {
			case MeasureSpec.AT_MOST:
				size = Math.min(Integer.MAX_VALUE, specSize);
				break;
			case MeasureSpec.EXACTLY:
				size = specSize;
				break;
			case MeasureSpec.UNSPECIFIED:
				size = Integer.MAX_VALUE;
				break;
		}

		return size;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.save();

		// Each tick is drawn at y=10 in the current canvas, and the canvas then moves down 18 px,
		// so tick i lands at y = 10 + 18*i. For example, tick 10 is at y=190.
		for (int i = minTick; i < maxTick; i++) {

			// Every tenth tick is longest (to x=72) and labelled; every fifth is medium (to x=64);
			// the rest are short (to x=48).
			if (i % 10 == 0) {
				canvas.drawLine(10, 10, 72, 10, linePaint);

				// Integer division, so tick 30 is labelled 3 and tick 100 is labelled 10.
				String value = "" + i / 10;

				Rect bounds = new Rect();
				float width = textPaint.measureText(value);
				textPaint.getTextBounds(value, 0, value.length(), bounds);

				// The label sits right of the long tick at x = 62 plus the text height. Its
				// baseline is pushed down by half the text width plus 10.
				canvas.drawText(value, 72 - 10 + bounds.height(), 10 + width / 2f + 10, textPaint);
			} else if (i % 5 == 0) {
				canvas.drawLine(10, 10, 64, 10, linePaint);
			} else {
				canvas.drawLine(10, 10, 48, 10, linePaint);
			}

			canvas.translate(0, 18);
		}

		// Restoring undoes the accumulated 18 px shifts, so the pointer is drawn in plain view
		// coordinates.
		canvas.restore();
		canvas.drawLine(0, pointerY, 160, pointerY, pointerPaint);
		canvas.drawCircle(170, pointerY, 10, pointerPaint);

		// Readout = (pointerY - 18) / 180, rounded half-up to one decimal. For example, pointerY
		// 198 gives 1.0 and pointerY 18 gives 0.0. 180 px is ten 18 px tick gaps, one labelled
		// step.
		BigDecimal value = new BigDecimal((this.pointerY - 18) / 180f).setScale(1, BigDecimal.ROUND_HALF_UP);

		// textPaint is shared with the tick labels, so the readout uses the same size.
		textPaint.setTextSize(48);
		canvas.drawText(value.floatValue() + "cm", 160 + 40, 50, textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces the size chosen by super with the spec-based sizes from the helpers above.
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_UP and other events return true without clearing touchActive. After the first
		// press, later moves keep moving the pointer.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				touchActive = true;
				return true;
			}
			case MotionEvent.ACTION_MOVE: {
				if (!touchActive)
					return false;

				// The pointer line is placed 10 px above the finger.
				pointerY = event.getY() - 10;
				invalidate();
				return true;
			}
			default:
				return true;
		}
	}
}
