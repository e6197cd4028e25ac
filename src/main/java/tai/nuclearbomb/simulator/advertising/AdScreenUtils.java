package tai.nuclearbomb.simulator.advertising;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Splash ad sizes: the image fills the screen in pixels, the express view is given in dp.
 */
public class AdScreenUtils {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getImageWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getImageHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getExpressWidth(Context context) {
        // Pixels to dp: 1080 px at density 3 gives 360 dp.
        return metrics(context).widthPixels / metrics(context).density;
    }

    public static float getExpressHeight(Context context, int imageHeight) {
        // Same conversion for a height given in pixels.
        return imageHeight / metrics(context).density;
    }
}
