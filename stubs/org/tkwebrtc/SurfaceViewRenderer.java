/* Stand-in for the room service's WebRTC video view (org.tkwebrtc): a plain SurfaceView that keeps
 * which participant's video the room service plays into it and how it is scaled; it draws no frames. */
package org.tkwebrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    /** The peer whose video plays here, or null. */
    public String streamId;
    public RendererCommon.ScalingType scalingType;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
