// Stand-in for WebRTC's SurfaceViewRenderer: a view that, once initialised and until released, draws the last frame a
// VideoTrack handed it as its plain colour, placed by the scaling type on black (nothing is drawn before a frame).
package org.webrtc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    private final Paint paint = new Paint();
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean initialized;
    private int frameWidth;
    private int frameHeight;

    public SurfaceViewRenderer(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        initialized = true;
    }

    /** The frames are drawn at the view's size either way. */
    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
        invalidate();
    }

    /** Drops the shown frame; frames that still come are not drawn until init is called again. */
    public void release() {
        initialized = false;
        frameWidth = 0;
        invalidate();
    }

    void onFrame(int width, int height, int color) {
        if (!initialized) return;
        frameWidth = width;
        frameHeight = height;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frameWidth == 0 || getWidth() == 0 || getHeight() == 0) return;
        canvas.drawColor(Color.BLACK);
        float fit = Math.min((float) getWidth() / frameWidth, (float) getHeight() / frameHeight);
        float fill = Math.max((float) getWidth() / frameWidth, (float) getHeight() / frameHeight);
        float scale = scalingType == RendererCommon.ScalingType.SCALE_ASPECT_FIT ? fit
            : scalingType == RendererCommon.ScalingType.SCALE_ASPECT_FILL ? fill : (fit + fill) / 2;
        float w = frameWidth * scale;
        float h = frameHeight * scale;
        canvas.drawRect((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2, paint);
    }
}
