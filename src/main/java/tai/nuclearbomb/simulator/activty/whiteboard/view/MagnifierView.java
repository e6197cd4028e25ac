/*
 * Shows the camera's live preview on a TextureView that serves as its own surface listener. The
 * camera is opened and configured when the surface becomes available, and it is stopped and
 * released when the surface is destroyed. Touches request autofocus unless the view is frozen or
 * no camera is open.
 */
package tai.nuclearbomb.simulator.activty.whiteboard.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.TextureView;

@SuppressLint("ViewConstructor,ClickableViewAccessibility")
public class MagnifierView extends TextureView implements TextureView.SurfaceTextureListener {

	private Camera camera;
	private boolean frozen;

	/**
	 * The view listens to its own surface: the camera opens when the surface appears and is
	 * released when it goes.
	 */
	public MagnifierView(Context context) {
		super(context);
		setSurfaceTextureListener(this);
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int w, int h) {
		// Opens the first back-facing camera. It stays held until onSurfaceTextureDestroyed
		// releases it.
		camera = Camera.open();
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

		int degrees = 0;
		// Any non-landscape orientation rotates both the preview and the captured image by 90
		// degrees. Landscape leaves both at 0.
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			parameters.set("orientation", "portrait");
			degrees = 90;
		} else
			parameters.set("orientation", "landscape");

		camera.setDisplayOrientation(degrees);
		parameters.setRotation(degrees);
		camera.setParameters(parameters);

		// Preview errors are only logged, so the view stays blank while the camera remains open.
		try {
			camera.setPreviewTexture(surfaceTexture);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		camera.stopPreview();
		camera.release();
		// Nulling the field makes onTouchEvent stop consuming touches once the surface is gone.
		camera = null;
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (camera != null && !frozen) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				try {
					camera.autoFocus(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// While the camera is live, every touch of the gesture is consumed, but focus is
			// requested only on the initial press.
			return true;
		}
		return false;
	}

	/**
	 * While frozen, touches are not consumed and no autofocus is requested.
	 */
	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}
}
