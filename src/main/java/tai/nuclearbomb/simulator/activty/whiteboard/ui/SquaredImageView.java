/*
 * An ImageView measured as usual and then made square by copying its measured width into its
 * height. Its only constructor takes an AttributeSet, so it is built from a layout.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
class SquaredImageView extends ImageView {

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);//调用父类方法
        // Whatever height the parent's spec allowed is discarded.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());//把变成正方形
    }
}
