/*
 * Wires the whiteboard screen's views into the activity's fields. The constructor looks up each
 * view by resource id under the given root view and assigns it to the matching field on the
 * target. Each lookup fails at once if its id is missing, and the typed lookups also fail if the
 * view has the wrong class. unbind is empty, so nothing here clears those fields again.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tai.nuclearbomb.simulator.R;
import tai.nuclearbomb.simulator.activty.whiteboard.view.SketchView;

public class WhiteBoardActivity_ViewBinding implements Unbinder {
    /**
     * Must run after the layout has been inflated into source. Each lookup throws with the quoted
     * field name in its message when the id isn't found, so a renamed or removed id fails here
     * rather than later as a null field.
     */
    public WhiteBoardActivity_ViewBinding(WhiteBoardActivity target, View source) {
        target.mSketchView = Utils.findRequiredViewAsType(source, R.id.sketch_view, "field 'mSketchView'", SketchView.class);
        // drawContentView and controlLayout are bound as plain View, so no type check is made for
        // these two.
        target.drawContentView = Utils.findRequiredView(source, R.id.contentView, "field 'drawContentView'");
        target.controlLayout = Utils.findRequiredView(source, R.id.controlLayout, "field 'controlLayout'");
        target.btn_stroke = Utils.findRequiredViewAsType(source, R.id.btn_stroke, "field 'btn_stroke'", ImageView.class);
        target.btn_eraser = Utils.findRequiredViewAsType(source, R.id.btn_eraser, "field 'btn_eraser'", ImageView.class);
        target.btn_undo = Utils.findRequiredViewAsType(source, R.id.btn_undo, "field 'btn_undo'", ImageView.class);
        target.btn_redo = Utils.findRequiredViewAsType(source, R.id.btn_redo, "field 'btn_redo'", ImageView.class);
        target.btn_photo = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btn_photo'", ImageView.class);
        target.btn_background = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btn_background'", ImageView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", ImageView.class);
        target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", ImageView.class);
        target.btn_drag = Utils.findRequiredViewAsType(source, R.id.btn_drag, "field 'btn_drag'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.sketchGV = Utils.findRequiredViewAsType(source, R.id.sketch_data_gv, "field 'sketchGV'", GridView.class);
    }

    /**
     * Leaves every bound field set, so the target still holds its view references after unbind is
     * called.
     */
    @Override
    public void unbind() {
    }
}
