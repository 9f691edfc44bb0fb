/* Stand-in for the room service's WebRTC video view (org.tkwebrtc): a plain SurfaceView that keeps
 * which participant's video the room service plays into it and how it is scaled; it draws no frames,
 * but tells its frame listeners of the first one when a stream starts playing here. */
package org.tkwebrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class SurfaceViewRenderer extends SurfaceView {
    /** The peer whose video plays here, or null. */
    public String streamId;
    public RendererCommon.ScalingType scalingType;
    private final List<EglRenderer.FrameListener> frameListeners = new ArrayList<>();

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context eglContext, RendererCommon.RendererEvents events) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    /** The listener hears the next frame once, then no more. */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(listener);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        frameListeners.remove(listener);
    }

    /** The room service plays a stream here: its first frame reaches the frame listeners. */
    public void play(String streamId) {
        this.streamId = streamId;
        post(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                for (EglRenderer.FrameListener listener : new ArrayList<>(frameListeners)) {
                    frameListeners.remove(listener);
                    listener.onFrame(frame);
                }
            }
        });
    }

    public void release() {
        streamId = null;
        frameListeners.clear();
    }
}
