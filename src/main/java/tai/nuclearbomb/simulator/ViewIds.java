/*
 * Gathers twelve view ids from R.id as constants of the same names in one final class.
 */
package tai.nuclearbomb.simulator;

/**
 * View ids of activity_pic and fragment_test, looked up by picActivity and TestFragment.
 */
public final class ViewIds {
    /**
     * Each value is the R.id constant of the same name, so both refer to the same view.
     */
    public static final int image = R.id.image;
    public static final int title = R.id.title;
    public static final int hint = R.id.hint;
    public static final int back = R.id.back;
    public static final int list2 = R.id.list2;
    public static final int previous = R.id.previous;
    public static final int next = R.id.next;
    public static final int topBar = R.id.topBar;
    public static final int pickImage = R.id.pickImage;
    public static final int pickImages = R.id.pickImages;
    public static final int pickVideos = R.id.pickVideos;
    public static final int pickAudios = R.id.pickAudios;
}
