package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the image-preview library (cc.shinichi.library, not served): start() opens a
 * full-screen viewer of the image. With click-close on, a tap closes it. It has no download
 * button, which is what the app asks for.
 */
public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private String image;
    private boolean enableClickClose = true;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    /** The viewer never offers a download button, so only false is honoured. */
    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public void start() {
        context.startActivity(new Intent(context, PreviewActivity.class)
                .putExtra("image", image).putExtra("clickClose", enableClickClose));
    }

    /** The viewer: the picture over the whole screen. */
    public static class PreviewActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            setContentView(view);
            Glide.with(this).load(getIntent().getStringExtra("image")).into(view);
            if (getIntent().getBooleanExtra("clickClose", true)) view.setOnClickListener(v -> finish());
        }
    }
}
