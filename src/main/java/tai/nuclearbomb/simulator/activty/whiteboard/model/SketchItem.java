/*
 * Groups sketch files under a key and label, with one main file and a list of files. Equality and
 * hashing use the key only, so items with equal keys count as one in hash sets and maps.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.model;

import android.text.TextUtils;

import java.util.List;

public class SketchItem {
    public SketchFile file;
    public List<SketchFile> files;
    public String key;
    public String label;

    @Override
    public boolean equals(Object o) {
        try {
            // Arguments of other classes land in the catch and compare by identity.
            SketchItem sketchFile = (SketchItem) o;
            return TextUtils.equals(sketchFile.key, key);
        } catch (ClassCastException exception) {
            exception.printStackTrace();
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
