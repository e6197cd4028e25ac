/*
 * Names a saved sketch by file name and path. Equality and hash use the name alone, so two entries
 * with the same name but different paths match.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.model;

import android.text.TextUtils;

public class SketchFile {
    public String path;//文件路径
    public String name;//文件名

    public SketchFile() {
    }

    public SketchFile(String name, String path, long time) {
        this.name = name;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // An argument of another class throws ClassCastException in the cast, and the catch falls
        // back to identity equality, which is false for it.
        try {
            SketchFile sketchFile = (SketchFile) o;
            return TextUtils.equals(name, sketchFile.name);
        } catch (ClassCastException exception) {
            exception.printStackTrace();
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

}
