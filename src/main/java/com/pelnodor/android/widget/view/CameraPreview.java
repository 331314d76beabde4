/*
 * Hosts a single SurfaceView that shows a camera's preview and drives the camera from the
 * surface's lifecycle. setCamera reads the supported preview sizes and requests layout; onMeasure
 * then picks previewSize from them; surfaceCreated attaches the holder as the preview display;
 * surfaceChanged applies previewSize, installs the callbacks from setCallbacks and starts preview
 * and autofocus; surfaceDestroyed releases the camera. setCallbacks therefore has to run before
 * the surface changes for the callbacks to take effect, and after the surface is destroyed a new
 * camera must be set.
 */
package com.pelnodor.android.widget.view;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback{
	private final String TAG = "CameraPreview";

	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	Size previewSize;
    List<Size> supportedSizes;
    Camera camera;
    Camera.PreviewCallback previewCallback;
    Camera.AutoFocusCallback autoFocusCallback;

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		surfaceView = new SurfaceView(context);
		addView(surfaceView);
		surfaceHolder = surfaceView.getHolder();
		// Push buffers are required for camera preview on older platforms and ignored on newer
		// ones.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
	}

    /**
     * Prefers sizes within 0.1 of the w/h ratio, taking the one whose height is closest to h; if
     * none qualifies it takes the closest height of any ratio. E.g. w=1280, h=720: 640x480 (ratio
     * 1.33) is skipped and 1280x720 (height off by 0) beats 1920x1080 (off by 360). A null or
     * empty list yields null.
     */
    private Size getOptimalSize(List<Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) w / h;
        if (sizes == null) return null;

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }
        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }

	public void hidePreview(){
		surfaceView.setVisibility(View.INVISIBLE);
	}

    public void setCallbacks(Context context, Camera.PreviewCallback previewCallback, Camera.AutoFocusCallback autoFocusCallback){
        this.previewCallback = previewCallback;
        this.autoFocusCallback = autoFocusCallback;
    }

    public void showPreview(){
        surfaceView.setVisibility(View.VISIBLE);
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if(changed && getChildCount()>0){
			final View view = getChildAt(0);
			final int width = r-l;
			final int height = b-t;
			int previewWidth = width;
            int previewHeight = height;
			if(previewSize !=null){
			}
			// Fits the child along the tighter axis: a 400x300 preview in 1000x600 gives a scaled
			// width of 800, centred at 100..900. Here both preview values equal the view's size,
			// so the test is false and the child fills the view.
			if(width*previewHeight>height*previewWidth){
				final int scaledChildWidth = previewWidth*height/previewHeight;
				view.layout((width-scaledChildWidth)/2, 0, (width+scaledChildWidth)/2, height);
			}else{
				final int scaledChildHeight = previewHeight*width/previewWidth;
				view.layout(0, (height-scaledChildHeight)/2, width, (height+scaledChildHeight)/2);
			}
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
	    final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
	    setMeasuredDimension(width, height);
	    if(supportedSizes!=null)
	    previewSize = getOptimalSize(supportedSizes, width, height);
	}

	public void setCamera(Camera camera) {
	    this.camera = camera;
	    if(camera!=null){
	    	Camera.Parameters parameters = camera.getParameters();
	    	supportedSizes = parameters.getSupportedPreviewSizes();
	        requestLayout();
	    }
	}

	@Override
	public void surfaceChanged(SurfaceHolder sh, int f, int w, int h) {
	    if (sh.getSurface() == null || camera == null) return;
	    Camera.Parameters parameters = camera.getParameters();
		parameters.setPreviewSize(previewSize.width, previewSize.height);
		requestLayout();
	    // Preview is stopped before the new parameters are applied and restarted after them;
	    // autoFocus is called only once preview is running, as the Camera API requires.
	    camera.stopPreview();
	    camera.setParameters(parameters);
		camera.setPreviewCallback(previewCallback);
	    camera.startPreview();
	    camera.autoFocus(autoFocusCallback);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	    try {
	        if(camera!=null)camera.setPreviewDisplay(holder);
	    } catch (IOException e) {
	        Log.e(TAG, "IOException caused by setPreviewDisplay()", e);
	    }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if(camera != null) {
			try {
				// The frame callback is cleared first so no frames arrive during teardown;
				// clearing the field makes later surface callbacks return early.
				camera.setPreviewCallback(null);
				camera.stopPreview();
				camera.release();
				camera = null;
			}catch (Exception e){}
		}
	}
}
