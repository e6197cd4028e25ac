/*
 * Adds gaps between the items of a grid RecyclerView. Horizontal space is split across the columns
 * so all items keep equal width, and vertical space is added above every row except the first.
 */
package tai.nuclearbomb.simulator.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int verticalSpacing;//垂直间隔
    private int horizontalSpacing;//水平间隔

    /**
     * GridLayoutManager间隔设置
     *
     * @param spanCount 每行个数
     * @param vSpacing  垂直间隔
     * @param hSpacing  水平间隔
     */
    public GridSpacingDecoration(int spanCount, int vSpacing, int hSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = vSpacing;
        this.horizontalSpacing = hSpacing;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        int column = position % spanCount;

        // With 3 columns and 30 px, columns get left/right of 0/20, 10/10 and 20/0, so each item
        // gives up 20 and every gap between neighbours is 30.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
