/*
 * Wires the tool buttons, the photo and background pickers and the page grid to a SketchView,
 * which holds all drawing state. Each button calls one SketchView method, and selectTool keeps the
 * board's mode and the buttons' dimming in step. When the board reports a change, the current
 * page's thumbnail is rebuilt and the grid redrawn. Tapping the grid either switches page or adds
 * one.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParams;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.activty.SelectBgActivity;
import tai.nuclearbomb.simulator.activty.whiteboard.model.CanvasState;
import tai.nuclearbomb.simulator.activty.whiteboard.view.SketchView;
import tai.nuclearbomb.simulator.advertising.AdBaseActivity;
import tai.nuclearbomb.simulator.entity.ProductModel;

/**
 * The drawing board with its tool bar and page strip. Opened with an "imgResId" extra, the first
 * page takes that picture as its background; without it the board is blank. A save writes the
 * page as a PNG in the app's files and stores it as a ProductModel for MoreActivity.
 */
public class WhiteBoardActivity extends AdBaseActivity {
    @BindView(R.id.sketch_view)
    SketchView mSketchView;
    @BindView(R.id.contentView)
    View drawContentView;
    @BindView(R.id.controlLayout)
    View controlLayout;
    @BindView(R.id.btn_stroke)
    ImageView btn_stroke;
    @BindView(R.id.btn_eraser)
    ImageView btn_eraser;
    @BindView(R.id.btn_undo)
    ImageView btn_undo;
    @BindView(R.id.btn_redo)
    ImageView btn_redo;
    @BindView(R.id.btn_photo)
    ImageView btn_photo;
    @BindView(R.id.btn_background)
    ImageView btn_background;
    @BindView(R.id.btn_save)
    ImageView btn_save;
    @BindView(R.id.btn_empty)
    ImageView btn_empty;
    @BindView(R.id.btn_drag)
    ImageView btn_drag;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.sketch_data_gv)
    GridView sketchGV;

    /**
     * Reads the page list from mSketchView on every call and keeps no list of its own, so
     * notifyDataSetChanged is enough after pages or thumbnails change.
     */
    private final PageAdapter pageAdapter = new PageAdapter();
    /**
     * Registered in initViews, before the activity starts, as the result API requires.
     */
    private ActivityResultLauncher<PickMediaParams> photoLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_board;
    }

    @Override
    protected void initViews() {
        // Read as a Serializable Integer, so an absent key gives null and the first page keeps its
        // white background.
        Integer imgResId = (Integer) getIntent().getSerializableExtra("imgResId");
        if (imgResId != null) {
            mSketchView.setBackgroundByResId(imgResId);
        }
        photoLauncher = registerForActivityResult(new PickMediaContract(), result -> {
            // Only the first picked item is placed, even though the result holds a list.
            if (result.isPicked()) mSketchView.addPhotoByPath(result.getResultData().get(0).getPath());
        });
        btn_stroke.setOnClickListener(v -> selectTool(SketchView.EDIT_STROKE));
        btn_eraser.setOnClickListener(v -> selectTool(SketchView.EDIT_ERASER));
        btn_drag.setOnClickListener(v -> selectTool(SketchView.EDIT_PHOTO));
        btn_undo.setOnClickListener(v -> mSketchView.undo());
        btn_redo.setOnClickListener(v -> mSketchView.redo());
        btn_empty.setOnClickListener(v -> mSketchView.erase());
        // The chosen background comes back through onActivityResult below, which accepts request
        // code 103.
        btn_background.setOnClickListener(v -> SelectBgActivity.start(this));
        btn_photo.setOnClickListener(v -> photoLauncher.launch(new PickMediaParams().image().requestCode(1)));
        btn_save.setOnClickListener(v -> save());
        // Starts on the pen, so the first touch draws.
        selectTool(SketchView.EDIT_STROKE);

        // Fires after each change SketchView reports through changed(): strokes, undo, redo,
        // clearing, photos, drags and backgrounds.
        mSketchView.setOnChangeListener(this::refreshThumbnail);
        sketchGV.setAdapter(pageAdapter);
        sketchGV.setOnItemClickListener((parent, view, position, id) -> {
            // The last grid cell, at index pages.size(), is PageAdapter's add entry; any lower
            // index is an existing page. With two pages, position 2 adds a third page and shows
            // it.
            if (position == mSketchView.getPages().size()) {
                mSketchView.addPage();
            } else {
                mSketchView.switchPage(position);
            }
            // Each page keeps its own tool, so the buttons are re-dimmed to match the page now
            // shown. A new page brings whatever tool a fresh CanvasState holds.
            selectTool(mSketchView.getCurrentPage().currentTool);
            // Redraws the grid so the orange highlight moves to the current page.
            pageAdapter.notifyDataSetChanged();
        });
        showBanner(bannerView, null);
    }

    /** Shows the chosen tool at full strength and the others dimmed. */
    private void selectTool(int tool) {
        // The mode is stored on the current page, not on the view, so switching page can bring
        // back another tool.
        mSketchView.setEditMode(tool);
        btn_stroke.setAlpha(tool == SketchView.EDIT_STROKE ? 1f : 0.4f);
        btn_eraser.setAlpha(tool == SketchView.EDIT_ERASER ? 1f : 0.4f);
        btn_drag.setAlpha(tool == SketchView.EDIT_PHOTO ? 1f : 0.4f);
    }

    /**
     * Renders the current page off screen and keeps a quarter-size copy as its thumbnail; a
     * 1000x600 board gives 250x150. Math.max keeps each side at least 1 pixel, because
     * createScaledBitmap rejects a zero size, as a 3-pixel side divided by 4 would give.
     */
    private void refreshThumbnail() {
        Bitmap page = mSketchView.getResultBitmap();
        mSketchView.getCurrentPage().cacheBitmap = Bitmap.createScaledBitmap(page, Math.max(page.getWidth() / 4, 1), Math.max(page.getHeight() / 4, 1), true);
        pageAdapter.notifyDataSetChanged();
    }

    private void save() {
        // Works go into a works folder under the app's private files directory; mkdirs leaves an
        // existing folder as it is.
        File dir = new File(getFilesDir(), "works");
        dir.mkdirs();
        // The file is named by the save time in milliseconds plus .png.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream whether compress finishes or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            mSketchView.getResultBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Returning here means no ProductModel is stored for a file that failed to write.
            showErrorTip(mSketchView, "保存失败");
            return;
        }
        // The title is the save time to the minute, as year-month-day hour:minute.
        String title = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Stores the file's absolute path as img and the time as title, the two fields
        // ProductAdapter shows.
        new ProductModel().setImg(file.getAbsolutePath()).setTitle(title).save();
        showSuccessTip(mSketchView, "保存成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the background chooser's answer: request code 103, RESULT_OK and data
        // present. Its imgResId extra becomes the current page's background.
        if (requestCode == 103 && resultCode == RESULT_OK && data != null) {
            mSketchView.setBackgroundByResId((Integer) data.getSerializableExtra("imgResId"));
        }
    }

    /** The pages by their thumbnails, then an entry that adds a page. */
    private class PageAdapter extends BaseAdapter {
        /**
         * One cell per page plus the add cell at the end; with one page the grid shows two cells.
         */
        @Override
        public int getCount() {
            return mSketchView.getPages().size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Positions past the pages give null, which getView takes as the add cell.
            return position < mSketchView.getPages().size() ? mSketchView.getPages().get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when there is one. Every property is set again below, because
            // a reused cell may have shown another page or the add entry.
            ImageView view = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
            // Full column width, and a height from the sketch_page_height dimension.
            view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.sketch_page_height)));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            CanvasState page = (CanvasState) getItem(position);
            if (page == null) {
                view.setImageResource(R.drawable.ic_add_page);
            } else if (page.cacheBitmap != null) {
                view.setImageBitmap(page.cacheBitmap);
            } else {
                view.setImageResource(R.drawable.ic_blank_page);
            }
            // The add cell's item is null and the current page is set from construction on, so
            // only the shown page gets the orange background.
            view.setBackgroundColor(page == mSketchView.getCurrentPage() ? Color.parseColor("#FF9800") : Color.TRANSPARENT);
            return view;
        }
    }
}
