/*
 * Follows Tab2 into WhiteBoardActivity and checks drawing on its SketchView: strokes, undo and
 * redo, pages, background picking and saving. It also checks the storage prompt shown before
 * drawing, the MagnifierView camera, and the MoreActivity list of saved works. Strokes are made of
 * MotionEvents built by hand and dispatched straight to SketchView, one down, move and up sequence
 * each. Storage access is switched with the AppOpsManager shadow. Saved works are written through
 * ProductModel and WhiteBoardActivity's save button, then read back by a newly built MoreActivity.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cc.shinichi.library.ImagePreview;
import tai.nuclearbomb.simulator.MainActivity;
import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.TestSupport;
import tai.nuclearbomb.simulator.activty.MoreActivity;
import tai.nuclearbomb.simulator.activty.SelectBgActivity;
import tai.nuclearbomb.simulator.activty.whiteboard.view.MagnifierView;
import tai.nuclearbomb.simulator.activty.whiteboard.view.SketchView;
import tai.nuclearbomb.simulator.advertising.AdSettings;
import tai.nuclearbomb.simulator.entity.ProductModel;

/** From Tab2 to the board, drawing, pages, background, saving and the works list. */
@RunWith(RobolectricTestRunner.class)
public class WhiteBoardTest {

    @Before
    public void adsOff() {
        AdSettings.adDisabled = true;
    }

    private static View tab2(MainActivity main) {
        // Fragment index 1 is taken to be Tab2.
        return main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void gridTapOpensTheBoardWithThatBackground() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = tab2(main).findViewById(R.id.list);
        // Forcing layout creates the view holder at position 2 so it can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The grid passes the background as an int resource id in imgResId, and position 2 must
        // map to fs2; the extra comes back boxed, so it compares equal to the autoboxed id.
        assertEquals(R.mipmap.fs2, intent.getSerializableExtra("imgResId"));
        WhiteBoardActivity board = Robolectric.buildActivity(WhiteBoardActivity.class, intent).setup().get();
        // sameAs compares size, configuration and pixels, so the first page's canvas must hold fs2
        // decoded with the same resources.
        assertTrue(BitmapFactory.decodeResource(board.getResources(), R.mipmap.fs2).sameAs(board.mSketchView.getCurrentPage().canvasBitmap));
    }

    /**
     * Sets the all-files-access app-op for this process's uid and package on the AppOpsManager
     * shadow; MODE_IGNORED denies it and MODE_ALLOWED grants it.
     */
    private static void allFilesAccess(Activity activity, int mode) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), activity.getPackageName(), mode);
    }

    @Test
    public void drawButtonAsksForStorageFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registers an external storage directory with the environment shadow before the access
        // check runs.
        ShadowEnvironment.addExternalDir("sdcard");
        allFilesAccess(main, AppOpsManager.MODE_IGNORED);
        tab2(main).findViewById(R.id.draw).performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.findByText(dialog.getWindow().getDecorView(), "未授予相关权限，功能无法正常使用，是否去授权？"));
        // While access is denied, the draw button only asks and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Pressing the button labelled 是 must open the system screen for all-files access.
        TestSupport.clickInDialog(dialog, "是");
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());

        // Once access is allowed, the product button goes straight to MoreActivity with no dialog.
        allFilesAccess(main, AppOpsManager.MODE_ALLOWED);
        tab2(main).findViewById(R.id.product).performClick();
        TestSupport.idle();
        assertEquals(MoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Presses at (x, y), moves by (50, 30) and lifts at (x+80, y+60), 10 ms apart; each call is
     * expected to add exactly one stroke to the current page.
     */
    private static void stroke(SketchView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 50, y + 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 80, y + 60, 0));
    }

    @Test
    public void magnifierOpensTheCameraWithItsSurfaceAndReleasesIt() throws Exception {
        // Built with the application context alone; no activity or window is needed for this
        // check.
        MagnifierView view = new MagnifierView(RuntimeEnvironment.getApplication());
        SurfaceTexture texture = new SurfaceTexture(0);
        // Calling the listener by hand stands in for the surface becoming ready; at that point the
        // view must open the camera with display orientation 90.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 100, 100);
        // The camera is private, so reflection reads it; the field name must match.
        java.lang.reflect.Field field = MagnifierView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(view);
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        // Destroying the surface must release the camera.
        view.getSurfaceTextureListener().onSurfaceTextureDestroyed(texture);
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void strokesUndoRedoAndPages() {
        WhiteBoardActivity board = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        SketchView sketch = board.mSketchView;
        // With no imgResId extra, the first page has no background bitmap.
        assertNull(sketch.getCurrentPage().canvasBitmap);
        stroke(sketch, 10, 10);
        stroke(sketch, 100, 100);
        assertEquals(2, sketch.getCurrentPage().strokes.size());
        // Undo drops the last of the two strokes and redo restores it; after drawing, the page's
        // cacheBitmap must exist.
        board.btn_undo.performClick();
        assertEquals(1, sketch.getCurrentPage().strokes.size());
        board.btn_redo.performClick();
        assertEquals(2, sketch.getCurrentPage().strokes.size());
        assertNotNull(sketch.getCurrentPage().cacheBitmap);

        // The arguments are view, position and id. Position 1 of the page grid adds a second page
        // and shows it empty; position 0 returns to the first page with its 2 strokes.
        board.sketchGV.performItemClick(null, 1, 1);
        assertEquals(2, sketch.getPages().size());
        assertEquals(0, sketch.getCurrentPage().strokes.size());
        board.sketchGV.performItemClick(null, 0, 0);
        assertEquals(2, sketch.getCurrentPage().strokes.size());
        // Emptying clears the strokes of the current page only.
        board.btn_empty.performClick();
        assertEquals(0, sketch.getCurrentPage().strokes.size());
    }

    @Test
    public void pickedBackgroundReplacesTheFirst() {
        WhiteBoardActivity board = Robolectric.buildActivity(WhiteBoardActivity.class, new Intent().putExtra("imgResId", R.mipmap.fs0)).setup().get();
        Bitmap first = board.mSketchView.getCurrentPage().canvasBitmap;
        board.btn_background.performClick();
        // The background button starts SelectBgActivity for a result; returning fs5 in imgResId
        // must put a new bitmap object on the current page, not draw fs5 into the old one.
        Intent pick = shadowOf(board).getNextStartedActivityForResult().intent;
        assertEquals(SelectBgActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(board).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("imgResId", R.mipmap.fs5));
        Bitmap second = board.mSketchView.getCurrentPage().canvasBitmap;
        assertNotSame(first, second);
        assertTrue(BitmapFactory.decodeResource(board.getResources(), R.mipmap.fs5).sameAs(second));
    }

    @Test
    public void savedWorkIsListedFirstAndOpensInTheViewer() {
        MoreActivity empty = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Before anything is saved, the empty view is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty).getVisibility());

        // An older record titled old is saved first, so the newly saved work must sort ahead of
        // it.
        new ProductModel().setImg("/old.png").setTitle("old").save();
        WhiteBoardActivity board = Robolectric.buildActivity(WhiteBoardActivity.class).setup().get();
        stroke(board.mSketchView, 10, 10);
        // Saving must write a PNG file and a record that the next MoreActivity lists.
        board.btn_save.performClick();

        // A new MoreActivity is built so it reads the records at creation, after the save.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(View.GONE, more.findViewById(R.id.empty).getVisibility());
        RecyclerView list = more.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) first.findViewById(R.id.title)).getText().toString();
        assertTrue(title, !title.equals("old"));
        // Tapping the first work opens ImagePreview's PreviewActivity with the file path in image;
        // that file must end in .png and be non-empty.
        first.performClick();
        Intent viewer = shadowOf(more).getNextStartedActivity();
        assertEquals(ImagePreview.PreviewActivity.class.getName(), viewer.getComponent().getClassName());
        String path = viewer.getStringExtra("image");
        assertTrue(path, path.endsWith(".png") && new java.io.File(path).length() > 0);
    }
}
