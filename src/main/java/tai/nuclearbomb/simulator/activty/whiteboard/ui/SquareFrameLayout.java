/*
 * Measures as a FrameLayout normally would, then forces its own height to equal the measured
 * width, so the height spec from the parent is ignored.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height always equals its width
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);//调用父类方法
        // Children were already measured against the original height spec in super.onMeasure. Only
        // this view's own reported height is overridden here.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());//把变成正方形
    }
}
